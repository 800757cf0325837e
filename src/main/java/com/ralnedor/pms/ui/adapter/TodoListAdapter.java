package com.ralnedor.pms.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Todo;
import com.ralnedor.pms.ui.activity.TodoListActivity;

import java.util.List;

public class TodoListAdapter extends BaseQuickAdapter<Todo,BaseViewHolder> {

    public TodoListAdapter( @LayoutRes int layoutResId, @Nullable List<Todo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Todo item) {
        ImageView checkBox = helper.getView(R.id.ivOpenOff);
        // An isFinish of 0 shows the open image, and any other value shows the closed one.
        if (item.getIsFinish()==0){
            checkBox.setImageResource(R.mipmap.img_open);
        }else {
            checkBox.setImageResource(R.mipmap.img_close);
        }
        // The tap always calls onUnComplete with 0, whatever the item's current finish value is.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TodoListActivity)mContext).onUnComplete(item.getId(),0);
            }
        });

        // When there is a reminder time it is shown next to the clock icon. Otherwise the clock is
        // hidden with GONE and the time view shows the item's end time instead.
        if (!TextUtils.isEmpty(item.getRemindTime())){
            helper.getView(R.id.ivClock).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvTime,item.getRemindTime());
            checkBox.setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ivClock).setVisibility(View.GONE);
            helper.setText(R.id.tvTime,item.getEt());
        }
        helper.setText(R.id.tvShareCont,item.getContent());
        if (!TextUtils.isEmpty(item.getShareMan())){
            helper.setText(R.id.tvSharerName,item.getShareMan());
            helper.getView(R.id.tvSharerName).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvSharer).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tvSharerName).setVisibility(View.GONE);
            helper.getView(R.id.tvSharer).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getCrowdedName())){
            helper.setText(R.id.tvJoinList,item.getCrowdedName());
        }else {
            helper.setText(R.id.tvJoinList,"");
        }
        // The whole sharing row is hidden only when both the sharer and the participant names are
        // empty.
        if (TextUtils.isEmpty(item.getShareMan())&&TextUtils.isEmpty(item.getCrowdedName())){
            helper.getView(R.id.rlSharePer).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.rlSharePer).setVisibility(View.VISIBLE);
        }

        ImageView ivTop = helper.getView(R.id.ivTop);
        if (item.getToTop()==1){
            ivTop.setImageResource(R.mipmap.img_toped);
        }else {
            ivTop.setImageResource(R.mipmap.img_top);
        }
        helper.setOnClickListener(R.id.ivTop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pin state is read at tap time and the opposite flag is sent as a string: a
                // pinned item sends "0" and an unpinned one sends "1".
                if (item.getToTop()==1){
                    ((TodoListActivity)mContext).onTop(item.getId(),"0");

                }else {
                    ((TodoListActivity)mContext).onTop(item.getId(),"1");
                }
            }
        });
        ImageView imgShare = helper.getView(R.id.ivShared);

        // getChildCtId must not be null here. An id longer than 10 characters marks the item as
        // not shareable, shown by the yellow icon, and the same test gates the click below.
        if (item.getChildCtId().length() > 10) {
            imgShare.setImageResource(R.mipmap.img_share_yellow);
        } else {
            imgShare.setImageResource(R.mipmap.img_share_green);
        }
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items that are not shareable get a short toast instead of opening the share
                // popup, which receives mode 2, the content, the id and ctId.
                if (item.getChildCtId().length() > 10) {
                    Toast.makeText(mContext, "此事项不能被分享", Toast.LENGTH_SHORT).show();
                }else {
                    ((TodoListActivity) mContext).openPopup(2, item.getContent(), item.getId(), item.getCtId());
                }
            }
        });
    }
}
