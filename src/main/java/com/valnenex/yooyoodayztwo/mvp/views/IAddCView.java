package com.valnenex.yooyoodayztwo.mvp.views;

/**
 * View of the legacy bind-by-device-ID page.
 */
public interface IAddCView {
    /**
     * 1 bound, 2 already bound, 3 no ID, other values are cloud error codes.
     */
    void show(int coder);

    String getPhysicalDeviceId();

    void setPhysicalDeviceId(String id);

    String getName();

    void setName(String name);
}
