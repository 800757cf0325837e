/*
 * Shows one arena contest passed in through the intent and lets the user vote for the blue or red
 * side. initData reads the LeiTiBean extra and hands it to setData, which maps the bean's string
 * fields onto labels, crowns, progress bars and the two vote buttons. The fields that drive this
 * are status, winner, targets, counts, votes and rates. A click on anniu or panniu copies that
 * side's user or department ID (chosen by pkType) and the contest ID into fields, then passes them
 * to setTouPao. setTouPao posts the vote and, on a parsed response, locks both buttons and
 * refreshes the per-side vote counts from the returned bean.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.LeiTiBean;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.CircleImageView;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.JsonUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class PkRingDetailsActivity extends BaseActivity {
    /**
     * Vote button for the blue side: its click sends the blue user or department ID. setData and
     * the vote response disable it, dim it and may relabel it.
     */
    private TextView anniu;
    /**
     * Opens VoteDetailsActivity. After setData it ends up visible only when votes parses above
     * zero, and any parsed vote response makes it visible.
     */
    private Button bt_tpxq;
    /**
     * Shown only when isStop is "2" and winner is "1". Every other state sets it INVISIBLE, which
     * keeps its layout space.
     */
    private ImageView hong_huangguan;
    private ProgressBar hong_progressbar;
    /**
     * Red-side IDs filled by the panniu click. For the loaded bean only one of the pair is
     * assigned: the user ID for pkType "1", the department ID otherwise. The other stays null, and
     * setTouPao leaves its key out.
     */
    private String hongfang_bm_id;
    private String hongfang_gr_id;
    /**
     * Contest ID sent as pkId. It is assigned only when the bean's ID is non-empty; otherwise it
     * stays null and the key is omitted.
     */
    private String id;
    private ImageView lan_huangguan;
    private ProgressBar lan_progressbar;
    /**
     * Blue-side counterparts of the red IDs above, filled by the anniu click under the same pkType
     * rule.
     */
    private String lanfang_bm_id;
    private String lanfang_gr_id;
    /**
     * Set once in initData from the "leitaibean" extra and read by setData and every vote click.
     */
    private LeiTiBean leitaibean;
    /**
     * pkType copied from the bean on each vote click and sent under the pkType key.
     */
    private String leixing_id;
    /**
     * Vote button for the red side, mirrored from anniu.
     */
    private TextView panniu;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflates without a parent and hands the view to addViewToParentLayout. The lookups below
        // cache the views that setData, onClick and the vote callback touch repeatedly.
        View view = View.inflate(this, R.layout.activity_pkringdetails, null);
        addViewToParentLayout(view);
        this.lan_huangguan = (ImageView) gV(R.id.lan_huangguan);
        this.hong_huangguan = (ImageView) gV(R.id.hong_huangguan);
        this.lan_progressbar = (ProgressBar) gV(R.id.lan_progressbar);
        this.hong_progressbar = (ProgressBar) gV(R.id.hong_progressbar);
        this.anniu = gTV(R.id.anniu);
        this.panniu = gTV(R.id.panniu);
        this.bt_tpxq = (Button) gV(R.id.bt_tpxq);
    }

    @Override
    protected void initTitleBar() {
        // Replaces the root and title bar backgrounds and passes the status bar view to
        // addStatusBar before setting the title text.
        gV(R.id.activityMain_mRootView).setBackgroundResource(R.drawable.fightbackground);
        gV(R.id.rl_tfour_background).setBackgroundResource(R.color.ban);
        addStatusBar(gV(R.id.v_tfour_status_bar));
        this.tv_tfour_name.setText("擂台详情");
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when the extra is missing. The check below then skips
        // setData, so the views keep their layout defaults.
        this.leitaibean = (LeiTiBean) getIntent().getSerializableExtra("leitaibean");
        // setData runs after this line and may hide the button again, so the later call decides.
        this.bt_tpxq.setVisibility(View.VISIBLE);
        if (this.leitaibean != null) {
            setData(this.leitaibean);
            this.leitaibean.getId();
        }
    }

    @Override
    protected void initOnclickListenter() {
        // The activity itself listens on all four views, and onClick dispatches on the view ID.
        this.anniu.setOnClickListener(this);
        this.panniu.setOnClickListener(this);
        this.bt_tpxq.setOnClickListener(this);
        this.iv_tfour_back.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent keyEvent) {
        // Finishes for any keyCode it receives, without checking which key it is.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.anniu:
                // pkType "1" sends the blue user ID. Any other value, including null, sends the
                // blue department ID.
                if ("1".equals(this.leitaibean.getPkType())) {
                    this.leixing_id = this.leitaibean.getPkType();
                    this.lanfang_gr_id = this.leitaibean.getBlueUserId();
                } else {
                    this.leixing_id = this.leitaibean.getPkType();
                    this.lanfang_bm_id = this.leitaibean.getBlueDepartmentId();
                }
                // An empty bean ID leaves id null, so setTouPao omits pkId.
                if (StringUtil.isNotEmpty(this.leitaibean.getId())) {
                    this.id = this.leitaibean.getId();
                }
                setTouPao(this.leixing_id, this.lanfang_gr_id, this.lanfang_bm_id, this.id);
                return;
            case R.id.panniu:
                // Mirror of the blue branch, using the red user and department IDs.
                if ("1".equals(this.leitaibean.getPkType())) {
                    this.leixing_id = this.leitaibean.getPkType();
                    this.hongfang_gr_id = this.leitaibean.getRedUserId();
                } else {
                    this.leixing_id = this.leitaibean.getPkType();
                    this.hongfang_bm_id = this.leitaibean.getRedDepartmentId();
                }
                if (StringUtil.isNotEmpty(this.leitaibean.getId())) {
                    this.id = this.leitaibean.getId();
                }
                setTouPao(this.leixing_id, this.hongfang_gr_id, this.hongfang_bm_id, this.id);
                return;
            case R.id.bt_tpxq:
                // Forwards the whole bean as a Serializable extra under the key "leitaibeans".
                Intent i = new Intent(getApplicationContext(), VoteDetailsActivity.class);
                i.putExtra("leitaibeans", this.leitaibean);
                startActivity(i);
                return;
            case R.id.iv_tfour_back:
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * Fills every view from one bean.
     */
    private void setData(LeiTiBean leitaibean) {
        // Target counts go to three view pairs. A null target in count hides the shoufang row each
        // time, and the repeated GONE calls change nothing. A null target out count leaves the out
        // labels at their layout text.
        if (leitaibean.getTargetOutCount() != null) {
            gTV(R.id.te_cf_mubiao_lan).setText(leitaibean.getTargetOutCount() + "出房");
        }
        if (leitaibean.getTargetInCount() != null) {
            gTV(R.id.tv_sf_mubiao_lan).setText(leitaibean.getTargetInCount() + "收房");
        } else {
            gV(R.id.shoufang).setVisibility(View.GONE);
            gTV(R.id.tv_sf_mubiao_lan).setVisibility(View.GONE);
        }
        if (leitaibean.getTargetOutCount() != null) {
            gTV(R.id.tv_cf_mibiao_hong).setText(leitaibean.getTargetOutCount() + "出房");
        }
        if (leitaibean.getTargetInCount() != null) {
            gTV(R.id.tv_sf_mibiao_hong).setText(leitaibean.getTargetInCount() + "收房");
        } else {
            gV(R.id.shoufang).setVisibility(View.GONE);
            gTV(R.id.tv_sf_mibiao_hong).setVisibility(View.GONE);
        }
        if (leitaibean.getTargetOutCount() != null) {
            gTV(R.id.chufang).setText(leitaibean.getTargetOutCount());
        }
        if (leitaibean.getTargetInCount() != null) {
            gTV(R.id.shoufang_shu).setText(leitaibean.getTargetInCount());
        } else {
            gV(R.id.shoufang).setVisibility(View.GONE);
            gV(R.id.shoufang_shu).setVisibility(View.GONE);
        }
        // isStop decides the centre label and crowns: "1" shows VS, "2" shows the result, and
        // anything else, including null, shows 未开始. Example: isStop "2" with winner "2" gives 蓝方胜,
        // with only lan_huangguan visible.
        if ("1".equals(leitaibean.getIsStop())) {
            gTV(R.id.pk).setText("VS");
            this.hong_huangguan.setVisibility(View.INVISIBLE);
            this.lan_huangguan.setVisibility(View.INVISIBLE);
        } else if ("2".equals(leitaibean.getIsStop())) {
            // For isStop "2" both buttons are disabled and their text dimmed to #20ffffff (white
            // at alpha 0x20 of 0xFF). votesHolder then decides which button reads 已投.
            this.anniu.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.pkring_background));
            this.anniu.setTextColor(Color.parseColor("#20ffffff"));
            this.anniu.setEnabled(false);
            this.panniu.setEnabled(false);
            this.panniu.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.pkring_background));
            this.panniu.setTextColor(Color.parseColor("#20ffffff"));
            // votesHolder "1" labels anniu as the voted side and "2" labels panniu. Any other
            // value keeps the layout labels, but both buttons stay disabled.
            if ("1".equals(leitaibean.getVotesHolder())) {
                this.anniu.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.pkring_background));
                this.anniu.setText("已投");
                this.anniu.setTextColor(Color.parseColor("#20ffffff"));
                this.anniu.setEnabled(false);
                this.panniu.setEnabled(false);
                this.panniu.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.pkring_background));
                this.panniu.setText("投票");
                this.panniu.setTextColor(Color.parseColor("#20ffffff"));
            } else if ("2".equals(leitaibean.getVotesHolder())) {
                this.panniu.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.pkring_background));
                this.panniu.setText("已投");
                this.panniu.setTextColor(Color.parseColor("#20ffffff"));
                this.anniu.setEnabled(false);
                this.panniu.setEnabled(false);
                this.anniu.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.pkring_background));
                this.anniu.setText("投票");
                this.anniu.setTextColor(Color.parseColor("#20ffffff"));
            }
            this.bt_tpxq.setVisibility(View.VISIBLE);
            // winner "1" crowns the red side and "2" the blue side. "3" and any other value show
            // no crown and differ only in the label text.
            if ("1".equals(leitaibean.getWinner())) {
                gTV(R.id.pk).setText("红方胜");
                this.hong_huangguan.setVisibility(View.VISIBLE);
                this.lan_huangguan.setVisibility(View.INVISIBLE);
            } else if ("2".equals(leitaibean.getWinner())) {
                gTV(R.id.pk).setText("蓝方胜");
                this.hong_huangguan.setVisibility(View.INVISIBLE);
                this.lan_huangguan.setVisibility(View.VISIBLE);
            } else if ("3".equals(leitaibean.getWinner())) {
                gTV(R.id.pk).setText("双方败");
                this.hong_huangguan.setVisibility(View.INVISIBLE);
                this.lan_huangguan.setVisibility(View.INVISIBLE);
            } else {
                gTV(R.id.pk).setText("结束");
                this.hong_huangguan.setVisibility(View.INVISIBLE);
                this.lan_huangguan.setVisibility(View.INVISIBLE);
            }
        } else {
            gTV(R.id.pk).setText("未开始");
            this.hong_huangguan.setVisibility(View.INVISIBLE);
            this.lan_huangguan.setVisibility(View.INVISIBLE);
        }
        if ("1".equals(leitaibean.getPkType())) {
            // For personal contests the name label shows the code when StringUtil.isNotEmpty returns
            // true for it. Otherwise it falls back to the user name, or to the department name for
            // team contests.
            if (StringUtil.isNotEmpty(leitaibean.getBlueCode())) {
                gTV(R.id.lan_name).setText(leitaibean.getBlueCode());
            } else {
                gTV(R.id.lan_name).setText(leitaibean.getBlueUserName());
            }
            if (StringUtil.isNotEmpty(leitaibean.getRedCode())) {
                gTV(R.id.hong_name).setText(leitaibean.getRedCode());
            } else {
                gTV(R.id.hong_name).setText(leitaibean.getRedUserName());
            }
        } else {
            if (StringUtil.isNotEmpty(leitaibean.getBlueCode())) {
                gTV(R.id.lan_name).setText(leitaibean.getBlueCode());
            } else {
                gTV(R.id.lan_name).setText(leitaibean.getBlueDepartmentName());
            }
            if (StringUtil.isNotEmpty(leitaibean.getRedCode())) {
                gTV(R.id.hong_name).setText(leitaibean.getRedCode());
            } else {
                gTV(R.id.hong_name).setText(leitaibean.getRedDepartmentName());
            }
        }
        // Start and end times are shown exactly as the bean holds them, with no parsing or
        // formatting.
        gTV(R.id.shijian_start).setText(leitaibean.getBeginTime());
        gTV(R.id.shijian_end).setText(leitaibean.getEndTime());
        // Integer.parseInt throws NumberFormatException for a non-numeric votes string, so a
        // non-empty value must be a base-10 integer. With votes "0" the per-side counts become
        // INVISIBLE and keep their space; a later vote response can show them again.
        if (StringUtil.isNotEmpty(leitaibean.getVotes()) && Integer.parseInt(leitaibean.getVotes()) > 0) {
            gTV(R.id.lan_piao).setText(leitaibean.getBlueVotes() + "票");
            gTV(R.id.hong_piaoshu).setText(leitaibean.getRedVotes() + "票");
        } else {
            gTV(R.id.lan_piao).setVisibility(View.INVISIBLE);
            gTV(R.id.hong_piaoshu).setVisibility(View.INVISIBLE);
        }
        // Empty or non-positive in counts display as zero: both "" and "-2" give 收房 0 and 0收房.
        if (StringUtil.isNotEmpty(leitaibean.getBlueInCount()) && Integer.parseInt(leitaibean.getBlueInCount()) > 0) {
            gTV(R.id.lan_shoufangshu).setText("收房 " + leitaibean.getBlueInCount());
            gTV(R.id.tv_sf_wancheng_lan).setText(leitaibean.getBlueInCount() + "收房");
        } else {
            gTV(R.id.lan_shoufangshu).setText("收房 0");
            gTV(R.id.tv_sf_wancheng_lan).setText("0收房");
        }
        // The blue out count is only checked for emptiness and is not parsed. "0" or a negative
        // value is shown as given, and an empty value leaves the layout text.
        if (StringUtil.isNotEmpty(leitaibean.getBlueOutCount())) {
            gTV(R.id.lan_chufangshu).setText("出房 " + leitaibean.getBlueOutCount());
            gTV(R.id.tv_wancheng_cf_lan).setText(leitaibean.getBlueOutCount() + "出房");
        }
        if (StringUtil.isNotEmpty(leitaibean.getRedInCount()) && Integer.parseInt(leitaibean.getRedInCount()) > 0) {
            gTV(R.id.hong_shoufang_shu).setText("收房 " + leitaibean.getRedInCount());
            gTV(R.id.tv_sf_wancheng_hong).setText(leitaibean.getRedInCount() + "收房");
        } else {
            gTV(R.id.hong_shoufang_shu).setText("收房 0");
            gTV(R.id.tv_sf_wancheng_hong).setText("0收房");
        }
        // Same rule as the red in count: empty or non-positive values display as 出房 0.
        if (StringUtil.isNotEmpty(leitaibean.getRedOutCount()) && Integer.parseInt(leitaibean.getRedOutCount()) > 0) {
            gTV(R.id.hong_chufangshu).setText("出房 " + leitaibean.getRedOutCount());
            gTV(R.id.tv_cf_wancheng_hong).setText(leitaibean.getRedOutCount() + "出房");
        } else {
            gTV(R.id.hong_chufangshu).setText("出房 0");
            gTV(R.id.tv_cf_wancheng_hong).setText("0出房");
        }
        // Both avatars load with one shared options object from JsonUtils.getOptions.
        DisplayImageOptions options = JsonUtils.getOptions();
        ImageLoaderUtil.setImageView(leitaibean.getBlueImg(), (CircleImageView) gV(R.id.lan_touxiang), options);
        ImageLoaderUtil.setImageView(leitaibean.getRedImg(), (CircleImageView) gV(R.id.hong_touxiang), options);
        // Rates are read on a 0..100 scale. "66.7" is parsed as a float and cast to int,
        // truncating to 66 for both the label and the bar. ProgressBar clamps progress to its max,
        // so "150" shows 150% but a full bar. An empty rate shows 0% and leaves the bar untouched.
        this.lan_progressbar.setMax(100);
        this.hong_progressbar.setMax(100);
        if (StringUtil.isNotEmpty(leitaibean.getRedRate())) {
            gTV(R.id.hong_baifenbi).setText(((int) Float.parseFloat(leitaibean.getRedRate())) + "%");
            this.hong_progressbar.setProgress((int) Float.parseFloat(leitaibean.getRedRate()));
        } else {
            gTV(R.id.hong_baifenbi).setText("0%");
        }
        if (StringUtil.isNotEmpty(leitaibean.getBlueRate())) {
            gTV(R.id.lan_baifenbi).setText(((int) Float.parseFloat(leitaibean.getBlueRate())) + "%");
            this.lan_progressbar.setProgress((int) Float.parseFloat(leitaibean.getBlueRate()));
        } else {
            gTV(R.id.lan_baifenbi).setText("0%");
        }
        // This last pass settles bt_tpxq, and parseInt runs only when votes is non-empty. Example:
        // isStop "2" with votes "0" shows the button above, and this line hides it. When votes is
        // above zero and votesHolder is "1" or "2", both buttons are locked for any isStop,
        // including a contest still in progress.
        if (!StringUtil.isNotEmpty(leitaibean.getVotes()) || Integer.parseInt(leitaibean.getVotes()) <= 0) {
            this.bt_tpxq.setVisibility(View.GONE);
        } else if ("1".equals(leitaibean.getVotesHolder())) {
            this.anniu.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.pkring_background));
            this.anniu.setText("已投");
            this.anniu.setTextColor(Color.parseColor("#20ffffff"));
            this.anniu.setEnabled(false);
            this.panniu.setEnabled(false);
            this.panniu.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.pkring_background));
            this.panniu.setText("投票");
            this.panniu.setTextColor(Color.parseColor("#20ffffff"));
        } else if ("2".equals(leitaibean.getVotesHolder())) {
            this.panniu.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.pkring_background));
            this.panniu.setText("已投");
            this.panniu.setTextColor(Color.parseColor("#20ffffff"));
            this.anniu.setEnabled(false);
            this.panniu.setEnabled(false);
            this.anniu.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.pkring_background));
            this.anniu.setText("投票");
            this.anniu.setTextColor(Color.parseColor("#20ffffff"));
        }
        // Department names are written only when non-empty; otherwise the layout text stays.
        if (StringUtil.isNotEmpty(leitaibean.getBlueDepartmentName())) {
            gTV(R.id.tv_sf_bumen_lan).setText(leitaibean.getBlueDepartmentName());
        }
        if (StringUtil.isNotEmpty(leitaibean.getRedDepartmentName())) {
            gTV(R.id.tv_bumen_hong).setText(leitaibean.getRedDepartmentName());
        }
        gTV(R.id.tv_start_time).setText(leitaibean.getBeginTime());
        gTV(R.id.tv_end_time).setText(leitaibean.getEndTime());
        if (StringUtil.isNotEmpty(leitaibean.getReward())) {
            gTV(R.id.tv_jiangli).setText(leitaibean.getReward());
        }
        // pkType "1" reads 个人 and "2" reads 团队. Any other non-empty value keeps the layout text.
        if (StringUtil.isNotEmpty(leitaibean.getPkType())) {
            if (leitaibean.getPkType().equals("1")) {
                gTV(R.id.tv_leixing).setText("个人");
            } else if (leitaibean.getPkType().equals("2")) {
                gTV(R.id.tv_leixing).setText("团队");
            }
        }
        // Here isStop "1" reads 进行中 and "2" reads 已结束. Any other non-empty value reads 未开始, while
        // an empty one keeps the layout text, unlike the centre label, which shows 未开始 for empty
        // too.
        if (StringUtil.isNotEmpty(leitaibean.getIsStop())) {
            if (leitaibean.getIsStop().equals("1")) {
                gTV(R.id.tv_zhuangtai).setText("进行中");
            } else if (leitaibean.getIsStop().equals("2")) {
                gTV(R.id.tv_zhuangtai).setText("已结束");
            } else {
                gTV(R.id.tv_zhuangtai).setText("未开始");
            }
        }
        // Punishment is set even when null or empty, which blanks the label. Reward and remark
        // keep their layout text in that case.
        gTV(R.id.tv_chengfa).setText(leitaibean.getPunishment());
        if (StringUtil.isNotEmpty(leitaibean.getRemark())) {
            gTV(R.id.tv_buchong).setText(leitaibean.getRemark());
        }
        if ("2".equals(leitaibean.getPkType())) {
            gV(R.id.ll).setVisibility(View.GONE);
        } else {
            gV(R.id.ll).setVisibility(View.GONE);
        }
    }

    private void setPost(String id) {
        JSONObject paramsJSON = new JSONObject();
        if (StringUtil.isNotEmpty(id)) {
            paramsJSON.put("id", id);
        }
        AbHttpManager.getInstance().post(this, NetUrl.SERVICE_RALNEDOR_NEW + "/v2/arena/arena_pk/get_by_id", paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Sends one vote. Parameters: lx_id is the pkType, gr_id the user ID, td_id the department ID,
     * and _id the contest ID. Each field is put into the request only when StringUtil.isNotEmpty
     * returns true for it, so null arguments are sent as absent keys rather than as JSON nulls.
     */
    private void setTouPao(String lx_id, String gr_id, String td_id, String _id) {
        String url = NetUrl.TOU_PIAO;
        JSONObject paramsJSON = new JSONObject();
        if (StringUtil.isNotEmpty(td_id)) {
            paramsJSON.put("departmentId", td_id);
        }
        if (StringUtil.isNotEmpty(gr_id)) {
            paramsJSON.put("userId", gr_id);
        }
        if (StringUtil.isNotEmpty(lx_id)) {
            paramsJSON.put("pkType", lx_id);
        }
        if (StringUtil.isNotEmpty(_id)) {
            paramsJSON.put("pkId", _id);
        }
        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                // fastjson parses the body with the generic type captured by Gson's TypeToken, so
                // the result field is built as a LeiTiBean rather than a plain map.
                ResultObj<LeiTiBean> tResultObj = JSON.parseObject(content.toString(), new TypeToken<ResultObj<LeiTiBean>>() {
                }.getType());
                LeiTiBean result = tResultObj.getResult();
                // The returned votesHolder applies the same locked button state as setData. A null
                // result or another holder value leaves the buttons as they were.
                if (result != null && "1".equals(result.getVotesHolder())) {
                    PkRingDetailsActivity.this.anniu.setBackgroundDrawable(PkRingDetailsActivity.this.mContext.getResources().getDrawable(R.drawable.pkring_background));
                    PkRingDetailsActivity.this.anniu.setText("已投");
                    PkRingDetailsActivity.this.anniu.setTextColor(Color.parseColor("#20ffffff"));
                    PkRingDetailsActivity.this.anniu.setEnabled(false);
                    PkRingDetailsActivity.this.panniu.setEnabled(false);
                    PkRingDetailsActivity.this.panniu.setBackgroundDrawable(PkRingDetailsActivity.this.mContext.getResources().getDrawable(R.drawable.pkring_background));
                    PkRingDetailsActivity.this.panniu.setText("投票");
                    PkRingDetailsActivity.this.panniu.setTextColor(Color.parseColor("#20ffffff"));
                } else if (result != null && "2".equals(result.getVotesHolder())) {
                    PkRingDetailsActivity.this.panniu.setBackgroundDrawable(PkRingDetailsActivity.this.mContext.getResources().getDrawable(R.drawable.pkring_background));
                    PkRingDetailsActivity.this.panniu.setText("已投");
                    PkRingDetailsActivity.this.panniu.setTextColor(Color.parseColor("#20ffffff"));
                    PkRingDetailsActivity.this.anniu.setEnabled(false);
                    PkRingDetailsActivity.this.panniu.setEnabled(false);
                    PkRingDetailsActivity.this.anniu.setBackgroundDrawable(PkRingDetailsActivity.this.mContext.getResources().getDrawable(R.drawable.pkring_background));
                    PkRingDetailsActivity.this.anniu.setText("投票");
                    PkRingDetailsActivity.this.anniu.setTextColor(Color.parseColor("#20ffffff"));
                }
                // The details button and the success toast follow every parsed response, whatever
                // its votesHolder.
                PkRingDetailsActivity.this.bt_tpxq.setVisibility(View.VISIBLE);
                Utils.showToast(PkRingDetailsActivity.this, "投票成功了!");
                if (tResultObj.getResult() != null) {
                    LeiTiBean bean = tResultObj.getResult();
                    if (bean != null) {
                        Intent i = new Intent();
                        i.putExtra("lib", bean);
                    }
                    // Counts from the response are shown and made VISIBLE, undoing the INVISIBLE
                    // that setData applies when votes was zero. An empty count keeps the previous
                    // text and visibility.
                    if (StringUtil.isNotEmpty(bean.getBlueVotes())) {
                        PkRingDetailsActivity.this.gTV(R.id.lan_piao).setVisibility(View.VISIBLE);
                        PkRingDetailsActivity.this.gTV(R.id.lan_piao).setText(bean.getBlueVotes() + "票");
                    }
                    if (StringUtil.isNotEmpty(bean.getRedVotes())) {
                        PkRingDetailsActivity.this.gTV(R.id.hong_piaoshu).setVisibility(View.VISIBLE);
                        PkRingDetailsActivity.this.gTV(R.id.hong_piaoshu).setText(bean.getRedVotes() + "票");
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
