// Stand-in for the MiPush SDK's MiPushMessage, written for this project.
package com.xiaomi.mipush.sdk;

/** A push message: its text content. */
public class MiPushMessage {
    private final String content;

    MiPushMessage(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + "}";
    }
}
