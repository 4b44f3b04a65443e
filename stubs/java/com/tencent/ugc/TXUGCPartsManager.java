// Plain stand-in for the camera recorder's list of recorded parts (no camera here, so it stays empty).
package com.tencent.ugc;

public class TXUGCPartsManager {
    public void deleteAllParts() {
    }
}
