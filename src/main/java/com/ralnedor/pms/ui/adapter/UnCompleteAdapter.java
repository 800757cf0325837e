package com.ralnedor.pms.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Todo;
import com.ralnedor.pms.ui.activity.TodoListActivity;

import java.util.List;

public class UnCompleteAdapter extends BaseQuickAdapter<Todo,BaseViewHolder> {
    public UnCompleteAdapter(@LayoutRes int layoutResId, @Nullable List<Todo> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Todo item) {
        // An isFinish of 0 shows the open image, and any other value shows the closed one.
        if (item.getIsFinish()==0){
            helper.setImageResource(R.id.ivOpenOff,R.mipmap.img_open);
        }else {
            helper.setImageResource(R.id.ivOpenOff,R.mipmap.img_close);
        }

        // BaseViewHolder.setVisible(false) makes a view INVISIBLE, so the hidden clock still takes
        // up its layout space. A missing reminder time falls back to the end time.
        if (!TextUtils.isEmpty(item.getRemindTime())){
            helper.setVisible(R.id.ivClock,true);
            helper.setText(R.id.tvTime,item.getRemindTime());
            helper.setVisible(R.id.ivOpenOff,true);
        }else {
            helper.setVisible(R.id.ivClock,false);
            helper.setText(R.id.tvTime,item.getEt());

        }
        helper.setText(R.id.tvShareCont,item.getContent());
        // Sharer label and name are shown or hidden together, so the label never appears without a
        // name.
        if (!TextUtils.isEmpty(item.getShareMan())){
            helper.setText(R.id.tvSharerName,item.getShareMan());
            helper.setVisible(R.id.tvSharerName,true);
            helper.setVisible(R.id.tvSharer,true);
        }else {
            helper.setVisible(R.id.tvSharerName,false);
            helper.setVisible(R.id.tvSharer,false);
        }
        if (!TextUtils.isEmpty(item.getCrowdedName())){
            helper.setText(R.id.tvJoinList,item.getCrowdedName());
        }else {
            helper.setText(R.id.tvJoinList,"");
        }
        // Only a share status of 1 or 2 shows the sharing row. The names above are still written
        // when the row is hidden, so it is correct as soon as it becomes visible.
        if (1==item.getShareStatus()||2 == item.getShareStatus()){
            helper.setVisible(R.id.rlSharePer,true);
        }else {
            helper.setVisible(R.id.rlSharePer,false);
        }
        if (item.getToTop()==1){
            helper.setImageResource(R.id.ivTop,R.mipmap.img_toped);
        }else {
            helper.setImageResource(R.id.ivTop,R.mipmap.img_top);
        }
        // getChildCtId must not be null. An id longer than 10 characters gives the yellow,
        // non-shareable icon, and the share click below uses the same test.
        if (item.getChildCtId().length() > 10) {
            helper.setImageResource(R.id.ivShared,R.mipmap.img_share_yellow);
        } else {
            helper.setImageResource(R.id.ivShared,R.mipmap.img_share_green);
        }
        // Tapping the finish icon always calls onComplete with the item id, whatever the current
        // finish value is.
        helper.setOnClickListener(R.id.ivOpenOff, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TodoListActivity)mContext).onComplete(item.getId());
            }
        });
        helper.setOnClickListener(R.id.ivShared, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getChildCtId().length() > 10) {
                    Toast.makeText(mContext, "此事项不能被分享", Toast.LENGTH_SHORT).show();
                }else {
                    ((TodoListActivity) mContext).openPopup(2, item.getContent(), item.getId(), item.getCtId());
                }
            }
        });
        // The pin state is read at tap time, so the flag sent is the opposite of what the row
        // shows: "0" to unpin and "1" to pin.
        helper.setOnClickListener(R.id.ivTop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getToTop() == 1) {
                    ((TodoListActivity) mContext).onTop(item.getId(), "0");
                }else {
                    ((TodoListActivity) mContext).onTop(item.getId(), "1");
                }
            }
        });
    }
}
