/*
 * Binds each repair or cleaning work order to one list row and sends taps on the row's action
 * button to the details screen. convert fills in the customer, phone, urgency, summary,
 * appointment time, a composed address and photos. It then uses the status string to choose the
 * state label, its background, the action button caption and whether a star rating shows. Each
 * bind attaches a fresh MyClickListener holding that row's order, so a tap acts on the item
 * currently shown. The listener checks a permission code for the status before starting
 * RepairCleaningDetailsActivity with the order in the extras.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.ui.activity.RepairCleaningDetailsActivity;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class RepairRecyclerAdapter extends BaseQuickAdapter<RepairCleaningList, BaseViewHolder> {
	/**
	 * Used to load drawables, and by the inner listener to show toasts and start the details
	 * activity.
	 */
	private Context mContext;
	public RepairRecyclerAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RepairCleaningList> data) {
		super(layoutResId, data);
		mContext = context;
	}
	
	@Override
	protected void convert(BaseViewHolder helper, RepairCleaningList repairCleaningData) {
		// Built from this bind's order, so a recycled view never acts on the item it showed
		// before.
		MyClickListener listener = new MyClickListener(helper.getAdapterPosition(), repairCleaningData, helper);
		if (repairCleaningData != null) {
			// Made visible again on every bind because the cancelled and accepted branches hide
			// it, and this holder may have come from such a row.
			helper.setVisible(R.id.tv_irc_pdorgp, true);
			helper.setImageDrawable(R.id.iv_irc_head, mContext.getResources().getDrawable(R.drawable.little_wrench));
			//客户
			if (StringUtil.isNotEmpty(repairCleaningData.getCustomer())){
				helper.setText(R.id.tv_irc_name, repairCleaningData.getCustomer());
			}else {
				helper.setText(R.id.tv_irc_name, "暂无");
			}
			//客户电话
			if(StringUtil.isNotEmpty(repairCleaningData.getCustomerCalls())){
				helper.setText(R.id.tv_irc_phone, repairCleaningData.getCustomerCalls());
			}else {
				helper.setText(R.id.tv_irc_phone, "暂无");
			}
			//是否指派
			if (StringUtil.isNotEmpty(repairCleaningData.getAssignStewardBs())){
				if ("0".equals(repairCleaningData.getAssignStewardBs())){
					helper.setVisible(R.id.iv_irc_zp_status,false);
				}else if ("1".equals(repairCleaningData.getAssignStewardBs())){
					helper.setVisible(R.id.iv_irc_zp_status,true);
				}
			}else {
				helper.setVisible(R.id.iv_irc_zp_status,false);
			}
			//等级
			if (StringUtil.isNotEmpty(repairCleaningData.getDegree())){
				if (repairCleaningData.getDegree().equals("1")){
					helper.setText(R.id.tv_irc_urgency,"紧急");
					helper.setBackgroundRes(R.id.tv_irc_urgency,(R.drawable.background_round_red1));
				}else if (repairCleaningData.getDegree().equals("2")) {
					helper.setText(R.id.tv_irc_urgency,"一般");
					helper.setBackgroundRes(R.id.tv_irc_urgency,R.drawable.background_round_button_submitup);
				}
			}else {
				helper.setText(R.id.tv_irc_urgency,"一般");
				helper.setBackgroundRes(R.id.tv_irc_urgency,R.drawable.background_round_button_submitup);
			}
			//摘要内容
			if (StringUtil.isNotEmpty(repairCleaningData.getRepairServiceContent())){
				helper.setText(R.id.tv_irc_fankui,repairCleaningData.getRepairServiceContent());
			}else {
				helper.setText(R.id.tv_irc_fankui,"没有任何描述哦!");
			}
			//预约时间
			if (StringUtil.isNotEmpty(repairCleaningData.getExpectCompletionTime())){
				// The stored time is formatted by DateUtils with the full date-time style and
				// prefixed with a label.
				helper.setText(R.id.tv_irc_yytime, "预约时间 :" + DateUtils.getString(repairCleaningData.getExpectCompletionTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
			}else {
				helper.setText(R.id.tv_irc_yytime,"暂无");
			}
			// Missing parts become empty strings but the literal separators stay. For example,
			// area A, building 3, unit 2, room 101 and room name B give "A3栋2单元101-B", while only
			// area A gives "A栋单元-".
			if (repairCleaningData.getHouse()!=null){
				String xiaoQuName="";
				if(StringUtil.isNotEmpty(repairCleaningData.getHouse().getQuyuCName())){
					xiaoQuName= repairCleaningData.getHouse().getQuyuCName();
				}
				String louDongName="";
				if (StringUtil.isNotEmpty(repairCleaningData.getHouse().getLouNo())){
					louDongName =repairCleaningData.getHouse().getLouNo();
				}
				String danYuan="";
				if (StringUtil.isNotEmpty(repairCleaningData.getHouse().getMen())){
					danYuan =repairCleaningData.getHouse().getMen();
				}
				String fnagNum="";
				if (StringUtil.isNotEmpty(repairCleaningData.getHouse().getFangNo())){
					fnagNum =repairCleaningData.getHouse().getFangNo();
				}
				String fnagJianName="";
				if (StringUtil.isNotEmpty(repairCleaningData.getHouse().getFangjianName())){
					fnagJianName =repairCleaningData.getHouse().getFangjianName();
				}
				helper.setText(R.id.tv_irc_address, xiaoQuName+louDongName+"栋"+danYuan+"单元"+fnagNum+"-"+fnagJianName);
			}else {
				helper.setText(R.id.tv_irc_address,"暂无");
			}
			// Status "1" and "2" caption the button for dispatch and reassignment, "3" for
			// acceptance, and "4" and "5" hide the button. An unknown or empty status leaves the
			// label, background and button from the previous binding.
			if(StringUtil.isNotEmpty(repairCleaningData.getStatus())){
				switch (repairCleaningData.getStatus()) {
					case "1":
						helper.setText(R.id.tv_irc_logo, "待处理");
						helper.setBackgroundRes(R.id.ll_irc_state, (R.drawable.background_round_leftcorners_blue));
						helper.setText(R.id.tv_irc_pdorgp, "派单");
						helper.setVisible(R.id.rb_trc_pfxx, false);
						break;
					case "2":
						helper.setText(R.id.tv_irc_logo, "派单中");
						helper.setBackgroundRes(R.id.ll_irc_state, (R.drawable.background_round_leftcorners_orange2));
						helper.setText(R.id.tv_irc_pdorgp, "改派");
						helper.setVisible(R.id.rb_trc_pfxx, false);
						break;
					case "3":
						helper.setText(R.id.tv_irc_logo, "待验收");
						helper.setBackgroundRes(R.id.ll_irc_state, (R.drawable.background_round_leftcorners_red2));
						helper.setText(R.id.tv_irc_pdorgp, "验收");
						// Grade strings "1" to "5" show that many stars, and any other non-empty
						// grade hides the rating bar.
						if (StringUtil.isNotEmpty(repairCleaningData.getGrade())){
							switch (repairCleaningData.getGrade()) {
								case "1":
									helper.setVisible(R.id.rb_trc_pfxx, true);
									((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(1f);
									break;
								case "2":
									helper.setVisible(R.id.rb_trc_pfxx,true);
									((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(2f);
									break;
								case "3":
									helper.setVisible(R.id.rb_trc_pfxx,true);
									((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(3f);
									break;
								case "4":
									helper.setVisible(R.id.rb_trc_pfxx,true);
									((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(4f);
									break;
								case "5":
									helper.setVisible(R.id.rb_trc_pfxx,true);
									((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(5f);
									break;
								default:
									helper.setVisible(R.id.rb_trc_pfxx,false);
									break;
							}
						}else {
							// With no grade, every path below hides the rating bar, whatever the
							// comparison with the current user gives.
							if (repairCleaningData != null) {
								if (BaseApplication.getCurrentUser() != null) {
									if (StringUtil.isNotEmpty(repairCleaningData.getCustomerCalls())
											&& StringUtil.isNotEmpty(repairCleaningData.getCustomer())
											&& StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getPhone())
											&& StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName()))
									{
										if (repairCleaningData.getCustomerCalls().equals(BaseApplication.getCurrentUser().getPhone())
												&& repairCleaningData.getCustomer().equals(BaseApplication.getCurrentUser().getNickName()))
										{
											helper.setVisible(R.id.rb_trc_pfxx, false);
										}else {
											helper.setVisible(R.id.rb_trc_pfxx, false);
										}
									}else{
										helper.setVisible(R.id.rb_trc_pfxx,false);
									}
								}else {
									helper.setVisible(R.id.rb_trc_pfxx,false);
								}
							}else {
								helper.setVisible(R.id.rb_trc_pfxx,false);
							}
						}
						break;
					case "4":
						helper.setText(R.id.tv_irc_logo, "已取消");
						helper.setBackgroundRes(R.id.ll_irc_state, (R.drawable.background_round_leftcorners_gray2));
						helper.setVisible(R.id.rb_trc_pfxx, false);
						helper.setVisible(R.id.tv_irc_pdorgp, false);
						break;
					case "5":
						helper.setText(R.id.tv_irc_logo, "已验收");
						helper.setBackgroundRes(R.id.ll_irc_state, (R.drawable.background_round_leftcorners_green3));
						// Both views are hidden first, and only the ungraded branch below can show
						// the button again.
						helper.setVisible(R.id.rb_trc_pfxx, false);
						helper.setVisible(R.id.tv_irc_pdorgp, false);
						
						//状态和评价的关系
						if (StringUtil.isNotEmpty(repairCleaningData.getGrade())) {
							switch (repairCleaningData.getGrade()) {
								case "1":
									helper.setVisible(R.id.rb_trc_pfxx, true);
									((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(1f);
									break;
								case "2":
									helper.setVisible(R.id.rb_trc_pfxx,true);
									((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(2f);
									break;
								case "3":
									helper.setVisible(R.id.rb_trc_pfxx,true);
									((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(3f);
									break;
								case "4":
									helper.setVisible(R.id.rb_trc_pfxx,true);
									((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(4f);
									break;
								case "5":
									helper.setVisible(R.id.rb_trc_pfxx,true);
									((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(5f);
									break;
								default:
									helper.setVisible(R.id.rb_trc_pfxx,false);
									break;
							}
						}else {
							if (repairCleaningData != null) {
								if (BaseApplication.getCurrentUser() != null) {
									if (StringUtil.isNotEmpty(repairCleaningData.getCustomerCalls())
											&& StringUtil.isNotEmpty(repairCleaningData.getCustomer())
											&& StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getPhone())
											&& StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName()))
									{
										// The evaluate caption appears only when the order has no
										// grade and both its phone and customer name equal the
										// logged-in user's phone and nickname. Any mismatch, a
										// missing value or no current user hides the button.
										if (repairCleaningData.getCustomerCalls().equals(BaseApplication.getCurrentUser().getPhone())
												&& repairCleaningData.getCustomer().equals(BaseApplication.getCurrentUser().getNickName()))
										{
											helper.setVisible(R.id.rb_trc_pfxx, false);
											helper.setVisible(R.id.tv_irc_pdorgp,true);
											helper.setText(R.id.tv_irc_pdorgp,"评价");
										}else {
											helper.setVisible(R.id.rb_trc_pfxx, false);
											helper.setVisible(R.id.tv_irc_pdorgp,false);
										}
									}else {
										helper.setVisible(R.id.rb_trc_pfxx, false);
										helper.setVisible(R.id.tv_irc_pdorgp,false);
									}
								}else {
									helper.setVisible(R.id.rb_trc_pfxx, false);
									helper.setVisible(R.id.tv_irc_pdorgp,false);
								}
							}else {
								helper.setVisible(R.id.rb_trc_pfxx, false);
								helper.setVisible(R.id.tv_irc_pdorgp,false);
							}
						}
						
						
						break;
					default:
						break;
				}
			}
			
		}
		// Photos are set even for a null order. The strip is made read-only and cleared before
		// refilling so a recycled row does not keep earlier pictures, and it is hidden when the
		// list is null or empty.
		PhotoHorizontalScrollView dhs_irc_poto = (PhotoHorizontalScrollView) helper.getView(R.id.dhs_irc_poto);
		dhs_irc_poto.setIsCanAdd(false);
		if (repairCleaningData.getApplyPicList() != null && repairCleaningData.getApplyPicList().size() > 0) {
			dhs_irc_poto.setVisibility(View.VISIBLE);
			dhs_irc_poto.removeAllImgView();
			dhs_irc_poto.setPhotoView(repairCleaningData.getApplyPicList(), false);
		}else {
			dhs_irc_poto.setVisibility(View.GONE);
		}
		// Set on every bind so it replaces the listener left from the row's previous item.
		helper.getView(R.id.tv_irc_pdorgp).setOnClickListener(listener);
	}
	/**
	 * Remembers the order, position and holder captured at bind time, for use when the action
	 * button is tapped.
	 */
	private class MyClickListener implements View.OnClickListener{
		int mPosition;
		RepairCleaningList repairCleaningData;
		BaseViewHolder holder;
		public MyClickListener(int mPosition , RepairCleaningList repairCleaningData, BaseViewHolder helper) {
			this.mPosition = mPosition;
			this.repairCleaningData = repairCleaningData;
			this.holder = helper;
		}

		@Override
		public void onClick(View v) {
			Bundle bundle = new Bundle();
			Intent intent = new Intent();
			// Only taps on the action button are handled. Statuses "1", "2", "3" and "5" each
			// check their own permission code: a denial shows a toast and returns without
			// navigating, and a grant adds the "isBjWxBj" flag. A null manager, or an empty or
			// other status, opens the details screen without the flag.
			switch (v.getId()) {
				case R.id.tv_irc_pdorgp:
					if (StringUtil.isNotEmpty(repairCleaningData.getStatus())){
						switch (repairCleaningData.getStatus()) {
							case "1":
								if (PermissionManager.instance() != null) {
									if (PermissionManager.instance().judgeHouseTypePower("fq_zh_wx_pd")) {
										bundle.putSerializable("isBjWxBj", "1");
									} else {
										Utils.showToast(mContext, "您没有权限!");
										return;
									}
								}
								break;
							case "2":
								if (PermissionManager.instance() != null) {
									if (PermissionManager.instance().judgeHouseTypePower("fq_zh_wx_gp")) {
										bundle.putSerializable("isBjWxBj", "1");
									} else {
										Utils.showToast(mContext, "您没有权限!");
										return;
									}
								}
								break;
							case "3":
								if (PermissionManager.instance() != null) {
									if (PermissionManager.instance().judgeHouseTypePower("fq_zh_wx_ys")) {
										bundle.putSerializable("isBjWxBj", "1");
									} else {
										Utils.showToast(mContext, "您没有权限!");
										return;
									}
								}
								break;
							case "5":
								if (PermissionManager.instance() != null) {
									if (PermissionManager.instance() != null) {
										if (PermissionManager.instance().judgeHouseTypePower("fq_zh_wx_pj")) {
											bundle.putSerializable("isBjWxBj", "1");
										} else {
											Utils.showToast(mContext, "您没有权限!");
											return;
										}
									}
								}
								break;
							default:
								break;
						}
					}
					// The order travels as a Serializable extra under "repairCleaningList" for the
					// details screen to read.
					bundle.putSerializable("repairCleaningList",repairCleaningData);
					intent.putExtras(bundle);
					intent.setClass(mContext, RepairCleaningDetailsActivity.class);
					// NEW_TASK is set because the start goes through a plain Context, which need
					// not be an Activity. EXCLUDE_FROM_RECENTS keeps the started task out of the
					// recents list.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					mContext.startActivity(intent);
					break;
			}
		}
	}
}
