/*
 * Binds each view field of a MainActivity to the view found under its resource id in the given
 * source, and routes the clickable ids to the activity's single onViewClicked handler. inject
 * looks up every id with findRequiredView, casts it to the field's type with castView and, for
 * clickable ids, installs a DebouncingOnClickListener that forwards the clicked view. reset clears
 * the fields again. The fields are assigned directly, so they cannot be private in MainActivity,
 * and inject has to run before any code reads them.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.device;

import android.view.View;

import butterknife.ButterKnife;

import com.valnenex.yooyoodayztwo.R;

/**
 * Typed on T extends MainActivity so the same binder also works for a subclass, whose inherited
 * package-visible fields it fills in.
 */
public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the Finder searches for views. findRequiredView fails with the given
   * description text when an id is absent, so every id listed here must exist in the inflated
   * layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.devices_add_ll, "field 'mLinearLayout_add'");
    target.mLinearLayout_add = finder.castView(view, R.id.devices_add_ll, "field 'mLinearLayout_add'");
    // The description names both a field and a method because this id carries a field binding and
    // a click binding; the text only appears in the failure message.
    view = finder.findRequiredView(source, R.id.devices_add, "field 'mButton_add' and method 'onViewClicked'");
    target.mButton_add = finder.castView(view, R.id.devices_add, "field 'mButton_add'");
    // The debouncing listener ignores further clicks until the current click has been dispatched,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every clickable id goes to the same onViewClicked, which tells the views apart by
          // getId().
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.devices_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.devices_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_xiaoxi, "field 'llXiaoxi' and method 'onViewClicked'");
    target.llXiaoxi = finder.castView(view, R.id.ll_xiaoxi, "field 'llXiaoxi'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_xiugaiziliao, "field 'llXiugaiziliao' and method 'onViewClicked'");
    target.llXiugaiziliao = finder.castView(view, R.id.ll_xiugaiziliao, "field 'llXiugaiziliao'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_anquansuo, "field 'llAnquansuo' and method 'onViewClicked'");
    target.llAnquansuo = finder.castView(view, R.id.ll_anquansuo, "field 'llAnquansuo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_appshuoming, "field 'llAppshuoming' and method 'onViewClicked'");
    target.llAppshuoming = finder.castView(view, R.id.ll_appshuoming, "field 'llAppshuoming'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bangzhu, "field 'llBangzhu' and method 'onViewClicked'");
    target.llBangzhu = finder.castView(view, R.id.ll_bangzhu, "field 'llBangzhu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_yijianfankui, "field 'llYijianfankui' and method 'onViewClicked'");
    target.llYijianfankui = finder.castView(view, R.id.ll_yijianfankui, "field 'llYijianfankui'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_banben, "field 'llBanben' and method 'onViewClicked'");
    target.llBanben = finder.castView(view, R.id.ll_banben, "field 'llBanben'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tuichudenglu, "field 'llTuichudenglu' and method 'onViewClicked'");
    target.llTuichudenglu = finder.castView(view, R.id.ll_tuichudenglu, "field 'llTuichudenglu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // userNick gets no listener; only ids whose description mentions the method are made
    // clickable.
    view = finder.findRequiredView(source, R.id.user_nick, "field 'userNick'");
    target.userNick = finder.castView(view, R.id.user_nick, "field 'userNick'");
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = finder.castView(view, R.id.profile_image, "field 'profileImage'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_banben, "field 'tvBanben'");
    target.tvBanben = finder.castView(view, R.id.tv_banben, "field 'tvBanben'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.navigation_view, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.navigation_view, "field 'navigationView'");
    // The switch gets no listener here; MainActivity.setSwitch sets its checked state.
    view = finder.findRequiredView(source, R.id.anquansuo_switch, "field 'anquansuoSwitch'");
    target.anquansuoSwitch = finder.castView(view, R.id.anquansuo_switch, "field 'anquansuoSwitch'");
    view = finder.findRequiredView(source, R.id.tv_newbanben, "field 'tvNewbanben'");
    target.tvNewbanben = finder.castView(view, R.id.tv_newbanben, "field 'tvNewbanben'");
    // The three version-tip views are used by MainActivity.initVersionTip, which fills the two
    // labels and shows or hides ll_version_tip.
    view = finder.findRequiredView(source, R.id.ll_version_tip, "field 'll_version_tip'");
    target.ll_version_tip = finder.castView(view, R.id.ll_version_tip, "field 'll_version_tip'");
    view = finder.findRequiredView(source, R.id.tv_app_now_version, "field 'tv_app_now_version'");
    target.tv_app_now_version = finder.castView(view, R.id.tv_app_now_version, "field 'tv_app_now_version'");
    view = finder.findRequiredView(source, R.id.tv_app_new_version, "field 'tv_app_new_version'");
    target.tv_app_new_version = finder.castView(view, R.id.tv_app_new_version, "field 'tv_app_new_version'");
    // This id is bound for clicks only and no field holds it, so reset below has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_goto_update_version, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls each field that inject assigned so the activity drops its view references; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.mLinearLayout_add = null;
    target.mButton_add = null;
    target.mRecyclerView = null;
    target.toolbar = null;
    target.llXiaoxi = null;
    target.llXiugaiziliao = null;
    target.llAnquansuo = null;
    target.llAppshuoming = null;
    target.llBangzhu = null;
    target.llYijianfankui = null;
    target.llBanben = null;
    target.llTuichudenglu = null;
    target.userNick = null;
    target.profileImage = null;
    target.tvBanben = null;
    target.refreshLayout = null;
    target.navigationView = null;
    target.anquansuoSwitch = null;
    target.tvNewbanben = null;
    target.ll_version_tip = null;
    target.tv_app_now_version = null;
    target.tv_app_new_version = null;
  }
}
