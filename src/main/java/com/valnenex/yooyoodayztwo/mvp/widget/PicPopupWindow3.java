package com.valnenex.yooyoodayztwo.mvp.widget;

import android.app.Activity;
import android.view.View;

/**
 * The PicPopupWindow sheet for the line lists: btn_take_photo = 一键关, btn_pick_photo = 一键开.
 */
public class PicPopupWindow3 extends PicPopupWindow {

    public PicPopupWindow3(Activity context, View.OnClickListener itemsOnClick) {
        super(context, itemsOnClick, "一键关", "一键开");
    }
}
