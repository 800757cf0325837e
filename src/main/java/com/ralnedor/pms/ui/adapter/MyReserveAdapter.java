/*
 * Binds AppointBean reservations to list rows showing the reserver's name, phone, deposit and
 * expected move-in date from getHouseShouding(), plus the house picture, address, room tag, layout
 * and rent. Tapping the info area opens ReserveDetailsActivity with the row's bean serialized into
 * the intent, using the Activity stored at construction.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.AppointBean;
import com.ralnedor.pms.ui.activity.ReserveDetailsActivity;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class MyReserveAdapter extends BaseQuickAdapter<AppointBean, BaseViewHolder> {

    private Context context;


    public MyReserveAdapter(Activity mcontext,@LayoutRes int layoutResId, @Nullable List<AppointBean> data) {
        super(layoutResId, data);
        context = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AppointBean bean) {

        // getHouseShouding() must be non-null for every bean, as each field below reads it without
        // a check. A null field clears its text to an empty string.
        if (bean.getHouseShouding().getZukeName() != null) {
            holder.setText(R.id.title_name, "预定人：" + bean.getHouseShouding().getZukeName());
        } else {
            holder.setText(R.id.title_name, "");
        }
        if (bean.getHouseShouding().getZukePhone() != null) {
            holder.setText(R.id.house_phone, bean.getHouseShouding().getZukePhone());
        } else {
            holder.setText(R.id.house_phone, "");
        }
        if (bean.getHouseShouding().getMoney() != null) {
            holder.setText(R.id.tv_dingjin, "定金：" + bean.getHouseShouding().getMoney());
        } else {
            holder.setText(R.id.tv_dingjin, "");
        }
        if(bean.getHouseShouding().getEndtime() != null) {
            holder.setText(R.id.house_yuzhu,"预计入住日期："+bean.getHouseShouding().getEndtime());
        } else {
            holder.setText(R.id.house_yuzhu, "");
        }
        // Unlike the fields above, a null area name leaves the view unchanged rather than clearing
        // it.
        if (bean.getQuyuCName() != null) {
            holder.setText(R.id.house_name, bean.getQuyuCName());
        }
        // Picture choice goes in this order. The first entry's small URL is used if
        // StringUtil.isUrl accepts it, else its big URL if that is non-empty and a URL, else the
        // bundled small_five image. small_five is also used when the list is null, empty or starts
        // with null.
        if (bean.getPicList() != null && bean.getPicList().size() > 0 && bean.getPicList().get(0) != null ) {
            if (StringUtil.isUrl(bean.getPicList().get(0).getSmall())) {
                ImageLoaderUtil.setImageView(bean.getPicList().get(0).getSmall(),
                        (ImageView) holder.getView(R.id.house_pic));
            } else {
                if (StringUtil.isNotEmpty(bean.getPicList().get(0).getBig())
                        && StringUtil.isUrl(bean.getPicList().get(0).getBig())) {
                    ImageLoaderUtil.setImageView(bean.getPicList().get(0).getBig(),
                            (ImageView) holder.getView(R.id.house_pic));
                } else {
                    holder.setImageResource(R.id.house_pic, R.drawable.small_five);
                }
            }
        }else{
            holder.setImageResource(R.id.house_pic, R.drawable.small_five);
        }
        // Empty or null parts are skipped. louNo "3", men "2" and fangNo "501" give "3栋2单元-501室",
        // while only fangNo gives "-501室".
        String adres = "";
        if (bean.getLouNo() != null && !bean.getLouNo().equals("")) {
            adres += bean.getLouNo() + "栋";
        }
        if (bean.getMen() != null && !bean.getMen().equals("")) {
            adres += bean.getMen() + "单元";
        }
        if (bean.getFangNo() != null && !bean.getFangNo().equals("")) {
            adres += "-" + bean.getFangNo() + "室";
        }
        holder.setText(R.id.house_adress, adres);

        if(StringUtil.isNotEmpty(bean.getFangjianName())) {
            holder.setVisible(R.id.house_jut, true);
            holder.setText(R.id.house_jut,bean.getFangjianName());
            holder.setBackgroundRes(R.id.house_jut,R.drawable.text_back);
        }else{
            holder.setVisible(R.id.house_jut,false);
        }

        // Layout text joins the non-empty counts: shi "2", ting "1" and wei "1" give "2室1厅1卫". If
        // all are empty, the text is an empty string.
        String str = "";
        if(StringUtil.isNotEmpty(bean.getShi())) {
            str+=bean.getShi()+"室";
        }
        if(StringUtil.isNotEmpty(bean.getTing())) {
            str+=bean.getTing()+"厅";
        }
        if(StringUtil.isNotEmpty(bean.getWei())) {
            str+=bean.getWei()+"卫";
        }

        holder.setText(R.id.house_adress_num,str);

        // The price is hidden only when zujin equals the empty string; any other value is shown
        // with the "元/月" suffix.
        if("".equals(bean.getZujin())) {
            holder.setVisible(R.id.house_price, false);
        }else{
            holder.setVisible(R.id.house_price, true);
            holder.setText(R.id.house_price,bean.getZujin() +"元/月");
        }
        // A new listener is set on each bind and captures this row's final bean, so a recycled row
        // opens the bean it now shows.
        holder.getView(R.id.rl_yuDing_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReserveDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("appointBean", bean);
                intent.putExtras(bundle);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity. FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps the detail screen out of the
                // recent-tasks list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
            }
        });
    }
}
