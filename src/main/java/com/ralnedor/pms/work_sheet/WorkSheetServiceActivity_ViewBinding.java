/*
 * Connects WorkSheetServiceActivity's annotated fields to views found under a root view, and sends
 * clicks on the time, person, voice and submit views to onViewClicked. unbind undoes both steps.
 * Lookups that fail throw at construction time, and a second unbind throws IllegalStateException.
 */
package com.ralnedor.pms.work_sheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnedor.pms.R;

public class WorkSheetServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value is how unbind detects an earlier
   * unbind.
   */
  private WorkSheetServiceActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View timeView;
  private View peopleView;
  private View voiceView;
  private View submitView;

  /**
   * Uses the window's decor view as the root, so every id is searched within the activity's whole
   * view tree.
   */
  @UiThread
  public WorkSheetServiceActivity_ViewBinding(WorkSheetServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSheetServiceActivity_ViewBinding(final WorkSheetServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.workSheetServiceZp1 = Utils.findRequiredViewAsType(source, R.id.work_sheet_service_zp_1, "field 'workSheetServiceZp1'", RadioButton.class);
    target.workSheetServiceZp2 = Utils.findRequiredViewAsType(source, R.id.work_sheet_service_zp_2, "field 'workSheetServiceZp2'", RadioButton.class);
    target.workSheetServiceZp = Utils.findRequiredViewAsType(source, R.id.work_sheet_service_zp, "field 'workSheetServiceZp'", RadioGroup.class);
    // The view is fetched untyped first, then cast, because the same view also needs a click
    // listener.
    view = Utils.findRequiredView(source, R.id.work_sheet_service_time, "field 'workSheetServiceTime' and method 'onViewClicked'");
    target.workSheetServiceTime = Utils.castView(view, R.id.work_sheet_service_time, "field 'workSheetServiceTime'", TextView.class);
    timeView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // one has been handled, which guards onViewClicked against double taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workSheetServicePeopleDes = Utils.findRequiredViewAsType(source, R.id.work_sheet_service_people_des, "field 'workSheetServicePeopleDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_sheet_service_people, "field 'workSheetServicePeople' and method 'onViewClicked'");
    target.workSheetServicePeople = Utils.castView(view, R.id.work_sheet_service_people, "field 'workSheetServicePeople'", TextView.class);
    peopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workSheetServiceUrgent1 = Utils.findRequiredViewAsType(source, R.id.work_sheet_service_urgent_1, "field 'workSheetServiceUrgent1'", RadioButton.class);
    target.workSheetServiceUrgent2 = Utils.findRequiredViewAsType(source, R.id.work_sheet_service_urgent_2, "field 'workSheetServiceUrgent2'", RadioButton.class);
    target.workSheetServiceUrgent = Utils.findRequiredViewAsType(source, R.id.work_sheet_service_urgent, "field 'workSheetServiceUrgent'", RadioGroup.class);
    target.etMultilineText = Utils.findRequiredViewAsType(source, R.id.et_multiline_text, "field 'etMultilineText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_multi_fkyuyin, "field 'ivMultiFkyuyin' and method 'onViewClicked'");
    target.ivMultiFkyuyin = Utils.castView(view, R.id.iv_multi_fkyuyin, "field 'ivMultiFkyuyin'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field and detaches each click listener, so none of them still refer to the
   * views or to onViewClicked.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkSheetServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later unbind call fails the null check
    // above.
    this.target = null;

    target.workSheetServiceZp1 = null;
    target.workSheetServiceZp2 = null;
    target.workSheetServiceZp = null;
    target.workSheetServiceTime = null;
    target.workSheetServicePeopleDes = null;
    target.workSheetServicePeople = null;
    target.workSheetServiceUrgent1 = null;
    target.workSheetServiceUrgent2 = null;
    target.workSheetServiceUrgent = null;
    target.etMultilineText = null;
    target.ivMultiFkyuyin = null;
    target.tvSubmit = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep its
    // listener, which refers to the activity.
    timeView.setOnClickListener(null);
    timeView = null;
    peopleView.setOnClickListener(null);
    peopleView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
