/*
 * Binds editable room configuration rows from RoomPeizhi items: name, room, type, brand and
 * ownership labels, a delete button and a tap target that opens the single-item editor. Each label
 * is written on every bind, falling back to 暂无 when a nested object is null or its text is empty.
 * Delete asks for confirmation through PromptDialog before calling the listener with the row's
 * position. A tap on the row starts HouseConfigEditSingleActivity with the item in its extras.
 * Both click listeners are set again on each bind, so they refer to the item currently shown in
 * that row.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.RoomPeizhi;
import com.ralnedor.pms.interfaces.HouseConfingDeleteListener;
import com.ralnedor.pms.interfaces.OnClickListenerInterface;
import com.ralnedor.pms.ui.activity.HouseConfigEditSingleActivity;
import com.ralnedor.pms.ui.widget.PromptDialog;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class HouseConfigEditAddAdapter extends BaseQuickAdapter<RoomPeizhi, BaseViewHolder> {

    /**
     * Receives the adapter position of a row the user confirms for deletion; when null, the delete
     * button does nothing and no dialog appears.
     */
    private HouseConfingDeleteListener houseConfingDeleteListener;
    /**
     * Serves both as the dialog's host and as the context that starts the editor activity.
     */
    private Context mContext;

    public HouseConfigEditAddAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RoomPeizhi> data,
                                     HouseConfingDeleteListener houseConfingDeleteListener) {
        super(layoutResId, data);
        mContext = context;
        this.houseConfingDeleteListener = houseConfingDeleteListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RoomPeizhi roomPeizhi) {
        // When getPeiZhiId is null the label shows 暂无, so a recycled row does not keep the previous
        // item's text. The room, type and brand blocks below behave the same way.
        if (null != roomPeizhi.getPeiZhiId()) {
            if (StringUtil.isNotEmpty(roomPeizhi.getPeiZhiId().getKey())) {
                ((TextView) helper.getView(R.id.tv_ihc_cofingname)).setText(roomPeizhi.getPeiZhiId().getKey());
            } else {
                ((TextView) helper.getView(R.id.tv_ihc_cofingname)).setText("暂无");
            }
        } else {
            ((TextView) helper.getView(R.id.tv_ihc_cofingname)).setText("暂无");
        }
        if (null != roomPeizhi.getHouse()) {
            if (StringUtil.isNotEmpty(roomPeizhi.getHouse().getFangjianName())) {
                ((TextView) helper.getView(R.id.tv_ihc_housename)).setText(roomPeizhi.getHouse().getFangjianName());
            } else {
                ((TextView) helper.getView(R.id.tv_ihc_housename)).setText("暂无");
            }
        } else {
            ((TextView) helper.getView(R.id.tv_ihc_housename)).setText("暂无");
        }
        if (null != roomPeizhi.getZhongLeiId()) {
            if (StringUtil.isNotEmpty(roomPeizhi.getZhongLeiId().getKey())) {
                ((TextView) helper.getView(R.id.tv_ihc_cofingtype)).setText("类型:" + roomPeizhi.getZhongLeiId().getKey());
            } else {
                ((TextView) helper.getView(R.id.tv_ihc_cofingtype)).setText("类型: 暂无");
            }
        } else {
            ((TextView) helper.getView(R.id.tv_ihc_cofingtype)).setText("类型: 暂无");
        }
        if (null != roomPeizhi.getBrandId()) {
            if (StringUtil.isNotEmpty(roomPeizhi.getBrandId().getKey())) {
                ((TextView) helper.getView(R.id.tv_ihc_cofingbrand)).setText("品牌:" + roomPeizhi.getBrandId().getKey());
            } else {
                ((TextView) helper.getView(R.id.tv_ihc_cofingbrand)).setText("品牌: 暂无");
            }
        } else {
            ((TextView) helper.getView(R.id.tv_ihc_cofingbrand)).setText("品牌: 暂无");
        }
        // For ownership, "1" shows 业主 and "2" shows 公司. Any other non-skipped code shows
        // 暂无.
        if (StringUtil.isNotEmpty(roomPeizhi.getGuishuType())) {
            if ("1".equals(roomPeizhi.getGuishuType())) {
                ((TextView) helper.getView(R.id.tv_ihc_cofingmaster)).setText("归属: 业主");
            } else if ("2".equals(roomPeizhi.getGuishuType())) {
                ((TextView) helper.getView(R.id.tv_ihc_cofingmaster)).setText("归属: 公司");
            } else {
                ((TextView) helper.getView(R.id.tv_ihc_cofingmaster)).setText("归属: 暂无");
            }
        } else {
            ((TextView) helper.getView(R.id.tv_ihc_cofingmaster)).setText("归属: 暂无");
        }
        // A fresh listener replaces the one from the previous bind, so a recycled row never
        // deletes the item it showed before.
        helper.getView(R.id.butn_ihc_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != houseConfingDeleteListener) {
                    PromptDialog.getInstance().showDialog(mContext, true, "确定要删除当前配置吗", new OnClickListenerInterface() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the user confirms, not when the row was
                            // bound, so it reflects any rows added or removed in between.
                            houseConfingDeleteListener.delete(helper.getAdapterPosition());
                        }
                    });
                }
            }
        });
        helper.getView(R.id.ll_ihc_configlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item travels under the key "RoomPeizhi". putSerializable requires RoomPeizhi
                // to be Serializable.
                Bundle bundle = new Bundle();
                Intent in = new Intent();
                bundle.putSerializable("RoomPeizhi", roomPeizhi);
                in.putExtras(bundle);
                // setClass names the editor activity explicitly, so no intent resolution is
                // involved.
                in.setClass(mContext, HouseConfigEditSingleActivity.class);
                mContext.startActivity(in);
            }
        });
    }
}
