/*
 * Empty model class for the ElectricityMeterSkContract model interface.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import com.valnenex.yooyoodayztwo.drhy.Contract.ElectricityMeterSkContract;

public class ElectricityMeteSkrModel  implements ElectricityMeterSkContract.model {
}
