/*
 * Binds groups of house photos: each HouseName row shows a title and a four-column grid of its
 * pictures, driven by a nested HouseImgItemAdapter. A tap on any picture travels from the nested
 * adapter up through mOnHouseDataitem to whoever set it. So setOnHouseDataitem has to be called
 * before the user can tap a photo.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseName;
import com.photoselector.model.PhotoModel;

import java.util.List;

public class HouseImgAdapter extends BaseQuickAdapter<HouseName, BaseViewHolder> {
    private String type;
    private List<HouseName> data;
    private Activity mContext;


    public HouseImgAdapter(Activity mContext, String type, @LayoutRes int layoutResId, @Nullable List<HouseName> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.type = type;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseName item) {


        RecyclerView mRecyclerView = helper.getView(R.id.rv_house_img);

        // A new layout manager and nested adapter are created on every bind, replacing the ones a
        // recycled row held, so the grid shows this item's getPicList.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        HouseImgItemAdapter houseImgItemAdapter = new HouseImgItemAdapter(R.layout.item_house_img_item, item.getPicList());
        houseImgItemAdapter.setOnRecyclerViewItemClick(new HouseImgItemAdapter.RecyclerViewItemClick() {
            @Override
            public void onRecyclerViewItemClick(PhotoModel photo) {
                mOnHouseDataitem.onHouseDataitem(photo);
            }
        });
        mRecyclerView.setAdapter(houseImgItemAdapter);
        // Only the first row takes its title from type: "1" and "3" give 整租, "2" and "4" give
        // 公共区域, and any other type leaves the title as it was. Every other row uses
        // item.getName(), so with type "3" row 0 reads 整租 whatever its name.
        if (helper.getAdapterPosition() == 0) {
            switch (this.type) {
                case "1":
                    helper.setText(R.id.tv_house_title, "整租");
                    break;
                case "2":
                    helper.setText(R.id.tv_house_title, "公共区域");
                    break;
                case "3":
                    helper.setText(R.id.tv_house_title, "整租");
                    break;
                case "4":
                    helper.setText(R.id.tv_house_title, "公共区域");
                    break;
            }
        } else {
            helper.setText(R.id.tv_house_title, item.getName());
        }
    }

    public OnHouseDataitem mOnHouseDataitem;

    public void setOnHouseDataitem(OnHouseDataitem onHouseDataitem) {
        mOnHouseDataitem = onHouseDataitem;
    }

    public interface OnHouseDataitem {
        void onHouseDataitem(PhotoModel picUrl);
    }
}
