/*
 * Edits or creates one tenant fee item with a name and an amount and hands it back to the caller
 * with no network call. When a ZuHouCostBean extra is present, that bean is updated and returned
 * with result code 2; otherwise a new bean is built and returned with result code 1. Both paths
 * require a non-empty name and amount, and they return without setting a result if either is
 * empty.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.ZuHouCostBean;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

/**
 * 添加租户其他费用
 */
public class AddZuHouCostActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_aazc_name;//费用名称
    private EditText et_aazc_money;//费用金额
    private Button tv_aazc_save;
    /**
     * Null means add mode; it is set once in initData and updated in place on save.
     */
    private ZuHouCostBean zuHouCostBean = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        addViewToParentLayout(View.inflate(mContext, R.layout.activity_add_zuhou_cost, null));
        et_aazc_name = (EditText) findViewById(R.id.et_aazc_name);
        et_aazc_money = (EditText) findViewById(R.id.et_aazc_money);
        tv_aazc_save = (Button) findViewById(R.id.tv_aazc_save);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("添加费用明细");
    }

    /**
     * The bean from the "zuHouCostBean" extra decides the mode: present means edit, absent or
     * unreadable means add. Each field is prefilled only when StringUtil.isNotEmpty returns true for
     * its value.
     */
    @Override
    protected void initData() {
        try {
            zuHouCostBean = (ZuHouCostBean) getIntent().getSerializableExtra("zuHouCostBean");
        } catch (Exception e) {
            zuHouCostBean = null;
        }
        if (zuHouCostBean != null) {
            if (StringUtil.isNotEmpty(zuHouCostBean.getMatter())) {
                et_aazc_name.setText(zuHouCostBean.getMatter());
            }
            if (StringUtil.isNotEmpty(zuHouCostBean.getMoney())) {
                et_aazc_money.setText(zuHouCostBean.getMoney());
            }
        }
    }

    @Override
    protected void initOnclickListenter() {
        tv_aazc_save.setOnClickListener(this);
        iv_tfour_back.setOnClickListener(this);
    }

    /**
     * Closing by key or back arrow sets no result, so the caller receives a cancelled result and
     * no bean.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_aazc_save:
                // The result code tells the caller the mode: 2 for an edited bean and 1 for a new
                // one.
                if (zuHouCostBean != null) {
                    // Fields are written into the existing bean as each check passes, so a failing
                    // amount check leaves the new name already on the bean, but nothing is
                    // returned.
                    if (et_aazc_name.getText() != null && StringUtil.isNotEmpty(et_aazc_name.getText().toString())) {
                        zuHouCostBean.setMatter(et_aazc_name.getText().toString());
                    } else {
                        Utils.showToast(AddZuHouCostActivity.this, "请输入费用名称");
                        return;
                    }
                    // The amount is kept as text; only emptiness is checked, not whether it is a
                    // number.
                    if (et_aazc_money.getText() != null && StringUtil.isNotEmpty(et_aazc_money.getText().toString())) {
                        zuHouCostBean.setMoney(et_aazc_money.getText().toString());
                    } else {
                        Utils.showToast(AddZuHouCostActivity.this, "请输入费用金额");
                        return;
                    }
                    // The bean goes back under the same extra key it arrived with, on the
                    // launching intent.
                    setResult(2, getIntent().putExtra("zuHouCostBean", zuHouCostBean));
                    finish();
                } else {
                    // 新建的费用只在校验通过后返回，避免校验失败后被当作编辑处理
                    ZuHouCostBean newCostBean = new ZuHouCostBean();
                    if (et_aazc_name.getText() != null && StringUtil.isNotEmpty(et_aazc_name.getText().toString())) {
                        newCostBean.setMatter(et_aazc_name.getText().toString());
                    } else {
                        Utils.showToast(AddZuHouCostActivity.this, "请输入费用名称");
                        return;
                    }
                    if (et_aazc_money.getText() != null && StringUtil.isNotEmpty(et_aazc_money.getText().toString())) {
                        newCostBean.setMoney(et_aazc_money.getText().toString());
                    } else {
                        Utils.showToast(AddZuHouCostActivity.this, "请输入费用金额");
                        return;
                    }
                    setResult(1, getIntent().putExtra("zuHouCostBean", newCostBean));
                    finish();
                }
                break;
            // The back arrow closes the screen without a result, like the key handler.
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }
}
