/*
 * Renders each LeiTiBean as a card with two sides and hands vote taps to the
 * VoteShowListenerInterface given to the constructor. convert first picks a state from isStop ("1"
 * in progress, "2" ended, anything else not started) and sets the centre label, the crowns and the
 * two vote buttons. It then fills names, times, vote and house counts, rate bars and avatars from
 * the same bean. Those later blocks run after the state branch, so they decide the final text and
 * visibility of the vote-count views. The image options are built on the first bind and reused
 * after that.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.LeiTiBean;
import com.ralnedor.pms.interfaces.VoteShowListenerInterface;
import com.ralnedor.pms.ui.widget.CircleImageView;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.JsonUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class VoteAdapter extends BaseQuickAdapter<LeiTiBean, BaseViewHolder> {
    private Context mContext;
    private int isShowReddot=-1;

    /**
     * Built lazily by JsonUtils.getOptions on the first bind and shared by every later bind.
     */
    private DisplayImageOptions options;

    private VoteShowListenerInterface voteShowListenerInterface; //自定义Voteshow事件

    /**
     * mContext supplies the drawables set on the buttons and the type icon, and the listener
     * receives every vote tap from both buttons.
     */
    public VoteAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<LeiTiBean> data, VoteShowListenerInterface voteShowListenerInterface) {
        super(layoutResId, data);
        this.mContext = mContext;

        this.voteShowListenerInterface = voteShowListenerInterface;
    }
    public void setIsShowReddot(int isShowReddot) {
        this.isShowReddot = isShowReddot;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final LeiTiBean bean) {

        // A null count leaves whatever text the recycled view already held, while an empty string
        // is still written; the in-count below follows the same rule.
        if (bean.getTargetOutCount()!=null){
            holder.setText(R.id.chufang,bean.getTargetOutCount());
        }
        if (bean.getTargetInCount()!=null){
            holder.setText(R.id.shoufang_shu,bean.getTargetInCount());
        }
        //IsStop 0 未开始,1 进展中,2已结束
        if ("1".equals(bean.getIsStop())){
            holder.setText(R.id.pk,"VS");
            // In progress, the label reads VS at 0.3 alpha with both crowns hidden; the other two
            // states set the alpha back to 1.0.
            holder.setAlpha(R.id.pk,(float) 0.3);
            holder.getView(R.id.hong_huangguan).setVisibility(View.INVISIBLE);
            holder.getView(R.id.lan_huangguan).setVisibility(View.INVISIBLE);
            // An empty vote count is shown as "0票" instead of a bare suffix.
            if (StringUtil.isNotEmpty(bean.getBlueVotes())){
                holder.setText(R.id.lan_piao,bean.getBlueVotes()+"票");
            }else {
                holder.setText(R.id.lan_piao,"0"+"票");
            }
            if (StringUtil.isNotEmpty(bean.getRedVotes())){
                holder.setText(R.id.hong_piaoshu,bean.getRedVotes()+"票");
            }else {
                holder.setText(R.id.hong_piaoshu,"0"+"票");
            }
            // When votesHolder is empty, neither vote button is touched in this state, so both
            // keep the background, text and listener they were last bound with.
            if (StringUtil.isNotEmpty(bean.getVotesHolder())){

                // votesHolder "1" marks the anniu side as voted and "2" marks the panniu side.
                // Either way both buttons are disabled and greyed with #20ffffff text, so a
                // disabled button fires no click from this row.
                if (bean.getVotesHolder().equals("1")||bean.getVotesHolder().equals("2")){
                    if (bean.getVotesHolder().equals("1")){
                        holder.getView(R.id.anniu).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pkring_background));
                        holder.setText(R.id.anniu,"已投");
                        holder.setTextColor(R.id.anniu, Color.parseColor("#20ffffff"));
                        holder.getView(R.id.anniu).setEnabled(false);
                        holder.getView(R.id.panniu).setEnabled(false);
                        holder.getView(R.id.panniu).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pkring_background));
                        holder.setText(R.id.panniu,"投票");
                        holder.setTextColor(R.id.panniu, Color.parseColor("#20ffffff"));

                    }else if (bean.getVotesHolder().equals("2")){
                        holder.getView(R.id.panniu).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pkring_background));
                        holder.setText(R.id.panniu,"已投");
                        holder.setTextColor(R.id.panniu, Color.parseColor("#20ffffff"));
                        holder.getView(R.id.anniu).setEnabled(false);
                        holder.getView(R.id.panniu).setEnabled(false);
                        holder.getView(R.id.anniu).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pkring_background));
                        holder.setText(R.id.anniu,"投票");
                        holder.setTextColor(R.id.anniu, Color.parseColor("#20ffffff"));
                    }
                }else {
                    // Any other non-empty votesHolder leaves both buttons open: each is enabled,
                    // gets its own ring drawable and a fresh click listener.
                    holder.getView(R.id.anniu).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pkring_lan));
                    holder.getView(R.id.anniu).setEnabled(true);
                    holder.setText(R.id.anniu,"投票");
                    holder.setTextColor(R.id.anniu, Color.parseColor("#ffffff"));
                    holder.getView(R.id.anniu).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The bean is read when the tap happens. The fields start as empty
                            // strings, so the listener always gets four non-null strings: pkType
                            // "1" fills the user id, and any other pkType fills the department id.
                            // For example, pkType "2", department "d7" and id "15" give ("2", "",
                            // "d7", "15").
                            String leixing_id="",lanfang_gr_id="",lanfang_bm_id="",redfang_id="";
                            if ("1".equals(bean.getPkType())){
                                leixing_id=bean.getPkType();
                                lanfang_gr_id=bean.getBlueUserId();
                            }else {
                                leixing_id=bean.getPkType();
                                lanfang_bm_id=bean.getBlueDepartmentId();
                            }
                            // An empty bean id is passed on as "" rather than as the raw value.
                            if (StringUtil.isNotEmpty(bean.getId())){
                                redfang_id=bean.getId();
                            }
                           //投票
                            voteShowListenerInterface.toVoteForBule(leixing_id,lanfang_gr_id,lanfang_bm_id,redfang_id);
                        }
                    });
                    holder.getView(R.id.panniu).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pkring_hong));
                    // Enabling here undoes the disabled state left by an earlier voted or ended
                    // bind of the same recycled view.
                    holder.getView(R.id.panniu).setEnabled(true);
                    holder.setText(R.id.panniu,"投票");
                    holder.setTextColor(R.id.panniu, Color.parseColor("#ffffff"));
                    holder.getView(R.id.panniu).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Mirrors the anniu listener, using getRedUserId or
                            // getRedDepartmentId, and calls toVoteForRed instead.
                            String leixing_id="",hongfang_gr_id="",hongfang_bm_id="",lanfang_id="";
                            if ("1".equals(bean.getPkType())){
                                leixing_id=bean.getPkType();
                                hongfang_gr_id=bean.getRedUserId();
                            }else {
                                leixing_id=bean.getPkType();
                                hongfang_bm_id=bean.getRedDepartmentId();
                            }
                            if (StringUtil.isNotEmpty(bean.getId())){
                                lanfang_id=bean.getId();
                            }
                           //投票
                            voteShowListenerInterface.toVoteForRed(leixing_id,hongfang_gr_id,hongfang_bm_id,lanfang_id);
                        }
                    });
                }
            }
        } else if ("2".equals(bean.getIsStop())){
            holder.setAlpha(R.id.pk,(float) 1.0);
            // Ended: both buttons are disabled and greyed whatever votesHolder holds. The texts
            // mark the voted side for "1" or "2" and read 投票 otherwise.
            holder.getView(R.id.anniu).setEnabled(false);
            holder.getView(R.id.panniu).setEnabled(false);
            holder.getView(R.id.panniu).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pkring_background));
            holder.getView(R.id.anniu).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pkring_background));
            if (StringUtil.isNotEmpty(bean.getVotesHolder()) && bean.getVotesHolder().equals("1")){
                holder.setText(R.id.anniu,"已投");
                holder.setText(R.id.panniu,"投票");
            }else if (StringUtil.isNotEmpty(bean.getVotesHolder()) && bean.getVotesHolder().equals("2")){
                holder.setText(R.id.panniu,"已投");
                holder.setText(R.id.anniu,"投票");
            }else {
                holder.setText(R.id.anniu,"投票");
                holder.setText(R.id.panniu,"投票");
            }
            holder.setTextColor(R.id.anniu, Color.parseColor("#20ffffff"));
            holder.setTextColor(R.id.panniu, Color.parseColor("#20ffffff"));
            //Winner 1 红方胜 2 蓝方胜 3 双方败
            if ("1".equals(bean.getWinner())){
                holder.setText(R.id.pk,"红方胜");
                holder.getView(R.id.hong_huangguan).setVisibility(View.VISIBLE);
                holder.getView(R.id.lan_huangguan).setVisibility(View.INVISIBLE);
            } else if ("2".equals(bean.getWinner())){
                holder.setText(R.id.pk,"蓝方胜");
                // Only this branch hides the hong crown with GONE, which also drops its layout
                // space; the other branches use INVISIBLE, which keeps that space.
                holder.getView(R.id.hong_huangguan).setVisibility(View.GONE);
                holder.getView(R.id.lan_huangguan).setVisibility(View.VISIBLE);
            }else if ("3".equals(bean.getWinner())){
                holder.setText(R.id.pk,"双方败");
                holder.getView(R.id.hong_huangguan).setVisibility(View.INVISIBLE);
                holder.getView(R.id.lan_huangguan).setVisibility(View.INVISIBLE);
            }else {
                // A missing or unknown winner shows 结束 with no crown.
                holder.setText(R.id.pk,"结束");
                holder.getView(R.id.hong_huangguan).setVisibility(View.INVISIBLE);
                holder.getView(R.id.lan_huangguan).setVisibility(View.INVISIBLE);
            }
        }else {
            // Not started, which includes a null isStop: the listeners are removed, but the
            // enabled state, backgrounds and button texts stay as last bound.
            holder.setText(R.id.pk,"未开始");
            holder.setAlpha(R.id.pk,(float) 1.0);
            holder.getView(R.id.anniu).setOnClickListener(null);
            holder.getView(R.id.panniu).setOnClickListener(null);
            holder.getView(R.id.hong_huangguan).setVisibility(View.INVISIBLE);
            holder.getView(R.id.lan_huangguan).setVisibility(View.INVISIBLE);
        }

        //pkType 1:个人 , 2: 团队
        if (StringUtil.isNotEmpty(bean.getPkType())){
            // pkType "1" uses the geren icon and user names, and any other non-empty pkType uses
            // tuandui and department names. In both cases a non-empty code takes the place of the
            // name. An empty pkType leaves the icon and both names untouched.
            if ("1".equals(bean.getPkType())){
                holder.setImageDrawable(R.id.personageORteam,mContext.getResources().getDrawable(R.drawable.geren));
                if (StringUtil.isNotEmpty(bean.getBlueCode())){
                    holder.setText(R.id.lan_name,bean.getBlueCode());
                }else {
                    holder.setText(R.id.lan_name,bean.getBlueUserName());
                }
                if (StringUtil.isNotEmpty(bean.getRedCode())){
                    holder.setText(R.id.hong_name,bean.getRedCode());
                }else {
                    holder.setText(R.id.hong_name,bean.getRedUserName());
                }

            }else {
                holder.setImageDrawable(R.id.personageORteam,mContext.getResources().getDrawable(R.drawable.tuandui));
                if (StringUtil.isNotEmpty(bean.getBlueCode())){
                    holder.setText(R.id.lan_name,bean.getBlueCode());
                }else {
                    holder.setText(R.id.lan_name,bean.getBlueDepartmentName());
                }
                if (StringUtil.isNotEmpty(bean.getRedCode())){
                    holder.setText(R.id.hong_name,bean.getRedCode());
                }else {
                    holder.setText(R.id.hong_name, bean.getRedDepartmentName());
                }
            }
        }
        // The begin and end times are written on every bind, with no emptiness check.
        holder.setText(R.id.shijian_start, bean.getBeginTime());
        holder.setText(R.id.shijian_end, bean.getEndTime());
        //主页显示 票数
        if (StringUtil.isNotEmpty(bean.getVotes())&&Integer.parseInt(bean.getVotes())>0){
            // votes is read with Integer.parseInt, so a non-numeric value throws before this
            // point. A value above 0 shows both counts and replaces the texts set in the state
            // branch, while an empty value or 0 hides both views in every state.
            holder.setVisible(R.id.lan_piao,true);
            holder.getView(R.id.hong_piaoshu).setVisibility(View.VISIBLE);
            holder.setText(R.id.lan_piao,bean.getBlueVotes()+"票");
            holder.setText(R.id.hong_piaoshu,bean.getRedVotes()+"票");
        }else{
            holder.getView(R.id.lan_piao).setVisibility(View.INVISIBLE);
            holder.getView(R.id.hong_piaoshu).setVisibility(View.INVISIBLE);
        }
        //蓝方主页显示 收房数
        if (StringUtil.isNotEmpty(bean.getBlueInCount())&&Integer.parseInt(bean.getBlueInCount())>0){
            // Each count is shown only when it parses above 0: "3" gives "收房 3" and "0" hides the
            // view. The three blocks below follow the same rule.
            holder.setVisible(R.id.lan_shoufangshu,true);
            holder.setText(R.id.lan_shoufangshu, "收房 " + bean.getBlueInCount());
        }else{
            holder.setVisible(R.id.lan_shoufangshu,false);
        }
        //蓝方主页显示 出房数
        if (StringUtil.isNotEmpty(bean.getBlueOutCount())&&Integer.parseInt(bean.getBlueOutCount())>0){
            holder.setVisible(R.id.lan_chufangshu,true);
            holder.setText(R.id.lan_chufangshu, "出房 " + bean.getBlueOutCount());
        }else{
            holder.setVisible(R.id.lan_chufangshu,false);
        }
        //红方主页显示 收房数
        if (StringUtil.isNotEmpty(bean.getRedInCount())&&Integer.parseInt(bean.getRedInCount())>0){
            holder.setVisible(R.id.hong_shoufang_shu,true);
            holder.setText(R.id.hong_shoufang_shu, "收房 " + bean.getRedInCount());
        }else{
            holder.setVisible(R.id.hong_shoufang_shu,false);
        }
        //红方主页显示 出房数
        if (StringUtil.isNotEmpty(bean.getRedOutCount())&&Integer.parseInt(bean.getRedOutCount())>0){
            holder.setVisible(R.id.hong_chufangshu,true);
            holder.setText(R.id.hong_chufangshu, "出房 " + bean.getRedOutCount());
        }else{
            holder.setVisible(R.id.hong_chufangshu,false);
        }
        //蓝方主页进度 百分比
        ((ProgressBar)holder.getView(R.id.lan_progressbar)).setMax(100);
        //红方主页进度 百分比
        ((ProgressBar)holder.getView(R.id.hong_progressbar)).setMax(100);
        //红方百分比
        if (StringUtil.isNotEmpty(bean.getRedRate())){
            // The rate is parsed as a double and truncated toward zero for both the label and the
            // bar, so "66.7" shows "66%" with progress 66 out of the max of 100.
            holder.setText(R.id.hong_baifenbi,(int)Double.parseDouble(bean.getRedRate())+"%");
            ((ProgressBar)holder.getView(R.id.hong_progressbar)).setProgress( (int)Double.parseDouble(bean.getRedRate()));
        }else {
            // An empty rate resets both the label and the bar to 0, so no earlier value stays on
            // the recycled view.
            holder.setText(R.id.hong_baifenbi, "0%");
            ((ProgressBar)holder.getView(R.id.hong_progressbar)).setProgress(0);
        }
        //蓝方百分比
        if (StringUtil.isNotEmpty(bean.getBlueRate())){
            holder.setText(R.id.lan_baifenbi, (int)Double.parseDouble(bean.getBlueRate())+"%");
            ((ProgressBar)holder.getView(R.id.lan_progressbar)).setProgress( (int)Double.parseDouble(bean.getBlueRate()));
        }else {
            holder.setText(R.id.lan_baifenbi, "0%");
            ((ProgressBar)holder.getView(R.id.lan_progressbar)).setProgress(0);
        }
        //首页头像
        if(options == null){
            options = JsonUtils.getOptions();
        }
        // Both avatars load through ImageLoaderUtil with the shared options.
        ImageLoaderUtil.setImageView(bean.getBlueImg(), (CircleImageView) holder.getView(R.id.lan_touxiang),options);
        ImageLoaderUtil.setImageView(bean.getRedImg(), (CircleImageView) holder.getView(R.id.hong_touxiang),options);

    }
}
