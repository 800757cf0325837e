/*
 * Supplies the warehouse layout to BaseFragment and records the hosting activity as the context;
 * every other lifecycle and click hook is left empty.
 */
package com.ralnedor.pms.ui.fragment;

import android.view.View;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;

//我的库房（物资管理）
public class MyWarBuMenFragment extends BaseFragment {

    @Override
    protected int inflateView() {
        return R.layout.layout_war_fragment;
    }

    @Override
    protected void createView() {
        mContext=getActivity();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnclickListenter() {

    }

    @Override
    public void onClick(View v) {

    }

}
