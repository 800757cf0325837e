/*
 * Shows a list of Report items and lets the user like or unlike each row; each Report holds a
 * pipe-delimited message, a timestamp and a like count. convert splits the message into display
 * fields, formats the time and wires the like views. makeGood and cancelGood change the row and
 * the Report at once, then post to the server and replace the count with the server's result. The
 * logo given to setLogo is shared by every row.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Report;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.RoundImageView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.List;

public class BattlefieldReportListAdapter extends BaseQuickAdapter<Report, BaseViewHolder> {
	
	/**
	 * convert loads this logo into each row only when it is non-empty and passes StringUtil.isUrl.
	 */
	private String logo;
	private int position;
	
	public BattlefieldReportListAdapter(@LayoutRes int layoutResId, @Nullable List<Report> data) {
		super(layoutResId, data);
	}
	
	public void setLogo(String logo) {
		this.logo = logo;
	}
	
	@Override
	protected int getDefItemViewType(int position) {
		this.position=position;
		return super.getDefItemViewType(position);
	}
	
	@Override
	protected void convert(final BaseViewHolder helper, final Report report) {
		// split takes a regex, so the pipe is escaped. The fields are 0 address, 1 money, 2
		// salesman, 3 sdTime, 4 state and 5 area. Trailing empty fields are dropped, so "Main
		// St||" yields length 1, and both money and salesman fall back to their defaults.
		String[] msgs = report.getMsg().split("\\|");
		if (msgs.length > 2) {
			if (StringUtil.isNotEmpty(msgs[2])) {
				helper.setText(R.id.tv_ibr_salesman, msgs[2]);
			}else{
				helper.setText(R.id.tv_ibr_salesman, "暂无");
			}
		}else{
			helper.setText(R.id.tv_ibr_salesman, "暂无");
		}
		if (msgs.length > 0) {
			if (StringUtil.isNotEmpty(msgs[0])) {
				helper.setText(R.id.tv_ibr_address, msgs[0]);
			}else{
				helper.setText(R.id.tv_ibr_address, "暂无");
			}
		}else{
			helper.setText(R.id.tv_ibr_address, "暂无");
		}
		if (msgs.length > 1) {
			if (StringUtil.isNotEmpty(msgs[1])) {
				helper.setText(R.id.tv_ibr_money, msgs[1]);
			}else{
				helper.setText(R.id.tv_ibr_money, "0.00");
			}
		}else{
			helper.setText(R.id.tv_ibr_money, "0.00");
		}
		// When ct parses with the YYYY_MM_DD_HH_MM_SS style and falls on today, only the time from
		// DateUtils.getTime is shown. Otherwise, or if parsing throws, the raw ct string is shown.
		if (StringUtil.isNotEmpty(report.getCt())) {
			try {
				if (DateUtils.IsToday(DateUtils.getString(report.getCt(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS))) {//如果是当天日期，就拿出时间
					helper.setText(R.id.tv_ibr_time, DateUtils.getTime(report.getCt()));
				}else {
					helper.setText(R.id.tv_ibr_time, report.getCt());
				}
			} catch (Exception e) {
				helper.setText(R.id.tv_ibr_time, report.getCt());
			}
		}else{
			helper.setText(R.id.tv_ibr_time, "0000-00-00 00:00:00");
		}
		if (StringUtil.isNotEmpty(logo)&&StringUtil.isUrl(logo)) {
			ImageLoaderUtil.setImageView(logo, (RoundImageView) helper.getView(R.id.iv_ibr_logo));
		}
		
		// Fields 3 to 5 have no fallback, so a missing or empty field leaves whatever text the
		// recycled view already held.
		if (msgs.length > 3){
			if (StringUtil.isNotEmpty(msgs[3])){
				helper.setText(R.id.tv_ibr_sdTime, msgs[3]);
			}
		}
		
		if (msgs.length > 4){
			if (StringUtil.isNotEmpty(msgs[4])){
				helper.setText(R.id.tv_ibr_state, msgs[4]);
			}
		}
		if (msgs.length > 5){
			if (StringUtil.isNotEmpty(msgs[5])){
				helper.setText(R.id.tv_ibr_area, msgs[5]);
			}
		}
		if (StringUtil.isNotEmpty(report.getGoodCount())){
			helper.setText(R.id.tv_ibr_give_like, report.getGoodCount());
		}
		((ImageView)helper.getView(R.id.iv_ibr_give_like)).setImageResource(R.drawable.give_like);
		// The tag ties the count view to this Report, so a late server reply can tell whether the
		// view still shows it.
		helper.getView(R.id.tv_ibr_give_like).setTag(report);
		if (StringUtil.isNotEmpty(report.getIsGood())){
			if (!"0".equals(report.getIsGood())){
				((ImageView)helper.getView(R.id.iv_ibr_give_like)).setImageResource(R.drawable.give_like_green);
			}
		}
		
		// The text and the icon share one toggle. isGood "0" likes, and anything else, including
		// empty, unlikes.
		helper.getView(R.id.tv_ibr_give_like).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtil.isNotEmpty(report.getIsGood())){
					if ("0".equals(report.getIsGood())){
						makeGood(helper,report);
					}else {
						cancelGood(helper,report);
					}
				}else {
					cancelGood(helper,report);
				}
			}
		});
		
		helper.getView(R.id.iv_ibr_give_like).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtil.isNotEmpty(report.getIsGood())){
					if ("0".equals(report.getIsGood())){
						makeGood(helper,report);
					}else {
						cancelGood(helper,report);
					}
				}else {
					cancelGood(helper,report);
				}
			}
		});
	}
	
	/**
	 * 点赞
	 *
	 * @param helper
	 * @param report
	 */
	private void makeGood(final BaseViewHolder helper, final Report report) {
		((ImageView)helper.getView(R.id.iv_ibr_give_like)).setImageResource(R.drawable.give_like_green);
		// The count is updated before the request is sent, so a count of "5" shows "6" right away.
		// A non-numeric count skips this step, but the row is still marked liked and the request
		// is still posted.
		try {
			int count = Integer.parseInt(report.getGoodCount());
			helper.setText(R.id.tv_ibr_give_like,(count + 1) + "");
			report.setGoodCount((count + 1) + "");
		} catch (Exception e) {
		}
		report.setIsGood("1");
		
		JSONObject paramsJSON = new JSONObject();
		try {
			paramsJSON.put("warMsgId", report.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, NetUrl.WAR_MSG_MAKE_GOOD, paramsJSON, false, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String response) {
				// When Utils.getResultCode accepts the reply, its "result" replaces the local
				// count. The view is written only if its tag is still this Report; otherwise the
				// reused row now belongs to another item.
				if (Utils.getResultCode(mContext, response)) {
					JSONObject json = JSON.parseObject(response);
					report.setGoodCount(json.getString("result"));
					if (helper.getView(R.id.tv_ibr_give_like).getTag() == report) {
						helper.setText(R.id.tv_ibr_give_like, json.getString("result"));
					}
				}
			}
			
			// The empty failure handler leaves the icon, count and isGood as they were set before
			// the request.
			@Override
			public void onFailure() {
				
			}
		});
	}
	
	/**
	 * 取消赞
	 *
	 * @param helper
	 * @param report
	 */
	private void cancelGood(final BaseViewHolder helper, final Report report) {
		((ImageView)helper.getView(R.id.iv_ibr_give_like)).setImageResource(R.drawable.give_like);
		// This works like makeGood in reverse: "5" becomes "4" at once. isGood is set to "0" even
		// when the count cannot be parsed.
		try {
			int count = Integer.parseInt(report.getGoodCount());
			helper.setText(R.id.tv_ibr_give_like,(count - 1) + "");
			report.setGoodCount((count - 1) + "");
		} catch (Exception e) {
		}
		report.setIsGood("0");
		
		JSONObject paramsJSON = new JSONObject();
		try {
			paramsJSON.put("warMsgId", report.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AbHttpManager.getInstance().post(mContext, NetUrl.WAR_MSG_CANCEL_GOOD, paramsJSON, false, new AbHttpResponseListenerInterface() {
			@Override
			public void onSuccess(String response) {
				if (Utils.getResultCode(mContext, response)) {
					JSONObject json = JSON.parseObject(response);
					report.setGoodCount(json.getString("result"));
					if (helper.getView(R.id.tv_ibr_give_like).getTag() == report) {
						helper.setText(R.id.tv_ibr_give_like, json.getString("result"));
					}
				}
			}
			
			@Override
			public void onFailure() {
				
			}
		});
	}
}
