// Stand-in for highlightview (com.guoqi): collects the target view, overlay settings and components of a Guide.
package com.guoqi.highlightview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    View targetView;
    int alpha = 255;
    boolean overlayTarget;
    boolean outsideTouchable;
    int enterAnimationId;
    boolean autoDismiss = true;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View v) {
        targetView = v;
        return this;
    }

    /** Opacity of the dimmed overlay, 0-255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** The clear area is a plain rectangle here. */
    public GuideBuilder setHighTargetCorner(int corner) {
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int style) {
        return this;
    }

    /** true: the target is dimmed like the rest; false: it stays clear. */
    public GuideBuilder setOverlayTarget(boolean b) {
        overlayTarget = b;
        return this;
    }

    /** true: touches outside the components pass through the overlay. */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setEnterAnimationId(int id) {
        enterAnimationId = id;
        return this;
    }

    /** The guide is removed at once on dismiss(). */
    public GuideBuilder setExitAnimationId(int id) {
        return this;
    }

    /** true: a tap on the overlay dismisses the guide. */
    public GuideBuilder setAutoDismiss(boolean b) {
        autoDismiss = b;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
