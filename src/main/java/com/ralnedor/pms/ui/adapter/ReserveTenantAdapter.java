/*
 * Binds each Guest in a reserved-tenant list to one row, filling in the status badge, customer
 * name and phone, follow-up person, time, content and count, importance level, acceptable price
 * and area, and a note. convert runs on every bind and may get a reused view, so most branches set
 * both the filled and the empty state of their view instead of relying on layout defaults. The
 * typeValue given at construction decides whether the memo badge can appear. The Activity is
 * handed to Utils.callPhone to wire the call icon.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Guest;
import com.ralnedor.pms.utils.ResourceOwnerTenantStatusUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.List;

/**
 * 预约租客
 */
public class ReserveTenantAdapter extends BaseQuickAdapter<Guest, BaseViewHolder> {

    private android.app.Activity mContext;

    /**
     * Compared with "2" in convert, and only then can the memo badge show. The constructor
     * overwrites the empty default with whatever it is given; a null never matches, because the
     * literal is on the left of equals.
     */
    private String typeValue ="";

    private int isShowRed;

    public ReserveTenantAdapter(Activity context,String typeValue,@LayoutRes int layoutResId, @Nullable List<Guest> data) {
        super(layoutResId, data);
        this.mContext =context;
        this.typeValue =typeValue;
    }

    public void setIsShowRed(int isShowRed){
        this.isShowRed =isShowRed;
    }

