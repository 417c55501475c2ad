/*
 * Empty model class for the HostTotalEleContract model interface.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import com.valnenex.yooyoodayztwo.drhy.Contract.HostTotalEleContract;

public class  HostTotalEleModel implements HostTotalEleContract.model{
}
