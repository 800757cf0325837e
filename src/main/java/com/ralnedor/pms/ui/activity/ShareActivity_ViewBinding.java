/*
 * Wires ShareActivity's views in the ButterKnife style. The constructor looks up each view under a
 * root view, stores it in the activity's fields, and attaches debouncing click listeners that call
 * onViewClicked. The two views that carry listeners are also kept here, so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.ralnedor.pms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnedor.pms.R;

/**
 * Binds ShareActivity's four fields and sends ivGoback and tvSure to onViewClicked; unbind()
 * undoes both steps.
 */
public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    private View viewTvSure;
    private View viewIvGoback;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        // Without a given root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw when an id is missing, and the quoted text names the
        // field in the error message.
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'mEtInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvSure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = Utils.castView(view, R.id.tvSure, "field 'mTvSure'", TextView.class);
        viewTvSure = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // finished with the previous one, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerName = Utils.findRequiredViewAsType(source, R.id.recyclerName, "field 'mRecyclerName'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivGoback, "field 'mIvGoback' and method 'onViewClicked'");
        target.mIvGoback = Utils.castView(view, R.id.ivGoback, "field 'mIvGoback'", ImageView.class);
        viewIvGoback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtInput = null;
        target.mTvSure = null;
        target.mRecyclerName = null;
        target.mIvGoback = null;

        // The listeners are removed because they hold a reference to the activity through the
        // final target.
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
        viewIvGoback.setOnClickListener(null);
        viewIvGoback = null;
    }
}
