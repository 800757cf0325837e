/*
 * Binds HouseDecorationList records to RecyclerView rows through BaseQuickAdapter, which inflates
 * the layout and calls convert with a ready holder for each row. It fills the same row view ids as
 * the ListView adapter. It also feeds a photo strip with the record's pictures of a single type.
 * Because rows are reused, each bind rewrites or resets most of the views.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseDecorationList;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DecorationItemAdapter extends BaseQuickAdapter<HouseDecorationList,BaseViewHolder> {
    private Context mContext;

    /**
     * The layout id and the data list go straight to the base class, which inflates and holds the
     * rows.
     */
    public DecorationItemAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<HouseDecorationList> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, HouseDecorationList houseDecoration) {
        ((PhotoHorizontalScrollView)helper.getView(R.id.dhs_irc_poto)).setIsCanAdd(false);
        // The strip starts hidden and set not to accept additions. It is shown again below only
        // when at least one matching picture exists.
        helper.getView(R.id.dhs_irc_poto).setVisibility(View.GONE);

        List<PicUrl> list = new ArrayList<>();
        // A null record or a null picture list leaves the list empty, so the strip stays hidden.
        if (houseDecoration != null && houseDecoration.getPicList() != null) {
            for (PicUrl picUrl : houseDecoration.getPicList()) {
                //只显示类型为14的图片
                if ("14".equals(picUrl.getType())){
                    list.add(picUrl);
                }
            }
        }
        // Example: pictures typed "14", "3" and "14" give a list of two, so the strip becomes
        // visible and shows those two.
        if (list.size() > 0) {
            helper.getView(R.id.dhs_irc_poto).setVisibility(View.VISIBLE);
            ((PhotoHorizontalScrollView)helper.getView(R.id.dhs_irc_poto)).setPhotoView(list, false);
        } else {
            helper.getView(R.id.dhs_irc_poto).setVisibility(View.GONE);
        }

        // Each text is set only when its StringUtil.isNotEmpty check returns true. Otherwise the
        // name, phone, status and time are cleared and other views keep their earlier text.
        if (StringUtil.isNotEmpty(houseDecoration.getWorker().getCustomer())) {
            helper.setText(R.id.tv_irc_name,houseDecoration.getWorker().getCustomer());
        } else {
            helper.setText(R.id.tv_irc_name,"");
        }
        // getWorker() is used without a null check, so each record needs a non-null worker.
        if (StringUtil.isNotEmpty(houseDecoration.getWorker().getCustomerCalls())) {
            helper.setText(R.id.tv_irc_phone,houseDecoration.getWorker().getCustomerCalls());
        } else {
            helper.setText(R.id.tv_irc_phone,"");
        }
        //装修状态结算
        helper.setBackgroundRes(R.id.rl_irc_state,0);
        helper.setText(R.id.tv_irc_logo,"");
        if (StringUtil.isNotEmpty(houseDecoration.getDecorationStatus())) {
            // Statuses other than "0" to "3" leave the background and label cleared.
            switch (houseDecoration.getDecorationStatus()) {
                case "0":
                    helper.setBackgroundRes(R.id.rl_irc_state,R.drawable.fir_up_one);
                    helper.setText(R.id.tv_irc_logo,"待装修");
                    break;
                case "1":
                    helper.setBackgroundRes(R.id.rl_irc_state,R.drawable.fir_up_two);
                    helper.setText(R.id.tv_irc_logo,"装修中");
                    break;
                case "2":
                    helper.setBackgroundRes(R.id.rl_irc_state,R.drawable.fit_up_three);
                    helper.setText(R.id.tv_irc_logo,"已完成");
                    break;
                case "3":
                    helper.setBackgroundRes(R.id.rl_irc_state,R.drawable.fit_up_four);
                    helper.setText(R.id.tv_irc_logo,"已验收");
                    break;
            }
        }
        // The settled mark is not reset first. When the value is empty, or is neither "0" nor "1",
        // the mark keeps whatever visibility the reused row had.
        if (StringUtil.isNotEmpty(houseDecoration.getIsSettlement())) {
            if ("0".equals(houseDecoration.getIsSettlement())) {
                helper.getView(R.id.iv_irc_pdorgp).setVisibility(View.GONE);
            } else if ("1".equals(houseDecoration.getIsSettlement())) {
                helper.getView(R.id.iv_irc_pdorgp).setVisibility(View.VISIBLE);
            }
        }
        if (StringUtil.isNotEmpty(houseDecoration.getName())) {
            helper.setText(R.id.tv_irc_address,"装修项目：" + houseDecoration.getName());
        }
        if (StringUtil.isNotEmpty(houseDecoration.getPredictMoney())) {
            helper.setText(R.id.tv_irc_urgency,"预计费用：" + houseDecoration.getPredictMoney());
        }
        // Both times must be present. A begin of A and an end of B read 装修时间：A-B.
        if (StringUtil.isNotEmpty(houseDecoration.getBeginTime()) && StringUtil.isNotEmpty(houseDecoration.getEndTime())) {
            helper.setText(R.id.tv_irc_fankui,"装修时间：" + houseDecoration.getBeginTime() + "-" + houseDecoration.getEndTime());
        } else {
            helper.setText(R.id.tv_irc_fankui,"");
        }
        // The remark is written on every bind, with 无 as the fallback, so it never shows a
        // previous row's text.
        if (StringUtil.isNotEmpty(houseDecoration.getComment())) {
            helper.setText(R.id.tv_irc_beizhu,"备注：" + houseDecoration.getComment());
        } else {
            helper.setText(R.id.tv_irc_beizhu,"备注：" + "无");
        }
    }
}
