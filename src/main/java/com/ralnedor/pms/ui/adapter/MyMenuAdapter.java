/*
 * Binds ClickBean entries to a text-only menu list, colouring the one whose id equals selectId and
 * drawing the rest in black.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class MyMenuAdapter extends BaseQuickAdapter<ClickBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Id of the highlighted entry; null or empty means no row is highlighted.
     */
    private String selectId;

    /**
     * Stores the new id without redrawing, so the list has to be refreshed for rows to change
     * colour.
     */
    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    /**
     * The context is kept to resolve the blue_new colour resource.
     */
    public MyMenuAdapter(Context context, String selectId, @LayoutRes int layoutResId, @Nullable List<ClickBean> data) {
        super(layoutResId, data);
        this.mContext = context;
        this.selectId = selectId;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClickBean bean) {
        holder.setText(R.id.tv_item_text, bean.getName());
        // selectId must pass StringUtil.isNotEmpty before equals is called on it. A match is coloured
        // blue_new, and every other row is reset to black.
        if (StringUtil.isNotEmpty(selectId) && selectId.equals(bean.getId())) {
            holder.setTextColor(R.id.tv_item_text, mContext.getResources().getColor(R.color.blue_new));
        } else {
            holder.setTextColor(R.id.tv_item_text, Color.BLACK);
        }
    }
}
