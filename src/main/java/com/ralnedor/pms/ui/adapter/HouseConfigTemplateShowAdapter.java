/*
 * Binds configuration rows from AddHousePeizhiBean items, which carry display names as plain
 * strings rather than nested objects. The five labels are filled the same way as in the edit-add
 * list, with 暂无 as the fallback. Delete calls the listener at once with the row's current adapter
 * position, with no confirmation step. Tapping a row marks the bound bean as modified and opens
 * HouseConfigEditSingleActivity with the bean in its extras.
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
import com.ralnedor.pms.bean.AddHousePeizhiBean;
import com.ralnedor.pms.interfaces.HouseConfingDeleteListener;
import com.ralnedor.pms.ui.activity.HouseConfigEditSingleActivity;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class HouseConfigTemplateShowAdapter extends BaseQuickAdapter<AddHousePeizhiBean, BaseViewHolder> {

    /**
     * Receives the position to delete; when null, the delete button has no effect.
     */
    private HouseConfingDeleteListener houseConfingDeleteListener;
    private Context mContext;

    public HouseConfigTemplateShowAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<AddHousePeizhiBean> data,
                                          HouseConfingDeleteListener houseConfingDeleteListener) {
        super(layoutResId, data);
        mContext = context;
        this.houseConfingDeleteListener = houseConfingDeleteListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddHousePeizhiBean addHousePeizhiBean) {

        // Each label shows its value only when StringUtil.isNotEmpty returns true, and "暂无"
        // otherwise. So every label is written on each bind and nothing stale survives recycling.
        if (StringUtil.isNotEmpty(addHousePeizhiBean.getPeiZhiKey())) {
            ((TextView) helper.getView(R.id.tv_ihc_cofingname)).setText(addHousePeizhiBean.getPeiZhiKey());
        } else {
            ((TextView) helper.getView(R.id.tv_ihc_cofingname)).setText("暂无");
        }
        if (StringUtil.isNotEmpty(addHousePeizhiBean.getFangJianName())) {
            ((TextView) helper.getView(R.id.tv_ihc_housename)).setText(addHousePeizhiBean.getFangJianName());
        } else {
            ((TextView) helper.getView(R.id.tv_ihc_housename)).setText("暂无");
        }
        if (StringUtil.isNotEmpty(addHousePeizhiBean.getZhongLeiName())) {
            ((TextView) helper.getView(R.id.tv_ihc_cofingtype)).setText("类型:" + addHousePeizhiBean.getZhongLeiName());
        } else {
            ((TextView) helper.getView(R.id.tv_ihc_cofingtype)).setText("类型: 暂无");
        }

        if (StringUtil.isNotEmpty(addHousePeizhiBean.getBrandName())) {
            ((TextView) helper.getView(R.id.tv_ihc_cofingbrand)).setText("品牌:" + addHousePeizhiBean.getBrandName());
        } else {
            ((TextView) helper.getView(R.id.tv_ihc_cofingbrand)).setText("品牌: 暂无");
        }

        // Ownership here is a ready-made name from getGuishuName, so no code-to-text mapping takes
        // place as it does in the edit-add list.
        if (StringUtil.isNotEmpty(addHousePeizhiBean.getGuishuName())) {
            ((TextView) helper.getView(R.id.tv_ihc_cofingmaster)).setText("归属:" + addHousePeizhiBean.getGuishuName());
        }else{
            ((TextView) helper.getView(R.id.tv_ihc_cofingmaster)).setText("归属: 暂无");
        }

        helper.getView(R.id.butn_ihc_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != houseConfingDeleteListener) {
                    // getAdapterPosition is evaluated at click time, so the position matches the
                    // row's place in the list after any earlier removals.
                    houseConfingDeleteListener.delete(helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.ll_ihc_configlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent in = new Intent();
                // setModify(true) is called on the bean bound to this row before it goes into the
                // bundle, so the flag stays set on that object after the editor is started.
                addHousePeizhiBean.setModify(true);
                // Stored under "AddHousePeizhiBean", a different key from the "RoomPeizhi" used by
                // the edit-add list.
                bundle.putSerializable("AddHousePeizhiBean", addHousePeizhiBean);
                in.putExtras(bundle);
                in.setClass(mContext, HouseConfigEditSingleActivity.class);
                mContext.startActivity(in);
            }
        });
    }
}
