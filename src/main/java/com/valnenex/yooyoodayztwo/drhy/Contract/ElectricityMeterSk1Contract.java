/*
 * Connects the second meter chart screen to its presenter. The presenter requests chart data for a
 * month and an index j, and the view receives SKChartData with the month, j as a string and an end
 * date.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import com.accloud.service.ACDevice;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.drhy.beans.SKChartData;

import java.util.List;

public interface ElectricityMeterSk1Contract {
    interface view extends IBaseView {
        void initChartData(List<SKChartData> chartDataList, int month, String j, String endDate);
        void initActivateTime(ACDevice acDevice);
    }

    interface model extends IBaseModel{

    }

    interface presenter {
        /**
         * j is an int here, but the view gets it back as a String.
         */
        void initChartData(String corp, String deviceId, String cstno,  String month, int j);
        /**
         * Uses the same device id and Sk id pair as the other log contracts.
         */
        void initActivateTime(String deviceId, String mSkId);
    }
}
