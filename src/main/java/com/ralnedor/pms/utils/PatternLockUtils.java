/*
 * Static helpers for a pattern lock screen: encoding the drawn dots as a digit string, shaking a
 * title view with a short vibration, and reading colour and dimension resources from a Context.
 */
package com.ralnedor.pms.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;

import com.ralnedor.pms.ui.widget.PatternLockView;

import java.util.List;

public class PatternLockUtils {
    /**
     * Each dot becomes row * getDotCount() + column, appended with no separator; with 3 dots per
     * side, the diagonal (0,0), (1,1), (2,2) gives "048". A null pattern gives the same "" as an
     * empty one.
     */
    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        if (pattern == null) {
            return "";
        }

        int patternSize = pattern.size();

        StringBuilder res = new StringBuilder();
        for (int i = 0; i < patternSize; i++) {
            PatternLockView.Dot dot = pattern.get(i);
            res.append((dot.getRow() * view.getDotCount() + dot.getColumn()));
        }
        return res.toString();
    }
    
    public static void shock(TextView titleView) {
		int shakeOffset = 20;
		
		// Eleven keyframes at steps of 0.1 swing translationX to -20, 0 and +20 pixels in turn
		// over the 500 ms run and end at 0, so the view comes back to its place.
		Keyframe translationX1 = Keyframe.ofFloat(0f, 0f);
		Keyframe translationX2 = Keyframe.ofFloat(0.1f, -shakeOffset);
		Keyframe translationX3 = Keyframe.ofFloat(0.2f, 0f);
		Keyframe translationX4 = Keyframe.ofFloat(0.3f, shakeOffset);
		Keyframe translationX5 = Keyframe.ofFloat(0.4f, 0f);
		Keyframe translationX6  = Keyframe.ofFloat(0.5f, -shakeOffset);
		Keyframe translationX7  = Keyframe.ofFloat(0.6f, 0f);
		Keyframe translationX8  = Keyframe.ofFloat(0.7f, shakeOffset);
		Keyframe translationX9  = Keyframe.ofFloat(0.8f, 0f);
		Keyframe translationX10  = Keyframe.ofFloat(0.9f, -shakeOffset);
		Keyframe translationX11  = Keyframe.ofFloat(1f, 0f);

		PropertyValuesHolder translationValuesHolder = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, translationX1,translationX2,translationX3,translationX4, translationX5,translationX6,translationX7,
																						 translationX8,translationX9,translationX10,translationX11 );
		ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(titleView, translationValuesHolder);
		objectAnimator.setDuration(500);
		objectAnimator.start();

		// The two flags make the vibration request ignore both the system and the view haptic
		// settings.
		titleView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING | HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
	}

    public static int getColor(@NonNull Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public static float getDimensionInPx(@NonNull Context context, @DimenRes int id) {
        return context.getResources().getDimension(id);
    }
}
