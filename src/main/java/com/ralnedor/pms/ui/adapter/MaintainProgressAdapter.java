/*
 * Binds each progress-remark entry to one list row: a time, a name and phone chosen by the entry's
 * flag, an optional remark and a read-only strip of photos. All row content comes from the
 * ProgressRemarksBean passed to convert, and the photo strip is cleared and refilled on each bind
 * that has pictures.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ProgressRemarksBean;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class MaintainProgressAdapter extends BaseQuickAdapter<ProgressRemarksBean,BaseViewHolder > {


    private Context mContext;


    public MaintainProgressAdapter(Context context,
                                   @LayoutRes int layoutResId, @Nullable List<ProgressRemarksBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(
            BaseViewHolder holder, ProgressRemarksBean followUp) {
        // A null entry returns before any view is set, so the row keeps whatever the holder last
        // showed.
        if (null == followUp)
            return;

            // The time is shown when StringUtil.isNotEmpty returns true for it. Otherwise the row
            // shows the "暂无" placeholder. The other fields below follow the same test.
            if (StringUtil.isNotEmpty(followUp.getTime())) {
                holder.setText(R.id.tv_ipr_jdtime, followUp.getTime());
            } else {
                holder.setText(R.id.tv_ipr_jdtime, "暂无");
            }
        // Flag "1" fills name and phone from the follow-up user with the "跟进人：" prefix. Flag "2"
        // takes them from getWork() with "工人：" and needs getWork() to be non-null. Any other flag
        // leaves both views untouched. The phone text is written only when non-empty, with no
        // placeholder.
        if ("1".equals(followUp.getFlag())) {
            if (StringUtil.isNotEmpty(followUp.getUserName())) {
                holder.setText(R.id.tv_ipr_name, "跟进人：" + followUp.getUserName());
            } else {
                holder.setText(R.id.tv_ipr_name, "跟进人：暂无");
            }
            if (StringUtil.isNotEmpty(followUp.getUserPhone())) {
                holder.setText(R.id.tv_ipr_phone, followUp.getUserPhone());
            }
        }else if ("2".equals(followUp.getFlag())&&null != followUp.getWork()){
            if (StringUtil.isNotEmpty(followUp.getWork().getCustomer())) {
                holder.setText(R.id.tv_ipr_name, "工人：" + followUp.getWork().getCustomer());
            } else {
                holder.setText(R.id.tv_ipr_name, "工人：暂无");
            }
            if (StringUtil.isNotEmpty(followUp.getWork().getCustomerCalls())) {
                holder.setText(R.id.tv_ipr_phone, followUp.getWork().getCustomerCalls());
            }
        }

            // The remark is set only when non-empty; there is no fallback text.
            if (StringUtil.isNotEmpty(followUp.getMark())) {
                holder.setText(R.id.tv_ipr_remark, followUp.getMark());
            }
        // 是否可以添加图片
        ((PhotoHorizontalScrollView) holder.getView(R.id.rv_ipr_dPhotos)).setIsCanAdd(false);
        // With at least one picture, the old image views are removed before setPhotoView so photos
        // do not pile up across rebinds. A null or empty list hides the strip with GONE.
        if (followUp.getPicList() != null && followUp.getPicList().size() > 0) {
            // 清除原有图片
            ((PhotoHorizontalScrollView) holder.getView(R.id.rv_ipr_dPhotos)).removeAllImgView();
            ((PhotoHorizontalScrollView) holder.getView(R.id.rv_ipr_dPhotos)).setVisibility(View.VISIBLE);
            for (PicUrl picUrl : followUp.getPicList()
                    ) {
                // This changes the PicUrl objects in the bean's own list, so the flag stays false
                // wherever that list is used later.
                picUrl.setCanDelete(false);

            }
            ((PhotoHorizontalScrollView) holder.getView(R.id.rv_ipr_dPhotos)).setPhotoView(
                    followUp.getPicList());
        } else {
            ((PhotoHorizontalScrollView) holder.getView(R.id.rv_ipr_dPhotos)).setVisibility(View.GONE);
        }
        }


}
