package com.valnenex.yooyoodayztwo.mvp.views;

import com.valnenex.yooyoodayztwo.entitys.DevicesStateInterface;

import java.util.List;

/**
 * View of a line's live readings (legacy).
 */
public interface IDevicestateView {
    void liveDate(List<DevicesStateInterface> list);
}
