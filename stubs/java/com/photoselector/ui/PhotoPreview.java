// Stand-in for the photoselector module (com.photoselector): a view showing one photo, fitted.
package com.photoselector.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.photoselector.model.PhotoModel;

public class PhotoPreview extends FrameLayout {
    private final ImageView imageView;

    public PhotoPreview(Context context) {
        this(context, null);
    }

    public PhotoPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the original, or the thumbnail when there is no original. */
    public void loadImage(PhotoModel photoModel) {
        String path = TextUtils.isEmpty(photoModel.getOriginalPath())
                ? photoModel.getThumbnailPath() : photoModel.getOriginalPath();
        if (TextUtils.isEmpty(path)) {
            imageView.setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(path).into(imageView);
        }
    }
}
