package com.valnenex.yooyoodayztwo.mvp.model;

/**
 * Legacy home model: the drhy MainModel (device list, logout, icon, total-energy polling and its
 * myTimerThread) serves both generations.
 */
public class MainModel extends com.valnenex.yooyoodayztwo.drhy.Model.MainModel {
}
