/*
 * Empty model class for the HostLogContract model interface.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import com.valnenex.yooyoodayztwo.drhy.Contract.HostLogContract;

public class  HostLogModel implements HostLogContract.model{
}
