/*
 * Binds the share screen's views to the fields of an ImageShareActivity and sends taps on six of
 * them to its onViewClicked method, then undoes all of it in unbind. The constructor looks up each
 * view by id under a root view, stores it in the activity field, and keeps a private reference to
 * every clickable view. unbind clears the activity fields first and then detaches each stored
 * view's listener, so it may run only once per binding.
 */
package com.ralnedor.pms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnedor.pms.R;

public class ImageShareActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is what makes a second unbind call throw.
   */
  private ImageShareActivity target;

  /**
   * Each clickable view is kept here so unbind can still remove its listener after the activity
   * fields have been cleared.
   */
  private View viewIvGoback;
  private View viewTvWx;
  private View viewTvWxCircle;
  private View viewTvQQ;
  private View viewTvWeibo;
  private View viewTvCancle;

  @UiThread
  public ImageShareActivity_ViewBinding(ImageShareActivity target) {
    // Searches under the window's decor view, so the layout must already be set on the activity or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageShareActivity_ViewBinding(final ImageShareActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error raised when the id is missing or has the
    // wrong view type.
    view = Utils.findRequiredView(source, R.id.ivGoback, "field 'mIvGoback' and method 'onViewClicked'");
    target.mIvGoback = Utils.castView(view, R.id.ivGoback, "field 'mIvGoback'", ImageView.class);
    viewIvGoback = view;
    // The debouncing listener collapses rapid repeated taps into a single doClick, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only view with no listener, so no private reference is kept for it.
    target.mTvShareContent = Utils.findRequiredViewAsType(source, R.id.tvShareContent, "field 'mTvShareContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWx, "field 'mTvWx' and method 'onViewClicked'");
    target.mTvWx = Utils.castView(view, R.id.tvWx, "field 'mTvWx'", TextView.class);
    viewTvWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWxCircle, "field 'mTvWxCircle' and method 'onViewClicked'");
    target.mTvWxCircle = Utils.castView(view, R.id.tvWxCircle, "field 'mTvWxCircle'", TextView.class);
    viewTvWxCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQQ, "field 'mTvQQ' and method 'onViewClicked'");
    target.mTvQQ = Utils.castView(view, R.id.tvQQ, "field 'mTvQQ'", TextView.class);
    viewTvQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWeibo, "field 'mTvWeibo' and method 'onViewClicked'");
    target.mTvWeibo = Utils.castView(view, R.id.tvWeibo, "field 'mTvWeibo'", TextView.class);
    viewTvWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancle, "field 'mTvCancle' and method 'onViewClicked'");
    target.mTvCancle = Utils.castView(view, R.id.tvCancle, "field 'mTvCancle'", TextView.class);
    viewTvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also display-only; it is nulled in unbind but has no listener to detach.
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'mSvContent'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after the field is
    // nulled.
    ImageShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoback = null;
    target.mTvShareContent = null;
    target.mTvWx = null;
    target.mTvWxCircle = null;
    target.mTvQQ = null;
    target.mTvWeibo = null;
    target.mTvCancle = null;
    target.mSvContent = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity, so the views no
    // longer keep it alive.
    viewIvGoback.setOnClickListener(null);
    viewIvGoback = null;
    viewTvWx.setOnClickListener(null);
    viewTvWx = null;
    viewTvWxCircle.setOnClickListener(null);
    viewTvWxCircle = null;
    viewTvQQ.setOnClickListener(null);
    viewTvQQ = null;
    viewTvWeibo.setOnClickListener(null);
    viewTvWeibo = null;
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
  }
}
