// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.cloudservice;

import com.accloud.service.ACException;

/** Result of an asynchronous cloud call that returns a value; called once on the main thread. */
public interface PayloadCallback<T> {
    void success(T result);

    void error(ACException e);
}
