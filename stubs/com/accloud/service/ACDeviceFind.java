// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

/** A box found on the local network. */
public class ACDeviceFind {
    private final String physicalDeviceId;
    private final long subDomainId;

    public ACDeviceFind(String physicalDeviceId, long subDomainId) {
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
