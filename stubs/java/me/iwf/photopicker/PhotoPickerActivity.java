// Stand-in for PhotoPicker (me.iwf.photopicker): grid of the images in MediaStore (views built in
// code), optional camera tile, tap the corner box to choose, tap the image to preview; "完成"
// returns the chosen paths under PhotoPicker.KEY_SELECTED_PHOTOS.
package me.iwf.photopicker;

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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PERMISSION = 2;
    private static final int COLUMNS = 3;

    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private boolean showCamera;
    private boolean previewEnabled;
    private int cellSize;
    private TextView tvDone;
    private BaseAdapter adapter;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        showCamera = getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, true);
        previewEnabled = getIntent().getBooleanExtra(PhotoPicker.EXTRA_PREVIEW_ENABLED, true);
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
        TextView title = barText("选择图片", pad);
        tvDone = barText("", pad);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, selected));
                    finish();
                }
            }
        });
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvDone);
        root.addView(bar);

        // One flat grid of COLUMNS (3) over every image MediaStore lists, newest first. The
        // library groups photos by folder with a folder picker, and its default column count is
        // four, settable from the builder.
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    openCamera();
                    return;
                }
                int index = showCamera ? position - 1 : position;
                if (previewEnabled) {
                    startActivity(new Intent(PhotoPickerActivity.this, PhotoPagerActivity.class)
                            .putStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS, photos)
                            .putExtra(PhotoPreview.EXTRA_CURRENT_ITEM, index)
                            .putExtra(PhotoPreview.EXTRA_SHOW_DELETE, false));
                } else {
                    toggle(photos.get(index));
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();

        requestMissingPermissions();
        loadPhotos();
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

    private void loadPhotos() {
        photos.clear();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) photos.add(path);
            }
        } catch (SecurityException e) {
            // no permission yet: the grid stays empty until it is granted
        } finally {
            if (cursor != null) cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) loadPhotos();
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        tvDone.setText("完成(" + selected.size() + "/" + maxCount + ")");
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
            photos.add(0, path);
            if (selected.size() < maxCount) selected.add(path);
            updateDone();
            adapter.notifyDataSetChanged();
        }
        cameraUri = null;
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size() + (showCamera ? 1 : 0);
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
            return showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                TextView camera = convertView != null ? (TextView) convertView : new TextView(PhotoPickerActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.LTGRAY);
                camera.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                return camera;
            }
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(PhotoPickerActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                ImageView image = new ImageView(PhotoPickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(cellSize, cellSize));
                CheckBox check = new CheckBox(PhotoPickerActivity.this);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            final String path = photos.get(showCamera ? position - 1 : position);
            Glide.with(PhotoPickerActivity.this).load(new File(path)).centerCrop().into((ImageView) cell.getChildAt(0));
            CheckBox check = (CheckBox) cell.getChildAt(1);
            check.setChecked(selected.contains(path));
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(path);
                }
            });
            return cell;
        }
    }
}
