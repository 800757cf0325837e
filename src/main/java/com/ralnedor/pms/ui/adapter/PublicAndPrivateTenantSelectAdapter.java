/*
 * Shows dictionary items as a single-choice list where one selected index decides each row's
 * style. convert compares that index with the row's adapter position and draws the match white on
 * a green rounded background and every other row black on a grey one. setSelectedPosition only
 * stores the index, so rows change only after the caller triggers a rebind, such as
 * notifyDataSetChanged. type is only stored and returned for the caller.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DictionaryBean;

import java.util.List;

/**
 * 字典项单选适配器，选中项高亮显示
 */
public class PublicAndPrivateTenantSelectAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Starts at -1, which leaves every row in the unselected style until a position is set.
     */
    private int selectedPosition = -1;
    private String type;

    public PublicAndPrivateTenantSelectAdapter(Context context, String type, @LayoutRes int layoutResId, @Nullable List<DictionaryBean> data) {
        super(layoutResId, data);
        this.mContext = context;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean ziDian) {
        helper.setText(R.id.tv_tbi_text, ziDian.getKey());

        // Compared on every bind, so after a rebind a row that was selected before returns to
        // black on grey.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tv_tbi_text, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_tbi_text, R.drawable.green_rounded_bg);
        } else {
            helper.setTextColor(R.id.tv_tbi_text, mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.tv_tbi_text, R.drawable.gray_circular_bead_bg);
        }
    }
}
