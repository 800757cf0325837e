/*
 * Shows the details of one discount passed in through the intent. jumpAct stores the DiscountBean
 * under JUMP_TAG, and initData reads it back with the same key and maps its code strings to
 * labels. typeName chooses between a reduced amount and a discount ratio, and type chooses first
 * month or every month. The contract-period and room-type fields fall back to "无限制" when they
 * carry no recognised value. If the extra is missing, every view keeps its layout text.
 */
package com.ralnedor.pms.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.DiscountBean;

/**
 * 有优惠活动详情界面
 */

public class HousingPreferentialDetailsActivity extends BaseActivity {
    /**
     * Butter Knife assigns these fields from the generated binding class, so they cannot be
     * private.
     */
    @BindView(R.id.tv_preferential1)
    TextView tvPreferential1;
    @BindView(R.id.tv_preferential2)
    TextView tvPreferential2;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.tv_activity_type1)
    TextView tvActivityType1;
    @BindView(R.id.tv_activity_type2)
    TextView tvActivityType2;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.tv_is_lower_price)
    TextView tvIsLowerPrice;
    @BindView(R.id.tv_is_meanwhile_use)
    TextView tvIsMeanwhileUse;
    @BindView(R.id.tv_contract_term)
    TextView tvContractTerm;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_vacancy_period)
    TextView tvVacancyPeriod;

    /**
     * Extra key shared by jumpAct and initData; changing it in only one place breaks the lookup.
     */
    private static final String JUMP_TAG = "discount_info";

    private DiscountBean mDiscountBean;

    /**
     * initData reads the bean back with getSerializableExtra under the same key.
     */
    public static void jumpAct(DiscountBean discountBean, Activity ac) {
        Intent intent = new Intent(ac, HousingPreferentialDetailsActivity.class);
        intent.putExtra(JUMP_TAG, discountBean);
        ac.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        addViewToParentLayout(R.layout.activity_housing_preferential_details);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        tv_tfour_name.setText("有优惠活动详情");
    }

    @Override
    protected void initData() {
        mDiscountBean = (DiscountBean) getIntent().getSerializableExtra(JUMP_TAG);
        if (mDiscountBean != null) {
            Log.i("test", mDiscountBean.toString());
            String typeName = mDiscountBean.getTypeName();
            // "1" shows the amount with a "¥" prefix, so an amount of 200 shows "¥200", and "2"
            // shows the ratio description. Any other typeName leaves these three views unchanged.
            if (typeName.equals("1")) {//满减
                tvPreferential1.setText(getString(R.string.preferential_money));
                tvPreferential2.setText(new StringBuffer("¥").append(mDiscountBean.getAmountReduced()));
                tvActivityType1.setText(getString(R.string.subtraction));
            } else if (typeName.equals("2")) {//折扣
                tvPreferential1.setText(getString(R.string.discount_proportion));
                tvPreferential2.setText(mDiscountBean.getRatioDes());
                tvActivityType1.setText(getString(R.string.discount));
            }
            // Any type other than "1" is shown as every month.
            tvActivityType2.setText(mDiscountBean.getType().equals("1") ? getString(R.string.first_month) : getString(R.string.every_month));
            tvActivityName.setText(mDiscountBean.getActiveName());
            tvActivityTime.setText(new StringBuffer(mDiscountBean.getStart()).append("-").append(mDiscountBean.getEnd()));
            if (!TextUtils.isEmpty(mDiscountBean.getSimultaneousUse())) {
                // "1" shows "否" and any other non-empty value shows "是"; an empty value leaves the
                // view unchanged.
                tvIsMeanwhileUse.setText(mDiscountBean.getSimultaneousUse().equals("1") ? "否" : "是");
            }
            // The range appears only when both bounds are non-empty; for example, min "10" and max
            // "30" give "10-30天".
            if (!TextUtils.isEmpty(mDiscountBean.getMinKongzhi())&&!TextUtils.isEmpty(mDiscountBean.getMaxKongzhi()))
            tvVacancyPeriod.setText(new StringBuffer().append(mDiscountBean.getMinKongzhi()).append("-").append(mDiscountBean.getMaxKongzhi()).append("天"));
            String contractStr="无限制";
            // Codes "1" to "6" map to minimum contract lengths, and any other code keeps "无限制".
            switch (mDiscountBean.getContractPeriod()) {
                case "1":
                    contractStr = "一月合同期及以上";
                    break;
                case "2":
                    contractStr = "一季合同期及以上";
                    break;
                case "3":
                    contractStr = "半年合同期及以上";
                    break;
                case "4":
                    contractStr = "一年合同期及以上";
                    break;
                case "5":
                    contractStr = "二年合同期及以上";
                    break;
                case "6":
                    contractStr = "三年合同期及以上";
                    break;
            }
            tvContractTerm.setText(contractStr);
            String huXingStr = "";
            if (mDiscountBean.getHuXingBean() != null) {
                // Keys are joined with "、" and no trailing separator, so keys A, B, C give
                // "A、B、C". A null or empty list leaves the string empty, which then shows "无限制".
                for (int i = 0; i < mDiscountBean.getHuXingBean().size(); i++) {
                    if (mDiscountBean.getHuXingBean().size() == 1 || i == mDiscountBean.getHuXingBean().size() - 1) {
                        huXingStr += mDiscountBean.getHuXingBean().get(i).getKey();
                    } else {
                        huXingStr += mDiscountBean.getHuXingBean().get(i).getKey() + "、";
                    }
                }
            }
            tvHouseType.setText(TextUtils.isEmpty(huXingStr) ? "无限制" : huXingStr);
        }
    }

    @Override
    protected void initOnclickListenter() {

    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Any key routed here closes the screen.
        finish();
    }

    @Override
    public void onClick(View view) {

    }


}
