package com.ralnedor.pms.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.interfaces.ImageLoaderInter;

public class GlideUtils {
    public static boolean isUrl(String url) {
        try {
            boolean http = StringUtil.contains(url, "http://") || StringUtil.contains(url, "https://");
            if (http) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;

    }

    /**
     * 设置小图
     */
    public static void setSmallImageView(PicUrl picUrl, ImageView iv) {
        // Preference order is small, then big, then getRes() when neither of the first two looks
        // like a URL.
        if (isUrl(picUrl.getSmall())) {
            setImageView(picUrl.getSmall(), iv);
        } else if (isUrl(picUrl.getBig())) {
            setImageView(picUrl.getBig(), iv);
        } else {
            setImageView(picUrl.getRes(), iv);
        }
    }

    public static void setBigImageView(PicUrl picUrl, ImageView iv) {
        if (isUrl(picUrl.getBig())) {
            setImageView(picUrl.getBig(), iv);
        } else if (isUrl(picUrl.getSmall())) {
            setImageView(picUrl.getSmall(), iv);
        } else {
            setImageView(picUrl.getRes(), iv);
        }
    }

    public static void setImageView(String pathUrl, ImageView iv) {
        // Empty paths return without starting a request, leaving the view's current image in
        // place.
        if (StringUtil.isNotEmpty(pathUrl)) {
            pathUrl = getPath(pathUrl);
            Glide.with(iv.getContext())
                    .load(pathUrl)
                    .into(iv);
        }
    }

    /**
     * Unlike the two-argument version there is no getRes fallback; if neither address looks like a
     * URL nothing is loaded.
     */
    public static void setSmallImageView(PicUrl picUrl, ImageView iv, boolean isAnim) {
        if (isUrl(picUrl.getSmall())) {
            setImageView(picUrl.getSmall(), iv, isAnim);
        } else if (isUrl(picUrl.getBig())) {
            setImageView(picUrl.getBig(), iv, isAnim);
        }
    }

    public static void setBigImageView(PicUrl picUrl, ImageView iv, boolean isAnim) {
        if (isUrl(picUrl.getBig())) {
            setImageView(picUrl.getBig(), iv, isAnim);
        } else if (isUrl(picUrl.getSmall())) {
            setImageView(picUrl.getSmall(), iv, isAnim);
        }
    }

    public static void setImageView(String pathUrl, ImageView iv, boolean isAnim) {
        if (StringUtil.isNotEmpty(pathUrl)) {
            pathUrl = getPath(pathUrl);
            // With isAnim the view first shows the loading drawable, and the setAnim target leaves
            // it in place until the image arrives.
            if (isAnim) {
                Glide.with(iv.getContext())
                        .load(pathUrl)
                        .into(setAnim(iv));
            } else {
                Glide.with(iv.getContext())
                        .load(pathUrl)
                        .into(iv);
            }
        }
    }


    public static void setSmallImageView(PicUrl picUrl, ImageView iv, Activity activity, boolean isAnim) {
        if (isUrl(picUrl.getSmall())) {
            setImageView(picUrl.getSmall(), iv, activity, isAnim);
        } else if (isUrl(picUrl.getBig())) {
            setImageView(picUrl.getBig(), iv, activity, isAnim);
        }
    }

    public static void setImageView(String pathUrl, ImageView iv, Activity activity, boolean isAnim) {
        if (StringUtil.isNotEmpty(pathUrl)) {
            pathUrl = getPath(pathUrl);
            if (isAnim) {
                // Passing the Activity ties the request to that Activity's lifecycle instead of to
                // the view's context.
                Glide.with(activity)
                        .load(pathUrl)
                        .into(setAnim(iv));
            } else {
                Glide.with(activity)
                        .load(pathUrl)
                        .into(iv);
            }
        }
    }

    public static void setImageView(String pathUrl, ImageView iv, Fragment fragment, boolean isAnim) {
        if (StringUtil.isNotEmpty(pathUrl)) {
            pathUrl = getPath(pathUrl);
            if (isAnim) {
                // Binding to the Fragment lets Glide pause or clear the request along with the
                // fragment's lifecycle.
                Glide.with(fragment)
                        .load(pathUrl)
                        .into(setAnim(iv));
            } else {
                Glide.with(fragment)
                        .load(pathUrl)
                        .into(iv);
            }
        }
    }


    public static void setImageView(String pathUrl, ImageView iv, Fragment fragment) {
        if (StringUtil.isNotEmpty(pathUrl)) {
            pathUrl = getPath(pathUrl);
            Glide.with(fragment)
                    .load(pathUrl)
                    .into(iv);
        }
    }

    public static void setImageView(int resId, ImageView iv, Fragment fragment) {
        // Resource ids go straight to Glide without getPath, since no URI conversion applies.
        Glide.with(fragment)
                .load(resId)
                .into(iv);
    }

    public static void setImageView(int resId, ImageView iv, Activity activity) {
        Glide.with(activity)
                .load(resId)
                .into(iv);
    }

    public static void setImageView(int resId, ImageView iv) {
        Glide.with(iv.getContext())
                .load(resId)
                .into(iv);
    }

    public static void setImageView(String pathUrl, ImageView iv, Activity activity) {
        if (StringUtil.isNotEmpty(pathUrl)) {
            String url = getPath(pathUrl);
            // Delegates to the Context overload, so an Activity here only changes which lifecycle
            // owns the request.
            setImageLoader(url, iv, activity);
        }
    }


    private static void setImageLoader(String url, ImageView iv, Context context) {
        Glide.with(context)
                .load(url)
                .into(iv);
    }


    /**
     * Both candidates are passed unchecked for emptiness; setImageLoader drops empty ones before
     * calling start, so the callback pair fires only when a load begins.
     */
    public static void setSmallImageView(PicUrl picUrl, ImageView iv, ImageLoaderInter imageLoaderInter) {
        if (isUrl(picUrl.getSmall())) {
            setImageLoader(picUrl.getSmall(), iv, imageLoaderInter);
        } else if (isUrl(picUrl.getBig())) {
            setImageLoader(picUrl.getBig(), iv, imageLoaderInter);
        }
    }

    public static void setBigImageView(PicUrl picUrl, ImageView iv, ImageLoaderInter imageLoaderInter) {
        if (isUrl(picUrl.getBig())) {
            setImageLoader(picUrl.getBig(), iv, imageLoaderInter);
        } else if (isUrl(picUrl.getSmall())) {
            setImageLoader(picUrl.getSmall(), iv, imageLoaderInter);
        }
    }

    private static void setImageLoader(String url, ImageView iv, ImageLoaderInter imageLoaderInter) {
        if (StringUtil.isNotEmpty(url)) {
            url = getPath(url);
            // start is called before the request is issued, and end runs on exactly one of the two
            // listener callbacks below.
            imageLoaderInter.start();
            Glide.with(iv.getContext())
                    .load(url)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                            imageLoaderInter.end();
                            // Returning false lets Glide continue its default handling, so the
                            // target still applies the error result after end.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                            imageLoaderInter.end();
                            // Returning false here likewise lets Glide set the loaded drawable on
                            // the view after end is called.
                            return false;
                        }
                    })
                    .into(iv);
        }
    }

    private static void setImageLoader(String url, ImageView iv, final Activity activity, final ImageLoaderInter imageLoaderInter) {
        if (StringUtil.isNotEmpty(url)) {
            url = getPath(url);
            // The placeholder resource is requested for display while the load is pending.
            Glide.with(activity)
                    .load(url)
                    .placeholder(R.mipmap.default_error)
                    .into(new GlideDrawableImageViewTarget(iv) {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            // start is signalled when Glide begins the load, rather than before
                            // the request is built as in the other setImageLoader.
                            imageLoaderInter.start();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            imageLoaderInter.end();
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            // super applies the drawable through the target; it is then set on the
                            // view again before end is signalled.
                            super.onResourceReady(resource, animation);
                            iv.setImageDrawable(resource);
                            imageLoaderInter.end();
                        }
                    });
        }
    }


    private static GlideDrawableImageViewTarget setAnim(ImageView iv) {
        // The loading drawable is set directly on the view before the request, so it is visible as
        // soon as this target is returned.
        iv.setImageResource(R.drawable.animator_loading);
        return new GlideDrawableImageViewTarget(iv) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation animation) {
                super.onResourceReady(resource, animation);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onLoadStarted(Drawable placeholderDrawable) {

            }
        };
    }


    private static String getPath(String url) {
        if (StringUtil.isNotEmpty(url) && !isUrl(url) && url.indexOf("file://") == -1) {
            return "file://" + url;
        } else {
            return url;
        }
    }
}
