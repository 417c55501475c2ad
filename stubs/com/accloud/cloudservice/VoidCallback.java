// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.cloudservice;

import com.accloud.service.ACException;

/** Result of an asynchronous cloud call without a value; called once on the main thread. */
public interface VoidCallback {
    void success();

    void error(ACException e);
}
