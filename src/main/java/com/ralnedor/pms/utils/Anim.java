/*
 * Static helpers that start one-off animations on a View: a horizontal slide, a "jelly" scale
 * bounce, and a zoom-and-fade pair for opening and closing a full-size photo view. The slide and
 * bounce are property animators, which leave the view's properties at their final values. The
 * photo pair are view animations, so the view's real scale and alpha are unchanged once they end.
 */
package com.ralnedor.pms.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class Anim {

    /**
     * Animates translationX from start to end pixels over time milliseconds.
     */
    public static void translationX(View view, int start, int end, int time) {
        ObjectAnimator objectAnimatorX =
                ObjectAnimator.ofFloat(view, "translationX", start, end);
        objectAnimatorX.setDuration(time);
        objectAnimatorX.start();
    }

    /**
     * Runs scaleX through 1 → 1.3 → 0.8 → 1.0 in 500 ms and copies each frame's value to scaleY.
     * Both axes stretch and shrink together and end at normal size.
     */
    public static void jellyElastanAnim(final View view) {
        ObjectAnimator objectAnimatorY =
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f, 0.8f, 1.0f);
        objectAnimatorY.setDuration(500);
        objectAnimatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (Float) animation.getAnimatedValue();
                view.setScaleY(cVal);
            }
        });
        objectAnimatorY.start();
    }


    /**
     * 打开查看大图动画
     *
     * @param view 执行动画的组件
     */
    public static void openPhotoShowAnim(View view) {
        // The set's shared interpolator keeps the scale and the fade in step over the same 200 ms.
        AnimationSet animationSet = new AnimationSet(true);
        // The pivot is the view's centre in pixels, using integer halves: a 301 px wide view
        // pivots at x = 150.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f,
                0.9f, 1f, view.getWidth() / 2, view.getHeight() / 2);
        scaleAnimation.setDuration(200);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
    }

    /**
     * 关闭查看大图动画
     *
     * @param view 执行动画的组件
     */
    public static void closePhotoShowAnim(View view) {
        // Reverse of the opening animation: it shrinks to 90% while fading to fully transparent.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.9f,
                1f, 0.9f, view.getWidth() / 2, view.getHeight() / 2);
        scaleAnimation.setDuration(200);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
    }


}
