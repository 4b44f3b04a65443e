// Stand-in for the recorder library (the microphone is a device, not here): receives the finished recording.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