    @Override
    protected void convert(BaseViewHolder helper, Guest guest) {

        // The multi-price label is hidden on every bind, so a reused row never shows it in this
        // list.
        helper.setVisible(R.id.tv_ias_priceState,false);

        //状态
        helper.setText(R.id.tv_ias_state, ResourceOwnerTenantStatusUtil.chooseTenantState(guest.getGuNewStatus()));
        // Both the label and the background resource come from guNewStatus through
        // ResourceOwnerTenantStatusUtil, so the text and its badge background stay paired.
        helper.setBackgroundRes(R.id.rl_ias_state, ResourceOwnerTenantStatusUtil.chooseTenantStateBackground(guest.getGuNewStatus()));

        //姓名(客户姓名)
        if (guest.getGuHouseUserId()!=null && StringUtil.isNotEmpty(guest.getGuHouseUserId().getNickname())){
            helper.setText(R.id.tv_ias_name,guest.getGuHouseUserId().getNickname());
        }else {
            helper.setText(R.id.tv_ias_name,"");
        }

        //备忘
        if ("2".equals(typeValue) && "2".equals(guest.getBstatus())){
            // The badge needs both conditions: this adapter built with typeValue "2" and the
            // guest's bstatus "2". Otherwise it is hidden.
            helper.setVisible(R.id.iv_ias_status,true);
            helper.setImageResource(R.id.iv_ias_status,R.drawable.beizhipai);
        }else {
            helper.setVisible(R.id.iv_ias_status,false);
        }

        //跟进人姓名(最新跟进人姓名)
        if (StringUtil.isNotEmpty(guest.getGuNowCreateName())){
            helper.setText(R.id.tv_ias_followName,guest.getGuNowCreateName());
        }else {
            helper.setText(R.id.tv_ias_followName,"");
        }

        //跟进进度，等级（关注程度）
        if ((guest.getGuImportanceTypeId()!=null) && StringUtil.isNotEmpty(guest.getGuImportanceTypeId().getKey())){
            helper.setText(R.id.tv_ias_cdState,"程度："+guest.getGuImportanceTypeId().getKey());
        }else {
            helper.setText(R.id.tv_ias_cdState,"程度：暂无");
        }

        //跟进次数
        if (StringUtil.isNotEmpty(guest.getFollowCount())){
            helper.setText(R.id.tv_ias_second,"已跟进"+guest.getFollowCount()+"次");
        }else {
            helper.setText(R.id.tv_ias_second,"已跟进"+"0次");
        }

        //可接受价格
        String guPrice ="暂无";
        // The price is built from whichever bounds are present. Min "1000" and max "2000" give
        // "1000 - 2000", a min alone gives "1000", a max alone gives "2000", and neither leaves
        // "暂无".
        if (StringUtil.isNotEmpty(guest.getGuMinMoney())){
            guPrice =guest.getGuMinMoney();
        }
        if (StringUtil.isNotEmpty(guest.getGuMaxMoney())){
            if (StringUtil.isNotEmpty(guest.getGuMinMoney()) ){
                guPrice =guPrice +" - "+guest.getGuMaxMoney();
            }else {
                guPrice =guest.getGuMaxMoney();
            }
        }

        helper.setText(R.id.tv_ias_seeTime,"可接受价格："+guPrice);

        //可接受区域
        String acceptableArea ="可接受区域：暂无";
        // Non-empty city, town and district are joined in that order with " - ". An empty city
        // with town "A" and district "B" gives "可接受区域：A - B", and the inner else branches start
        // the text fresh when no earlier part exists.
        if (StringUtil.isNotEmpty(guest.getGuCityName()) || StringUtil.isNotEmpty(guest.getGuTownName()) || StringUtil.isNotEmpty(guest.getGuDistrictName())){
            if (StringUtil.isNotEmpty(guest.getGuCityName())){
                acceptableArea ="可接受区域："+guest.getGuCityName();
            }
            if (StringUtil.isNotEmpty(guest.getGuTownName())){
                if (StringUtil.isNotEmpty(guest.getGuCityName())){
                    acceptableArea =acceptableArea +" - "+guest.getGuTownName();
                }else {
                    acceptableArea ="可接受区域："+guest.getGuTownName();
                }
            }
            if (StringUtil.isNotEmpty(guest.getGuDistrictName())){
                if (StringUtil.isNotEmpty(guest.getGuCityName()) || StringUtil.isNotEmpty(guest.getGuTownName())){
                    acceptableArea =acceptableArea +" - "+guest.getGuDistrictName();
                }else {
                    acceptableArea ="可接受区域："+guest.getGuDistrictName();
                }
            }
        }
        helper.setText(R.id.tv_ias_address, acceptableArea);

        //备注
        if (StringUtil.isNotEmpty(guest.getGuGuestNote())){
            helper.setText(R.id.tv_ias_reamk,"备注: "+guest.getGuGuestNote());
            // Only the filled branch sets visibility; the empty branch changes the text to the
            // "暂无" placeholder.
            helper.setVisible(R.id.tv_ias_reamk,true);
        }else {
            helper.setText(R.id.tv_ias_reamk,"备注: "+"暂无");
        }

        //跟进时间
        if (StringUtil.isNotEmpty(guest.getGuFollowTime())){
            // Every "-" in the follow time is replaced with ".", so "a-b-c" is shown as "a.b.c".
            helper.setText(R.id.tv_ias_followTime,guest.getGuFollowTime().replace("-","."));
        }else {
            helper.setText(R.id.tv_ias_followTime,"");
        }

        //跟进内容
        if (StringUtil.isNotEmpty(guest.getGuFollowInfo())){
            helper.setText(R.id.tv_ias_followContent,guest.getGuFollowInfo());
        }else {
            helper.setText(R.id.tv_ias_followContent,"");
        }

        //跟进状态
        if (StringUtil.isNotEmpty(guest.getGuFollowTypeName())){
            helper.setVisible(R.id.tv_ias_followState,true);
            helper.setText(R.id.tv_ias_followState,guest.getGuFollowTypeName());
        }else {
            helper.setVisible(R.id.tv_ias_followState,false);
        }


        //电话(客户电话)
        if (guest.getGuHouseUserId()!=null && StringUtil.isNotEmpty(guest.getGuHouseUserId().getPhone())){
            helper.setText(R.id.tv_ias_phone,guest.getGuHouseUserId().getPhone());
        }else {
            helper.setText(R.id.tv_ias_phone,"");
        }

        //拨打电话
        if (guest.getGuHouseUserId()!=null){
            // Utils.callPhone gets the phone even when it is empty, along with the "暂无客户电话!" text
            // and the Activity.
            Utils.callPhone(helper.getView(R.id.iv_ias_callPhone),guest.getGuHouseUserId().getPhone(),"暂无客户电话!",mContext);
        }else {
            // With no customer object the listener is cleared, so a reused row cannot keep the
            // previous guest's call handler.
            helper.getView(R.id.iv_ias_callPhone).setOnClickListener(null);
        }

    }
}
