// Stand-in for the MiPush SDK's MiPushCommandMessage, written for this project.
package com.xiaomi.mipush.sdk;

import java.util.List;

/** Result of a push command (e.g. register): the command name and its arguments. */
public class MiPushCommandMessage {
    private final String command;
    private final List<String> commandArguments;

    MiPushCommandMessage(String command, List<String> commandArguments) {
        this.command = command;
        this.commandArguments = commandArguments;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", arguments=" + commandArguments + "}";
    }
}
