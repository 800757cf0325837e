/*
 * Binds the follow-up records of a reservation as rows of a vertical timeline. Connector lines and
 * the dot image depend on the row's position in the list, then the date, person, content and
 * follow-up type fill the texts.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.FollowUp;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

/**
 * Title: ReserveFollowUpRecordAdapter
 * Description:预定的跟进记录
 */
public class ReserveFollowUpRecordAdapter extends BaseQuickAdapter<FollowUp, BaseViewHolder> {
	private Context mContext;
	public ReserveFollowUpRecordAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<FollowUp> data) {
		super(layoutResId, data);
		this.mContext = mContext;
	}
	
	@Override
	protected void convert(BaseViewHolder holder, FollowUp followUp) {
		//夹线处理
		if(holder.getAdapterPosition() == 0){
			holder.setVisible(R.id.v_ifu_up_line, false);
		}else {
			holder.setVisible(R.id.v_ifu_up_line, true);
		}
		if(holder.getAdapterPosition() == getData().size() -1){
			holder.setVisible(R.id.v_ifu_down_line, false);
			holder.setImageResource(R.id.iv_ifu_cent_line,R.drawable.or_yuan_dian_blue);
		}else {
			holder.setVisible(R.id.v_ifu_down_line, true);
			holder.setImageResource(R.id.iv_ifu_cent_line,R.drawable.or_yuan_dian);
		}
		//数据处理
		if(StringUtil.isNotEmpty(followUp.getEt())){
			// Dashes become dots, so a value like "a-b-c" shows as "a.b.c".
			holder.setText(R.id.tv_ifu_followTime, followUp.getEt().replace("-", "."));
		}else {
			holder.setText(R.id.tv_ifu_followTime, "");
		}
		if(StringUtil.isNotEmpty(followUp.getFollowPerson())){
			holder.setText(R.id.tv_ifu_followName, followUp.getFollowPerson());
		}else {
			holder.setText(R.id.tv_ifu_followName, "");
		}
		if(StringUtil.isNotEmpty(followUp.getFollowContent())){
			holder.setText(R.id.tv_ifu_followContent, followUp.getFollowContent());
		}else {
			holder.setText(R.id.tv_ifu_followContent, "");
		}
		// The type label shows only when the type object exists and has a non-empty key; otherwise
		// the view is hidden rather than emptied.
		if(followUp.getFollowTypeObj() != null && StringUtil.isNotEmpty(followUp.getFollowTypeObj().getKey())){
			holder.setVisible(R.id.tv_ifu_followState, true);
			holder.setText(R.id.tv_ifu_followState, followUp.getFollowTypeObj().getKey());
		}else {
			holder.setVisible(R.id.tv_ifu_followState, false);
		}
		
	}
}
