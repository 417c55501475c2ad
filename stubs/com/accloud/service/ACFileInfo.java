// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

import java.io.File;

/** A file in a bucket of the cloud file store. */
public class ACFileInfo {
    final String bucket;
    final String name;
    File file;
    ACACL acl;

    public ACFileInfo(String bucket, String name) {
        this.bucket = bucket;
        this.name = name;
    }

    public boolean isPublic() {
        return acl != null && acl.publicRead;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setACL(ACACL acl) {
        this.acl = acl;
    }
}
