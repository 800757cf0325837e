/*
 * Binds each expense record into a row: type name with amount, billing period, note, payer name,
 * creation time, and a label image for the record's type and indentType. Each text view is set
 * only when its source passes StringUtil.isNotEmpty.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ExpenditureBean;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class RCExpenditureListAdapter extends BaseQuickAdapter<ExpenditureBean, BaseViewHolder> {

    /**
     * Takes no Context; the drawables in convert load through mContext inherited from
     * BaseQuickAdapter.
     */
    public RCExpenditureListAdapter(int layoutResId, @Nullable List<ExpenditureBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpenditureBean itemBean) {

        // getTypeId must be non-null here. The amount follows the type key after a full-width
        // colon, so key Water with money 120 gives Water：120.
        if (StringUtil.isNotEmpty(itemBean.getTypeId().getKey())&&StringUtil.isNotEmpty(itemBean.getMoney()+"")) {
            helper.setText(R.id.tv_itt_feiyongtype,itemBean.getTypeId().getKey()+"："+itemBean.getMoney());
        }
        // Begin and end times are joined with a dash, and both must be non-empty or the period
        // line is not set.
        if (StringUtil.isNotEmpty(itemBean.getBeginTime())&&StringUtil.isNotEmpty(itemBean.getEndTime())) {
            helper.setText(R.id.tv_feiyongzhouqi,"费用周期："+itemBean.getBeginTime()+"—"+itemBean.getEndTime());
        }
        if (StringUtil.isNotEmpty(itemBean.getNote()+"")) {
            helper.setText(R.id.tv_itt_desc,"备注："+itemBean.getNote());
        }
        // getCtId must be non-null here; its nick name fills the payer view.
        if (StringUtil.isNotEmpty(itemBean.getCtId().getNickName()+"")) {
            helper.setText(R.id.tv_drawee,itemBean.getCtId().getNickName()+"");
        }
        if (StringUtil.isNotEmpty(itemBean.getCt()+"")) {
            helper.setText(R.id.tv_drawee_time,itemBean.getCt()+"");
        }
        // type: 1收 2支; indentType: 1未 2已
        if (StringUtil.isNotEmpty(itemBean.getType()+"")) {
            // Only the four pairs of type 1 or 2 with indentType 1 or 2 pick an image; any other
            // pair leaves the label image as it was.
            if (itemBean.getType()==1&&itemBean.getIndentType()==1){
                helper.setImageDrawable(R.id.iv_hif_state_label,mContext.getResources().getDrawable(R.drawable.isz_ws));
            } else if(itemBean.getType()==2&&itemBean.getIndentType()==1){
                helper.setImageDrawable(R.id.iv_hif_state_label,mContext.getResources().getDrawable(R.drawable.isz_wz));
            } else if(itemBean.getType()==1&&itemBean.getIndentType()==2){
                helper.setImageDrawable(R.id.iv_hif_state_label,mContext.getResources().getDrawable(R.drawable.isz_ys));
            } else if(itemBean.getType()==2&&itemBean.getIndentType()==2){
                helper.setImageDrawable(R.id.iv_hif_state_label,mContext.getResources().getDrawable(R.drawable.isz_yz));
            }
        }
    }
}
