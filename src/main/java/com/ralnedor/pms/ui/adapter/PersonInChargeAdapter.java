/*
 * Binds one list row per responsible-person record, showing a default avatar, the person's
 * nickname, phone number and department, with placeholder text when a name or phone is missing.
 * BaseQuickAdapter calls convert for each item using the item_showpersonincharge layout. The
 * stored context is used only by the call helper.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseFuZeRens;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PersonInChargeAdapter extends BaseQuickAdapter<HouseFuZeRens,BaseViewHolder> {

    private Context mContext;

    public PersonInChargeAdapter(Context mContext,@Nullable List<HouseFuZeRens> data) {
        super(R.layout.item_showpersonincharge, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseFuZeRens item) {
        // Only items that carry a person object are filled in; for any other item convert changes
        // none of the row's views.
        if(item.getFuzeren() != null){
            helper.getView(R.id.tv_principal_toRent).setVisibility(View.GONE);
            CircleImageView view = (CircleImageView) helper.getView(R.id.iv_principal_headPortrait);
            view.setImageResource(R.drawable.head_portrait);
            // A null nickname and an empty one show the same placeholder.
            if(item.getFuzeren().getNickName() == null || item.getFuzeren().getNickName().equals("")){
                helper.setText(R.id.tv_principal_name,"暂无");
            }else{
                helper.setText(R.id.tv_principal_name,item.getFuzeren().getNickName());
            }
            if(StringUtil.isNotEmpty(item.getFuzeren().getPhone())){
                helper.setText(R.id.tv_principal_phoneNum,item.getFuzeren().getPhone());
            }else{
                helper.setText(R.id.tv_principal_phoneNum,"暂无电话");
            }
            // The raw phone value, which may be empty, goes to Utils.callPhone together with the
            // call icon, a fallback message and the stored context.
            Utils.callPhone(helper.getView(R.id.iv_principal_callPhone),item.getFuzeren().getPhone(),"暂无客户电话!",mContext);

            // The department label is shown only when the name is non-null and non-empty;
            // otherwise it is set to GONE, so the row keeps no space for it.
            if(item.getBuMenName() != null && StringUtil.isNotEmpty(item.getBuMenName())){
                helper.setText(R.id.tv_principal_buMen,item.getBuMenName());
                helper.getView(R.id.tv_principal_buMen).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tv_principal_buMen).setVisibility(View.GONE);
            }
        }
    }
}
