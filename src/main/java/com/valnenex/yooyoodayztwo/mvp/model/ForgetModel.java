package com.valnenex.yooyoodayztwo.mvp.model;

import android.app.Activity;

import com.valnenex.yooyoodayztwo.drhy.Model.RetrieveModel;
import com.valnenex.yooyoodayztwo.mvp.model.iml.IForgetModel;

/**
 * Reset-password model of the mvp screen: the drhy RetrieveModel already does these calls.
 */
public class ForgetModel extends RetrieveModel implements IForgetModel {
    public ForgetModel(Activity activity) {
    }
}
