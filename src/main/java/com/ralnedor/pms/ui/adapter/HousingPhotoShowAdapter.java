/*
 * Fills a ViewPager with one PhotoPreview page per PhotoModel. Tapping any page slides a top bar,
 * and an optional bottom bar, off the screen, and the next tap brings them back. Each page view is
 * added to the container and returned as its own key, so isViewFromObject compares by identity and
 * destroyItem removes that same view. Every page shares one click listener, whose cached heights
 * and isUp flag live in the adapter, so the bars toggle the same way whichever page is tapped.
 */
package com.ralnedor.pms.ui.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ralnedor.pms.global.Constants;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoPreview;

import java.util.List;

/*****
 *  房源图片预览页面 图片轮播适配器
 *
 ****/
public class HousingPhotoShowAdapter extends PagerAdapter {

    private List<PhotoModel> photos;

    private Context context;

    private View topView;
    private View botmView;

    /**
     * Measured on the first click rather than here, because getHeight returns 0 before layout; 0
     * also means not yet measured, so a bar that measures 0 is read again on the next click.
     */
    private int topHeight = 0;
    private int botmHeight = 0;

    /**
     * False while the bars are on screen (the start state); true after they have been slid away.
     */
    private boolean isUp;

    /**
     * Leaves botmView null, so every bottom-bar step in the listener is skipped and only the top
     * bar moves.
     */
    public HousingPhotoShowAdapter(Context context, List<PhotoModel> photos,View topView) {
        this.photos = photos;
        this.context = context;
        this.topView = topView;
    }

    public HousingPhotoShowAdapter(Context context, List<PhotoModel> photos, View topView,View botmView) {
        this.photos = photos;
        this.context = context;
        this.topView = topView;
        this.botmView = botmView;
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoPreview photoPreview = new PhotoPreview(context);
        ((ViewPager) container).addView(photoPreview);
        // Position comes from the pager and stays below getCount, so the list must not shrink
        // without notifying the adapter.
        photoPreview.loadImage(photos.get(position));
        photoPreview.setOnClickListener(photoItemClickListener);
        return photoPreview;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Object is the PhotoPreview returned by instantiateItem for this position.
        container.removeView((View) object);
    }

    private View.OnClickListener photoItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(topHeight == 0){
                topHeight = topView.getHeight();
            }
            if(botmView != null){
                if(botmHeight ==0){
                    botmHeight = Constants.SCREEN_HEIGHT-botmView.getHeight();
                }
            }

            if(!isUp){
                // Moves the bar up by its own height, e.g. a 120 px bar goes from 0 to -120, just
                // past the top edge; the bottom bar below moves a full screen height down, not its
                // own height.
                ObjectAnimator.ofFloat(topView,"translationY",0, -topHeight).setDuration(400).start();
                if(botmView != null){
                    ObjectAnimator.ofFloat(botmView,"translationY",0, Constants.SCREEN_HEIGHT).setDuration(400).start();
                }
                isUp = true;
            }else {

                // Reverse of the hide step, from the cached height back to 0, so a bar is restored
                // to where it started.
                ObjectAnimator.ofFloat(topView,"translationY",-topHeight, 0).setDuration(400).start();

                if(botmView != null){
                    ObjectAnimator.ofFloat(botmView,"translationY",Constants.SCREEN_HEIGHT,0).setDuration(400).start();
                }
                isUp = false;
            }
        }
    };
}
