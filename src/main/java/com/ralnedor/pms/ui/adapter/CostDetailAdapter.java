/*
 * Binds cost detail entries into list rows: type name with amount, billing period, description,
 * payer or payment time, and a state label image picked from type and indent type. Drawables are
 * loaded through the mContext inherited from BaseQuickAdapter.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.CostDetailBean;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class CostDetailAdapter extends BaseQuickAdapter<CostDetailBean, BaseViewHolder> {
    public CostDetailAdapter(int layoutResId, @Nullable List<CostDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostDetailBean item) {
        // The +"" concatenations turn numbers, and nulls, into strings before StringUtil.isNotEmpty.
        // A null becomes the text "null".
        if (StringUtil.isNotEmpty(item.getTypeId().getKey()) && StringUtil.isNotEmpty(item.getMoney()+"")) {
            // For example, a key K with money 120 shows "K：120".
            helper.setText(R.id.tv_itt_feiyongtype, item.getTypeId().getKey()+"："+item.getMoney());
        }
        if (StringUtil.isNotEmpty(item.getBeginTime())&&StringUtil.isNotEmpty(item.getEndTime())) {  //起止时间
            // The period is shown only when both ends are present, joined by a dash.
            helper.setText(R.id.tv_feiyongzhouqi, "费用周期："+item.getBeginTime()+"—"+item.getEndTime());
        }
        if (StringUtil.isNotEmpty(item.getDesc()+"")) {   //备注
            helper.setText(R.id.tv_itt_desc, "描述："+item.getDesc());
        }
        if(StringUtil.isNotEmpty(""+item.getPayerName())){
            helper.setText(R.id.tv_drawee, item.getPayerName()+"");
        }

        // This writes the same tv_drawee as the payer line above, so it only runs when there is
        // no payer name.
        if(StringUtil.isNotEmpty(item.getGotoTime()) && !StringUtil.isNotEmpty(item.getPayerName())){
            helper.setText(R.id.tv_drawee, item.getGotoTime()+"");
        }

        // Type and indent type each take 1 or 2, which picks one of four labels: (1,1) isz_ws,
        // (2,1) isz_wz, (1,2) isz_ys, (2,2) isz_yz. No other pair sets the image.
        if(StringUtil.isNotEmpty(""+item.getType())) {
            if (item.getType() == 1 && item.getIndentType() == 1) {
                helper.setImageDrawable(R.id.iv_hif_state_label, mContext.getResources().getDrawable(R.drawable.isz_ws));
            } else if (item.getType() == 2 && item.getIndentType() == 1) {
                helper.setImageDrawable(R.id.iv_hif_state_label, mContext.getResources().getDrawable(R.drawable.isz_wz));
            } else if (item.getType() == 1 && item.getIndentType() == 2) {
                helper.setImageDrawable(R.id.iv_hif_state_label, mContext.getResources().getDrawable(R.drawable.isz_ys));
            } else if (item.getType() == 2 && item.getIndentType() == 2) {
                helper.setImageDrawable(R.id.iv_hif_state_label, mContext.getResources().getDrawable(R.drawable.isz_yz));
            }
        }
    }
}
