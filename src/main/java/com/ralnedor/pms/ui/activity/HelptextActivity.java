/*
 * Lists help entries, each an optional icon, an optional title and a body text, under a title bar
 * reading 帮助引导. The built-in arrays are replaced in initData by the "title", "body" and "icon"
 * extras of the starting intent, so those extras decide the content. The close image in the title
 * bar and any key routed to OnKeyDown finish the screen.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;

public class HelptextActivity extends BaseActivity {
    private ImageView imageFresh;
    //功能字段
    private int[] icon = new int[]{R.drawable.bz_seek, R.drawable.bz_qr, R.drawable.bz_add, R.drawable.bz_checking, R.drawable.bz_lock, R.drawable
            .bz_status, R.drawable.bz_data, R.drawable.notice, R.drawable.backlog, R.drawable.house_status, R.drawable.before, R.drawable.later, R
            .drawable.pact};
    //功能标题
    private String[] title = new String[]{"搜索", "扫一扫", "添加", "考勤打卡", "智能门锁", "可租房源", "数据", "", "", "房态", "租前情况", "租后情况", "合同管理"};
    //功能内容
    private String[] body = new String[]{"通过语音、文字搜索房源、业主、租客信息", "可扫描网页版PMS登录及上传房源图片",
            "可添加待办、添加预定、添加新客（租客、业主资源）添加新签合同、添加房源、添加收支",
            "进行上下班的打卡，请假申请，查看考勤统计", "可搜索权限内的已绑定的智能门锁、非智能门锁（有密码），获取门锁密码",
            "可查看权限内的合租、整租、集中的可租房源", "查看业务数据、空置统计、财务数据等", "显示最新的公告，点击“>”查看公告列表",
            "显示今日待办，点击“>”查看待办列表",
            "查看权限内的房源\n空置率表示三种房源总的空置率，当前表示实时的空置率，本周表示本周的平均空置率，本月表示本月的平均空置率",
            "申请表示今日、本周、本月申请的数量\n处理表示今日、本周、本月处理的数量",
            "待处理的租后工单\n包括：维修，保洁，投诉，装修，宽带", "1.预到期：租客30天，业主90天\n2.已到期：当前时间已到合同的截止期限，含超过截止期限的\n3.电子签约：待签字的电子签约数量\n4.待审批：待审批的合同数量\n5.已驳回：已驳回的合同数量（待修改提交）"};

    @Override
    protected void initView(Bundle savedInstanceState) {
             mContext = this;
        View mContentView = View.inflate(mContext, R.layout.activity_helptext, null);
        addViewToParentLayout(mContentView);
        // Rows are added to this container by initData, so initView has to run first.
        mLlItem = (LinearLayout) mContentView.findViewById(R.id.ll_bz_item);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("帮助引导");
        imageFresh = (ImageView) findViewById(R.id.iv_tfour_pad11);
        imageFresh.setPadding(getCount(R.dimen.px_26), getCount(R.dimen.px_26),
                getCount(R.dimen.px_26), getCount(R.dimen.px_26));
        imageFresh.setImageDrawable(getResources().getDrawable(R.drawable.bz_close));
        iv_tfour_back.setVisibility(View.GONE);
    }

    private LinearLayout mLlItem;

    @Override
    protected void initData() {
        // title sets how many rows are built, and body, and icon when present, need at least as
        // many entries; a missing icon extra makes every row hide its image.
        title = getIntent().getExtras().getStringArray("title");
        body = getIntent().getExtras().getStringArray("body");
        icon = getIntent().getExtras().getIntArray("icon");
        // Cleared first so that running initData again does not append a second copy of the rows.
        mLlItem.removeAllViews();
        for (int i = 0; i < title.length; i++) {
            // Inflated against the container but not attached, so the row gets LinearLayout
            // parameters from its XML and is added explicitly below.
            View horizontalLayout = LayoutInflater.from(this).inflate(R.layout.item_bz, mLlItem, false);
            ImageView mImage = (ImageView) horizontalLayout.findViewById(R.id.iv_bz_item);
            TextView mTitle = (TextView) horizontalLayout.findViewById(R.id.tv_bz_item);
            TextView mBody = (TextView) horizontalLayout.findViewById(R.id.tv_bz_item_body);

            if (icon == null) {
                mImage.setVisibility(View.GONE);
            } else {
                mImage.setVisibility(View.VISIBLE);
                mImage.setImageDrawable(getResources().getDrawable(icon[i]));
                // Rows from index 9 onward get an extra px_8 padding around the icon; with the
                // built-in arrays that would be 房态, 租前情况, 租后情况 and 合同管理.
                if (i > 8) {
                    mImage.setPadding(getCount(R.dimen.px_8), getCount(R.dimen.px_8),
                            getCount(R.dimen.px_8), getCount(R.dimen.px_8));
                }
            }
            // An empty title hides the title view, as for the two untitled entries of the built-in
            // list, while the body is still shown.
            if (title[i].equals("")) {
                mTitle.setVisibility(View.GONE);
            } else {
                mTitle.setVisibility(View.VISIBLE);
            }
            mTitle.setText(title[i]);
            mBody.setText(body[i]);
            mLlItem.addView(horizontalLayout);
        }
    }

    @Override
    protected void initOnclickListenter() {
        imageFresh.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }


    @Override
    public void onClick(View v) {
        // Only the title bar's close image is registered in initOnclickListenter, so this is the
        // one id handled.
        switch (v.getId()) {
            case R.id.iv_tfour_pad11:
                finish();
                break;
        }
    }
}
