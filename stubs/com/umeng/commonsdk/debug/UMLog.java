// Stand-in for the Umeng common SDK's debug log type, written for this project.
package com.umeng.commonsdk.debug;

/** The SDK's debug log; the app only reads the field. */
public class UMLog {
}
