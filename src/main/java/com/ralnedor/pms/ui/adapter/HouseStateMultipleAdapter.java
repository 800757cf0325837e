/*
 * Builds one row per HouseTypeData, and only statesType "1" (report view) and "3" (apartment view)
 * fill a row; any other value just hides the name label. A filled row holds a horizontal
 * RecyclerView of the row's rooms, driven by a fresh HorizontalHouseStateAdapter on every bind,
 * while the first room also supplies the row's text fields. Tapping a room with a non-empty id
 * opens HousingDetailsActivity with that id and the shared houseStatus. When isHouseType is 1, the
 * tap is first checked against a permission code chosen by statesType. houseStatus is read only at
 * tap time, so setHouseStatus affects later taps without any rebind.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.HouseTypeData;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公寓的多种房态数据,根据statesType 不同加载不同的数据源
 * 
 */
public class HouseStateMultipleAdapter extends BaseQuickAdapter<HouseTypeData,BaseViewHolder> {

    /**
     * Used for the nested layout manager and adapter, for starting the details screen and for
     * toasts.
     */
    private Context mContext;
    //传过来的数据,1为房屋报表,2为状增管理,3为寓见
    private String statesType = "";
    //houseStatus 状态
    private String houseStatus;
    //为1时打开房源详情前需校验权限
    private int isHouseType = 0;

    /**
     * Leaves isHouseType at 0, so taps open details without a permission check, and houseStatus
     * stays null until setHouseStatus is called.
     */
    public HouseStateMultipleAdapter(String statesType ,Context mContext, @LayoutRes int layoutResId, @Nullable List<HouseTypeData> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.statesType = statesType;
    }


