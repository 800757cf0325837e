/*
 * Butter Knife binding that fills the eleven TextView fields of
 * HousingPreferentialDetailsActivity. The two-argument constructor looks up each id inside source
 * and assigns the result to the matching target field. unbind later nulls those fields and drops
 * the target, so a second unbind throws.
 */
package com.ralnedor.pms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnedor.pms.R;

public class HousingPreferentialDetailsActivity_ViewBinding implements Unbinder {
  private HousingPreferentialDetailsActivity target;

  @UiThread
  public HousingPreferentialDetailsActivity_ViewBinding(HousingPreferentialDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingPreferentialDetailsActivity_ViewBinding(HousingPreferentialDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view is not a TextView.
    target.tvPreferential1 = Utils.findRequiredViewAsType(source, R.id.tv_preferential1, "field 'tvPreferential1'", TextView.class);
    target.tvPreferential2 = Utils.findRequiredViewAsType(source, R.id.tv_preferential2, "field 'tvPreferential2'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvActivityType1 = Utils.findRequiredViewAsType(source, R.id.tv_activity_type1, "field 'tvActivityType1'", TextView.class);
    target.tvActivityType2 = Utils.findRequiredViewAsType(source, R.id.tv_activity_type2, "field 'tvActivityType2'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvIsLowerPrice = Utils.findRequiredViewAsType(source, R.id.tv_is_lower_price, "field 'tvIsLowerPrice'", TextView.class);
    target.tvIsMeanwhileUse = Utils.findRequiredViewAsType(source, R.id.tv_is_meanwhile_use, "field 'tvIsMeanwhileUse'", TextView.class);
    target.tvContractTerm = Utils.findRequiredViewAsType(source, R.id.tv_contract_term, "field 'tvContractTerm'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvVacancyPeriod = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_period, "field 'tvVacancyPeriod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingPreferentialDetailsActivity target = this.target;
    // Because target is cleared first, a repeat call reaches this check instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPreferential1 = null;
    target.tvPreferential2 = null;
    target.tvActivityName = null;
    target.tvActivityType1 = null;
    target.tvActivityType2 = null;
    target.tvActivityTime = null;
    target.tvIsLowerPrice = null;
    target.tvIsMeanwhileUse = null;
    target.tvContractTerm = null;
    target.tvHouseType = null;
    target.tvVacancyPeriod = null;
  }
}
