// Stand-in for Play services' Status: the status code of a call (codes in GamesStatusCodes).
package com.google.android.gms.common.api;

public class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** This stand-in carries no message with a code. */
    public String getStatusMessage() {
        return null;
    }
}
