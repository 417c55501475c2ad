/*
 * Empty model that satisfies SettingMainContract.model and declares no members.
 */
package com.valnenex.yooyoodayztwo.drhy.Model;

import com.valnenex.yooyoodayztwo.drhy.Contract.SettingMainContract;

public class SettingMainModel implements SettingMainContract.model {
}
