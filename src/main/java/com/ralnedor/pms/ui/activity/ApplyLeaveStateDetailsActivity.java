/*
 * Loads one leave request and its approval records by the intent's "id" and shows them in a header
 * above a RecyclerView of records. initData reads code, id and checkStatus, sets the approve bar
 * from code and checkStatus, hides the operation bar, then fires the detail and record requests
 * side by side. The detail callback stores apply and reveals the applicant's actions. Every action
 * except back waits for apply and posts through operate. On success operate either reports result
 * 101 to the caller or broadcasts a list refresh, then closes the screen; urging closes nothing.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.Apply;
import com.ralnedor.pms.bean.RecordBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.OnClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.ApplyLeaveStateDetailsAdapter;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.ui.widget.PromptDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Description: 请假详情与审批记录。
 * code "1"（待我审批/我已通过，checkStatus "1" 时可同意、拒绝，完成后结果码 101 切到【我已通过】）；
 * code "2"（我的申请：待审批、审批中可催办、撤销；未通过、已撤销可修改、删除，完成后广播刷新请假申请列表）。
 */
public class ApplyLeaveStateDetailsActivity extends BaseActivity {
    /**
     * Indexed by leaveType minus one: setLeaveInfo maps codes "1" to "8" to positions 0 to 7, so
     * the order here must follow those codes.
     */
    private static final String[] LEAVE_TYPES = {"事假", "病假", "婚假", "产假", "年假", "调休", "丧假", "陪产假"};
    /**
     * Indexed the same way for status "1" to "5"; setLeaveInfo also relies on index 2 being
     * approved and indices below 2 being still under review.
     */
    private static final String[] STATES = {"待审批", "审批中", "已通过", "未通过", "已撤销"};
    private String code;
    private String id;
    private String checkStatus;
    /**
     * Null until GET_LEAVE_APPROVE_INFO returns a non-null result; onClick ignores every action
     * except back while it is null.
     */
    private Apply apply;
    /**
     * Header inflated without a parent and added to the adapter, so setText looks up the detail
     * text views inside it rather than in the activity.
     */
    private View headView;
    private EditText et_alsd_remark;
    private ApplyLeaveStateDetailsAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        addViewToParentLayout(View.inflate(mContext, R.layout.activity_applyleavestatedetails, null));
        headView = View.inflate(mContext, R.layout.layout_applyleavestatedetails_head, null);
        et_alsd_remark = gET(R.id.et_alsd_remark);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("请假详情");
    }

    @Override
    protected void initData() {
        code = getIntent().getStringExtra("code");
        id = getIntent().getStringExtra("id");
        checkStatus = getIntent().getStringExtra("checkStatus");
        RecyclerView rv_alsd_record = gRV(R.id.rv_alsd_record);
        rv_alsd_record.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ApplyLeaveStateDetailsAdapter(mContext, R.layout.item_leaveapprovalrecord, new ArrayList<RecordBean>());
        mAdapter.addHeaderView(headView);
        rv_alsd_record.setAdapter(mAdapter);
        // Agree and refuse are offered only for code "1" with checkStatus "1"; the operation bar
        // stays hidden until setLeaveInfo decides from the loaded status.
        gV(R.id.ll_alsd_approve).setVisibility("1".equals(code) && "1".equals(checkStatus) ? View.VISIBLE : View.GONE);
        gV(R.id.ll_alsd_operation).setVisibility(View.GONE);
        // The two requests are independent; records can arrive before details and then show under
        // a header that is still empty.
        getLeaveInfo();
        getRecordList();
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        gV(R.id.tv_alsd_agree).setOnClickListener(this);
        gV(R.id.tv_alsd_refuse).setOnClickListener(this);
        gV(R.id.tv_alsd_urge).setOnClickListener(this);
        gV(R.id.tv_alsd_revoke).setOnClickListener(this);
        gV(R.id.tv_alsd_delete).setOnClickListener(this);
        gV(R.id.tv_alsd_modify).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_tfour_back) {
            finish();
            return;
        }
        // Guards every action against a null apply, since agree and refuse read apply.getTaskId()
        // and modify passes apply on to the next screen.
        if (apply == null) {//详情未加载
            return;
        }
        JSONObject paramsJSON = new JSONObject();
        switch (v.getId()) {
            case R.id.tv_alsd_agree://同意
            case R.id.tv_alsd_refuse://拒绝
                paramsJSON.put("bizId", id);
                paramsJSON.put("taskId", apply.getTaskId());
                // Agree and refuse share one request and differ only in status; the remark may be
                // an empty string after trim.
                paramsJSON.put("status", v.getId() == R.id.tv_alsd_agree ? "1" : "0");//1 通过 0 拒绝
                paramsJSON.put("remark", et_alsd_remark.getText().toString().trim());
                // A null refreshMsg makes operate report result 101 instead of broadcasting.
                operate(NetUrl.TO_OPERATION_ASK_LEAVE, paramsJSON, null);
                break;
            case R.id.tv_alsd_urge://催办
                paramsJSON.put("id", id);
                operate(NetUrl.URGED_LEAVE_APPROVE, paramsJSON, null);
                break;
            case R.id.tv_alsd_revoke://撤销
                // Revoke and delete go through a confirmation dialog first, and each passes its
                // own refresh message for the broadcast sent after success.
                confirm("确定要撤销该请假申请吗?", NetUrl.TO_LEAVE_REVOCATION, getString(R.string.RefreshSix));
                break;
            case R.id.tv_alsd_delete://删除
                confirm("确定要删除该请假申请吗?", NetUrl.TO_LEAVE_DELETE, getString(R.string.RefreshNow));
                break;
            case R.id.tv_alsd_modify://修改
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putSerializable("bean", apply);
                // Request code 1 is matched in onActivityResult, where the modify screen's result
                // 100 ends this screen.
                startActivityForResult(new Intent(this, ApplyLeaveModifyActivity.class).putExtras(bundle), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改后重新提交，刷新【待审批】
        if (requestCode == 1 && resultCode == 100) {
            // Only a resubmission (request 1, result 100) broadcasts and closes; any other return,
            // such as backing out of modify, keeps this screen open unchanged.
            sendBroadcast(new Intent(getString(R.string.ApplyForFragment)).putExtra("msg", getString(R.string.RefreshTwo)));
            finish();
        }
    }

    private void confirm(String text, final String url, final String refreshMsg) {
        PromptDialog.getInstance().showDialog(this, true, text, new OnClickListenerInterface() {
            @Override
            public void onClick(View view) {
                JSONObject paramsJSON = new JSONObject();
                paramsJSON.put("id", id);
                // The dialog callback builds its own params with only id, so revoke and delete
                // never send taskId or remark.
                operate(url, paramsJSON, refreshMsg);
            }
        });
    }

    /**
     * 审批、催办、撤销、删除。审批完成返回 101；撤销、删除后按 refreshMsg 刷新请假申请列表
     */
    private void operate(final String url, JSONObject paramsJSON, final String refreshMsg) {
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Utils.showToast(mContext, "操作成功");
                // Urging only toasts: it sets no result, sends no broadcast, and leaves the screen
                // open for further actions.
                if (url.equals(NetUrl.URGED_LEAVE_APPROVE)) {
                    return;
                }
                if (refreshMsg != null) {
                    sendBroadcast(new Intent(getString(R.string.ApplyForFragment)).putExtra("msg", refreshMsg));
                } else {
                    setResult(101, new Intent());
                }
                finish();
            }

            // Failure does nothing here, so the screen stays as it was and the user can tap again.
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 获取请假详情
     */
    private void getLeaveInfo() {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", id);
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_LEAVE_APPROVE_INFO, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // fastjson parses with a Gson TypeToken's Type so the generic Apply argument is
                // kept; a null result leaves apply unset and the actions disabled.
                ResultObj<Apply> resultObj = JSON.parseObject(s, new TypeToken<ResultObj<Apply>>() {
                }.getType());
                if (resultObj.getResult() != null) {
                    apply = resultObj.getResult();
                    setLeaveInfo();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void setLeaveInfo() {
        if (StringUtil.isNotEmpty(apply.getApplyUserName())) {
            setText(R.id.tv_alsd_name, apply.getApplyUserName() + "的请假");
        }
        // Example: leaveType "3" gives index 2, so LEAVE_TYPES[2] is shown; a null or unlisted
        // code gives -1 and the fallback text.
        int type = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8").indexOf(apply.getLeaveType());
        setText(R.id.tv_alsd_type, type >= 0 ? LEAVE_TYPES[type] : "未知原由");
        if (StringUtil.isNotEmpty(apply.getStartDate())) {
            // Dates are formatted with the YYYY_MM_DD_HH_MM style; an empty value leaves the
            // layout's default text in place.
            setText(R.id.tv_alsd_startTime, DateUtils.getString(apply.getStartDate(), DateStyleUtils.YYYY_MM_DD_HH_MM));
        }
        if (StringUtil.isNotEmpty(apply.getEndDate())) {
            setText(R.id.tv_alsd_endTime, DateUtils.getString(apply.getEndDate(), DateStyleUtils.YYYY_MM_DD_HH_MM));
        }
        if (StringUtil.isNotEmpty(apply.getReason())) {
            setText(R.id.tv_alsd_reason, apply.getReason());
        }
        PhotoHorizontalScrollView hsw_alsd_showPic = (PhotoHorizontalScrollView) headView.findViewById(R.id.hsw_alsd_showPic);
        hsw_alsd_showPic.setIsCanAdd(false);
        // Adding is turned off before any pictures are set; a null picture list leaves the strip
        // empty.
        if (apply.getPicList() != null) {
            hsw_alsd_showPic.setPhotoView(apply.getPicList(), false);
        }
        // 状态："1"待审批 "2"审批中 "3"已通过 "4"未通过 "5"已撤销
        int state = Arrays.asList("1", "2", "3", "4", "5").indexOf(apply.getStatus());
        setText(R.id.tv_alsd_state, state >= 0 ? STATES[state] : "");
        // The operation bar is only for the applicant's view (code "2") and skips approved (index
        // 2) and unknown states. Example: status "2" gives index 1, so isCheck is true and urge
        // and revoke show; status "4" gives index 3, so delete and modify show.
        if ("2".equals(code) && state >= 0 && state != 2) {
            boolean isCheck = state < 2;
            gV(R.id.ll_alsd_operation).setVisibility(View.VISIBLE);
            gV(R.id.tv_alsd_urge).setVisibility(isCheck ? View.VISIBLE : View.GONE);
            gV(R.id.tv_alsd_revoke).setVisibility(isCheck ? View.VISIBLE : View.GONE);
            gV(R.id.tv_alsd_delete).setVisibility(isCheck ? View.GONE : View.VISIBLE);
            gV(R.id.tv_alsd_modify).setVisibility(isCheck ? View.GONE : View.VISIBLE);
        }
    }

    private void setText(int viewId, String text) {
        ((TextView) headView.findViewById(viewId)).setText(text);
    }

    /**
     * 获取审批记录
     */
    private void getRecordList() {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("bizId", id);
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_LEAVE_APPROVE_RECORD, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // A null result or list keeps the adapter's empty list; a non-null list replaces
                // the data under the header.
                ResultArray<RecordBean> tResultArray = JSON.parseObject(s, new TypeToken<ResultArray<RecordBean>>() {
                }.getType());
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    mAdapter.setNewData(tResultArray.getResult().getList());
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
