/*
 * Full-screen photo viewer built on the photoselector preview base, which supplies the photos
 * list, the current index, the view pager and the page counter. A serialized PhotoValue extra
 * gives the pictures, the title, the start position and whether deletion is offered. With deletion
 * on, a confirm dialog removes the current page. Removing the last photo, or pressing back, then
 * sets a result carrying the PhotoValue and finishes.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.PhotoValue;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.photoselector.domain.PhotoSelectorDomain;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.BasePhotoPreviewActivity;
import com.photoselector.ui.PhotoSelectorActivity;

import java.util.List;

/**
 * 图片查看
 */
public class ShowBigPictureActivity extends BasePhotoPreviewActivity implements PhotoSelectorActivity.OnLocalReccentListener {

    private PhotoSelectorDomain photoSelectorDomain;

    private ImageView iv_photo_delete;
    private String title = "";
    private boolean showDelete = false;
    private int showPosition = 0;
    /**
     * Kept so that forBack can hand it back to the caller.
     */
    private PhotoValue photoValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoSelectorDomain = new PhotoSelectorDomain(getApplicationContext());
        iv_photo_delete = (ImageView) findViewById(R.id.iv_photo_delete);
        // If the extra is missing or of another type, the exception is swallowed and the field
        // defaults stay: start at position 0, empty title, no delete button.
        try {
            getIntent().getExtras();
            photoValue = (PhotoValue) getIntent().getSerializableExtra("photoValue");
            photos = photoValue.getPictures();
            title = photoValue.getTitle();
            showPosition = photoValue.getPosition();
            showDelete = photoValue.getDelete();
        } catch (Exception e) {
        }
        init();
    }

    private void init() {
        // The start position is copied into the inherited current index before the counter and the
        // pages are drawn.
        current = showPosition;
        updatePercent();
        bindData();
        if (showDelete) {
            iv_photo_delete.setVisibility(View.VISIBLE);
            iv_photo_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog alertDialog = new android.app.AlertDialog.Builder(ShowBigPictureActivity.this).
                            setMessage("要删除这张照片吗?").
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Removes the page shown now. When that was the last photo,
                                    // forBack runs and finishes the screen, and the adapter and
                                    // counter are still refreshed against the remaining index.
                                    if (photos.size() > 0) {
                                        photos.remove(mViewPager.getCurrentItem());
                                        if (photos.size() == 0) forBack();
                                        mViewPager.getAdapter().notifyDataSetChanged();
                                        current = mViewPager.getCurrentItem();
                                        updatePercent();
                                    }
                                }
                            }).
                            setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).
                            create();
                    alertDialog.show();
                }
            });
        }
    }


    @Override
    public void onPhotoLoaded(List<PhotoModel> photos) {
        // Replaces the shown list with the delivered photos, then redraws the counter and the
        // pages.
        this.photos = photos;
        updatePercent();
        bindData();
    }

    private void forBack() {
        // Leaves full-screen mode first. A result is set only when deletion was offered, using
        // REQUEST_CODE_GETIMAGE_DELETE with the PhotoValue in the extras.
        fullscreenActivity(false);
        if (showDelete) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("photoValue", photoValue);
            intent.putExtras(bundle);
            setResult(ImageLoaderUtil.REQUEST_CODE_GETIMAGE_DELETE, intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through forBack so the result is set. False is returned for every key,
        // including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            forBack();
        }
        return false;
    }

}
