/*
 * Butter Knife binder for DrhyAppActivity. inject finds ten required views in source, casts each
 * into the matching activity field, and gives nine of them a debouncing click listener that
 * forwards to target.onViewClicked. The view pager is the only view bound without a click
 * listener. reset nulls all ten fields.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

public class DrhyAppActivity$$ViewInjector<T extends DrhyAppActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup names both the field and the click method in its description, so an error for a
    // missing id or wrong view type says which binding failed.
    view = (View) finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar' and method 'onViewClicked'");
    target.tvToolbar = (TextView) finder.castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
    // Every listener calls the same onViewClicked, and the activity picks the action from
    // view.getId(). Adding a view here without a matching case in the activity means its clicks
    // are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
    target.drawableLeft = (ImageButton) finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.drawableRight, "field 'drawableRight' and method 'onViewClicked'");
    target.drawableRight = (ImageButton) finder.castView(view, R.id.drawableRight, "field 'drawableRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The five dot buttons are bound in order ib_dot_1 to ib_dot_5. The activity relies on each
    // dot's click going through onViewClicked to move the pager to the matching page.
    view = (View) finder.findRequiredView(source, R.id.ib_dot_1, "field 'ibDot1' and method 'onViewClicked'");
    target.ibDot1 = (ImageButton) finder.castView(view, R.id.ib_dot_1, "field 'ibDot1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ib_dot_2, "field 'ibDot2' and method 'onViewClicked'");
    target.ibDot2 = (ImageButton) finder.castView(view, R.id.ib_dot_2, "field 'ibDot2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ib_dot_3, "field 'ibDot3' and method 'onViewClicked'");
    target.ibDot3 = (ImageButton) finder.castView(view, R.id.ib_dot_3, "field 'ibDot3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ib_dot_4, "field 'ibDot4' and method 'onViewClicked'");
    target.ibDot4 = (ImageButton) finder.castView(view, R.id.ib_dot_4, "field 'ibDot4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ib_dot_5, "field 'ibDot5' and method 'onViewClicked'");
    target.ibDot5 = (ImageButton) finder.castView(view, R.id.ib_dot_5, "field 'ibDot5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The pager is only stored; the activity attaches its adapter and page listener itself.
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * All ten fields are set to null, but listeners already attached to the views are not removed.
   */
  @Override public void reset(T target) {
    target.tvToolbar = null;
    target.drawableLeft = null;
    target.title = null;
    target.drawableRight = null;
    target.ibDot1 = null;
    target.ibDot2 = null;
    target.ibDot3 = null;
    target.ibDot4 = null;
    target.ibDot5 = null;
    target.viewPager = null;
  }
}
