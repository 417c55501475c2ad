/*
 * Connects the electricity meter screen to its presenter. The presenter asks for day, month or
 * year usage of a child device, keyed by MAC code and host phone, and the view receives lists of
 * floats.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import com.accloud.service.ACDevice;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.drhy.beans.DeviceChile;

import java.util.List;

public interface ElectricityMeterContract {
    interface view extends IBaseView {
        /**
         * The view gets a date string, a type string and the host phone back from the presenter's
         * initTime.
         */
        void initTime(String date, String type,String hostPhone);
        void show(int i);
        /**
         * Month and year data both arrive as List<Float>.
         */
        void initMonth(List<Float> list);
        void initYear(List<Float> list);
        void initActivateTime(ACDevice acDevice);
    }

    interface model extends IBaseModel{

    }

    interface presenter {
        /**
         * Takes a single long, while the view side receives strings.
         */
        void initTime(long recent);
        /**
         * The period is a string in all three queries, so its format must match across them.
         */
        void getDay(DeviceChile deviceChile, String macCode, String hostPhone, String day);
        void getMonth(DeviceChile deviceChile, String macCode, String hostPhone, String month);
        void getYear(DeviceChile deviceChile, String macCode, String hostPhone, String year);
        void initActivateTime(String deviceId,String mSkId);
    }
}
