/*
 * Binds each owner contract to a list row. Each row shows an address built from the house fields,
 * a new-sign or renewal badge, an audit label when the workflow flag is "1", the owner's name and
 * phone, a tenancy label taken from the numeric status, the rent period, the rent and the payment
 * type. Some combinations of audit state and status also put a "更多" label on the third button. One
 * MyClickListener per row serves two views. The phone button calls the owner's number through
 * Utils.callPhone, and the row container opens OwnerContractDetailsActivity with openEntry "3",
 * the contract id and its status. The stored context is cast to Activity for the phone call, which
 * is why the constructor takes an Activity.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.YeZhuHtEntity;
import com.ralnedor.pms.ui.activity.OwnerContractDetailsActivity;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.List;

/**
 * 描述：业主合同adapter
 */

public class OwnerContractAdapter extends BaseQuickAdapter<YeZhuHtEntity,BaseViewHolder> {

    private Context mContext;
    /**
     * Holds the address most recently built in convert; it is overwritten each time a row whose
     * contract has a house is bound.
     */
    private String address = "";
    /**
     * Per-row click handler that keeps the bound contract so both the call and the details screen
     * use that row's data.
     */
    private class MyClickListener implements View.OnClickListener {
        int mPosition;
        YeZhuHtEntity  pact;
        public MyClickListener(int mPosition, YeZhuHtEntity  pact) {
            this.mPosition = mPosition;
            this.pact = pact;
        }
        @Override
        public void onClick(View view) {
            // Dispatches on the clicked view's id; a click on any other id does nothing.
            switch (view.getId()) {

                case R.id.ll_imp_button_two :
                    // Passes the owner's phone, a message meaning the number is empty, the clicked
                    // view and the context cast to Activity.
                    Utils.callPhone(view,pact.getFangZhuPhone(),"号码为空", (Activity) mContext);
                    break;
                case R.id.zk_ht_ll :

                    Bundle bundle = new Bundle();
                    // openEntry is stored as the serializable String "3", and the details screen
                    // receives it together with the contract id.
                    bundle.putSerializable("openEntry", "3");
                    bundle.putString("pactId", pact.getId());
                    try {
                        // The numeric status is turned into text, so a status of 17 is sent as
                        // "17".
                        bundle.putString("auditStatus", String.valueOf(pact.getStatus()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mContext.startActivity(new Intent(mContext,OwnerContractDetailsActivity.class).putExtras(bundle));
                    break;
            }

        }
    }

    /**
     * An Activity is required because MyClickListener casts mContext to Activity for phone calls.
     */
    public OwnerContractAdapter(Activity mContext, @LayoutRes int layoutResId, @Nullable List<YeZhuHtEntity> data) {
        super(layoutResId,data);
        this.mContext=mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, YeZhuHtEntity pact) {
        // A new listener is made on every bind, so it always holds the contract currently shown in
        // that row.
        MyClickListener listener = new MyClickListener(helper.getAdapterPosition(), pact);
        // When the contract has no house object, the address text is not written for this row.
        if(pact.getHouseId()!=null){ //没有房源直接空
            String adress = "";
            if (StringUtil.isNotEmpty(pact.getHouseId().getQuyuBName())) {
            }
            if (StringUtil.isNotEmpty(pact.getHouseId().getQuyuCName())) {
                // Parts are appended in order: area, building plus "号楼", unit plus "单元", then
                // room. For example, area "东区", building "3", unit "2" and room name "A" give
                // "东区3号楼2单元A室", and empty parts are skipped.
                adress = adress + pact.getHouseId().getQuyuCName();//片区
            }
            if (StringUtil.isNotEmpty((pact.getHouseId().getLouNo()))) {
                adress = adress + pact.getHouseId().getLouNo() + "号楼";//楼号数
            }
            if (StringUtil.isNotEmpty(pact.getHouseId().getMen())) {
                adress = adress + pact.getHouseId().getMen() + "单元";//门号数
            }
            if (StringUtil.isNotEmpty(pact.getHouseId().getFangjianName())) {
                // When the room name is "整租", the room number is appended without a suffix
                // instead, giving for example "东区3号楼2单元301".
                if("整租".equals(pact.getHouseId().getFangjianName())){
                    adress = adress + pact.getHouseId().getFangNo();//室号数
                }else{
                    adress = adress + pact.getHouseId().getFangjianName() + "室";//类型
                }
            }

            address=adress;
            helper.setText(R.id.item_mine_pact,adress);
        }

        // The badge shows new_qian for "新签" and new_xuqian_pic for "续签", and is hidden for any
        // other non-empty key or a null FangZhu; an empty key leaves its visibility unchanged.
        if(pact.getFangZhu()!=null){//新签或续签标识

            if ((StringUtil.isNotEmpty(pact.getFangZhu().getKey()))) {

                if("新签".equals(pact.getFangZhu().getKey())){
                    helper.setVisible(R.id.zk_ht_r_iv,true);
                    helper.setImageResource(R.id.zk_ht_r_iv,R.drawable.new_qian);
                }else if("续签".equals(pact.getFangZhu().getKey())){
                    helper.setVisible(R.id.zk_ht_r_iv,true);
                    helper.setImageResource(R.id.zk_ht_r_iv,R.drawable.new_xuqian_pic);
                }else{
                    helper.setVisible(R.id.zk_ht_r_iv,false);
                }
            }
        }else{
            helper.setVisible(R.id.zk_ht_r_iv,false);
        }



        //设置审核状态
        if (StringUtil.isNotEmpty(pact.getIsWorkflowOpened())) {
            // With the workflow flag "1", audit status "0" or "1" shows "待审核" on blue, "2" shows
            // "已审核" on green and "3" shows "已驳回" on red; any other value keeps the label visible
            // without setting its text.
            if ("1".equals(pact.getIsWorkflowOpened())) {
                helper.setVisible(R.id.tv_yi_bohui,true);
                switch (pact.getContractAuditStatus()) {
                    case "0":
                        helper.setText(R.id.tv_yi_bohui, "待审核");
                        helper.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_lable_blue);
                        break;
                    case "1":
                        helper.setText(R.id.tv_yi_bohui, "待审核");
                        helper.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_lable_blue);
                        break;
                    case "2":
                        helper.setText(R.id.tv_yi_bohui, "已审核");
                        helper.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_textview_green);
                        break;
                    case "3":
                        helper.setText(R.id.tv_yi_bohui, "已驳回");
                        helper.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_round_redtext2);
                        break;
                }
            }else{
                helper.setVisible(R.id.tv_yi_bohui,false);
            }

        }else{
            helper.setVisible(R.id.tv_yi_bohui,false);
        }


