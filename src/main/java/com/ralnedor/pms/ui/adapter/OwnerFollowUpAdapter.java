/*
 * Binds owner follow-up records as a vertical timeline in which every row has an upper connector,
 * a lower connector and a centre dot. The first row hides its upper connector, and the last row
 * hides its lower one and uses a blue dot. Each row shows time, follower nickname, content and
 * follow type, writing empty text for missing values and hiding the type label when the type is
 * absent. setGenJinTypeList replaces the stored dictionary list.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.OwnerFollowUpBean;
import com.ralnedor.pms.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：业主跟进adapter
 */

public class OwnerFollowUpAdapter extends BaseQuickAdapter<OwnerFollowUpBean,BaseViewHolder> {

    /**
     * Dictionary list replaced through setGenJinTypeList; it starts as an empty list so it is
     * never null before that call.
     */
    private List<DictionaryBean> gjTypelist=new ArrayList<>();

    public OwnerFollowUpAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<OwnerFollowUpBean> data) {
        super(layoutResId,data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OwnerFollowUpBean followUp) {
        // Position 0 is the top of the timeline, so it has no line above its dot.
        if(helper.getAdapterPosition()==0){ //将第一条上部分设置为false
            helper.setVisible(R.id.v_ifu_up_line,false);
        }else{
            helper.setVisible(R.id.v_ifu_up_line,true);
        }

        // The row at getItemCount()-1 closes the timeline; for example, with four rows the row at
        // position 3 loses its lower line and gets the blue dot.
        if(helper.getAdapterPosition()==getItemCount()-1){ //将最后一条下部分设置为false
            helper.setVisible(R.id.v_ifu_down_line,false);
            helper.setImageResource(R.id.iv_ifu_cent_line, R.drawable.or_yuan_dian_blue);
        }else{
            helper.setVisible(R.id.v_ifu_down_line,true);
            helper.setImageResource(R.id.iv_ifu_cent_line, R.drawable.or_yuan_dian);
        }

        if (StringUtil.isNotEmpty(followUp.getCt())) {
            // Each "-" in the time becomes ".", so "a-b-c" displays as "a.b.c".
            helper.setText(R.id.tv_ifu_followTime, followUp.getCt().replace("-","."));
        }else{
            helper.setText(R.id.tv_ifu_followTime,"");
        }
        // getCtId() is dereferenced directly, so every record must carry a creator object.
        if (StringUtil.isNotEmpty(followUp.getCtId().getNickName())) {
            helper.setText(R.id.tv_ifu_followName, followUp.getCtId().getNickName());
        }else{
            helper.setText(R.id.tv_ifu_followName,"");
        }
        if (StringUtil.isNotEmpty(followUp.getFloowContent())) {
            helper.setText(R.id.tv_ifu_followContent, followUp.getFloowContent());
        }else{
            helper.setText(R.id.tv_ifu_followContent,"");
        }

        // The type label is hidden when no type name passes the StringUtil.isNotEmpty check.
        if (StringUtil.isNotEmpty(followUp.getFollowTypeName())) {
            helper.setVisible(R.id.tv_ifu_followState,true);
            helper.setText(R.id.tv_ifu_followState,followUp.getFollowTypeName());
        }else{
            helper.setVisible(R.id.tv_ifu_followState,false);
        }
    }

    /**
     * The given list reference is stored as is, not copied.
     */
    public void setGenJinTypeList(List<DictionaryBean> list){
        gjTypelist=list;
    }
}
