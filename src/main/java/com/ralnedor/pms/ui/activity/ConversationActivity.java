/*
 * Hosts a RongIM conversation in the layout's ConversationFragment, configured from the launching
 * intent's data URI: the targetId query parameter, the conversation type in the last path segment
 * and an optional title. initData passes these to enterFragment and setActionBarTitle, then
 * asynchronously loads the discussion's name, members and creator into title, userIds and
 * creatorId. For discussions, the title-bar icon opens an action sheet to add members, manage
 * members, rename the discussion or quit it, and those actions read the fields loaded earlier. The
 * static instance points at the live screen from initView until finish clears it.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.ui.fragment.MessageFragment;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.Utils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 会话界面
 */
public class ConversationActivity extends BaseActivity{
    private Context mContext;
    /**
     * Set in initView and cleared in finish, so other code can reach the open conversation only
     * while it is on screen.
     */
    public static ConversationActivity instance;
    private String mTargetId="" ,mTargetIds="";
    private Conversation.ConversationType mConversationType;
    private ImageView iv_tfour_pad14;
    /**
     * Members of the discussion other than its creator; it stays empty until getDiscussionInfo
     * succeeds.
     */
    private List<String> userIds = new ArrayList<>();
    /**
     * title starts as "新消息" and is replaced by the URI's title parameter, then by the loaded
     * discussion name or by a successful rename.
     */
    private String creatorId, title = "新消息";

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        instance = this;
        View view = View.inflate(mContext, R.layout.activity_conversation, null);
        addViewToParentLayout(view);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        iv_tfour_pad14 = (ImageView) findViewById(R.id.iv_tfour_pad14);
        // setActionBarTitle toggles this icon's visibility, so the view must be found before that
        // call runs.
        iv_tfour_pad14.setImageResource(R.drawable.message_conversation);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Requires a data URI on the intent; getData and its query parameters supply the target,
        // the type and the title.
        mTargetId = intent.getData().getQueryParameter("targetId");
        mTargetIds = intent.getData().getQueryParameter("targetIds");
        // The segment is upper-cased with Locale.US to match the enum constant names, so
        // "discussion" yields DISCUSSION. A segment with no matching constant makes valueOf throw.
        mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        enterFragment(mConversationType, mTargetId);
        setActionBarTitle(mConversationType, mTargetId);
        // Overrides the initial title; getDiscussionInfo may replace it again once the discussion
        // loads.
        title = intent.getData().getQueryParameter("title");
        tv_tfour_name.setText(title);
        // After 500 ms, the message list's pager is moved to its first page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MessageFragment.getInstance().setPagerItem(0);
            }
        }, 500);
        // Runs for every conversation type. When the lookup fails, userIds stays empty and
        // creatorId stays null.
        getDiscussionInfo();
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        iv_tfour_pad14.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_pad14:
                showDialog();
                break;
            case R.id.iv_tfour_back:
                this.finish();
                break;
        }
    }

    @Override
    public void finish() {
        instance = null;
        super.finish();
    }

    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("activity_conversation")
                .appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        fragment.setUri(uri);
    }

    private void getDiscussionInfo() {
        RongIMClient.getInstance().getDiscussion(mTargetId, new RongIMClient.ResultCallback<Discussion>() {
            @Override
            public void onSuccess(Discussion discussion) {
                title = discussion.getName();
                tv_tfour_name.setText(title);
                // The member list is kept with the creator removed, so userIds counts only the
                // other members; for three members including the creator, it holds two.
                userIds = discussion.getMemberIdList();
                creatorId = discussion.getCreatorId();
                userIds.remove(creatorId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void setActionBarTitle(Conversation.ConversationType mConversationType, String mTargetId) {
        // Only PRIVATE hides the menu icon and only DISCUSSION shows it; the other types leave it
        // as the layout set it.
        if (mConversationType == null) {
            return;
        }
        if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
            iv_tfour_pad14.setVisibility(View.GONE);
        } else if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
        } else if (mConversationType.equals(Conversation.ConversationType.DISCUSSION)) {
            iv_tfour_pad14.setVisibility(View.VISIBLE);
        } else if (mConversationType.equals(Conversation.ConversationType.CHATROOM)) {
        } else if (mConversationType.equals(Conversation.ConversationType.SYSTEM)) {
        } else if (mConversationType.equals(Conversation.ConversationType.APP_PUBLIC_SERVICE) || mConversationType.equals(Conversation.ConversationType.PUBLIC_SERVICE)) {
        } else if (mConversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 根据讨论组id调用SDK的得到讨论组信息的api，取得讨论组名字，设置给title显示。
    private void setDiscussionActionBar(String title) {
        // The argument is used as the discussion id for the lookup. The result sets the window
        // title through setTitle, not tv_tfour_name, and only a NOT_IN_DISCUSSION error changes
        // the title.
        if (title != null) {
            RongIM.getInstance().getDiscussion(title, new RongIMClient.ResultCallback<Discussion>() {
                @Override
                public void onSuccess(Discussion discussion) {
                    setTitle(discussion.getName());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    if (errorCode.equals(RongIMClient.ErrorCode.NOT_IN_DISCUSSION)) {
                        setTitle("不在讨论组中");
                        supportInvalidateOptionsMenu();
                    }
                }
            });
        } else {
            setTitle("讨论组");

        }
    }

    // 拉人添加或管理的dialog
    public void showDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(mContext);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.addSheetItem("拉人进群", ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // getIntent() is reused, so the original data URI and extras travel with the new
                // bundle to the next screen.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                intent.setClass(mContext, GroupChatSelectContactActivity.class);
                bundle.putSerializable("title", title);
                bundle.putSerializable("userIds", (Serializable) userIds);
                bundle.putSerializable("discussionId", mTargetId);
                // checkType marks the selection screen as adding members.
                bundle.putSerializable("checkType", "check_type_add");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        dialog.addSheetItem("管理群聊", ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Management needs at least one other member and the current user as creator. A
                // non-empty userIds means getDiscussionInfo succeeded and set creatorId. For
                // example, a member who did not create a three-person discussion gets the
                // creator-only toast.
                if (userIds.size() > 0 && creatorId.equals(BaseApplication.getCurrentUser().getId())) {
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    intent.setClass(mContext, GroupChatDeleteContactActivity.class);
                    bundle.putSerializable("title", title);
                    bundle.putSerializable("userIds", (Serializable) userIds);
                    bundle.putSerializable("discussionId", mTargetId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (userIds.size() == 0) {
                    Utils.showToast(mContext,"本群没有其他成员");
                } else {
                    Utils.showToast(mContext,"只有创建者才能管理");
                }
            }
        });
        dialog.addSheetItem("修改群名", ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                showEditTextDialog();
            }
        });
        dialog.addSheetItem("退出群聊", ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                alertDialog.setMessage("确定要退出群聊？");
                // Both buttons share showLongClick, which acts only on the confirm button.
                alertDialog.setButton("确定", showLongClick);
                alertDialog.setButton2("取消", showLongClick);
                alertDialog.show();
            }
        });
        dialog.show();
    }

    /**
     * setButton registers the positive button, so only confirm reaches quitDiscussion; the cancel
     * button falls through to default and does nothing.
     */
    DialogInterface.OnClickListener showLongClick = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    quitDiscussion(mTargetId);
                    break;
                default:
                    break;
            }
        }
    };

    // 退出讨论组
    public void quitDiscussion(final String discussionId) {
        RongIM.getInstance().quitDiscussion(discussionId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // finish clears instance, so a successful quit also drops the static reference.
                finish();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Utils.showToast(mContext,"退出失败");
            }
        });
    }

    // 修改讨论组名称
    private void modifyDiscussionName(final String discussionName) {
        RongIM.getInstance().setDiscussionName(mTargetId, discussionName, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Utils.showToast(mContext,"修改成功");
                // Updating title as well keeps the add and manage screens, which receive title, in
                // step with the new name.
                tv_tfour_name.setText(discussionName);
                title = discussionName;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Utils.showToast(mContext,"修改失败");
            }
        });
    }

    // 修改讨论组名称dialog
    private void showEditTextDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("请输入新群名：");
        builder.setIcon(android.R.drawable.btn_star);
        View view = View.inflate(mContext, R.layout.inputbox_conversation,null);
        final EditText edit = (EditText) view.findViewById(R.id.et_edit_text);
        builder.setView(view);

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The entered text is sent as typed, without trimming.
                String newName = edit.getText().toString();
                modifyDiscussionName(newName);
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
