/*
 * Binds each house entry to a row that holds a name and a photo grid, and passes the grid's
 * add-photo taps back to the hosting upload activity. The first row's title comes from the type
 * string given at construction, and every other row uses the house name. Only the last row shows
 * the bottom line and fill views. A tap first stores the row's house on the activity, then opens
 * the activity's list dialog for the first row or starts the photo selector for the others, so the
 * context must be an UploadHousingPhotoActivity.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseName;
import com.ralnedor.pms.ui.activity.UploadHousingPhotoActivity;
import com.ralnedor.pms.ui.widget.PhotoGridView;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;

import java.util.List;

public class UploadHousingPhotoAdapter extends BaseQuickAdapter<HouseName,BaseViewHolder>{
    private Activity mContext;
    private String type;
    private List<HouseName> data;

    public UploadHousingPhotoAdapter(Activity mContext, String type, @LayoutRes int layoutResId, @Nullable List<HouseName> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.type = type;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HouseName names) {
        // Compares the position with the adapter's list size, so with three items only position 2
        // shows the bottom line and fill views; every other row hides them again, which matters
        // for recycled views.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.v_iup_bottomLine, true);
            helper.setVisible(R.id.s_iup_fill, true);
        } else {
            helper.setVisible(R.id.v_iup_bottomLine, false);
            helper.setVisible(R.id.s_iup_fill, false);
        }
        data.size();
        if (helper.getAdapterPosition() == 0) {
            // Types "1" and "3" both give 整租, and "2" and "4" both give 公共区域; any other type sets
            // no text on the first row.
            switch (type) {
                case "0":
                    helper.setText(R.id.tv_iup_name, "上传图片");
                    break;
                case "1":
                    helper.setText(R.id.tv_iup_name, "整租");
                    break;
                case "2":
                    helper.setText(R.id.tv_iup_name, "公共区域");
                    break;
                case "3":
                    helper.setText(R.id.tv_iup_name, "整租");
                    break;
                case "4":
                    helper.setText(R.id.tv_iup_name, "公共区域");
                    break;
            }
        } else {
            helper.setText(R.id.tv_iup_name, names.getName());
        }

        PhotoGridView pgv_iup_photoList = (PhotoGridView) helper.getView(R.id.pgv_iup_photoList);
        pgv_iup_photoList.setAddPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UploadHousingPhotoActivity) mContext).setThisHouse(names);
                // The position is read when the tap happens, not at bind time, so it follows the
                // row if items have moved since the bind.
                if (helper.getAdapterPosition() == 0) {
                    ((UploadHousingPhotoActivity) mContext).showListDialog();
                } else {

                    ((UploadHousingPhotoActivity) mContext).setSubType("113");
                    CommonUtils.launchActivityForResult(mContext,
                            PhotoSelectorActivity.class, 0);
                }
            }
        });
        // The grid is cleared on every bind and refilled when the item has pictures, so a
        // recycled row shows none of another house's pictures.
        pgv_iup_photoList.clear();
        if(names.getPicList() != null && names.getPicList().size() > 0){
            pgv_iup_photoList.setPhotoView(names.getPicList());
        }
    }

}
