// Stand-in for the photoselector module (com.photoselector): full-screen pager over `photos` (views
// built in code). Subclasses fill photos/current, then call updatePercent() and bindData(). The top
// bar holds back, the "n/total" counter and a hidden delete icon carrying the app's id
// R.id.iv_photo_delete (looked up by name). Tapping a photo hides the bar and goes full screen.
package com.photoselector.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.photoselector.model.PhotoModel;

import java.util.List;

public class BasePhotoPreviewActivity extends Activity {
    protected ViewPager mViewPager;
    protected List<PhotoModel> photos;
    protected int current;
    private LinearLayout bar;
    private TextView tvPercent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = getResources().getDisplayMetrics().widthPixels / 30;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mViewPager = new ViewPager(this);
        root.addView(mViewPager);

        bar = new LinearLayout(this);
        bar.setBackgroundColor(0x99000000);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(16);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goes the way of the back key, so a subclass's onKeyDown can set its result
                onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                if (!isFinishing()) finish();
            }
        });
        tvPercent = new TextView(this);
        tvPercent.setTextColor(Color.WHITE);
        tvPercent.setTextSize(16);
        tvPercent.setGravity(Gravity.CENTER);
        ImageView delete = new ImageView(this);
        delete.setId(getResources().getIdentifier("iv_photo_delete", "id", getPackageName()));
        delete.setImageResource(android.R.drawable.ic_menu_delete);
        delete.setPadding(pad, pad, pad, pad);
        delete.setVisibility(View.GONE);
        bar.addView(back);
        bar.addView(tvPercent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(delete);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                updatePercent();
            }
        });
    }

    protected void bindData() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos == null ? 0 : photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoPreview preview = new PhotoPreview(BasePhotoPreviewActivity.this);
                preview.loadImage(photos.get(position));
                preview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean show = bar.getVisibility() != View.VISIBLE;
                        bar.setVisibility(show ? View.VISIBLE : View.GONE);
                        fullscreenActivity(!show);
                    }
                });
                container.addView(preview);
                return preview;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        mViewPager.setCurrentItem(current);
    }

    protected void updatePercent() {
        tvPercent.setText((current + 1) + "/" + (photos == null ? 0 : photos.size()));
    }

    protected void fullscreenActivity(boolean fullscreen) {
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
