/*
 * Empty model class for the DevSetFContract model interface.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import com.valnenex.yooyoodayztwo.drhy.Contract.DevSetFContract;

public class DevSetFModel  implements DevSetFContract.model {
}
