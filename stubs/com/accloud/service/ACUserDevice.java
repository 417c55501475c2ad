// Stand-in for the AbleCloud SDK, written for this project.
package com.accloud.service;

/** A box bound to the signed-in user; status 0 offline, 1 online via cloud, 2 LAN, 3 both. */
public class ACUserDevice {
    private final long deviceId;
    private final long owner;
    private final String name;
    private final long subDomainId;
    private final String aesKey;
    private final String rootId;
    private final String physicalDeviceId;
    private int status;

    public ACUserDevice(long deviceId, long owner, String name, long subDomainId, String aesKey, String rootId,
            String physicalDeviceId) {
        this.deviceId = deviceId;
        this.owner = owner;
        this.name = name;
        this.subDomainId = subDomainId;
        this.aesKey = aesKey;
        this.rootId = rootId;
        this.physicalDeviceId = physicalDeviceId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public long getOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    public long getSubDomainId() {
        return subDomainId;
    }

    public String getPhysicalDeviceId() {
        return physicalDeviceId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
