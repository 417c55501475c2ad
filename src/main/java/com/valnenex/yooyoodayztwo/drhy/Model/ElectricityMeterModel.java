/*
 * Empty model class for the ElectricityMeterContract model interface.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import com.valnenex.yooyoodayztwo.drhy.Contract.ElectricityMeterContract;

public class ElectricityMeterModel implements ElectricityMeterContract.model {
}
