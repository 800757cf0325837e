/*
 * Lists ShareToBean people with name, phone, department and role, plus a checkbox showing whether
 * the person's id is a key in the map passed in. The adapter only reads the map, which the caller
 * owns. Checkbox clicks are forwarded to ShareActivity.itemClickListener with the row's position
 * and checkbox, and any change to the selection has to be made on that side.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.bean.ShareToBean;
import com.ralnedor.pms.ui.activity.ShareActivity;

import java.util.List;
import java.util.Map;

public class ShareToAdapter extends BaseQuickAdapter<ShareToBean, BaseViewHolder> {
    /**
     * Must be a ShareActivity instance, because the click handler casts it to that class.
     */
    private Activity mContext;
    private Map<String, ClickBean> mMap;

    public ShareToAdapter(Activity context, Map<String, ClickBean> map, @LayoutRes int layoutResId, @Nullable List<ShareToBean> data) {
        super(layoutResId, data);
        this.mContext = context;
        this.mMap = map;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShareToBean item) {
        helper.setText(R.id.tvName, item.getNickName());
        helper.setText(R.id.tvPhone, item.getPhone());
        // getDptm and getRole are used without null checks, so every item needs both a department
        // and a role.
        helper.setText(R.id.tvBranch, item.getDptm().getName());
        helper.setText(R.id.tvJob, item.getRole().getName());

        // 通过map中的id 判断是否选中当前item
        if (mMap.get(item.getId()) == null) {
            helper.setChecked(R.id.cbSelect, false);
        } else {
            helper.setChecked(R.id.cbSelect, true);
        }
        // The listener is replaced on each bind. It reads getAdapterPosition at click time rather
        // than capturing a position, so it still reports the row's current place after the list
        // shifts.
        helper.setOnClickListener(R.id.cbSelect, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ShareActivity) mContext).itemClickListener(helper.getAdapterPosition(), (CheckBox) helper.getView(R.id.cbSelect));
            }
        });

    }
}
