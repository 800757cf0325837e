/*
 * Renders a list of sales-funnel cards, one per bean. Each card shows a department or personal
 * title, traffic, follow-up and signing counts, three conversion rates as percentages, and two
 * follow-up averages with unit suffixes. The row at adapter position 0 keeps the images and
 * colours its layout declares and gets its own title wording. Every other row is switched to the
 * green image set and text colour. The activity is kept only to read colours from its resources.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.SalesFunnelBean;

import java.text.NumberFormat;
import java.util.List;

public class SalesFunnelAdapter extends BaseQuickAdapter<SalesFunnelBean.ListBean, BaseViewHolder> {

    private Activity mContext;

    /**
     * The caller picks the layout, and that layout must contain every view id that convert looks
     * up.
     */
    public SalesFunnelAdapter(Activity context, @LayoutRes int layoutResId, @Nullable List<SalesFunnelBean.ListBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    // The first row has a view type of its own, so it never gets a holder that a later row
    // switched to the green set.
    @Override
    protected int getDefItemViewType(int position) {
        return position == 0 ? 1 : 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesFunnelBean.ListBean item) {
        ImageView saleFunnelFirst = helper.getView(R.id.sale_funnel_first);
        TextView departmentName = helper.getView(R.id.department_name);

        ImageView image_11 = helper.getView(R.id.image_11);
        TextView liuliangzhuanqianyuelv = helper.getView(R.id.tv_llzqyl);

        ImageView image_22 = helper.getView(R.id.image_22);
        LinearLayout image_top = helper.getView(R.id.image_top);
        TextView  liul= helper.getView(R.id.tv_liuliang);

        LinearLayout image_center = helper.getView(R.id.image_center);
        TextView followcount = helper.getView(R.id.tv_dk_num);

        LinearLayout image_bottom = helper.getView(R.id.image_bottom);
        TextView totalnum = helper.getView(R.id.tv_qy_num);

        ImageView image_33 = helper.getView(R.id.image_33);
        TextView liuliangdaizhuankanlv = helper.getView(R.id.tv_llzdkl);

        ImageView image_44 = helper.getView(R.id.image_44);
        TextView daikanzhuanqianyuelv = helper.getView(R.id.tv_dkzqyl);

        ImageView image_55 = helper.getView(R.id.image_55);
        TextView pingjunshoucigenjinshichang = helper.getView(R.id.tv_pjgjsc);
        TextView pingjungenjincishu = helper.getView(R.id.tv_pjgjcs);
        // Rows after the first swap in the green images and colours and hide the first-row marker
        // image; the first row is never recoloured here.
        if(helper.getAdapterPosition() != 0) {
            departmentName.setTextColor(mContext.getResources().getColor(R.color.mine_text_color_normal));
            saleFunnelFirst.setVisibility(View.INVISIBLE);

            image_11.setImageResource(R.mipmap.funnel_green_11);
            image_22.setImageResource(R.mipmap.funnel_green_22);
            image_33.setImageResource(R.mipmap.funnel_green_33);
            image_44.setImageResource(R.mipmap.funnel_green_44);
            image_55.setImageResource(R.mipmap.funnel_green_55);
            image_top.setBackgroundResource(R.mipmap.funnel_green_1);
            image_center.setBackgroundResource(R.mipmap.funnel_green_2);
            image_bottom.setBackgroundResource(R.mipmap.funnel_green_3);

            liuliangzhuanqianyuelv.setTextColor(mContext.getResources().getColor(R.color.color_7fdeb2));
            liuliangdaizhuankanlv.setTextColor(mContext.getResources().getColor(R.color.color_7fdeb2));
            daikanzhuanqianyuelv.setTextColor(mContext.getResources().getColor(R.color.color_7fdeb2));
            pingjunshoucigenjinshichang.setTextColor(mContext.getResources().getColor(R.color.color_7fdeb2));
            pingjungenjincishu.setTextColor(mContext.getResources().getColor(R.color.color_7fdeb2));
        }

        // An empty department name means a personal funnel titled with the user name; otherwise
        // the title carries the department name. In both cases position 0 gets different wording
        // from the other rows.
        if(TextUtils.isEmpty(item.getDeptname())){
            if (helper.getAdapterPosition() == 0){
                departmentName.setText("个人金牌销售漏斗(" + item.getUsername() + ")");
            }else {

                departmentName.setText("个人销售漏斗(" + item.getUsername() + ")");
            }

        }else{
            if (helper.getAdapterPosition() == 0){
                departmentName.setText("部门金牌销售漏斗(" + item.getDeptname() + ")");
            }else{
                departmentName.setText("所在部门销售漏斗(" + item.getDeptname() + ")");
            }
        }
        // Traffic and signing are each shown as one value followed by a second in brackets, so 120
        // and 30 give "120(30)".
        liul.setText(item.getLiul() + "(" + item.getMyliul() + ")");
        // Concatenating with "" turns the count into text; a bare int given to setText would be
        // read as a string resource id.
        followcount.setText("" + item.getFollowcount());
        totalnum.setText(item.getTotalnum() + "(" + item.getInsnum() + ")");
        // The percent format multiplies by 100, keeps at most one decimal and follows the default
        // locale: "0.1234" parses to 0.1234 and shows as 12.3%.
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(1);

        // Each rate that is null or empty shows 0%; a non-empty string that is not a number makes
        // Double.parseDouble throw NumberFormatException during the bind.
        if(TextUtils.isEmpty(item.getLiuliangzhuanqianyuelv())){
            liuliangzhuanqianyuelv.setText("0%");
        }else{
            liuliangzhuanqianyuelv.setText(numberFormat.format(Double.parseDouble(item.getLiuliangzhuanqianyuelv())));
        }
        if(TextUtils.isEmpty(item.getLiuliangdaizhuankanlv())){
            liuliangdaizhuankanlv.setText("0%");
        }else{
            liuliangdaizhuankanlv.setText(numberFormat.format(Double.parseDouble(item.getLiuliangdaizhuankanlv())));
        }
        if(TextUtils.isEmpty(item.getDaikanzhuanqianyuelv())){
            daikanzhuanqianyuelv.setText("0%");
        }else{
            daikanzhuanqianyuelv.setText(numberFormat.format(Double.parseDouble(item.getDaikanzhuanqianyuelv())));
        }
        // The two averages are shown as received plus a minutes or times suffix, without parsing,
        // so "15.5" shows as 15.5 with the suffix; empty values show 0 with the suffix.
        if(TextUtils.isEmpty(item.getPingjunshoucigenjinshichang())){
            pingjunshoucigenjinshichang.setText("0分钟");
        }else{
            pingjunshoucigenjinshichang.setText( item.getPingjunshoucigenjinshichang() + "分钟");
        }
        if(TextUtils.isEmpty(item.getPingjungenjincishu())){
            pingjungenjincishu.setText("0次");
        }else{
            pingjungenjincishu.setText( item.getPingjungenjincishu() + "次");
        }
    }

}
