/*
 * Shows each ClickBean's name in the tvNames view of a BaseQuickAdapter row, with no click
 * handling or selection state of its own.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ClickBean;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ClickBean, BaseViewHolder> {
    public ShareAdapter(@LayoutRes int layoutResId, @Nullable List<ClickBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClickBean item) {
        // Only the name is bound, so the row layout needs just the tvNames id.
        helper.setText(R.id.tvNames, item.getName());
    }
}
