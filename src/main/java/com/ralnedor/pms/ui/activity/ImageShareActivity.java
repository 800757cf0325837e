/*
 * Shows text passed in the "content" extra and lets the user share a picture of it. For WeChat,
 * WeChat Moments and QQ, the scroll view holding the text is first saved as a bitmap through
 * ShareUtils with the tag "12", and then handed to that platform. Weibo only shows a notice that
 * it is not yet available, and the back and cancel buttons close the screen.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ralnedor.pms.R;
import com.ralnedor.pms.utils.ShareUtils;

public class ImageShareActivity extends AppCompatActivity {
    @BindView(R.id.ivGoback)
    ImageView mIvGoback;
    @BindView(R.id.tvWx)
    TextView mTvWx;
    @BindView(R.id.tvWxCircle)
    TextView mTvWxCircle;
    @BindView(R.id.tvQQ)
    TextView mTvQQ;
    @BindView(R.id.tvWeibo)
    TextView mTvWeibo;
    @BindView(R.id.tvCancle)
    TextView mTvCancle;
    @BindView(R.id.tvShareContent)
    TextView mTvShareContent;
    @BindView(R.id.svContent)
    ScrollView mSvContent;
    /**
     * Holds the text from the "content" extra, shown in the scroll view that is later captured as
     * the shared image.
     */
    private String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageshare);
        ButterKnife.bind(this);
        mContent = getIntent().getStringExtra("content");
        mTvShareContent.setText(mContent);

    }


    @OnClick({R.id.ivGoback, R.id.tvWx, R.id.tvWxCircle, R.id.tvQQ, R.id.tvWeibo, R.id.tvCancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivGoback:
                finish();
                break;
            case R.id.tvWx:
                // The bitmap must be saved before the share call runs, because that call sends the
                // saved file; both calls go through the same ShareUtils instance.
                ShareUtils.getInstance(this).saveBitmap(mSvContent,"12");
                ShareUtils.getInstance(this).upLoadFile(Wechat.NAME);
                break;
            case R.id.tvWxCircle:
                ShareUtils.getInstance(this).saveBitmap(mSvContent,"12");
                ShareUtils.getInstance(this).upLoadFile(WechatMoments.NAME);
                break;
            case R.id.tvQQ:
                ShareUtils.getInstance(this).saveBitmap(mSvContent,"12");
                // QQ uses shareHous, while both WeChat targets go through upLoadFile.
                ShareUtils.getInstance(this).shareHous(QQ.NAME);
                break;
            case R.id.tvWeibo:
                // Weibo sharing does nothing beyond a short toast.
                Toast.makeText(this, "暂未开通", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tvCancle:
                finish();
                break;
        }
    }
}
