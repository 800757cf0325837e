/*
 * Binds each DictionaryBean to a BaseQuickAdapter row by writing its key into the tv_text view, so
 * any layout passed in must contain that id.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DictionaryBean;

import java.util.List;

public class SelectHouseYagAdapter extends BaseQuickAdapter<DictionaryBean,BaseViewHolder> {
    private Context mContext;
    public SelectHouseYagAdapter(Context mContext, int layoutResId, @Nullable List<DictionaryBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean item) {
        // Only the key is shown; the id and other fields stay off screen.
        helper.setText(R.id.tv_text, item.getKey());
    }
}
