// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

/** Error of a cloud call, with the cloud's numeric error code. */
public class ACException extends Exception {
    private final int errorCode;

    public ACException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "{\"error\":\"" + getMessage() + "\",\"errorCode\":" + errorCode + "}";
    }
}
