/*
 * Shows one house picture per PicUrl in a grid cell and reports taps. convert builds a PhotoModel
 * from the small and big URLs and loads it into the cell through ImageLoaderUtil.setBigImageView.
 * It passes that same PhotoModel to the registered RecyclerViewItemClick when the image is tapped.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.photoselector.model.PhotoModel;

import java.util.List;

public class HouseImgItemAdapter extends BaseQuickAdapter<PicUrl, BaseViewHolder> {
    public HouseImgItemAdapter(int layoutResId, @Nullable List<PicUrl> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicUrl picUrl) {
        // If neither URL passes isUrl the cell is cleared, so a recycled cell does not keep the
        // previous image and click handler.
        if (StringUtil.isUrl(picUrl.getSmall()) || StringUtil.isUrl(picUrl.getBig())) {
            // Each path is set only if that URL passes isUrl. With a valid small URL and an empty
            // big one, the model has a thumbnail path and no original path, yet the cell is still
            // loaded.
            final PhotoModel photo = new PhotoModel();
            if (StringUtil.isNotEmpty(picUrl.getSmall())) {
                if (StringUtil.isUrl(picUrl.getSmall())) {
                    photo.setThumbnailPath(picUrl.getSmall());
                }
            }
            if (StringUtil.isNotEmpty(picUrl.getBig())) {
                if (StringUtil.isUrl(picUrl.getBig())) {
                    photo.setOriginalPath(picUrl.getBig());
                }
            }

            ImageLoaderUtil.setBigImageView(photo, (ImageView) helper.getView(R.id.iv_house_img));

            helper.getView(R.id.iv_house_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnRecyclerViewItemClick.onRecyclerViewItemClick(photo);
                }
            });

        } else {
            ((ImageView) helper.getView(R.id.iv_house_img)).setImageDrawable(null);
            helper.getView(R.id.iv_house_img).setOnClickListener(null);
        }
    }

    /**
     * Must be set before any image with a valid URL is tapped, since the click handler calls it
     * directly.
     */
    private RecyclerViewItemClick mOnRecyclerViewItemClick;


    public void setOnRecyclerViewItemClick(RecyclerViewItemClick onRecyclerViewItemClick) {
        mOnRecyclerViewItemClick = onRecyclerViewItemClick;
    }

    /**
     * Package-private, so only classes in this package, such as HouseImgAdapter, can implement it.
     */
    interface RecyclerViewItemClick {
        void onRecyclerViewItemClick(PhotoModel photo);
    }
}
