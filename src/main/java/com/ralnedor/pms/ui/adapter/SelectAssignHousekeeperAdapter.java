/*
 * Binds each Personnel record to one BaseQuickAdapter row, filling name, phone, department and
 * avatar views from that record. The library calls convert once for each row it binds. Each text
 * field falls back to a fixed placeholder when StringUtil.isNotEmpty rejects the record's value.
 * The avatar is either loaded from a remote address or picked from two bundled drawables by
 * gender.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.ui.widget.RoundImageView;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class SelectAssignHousekeeperAdapter extends BaseQuickAdapter<Personnel,BaseViewHolder> {
    private Context mContext;
    public SelectAssignHousekeeperAdapter(Context context,@LayoutRes int layoutResId,@Nullable List<Personnel> data) {
        super(layoutResId,data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Personnel personnel) {

        // The nickname is shown when StringUtil.isNotEmpty returns true; otherwise the placeholder
        // 【匿名】 is shown.
        if (StringUtil.isNotEmpty(personnel.getNickName())) {
            helper.setText(R.id.tv_ica_name,personnel.getNickName());
        }else {
            helper.setText(R.id.tv_ica_name, "【匿名】");
        }

        if (StringUtil.isNotEmpty(personnel.getPhone())) {
            helper.setText(R.id.tv_ica_phone,personnel.getPhone());
        }else {
            helper.setText(R.id.tv_ica_phone, "暂未录入");
        }

        // The getDptm null check comes first, and && short-circuits, so getName is called only on
        // a non-null department; a missing department and an empty name both show the same
        // placeholder.
        if (personnel.getDptm() != null && StringUtil.isNotEmpty(personnel.getDptm().getName())) {
            helper.setText(R.id.tv_ica_department,personnel.getDptm().getName());
        }else {
            helper.setText(R.id.tv_ica_department, "暂未录入");
        }
        // A picture is loaded only when the string passes isNotEmpty and StringUtil.contains finds
        // http in it; for example a value like uploads/a.png fails the test and falls through to
        // the gender drawable.
        if (StringUtil.isNotEmpty(personnel.getPic()) && StringUtil.contains(personnel.getPic(),"http")) {
            RoundImageView iv = (RoundImageView)helper.getView(R.id.iv_ica_pic);
            ImageLoaderUtil.setImageView(personnel.getPic(),iv);
        }else {
            // Gender "1" selects pic_man; any other value selects the other drawable, including
            // null, since equals is called on the literal and does not throw.
            if ("1".equals(personnel.getGender())) {
                helper.setImageResource(R.id.iv_ica_pic, R.drawable.pic_man);
            }else {
                helper.setImageResource(R.id.iv_ica_pic, R.drawable.qy_item_nvperson);
            }
        }
    }
}
