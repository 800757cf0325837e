/*
 * Renders a list of text menu items (ClickBean) and highlights the one whose id equals selectId.
 * With isType 1, the highlight is only a blue text colour against black. With any other type, the
 * highlight is a green text colour, and when isShow is true an ascending or descending arrow is
 * also chosen from the item's id. The setters only store values, so a change to the selection,
 * type or icon flag appears only after the rows are bound again.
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

public class TextMenuAdapter extends BaseQuickAdapter<ClickBean, BaseViewHolder> {
    private Context mContext;
    /**
     * This default is always overwritten by the constructor argument.
     */
    private String selectId = "1";
    /**
     * When setType is never called this stays 0, so rows take the sort-style branch, not the
     * colour-only one.
     */
    public int isType;
    public boolean isShow;

    public TextMenuAdapter(Context mContext,String selectId, @LayoutRes int layoutResId, @Nullable List<ClickBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.selectId = selectId;
    }
    //type 1 代表只有选中效果 2，代表降序升序
    public void setType(int type) {
        this.isType = type;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }
    //type 是否显示图例
    public void isShowIcon(boolean flag) {
        this.isShow = flag;
    }
    @Override
    protected void convert(BaseViewHolder holder, ClickBean bean) {
        holder.setText(R.id.tv_item_text, bean.getName());
        holder.getView(R.id.iv_asc_desc);
        if (isType == 1) {
            // A null or empty selectId matches no item, so every row is drawn black.
            if (StringUtil.isNotEmpty(selectId) && selectId.equals(bean.getId())) {
                holder.setTextColor(R.id.tv_item_text, mContext.getResources().getColor(R.color.blue_new));
            } else holder.setTextColor(R.id.tv_item_text, Color.BLACK);
        } else {
            if (StringUtil.isNotEmpty(selectId) && selectId.equals(bean.getId())) {
                if (isShow) {
                    holder.setVisible(R.id.iv_asc_desc, true);
                    // even ids sort ascending, odd ids descending
                    switch (bean.getId()) {
                        case "0":
                        case "2":
                        case "4":
                        case "6":
                            holder.setTextColor(R.id.tv_item_text, mContext.getResources().getColor(R.color.green_style));
                            holder.setImageDrawable(R.id.iv_asc_desc, mContext.getResources().getDrawable(R.drawable.asc));
                            holder.setVisible(R.id.iv_asc_desc,true);
                            break;
                        case "1":
                        case "3":
                        case "5":
                        case "7":
                            holder.setTextColor(R.id.tv_item_text, mContext.getResources().getColor(R.color.green_style));
                            holder.setImageDrawable(R.id.iv_asc_desc, mContext.getResources().getDrawable(R.drawable.desc));
                            holder.setVisible(R.id.iv_asc_desc,true);
                            break;
                    }
                } else {
                    // A selected item with icons turned off gets only the green colour, and its
                    // arrow is hidden.
                    holder.setTextColor(R.id.tv_item_text, mContext.getResources().getColor(R.color.green_style));
                    holder.setVisible(R.id.iv_asc_desc,false);
                }
            } else {
                // Rows that are not selected are reset to black with the arrow hidden, which
                // clears any highlight left on a recycled view.
                holder.setTextColor(R.id.tv_item_text, Color.BLACK);
                holder.setVisible(R.id.iv_asc_desc,false);
            }
        }

    }
}
