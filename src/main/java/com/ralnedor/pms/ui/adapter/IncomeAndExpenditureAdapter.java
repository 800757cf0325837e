/*
 * Binds each ShouZhi record to a row of the income and expenditure list through BaseQuickAdapter's
 * convert. The row shows: a source label picked by which order id is set; an income or expense
 * badge with a settlement icon and person fields chosen by type and indentType; a description; a
 * name colour set by indentType; an item name; the amount; and the fee period. Rows are recycled,
 * so most views are first reset to a placeholder or empty text and then overwritten only when the
 * record has data. The dial button is hidden on every bind and shown again only for type "1" or
 * "2".
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ShouZhi;
import com.ralnedor.pms.ui.activity.IncomeAndExpenditureActivity;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.List;

/*****
 *  收支管理列表适配器
 *
 ****/

public class IncomeAndExpenditureAdapter extends BaseQuickAdapter<ShouZhi, BaseViewHolder> {

    private Context mContext;
    private String state;
    public IncomeAndExpenditureAdapter(Context mContext, String state,@LayoutRes int layoutResId, @Nullable List<ShouZhi> data) {
        super( layoutResId, data);
        this.mContext = mContext;
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouZhi item) {

        // Reset on each bind so that a recycled row without a known type never keeps a visible
        // dial button.
        helper.setVisible(R.id.iv_isz_callPhone,false);
        //来源
        if(!StringUtil.isNotEmpty(item.getIndentChengzuId()) && !StringUtil.isNotEmpty(item.getIndentId())){

            // Neither a tenant order id nor an owner order id is set, so the entry belongs to the
            // property itself.
            helper.setText(R.id.tv_isz_type,"房源");

        }else {
            // When both ids are set, the tenant check comes first and wins, so the row reads 租客.
            if(StringUtil.isNotEmpty(item.getIndentChengzuId())){

                helper.setText(R.id.tv_isz_type,"租客");

            }else if(StringUtil.isNotEmpty( item.getIndentId())){

                helper.setText(R.id.tv_isz_type,"业主");
            }
        }

        // 收支状态 1：收入，2：支出
        if(StringUtil.isNotEmpty(item.getType())){
            // Shown again here because the else branch below hides it on a recycled row.
            helper.setVisible(R.id.tv_isz_sz_state,true);

            //收入详情
            if("1" .equals(item.getType())){

                helper.setText(R.id.tv_isz_sz_state,"收入");
                helper.setBackgroundRes(R.id.tv_isz_sz_state, R.drawable.background_blue);

                // Without a predicted time, the row shows a no-date placeholder, so an earlier
                // row's date is not left in place.
                if(StringUtil.isNotEmpty(item.getPredictTime())){
                    helper.setText(R.id.tv_isz_sfk_time,"收款日期："+item.getPredictTime());
                }else {
                    helper.setText(R.id.tv_isz_sfk_time,"收款日期：暂无");
                }
                //是否完款
                if("1" .equals(item.getIndentType())){

                    // indentType "1" picks isz_ws; any other value, null included, picks isz_ys.
                    helper.setImageResource(R.id.iv_isz_label,R.drawable.isz_ws);
                }else {

                    helper.setImageResource(R.id.iv_isz_label,R.drawable.isz_ys);
                }

                helper.setText(R.id.tv_isz_sfType,"付款人：");
                // Both branches read getPayerName and getPayerPhone; only the label before them
                // switches between payer and payee.
                helper.setText(R.id.tv_isz_sfkName,item.getPayerName());
                helper.setText(R.id.tv_isz_sfkPhone,item.getPayerPhone());

                // Hands the dial button, the phone number, a no-number message and the activity's
                // static instance to Utils.callPhone; that instance must be set before rows bind.
                Utils.callPhone(helper.getView(R.id.iv_isz_callPhone),item.getPayerPhone(),"暂无付款人电话!", IncomeAndExpenditureActivity.instance);
                helper.setVisible(R.id.iv_isz_callPhone,true);
            }else if("2" .equals(item.getType())){

                //支出详情
                helper.setText(R.id.tv_isz_sz_state,"支出");
                helper.setBackgroundRes(R.id.tv_isz_sz_state, R.drawable.background_round_red3);

                // Placeholder first, then overwritten when a date exists, which gives the same
                // result as the if/else in the income branch.
                helper.setText(R.id.tv_isz_sfk_time,"付款日期：暂无");

                if(StringUtil.isNotEmpty(item.getPredictTime())){
                    helper.setText(R.id.tv_isz_sfk_time,"付款日期："+item.getPredictTime());
                }

                //是否完款
                if("1" .equals(item.getIndentType())){
                    // Same icon rule as income, with expense icons: "1" gives isz_wz, anything
                    // else gives isz_yz.
                    helper.setImageResource(R.id.iv_isz_label,R.drawable.isz_wz);
                }else {

                    helper.setImageResource(R.id.iv_isz_label,R.drawable.isz_yz);
                }

                helper.setText(R.id.tv_isz_sfType,"收款人：");
                helper.setText(R.id.tv_isz_sfkName, item.getPayerName());
                helper.setText(R.id.tv_isz_sfkPhone, item.getPayerPhone());

                Utils.callPhone(helper.getView(R.id.iv_isz_callPhone),item.getPayerPhone(),"暂无收款人电话!", IncomeAndExpenditureActivity.instance);
                helper.setVisible(R.id.iv_isz_callPhone,true);
            }

        }else {

            // Only the badge is changed for an empty type; the date, icon and person views are not
            // set in that case.
            helper.setVisible(R.id.tv_isz_sz_state,false);
        }

        // Placeholder first so a recycled row never keeps a previous description.
        helper.setText(R.id.tv_isz_note,"描述：暂无");
        //描述
        if(StringUtil.isNotEmpty(item.getDesc())){
            helper.setText(R.id.tv_isz_note,"描述："+ item.getDesc());
        }

        //按完款状态设置文字颜色
        if("1".equals(item.getIndentType())) {

            // Name and amount are black when indentType is "1" and grey for every other value.
            helper.setTextColor(R.id.tv_isz_zjName,Color.BLACK);
            helper.setTextColor(R.id.tv_isz_price,Color.BLACK);
        }else {

            // Resolves the colour resource through the stored context on every bind.
            helper.setTextColor(R.id.tv_isz_zjName,mContext.getResources().getColor(R.color.hui999999));
            helper.setTextColor(R.id.tv_isz_price,mContext.getResources().getColor(R.color.hui999999));

        }

        //项目名称
        helper.setText(R.id.tv_isz_zjName,"");
        // getTypeId() is dereferenced without a check, so every record must carry a non-null
        // typeId.
        if(StringUtil.isNotEmpty(item.getTypeId().getKey())){

            helper.setText(R.id.tv_isz_zjName,item.getTypeId().getKey());
        }

        //价格
        helper.setText(R.id.tv_isz_price,"");
        if(StringUtil.isNotEmpty(item.getMoney())){

            // For example, money "1500" is shown as "1500元"; empty money leaves the blank set just
            // above.
            helper.setText(R.id.tv_isz_price,item.getMoney()+"元");
        }

        //费用周期
        helper.setText(R.id.tv_isz_fy_time,"费用周期：暂无");
        if(StringUtil.isNotEmpty(item.getBeginTime()) ||StringUtil.isNotEmpty(item.getEndTime())){
            // Starts with the label, so the emptiness check below always passes and the end date
            // is always joined with " - ".
            String text = "费用周期：";
            if(StringUtil.isNotEmpty(item.getBeginTime())){
                // Dashes in each date become slashes before display.
                text = text + item.getBeginTime().replace("-","/");
            }

            if(StringUtil.isNotEmpty(item.getEndTime())){
                // A row with only an end date therefore reads "费用周期： - " followed by that date.
                if(StringUtil.isNotEmpty(text))
                    text = text + " - " + item.getEndTime().replace("-","/");
                else
                    text = text + item.getEndTime().replace("-","/");
            }
            // The placeholder set above is replaced here, so rows that fail both checks show
            // the placeholder.
            helper.setText(R.id.tv_isz_fy_time,text);
        }

    }
}
