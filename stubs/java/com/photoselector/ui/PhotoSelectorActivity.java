// Stand-in for the photoselector module (com.photoselector): grid of the images in MediaStore (views
// built in code) with a camera tile; tapping a photo chooses it. "完成" returns the chosen
// PhotoModel list as the Serializable extra "photos" with RESULT_OK. The most that can be chosen:
// extra KEY_MAX or "size", 1 when extra "code" is "can't_choose_more", else 9.
package com.photoselector.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.photoselector.domain.PhotoSelectorDomain;
import com.photoselector.model.PhotoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorActivity extends Activity {
    public static final String KEY_MAX = "key_max";
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PERMISSION = 2;
    private static final int COLUMNS = 3;

    /** Called on the main thread with the images found. */
    public interface OnLocalReccentListener {
        void onPhotoLoaded(List<PhotoModel> photos);
    }

    private final List<PhotoModel> photos = new ArrayList<>();
    private final ArrayList<PhotoModel> selected = new ArrayList<>();
    private PhotoSelectorDomain domain;
    private int maxImage;
    private int cellSize;
    private TextView tvDone;
    private BaseAdapter adapter;
    private Uri cameraUri;
    private final OnLocalReccentListener recentListener = new OnLocalReccentListener() {
        @Override
        public void onPhotoLoaded(List<PhotoModel> loaded) {
            photos.clear();
            photos.addAll(loaded);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxImage = intent.getIntExtra(KEY_MAX, intent.getIntExtra("size", 9));
        if ("can't_choose_more".equals(intent.getStringExtra("code"))) maxImage = 1;
        cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        int pad = cellSize / 10;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = barText("取消", pad);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvDone = barText("", pad);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) finishWithSelected();
            }
        });
        bar.addView(back);
        bar.addView(barText("选择图片", pad), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvDone);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) openCamera();
                else toggle(photos.get(position - 1));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();

        domain = new PhotoSelectorDomain(getApplicationContext());
        requestMissingPermissions();
        domain.getReccent(recentListener);
    }

    /** Reading the images, the camera, and (before Android 10) writing the camera's photo. */
    private void requestMissingPermissions() {
        List<String> wanted = new ArrayList<>();
        wanted.add(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE);
        wanted.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT < 29) wanted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> missing = new ArrayList<>();
        for (String permission : wanted) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    private TextView barText(String text, int pad) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) domain.getReccent(recentListener);
    }

    private void toggle(PhotoModel photo) {
        if (selected.contains(photo)) {
            selected.remove(photo);
        } else if (maxImage == 1) {
            selected.clear();
            selected.add(photo);
        } else if (selected.size() >= maxImage) {
            Toast.makeText(this, "最多只能选择" + maxImage + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(photo);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        tvDone.setText("完成(" + selected.size() + "/" + maxImage + ")");
    }

    private void finishWithSelected() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("photos", selected);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }

    private void openCamera() {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), REQUEST_CAMERA);
        } catch (Exception e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || cameraUri == null) return;
        String path = null;
        if (resultCode == RESULT_OK) {
            Cursor cursor = getContentResolver().query(cameraUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) path = cursor.getString(0);
                cursor.close();
            }
        }
        if (path == null) {
            getContentResolver().delete(cameraUri, null, null);
        } else {
            PhotoModel photo = new PhotoModel(path);
            photos.add(0, photo);
            toggle(photo);
        }
        cameraUri = null;
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                TextView camera = convertView != null ? (TextView) convertView : new TextView(PhotoSelectorActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.LTGRAY);
                camera.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                return camera;
            }
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(PhotoSelectorActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                ImageView image = new ImageView(PhotoSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(cellSize, cellSize));
                CheckBox check = new CheckBox(PhotoSelectorActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            PhotoModel photo = photos.get(position - 1);
            Glide.with(PhotoSelectorActivity.this).load(new File(photo.getOriginalPath())).centerCrop()
                    .into((ImageView) cell.getChildAt(0));
            ((CheckBox) cell.getChildAt(1)).setChecked(selected.contains(photo));
            return cell;
        }
    }
}
