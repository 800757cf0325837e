/*
 * Binds each vote record to a row that shows its time, the voter's name and a round avatar. The
 * time and name are written only when non-empty, so an empty value keeps whatever text the
 * recycled row last had. The avatar is loaded through ImageLoaderUtil from the record's
 * getDepartmentId value, using display options built on the first bind and reused for every row
 * after.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.LeiTaiTpLb;
import com.ralnedor.pms.ui.widget.CircleImageView;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.JsonUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class VoteDetailsAdapter extends BaseQuickAdapter<LeiTaiTpLb, BaseViewHolder> {
    private Context mContext;

    private DisplayImageOptions options;

    public VoteDetailsAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<LeiTaiTpLb> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, LeiTaiTpLb bean) {
            if (StringUtil.isNotEmpty(bean.getCt())) {
                holder.setText(R.id.shijian, bean.getCt());
            }
            if (StringUtil.isNotEmpty(bean.getVoteUserName())) {
                holder.setText(R.id.toupiao_xingming, bean.getVoteUserName());
            }
            if (options == null) {
                options = JsonUtils.getOptions();
            }
            ImageLoaderUtil.setImageView(bean.getDepartmentId(), (CircleImageView) holder.getView(R.id.lan_touxiang), options);
    }
}
