/*
 * Shows one reminder passed in through Intent extras and lets the user edit its text and time,
 * toggle its finished flag, delete it or share it. BaseActivity drives the hooks: initView
 * inflates and binds the layout, initData copies the extras into fields and paints the views, and
 * onViewClicked dispatches the six bound clicks. Each server action posts a JSON body through
 * AbHttpManager and reads status.code from the reply, treating only "200" as success. The finished
 * toggle changes the icon and isClick at once, and setFinishedState rolls them back when the
 * request is rejected or fails; save and delete end the screen with RESULT_OK and a
 * RemindUpDateEventBus post.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.eventbus.RemindUpDateEventBus;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.Utils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class TodoDetailsActivity extends BaseActivity {
    @BindView(R.id.ivGoback)
    ImageView mIvGoback;
    @BindView(R.id.tvCreateTime)
    TextView mTvCreateTime;
    @BindView(R.id.cb)
    ImageView mCb;
    @BindView(R.id.ivShare)
    ImageView mIvShare;
    @BindView(R.id.rlTime)
    RelativeLayout mRlTime;
    @BindView(R.id.tvTodoContent)
    EditText mTvTodoContent;
    @BindView(R.id.tvTimes)
    TextView mTvTimes;
    @BindView(R.id.tvShareName)
    TextView mTvShareName;
    @BindView(R.id.tvJoiner)
    TextView mTvJoiner;
    @BindView(R.id.llJoinShare)
    LinearLayout mLlJoinShare;
    @BindView(R.id.tvDelete)
    TextView mTvDelete;
    @BindView(R.id.tvSave)
    TextView mTvSave;
    @BindView(R.id.imgClock)
    ImageView mImgClock;

    /**
     * Extras copied once in initData; mId keys every request, and mContent is the text used for
     * sharing, not the text the user has edited.
     */
    private String mId;
    private String mContent;
    private String mCtId;
    private String mChildCtId;
    private String mRemindTime;
    private String mCt;
    private String mEt;
    private String mIsFinish;
    private String mShareMan;
    private String mCrowdedName;
    /**
     * Time chosen in the picker, in yyyy-MM-dd HH:mm form; it stays empty until chooseTime gets a
     * selection, and onSave sends it as it is, so a save without picking a time sends an empty
     * remindTime.
     */
    private String remindTime = "";
    /**
     * Mirrors whether the reminder is shown as finished: true always goes with the img_close icon
     * and false with img_open, and every path that changes one sets the other.
     */
    private boolean isClick = false;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title bar is removed and the layout is added to the base parent before binding,
        // because the binding searches the window's decor view for its ids.
        removeTitle();
        addViewToParentLayout(R.layout.activity_tododetails);
        ButterKnife.bind(this);

    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tdd_status_bar));
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");//提醒id
        mContent = getIntent().getStringExtra("content");//提醒内容
        mCtId = getIntent().getStringExtra("ctId");//提醒类型id
        mChildCtId = getIntent().getStringExtra("childCtId");
        mRemindTime = getIntent().getStringExtra("remindTime");//提醒时间
        mCt = getIntent().getStringExtra("ct");
        mEt = getIntent().getStringExtra("et");
        mIsFinish = getIntent().getStringExtra("isFinish");//完成情况
        mShareMan = getIntent().getStringExtra("shareMan");//共享人
        mCrowdedName = getIntent().getStringExtra("crowdedName");//参与共享人
        mTvTodoContent.setText(mContent);
        // The share icon depends only on the length of childCtId: more than 10 characters gives
        // the yellow icon, otherwise the green one.
        if (mChildCtId.length() > 10) {
            mIvShare.setImageResource(R.mipmap.img_share_yellow);
        } else {
            mIvShare.setImageResource(R.mipmap.img_share_green);
        }
        // With no remind time the label asks the user to set one and the finished toggle is
        // hidden.
        if (!TextUtils.isEmpty(mRemindTime)) {
            mTvCreateTime.setText(mRemindTime);
            mCb.setVisibility(View.VISIBLE);
        } else {
            mTvCreateTime.setText("设置提醒时间");
            mCb.setVisibility(View.GONE);
        }
        // isFinish arrives as a decimal string; "0" shows the open icon and marks the toggle
        // unfinished, while any other number shows the closed icon and hides the toggle even when
        // a remind time exists, because this block runs after the one above.
        if (Integer.valueOf(mIsFinish) == 0) {
            mCb.setImageResource(R.mipmap.img_open);
            isClick = false;
        } else {
            mCb.setImageResource(R.mipmap.img_close);
            isClick = true;
            mCb.setVisibility(View.GONE);
        }

        mTvTimes.setText(mEt);
        // The share line reads the ct extra, two spaces, the sharer's name and the 共享 suffix.
        mTvShareName.setText(mCt + "  " + mShareMan + " 共享");
        mTvJoiner.setText(mCrowdedName);
    }

    @OnClick({R.id.tvCreateTime, R.id.ivGoback, R.id.cb, R.id.ivShare, R.id.tvDelete, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivGoback:
                finish();
                break;
            case R.id.tvCreateTime:
                chooseTime();
                break;
            case R.id.cb:
                // The icon and isClick flip before the server answers; onComplete and onUnComplete
                // call setFinishedState to restore the previous state if the change is rejected or
                // the request fails.
                if (isClick) {
                    //代表已设置     点击未完成   改回未设置状态
                    onUnComplete(mId, 0);
                    mCb.setImageResource(R.mipmap.img_open);
                    isClick = false;
                } else {//代表未设置    点击完成   更改状态
                    onComplete(mId);
                    mCb.setImageResource(R.mipmap.img_close);
                    isClick = true;

                }
                break;
            case R.id.ivShare:
                // Opens the action sheet with index 2, the only value for which the branches in
                // showStateDialog1 act.
                openPopup(2, mContent, mId, mCtId);
                break;
            case R.id.tvDelete:
                // Deletion waits for confirmation: setButton registers the positive button and
                // setButton2 the negative one, and both report to listener, which calls onDelete
                // only for the positive button.
                AlertDialog isExit = new AlertDialog.Builder(this).create();
                isExit.setMessage("确定删除?");
                isExit.setButton("确定", listener);
                isExit.setButton2("取消", listener);
                isExit.show();
                break;
            case R.id.tvSave:
                onSave();
                break;
        }
    }


    /**
     * 保存修改
     */
    private void onSave() {
        // Sends the text currently in the EditText, not mContent, together with remindTime; on
        // status 200 it returns RESULT_OK to the caller, posts RemindUpDateEventBus so subscribers
        // can reload, and closes. Other codes and failures leave the screen open with no message.
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", mId);
        paramsJSON.put("content", mTvTodoContent.getText().toString());
        paramsJSON.put("remindTime", remindTime);
        AbHttpManager.getInstance().post(mContext, NetUrl.MODIFY_REMIND, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String successInfo) {
                JSONObject jb = JSON.parseObject(successInfo);
                JSONObject status = jb.getJSONObject("status");
                String code = status.getString("code");
                if (code.equals("200")) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    EventBus.getDefault().post(new RemindUpDateEventBus());
                    Utils.showToast(TodoDetailsActivity.this, "保存成功");
                    finish();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 删除
     */
    private void onDelete() {
        // Only the id is sent; on 200 the screen sets RESULT_OK and calls finish, and the event
        // post and toast after it still run because finish does not leave this callback.
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", mId);
        AbHttpManager.getInstance().post(mContext, NetUrl.DELETE_TO_DO, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String successInfo) {
                JSONObject jb = JSON.parseObject(successInfo);
                JSONObject status = jb.getJSONObject("status");
                String code = status.getString("code");
                if (code.equals("200")) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    EventBus.getDefault().post(new RemindUpDateEventBus());
                    Utils.showToast(TodoDetailsActivity.this, "删除成功");
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Any button other than the positive one, including the negative, only lets the dialog close.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:// "确定"按钮执行删除
                    onDelete();
                    break;
                case AlertDialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
                default:
                    break;
            }
        }
    };

    /**
     * 编辑弹窗
     */
    public void openPopup(int index, String content, String id, String ctid) {
        // Labels in order: copy text, share with contacts, share as an image.
        String[] fy_statu = new String[]{"复制文字", "共享通讯录好友", "以图片形式共享"};
        String[] fy_indexs = new String[]{"0", "1", "2"};
        showStateDialog1(this, fy_statu, fy_indexs, mTvCreateTime, content, index, id, ctid);
    }

    /**
     * 标记完成
     */
    public void onComplete(String id) {
        // By the time this runs the caller already shows the finished state; a non-200 code or a
        // failed request calls setFinishedState(false) to undo it.
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", id);
        AbHttpManager.getInstance().post(mContext, NetUrl.TO_COMPLETE_REMIND_LIST, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String successInfo) {
                JSONObject jb = JSON.parseObject(successInfo);
                JSONObject status = jb.getJSONObject("status");
                String code = status.getString("code");
                if (code.equals("200")) {
                    Toast.makeText(TodoDetailsActivity.this, "已设置", Toast.LENGTH_SHORT).show();
                } else {
                    setFinishedState(false);
                }

            }

            @Override
            public void onFailure() {
                setFinishedState(false);
            }
        });
    }

    /**
     * 取消标记完成
     */
    public void onUnComplete(String id, final int isFinish) {
        // isFinish goes into the body as given (the click handler passes 0); a non-200 code or a
        // failed request restores the finished look with setFinishedState(true).
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", id);
        paramsJSON.put("isFinish", isFinish);
        AbHttpManager.getInstance().post(mContext, NetUrl.TO_NOT_COMPLETE_REMIND_LIST, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String successInfo) {
                JSONObject jb = JSON.parseObject(successInfo);
                JSONObject status = jb.getJSONObject("status");
                String code = status.getString("code");
                if (code.equals("200")) {
                    Toast.makeText(getApplicationContext(), "已标记为未完成", Toast.LENGTH_SHORT).show();
                } else {
                    setFinishedState(true);
                }
            }

            @Override
            public void onFailure() {
                setFinishedState(true);
            }
        });
    }

    /**
     * Sets the icon and isClick together so they cannot disagree; only the rollback paths in
     * onComplete and onUnComplete call it.
     */
    private void setFinishedState(boolean finished) {
        mCb.setImageResource(finished ? R.mipmap.img_close : R.mipmap.img_open);
        isClick = finished;
    }

    /**
     * 修改时间
     */
    private void chooseTime() {
        Utils.closeInPut(this);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The selected Date is formatted to minute precision; the label shows it with
                // dashes replaced by dots, while remindTime keeps the dashed form that onSave
                // sends. A formatted time containing 1900 is ignored, leaving both the label and
                // remindTime unchanged.
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd HH:mm");
                if (!time.contains("1900")) {
                    mTvCreateTime.setText(time.replace("-", "."));
                    remindTime = time;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setTitleSize(20)
                .setTitleText("预约时间").isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        // The picker opens on the current time rather than on the reminder's stored time.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Empty because every handled click arrives through onViewClicked.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initOnclickListenter() {

    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Closes the screen without saving for whatever key event BaseActivity forwards here.
        finish();
    }

    /**
     * Builds a cancelable action sheet with one green item per label, each given the same kind of
     * listener that branches on the which value it receives: 1 copies content to the clipboard, 2
     * opens ShareActivity for a result with request code 2, and 3 opens ImageShareActivity. Every
     * branch acts only when inded is 2.
     */
    public void showStateDialog1(Context context, String names[], String indexs[], TextView textView, final String content, final int inded, final String id, final String ctid) {
        ActionSheetDialog mActionSheetDialog = new ActionSheetDialog(context);
        mActionSheetDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            String s1 = indexs[i];
            mActionSheetDialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            if (which == 1) {//复制文字
                                if (inded == 2) {
                                    // Uses the text-only android.text.ClipboardManager, so the
                                    // content is stored as plain text.
                                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    cm.setText(content);
                                    Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_LONG).show();
                                }
                            } else if (which == 2) {//共享通讯录好友
                                if (inded == 2) {
                                    Intent intent = new Intent(TodoDetailsActivity.this, ShareActivity.class);
                                    intent.putExtra("id", id);
                                    intent.putExtra("ctid", ctid);
                                    intent.putExtra("content", content);
                                    startActivityForResult(intent, 2);
                                }
                            } else if (which == 3) {//以图像形式共享
                                if (inded == 2) {
                                    Intent intent = new Intent(TodoDetailsActivity.this, ImageShareActivity.class);
                                    intent.putExtra("content", content);
                                    startActivity(intent);
                                } else if (inded == 2) {
                                    Intent intent = new Intent(TodoDetailsActivity.this, ImageShareActivity.class);
                                    intent.putExtra("content", content);
                                    startActivity(intent);
                                }
                            }
                        }

                    });
        }
        mActionSheetDialog.show();
    }
}
