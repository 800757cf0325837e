package com.ralnedor.pms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnedor.pms.R;

public class TodoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call to unbind is detected.
   */
  private TodoDetailsActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from the same view objects.
   */
  private View ivGobackView;
  private View tvCreateTimeView;
  private View cbView;
  private View ivShareView;
  private View tvDeleteView;
  private View tvSaveView;

  @UiThread
  public TodoDetailsActivity_ViewBinding(TodoDetailsActivity target) {
    // Searches the whole window's decor view, so the layout must already be attached when the
    // activity binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodoDetailsActivity_ViewBinding(final TodoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from source, so a
    // layout lacking any of these ids stops the binding.
    view = Utils.findRequiredView(source, R.id.ivGoback, "field 'mIvGoback' and method 'onViewClicked'");
    target.mIvGoback = Utils.castView(view, R.id.ivGoback, "field 'mIvGoback'", ImageView.class);
    ivGobackView = view;
    // The debouncing listener suppresses rapid repeat clicks, then hands the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreateTime, "field 'mTvCreateTime' and method 'onViewClicked'");
    target.mTvCreateTime = Utils.castView(view, R.id.tvCreateTime, "field 'mTvCreateTime'", TextView.class);
    tvCreateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb, "field 'mCb' and method 'onViewClicked'");
    target.mCb = Utils.castView(view, R.id.cb, "field 'mCb'", ImageView.class);
    cbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.ivShare, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in a single call, and no reference to them is
    // kept here.
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rlTime, "field 'mRlTime'", RelativeLayout.class);
    target.mTvTodoContent = Utils.findRequiredViewAsType(source, R.id.tvTodoContent, "field 'mTvTodoContent'", EditText.class);
    target.mTvTimes = Utils.findRequiredViewAsType(source, R.id.tvTimes, "field 'mTvTimes'", TextView.class);
    target.mTvShareName = Utils.findRequiredViewAsType(source, R.id.tvShareName, "field 'mTvShareName'", TextView.class);
    target.mTvJoiner = Utils.findRequiredViewAsType(source, R.id.tvJoiner, "field 'mTvJoiner'", TextView.class);
    target.mLlJoinShare = Utils.findRequiredViewAsType(source, R.id.llJoinShare, "field 'mLlJoinShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tvDelete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tvSave, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgClock = Utils.findRequiredViewAsType(source, R.id.imgClock, "field 'mImgClock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoDetailsActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoback = null;
    target.mTvCreateTime = null;
    target.mCb = null;
    target.mIvShare = null;
    target.mRlTime = null;
    target.mTvTodoContent = null;
    target.mTvTimes = null;
    target.mTvShareName = null;
    target.mTvJoiner = null;
    target.mLlJoinShare = null;
    target.mTvDelete = null;
    target.mTvSave = null;
    target.mImgClock = null;

    // Listeners are removed from the stored views so they no longer call into the released
    // activity.
    ivGobackView.setOnClickListener(null);
    ivGobackView = null;
    tvCreateTimeView.setOnClickListener(null);
    tvCreateTimeView = null;
    cbView.setOnClickListener(null);
    cbView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
