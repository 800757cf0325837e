/*
 * Fills a four-column row from each DictionaryBean, writing desc, key, value and mark into
 * tv_ihcd_one through tv_ihcd_forve in that order. It is a RecyclerView adapter built on
 * BaseQuickAdapter, so the base class inflates the given layout and calls convert for each row it
 * binds.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class FinanceHouseCostDisparityAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {
    /**
     * Takes no Context, since every view is reached through the holder.
     */
    public FinanceHouseCostDisparityAdapter(@LayoutRes int layoutResId, @Nullable List<DictionaryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DictionaryBean bean) {
        // Each field is written only when its StringUtil.isNotEmpty check returns true. Otherwise the
        // view keeps its earlier text.
        if (StringUtil.isNotEmpty(bean.getDesc())) {
            ((TextView)holder.getView(R.id.tv_ihcd_one)).setText(bean.getDesc());
        }
        if (StringUtil.isNotEmpty(bean.getKey())) {
            ((TextView)holder.getView(R.id.tv_ihcd_two)).setText(bean.getKey());
        }
        if (StringUtil.isNotEmpty(bean.getValue())) {
            ((TextView)holder.getView(R.id.tv_ihcd_three)).setText(bean.getValue());
        }
        if (StringUtil.isNotEmpty(bean.getMark())) {
            ((TextView)holder.getView(R.id.tv_ihcd_forve)).setText(bean.getMark());
        }
    }
}