        // Text is set only when StringUtil.isNotEmpty returns true; otherwise the view is made
        // INVISIBLE, so it still keeps its space in the layout.
        if(StringUtil.isNotEmpty(pact.getFangZhuName())){
            helper.setText(R.id.tv_item_ht_name,pact.getFangZhuName());
            helper.getView(R.id.tv_item_ht_name).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_item_ht_name).setVisibility(View.INVISIBLE);
        }
        if(StringUtil.isNotEmpty(pact.getFangZhuPhone())){
            helper.setText(R.id.tv_ht_item_phone,pact.getFangZhuPhone());
            helper.getView(R.id.tv_ht_item_phone).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_ht_item_phone).setVisibility(View.INVISIBLE);
        }

        // Status mapping: 0 or 17 is "租期中" in green, 1 or 16 is "已退租" in gray, 13 is "已违约" and 21
        // is "已作废" in the focus colour, and every other status hides the label.
        helper.setVisible(R.id.ht_item_flag,true);
        if(pact.getStatus()==0||pact.getStatus()==17){
            helper.setText(R.id.ht_item_flag,"租期中");
            helper.setTextColor(R.id.ht_item_flag,mContext.getResources().getColor(R.color.green_style));
        }else if(pact.getStatus()==16 || 1 == pact.getStatus()){
            helper.setTextColor(R.id.ht_item_flag,mContext.getResources().getColor(R.color.actionsheet_gray));
            helper.setText(R.id.ht_item_flag,"已退租");
        }else if(pact.getStatus()==13){
            helper.setTextColor(R.id.ht_item_flag,mContext.getResources().getColor(R.color.focus_circle_bg));
            helper.setText(R.id.ht_item_flag,"已违约");
        }else if(pact.getStatus()==21){
            helper.setTextColor(R.id.ht_item_flag,mContext.getResources().getColor(R.color.focus_circle_bg));
            helper.setText(R.id.ht_item_flag,"已作废");
        }else{
            helper.setVisible(R.id.ht_item_flag,false);
        }

        if(StringUtil.isNotEmpty(pact.getQizuTime()) &&  StringUtil.isNotEmpty(pact.getDaoQiTime())){
            helper.setVisible(R.id.tv_imp_time,true);
            // Each comma in both times becomes a slash, and the two ends are joined with "--", so
            // "a,b" and "c,d" display as "a/b--c/d".
            helper.setText(R.id.tv_imp_time,pact.getQizuTime().replace(",","/")+"--"+pact.getDaoQiTime().replace(",","/"));
        }else{
            helper.setVisible(R.id.tv_imp_time,false);
        }

        if(StringUtil.isNotEmpty(String.valueOf(pact.getZuJin()))){
            helper.setVisible(R.id.tv_imp_price,true);
            // The rent is shown as its String.valueOf form followed by "元／月", which uses a
            // full-width slash.
            helper.setText(R.id.tv_imp_price,String.valueOf(pact.getZuJin())+"元／月");
        }else{
            helper.setVisible(R.id.tv_imp_price,false);
        }

        if(pact.getZhifuType()!=null){
            helper.setVisible(R.id.tv_imp_zhiFu,true);
            // The payment type is displayed by its key whenever the type object is present.
            helper.setText(R.id.tv_imp_zhiFu,pact.getZhifuType().getKey());
        }else{
            helper.setVisible(R.id.tv_imp_zhiFu,false);
        }

        // The third button starts blank. "更多" appears for rejected contracts with status 16 or 0,
        // and for pending or approved ones only with status 0.
        helper.setText(R.id.tv_imp_button_three,"");
        // Clearing the text and the icon first keeps a recycled row from showing an earlier
        // contract's "更多" button.
        helper.setImageDrawable(R.id.iv_imp_button_three,null);
        if ("3".equals(pact.getContractAuditStatus())) {
            //既为驳回状态
            if(pact.getStatus()==16 || pact.getStatus()==0){
                helper.setImageResource(R.id.iv_imp_button_three,R.drawable.pact_edit_green);
                helper.setText(R.id.tv_imp_button_three,"更多");
                helper.setTextColor(R.id.tv_imp_button_three, mContext.getResources().getColor(R.color.green_style));
            }
        } else if("2".equals(pact.getContractAuditStatus())||"0".equals(pact.getContractAuditStatus())){
            //待审核或已审核
            if(pact.getStatus()==0){
                helper.setImageResource(R.id.iv_imp_button_three,R.drawable.pact_edit_green);
                helper.setText(R.id.tv_imp_button_three,"更多");
                helper.setTextColor(R.id.tv_imp_button_three, mContext.getResources().getColor(R.color.green_style));
            }
        }

        // Only the row container and the phone button get the listener, which matches the two ids
        // handled in onClick.
        helper.setOnClickListener(R.id.zk_ht_ll, listener);
        helper.setOnClickListener(R.id.ll_imp_button_two, listener);

    }
}
