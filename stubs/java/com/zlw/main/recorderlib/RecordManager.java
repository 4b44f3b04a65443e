// Plain stand-in for the recorder library (the microphone is a device, not here). start() notes
// the time; stop() writes a silent 16 kHz mono 16-bit WAV of that length (0.1 to 60 s) in the
// record folder and hands its File to the result listener.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.SystemClock;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordManager {
    private static final int SAMPLE_RATE = 16000;
    private static final RecordManager INSTANCE = new RecordManager();

    private String recordDir;
    private RecordResultListener resultListener;
    private long startedAt = -1;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * showLog is ignored in this stub, whereas the library's init uses it to turn its logging on.
     */
    public void init(Application application, boolean showLog) {
        if (recordDir == null) {
            recordDir = application.getFilesDir().getAbsolutePath() + "/Record";
        }
    }

    public void changeRecordDir(String dir) {
        recordDir = dir;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startedAt < 0) {
            return;
        }
        long ms = Math.max(100, Math.min(60000, SystemClock.elapsedRealtime() - startedAt));
        startedAt = -1;
        File dir = new File(recordDir);
        dir.mkdirs();
        File file = new File(dir, "record_" + System.currentTimeMillis() + ".wav");
        try {
            writeSilentWav(file, (int) (SAMPLE_RATE * ms / 1000));
        } catch (IOException e) {
            Log.e("RecordManager", "can't write " + file, e);
            return;
        }
        if (resultListener != null) {
            resultListener.onResult(file);
        }
    }

    private static void writeSilentWav(File file, int samples) throws IOException {
        int dataLen = samples * 2;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + dataLen));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataLen));
            out.write(new byte[dataLen]);
        }
    }
}
