/*
 * Empty model class for the DevStartFContract model interface.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import com.valnenex.yooyoodayztwo.drhy.Contract.DevStartFContract;

public class DevStartFModel  implements DevStartFContract.model {
}
