/*
 * Shows a notice whose title, time, publisher name and rich-text content arrive as intent extras,
 * and offers delete, save and close. On creation it sends two requests keyed by the notice id. One
 * fetches the department groups and fills a tag flow layout when the response status code is
 * "200"; the other marks the message as read and ignores the result. The delete and save buttons
 * are dimmed when a permission check fails and are checked again on click. A successful delete or
 * update posts a NoticeUpDateEventBus event and finishes the screen, and the RichText set up in
 * initData is recycled in onDestroy.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.NoticeListBean;
import com.ralnedor.pms.eventbus.NoticeUpDateEventBus;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class NoticeDetailsActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private TextView mEd;
    private TagFlowLayout mTf_group;
    private NoticeListBean noticeListBean;
    private Intent intent;
    private String title = "";
    /**
     * Copied from intent extras in initView; mId is the key for the group, delete and update
     * requests.
     */
    private String mTime, mId, mName, mContent;


    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_noticedetails, null);
        removeTitle();
        addViewToParentLayout(view);

        intent = getIntent();

        mTime = intent.getStringExtra("time");
        mId = intent.getStringExtra("id");
        mName = intent.getStringExtra("name");
        mContent = intent.getStringExtra("content");
        title = intent.getStringExtra("title");

        // Only the request is sent here; mTf_group is read inside the response callback.
        getNoticeGroup();

        //初始化组件
        mEd = (TextView) findViewById(R.id.updatenotice_edit);
        mTf_group = (TagFlowLayout) findViewById(R.id.tf_obj_group);

    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_ua_status_bar));

    }

    @Override
    protected void initData() {

        RichText.initCacheDir(mContext);


        getInfoData();

        // Failing the check only dims the buttons and leaves them clickable; onClick checks again
        // with havePermissions before any request is sent.
        if (!Utils.havePermissi("fq_qy_qygg_sc")) {
            findViewById(R.id.updatenotice_delete).setAlpha(0.4f);
        }
        if (!Utils.havePermissi("fq_qy_qygg_bj")) {
            findViewById(R.id.updatenotice_keep).setAlpha(0.4f);
        }


        //设置标题
        ((TextView) findViewById(R.id.tv_ua_title)).setText(title);

        //设置时间
        ((TextView) findViewById(R.id.updatenotice_time)).setText(mTime);

        //设置前缀
        ((TextView) findViewById(R.id.updatenotice_name)).setText("发布人：" + mName);

        //设置公告内容
        if (StringUtil.isNotEmpty(mContent)) {
            // Renders the content into mEd; upDateNotice later sends whatever text mEd then holds,
            // trimmed, rather than mContent.
            RichText
                    .from(mContent.toString())
                    .into(mEd);
        }

    }

    @Override
    protected void initOnclickListenter() {
        findViewById(R.id.updatenotice_delete).setOnClickListener(this);
        findViewById(R.id.updatenotice_keep).setOnClickListener(this);
        findViewById(R.id.updatenotice_close).setOnClickListener(this);
    }

    // 请求数据显示已读

    public void getInfoData() {


        JSONObject paramsJSON = new JSONObject();
        // Reads the "id" extra directly, the same value initView stored in mId.
        paramsJSON.put("msgId", intent.getStringExtra("id"));

        AbHttpManager
                .getInstance().post(mContext, NetUrl.INFOISRED, paramsJSON, false,
                new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String data) {


                    }

                    @Override
                    public void onFailure() {


                    }
                });
    }


    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    // 返回
    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.updatenotice_delete:

                //delete
                if (Utils.havePermissions(mContext, true, "fq_qy_qygg_sc")) {
                    deleteNotice();
                }
                break;
            case R.id.updatenotice_keep:
                //update
                if (Utils.havePermissions(mContext, true, "fq_qy_qygg_bj")) {
                    upDateNotice();
                }
                break;
            case R.id.updatenotice_close:
                //close
                forBack();
                break;
        }
    }

    /**
     * 获取公告人组
     */
    private void getNoticeGroup() {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", mId);

        AbHttpManager.getInstance().post(mContext, NetUrl.GET_NOTICES_GROUP, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String data) {

                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                    org.json.JSONObject statusJSON = jsonObject.getJSONObject("status");

                    // The code is compared as a string; any other code leaves the group tags empty
                    // with no message, and a missing "status" object throws and is printed below.
                    if (statusJSON.getString("code").equals("200")) {

                        Gson gson = new Gson();
                        // The same response text is parsed a second time with Gson to reach
                        // result.deptNames.
                        noticeListBean = gson.fromJson(data, NoticeListBean.class);

                        final List<String> deptNames = noticeListBean.getResult().getDeptNames();

                        mTf_group.setAdapter(new TagAdapter<String>(deptNames) {
                            @Override
                            public View getView(FlowLayout parent, int position, String o) {
                                TextView tv = (TextView) LayoutInflater.from(NoticeDetailsActivity.this)
                                        .inflate(R.layout.item_notice_group, mTf_group, false);
                                // Guards against an empty or null list before indexing by
                                // position.
                                if (deptNames != null && deptNames.size() > 0) {
                                    tv.setText(deptNames.get(position));
                                }

                                return tv;
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        });


    }

    /**
     * 删除公告的方法
     */
    private void deleteNotice() {

        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", mId);

        AbHttpManager.getInstance().post(mContext, NetUrl.DELETE_NOTICE, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String data) {

                // Posted before finishing; on failure the screen stays open and nothing is shown.
                EventBus.getDefault().post(new NoticeUpDateEventBus());
                finish();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 更改公告的请求
     */
    private void upDateNotice() {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", mId);
        // Sends the displayed text of mEd with surrounding whitespace removed, alongside the
        // notice id.
        paramsJSON.put("content", mEd.getText().toString().trim());
        AbHttpManager.getInstance().post(mContext, NetUrl.UPDATE_NOTICE, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String data) {

                EventBus.getDefault().post(new NoticeUpDateEventBus());
                finish();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with RichText.initCacheDir in initData.
        RichText.recycle();
    }
}
