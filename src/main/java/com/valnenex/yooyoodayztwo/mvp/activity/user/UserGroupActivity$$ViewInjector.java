/*
 * Binds the feedback screen's views into UserGroupActivity's fields for ButterKnife. It routes
 * clicks on three of those views to the activity's onViewClicked method.
 */
package com.valnenex.yooyoodayztwo.mvp.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnenex.yooyoodayztwo.R;

public class UserGroupActivity$$ViewInjector<T extends UserGroupActivity> implements ButterKnife.Injector<T> {

  /**
   * Looks up each view by id and casts it to the field's type; the quoted description appears in
   * the error raised when a required view is missing. The back button, the screenshot picker and
   * the submit button get a DebouncingOnClickListener, which drops rapid repeat taps before they
   * reach target.onViewClicked.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_content, "field 'feedbackContent'");
    target.feedbackContent = finder.castView(view, R.id.feedback_content, "field 'feedbackContent'");
    view = finder.findRequiredView(source, R.id.drawableLeft, "field 'drawableLeft' and method 'onViewClicked'");
    target.drawableLeft = finder.castView(view, R.id.drawableLeft, "field 'drawableLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.feedback_phonecontent, "field 'feedbackPhonecontent'");
    target.feedbackPhonecontent = finder.castView(view, R.id.feedback_phonecontent, "field 'feedbackPhonecontent'");
    view = finder.findRequiredView(source, R.id.Upload_phto, "field 'UploadPhto' and method 'onViewClicked'");
    target.UploadPhto = finder.castView(view, R.id.Upload_phto, "field 'UploadPhto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.feedback_submit, "field 'feedbackSubmit' and method 'onViewClicked'");
    target.feedbackSubmit = finder.castView(view, R.id.feedback_submit, "field 'feedbackSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears all five bound fields so the activity no longer holds views after unbinding.
   */
  @Override public void reset(T target) {
    target.feedbackContent = null;
    target.drawableLeft = null;
    target.feedbackPhonecontent = null;
    target.UploadPhto = null;
    target.feedbackSubmit = null;
  }
}
