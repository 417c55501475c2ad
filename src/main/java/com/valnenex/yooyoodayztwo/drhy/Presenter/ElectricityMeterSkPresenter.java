/*
 * Binds the ElectricityMeterSk contract to its model; apart from creating the model, everything
 * comes from BasePresenter, and this class adds no methods of its own.
 */
package com.valnenex.yooyoodayztwo.drhy.Presenter;

import com.valnenex.yooyoodayztwo.drhy.Contract.ElectricityMeterSkContract;
import com.valnenex.yooyoodayztwo.drhy.Model.ElectricityMeteSkrModel;
import com.valnenex.yooyoodayztwo.drhy.bases.BasePresenter;

public class ElectricityMeterSkPresenter extends BasePresenter<ElectricityMeterSkContract.model,
        ElectricityMeterSkContract.view> implements ElectricityMeterSkContract.presenter {
    @Override
    protected ElectricityMeterSkContract.model createModule() {
        return new ElectricityMeteSkrModel();
    }
}
