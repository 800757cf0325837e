/*
 * Binds each ResourceOwnerBean to an owner row: follow status badge, name, phone with a call
 * action, location, rent, decoration, layout note, follow-up count, follower name, and the latest
 * follow-up time, content and type. houseRenterType "3" switches the row to a different
 * arrangement. For that type, tv_ias_seeTime holds the submit time and tv_ias_address the
 * location, while decoration and follow-up count are hidden. For any other type, tv_ias_seeTime
 * holds the location and tv_ias_address the rent. Label text is looked up through gs, which
 * depends on the Activity given at construction.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ResourceOwnerBean;
import com.ralnedor.pms.utils.ResourceOwnerTenantStatusUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.List;

/**
 * 资源业主 adapter
 */
public class ResourceOwnerAdapter extends BaseQuickAdapter<ResourceOwnerBean, BaseViewHolder> {

    private android.app.Activity mContext;

    public ResourceOwnerAdapter(Activity context, @LayoutRes int layoutResId, @Nullable List<ResourceOwnerBean> data) {
        super(layoutResId, data);
        this.mContext =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceOwnerBean owner) {

        //多价
        helper.setVisible(R.id.tv_ias_priceState,false);

        //状态
        helper.setText(R.id.tv_ias_state, ResourceOwnerTenantStatusUtil.chooseOwnerState(owner.getFollowStatus()));
        // Status label and background both derive from followStatus through
        // ResourceOwnerTenantStatusUtil.
        helper.setBackgroundRes(R.id.rl_ias_state,ResourceOwnerTenantStatusUtil.chooseOwnerStateBackground(owner.getFollowStatus()));

        //姓名
        if (StringUtil.isNotEmpty(owner.getOwnerName())){
            helper.setText(R.id.tv_ias_name, owner.getOwnerName());
        }else {
            helper.setText(R.id.tv_ias_name,"");
        }

        //电话
        if (StringUtil.isNotEmpty(owner.getOwnerPhone())){
            helper.setText(R.id.tv_ias_phone, owner.getOwnerPhone());
        }else {
            helper.setText(R.id.tv_ias_phone,"");
        }

        //拨打电话
        Utils.callPhone(helper.getView(R.id.iv_ias_callPhone),owner.getOwnerPhone(),gs(R.string.no_customer_phone_number),mContext);

        // For type "3", the submit time takes tv_ias_seeTime. Other types leave this view for the
        // address written further down.
        if ("3".equals(owner.getHouseRenterType())){
            //提交时间(看房时间)
            if (StringUtil.isNotEmpty(owner.getCt())) {
                helper.setText(R.id.tv_ias_seeTime, gs(R.string.submit_time_) + owner.getCt());
            } else {
                helper.setText(R.id.tv_ias_seeTime, gs(R.string.submit_time_) + gs(R.string.is_no) );
            }
        }

        //地址(小区名称)
        String address ="";
        // Region, business-area and estate names are joined with "-" and empty parts are skipped.
        // Region "A", no business area and estate "C" give "A-C".
        if (owner.getQuId() !=null && StringUtil.isNotEmpty(owner.getQuId().getName())) {
            address = owner.getQuId().getName();
        }
        if (owner.getShangquanId() !=null && StringUtil.isNotEmpty(owner.getShangquanId().getName())) {
            if (StringUtil.isNotEmpty(address)) {
                address = address +"-"+ owner.getShangquanId().getName();
            } else {
                address = owner.getShangquanId().getName();
            }
        }
        if (StringUtil.isNotEmpty(owner.getXiaoquName())) {
            if (StringUtil.isNotEmpty(address)) {
                address = address +"-"+ owner.getXiaoquName();
            } else {
                address = owner.getXiaoquName();
            }
        }
        // When the !isNotEmpty check on the built address passes, the address is replaced by the
        // R.string.is_no text.
        if (!StringUtil.isNotEmpty(address)){
            address=gs(R.string.is_no);
        }
        // Placement depends on the type. Type "3" shows the address in tv_ias_address, and other
        // types show it in tv_ias_seeTime.
        if ("3".equals(owner.getHouseRenterType())) {
            helper.setText(R.id.tv_ias_address, gs(R.string.address_)  + address);
        }else {
            helper.setText(R.id.tv_ias_seeTime, gs(R.string.address_)  + address);
        }

        if (!"3".equals(owner.getHouseRenterType())){
            //租金
            if (StringUtil.isNotEmpty(owner.getHouseZuMoney())) {
                // For types other than "3", tv_ias_address carries the rent. A money value "3000"
                // becomes rent_cost_ + "3000" + monthly_price.
                helper.setText(R.id.tv_ias_address, gs(R.string.rent_cost_)  + owner.getHouseZuMoney() + gs(R.string.monthly_price));
            } else {
                helper.setText(R.id.tv_ias_address, gs(R.string.rent_cost_)  + gs(R.string.is_no));
            }
        }

        // For type "3" the decoration label is hidden. The other branch sets text and makes it
        // visible.
        if ("3".equals(owner.getHouseRenterType())) {
            //其他标识-跟进进度
            helper.setVisible(R.id.tv_ias_cdState, false);
        }else {
            helper.setVisible(R.id.tv_ias_cdState, true);
            // The decoration key is shown after the decoration label, and "is_no" replaces it when
            // the degree object or its key is missing.
            if ((owner.getHouseDecorationDegree() != null) && StringUtil.isNotEmpty(owner.getHouseDecorationDegree().getKey())) {
                helper.setText(R.id.tv_ias_cdState, gs(R.string.decoration_) + owner.getHouseDecorationDegree().getKey());
            } else {
                helper.setText(R.id.tv_ias_cdState, gs(R.string.decoration_)  + gs(R.string.is_no));
            }
        }

        //房号/户型
        if (StringUtil.isNotEmpty(owner.getHuXing())) {
            // The unit layout (huXing) is shown under the remarks label. Only this branch sets
            // visibility; the empty branch sets the placeholder text.
            helper.setText(R.id.tv_ias_reamk, gs(R.string.remarks_) + owner.getHuXing());
            helper.setVisible(R.id.tv_ias_reamk, true);
        }else {
            helper.setText(R.id.tv_ias_reamk, gs(R.string.remarks_) + gs(R.string.is_no));
        }

        // Follow-up count is hidden for type "3". The other branch sets text and makes it
        // visible.
        if ("3".equals(owner.getHouseRenterType())){
            helper.setVisible(R.id.tv_ias_second,false);
        }else {
            helper.setVisible(R.id.tv_ias_second,true);
            //跟进次数
            if (StringUtil.isNotEmpty(owner.getFloowCount())) {
                // Non-type-"3" rows show the count as "已跟进N次", with 0 when none is given.
                helper.setText(R.id.tv_ias_second, "已跟进"+owner.getFloowCount()+"次");
            }else {
                helper.setText(R.id.tv_ias_second, "已跟进"+"0次");
            }
        }

        //跟进人副表名字
        if (owner.getFollowMan() != null && StringUtil.isNotEmpty(owner.getFollowMan().getNickName())){
            helper.setText(R.id.tv_ias_followName, owner.getFollowMan().getNickName());
        }else {
            helper.setText(R.id.tv_ias_followName,"");
        }

        //最新跟进的时间
        if (StringUtil.isNotEmpty(owner.getFollowTime())){
            // Every "-" in the follow time is replaced with ".", so "a-b-c" is shown as "a.b.c".
            helper.setText(R.id.tv_ias_followTime,owner.getFollowTime().replace("-","."));
        }else {
            helper.setText(R.id.tv_ias_followTime,"");
        }

        //最新跟进的内容
        if (StringUtil.isNotEmpty(owner.getFolloContent())){
            helper.setText(R.id.tv_ias_followContent, owner.getFolloContent());
        }else {
            helper.setText(R.id.tv_ias_followContent,"");
        }

        //跟进状态
        if (StringUtil.isNotEmpty(owner.getFollowTypeName())){
            helper.setVisible(R.id.tv_ias_followState,true);
            helper.setText(R.id.tv_ias_followState, owner.getFollowTypeName());
        }else {
            helper.setVisible(R.id.tv_ias_followState,false);
        }
    }

    /**
     * Resolves a string resource through the Activity given at construction, so every call needs
     * that Activity to be non-null.
     */
    private String gs(int i) {
        return mContext.getString(i);
    }
}
