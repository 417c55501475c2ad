// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

/** Request or reply of a cloud service call: a method name plus key-value contents. */
public class ACMsg extends ACObject {
    private String name;

    public static ACMsg getACMsg(String majorDomain) {
        return new ACMsg();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
