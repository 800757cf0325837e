/*
 * Binds MultiChoiceBean rows that show each item's name. Checked items use the checked color with
 * their image shown, and unchecked items use the plain color with the image hidden. The adapter
 * only reads the bean's checked flag and never changes it.
 */
package com.ralnedor.pms.work_sheet.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.work_sheet.bean.MultiChoiceBean;

import java.util.List;

public class MultiChoiceAdapter extends BaseQuickAdapter<MultiChoiceBean, BaseViewHolder> {


    private Context mContext;

    public MultiChoiceAdapter(Activity mContext, @LayoutRes int layoutResId, @Nullable List<MultiChoiceBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiChoiceBean item) {
        helper.setText(R.id.text, item.getName());
        // Both branches set the color and the visibility, so a reused row view never keeps the
        // previous item's look.
        if(item.isChecked()){
            helper.setTextColor(R.id.text,mContext.getResources().getColor(R.color.multi_checked_color));
            helper.setVisible(R.id.image,true);
        }else {
            helper.setTextColor(R.id.text,mContext.getResources().getColor(R.color.color_5c));
            helper.setVisible(R.id.image,false);
        }
    }
}
