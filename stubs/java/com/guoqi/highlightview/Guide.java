// Stand-in for highlightview (com.guoqi): Guide, a dimmed overlay over the activity that leaves the target view
// clear and shows the components next to it until dismiss().
package com.guoqi.highlightview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/**
 * Here the target's clear area is always its bounding rectangle, left clear by drawing four bands
 * of black at the builder's alpha around it. dismiss() removes the mask at once, without the exit
 * animation or the corner and shape settings that the library's Guide applies.
 */
public class Guide implements View.OnClickListener {

    private final GuideBuilder mConfig;
    private boolean mShouldCheckLocInWindow = true;
    private MaskView mMaskView;

    Guide(GuideBuilder config) {
        mConfig = config;
    }

    public void setShouldCheckLocInWindow(boolean set) {
        mShouldCheckLocInWindow = set;
    }

    public void show(Activity activity) {
        if (mMaskView != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mMaskView = new MaskView(activity);
        mMaskView.setOnClickListener(this);
        mMaskView.setClickable(!mConfig.outsideTouchable);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component c : mConfig.components) {
            View v = c.getView(inflater);
            v.setTag(c);
            mMaskView.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        decor.addView(mMaskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mConfig.enterAnimationId != 0) {
            mMaskView.startAnimation(AnimationUtils.loadAnimation(activity, mConfig.enterAnimationId));
        }
    }

    public void dismiss() {
        if (mMaskView != null && mMaskView.getParent() != null) {
            ((ViewGroup) mMaskView.getParent()).removeView(mMaskView);
        }
        mMaskView = null;
    }

    @Override
    public void onClick(View v) {
        if (mConfig.autoDismiss) {
            dismiss();
        }
    }

    private class MaskView extends FrameLayout {
        private final Paint mPaint = new Paint();
        private final Rect mTarget = new Rect();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            mPaint.setColor(mConfig.alpha << 24);
        }

        private void updateTarget() {
            View target = mConfig.targetView;
            int[] t = new int[2];
            int[] self = new int[2];
            if (mShouldCheckLocInWindow) {
                target.getLocationInWindow(t);
                getLocationInWindow(self);
            } else {
                target.getLocationOnScreen(t);
                getLocationOnScreen(self);
            }
            mTarget.set(t[0] - self[0], t[1] - self[1],
                    t[0] - self[0] + target.getWidth(), t[1] - self[1] + target.getHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            updateTarget();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x;
                if (c.getFitPosition() == 16) {
                    x = mTarget.left;
                } else if (c.getFitPosition() == 48) {
                    x = mTarget.right - w;
                } else {
                    x = mTarget.centerX() - w / 2;
                }
                int y = mTarget.top;
                switch (c.getAnchor()) {
                    case 1:
                        x = mTarget.left - w;
                        break;
                    case 2:
                        y = mTarget.top - h;
                        break;
                    case 3:
                        x = mTarget.right;
                        break;
                    default:
                        y = mTarget.bottom;
                        break;
                }
                // the component stays on the mask, so that its buttons can be seen and tapped
                x = Math.max(0, Math.min(x + c.getXOffset(), getWidth() - w));
                y = Math.max(0, Math.min(y + c.getYOffset(), getHeight() - h));
                child.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mConfig.overlayTarget) {
                canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
                return;
            }
            canvas.drawRect(0, 0, getWidth(), mTarget.top, mPaint);
            canvas.drawRect(0, mTarget.bottom, getWidth(), getHeight(), mPaint);
            canvas.drawRect(0, mTarget.top, mTarget.left, mTarget.bottom, mPaint);
            canvas.drawRect(mTarget.right, mTarget.top, getWidth(), mTarget.bottom, mPaint);
        }
    }
}