    /**
     * Passing isHouseType 1 makes every room tap pass the statesType-specific permission check
     * first; houseStatus stays null unless set later.
     */
    public HouseStateMultipleAdapter(String statesType ,Context mContext, @LayoutRes int layoutResId, @Nullable List<HouseTypeData> data,int isHouseType) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.statesType = statesType;
        this.isHouseType = isHouseType;
    }

    /**
     * houseStatus is sent as the "status" extra with every opened room; isHouseType stays 0.
     */
    public HouseStateMultipleAdapter(String statesType ,Context mContext, @LayoutRes int layoutResId, @Nullable List<HouseTypeData> data,String houseStatus) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.statesType = statesType;
        this.houseStatus = houseStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseTypeData houseTypeData) {
        // The label is reset to hidden on every bind so a recycled holder starts from one state;
        // only mode "1" shows it again.
        helper.getView(R.id.tv_iht_name).setVisibility(View.GONE);
        if("3".equals(statesType)){
            // setPadding takes pixels, so mode "3" indents the strip by 5 px on the left.
            helper.getView(R.id.rcv_horizontal_list).setPadding(5,0,0,0);
        }
        if("1".equals(statesType)){
            //房屋报表
            setHousingBaoBiaoData(houseTypeData,helper);
            helper.getView(R.id.tv_iht_name).setVisibility(View.VISIBLE);
        }else if("3".equals(statesType)){
            //寓见
            helper.getView(R.id.tv_iht_name).setVisibility(View.GONE);
            // Header rows are subtracted so the title block goes on the first data row; with one
            // header, layout position 1 is data index 0 and shows it.
            if (helper.getLayoutPosition() - getHeaderLayoutCount() == 0) {
                helper.getView(R.id.ll_ihbb_dizititle).setVisibility(View.VISIBLE);
                helper.getView(R.id.v_hbb_topLine).setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly because a recycled holder may still show the block from the
                // first row.
                helper.getView(R.id.ll_ihbb_dizititle).setVisibility(View.GONE);
                helper.getView(R.id.v_hbb_topLine).setVisibility(View.GONE);
            }
            setHousingBaoBiaoData(houseTypeData,helper);
        }

    }


    /**
     * 根据statesType不同加载不同的布局数据
     * 房屋报表1
     * 寓见3
     * 设置左右数据
     * @param houseTypeData
     * @param helper
     */
    private void setHousingBaoBiaoData(HouseTypeData houseTypeData,BaseViewHolder helper) {
        // A null or empty room list clears the row's texts and its horizontal strip.
        if (houseTypeData != null && houseTypeData.getList() != null && houseTypeData.getList().size() > 0) {
            // Only the first room feeds the label and the address; the whole list still goes to
            // the horizontal strip.
            HouseType houseType = houseTypeData.getList().get(0);
            if(statesType.equals("1")){
                helper.getView(R.id.ll_ihbb_cala).setVisibility(View.GONE);
                helper.getView(R.id.v_ihbb_suxian).setVisibility(View.GONE);
                helper.getView(R.id.ll_ihbb_hzzzbuju).setVisibility(View.VISIBLE);
                if (StringUtil.isNotEmpty(houseType.getTaizhang())) {
                    helper.setText(R.id.tv_ihbb_bianhaoinfo,houseType.getTaizhang());
                } else {
                    helper.setText(R.id.tv_ihbb_bianhaoinfo,"");
                }
            }else if(statesType.equals("3")){
                helper.getView(R.id.ll_ihbb_cala).setVisibility(View.VISIBLE);
                helper.getView(R.id.v_ihbb_suxian).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_ihbb_hzzzbuju).setVisibility(View.GONE);
                if (StringUtil.isNotEmpty(houseTypeData.getLouCheng())) {
                    // A floor value of "5" shows as "5层"; an empty one clears the text so recycled
                    // rows keep no stale floor.
                    helper.setText(R.id.tv_hbb_taiZhang,houseTypeData.getLouCheng()+"层");
                } else {
                    helper.setText(R.id.tv_hbb_taiZhang,"");
                }
            }
            setHorizontalAdapter(helper,houseTypeData.getList());
            setAddress(houseType,helper);
        } else {
            // An empty list is bound instead of leaving the old adapter, so a recycled row shows
            // no rooms from an earlier row.
            setHorizontalAdapter(helper,new ArrayList<HouseType>());
            helper.setText(R.id.tv_ihbb_bianhaoinfo,"");
            helper.setText(R.id.tv_hbb_taiZhang,"");
            helper.setText(R.id.tv_ihbb_dizhi,"");
        }
    }

    /**
     * 设置楼栋地址
     * @param houseType
     * @param helper
     */
    private void setAddress(HouseType houseType,BaseViewHolder helper) {
        // Each part starts empty and is filled only when StringUtil.isNotEmpty accepts it. With louNo
        // "3", men "2" and fangNo "301" all taken, the text is district + "3栋2单元301".
        String XiaoQu = "";
        String louNo = "";
        String men = "";
        String fangNo = "";
        if (StringUtil.isNotEmpty(houseType.getQuyuCName())) {
            XiaoQu = houseType.getQuyuCName();
        }
        if (StringUtil.isNotEmpty(houseType.getLouNo())) {
            louNo = houseType.getLouNo();
        }
        if (StringUtil.isNotEmpty(houseType.getMen())) {
            men = houseType.getMen();
        }
        if (StringUtil.isNotEmpty(houseType.getFangNo())) {
            fangNo = houseType.getFangNo();
        }
        String danYuan = "";
        if (com.ralnedor.pms.utils.StringUtil.isNotEmpty(louNo)) {
            danYuan = louNo + "栋";
        }
        if (StringUtil.isNotEmpty(men)) {
            danYuan = danYuan + men + "单元";
        }
        if (StringUtil.isNotEmpty(fangNo)) {
            danYuan = danYuan + fangNo;
        }
        // The district is joined directly to the building part with no separator, and if every
        // part is empty the view is cleared.
        helper.setText(R.id.tv_ihbb_dizhi, XiaoQu + danYuan);
    }

    /**
     * 设置横向列表
     * @param helper
     * @param list
     */
    private void setHorizontalAdapter(BaseViewHolder helper, final List<HouseType> list ) {
        //横向列表
        RecyclerView mRecyclerView = helper.getView(R.id.rcv_horizontal_list);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        //设置为横向排列
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A new layout manager and adapter are made on every bind, so nothing from a recycled
        // row's strip survives.
        mRecyclerView.setLayoutManager(linearLayoutManager);
        HorizontalHouseStateAdapter mAdapter = new HorizontalHouseStateAdapter(statesType ,mContext, R.layout.item_horizontalhousestate,list);
        mRecyclerView.setAdapter(mAdapter);
        // The listener keeps this row's own list, so position indexes the rooms shown in this
        // strip.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                final HouseType houseitem = list.get(position);
                // Rooms with an empty id ignore taps.
                if (StringUtil.isNotEmpty(houseitem.getId())) {
                    // Permission codes by mode: "1" uses fq_dz_hz_ckxq, "2" uses fq_dz_zz_ckxq and
                    // "3" uses fq_dz_jz_ckxq; any other statesType makes the tap do nothing.
                    if(isHouseType == 1){
                        if(statesType.equals("1")){
                            if(Utils.havePermissi("fq_dz_hz_ckxq")){
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("id", houseitem.getId());
                                bundle.putSerializable("status", houseStatus);//status
                                mContext.startActivity(new Intent(mContext,HousingDetailsActivity.class).putExtras(bundle));
                            }else{
                                Utils.showToast(mContext,"您还没有权限");
                            }
                        }else if(statesType.equals("2")){
                            if(Utils.havePermissi("fq_dz_zz_ckxq")){
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("id", houseitem.getId());
                                bundle.putSerializable("status", houseStatus);
                                mContext.startActivity(new Intent(mContext,HousingDetailsActivity.class).putExtras(bundle));
                            }else{
                                Utils.showToast(mContext,"您还没有权限");
                            }
                        }else if(statesType.equals("3")){
                            if(Utils.havePermissi("fq_dz_jz_ckxq")){
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("id", houseitem.getId());
                                bundle.putSerializable("status", houseStatus);
                                mContext.startActivity(new Intent(mContext,HousingDetailsActivity.class).putExtras(bundle));
                            }else{
                                Utils.showToast(mContext,"您还没有权限");
                            }
                        }
                    }else{
                        // Without the permission flag, any room with an id opens directly.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("id", houseitem.getId());
                        bundle.putSerializable("status", houseStatus);
                        mContext.startActivity(new Intent(mContext,HousingDetailsActivity.class).putExtras(bundle));
                    }
                }
            }
        });
    }

    /**
     * The new value reaches only taps made afterwards, because the click code reads this field
     * when it runs.
     */
    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }
}
