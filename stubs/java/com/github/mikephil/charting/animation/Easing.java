// Stand-in for MPAndroidChart 3.0.x Easing: only the easing names the app passes to animate*/spin.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad, EaseOutQuad, EaseInCubic
    }
}
