// Stand-in for Play services' PendingResult: the stand-in answers at once, so the result is there
// when the callback is set, and the callback gets it then.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
