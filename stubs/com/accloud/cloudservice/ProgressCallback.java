// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.cloudservice;

/** Progress of a file transfer in percent. */
public interface ProgressCallback {
    void progress(double progress);
}
