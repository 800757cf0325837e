/*
 * Renders each HouseBean as a search result row with an assembled address, an id number and a
 * status label. Missing address parts are replaced with empty strings, while the fixed unit words
 * stay in place.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseBean;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<HouseBean, BaseViewHolder> {

    public SearchAdapter(@LayoutRes int layoutResId, @Nullable List<HouseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HouseBean bean) {

        //小区名称
        String xiaoQuName ="";
        if (StringUtil.isNotEmpty(bean.getQuyuCName())){
            xiaoQuName =bean.getQuyuCName();
        }

        //楼栋
        String louDongName ="";
        if (StringUtil.isNotEmpty(bean.getLouNo())){
            louDongName =bean.getLouNo();
        }

        //单元
        String danYuan ="";
        if (StringUtil.isNotEmpty(bean.getMen())){
            danYuan =bean.getMen();
        }

        //房号
        String fnagNum ="";
        if (StringUtil.isNotEmpty(bean.getFangNo())){
            fnagNum =bean.getFangNo();
        }

        //房间名称
        String fnagJianName ="";
        if (StringUtil.isNotEmpty(bean.getFangjianName())){
            fnagJianName =bean.getFangjianName();
        }

        //地址
        if (StringUtil.isNotEmpty(bean.getFangjianName()) && bean.getFangjianName().equals("无对应房源!")){
            holder.setText(R.id.tv_ish_houseaddrs,"无对应房源!");
        }else {
            // Estate "X", building "3", entrance "2", room "301" and room name "A" give
            // "X3栋2单元301-A". With every part empty, "栋单元-" is still shown.
            holder.setText(R.id.tv_ish_houseaddrs,xiaoQuName+louDongName+"栋"+danYuan+"单元"+fnagNum+"-"+fnagJianName);
        }

        //编号
        if (StringUtil.isNotEmpty(bean.getTaizhang())) {
            // Shows the ledger number with the "编号：" prefix, or clears the view when it is
            // missing.
            holder.setText(R.id.tv_ish_housenum, "编号："+bean.getTaizhang());
        }else {
            holder.setText(R.id.tv_ish_housenum,"");
        }

        //状态
        if (bean.getZhuangTai() !=null && StringUtil.isNotEmpty(bean.getZhuangTai().getKey())){
            // The status text is the key of the status dictionary entry, and it is cleared when
            // that entry or its key is missing.
            holder.setText(R.id.tv_ish_zhuangtai,bean.getZhuangTai().getKey());
        }else {
            holder.setText(R.id.tv_ish_zhuangtai,"");
        }

    }
}
