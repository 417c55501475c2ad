/*
 * Binds the views of DrhyMainActivity's layout to the activity's fields and routes clicks on
 * twenty of them to one handler. inject looks up each id under source through the Finder, casts
 * the view to the field's declared type and stores it on target. For clickable ids it then
 * attaches a debouncing listener that calls target.onViewClicked with the clicked view. Every id
 * is required, so inject must run once the layout holding these ids is reachable from source.
 * reset nulls the same thirty-six fields that inject sets but leaves the listeners attached.
 */
package com.valnenex.yooyoodayztwo.drhy.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;
import com.valnenex.yooyoodayztwo.drhy.wiget.MarqueeText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Injector contract, where T may be DrhyMainActivity or any subclass of
 * it, since only the fields and onViewClicked reached below are needed.
 */
public class DrhyMainActivity$$ViewInjector<T extends DrhyMainActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holder is reused for every lookup. Each listener receives the clicked view as its
    // own parameter, so reassigning this variable later does not change what an earlier listener
    // passes on.
    View view;
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'");
    target.tvToolbar = finder.<TextView>castView(view, R.id.tv_toolbar, "field 'tvToolbar'");
    // The description names both the field and the handler because this id is both stored and made
    // clickable; the text only feeds the error message.
    view = finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
    // castView checks the found view against ImageButton, so a different widget class for this id
    // in the layout fails binding here rather than at the field's first use.
    target.drawableLeft = finder.<ImageButton>castView(view, R.id.drawableLeft, "field 'drawableLeft'");
    // The debouncing listener drops a click that arrives before clicks are re-enabled after the
    // previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every clickable view in this class calls the same onViewClicked, so the activity has to
        // tell them apart, for example by view.getId(). A new clickable id needs its own handling
        // there.
        target.onViewClicked(view);
      }
    });
    // close_notice and title are stored without a listener, so no click on them is routed by this
    // class.
    view = finder.findRequiredView(source, R.id.close_notice, "field 'close_notice'");
    target.close_notice = finder.<ImageButton>castView(view, R.id.close_notice, "field 'close_notice'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.drawableRight, "field 'drawableRight' and method 'onViewClicked'");
    target.drawableRight = finder.<ImageButton>castView(view, R.id.drawableRight, "field 'drawableRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The version texts, the go-to-update text and the ll_version_tip container are all clickable.
    // A tap on any of them reaches onViewClicked with its own view, so the handler sees which of
    // the four was touched.
    view = finder.findRequiredView(source, R.id.tv_app_now_version, "field 'tvAppNowVersion' and method 'onViewClicked'");
    target.tvAppNowVersion = finder.<TextView>castView(view, R.id.tv_app_now_version, "field 'tvAppNowVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_app_new_version, "field 'tvAppNewVersion' and method 'onViewClicked'");
    target.tvAppNewVersion = finder.<TextView>castView(view, R.id.tv_app_new_version, "field 'tvAppNewVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goto_update_version, "field 'tvGotoUpdateVersion' and method 'onViewClicked'");
    target.tvGotoUpdateVersion = finder.<TextView>castView(view, R.id.tv_goto_update_version, "field 'tvGotoUpdateVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_version_tip, "field 'llVersionTip' and method 'onViewClicked'");
    target.llVersionTip = finder.<LinearLayout>castView(view, R.id.ll_version_tip, "field 'llVersionTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The profile block from here is stored only. profileImage must be a CircleImageView and
    // tvName a MarqueeText in the layout, or castView fails at that id.
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'");
    target.profileImage = finder.<CircleImageView>castView(view, R.id.profile_image, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<MarqueeText>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.<TextView>castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.rl_edit_data, "field 'rlEditData'");
    target.rlEditData = finder.<LinearLayout>castView(view, R.id.rl_edit_data, "field 'rlEditData'");
    // llMessages, llFeedback and llAboutus each get their own listener instance, all forwarding to
    // the same handler as the buttons above.
    view = finder.findRequiredView(source, R.id.ll_messages, "field 'llMessages' and method 'onViewClicked'");
    target.llMessages = finder.<LinearLayout>castView(view, R.id.ll_messages, "field 'llMessages'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = finder.<LinearLayout>castView(view, R.id.ll_feedback, "field 'llFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_aboutus, "field 'llAboutus' and method 'onViewClicked'");
    target.llAboutus = finder.<LinearLayout>castView(view, R.id.ll_aboutus, "field 'llAboutus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // btAuthorManage, btUserinfo and btOut are typed as TextView and get no listener here, unlike
    // tvVersion and tvLogout, which sit between them in this sequence.
    view = finder.findRequiredView(source, R.id.bt_author_manage, "field 'btAuthorManage'");
    target.btAuthorManage = finder.<TextView>castView(view, R.id.bt_author_manage, "field 'btAuthorManage'");
    view = finder.findRequiredView(source, R.id.bt_userinfo, "field 'btUserinfo'");
    target.btUserinfo = finder.<TextView>castView(view, R.id.bt_userinfo, "field 'btUserinfo'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = finder.<TextView>castView(view, R.id.tv_version, "field 'tvVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_out, "field 'btOut'");
    target.btOut = finder.<TextView>castView(view, R.id.bt_out, "field 'btOut'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = finder.<TextView>castView(view, R.id.tv_logout, "field 'tvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.<LinearLayout>castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.navigation_view, "field 'navigationView'");
    target.navigationView = finder.<LinearLayout>castView(view, R.id.navigation_view, "field 'navigationView'");
    // drawerLayout and navigationView are only stored; nothing in this class opens or closes the
    // drawer.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.<DrawerLayout>castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.ll_user_name, "field 'llUserName'");
    target.llUserName = finder.<LinearLayout>castView(view, R.id.ll_user_name, "field 'llUserName'");
    // rvDeviceList is only stored here, and nothing here sets its adapter or layout manager, which
    // a RecyclerView needs before it shows items.
    view = finder.findRequiredView(source, R.id.rv_device_list, "field 'rvDeviceList'");
    target.rvDeviceList = finder.<RecyclerView>castView(view, R.id.rv_device_list, "field 'rvDeviceList'");
    view = finder.findRequiredView(source, R.id.ll_modified_data, "field 'llModifiedData' and method 'onViewClicked'");
    target.llModifiedData = finder.<LinearLayout>castView(view, R.id.ll_modified_data, "field 'llModifiedData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_safety_lock, "field 'llSafetyLock' and method 'onViewClicked'");
    target.llSafetyLock = finder.<LinearLayout>castView(view, R.id.ll_safety_lock, "field 'llSafetyLock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_app_instructions, "field 'llAppInstructions' and method 'onViewClicked'");
    target.llAppInstructions = finder.<LinearLayout>castView(view, R.id.ll_app_instructions, "field 'llAppInstructions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = finder.<LinearLayout>castView(view, R.id.ll_help, "field 'llHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wifi, "field 'llWifi' and method 'onViewClicked'");
    target.llWifi = finder.<LinearLayout>castView(view, R.id.ll_wifi, "field 'llWifi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'");
    target.tvFeedback = finder.<TextView>castView(view, R.id.tv_feedback, "field 'tvFeedback'");
    view = finder.findRequiredView(source, R.id.tv_aboutus, "field 'tvAboutus'");
    target.tvAboutus = finder.<TextView>castView(view, R.id.tv_aboutus, "field 'tvAboutus'");
    // llDeviceNull and ll_test are both stored and clickable, so the activity can reach them
    // through fields and also receives their taps.
    view = finder.findRequiredView(source, R.id.ll_device_null, "field 'llDeviceNull' and method 'onViewClicked'");
    target.llDeviceNull = finder.<LinearLayout>castView(view, R.id.ll_device_null, "field 'llDeviceNull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_test, "field 'll_test' and method 'onViewClicked'");
    target.ll_test = finder.<LinearLayout>castView(view, R.id.ll_test, "field 'll_test'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // refreshLayout is the last stored field. It must be a SmartRefreshLayout, and no refresh
    // callback is set on it here.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.<SmartRefreshLayout>castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // ll_wifi_tip and tv_add_device are looked up only to attach listeners. Their descriptions
    // name just the method, and the activity gets no field for them, so reset has nothing to clear
    // for these two.
    view = finder.findRequiredView(source, R.id.ll_wifi_tip, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_device, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Clears the fields inject assigned, in the same order, so the activity stops holding these
   * views. The listeners stay on the views and keep a reference to target through the captured
   * final parameter for as long as those views live.
   */
  @Override
  public void reset(T target) {
    // A field added to inject needs a matching line here, or the activity keeps that view
    // reference after reset.
    target.tvToolbar = null;
    target.drawableLeft = null;
    target.close_notice = null;
    target.title = null;
    target.drawableRight = null;
    target.tvAppNowVersion = null;
    target.tvAppNewVersion = null;
    target.tvGotoUpdateVersion = null;
    target.llVersionTip = null;
    target.profileImage = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlEditData = null;
    target.llMessages = null;
    target.llFeedback = null;
    target.llAboutus = null;
    target.btAuthorManage = null;
    target.btUserinfo = null;
    target.tvVersion = null;
    target.btOut = null;
    target.tvLogout = null;
    target.llItem = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.llUserName = null;
    target.rvDeviceList = null;
    target.llModifiedData = null;
    target.llSafetyLock = null;
    target.llAppInstructions = null;
    target.llHelp = null;
    target.llWifi = null;
    target.tvFeedback = null;
    target.tvAboutus = null;
    target.llDeviceNull = null;
    target.ll_test = null;
    target.refreshLayout = null;
  }
}
