/*
 * Butter Knife binder for DrhyAppFragment: inject finds the required iv_guide_1 view in source,
 * casts it to ImageView and stores it in ivGuide1. reset sets that field back to null.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valnenex.yooyoodayztwo.R;

public class DrhyAppFragment$$ViewInjector<T extends DrhyAppFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_guide_1, "field 'ivGuide1'");
    target.ivGuide1 = (ImageView) finder.castView(view, R.id.iv_guide_1, "field 'ivGuide1'");
  }

  @Override public void reset(T target) {
    target.ivGuide1 = null;
  }
}
