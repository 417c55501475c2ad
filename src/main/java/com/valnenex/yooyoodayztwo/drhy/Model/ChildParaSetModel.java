/*
 * Empty model class for the ChildParaSetContract model interface.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import com.valnenex.yooyoodayztwo.drhy.Contract.ChildParaSetContract;

public class ChildParaSetModel implements ChildParaSetContract.model {
}
