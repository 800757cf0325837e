/*
 * Binds Ren entries into a selectable worker list, showing the name from getCustomer and a checked
 * or unchecked background on cb_worker according to isClick.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Ren;

import java.util.List;

public class ZHSelectWorkerAdapter extends BaseQuickAdapter<Ren, BaseViewHolder> {
    public ZHSelectWorkerAdapter(int layoutResId, @Nullable List<Ren> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Ren item) {
        helper.setText(R.id.tv_worker_name, item.getCustomer());
        // Both branches set the background on every bind, so a recycled row never shows the
        // previous item's selection.
        if (item.isClick()) {
            helper.setBackgroundRes(R.id.cb_worker, R.drawable.discount_yes);
        } else {
            helper.setBackgroundRes(R.id.cb_worker, R.drawable.discount_no);
        }
    }
}
