/*
 * Binds Personnel records to BaseQuickAdapter rows showing nickname, phone, department and a
 * gender-based icon. convert runs once for each bound row. Each text field falls back to a
 * placeholder when StringUtil.isNotEmpty rejects the value.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class SelectPersonAdapter extends BaseQuickAdapter<Personnel, BaseViewHolder> {
    private Context mContext;
    public SelectPersonAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<Personnel> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder holder, Personnel user) {
        if (StringUtil.isNotEmpty(user.getNickName())) {
            holder.setText(R.id.tv_isa_name, user.getNickName());
        }else {
            holder.setText(R.id.tv_isa_name, "【匿名】");
        }
        if (StringUtil.isNotEmpty(user.getPhone())) {
            holder.setText(R.id.tv_isa_phoneNum, user.getPhone());
        }else {
            holder.setText(R.id.tv_isa_phoneNum, "暂未录入");
        }
        // The department is checked for null before getName, so records without a department show
        // the placeholder instead of failing.
        if (user.getDptm()!= null &&  StringUtil.isNotEmpty(user.getDptm().getName())) {
            holder.setText(R.id.tv_isa_department, user.getDptm().getName());
        }else {
            holder.setText(R.id.tv_isa_department, "暂未录入");
        }
        // The default icon is set first and replaced only when gender is exactly "0"; null or any
        // other value keeps the default, for example "1" gives qy_item_person.
        holder.setImageResource(R.id.iv_isa_pic,R.drawable.qy_item_person);
        if ("0".equals(user.getGender())) {
            holder.setImageResource(R.id.iv_isa_pic,R.drawable.qy_item_nvperson);
        }
    }
}
