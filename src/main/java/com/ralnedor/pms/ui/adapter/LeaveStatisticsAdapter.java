/*
 * Binds each Count record to a row of the leave statistics list, putting its name in the content
 * view and its title in the count view. Both are set only when not empty. The bottom divider is
 * hidden when the adapter position equals the size of the data list. This code only ever hides the
 * divider and never sets it back to visible.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Count;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

/*****
 *  请假统计 列表
 *
 ****/

public class LeaveStatisticsAdapter extends BaseQuickAdapter<Count, BaseViewHolder> {

    private Context mContext;
    public LeaveStatisticsAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<Count> data) {
        super( layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Count item) {

        //内容
        if(StringUtil.isNotEmpty(item.getName())){

            helper.setText(R.id.tv_iwc_content,item.getName());
        }

        //次数
        if(StringUtil.isNotEmpty(item.getTitle())){

            helper.setText(R.id.tv_iwc_count,item.getTitle());
        }

        //横线
        if(helper.getAdapterPosition() == getData().size()){

            // Positions start at 0, so this matches only a position one past the last index of
            // getData().
            helper.getView(R.id.v_iwc_bottomLine).setVisibility(View.GONE);
        }
    }
}
