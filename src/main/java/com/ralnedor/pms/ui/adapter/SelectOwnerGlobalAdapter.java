/*
 * Renders YeZhu records as list rows showing a name, a phone number and a fixed icon. convert runs
 * once for each bound row. For each text field it shows either the record's value or a
 * placeholder, depending on StringUtil.isNotEmpty.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.YeZhu;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class SelectOwnerGlobalAdapter extends BaseQuickAdapter<YeZhu, BaseViewHolder> {
    private Context mContext;

    public SelectOwnerGlobalAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<YeZhu> data) {
        super(layoutResId, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, YeZhu user) {
        // The name is shown when StringUtil.isNotEmpty returns true; otherwise 【匿名】 is shown.
        if (StringUtil.isNotEmpty(user.getFangZhuName())) {
            holder.setText(R.id.tv_isa_name, user.getFangZhuName());
        }else {
            holder.setText(R.id.tv_isa_name, "【匿名】");
        }
        // The phone falls back to the same not-recorded placeholder that the other adapters here
        // use for missing phone numbers.
        if (StringUtil.isNotEmpty(user.getFangZhuPhone())) {
            holder.setText(R.id.tv_isa_phoneNum, user.getFangZhuPhone());
        }else {
            holder.setText(R.id.tv_isa_phoneNum, "暂未录入");
        }
        // Every row gets the same drawable; no picture or gender is read from the record.
        holder.setImageResource(R.id.iv_isa_pic,R.drawable.qy_item_person);
    }
}
