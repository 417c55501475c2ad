/*
 * Empty model class for the DevSkLogContract model interface.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import com.valnenex.yooyoodayztwo.drhy.Contract.DevSkLogContract;

public class DevSkLogModel  implements DevSkLogContract.model {
}
