/*
 * Shows a list of DoorModle items, binding each row's room type name into one TextView of the
 * given item layout.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DoorModle;

import java.util.ArrayList;
import java.util.List;

public class TemplateListAdapter extends BaseQuickAdapter<DoorModle, BaseViewHolder> {
    private List<DoorModle> mList = new ArrayList<>();
    private Context mContext;

    public TemplateListAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<DoorModle> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorModle bean) {
        // The row shows nothing but the room type name, placed in tv_aicc_templatename.
        helper.setText(R.id.tv_aicc_templatename, bean.getRoomTypeName());
    }
}
