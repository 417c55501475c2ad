/*
 * Concrete view holder that adds nothing to BaseViewHolder and uses it without type arguments.
 */
package com.valnenex.yooyoodayztwo.drhy.adapters.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.valnenex.yooyoodayztwo.drhy.adapters.base.BaseViewHolder;

public class HostsHolder extends BaseViewHolder {


    public HostsHolder(@NonNull View itemView) {
        super(itemView);
    }
}
