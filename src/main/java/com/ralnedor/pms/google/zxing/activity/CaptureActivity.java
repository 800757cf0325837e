/*
 * Scans codes from the live camera preview. Once the preview surface exists, surfaceCreated opens
 * the camera, shows the preview and asks for a callback on every frame. Each frame is decoded in
 * full, and the first success sets the text as an OK result and closes the screen.
 * surfaceDestroyed stops the callbacks and releases the camera, and the back button and key
 * presses also close the screen.
 */
package com.ralnedor.pms.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.utils.Utils;

/**
 * 扫一扫：相机预览帧交给 zxing 解码，识别到的文字以 "qr_scan_result" 交回
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    /**
     * One reader is reused for every frame and reset after each attempt in onPreviewFrame.
     */
    private MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void initView(Bundle savedInstanceState) {
        addViewToParentLayout(R.layout.activity_capture);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("扫一扫");
    }

    /**
     * Registering the surface callback here means the camera opens only once the preview surface
     * exists.
     */
    @Override
    protected void initData() {
        ((SurfaceView) findViewById(R.id.sv_capture_preview)).getHolder().addCallback(this);
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
    }

    /**
     * Finishes whichever keyCode is passed in.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // This rotates only the on-screen preview; frames delivered to onPreviewFrame keep the
            // camera's native orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Camera.open fails when the camera is busy or permission is missing, and this toast
            // is the only feedback.
            Utils.showToast(mContext, "打开相机失败!");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches a released camera, and
            // camera is then nulled so a second destroy does nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 每一帧预览（NV21）尝试解码，成功即返回结果
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The crop covers the whole preview size, and PlanarYUVLuminanceSource reads only the
        // leading luminance bytes of the NV21 buffer; at 1280×720 that is the first 921600 bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false))));
            // Clearing the callback first keeps later frames from decoding again and setting a
            // second result while the activity finishes.
            camera.setPreviewCallback(null);
            setResult(Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", result.getText()));
            finish();
        } catch (Exception e) {
            // 本帧未识别到二维码
        } finally {
            // Reset runs whether or not this frame decoded, so each frame starts from a clean
            // reader.
            reader.reset();
        }
    }
}
