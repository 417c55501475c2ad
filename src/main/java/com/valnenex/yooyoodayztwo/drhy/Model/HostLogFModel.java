/*
 * Empty model class for the HostLogFContract model interface.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import com.valnenex.yooyoodayztwo.drhy.Contract.HostLogFContract;

public class HostLogFModel  implements HostLogFContract.model {
}
