/*
 * Shows the target numbers of a department's sub-departments and staff, lets the user edit them,
 * and lets the user move down into child departments and back up again. Each load posts the query
 * type, target type, operation type and department id. It splits the returned rows by goal type
 * between the two adapters, then updates the title, the parent-department panel and the current
 * totals. departMentClickList works as a stack of visited departments: a load with isAddDptm true
 * pushes the department just entered, and a load with false pops the one being left. Adapter edit
 * callbacks set isEditInfo, and leaving or drilling down while it is set first offers to save
 * every row.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.TargetManagerDptmInfoBean;
import com.ralnedor.pms.bean.TargetManagerEditInfoBean;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.TargetManagerDptmClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.TargetManagerEditOrInfoDptmAdapter;
import com.ralnedor.pms.ui.adapter.TargetManagerEditOrInfoPersonnelAdapter;
import com.ralnedor.pms.ui.widget.PromptDialog;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 目标管理编辑类
 */

public class TargetManagerEditOrInfoActivity extends BaseActivity {
    //部门信息适配器
    private TargetManagerEditOrInfoDptmAdapter mDepartmentAdapter;
    //人员信息适配器
    private TargetManagerEditOrInfoPersonnelAdapter mPersonnelAdapter;
    //总用数据
    private List<TargetManagerEditInfoBean> tatgetManagerdataList = new ArrayList<>();
    //部门数据
    private List<TargetManagerEditInfoBean> departmentDataList = new ArrayList<>();
    //人员数据
    private List<TargetManagerEditInfoBean> personnelDataList = new ArrayList<>();
    //部门信息上级数据
    private List<TargetManagerDptmInfoBean> departMentClickList = new ArrayList<>();

    //查询任务类型
    private String queryType = "";
    //目标类型：出房、收房
    private String outCollectType = "";
    //操作类型
    private String operateType = "";
    //部门id
    private String departmentId = "";

    //是否有未保存的修改
    private boolean isEditInfo = false;
    //统计数据
    private int hzAllValueInt = 0;
    /**
     * Together with hzAllValueInt above, zzAllValueInt and jzAllValueInt hold the summed shared,
     * full and focus goal numbers over every row in tatgetManagerdataList. setStatisticsData
     * rebuilds them from zero each time.
     */
    private int zzAllValueInt = 0;
    private int jzAllValueInt = 0;
    private int hzdptmValueInt = 0;
    /**
     * The three dptm values hold the shared, full and focus goal numbers of the department row
     * last entered. They are read only when a later load with isAddDptm true pushes a stack entry,
     * so they must be set before that load starts.
     */
    private int zzdptmValueInt = 0;
    private int jzdptmValueInt = 0;

    /**
     * Department rows and personnel rows come from the same response and are shown in two separate
     * lists.
     */
    private RecyclerView rv_atei_dptm_target, rv_atei_people_target;

    @Override
    protected void initView(final Bundle savedInstanceState) {
        mContext = this;
        View mainView = View.inflate(mContext, R.layout.activity_targetmanger_edit_info, null);
        addViewToParentLayout(mainView);
        rv_atei_dptm_target = (RecyclerView) mainView.findViewById(R.id.rv_atei_dptm_target);
        rv_atei_people_target = (RecyclerView) mainView.findViewById(R.id.rv_atei_people_target);

    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        // This fixed title is replaced by the first row's head name once a load returns rows.
        tv_tfour_name.setText("目标管理");
        mTv.setText("保存");
    }

