/*
 * Shows a contract-signing QR code. initView inflates the layout into BaseActivity's parent view,
 * initTitleBar sets up the status bar and the title, and initData loads the image from the
 * "qr_code_url" extra through ImageLoaderUtil. The back arrow and key events close the screen.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.utils.ImageLoaderUtil;

public class ShowQRCodeActivity extends BaseActivity {
    private ImageView iv_sqc_qrCode;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_showqrcode, null);
        addViewToParentLayout(view);
        iv_sqc_qrCode = (ImageView) findViewById(R.id.iv_sqc_qrCode);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("签约二维码");
    }

    @Override
    protected void initData() {
        // A missing extra gives a null URL, which is passed to ImageLoaderUtil as it is.
        String qrCodeUrl = getIntent().getStringExtra("qr_code_url");
        ImageLoaderUtil.setImageView(qrCodeUrl, iv_sqc_qrCode);
    }

    @Override
    protected void initOnclickListenter() {
        // Back arrow clicks reach onClick below, which closes the screen.
        iv_tfour_back.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Every key event the base class passes here closes the screen, whatever the key code.
        forBack();
    }

    /**
     * 返回
     */
    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                forBack();
                break;
            default:
                break;
        }
    }
}
