package com.valnenex.yooyoodayztwo.drhy.wiget.searchBox;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Search-box input: the shared clearable EditText under this package's name (used in layouts).
 */
public class ClearEditText extends com.valnenex.yooyoodayztwo.mvp.widget.ClearEditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
