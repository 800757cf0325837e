/*
 * Shows dictionary entries as selectable text buttons, drawing the entry at selectedPosition white
 * on a green background and all others black on gray. The type string is only stored and returned
 * here.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.dao.bean.Dictionary;
import com.ralnedor.pms.utils.BaseUtil;

import java.util.List;

public class TenantSelectAdapter extends BaseQuickAdapter<Dictionary, BaseViewHolder> {

    private String type;
    /**
     * -1 matches no adapter position, so at first nothing is highlighted.
     */
    private int selectedPosition = -1;

    public TenantSelectAdapter(String type,@Nullable List<Dictionary> data) {
        super(R.layout.item_button_text, data);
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

    /**
     * Only rows bound after this call reflect the new value; the caller has to refresh the old and
     * new rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Dictionary item) {
        helper.setText(R.id.tv_tbi_text,item.getKey());
        // The check uses the holder's current adapter position, not the item, so the highlight
        // follows the index.
        if(selectedPosition == helper.getAdapterPosition()){
            helper.setTextColor(R.id.tv_tbi_text, BaseUtil.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_tbi_text, R.drawable.green_rounded_bg);
        }else{
            helper.setTextColor(R.id.tv_tbi_text, BaseUtil.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.tv_tbi_text, R.drawable.gray_circular_bead_bg);

        }
    }
}