    @Override
    protected void initData() {
        // A missing extra comes back as null and replaces the empty-string default. That null is
        // then passed to both adapters and put into every request's parameters.
        queryType = getIntent().getStringExtra("queryType");
        outCollectType = getIntent().getStringExtra("outCollectType");
        operateType = getIntent().getStringExtra("operateType");

        // getStringExtra returns null for a missing extra, replacing the "" defaults. The save
        // button is hidden only when both values pass StringUtil.isNotEmpty and either equals "1";
        // every other case shows it.
        if (StringUtil.isNotEmpty(queryType) && StringUtil.isNotEmpty(operateType)) {
            if (queryType.equals("1") || operateType.equals("1")) {
                mTv.setVisibility(View.GONE);
            }else {
                mTv.setVisibility(View.VISIBLE);
            }
        }else {
            mTv.setVisibility(View.VISIBLE);
        }

        rv_atei_dptm_target.setLayoutManager(new LinearLayoutManager(mContext));
        // Both adapters hold the departmentDataList and personnelDataList objects themselves, plus
        // the shared click listener. Later loads clear and refill these same lists rather than
        // building new ones.
        mDepartmentAdapter = new TargetManagerEditOrInfoDptmAdapter(mContext, R.layout.item_tragmanager_edit_dptm, departmentDataList, targetManagerDptmClickListenerInterface, queryType, operateType);
        rv_atei_dptm_target.setAdapter(mDepartmentAdapter);
        rv_atei_people_target.setLayoutManager(new LinearLayoutManager(mContext));
        mPersonnelAdapter = new TargetManagerEditOrInfoPersonnelAdapter(mContext, R.layout.item_tragmanager_edit_people, personnelDataList, targetManagerDptmClickListenerInterface, queryType, operateType);
        rv_atei_people_target.setAdapter(mPersonnelAdapter);

        // The first load runs with departmentId still empty and the dptm values at zero, so the
        // bottom stack entry stands for the top-level view. Without a network connection nothing
        // loads, the stack stays empty, and back simply finishes.
        if (Utils.isNetworkAvailable(this)) {
            getGoalNumData(true);
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        mTv.setOnClickListener(this);
    }

    /**
     * A key event delivered through the base class hook takes the same path as the title-bar back
     * icon.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        setSuperDptmData();
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Saving stamps every row with the current target type and posts the full list without
            // reloading; with no pending edits it only shows a toast. Without a network connection
            // nothing is sent and the edits stay pending.
            case R.id.tv3://保存
                if (isEditInfo) {
                    for (TargetManagerEditInfoBean entity : tatgetManagerdataList) {
                        entity.setType(outCollectType);
                    }
                    if (Utils.isNetworkAvailable(mContext)) {
                        setSaveData(false);
                    }
                } else {
                    Utils.showToast(mContext, "无修改内容");
                }
                break;
            case R.id.iv_tfour_back:
                setSuperDptmData();
                break;
        }
    }

    /**
     * Moves one level up the department stack, or closes the screen when there is no parent. With
     * pending edits a dialog asks first: its save button saves and stays on the page, while its
     * discard button clears the flag and then goes up. Going up needs at least two entries: the
     * entry at size-2 is the parent, its id becomes departmentId, and the reload with isAddDptm
     * false pops the current entry. Example: stack [top, A, B] reloads A, while [top] or an empty
     * stack finishes.
     */
    private void setSuperDptmData() {
        if (isEditInfo) {
            PromptDialog.getInstance().showDialog(this, true, "修改数据未保存，确定离开此页面么？", "不保存", "保存", new PromptDialog.OnClickListenerInterface1() {
                @Override
                public void onClick(View view) {
                    for (TargetManagerEditInfoBean entity : tatgetManagerdataList) {
                        entity.setType(outCollectType);
                    }
                    if (Utils.isNetworkAvailable(mContext)) {
                        setSaveData(false);
                    }
                }

                @Override
                public void onqxClick(View view) {
                    isEditInfo = false;
                    if (departMentClickList != null && departMentClickList.size() > 0) {
                        if (departMentClickList.size() - 2 >= 0) {
                            if (departMentClickList.get(departMentClickList.size() - 2) != null) {
                                if (departMentClickList.get(departMentClickList.size() - 2).getDptmId() != null) {
                                    departmentId = departMentClickList.get(departMentClickList.size() - 2).getDptmId();
                                    getGoalNumData(false);
                                    // The reloaded rows reach the adapters through setNewData in
                                    // the load callback; these calls only redraw the lists as they
                                    // currently stand.
                                    mDepartmentAdapter.notifyDataSetChanged();
                                    mPersonnelAdapter.notifyDataSetChanged();
                                }

                            }
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            });

        } else {
            if (departMentClickList != null && departMentClickList.size() > 0) {
                if (departMentClickList.size() - 2 >= 0) {
                    // A parent entry that is null or has a null id leaves the screen as it is,
                    // with no reload and no finish.
                    if (departMentClickList.get(departMentClickList.size() - 2) != null) {
                        if (departMentClickList.get(departMentClickList.size() - 2).getDptmId() != null) {
                            departmentId = departMentClickList.get(departMentClickList.size() - 2).getDptmId();
                            getGoalNumData(false);
                            mDepartmentAdapter.notifyDataSetChanged();
                            mPersonnelAdapter.notifyDataSetChanged();
                        }

                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }

    }


    /**
     * 部门ClickList统计
     */
    private void setIsAddDptm(boolean isAddDptm) {
        // Runs after each load that returned rows. A push records departmentId together with the
        // captured dptm values. The parent panel is shown only for a non-empty id with at least
        // two entries, and it displays the values just pushed, which are the goal numbers the
        // entered department row carried. Labels change only when outCollectType is "1" or "2";
        // any other value leaves them untouched.
        if (isAddDptm) {
            departMentClickList.add(new TargetManagerDptmInfoBean(departmentId, String.valueOf(hzdptmValueInt), String.valueOf(zzdptmValueInt), String.valueOf(jzdptmValueInt)));
            if ("1".equals(outCollectType)) {
                gTV(R.id.tv_atei_allnum).setText("部门出房总值");
                gTV(R.id.tv_atei_currentnum).setText("当前出房总值");
            } else if ("2".equals(outCollectType)) {
                gTV(R.id.tv_atei_allnum).setText("部门收房总值");
                gTV(R.id.tv_atei_currentnum).setText("当前收房总值");
            }

            if (StringUtil.isNotEmpty(departmentId)) {
                if (departMentClickList.size() - 1 > 0) {
                    gLL(R.id.ll_atei_dptm_outhouse).setVisibility(View.VISIBLE);
                    if (departMentClickList.get(departMentClickList.size() - 1) != null) {
                        if (StringUtil.isNotEmpty(departMentClickList.get(departMentClickList.size() - 1).getDptmHz())) {
                            gTV(R.id.tv_atei_hzdptm_outhouse).setText(String.valueOf(departMentClickList.get(departMentClickList.size() - 1).getDptmHz()));
                        } else {
                            gTV(R.id.tv_atei_hzdptm_outhouse).setText("0");
                        }
                        if (StringUtil.isNotEmpty(departMentClickList.get(departMentClickList.size() - 1).getDptmZz())) {
                            gTV(R.id.tv_atei_zzdptm_outhouse).setText(String.valueOf(departMentClickList.get(departMentClickList.size() - 1).getDptmZz()));
                        } else {
                            gTV(R.id.tv_atei_zzdptm_outhouse).setText("0");
                        }
                        if (StringUtil.isNotEmpty(departMentClickList.get(departMentClickList.size() - 1).getDptmJz())) {
                            gTV(R.id.tv_atei_jzdptm_outhouse).setText(String.valueOf(departMentClickList.get(departMentClickList.size() - 1).getDptmJz()));
                        } else {
                            gTV(R.id.tv_atei_jzdptm_outhouse).setText("0");
                        }
                    }

                } else {
                    gLL(R.id.ll_atei_dptm_outhouse).setVisibility(View.GONE);
                }
            } else {
                gLL(R.id.ll_atei_dptm_outhouse).setVisibility(View.GONE);
            }
        } else {
            if ("1".equals(outCollectType)) {
                gTV(R.id.tv_atei_allnum).setText("部门出房总值");
                gTV(R.id.tv_atei_currentnum).setText("当前出房总值");
            } else if ("2".equals(outCollectType)) {
                gTV(R.id.tv_atei_allnum).setText("部门收房总值");
                gTV(R.id.tv_atei_currentnum).setText("当前收房总值");
            }
            // A pop displays the entry that becomes the top after removal, found at index size-2,
            // but only when that entry is not the bottom one. Example: [top, A, B] shows A's
            // numbers and leaves [top, A], while [top, A] hides the panel and leaves [top],
            // because the top-level view has no parent.
            if (departMentClickList.size() - 2 > 0) {
                gLL(R.id.ll_atei_dptm_outhouse).setVisibility(View.VISIBLE);
                if (departMentClickList.get(departMentClickList.size() - 2) != null) {
                    if (StringUtil.isNotEmpty(departMentClickList.get(departMentClickList.size() - 2).getDptmHz())) {
                        gTV(R.id.tv_atei_hzdptm_outhouse).setText(String.valueOf(departMentClickList.get(departMentClickList.size() - 2).getDptmHz()));
                    } else {
                        gTV(R.id.tv_atei_hzdptm_outhouse).setText("0");
                    }
                    if (StringUtil.isNotEmpty(departMentClickList.get(departMentClickList.size() - 2).getDptmZz())) {
                        gTV(R.id.tv_atei_zzdptm_outhouse).setText(String.valueOf(departMentClickList.get(departMentClickList.size() - 2).getDptmZz()));
                    } else {
                        gTV(R.id.tv_atei_zzdptm_outhouse).setText("0");
                    }
                    if (StringUtil.isNotEmpty(departMentClickList.get(departMentClickList.size() - 2).getDptmJz())) {
                        gTV(R.id.tv_atei_jzdptm_outhouse).setText(String.valueOf(departMentClickList.get(departMentClickList.size() - 2).getDptmJz()));
                    } else {
                        gTV(R.id.tv_atei_jzdptm_outhouse).setText("0");
                    }
                }

            } else {
                gLL(R.id.ll_atei_dptm_outhouse).setVisibility(View.GONE);
            }
            // The inner check repeats the outer one; the removal drops the department being left.
            if (departMentClickList.size() > 0) {
                if (departMentClickList.size() - 1 >= 0) {
                    departMentClickList.remove(departMentClickList.size() - 1);
                }
            }
        }
    }

    /**
     * 设置统计数据
     */
    private void setStatisticsData() {
        // Totals are rebuilt from zero over every row: department rows, personnel rows and rows
        // whose goal type fits neither list. Empty numbers count as zero, so shared numbers "3",
        // "5" and "" give 8. A non-numeric number makes Integer.valueOf throw
        // NumberFormatException.
        hzAllValueInt = 0;
        zzAllValueInt = 0;
        jzAllValueInt = 0;
        for (TargetManagerEditInfoBean entity : tatgetManagerdataList) {
            if (StringUtil.isNotEmpty(entity.getSharedGoalNum())) {
                hzAllValueInt = hzAllValueInt + Integer.valueOf(entity.getSharedGoalNum());
            }
            if (StringUtil.isNotEmpty(entity.getFullGoalNum())) {
                zzAllValueInt = zzAllValueInt + Integer.valueOf(entity.getFullGoalNum());
            }
            if (StringUtil.isNotEmpty(entity.getFocusGoalNum())) {
                jzAllValueInt = jzAllValueInt + Integer.valueOf(entity.getFocusGoalNum());
            }
        }

        gTV(R.id.tv_atei_hzcurrent_outhouse).setText(String.valueOf(hzAllValueInt));
        gTV(R.id.tv_atei_zzcurrent_outhouse).setText(String.valueOf(zzAllValueInt));
        gTV(R.id.tv_atei_jzcurrent_outhouse).setText(String.valueOf(jzAllValueInt));
    }

    /**
     * The result array replaces the row list. The caller must set departmentId, and for a push the
     * dptm values, before calling, because the callback reads them.
     */
    private void getGoalNumData(boolean isAddDptm) {
        String url = NetUrl.GETTARGETMANAGERINFO;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("queryType", queryType);
        paramsJSON.put("type", outCollectType);
        paramsJSON.put("operateType", operateType);
        paramsJSON.put("departmentId", departmentId);

        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                tatgetManagerdataList.clear();
                JSONObject json = JSON.parseObject(content);
                // After parsing, tatgetManagerdataList is a new list object; the adapters never
                // hold it, only the split lists.
                tatgetManagerdataList = JSONObject.parseArray(json.getJSONArray("result").toJSONString(), TargetManagerEditInfoBean.class);
                // An empty result leaves the adapters, title, stack and totals as they were, even
                // though the caller has already changed departmentId.
                if (tatgetManagerdataList != null && tatgetManagerdataList.size() > 0) {
                    departmentDataList.clear();
                    personnelDataList.clear();
                    //当前部门设置
                    if (tatgetManagerdataList != null && StringUtil.isNotEmpty(tatgetManagerdataList.get(0).getHeadName())) {
                        tv_tfour_name.setText(tatgetManagerdataList.get(0).getHeadName());
                    }

                    // Goal type "1" rows go to the department list and "2" rows to the personnel
                    // list. Rows with another or empty type are not displayed, but they stay in
                    // the full list, so they still count in the totals and are sent on save. The
                    // same bean objects sit in both the full list and the split lists.
                    for (TargetManagerEditInfoBean entity : tatgetManagerdataList) {
                        if (StringUtil.isNotEmpty(entity.getGoalType())) {
                            if ("1".equals(entity.getGoalType())) {
                                departmentDataList.add(entity);
                            } else if ("2".equals(entity.getGoalType())) {
                                personnelDataList.add(entity);
                            }
                        }
                    }

                    mDepartmentAdapter.setNewData(departmentDataList);
                    mPersonnelAdapter.setNewData(personnelDataList);
                    // The stack is pushed or popped only here, so a failed or empty load leaves it
                    // unchanged.
                    setIsAddDptm(isAddDptm);
                    setStatisticsData();
                }
            }

            @Override
            public void onFailure() {
                // On failure nothing is cleared, and the previous rows and stack stay as they
                // were.
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }


    /**
     * Receives callbacks from both adapters: entering a department row, and the three edit events
     * that mark the page dirty and refresh the totals.
     */
    private TargetManagerDptmClickListenerInterface targetManagerDptmClickListenerInterface = new TargetManagerDptmClickListenerInterface() {
        @Override
        public void onDepartmentClick(final TargetManagerEditInfoBean itemBean) {
            // Only rows whose haveNextLevel is "1" can be entered. Any other non-empty value shows
            // a toast, and an empty value does nothing.
            if (StringUtil.isNotEmpty(itemBean.getHaveNextLevel())) {
                if ("1".equals(itemBean.getHaveNextLevel())) {
                    if (isEditInfo) {
                        PromptDialog.getInstance().showDialog(TargetManagerEditOrInfoActivity.this, true, "修改数据未保存，确定离开此页面么？", "不保存", "保存", new PromptDialog.OnClickListenerInterface1() {
                            @Override
                            public void onClick(View view) {
                                if (StringUtil.isNotEmpty(itemBean.getDepartmentId())) {
                                    // The values are reset first, so a row with an empty number
                                    // records zero instead of the previously entered department's
                                    // value. Integer.parseInt throws on a non-numeric number.
                                    hzdptmValueInt = 0;
                                    zzdptmValueInt = 0;
                                    jzdptmValueInt = 0;
                                    if (StringUtil.isNotEmpty(itemBean.getSharedGoalNum())) {
                                        hzdptmValueInt = Integer.parseInt(itemBean.getSharedGoalNum());
                                    }
                                    if (StringUtil.isNotEmpty(itemBean.getFullGoalNum())) {
                                        zzdptmValueInt = Integer.parseInt(itemBean.getFullGoalNum());
                                    }
                                    if (StringUtil.isNotEmpty(itemBean.getFocusGoalNum())) {
                                        jzdptmValueInt = Integer.parseInt(itemBean.getFocusGoalNum());
                                    }

                                    departmentId = itemBean.getDepartmentId();
                                }

                                for (TargetManagerEditInfoBean entity : tatgetManagerdataList) {
                                    entity.setType(outCollectType);
                                }
                                setSaveData(true);

                            }

                            @Override
                            public void onqxClick(View view) {
                                // Discarding clears the flag and enters the department at once. A
                                // row with an empty department id gets no further than clearing
                                // the flag.
                                isEditInfo = false;
                                if (StringUtil.isNotEmpty(itemBean.getDepartmentId())) {
                                    hzdptmValueInt = 0;
                                    zzdptmValueInt = 0;
                                    jzdptmValueInt = 0;
                                    if (StringUtil.isNotEmpty(itemBean.getSharedGoalNum())) {
                                        hzdptmValueInt = Integer.parseInt(itemBean.getSharedGoalNum());
                                    }
                                    if (StringUtil.isNotEmpty(itemBean.getFullGoalNum())) {
                                        zzdptmValueInt = Integer.parseInt(itemBean.getFullGoalNum());
                                    }
                                    if (StringUtil.isNotEmpty(itemBean.getFocusGoalNum())) {
                                        jzdptmValueInt = Integer.parseInt(itemBean.getFocusGoalNum());
                                    }
                                    departmentId = itemBean.getDepartmentId();
                                    getGoalNumData(true);
                                    mDepartmentAdapter.notifyDataSetChanged();
                                    mPersonnelAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                    } else {
                        // With no pending edits the row is entered directly. Its values and id are
                        // captured before getGoalNumData(true), because the push in that load's
                        // callback reads them.
                        if (StringUtil.isNotEmpty(itemBean.getDepartmentId())) {
                            hzdptmValueInt = 0;
                            zzdptmValueInt = 0;
                            jzdptmValueInt = 0;
                            if (StringUtil.isNotEmpty(itemBean.getSharedGoalNum())) {
                                hzdptmValueInt = Integer.parseInt(itemBean.getSharedGoalNum());
                            }
                            if (StringUtil.isNotEmpty(itemBean.getFullGoalNum())) {
                                zzdptmValueInt = Integer.parseInt(itemBean.getFullGoalNum());
                            }
                            if (StringUtil.isNotEmpty(itemBean.getFocusGoalNum())) {
                                jzdptmValueInt = Integer.parseInt(itemBean.getFocusGoalNum());
                            }

                            departmentId = itemBean.getDepartmentId();
                            getGoalNumData(true);
                            mDepartmentAdapter.notifyDataSetChanged();
                            mPersonnelAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    Utils.showToast(TargetManagerEditOrInfoActivity.this, "没有下级部门");
                }
            }
        }

        @Override
        public void onHzEdit() {
            // Each edit marks the page dirty, so leaving or drilling down now shows the
            // unsaved-changes dialog. It then recomputes the totals from the rows in
            // tatgetManagerdataList.
            isEditInfo = true;
            setStatisticsData();

        }

        @Override
        public void onZzEdit() {
            isEditInfo = true;
            setStatisticsData();
        }

        @Override
        public void onJzEdit() {
            isEditInfo = true;
            setStatisticsData();
        }
    };


    /**
     * Posts the query type and every row of tatgetManagerdataList; callers stamp each row's type
     * before calling. With isJump true, a successful save reloads the current departmentId with a
     * push, which completes a save-then-enter from the department dialog. With false the view
     * stays where it is.
     */
    private void setSaveData(final boolean isJump) {
        String url = NetUrl.SETSAVEDATATARGET;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("queryType", queryType);
        paramsJSON.put("goalManagerList", tatgetManagerdataList);

        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                // Success clears the pending-edit flag, so leaving afterwards shows no dialog.
                // Failure leaves the flag set and the edits remain pending.
                isEditInfo = false;
                Utils.showToast(mContext, "保存成功");
                if (isJump) {
                    getGoalNumData(true);
                    mDepartmentAdapter.notifyDataSetChanged();
                    mPersonnelAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }


}
