/*
 * Connects the host information fragment to its presenter. The presenter loads HostLog entries of
 * a BoxDevice for a time range and resolves names, and the view receives the lists through three
 * methods and named entries by position.
 */
package com.valnenex.yooyoodayztwo.drhy.Contract;

import com.valnenex.yooyoodayztwo.drhy.bases.IBaseModel;
import com.valnenex.yooyoodayztwo.drhy.bases.IBaseView;
import com.valnenex.yooyoodayztwo.drhy.beans.HostLog;
import com.valnenex.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

/**
 *  主机信息Fragment契约
 */

public interface HostLogFContract {
    interface view extends IBaseView {
        /**
         * The three list callbacks share one type, so which one fires is what tells the view
         * whether to add, replace or prepend.
         */
        void addLog(List<HostLog> hostLogList);
        void addLogAll(List<HostLog> hostLogList);
        void addLogpull(List<HostLog> hostLogList);
        void loadName(HostLog hostLog,int position);
    }

    interface model extends IBaseModel{

    }

    interface presenter {
        /**
         * Takes three longs after the host: date, result and a start time.
         */
        void loadLog(BoxDevice bean, long date, long result, long startTime);
        /**
         * Resolves a name for one entry of the given list, and the view's loadName receives that
         * entry and its position.
         */
        void loadName(BoxDevice bean,List<HostLog> hostLogList,int position);
    }
}
