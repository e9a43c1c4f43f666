package com.zalvolio.dependency.overrideAir;

import android.util.Log;

public class MyExtension {

    /**
     * Writes one trace line to the Android log, tagged with the ANE name.
     */
    public static void toTrace(String $aneName, String $className, String $msg) {
        // Logs at info level with the class name in front, e.g. "AirCommand: command:init".
        Log.i($aneName, $className + ": " + $msg);
    }
}
