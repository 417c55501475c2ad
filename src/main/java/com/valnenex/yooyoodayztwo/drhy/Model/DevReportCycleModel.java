/*
 * Empty model class for the ReportCycleContract model interface.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import com.valnenex.yooyoodayztwo.drhy.Contract.ReportCycleContract;

public class DevReportCycleModel implements ReportCycleContract.model {
}
