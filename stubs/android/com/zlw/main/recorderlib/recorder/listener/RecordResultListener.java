// Stands in for the audio recorder library's RecordResultListener
// (com.zlw.main.recorderlib.recorder.listener), not served by any registry here: told the recorded file.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
