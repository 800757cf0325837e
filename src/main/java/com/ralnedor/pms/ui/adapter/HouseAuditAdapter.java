/*
 * Lists house records for audit, with one row per HouseTypeData group. Each row takes its header
 * fields from the first HouseType in the group: ledger text, a house state icon, an audit badge,
 * the department, the auditor's name and phone, and an address joined from region and building
 * parts. The whole group then feeds a horizontal HorizontalHouseStateAdapter inside the row. A
 * group that is null or empty binds nothing, so the reused row keeps its earlier content.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.HouseTypeData;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class HouseAuditAdapter extends BaseQuickAdapter<HouseTypeData, BaseViewHolder> {
    private Context mContext;
    private String state = "";

    public HouseAuditAdapter(Context mContext, String state, @LayoutRes int layoutResId, @Nullable List<HouseTypeData> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseTypeData item) {
        setHousingBaoBiaoData(item, helper);//报表
    }

    /**
     * 房屋报表
     */
    private void setHousingBaoBiaoData(HouseTypeData item, BaseViewHolder helper) {
        // Only the first HouseType supplies row-level text; the rest of the list appears only in
        // the horizontal strip.
        if (item != null && item.getList() != null && item.getList().size() > 0) {
            HouseType houseType = item.getList().get(0);

            if (StringUtil.isNotEmpty(houseType.getTaizhang())) {//台账
                helper.setText(R.id.item_iha_taizang, houseType.getTaizhang());
            } else {
                helper.setText(R.id.item_iha_taizang, "");
            }

            // State codes "1" to "6" each select one icon. Any other non-empty code, and an empty
            // code, hide the icon, so a recycled row never keeps a stale one.
            if (StringUtil.isNotEmpty(houseType.getHouseAuditPacSatae())) {//房屋状态图标
                helper.getView(R.id.item_ht_r_iv).setVisibility(View.VISIBLE);
                if ("1".equals(houseType.getHouseAuditPacSatae())) {
                    ((ImageView) helper.getView(R.id.item_ht_r_iv)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.house_audit_zhuanzu));
                } else if ("2".equals(houseType.getHouseAuditPacSatae())) {
                    ((ImageView) helper.getView(R.id.item_ht_r_iv)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.house_audit_shentui));
                } else if ("3".equals(houseType.getHouseAuditPacSatae())) {
                    ((ImageView) helper.getView(R.id.item_ht_r_iv)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.house_audit_zangfang));
                } else if ("4".equals(houseType.getHouseAuditPacSatae())) {
                    ((ImageView) helper.getView(R.id.item_ht_r_iv)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.new_qian));
                } else if ("5".equals(houseType.getHouseAuditPacSatae())) {
                    ((ImageView) helper.getView(R.id.item_ht_r_iv)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.new_xuqian_pic));
                } else if ("6".equals(houseType.getHouseAuditPacSatae())) {
                    ((ImageView) helper.getView(R.id.item_ht_r_iv)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.house_audit_wuxiao));
                } else {
                    helper.getView(R.id.item_ht_r_iv).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.item_ht_r_iv).setVisibility(View.GONE);
            }


            if (StringUtil.isNotEmpty(houseType.getContractAuditStatus())) {
                helper.getView(R.id.tv_iha_atatus).setVisibility(View.VISIBLE);
                // Audit codes "0" and "1" both show the blue 待审核 badge, and "3" shows the red 已驳回
                // badge. Any other code, such as "2", hides the badge entirely.
                if ("0".equals(houseType.getContractAuditStatus()) || "1".equals(houseType.getContractAuditStatus())) {
                    ((TextView) helper.getView(R.id.tv_iha_atatus)).setBackground(mContext.getResources().getDrawable(R.drawable.background_round_bluetext2));
                    helper.setText(R.id.tv_iha_atatus, "待审核");
                } else if ("3".equals(houseType.getContractAuditStatus())) {
                    ((TextView) helper.getView(R.id.tv_iha_atatus)).setBackground(mContext.getResources().getDrawable(R.drawable.background_round_redtext2));
                    helper.setText(R.id.tv_iha_atatus, "已驳回");
                } else {
                    helper.getView(R.id.tv_iha_atatus).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.tv_iha_atatus).setVisibility(View.GONE);
            }


            // The department label is hidden when empty and made visible again when set, because
            // rows are reused.
            if (StringUtil.isNotEmpty(houseType.getBumenName())) {
                helper.getView(R.id.tv_iha_dpet).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_iha_dpet, houseType.getBumenName());
            } else {
                helper.setText(R.id.tv_iha_dpet, "");
                helper.getView(R.id.tv_iha_dpet).setVisibility(View.GONE);
            }

            String name = "";
            String phone = "";
			if(StringUtil.isNotEmpty(houseType.getAuditNicekName())){
                name = houseType.getAuditNicekName();
            }
            if(StringUtil.isNotEmpty(houseType.getAuditPhone())){
                phone = houseType.getAuditPhone();
            }
            // The line is the name, then four spaces and the phone when a phone is present. Name
            // "N" with phone "P" gives "N    P", no phone gives "N", and no name gives four spaces
            // followed by the phone.
            String discrip = name;

			if(StringUtil.isNotEmpty(houseType.getAuditPhone())){
                discrip = discrip+"    "+ phone;
            }
            helper.setText(R.id.tv_iha_name_phone,discrip);
            // The nested strip shows the whole group, including the first entry already used for
            // the header.
            setHorizontalAdapter(helper, item.getList());//户型列表
            setAddress(houseType, helper);//地址
        }
    }

    /**
     * 设置地址
     */
    private void setAddress(HouseType houseType, BaseViewHolder helper) {
        String district = "";//区域A
        String area = "";//区域B
        String streetName = "";//区域C
        String louNo = "";
        String men = "";
        String fangNo = "";

        // Missing parts become "", so the join below never prints null.
        if (StringUtil.isNotEmpty(houseType.getQuyuAName())) {
            district = houseType.getQuyuAName();
        }
        if (StringUtil.isNotEmpty(houseType.getQuyuBName())) {
            area = houseType.getQuyuBName();
        }
        if (StringUtil.isNotEmpty(houseType.getQuyuCName())) {
            streetName = houseType.getQuyuCName();
        }
        if (StringUtil.isNotEmpty(houseType.getLouNo())) {
            louNo = houseType.getLouNo() ;
        }
        if (StringUtil.isNotEmpty(houseType.getMen())) {
           men = houseType.getMen() ;
        }
        if (StringUtil.isNotEmpty(houseType.getFangNo())) {
          fangNo = houseType.getFangNo() ;
        }
        // Building and unit are appended with the 栋 and 单元 suffixes only when present; the room
        // number is appended with no suffix.
        String loumenFangNo = "";
        if (StringUtil.isNotEmpty(louNo)) {
            loumenFangNo=loumenFangNo+louNo+"栋";
        }
        if (StringUtil.isNotEmpty(men)) {
            loumenFangNo=loumenFangNo+men+"单元";
        }
        if (StringUtil.isNotEmpty(fangNo)) {
            loumenFangNo=loumenFangNo+fangNo;
        }

        // Region parts are separated by single spaces, but the building part is attached directly
        // to the third region. So "A", "B", "C" with building 3, unit 2 and room 301 give "A B
        // C3栋2单元301". With only room 301 set, the result is two spaces followed by "301".
        String address = district + " " + area + " " + streetName + loumenFangNo;
        helper.setText(R.id.item_iha_address, address);
    }

    private void setHorizontalAdapter(BaseViewHolder helper, List<HouseType> list) {
        RecyclerView mRecyclerView = helper.getView(R.id.rcv_horizontal_list_itemha);
        //实现了RecyclerView的列表化样式
        LinearLayoutManager cationLayoutManager = new LinearLayoutManager(mContext);
        cationLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);   //实现RecyclerView横向滚动
        mRecyclerView.setLayoutManager(cationLayoutManager);
        // A new HorizontalHouseStateAdapter is made on every bind with the fixed first argument
        // "1", and the group list is passed to it as given.
        HorizontalHouseStateAdapter adapter = new HorizontalHouseStateAdapter("1", mContext, R.layout.item_horizontalhousestate, list);
        mRecyclerView.setAdapter(adapter);
    }
}
