/*
 * Renders ZuKe records as list rows with a name, a phone number and a fixed icon. convert runs
 * once for each row the library binds. Each text falls back to a placeholder when
 * StringUtil.isNotEmpty rejects the record's value.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ZuKe;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class SelectTenantGlobalAdapter extends BaseQuickAdapter<ZuKe, BaseViewHolder> {
    private Context mContext;

    public SelectTenantGlobalAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<ZuKe> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder holder, ZuKe user) {
        // The tenant name is shown when StringUtil.isNotEmpty returns true; otherwise 【匿名】 is shown.
        if (StringUtil.isNotEmpty(user.getZukeName())) {
            holder.setText(R.id.tv_isa_name, user.getZukeName());
        }else {
            holder.setText(R.id.tv_isa_name, "【匿名】");
        }
        // The phone uses the same not-recorded placeholder as the other selection adapters.
        if (StringUtil.isNotEmpty(user.getZukePhone())) {
            holder.setText(R.id.tv_isa_phoneNum, user.getZukePhone());
        }else {
            holder.setText(R.id.tv_isa_phoneNum, "暂未录入");
        }
        // The icon does not depend on the record, so every row shows qy_item_person.
        holder.setImageResource(R.id.iv_isa_pic,R.drawable.qy_item_person);
    }
}
