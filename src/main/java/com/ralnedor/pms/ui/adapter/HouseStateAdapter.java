/*
 * Binds house records to rows whose look depends on statesType, which is fixed at construction.
 * For "2", each row shows its barcode layout, ledger number and full address, plus a nested
 * horizontal RecyclerView that holds only that house. Tapping the nested entry opens
 * HousingDetailsActivity with the house id. When isHouseType is "1", the tap first checks a view
 * permission chosen by statesType and shows a toast when it is missing. Other statesType values
 * only hide the name view, and "3" also pads the nested list.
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
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** 房屋状态列表 */
public class HouseStateAdapter extends BaseQuickAdapter<HouseType, BaseViewHolder> {
    /**
     * Records the last position passed to getDefItemViewType; the view type itself still comes
     * from the base class.
     */
    private int position;
    private Context mContext;
    /**
     * Picks the row mode in convert and the permission key in the click handler.
     */
    private String statesType="";
    /**
     * Set only by the second constructor. With the first one it stays null, and the click then
     * goes straight to the details screen.
     */
    private String isHouseType;
    public HouseStateAdapter(String statesType, Context mContext, @LayoutRes int layoutResId, @Nullable List<HouseType> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.statesType = statesType;
    }

    public HouseStateAdapter(String statesType, Context mContext, @LayoutRes int layoutResId, @Nullable List<HouseType> data,String isHouseType) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.statesType = statesType;
        this.isHouseType = isHouseType;
    }

    @Override
    protected int getDefItemViewType(int position) {
        this.position = position;
        return super.getDefItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseType houseTypesBean) {
        // The name is hidden first and shown again only in mode "2", because rows are reused.
        helper.getView(R.id.tv_iht_name).setVisibility(View.GONE);
        if ("3".equals(statesType)) {
            // Adds 5 px of left padding to the nested list in mode "3".
            helper.getView(R.id.rcv_horizontal_list).setPadding(5,0,0,0);
        }

        if("2".equals(statesType)){
            helper.getView(R.id.tv_iht_name).setVisibility(View.VISIBLE);
            setHousingBaoBiaoData(houseTypesBean,helper);
        }

    }

    //房间状态列表
    private void setHousingBaoBiaoData(HouseType houseTypesBean, BaseViewHolder helper) {
        // Hides the calendar layout and its divider and shows the barcode layout instead.
        helper.getView(R.id.ll_ihbb_cala).setVisibility(View.GONE);//条码日历，列表
        helper.getView(R.id.v_ihbb_suxian).setVisibility(View.GONE);//条码日历，列表线
        helper.getView(R.id.ll_ihbb_hzzzbuju).setVisibility(View.VISIBLE);//条码条形列表
        // The ledger number is written only when it is non-empty.
        if (StringUtil.isNotEmpty(houseTypesBean.getTaizhang())){
            helper.setText(R.id.tv_ihbb_bianhaoinfo,houseTypesBean.getTaizhang());//条形码编号
        }

            // The single house is wrapped in a list, so the nested list has exactly one entry and
            // a tap always reports position 0.
            List<HouseType>  list = new ArrayList<>();
            list.add(houseTypesBean);
            setHorizontalAdapter(helper,list);
             //地址
            setAddress(houseTypesBean,helper);
    }
    //地址 栋单元号
    private void setAddress(HouseType houseTypesBean, BaseViewHolder helper) {
        // Each part defaults to an empty string and is replaced only when the getter's value is
        // non-empty, so a missing part simply drops out.
        String XiaoQu ="";
        String louNo ="";
        String men ="";
        String fangNo ="";

        if (StringUtil.isNotEmpty(houseTypesBean.getQuyuCName())){
            XiaoQu=houseTypesBean.getQuyuCName();
        }
        if (StringUtil.isNotEmpty(houseTypesBean.getLouNo())){
            louNo=houseTypesBean.getLouNo(); //栋
        }
        if (StringUtil.isNotEmpty(houseTypesBean.getMen())){
            men=houseTypesBean.getMen()  ;//单元
        }
        if (StringUtil.isNotEmpty(houseTypesBean.getFangNo())){
            fangNo=houseTypesBean.getFangNo();//房号
        }

        // Parts are joined with no separator, and the room number gets no suffix: community "A",
        // louNo "3", men "2" and fangNo "501" give "A3栋2单元501".
        String danYuan="";
        if (StringUtil.isNotEmpty(louNo) ){
            danYuan+=louNo+"栋";
        }
        if (StringUtil.isNotEmpty(men) ) {
            danYuan+=men+"单元";
        }
        if (StringUtil.isNotEmpty(fangNo)){
            danYuan+=fangNo;
        }
        helper.setText(R.id.tv_ihbb_dizhi,XiaoQu+danYuan);
    }

    //房间目录列表
    private void setHorizontalAdapter(BaseViewHolder helper, final List<HouseType> list) {
        RecyclerView mRecyclerView = helper.getView(R.id.rcv_horizontal_list);
        // A new layout manager and adapter are built on every bind, so the nested list always
        // shows the item currently bound.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置为横向滑动
        mRecyclerView.setLayoutManager(linearLayoutManager);
        final HorizontalHouseStateAdapter mAdapter = new HorizontalHouseStateAdapter(statesType, mContext, R.layout.item_horizontalhousestate, list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            //房间条码点击
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list handed to the nested adapter. Nothing happens when the
                // house id is empty.
                HouseType houseitem = list.get(position);
                if (StringUtil.isNotEmpty(houseitem.getId())) {
                    //条码处点击后 跳到房间详情
                    if (StringUtil.isNotEmpty(isHouseType) && isHouseType.equals("1")){
                        //按类型校验查看详情权限后跳转
                        if (statesType.equals("1")) {
                            // Each mode checks its own permission key before opening details, and
                            // a statesType other than "1", "2" or "3" does nothing. Because this
                            // nested list is set up only in mode "2", the key checked here is
                            // "fq_dz_zz_ckxq".
                            if (Utils.havePermissi("fq_dz_hz_ckxq")){
                                Bundle bundle =new Bundle();
                                bundle.putSerializable("id",houseitem.getId());
                                mContext.startActivity(new Intent(mContext,HousingDetailsActivity.class).putExtras(bundle));
                            }else{
                                Utils.showToast(mContext,"您还没有权限");
                            }

                        } else if (statesType.equals("2")) {
                            if (Utils.havePermissi("fq_dz_zz_ckxq")){
                                Bundle bundle =new Bundle();
                                bundle.putSerializable("id",houseitem.getId());
                                mContext.startActivity(new Intent(mContext,HousingDetailsActivity.class).putExtras(bundle));
                            }else{
                                Utils.showToast(mContext,"您还没有权限");
                            }

                        } else if (statesType.equals("3")) {
                            if (Utils.havePermissi("fq_dz_jz_ckxq")){
                                Bundle bundle =new Bundle();
                                bundle.putSerializable("id",houseitem.getId());
                                mContext.startActivity(new Intent(mContext,HousingDetailsActivity.class).putExtras(bundle));
                            }else{
                                Utils.showToast(mContext,"您还没有权限");
                            }

                        }
                    }else{
                        //跳到房间详情
                        Bundle bundle =new Bundle();
                        // The id goes into the Bundle under "id" as a Serializable, the same way
                        // as in the permission branches.
                        bundle.putSerializable("id",houseitem.getId());
                        mContext.startActivity(new Intent(mContext,HousingDetailsActivity.class).putExtras(bundle));
                    }
                }
            }
        });
    }
}
