/*
 * Binds ShouZhi records to rows of a detail list whose swipe menu is turned off. Each row shows an
 * income or expense badge with a settlement icon, a description, the item name followed by a
 * colon, the amount, a collection date and a fee period. Unlike the main list adapter, text views
 * are set only when the record has the value, with no placeholders, so an empty field leaves
 * whatever the recycled view already held.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ShouZhi;
import com.ralnedor.pms.utils.StringUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

/*****
 *  收支管理列表适配器
 *
 ****/

public class IncomeAndExpenditureInfoAdapter extends BaseQuickAdapter<ShouZhi, BaseViewHolder> {

    private Context mContext;

    public IncomeAndExpenditureInfoAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<ShouZhi> data) {
        super( layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouZhi item) {

        SwipeMenuLayout sml_pis_layout = helper.getView(R.id.sml_pis_layout);
        // Turned off on every bind, so no recycled row can be swiped open.
        sml_pis_layout.setSwipeEnable(false);
        // 收支状态 1：收入，2：支出
        if(StringUtil.isNotEmpty(item.getType())){

            // Shown again here because the else branch below hides it.
            helper.setVisible(R.id.tv_pis_sz_state,true);
            //收入详情
            if("1" .equals(item.getType())){

                helper.setText(R.id.tv_pis_sz_state,"收入");
                helper.setBackgroundRes(R.id.tv_pis_sz_state, R.drawable.background_blue);

                //是否完款
                if("1" .equals(item.getIndentType())){

                    // indentType "1" picks isz_ws and any other value picks isz_ys, the same rule
                    // as the main list.
                    helper.setImageResource(R.id.iv_pis_stateLable,R.drawable.isz_ws);
                }else {

                    helper.setImageResource(R.id.iv_pis_stateLable,R.drawable.isz_ys);
                }

            }else if("2" .equals(item.getType())){

                //支出详情
                helper.setText(R.id.tv_pis_sz_state,"支出");
                helper.setBackgroundRes(R.id.tv_pis_sz_state, R.drawable.background_round_red3);

                //是否完款
                if("1" .equals(item.getIndentType())){
                    // Expense icons follow the same rule: "1" gives isz_wz, anything else gives
                    // isz_yz.
                    helper.setImageResource(R.id.iv_pis_stateLable,R.drawable.isz_wz);
                }else {

                    helper.setImageResource(R.id.iv_pis_stateLable,R.drawable.isz_yz);
                }

            }

        }else {

            helper.setVisible(R.id.tv_pis_sz_state,false);
        }


        //描述
        if(StringUtil.isNotEmpty(item.getDesc())){
            helper.setText(R.id.tv_pis_note,"描述 ："+ item.getDesc());
        }

        //项目名称
        if(StringUtil.isNotEmpty(item.getTypeId().getKey())){

            // getTypeId() must be non-null for every record, since it is dereferenced before the
            // emptiness check.
            helper.setText(R.id.tv_ipi_zujname,item.getTypeId().getKey()+"：");
        }

        //价格
        if(StringUtil.isNotEmpty(item.getMoney())){

            helper.setText(R.id.tv_pis_price,item.getMoney()+"元");
        }

        //收款时间
        if(StringUtil.isNotEmpty(item.getPredictTime())){

            // The collection-date label is used for both income and expense rows.
            helper.setText(R.id.tv_pis_sk_time,"收款日期 ："+item.getPredictTime());
        }

        //费用周期
        if(StringUtil.isNotEmpty(item.getBeginTime()) ||StringUtil.isNotEmpty(item.getEndTime())){
            // Starts empty, unlike the main list: both dates give "begin - end", only a begin date
            // gives "begin", and only an end date gives "end", with dashes turned into slashes.
            String text = "";
            if(StringUtil.isNotEmpty(item.getBeginTime())){
                text =  item.getBeginTime().replace("-","/");
            }

            if(StringUtil.isNotEmpty(item.getEndTime())){
                if(StringUtil.isNotEmpty(text))
                    text += " - " + item.getEndTime().replace("-","/");
                else
                    text = item.getEndTime().replace("-","/");
            }
            // The label is added only here, after the range is built, so it cannot affect the
            // joining check above.
            helper.setText(R.id.tv_pis_fy_time,"费用周期 ："+text);
        }
    }
}
