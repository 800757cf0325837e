/*
 * Loads out-house and collect-house targets from NetUrl.GETTARGETVALUE on pull-to-refresh and
 * shows them in two panels. onRefresh calls getTargetData only when the network is up and the
 * getData flag is set. On success the parsed TargetOutCollectHouseBean is stored and
 * setTargetManagerData copies its strings into text views, then finishRefresh ends the spinner and
 * sets the flag again. status picks the queryType sent, is forwarded to
 * TargetManagerEditOrInfoActivity on clicks, and hides the edit buttons when it is "1".
 * Utils.havePermissions decides which edit buttons show and whether the panels open.
 */
package com.ralnedor.pms.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.TargetOutCollectHouseBean;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.TargetManagerEditOrInfoActivity;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 目标管理
 */
public class TargetManagerFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    /**
     * Assigned in initView and used unguarded by finishRefresh, so the network callbacks that call
     * finishRefresh assume the view exists.
     */
    private SmartRefreshLayout srl_ftm_refresh;/* 刷新控件 */
    private LoadMore loadMore;
    /**
     * Expected to be "1", "2" or "3"; it becomes the request queryType and the activity extra, and
     * "1" also hides both edit buttons in initData.
     */
    private String status = "1";
    /**
     * Read only once, in initData, so setInitLoading must be called before initData runs to have
     * any effect.
     */
    private boolean initLoading = false;
    /**
     * Set to false by onRefresh just before a request is posted and back to true by finishRefresh;
     * onRefresh skips the request while it is false.
     */
    private boolean getData = true;
    /**
     * Holds the last non-null result; a failed request or a null result leaves the previous one in
     * place.
     */
    private TargetOutCollectHouseBean targetOutCollectHouseBean = null;

    // 默认构造
    public TargetManagerFragment() {
    }

    /**
     * status is only stored in a field, so an instance created through the no-argument constructor
     * keeps the default "1".
     */
    @SuppressLint({ "NewApi", "ValidFragment" })
    public TargetManagerFragment(String status) {
        this.status = status;
    }

    // 设置是否初始化立即加载
    public void setInitLoading(boolean isInitLoad) {
        initLoading = isInitLoad;
    }

    /**
     * Both branches of the conditional return the field, so this is null until a response arrives
     * whose result is not null.
     */
    public TargetOutCollectHouseBean getDataBean() {
        return targetOutCollectHouseBean != null ? targetOutCollectHouseBean : null;
    }

    @Override
    protected int inflateView() {
        return R.layout.fragmet_target_manager;
    }

    @Override
    protected void createView() {
        // mContext is later passed to LoadMore in initData and to the failure toast, so it must be
        // set before those run.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        // Later methods use this field instead of looking the view up again.
        srl_ftm_refresh = (SmartRefreshLayout) gV(R.id.srl_ftm_refresh);// 下拉刷新控件
    }

    @Override
    protected void initData() {
        loadMore = new LoadMore(mContext);
        srl_ftm_refresh.setEnableRefresh(true);
        // Only pull-down refresh is enabled; results arrive in one response, so there is no
        // paging.
        srl_ftm_refresh.setEnableLoadmore(false);
        // autoRefresh runs here only when setInitLoading(true) was called earlier; otherwise the
        // first load waits for the user to pull or for an external autoRefresh call.
        if (initLoading) {
            srl_ftm_refresh.autoRefresh();
        }
        srl_ftm_refresh.setOnRefreshListener(this);

        // The visibility from this check and the next one can still be overridden by the status
        // check below.
        if (Utils.havePermissions(getActivity(), false, "fq_mb_cfmb_edit")) {
            gV(R.id.tv_ltm_out_edittarget).setVisibility(View.VISIBLE);
        } else {
            gV(R.id.tv_ltm_out_edittarget).setVisibility(View.GONE);
        }

        if (Utils.havePermissions(getActivity(), false, "fq_mb_sfmb_edit")) {
            gV(R.id.tv_ltm_collect_edittarget).setVisibility(View.VISIBLE);
        } else {
            gV(R.id.tv_ltm_collect_edittarget).setVisibility(View.GONE);
        }

        // Runs after the permission checks so it wins: with status "1" both edit buttons are
        // hidden even when the user holds fq_mb_cfmb_edit and fq_mb_sfmb_edit.
        if ("1".equals(status)) {
            gV(R.id.tv_ltm_out_edittarget).setVisibility(View.GONE);
            gV(R.id.tv_ltm_collect_edittarget).setVisibility(View.GONE);
        }

    }

    @Override
    protected void initOnclickListenter() {
        // The edit handlers in onClick do no permission check of their own, so access to editing
        // rests on the visibility set in initData.
        gV(R.id.tv_ltm_out_edittarget).setOnClickListener(this);
        gV(R.id.tv_ltm_collect_edittarget).setOnClickListener(this);
        gV(R.id.ll_ltm_outhouse).setOnClickListener(this);
        gV(R.id.ll_ltm_collecthouse).setOnClickListener(this);

    }

    private IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ruijiaoguangbo");
        return intentFilter;
    }

    @Override
    public void onClick(View v) {
        // One Intent is built per click; it is used only by the branches that start
        // TargetManagerEditOrInfoActivity.
        Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.tv_rlv_again:// 重新加载
            srl_ftm_refresh.autoRefresh();
            break;

        // Extras sent: queryType is the current status, outCollectType "1" selects the out-house
        // target, and operateType "1" opens it for viewing.
        case R.id.ll_ltm_outhouse: // 查看出房目标
            // Only this view branch and the collect view branch check a permission at click time;
            // if the check fails nothing starts.
            if (Utils.havePermissions(getActivity(), true, "fq_mb_cfmb_lbck")) {
                intent.putExtra("queryType", status);
                intent.putExtra("outCollectType", "1");
                intent.putExtra("operateType", "1");
                intent.setClass(getActivity(), TargetManagerEditOrInfoActivity.class);
                startActivity(intent);
            }
            break;

        // Same extras as viewing the out-house target except operateType "2", which opens the edit
        // mode.
        case R.id.tv_ltm_out_edittarget: // 编辑出房目标
            intent.putExtra("queryType", status);
            intent.putExtra("outCollectType", "1");
            intent.putExtra("operateType", "2");
            intent.setClass(getActivity(), TargetManagerEditOrInfoActivity.class);
            startActivity(intent);
            break;

        // outCollectType "2" selects the collect-house target; operateType "1" again means
        // viewing.
        case R.id.ll_ltm_collecthouse: // 查看收房目标
            if (Utils.havePermissions(getActivity(), true, "fq_mb_sfmb_lbck")) {
                intent.putExtra("queryType", status);
                intent.putExtra("outCollectType", "2");
                intent.putExtra("operateType", "1");
                intent.setClass(getActivity(), TargetManagerEditOrInfoActivity.class);
                startActivity(intent);
            }
            break;

        // outCollectType "2" with operateType "2" opens collect-house editing.
        case R.id.tv_ltm_collect_edittarget: // 编辑收房目标
            intent.putExtra("queryType", status);
            intent.putExtra("outCollectType", "2");
            intent.putExtra("operateType", "2");
            intent.setClass(getActivity(), TargetManagerEditOrInfoActivity.class);
            startActivity(intent);
            break;

        default:
            break;
        }
    }

    // 加载目标管理
    public void getTargetData() {
        // Called before each request so LoadMore starts from its initial state; isComplete in
        // onSuccess gets the response afterwards.
        loadMore.inItData();
        String url = NetUrl.GETTARGETVALUE;
        JSONObject paramsJSON = new JSONObject();
        // queryType is taken from status only when StringUtil.isNotEmpty returns true and status is
        // "1", "2" or "3". If it returns true for any other value, no queryType is sent. If it
        // returns false, "1" is sent.
        if (StringUtil.isNotEmpty(status)) {
            if ("1".equals(status)) {
                paramsJSON.put("queryType", "1");
            } else if ("2".equals(status)) {
                paramsJSON.put("queryType", "2");
            } else if ("3".equals(status)) {
                paramsJSON.put("queryType", "3");
            }
        } else {
            paramsJSON.put("queryType", "1");
        }

        // The listener runs the UI updates below, so each request ends in either finishRefresh via
        // onSuccess or finishRefresh via onFailure.
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // The Gson TypeToken only supplies a java.lang.reflect.Type carrying the generic
                // argument, letting fastjson build ResultObj<TargetOutCollectHouseBean> instead of
                // a raw ResultObj.
                ResultObj<TargetOutCollectHouseBean> resultObj = JSON.parseObject(response.toString(),
                        new TypeToken<ResultObj<TargetOutCollectHouseBean>>() {
                        }.getType());
                // A null result skips the view update, so the panels keep whatever values they
                // showed before.
                if (resultObj.getResult() != null) {
                    targetOutCollectHouseBean = resultObj.getResult();
                    // setTargetManagerData calls getOutHouseGoal() and getReciveHouseGoal()
                    // without null checks, so the result needs both groups.
                    setTargetManagerData();
                }
                // Runs whether or not the result was null, followed by finishRefresh, so the
                // spinner stops and getData becomes true again.
                loadMore.isComplete(response);
                finishRefresh();
            }

            @Override
            public void onFailure() {
                // The stored bean and the shown values are left as they were; only the spinner
                // stops and a toast is shown.
                finishRefresh();
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    // 根据状态设置目标管理数据
    private void setTargetManagerData() {

        /* 设置出房目标 */
        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getOutHouseGoal().getSharedGoalNum())) {
            // Goal counts show "--" when empty or exactly "0"; the match is on the string, so "12"
            // shows "12" and "0" shows "--", but "00" or "0.0" show as sent.
            if ("0".equals(targetOutCollectHouseBean.getOutHouseGoal().getSharedGoalNum())) {
                gTV(R.id.tv_ltm_hzout_target).setText("--");
            } else {
                gTV(R.id.tv_ltm_hzout_target).setText(targetOutCollectHouseBean.getOutHouseGoal().getSharedGoalNum());
            }
        } else {
            gTV(R.id.tv_ltm_hzout_target).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getOutHouseGoal().getFullGoalNum())) {
            if ("0".equals(targetOutCollectHouseBean.getOutHouseGoal().getFullGoalNum())) {
                gTV(R.id.tv_ltm_zzout_target).setText("--");
            } else {
                gTV(R.id.tv_ltm_zzout_target).setText(targetOutCollectHouseBean.getOutHouseGoal().getFullGoalNum());
            }
        } else {
            gTV(R.id.tv_ltm_zzout_target).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getOutHouseGoal().getFocusGoalNum())) {
            if ("0".equals(targetOutCollectHouseBean.getOutHouseGoal().getFocusGoalNum())) {
                gTV(R.id.tv_ltm_jzout_target).setText("--");
            } else {
                gTV(R.id.tv_ltm_jzout_target).setText(targetOutCollectHouseBean.getOutHouseGoal().getFocusGoalNum());
            }
        } else {
            gTV(R.id.tv_ltm_jzout_target).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getOutHouseGoal().getGoalTotalNum())) {
            if ("0".equals(targetOutCollectHouseBean.getOutHouseGoal().getGoalTotalNum())) {
                gTV(R.id.tv_ltm_allout_target).setText("--");
            } else {
                gTV(R.id.tv_ltm_allout_target).setText(targetOutCollectHouseBean.getOutHouseGoal().getGoalTotalNum());
            }
        } else {
            gTV(R.id.tv_ltm_allout_target).setText("--");
        }

        // Finished counts have no "0" check. When StringUtil.isNotEmpty returns true, "0" is shown as
        // is, unlike the target counts above.
        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getOutHouseGoal().getSharedFinishedNum())) {
            gTV(R.id.tv_ltm_hzout_ok).setText(targetOutCollectHouseBean.getOutHouseGoal().getSharedFinishedNum());
        } else {
            gTV(R.id.tv_ltm_hzout_ok).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getOutHouseGoal().getFullFinishedNum())) {
            gTV(R.id.tv_ltm_zzout_ok).setText(targetOutCollectHouseBean.getOutHouseGoal().getFullFinishedNum());
        } else {
            gTV(R.id.tv_ltm_zzout_ok).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getOutHouseGoal().getFocusFinishedNum())) {
            gTV(R.id.tv_ltm_jzout_ok).setText(targetOutCollectHouseBean.getOutHouseGoal().getFocusFinishedNum());
        } else {
            gTV(R.id.tv_ltm_jzout_ok).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getOutHouseGoal().getFinishedTotalNum())) {
            gTV(R.id.tv_ltm_allout_ok).setText(targetOutCollectHouseBean.getOutHouseGoal().getFinishedTotalNum());
        } else {
            gTV(R.id.tv_ltm_allout_ok).setText("--");
        }

        // Rates show "--" when empty or exactly "0%"; for example "45%" is shown as is and "0%"
        // becomes "--", while "0.0%" would pass through unchanged.
        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getOutHouseGoal().getSharedFinishedRate())) {
            if (!"0%".equals(targetOutCollectHouseBean.getOutHouseGoal().getSharedFinishedRate())) {
                gTV(R.id.tv_ltm_hzout_okefficiency).setText(targetOutCollectHouseBean.getOutHouseGoal().getSharedFinishedRate());
            } else {
                gTV(R.id.tv_ltm_hzout_okefficiency).setText("--");
            }
        } else {
            gTV(R.id.tv_ltm_hzout_okefficiency).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getOutHouseGoal().getFullFinishedRate())) {
            if (!"0%".equals(targetOutCollectHouseBean.getOutHouseGoal().getFullFinishedRate())) {
                gTV(R.id.tv_ltm_zzout_okefficiency).setText(targetOutCollectHouseBean.getOutHouseGoal().getFullFinishedRate());
            } else {
                gTV(R.id.tv_ltm_zzout_okefficiency).setText("--");
            }
        } else {
            gTV(R.id.tv_ltm_zzout_okefficiency).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getOutHouseGoal().getFocusFinishedRate())) {
            if (!"0%".equals(targetOutCollectHouseBean.getOutHouseGoal().getFocusFinishedRate())) {
                gTV(R.id.tv_ltm_jzout_okefficiency).setText(targetOutCollectHouseBean.getOutHouseGoal().getFocusFinishedRate());
            } else {
                gTV(R.id.tv_ltm_jzout_okefficiency).setText("--");
            }
        } else {
            gTV(R.id.tv_ltm_jzout_okefficiency).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getOutHouseGoal().getFinishedTotalRate())) {
            if (!"0%".equals(targetOutCollectHouseBean.getOutHouseGoal().getFinishedTotalRate())) {
                gTV(R.id.tv_ltm_allout_okefficiency).setText(targetOutCollectHouseBean.getOutHouseGoal().getFinishedTotalRate());
            } else {
                gTV(R.id.tv_ltm_allout_okefficiency).setText("--");
            }
        } else {
            gTV(R.id.tv_ltm_allout_okefficiency).setText("--");
        }

      /* 设置收房目标 */
        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getReciveHouseGoal().getSharedGoalNum())) {
            // The collect section applies the same rules as the out-house section, field for
            // field, using getReciveHouseGoal and its own view ids: goals hide "0", finished
            // counts show "0", rates hide "0%".
            if ("0".equals(targetOutCollectHouseBean.getReciveHouseGoal().getSharedGoalNum())) {
                gTV(R.id.tv_ltm_hzcillect_target).setText("--");
            } else {
                gTV(R.id.tv_ltm_hzcillect_target).setText(targetOutCollectHouseBean.getReciveHouseGoal().getSharedGoalNum());
            }
        } else {
            gTV(R.id.tv_ltm_hzcillect_target).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getReciveHouseGoal().getFullGoalNum())) {
            if ("0".equals(targetOutCollectHouseBean.getReciveHouseGoal().getFullGoalNum())) {
                gTV(R.id.tv_ltm_zzcillect_target).setText("--");
            } else {
                gTV(R.id.tv_ltm_zzcillect_target).setText(targetOutCollectHouseBean.getReciveHouseGoal().getFullGoalNum());
            }
        } else {
            gTV(R.id.tv_ltm_zzcillect_target).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getReciveHouseGoal().getFocusGoalNum())) {
            if ("0".equals(targetOutCollectHouseBean.getReciveHouseGoal().getFocusGoalNum())) {
                gTV(R.id.tv_ltm_jzcillect_target).setText("--");
            } else {
                gTV(R.id.tv_ltm_jzcillect_target).setText(targetOutCollectHouseBean.getReciveHouseGoal().getFocusGoalNum());
            }
        } else {
            gTV(R.id.tv_ltm_jzcillect_target).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getReciveHouseGoal().getGoalTotalNum())) {
            if ("0".equals(targetOutCollectHouseBean.getReciveHouseGoal().getGoalTotalNum())) {
                gTV(R.id.tv_ltm_allcillect_target).setText("--");
            } else {
                gTV(R.id.tv_ltm_allcillect_target).setText(targetOutCollectHouseBean.getReciveHouseGoal().getGoalTotalNum());
            }
        } else {
            gTV(R.id.tv_ltm_allcillect_target).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getReciveHouseGoal().getSharedFinishedNum())) {
            gTV(R.id.tv_ltm_hzcollect_ok).setText(targetOutCollectHouseBean.getReciveHouseGoal().getSharedFinishedNum());
        } else {
            gTV(R.id.tv_ltm_hzcollect_ok).setText("--");
        }
        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getReciveHouseGoal().getFullFinishedNum())) {
            gTV(R.id.tv_ltm_zzcollect_ok).setText(targetOutCollectHouseBean.getReciveHouseGoal().getFullFinishedNum());
        } else {
            gTV(R.id.tv_ltm_zzcollect_ok).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getReciveHouseGoal().getFocusFinishedNum())) {
            gTV(R.id.tv_ltm_jzcollect_ok).setText(targetOutCollectHouseBean.getReciveHouseGoal().getFocusFinishedNum());
        } else {
            gTV(R.id.tv_ltm_jzcollect_ok).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getReciveHouseGoal().getFinishedTotalNum())) {
            gTV(R.id.tv_ltm_allcollect_ok).setText(targetOutCollectHouseBean.getReciveHouseGoal().getFinishedTotalNum());
        } else {
            gTV(R.id.tv_ltm_allcollect_ok).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getReciveHouseGoal().getSharedFinishedRate())) {
            if (!"0%".equals(targetOutCollectHouseBean.getReciveHouseGoal().getSharedFinishedRate())) {
                gTV(R.id.tv_ltm_hzcollect_okefficiency).setText(targetOutCollectHouseBean.getReciveHouseGoal().getSharedFinishedRate());
            } else {
                gTV(R.id.tv_ltm_hzcollect_okefficiency).setText("--");
            }
        } else {
            gTV(R.id.tv_ltm_hzcollect_okefficiency).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getReciveHouseGoal().getFullFinishedRate())) {
            if (!"0%".equals(targetOutCollectHouseBean.getReciveHouseGoal().getFullFinishedRate())) {
                gTV(R.id.tv_ltm_zzcollect_okefficiency).setText(targetOutCollectHouseBean.getReciveHouseGoal().getFullFinishedRate());
            } else {
                gTV(R.id.tv_ltm_zzcollect_okefficiency).setText("--");
            }
        } else {
            gTV(R.id.tv_ltm_zzcollect_okefficiency).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getReciveHouseGoal().getFocusFinishedRate())) {
            if (!"0%".equals(targetOutCollectHouseBean.getReciveHouseGoal().getFocusFinishedRate())) {
                gTV(R.id.tv_ltm_jzcollect_okefficiency).setText(targetOutCollectHouseBean.getReciveHouseGoal().getFocusFinishedRate());
            } else {
                gTV(R.id.tv_ltm_jzcollect_okefficiency).setText("--");
            }
        } else {
            gTV(R.id.tv_ltm_jzcollect_okefficiency).setText("--");
        }

        if (StringUtil.isNotEmpty(targetOutCollectHouseBean.getReciveHouseGoal().getFinishedTotalRate())) {
            if (!"0%".equals(targetOutCollectHouseBean.getReciveHouseGoal().getFinishedTotalRate())) {
                gTV(R.id.tv_ltm_allcollect_okefficiency).setText(targetOutCollectHouseBean.getReciveHouseGoal().getFinishedTotalRate());
            } else {
                gTV(R.id.tv_ltm_allcollect_okefficiency).setText("--");
            }
        } else {
            gTV(R.id.tv_ltm_allcollect_okefficiency).setText("--");
        }
    }

    // 自动刷新
    public void autoRefresh() {
        // The null check lets callers ask for a refresh before initView has run; such a call does
        // nothing and loads nothing later.
        if (srl_ftm_refresh != null) {
            srl_ftm_refresh.autoRefresh();
        }
    }

    // 结束刷新状态
    public void finishRefresh() {
        // Resetting getData here lets the next onRefresh post again; this runs on success, on
        // failure and whenever onRefresh declines to post.
        getData = true;
        srl_ftm_refresh.finishRefresh();
        // Clears any finished state on load more, even though initData keeps load more disabled.
        srl_ftm_refresh.setLoadmoreFinished(false);
    }

    // 刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both conditions must hold to post: with no network, or while a request is pending and
        // getData is false, the refresh is ended at once so the spinner does not stay open.
        if (Utils.isNetworkAvailable(mContext) && getData) {
            getData = false;
            getTargetData();
        } else {
            finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
