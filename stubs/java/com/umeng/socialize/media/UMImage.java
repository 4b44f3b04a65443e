// Plain stand-in for the share service (not served here): an image to share (nothing is shared here).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
