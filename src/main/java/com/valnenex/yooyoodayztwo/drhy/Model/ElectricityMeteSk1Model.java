/*
 * Empty model class for the ElectricityMeterSk1Contract model interface.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import com.valnenex.yooyoodayztwo.drhy.Contract.ElectricityMeterSk1Contract;

public class ElectricityMeteSk1Model  implements ElectricityMeterSk1Contract.model {
}
