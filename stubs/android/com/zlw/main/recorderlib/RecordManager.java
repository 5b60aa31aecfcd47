// Stands in for the audio recorder library's RecordManager (com.zlw.main.recorderlib), not served by any
// registry here: a small working replacement. start() records from the microphone with MediaRecorder into a
// new file in the temporary directory (the app's cache directory on a device); stop() ends the recording
// and hands that file to the listener, even when nothing could be recorded into it.
package com.zlw.main.recorderlib;

import android.media.MediaRecorder;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    private RecordResultListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        mListener = listener;
    }

    public void start() {
        try {
            mFile = File.createTempFile("record_", ".m4a");
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getPath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            // No microphone or no file: stop() still hands over the (empty) file.
            release();
        }
    }

    public void stop() {
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any audio arrived; the file stays empty.
            }
            release();
        }
        File file = mFile;
        mFile = null;
        if (file != null && mListener != null) {
            mListener.onResult(file);
        }
    }

    private void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }
}
