/*
 * Empty model class for the DevChildContract model interface.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import com.valnenex.yooyoodayztwo.drhy.Contract.DevChildContract;

public class DevChildModel implements DevChildContract.model {
}
