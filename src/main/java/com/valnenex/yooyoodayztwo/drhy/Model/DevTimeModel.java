/*
 * Empty model class for the DevTimeFContract model interface.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import com.valnenex.yooyoodayztwo.drhy.Contract.DevTimeFContract;

public class DevTimeModel implements DevTimeFContract.model {
}
