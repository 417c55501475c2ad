// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

/** Access rights of a stored file. */
public class ACACL {
    boolean publicRead;
    boolean publicWrite;

    public void setPublicReadAccess(boolean allow) {
        publicRead = allow;
    }

    public void setPublicWriteAccess(boolean allow) {
        publicWrite = allow;
    }
}
