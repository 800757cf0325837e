/*
 * Shows a grid of square photo tiles backed by two lists kept index for index: the adapter data of
 * PicUrl and the caller's list of PhotoModel. An item whose big value is "add_photo" is drawn as
 * the add button; any other item is drawn as a thumbnail from the PhotoModel at the same adapter
 * position, with an optional room label, a delete icon and a tap-to-preview. Delete asks for
 * confirmation, posts the id to the server, and on a passing result removes the same index from
 * both lists and reports the new count. setOnPhotoCountListener must be called before photo tiles
 * are bound.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.PhotoGridView;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.ShowPhoto;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片适配器
 */
public class PhotoGridAdapter extends BaseQuickAdapter<PicUrl, BaseViewHolder> {

    private Context mContext;
    /**
     * Must stay aligned with getData: a thumbnail at position i loads pictures.get(i), and a
     * delete removes index i from both lists.
     */
    private List<PhotoModel> pictures = new ArrayList<>();
    private OnPhotoCountListener onPhotoCountListener;
    private View.OnClickListener listener;
    private PhotoGridView photoGridView;

    public PhotoGridAdapter(Context context, PhotoGridView photoGridView, List<PhotoModel> pictures, @LayoutRes int layoutResId, @Nullable List<PicUrl> data) {
        super(layoutResId, data);
        this.mContext = context;
        // The caller's list is held by reference, so removals made after a delete also change the
        // list the caller owns.
        this.pictures = pictures;
        this.photoGridView = photoGridView;
    }

    public void setAddListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PicUrl picUrl) {
        if ("add_photo".equals(picUrl.getBig())) {
            // Four tiles share the width left after 60dp is taken off; if dip2px returns 180 for
            // 60 on a 1080-wide screen, each tile is (1080 - 180) / 4 = 225 on each side.
            int width = (Constants.SCREEN_WIDTH - Utils.dip2px(mContext, 60)) / 4;
            ViewGroup.LayoutParams fanmian = helper.getView(R.id.iv_ihp_addphoto).getLayoutParams();
            fanmian.height = width;
            fanmian.width = width;
            helper.getView(R.id.iv_ihp_addphoto).setLayoutParams(fanmian);
            helper.setVisible(R.id.iv_ihp_addphoto, true);
            helper.setVisible(R.id.rl_ihp_parent, false);
            // The add button gets a handler only if setAddListener ran before this tile was bound.
            if (listener != null) {
                helper.setOnClickListener(R.id.iv_ihp_addphoto, listener);
            }
        } else {
            int width = (Constants.SCREEN_WIDTH - Utils.dip2px(mContext, 60)) / 4;
            ViewGroup.LayoutParams fanmian = helper.getView(R.id.rl_ihp_parent).getLayoutParams();
            fanmian.height = width;
            fanmian.width = width;
            helper.getView(R.id.rl_ihp_parent).setLayoutParams(fanmian);
            ImageView iv_ihp_image = helper.getView(R.id.iv_ihp_image);
            helper.setVisible(R.id.iv_ihp_addphoto, false);
            helper.setVisible(R.id.rl_ihp_parent, true);
            // The label is hidden first and shown only for the sub-types "110" to "117"; empty or
            // other sub-types leave the tile without a label.
            helper.setVisible(R.id.tv_ihp_name, false);

            if (StringUtil.isNotEmpty(picUrl.getSubType())) {
                switch (picUrl.getSubType()) {
                    case "110":
                        helper.setText(R.id.tv_ihp_name, "环境");
                        helper.setVisible(R.id.tv_ihp_name, true);
                        break;
                    case "111":
                        helper.setText(R.id.tv_ihp_name, "楼道");
                        helper.setVisible(R.id.tv_ihp_name, true);
                        break;
                    case "112":
                        helper.setText(R.id.tv_ihp_name, "客厅");
                        helper.setVisible(R.id.tv_ihp_name, true);
                        break;
                    case "113":
                        helper.setText(R.id.tv_ihp_name, "卧室");
                        helper.setVisible(R.id.tv_ihp_name, true);
                        break;
                    case "114":
                        helper.setText(R.id.tv_ihp_name, "厨房");
                        helper.setVisible(R.id.tv_ihp_name, true);
                        break;
                    case "115":
                        helper.setText(R.id.tv_ihp_name, "卫生间");
                        helper.setVisible(R.id.tv_ihp_name, true);
                        break;
                    case "116":
                        helper.setText(R.id.tv_ihp_name, "户型图");
                        helper.setVisible(R.id.tv_ihp_name, true);
                        break;
                    case "117":
                        helper.setText(R.id.tv_ihp_name, "其他");
                        helper.setVisible(R.id.tv_ihp_name, true);
                        break;
                }
            }
            // Indexes pictures with the adapter position, which assumes the PicUrl at that
            // position has its PhotoModel at the same index.
            ImageLoaderUtil.setSmallImageView(pictures.get(helper.getAdapterPosition()), iv_ihp_image);
            // setOnPhotoCountListener must be called before photo tiles bind, since this call is
            // made without a null check. It passes the current picture count on every bind.
            onPhotoCountListener.onPhotoCount(pictures.size());
            // Only the positive button of the dialog starts a delete; the negative button does
            // nothing beyond closing it.
            helper.setOnClickListener(R.id.iv_ihp_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog alertDialog = new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setMessage("要删除这张照片吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The position is read when the user confirms, not at bind
                                    // time, so it reflects any removals made while the dialog was
                                    // open.
                                    deletePhotoForId(helper.getAdapterPosition(), picUrl.getId());
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                }
                            }).create();
                    alertDialog.show();
                }
            });
            iv_ihp_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview gets the whole picture list and opens at this tile's position.
                    new ShowPhoto(mContext, helper.getAdapterPosition(), pictures);
                }
            });
        }
    }


    public void setOnPhotoCountListener(OnPhotoCountListener onPhotoCountListener) {
        this.onPhotoCountListener = onPhotoCountListener;
    }


    /**
     * Receives the picture count after each photo tile binds and after each successful delete.
     */
    public interface OnPhotoCountListener {
        void onPhotoCount(int count);
    }

    /**
     * Sends a delete request for the photo id. Both lists are trimmed at the current position of
     * that id only when the result code passes; a failure changes nothing.
     */
    private void deletePhotoForId(final int position, String id) {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", id);
        AbHttpManager.getInstance().post(mContext, NetUrl.DELETE_PHOTO, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                if (Utils.getResultCode(mContext, response)) {
                    // The index is looked up again by id once the response arrives, so rows
                    // removed while the request was in flight do not shift which photo is dropped.
                    int index = indexOfId(id);
                    if (index < 0) {
                        return;
                    }
                    pictures.remove(index);
                    getData().remove(index);
                    onPhotoCountListener.onPhotoCount(pictures.size());
                    // A full rebind also re-runs onPhotoCount once for every photo tile still
                    // shown.
                    notifyDataSetChanged();
                    Utils.showToast(mContext, "删除成功");
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Scans the adapter data in order and returns the first item whose id matches, treating two
     * nulls as equal; with duplicate ids only the first is found, and -1 means no match.
     */
    private int indexOfId(String id) {
        List<PicUrl> data = getData();
        for (int i = 0; i < data.size(); i++) {
            String itemId = data.get(i).getId();
            if (id == null ? itemId == null : id.equals(itemId)) {
                return i;
            }
        }
        return -1;
    }

}
