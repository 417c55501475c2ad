// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.common;

/** SDK settings; the stand-in answers in-process, so the timeout is only kept. */
public class ACConfiguration {
    public static int READ_TIMEOUT = 10;
}
