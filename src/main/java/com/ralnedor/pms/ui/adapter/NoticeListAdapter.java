/*
 * Binds each notice to a list row showing its title, time, creator nickname and notice type, and
 * wires a delete icon and an edit icon on every row. Tapping delete opens a PromptDialog once
 * Utils.havePermissions passes. The dialog's confirm callback calls deleteNotice with the row's
 * index. deleteNotice posts the notice id as a form field named data to NetUrl.DELETE_NOTICE
 * through a newly built OkHttp client. When any HTTP response arrives, the UI thread posts a
 * NoticeUpDateEventBus event, removes the item at that index and refreshes the whole list. Tapping
 * edit opens NoticeDetailsActivity with the notice's fields as extras.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.NoticeBean;
import com.ralnedor.pms.eventbus.NoticeUpDateEventBus;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.OnClickListenerInterface;
import com.ralnedor.pms.ui.activity.NoticeDetailsActivity;
import com.ralnedor.pms.ui.widget.PromptDialog;
import com.ralnedor.pms.utils.Utils;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：通知adapter
 */

public class NoticeListAdapter extends BaseQuickAdapter<NoticeBean,BaseViewHolder> {

    /**
     * Context used for permission checks, starting NoticeDetailsActivity, getting the window
     * service and showing the confirm dialog.
     */
    private Context mContext;
    private int isShowRed=-1;  //哪个显示红色

    public NoticeListAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<NoticeBean> data) {
        super(layoutResId,data);
        this.mContext=mContext;
    }

    public void setIsShowRed(int isshow){
        isShowRed=isshow;
    }


    @Override
    protected void convert(BaseViewHolder helper,final NoticeBean bean) {

        // The icons are dimmed to 0.4 alpha by Utils.havePermissi, while the click handlers below
        // check again with Utils.havePermissions before acting.
        if (!Utils.havePermissi("fq_qy_qygg_bj")) {
            helper.getView(R.id.iv_ni_delete).setAlpha(0.4f);
        }
        if (!Utils.havePermissi("fq_qy_qygg_sc")) {
            helper.getView(R.id.iv_ni_edit).setAlpha(0.4f);
        }

         // getCtId() and getNoticeType() are dereferenced directly, so every bean bound here must
         // carry both objects.
         helper.setText(R.id.tv_ni_content,bean.getTitle())
                 .setText(R.id.tv_ni_time,bean.getEt())
                 .setText(R.id.tv_ni_name,bean.getCtId().getNickName())
                 .setText(R.id.tv_notice_type, bean.getNoticeType().getKey());

        helper.getView(R.id.iv_ni_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.havePermissions(mContext,true,"fq_qy_qygg_sc")){
                    // The dialog gets this bean's index in the data list, and that position is
                    // passed through to deleteNotice.
                    showAlertDialog(getData().indexOf(bean));
                }
            }
        });

        helper.getView(R.id.iv_ni_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras use the keys id, title, content, time and name; the time extra
                // carries getEt(), the same value shown in tv_ni_time.
                if (Utils.havePermissions(mContext,true,"fq_qy_qygg_bj")){
                    Intent intent=new Intent(mContext, NoticeDetailsActivity.class);
                    intent.putExtra("id",bean.getId());
                    intent.putExtra("title",bean.getTitle());
                    intent.putExtra("content",bean.getContent());
                    intent.putExtra("time",bean.getEt());
                    intent.putExtra("name",bean.getCtId().getNickName());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    //显示删除公告确认Dialog
    public void showAlertDialog(final int position) {
        /**
         * 获取屏幕宽度
         */
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getWidth();
        // The listener given to the dialog is what runs on confirmation, and it deletes by the
        // index captured when the dialog was opened.
        PromptDialog.getInstance().showDialog(mContext, true, "您确定删除该条公告吗？", new OnClickListenerInterface() {
            @Override
            public void onClick(View view) {
                deleteNotice(position);
            }
        });
    }

    //删除公告
     private void deleteNotice(final int position){

         // The id is wrapped in a JSON object and passed through Utils.putDataJSON with a null
         // second argument, and the resulting string becomes the single form field "data".
         JSONObject dataJSON = new JSONObject();
         dataJSON.put("id", getData().get(position).getId());
         // Connect, write and read timeouts are 60 seconds each, and a new client is built on
         // every delete.
         OkHttpClient.Builder builder = new OkHttpClient.Builder()
                 .connectTimeout(60, TimeUnit.SECONDS)
                 .writeTimeout(60,TimeUnit.SECONDS)
                 .readTimeout(60, TimeUnit.SECONDS);
         OkHttpClient abHttpUtil = builder.build();
         String data = Utils.putDataJSON(dataJSON, null);
         RequestBody formBody = new FormBody.Builder()
                 .add("data", data)
                 .build();
         // The gcid header comes from the current user's gcid with surrounding whitespace trimmed,
         // and it is sent together with a fixed app header.
         final Request request = new Request.Builder()
                 .url(NetUrl.DELETE_NOTICE)
                 .addHeader("gcid", BaseApplication.getCurrentUser().getGcid().trim())
                 .addHeader("app","ios")
                 .post(formBody)
                 .build();
         final Call call = abHttpUtil.newCall(request);
         // 采用异步的方式发送请求
         call.enqueue(new Callback() {
             @Override
             public void onResponse(Call call, Response response) throws IOException {
                 // The body is read in full and discarded; neither the status code nor the content
                 // is checked, so the row is removed after any response.
                 response.body().string();
                 HttpUtils.runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         // Order on the UI thread: the event is posted first, then the item at the
                         // captured index is removed, then the whole list redraws; for example,
                         // deleting index 2 of five notices leaves four, and the notice that was
                         // at index 3 moves to index 2.
                         EventBus.getDefault().post(new NoticeUpDateEventBus());
                         getData().remove(position);
                         NoticeListAdapter.this.notifyDataSetChanged();
                     }
                 });
             }

             @Override
             public void onFailure(Call call, IOException ex) {
                 // On a network failure the list and its data are left unchanged.
                 HttpUtils.runOnUiThread(new Runnable() {
                     @Override
                     public void run() {

                     }
                 });
             }
         });
    }


}
