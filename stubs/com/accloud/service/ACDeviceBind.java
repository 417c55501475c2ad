// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

/** A box that joined the Wi-Fi during provisioning and can now be bound. */
public class ACDeviceBind {
    private final String physicalDeviceId;
    private final long subDomainId;

    public ACDeviceBind(String physicalDeviceId, long subDomainId) {
        this.physicalDeviceId = physicalDeviceId;
        this.subDomainId = subDomainId;
    }

    public String getPhysicalDeviceId() {
        return physicalDeviceId;
    }

    public long getSubDomainId() {
        return subDomainId;
    }
}
