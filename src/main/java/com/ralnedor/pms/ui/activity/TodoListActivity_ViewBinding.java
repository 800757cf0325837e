package com.ralnedor.pms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnedor.pms.R;

/**
 * TodoListActivity has no bound fields; this only sends its five clickable views to
 * onViewClicked, and unbind() detaches them again.
 */
public class TodoListActivity_ViewBinding implements Unbinder {
    private TodoListActivity target;

    private View viewIvGoback;
    private View viewIvExplain;
    private View viewIvAdd;
    private View viewLinTvSelectType;
    private View viewTvSelectType;

    @UiThread
    public TodoListActivity_ViewBinding(TodoListActivity target) {
        // Without a given root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TodoListActivity_ViewBinding(final TodoListActivity target, View source) {
        this.target = target;

        View view;
        // The description names only the method, since no field is assigned; a missing id throws
        // while binding.
        view = Utils.findRequiredView(source, R.id.ivGoback, "method 'onViewClicked'");
        viewIvGoback = view;
        // All five listeners share onViewClicked, so that method has to branch on the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivExplain, "method 'onViewClicked'");
        viewIvExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAdd, "method 'onViewClicked'");
        viewIvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_tvSelectType, "method 'onViewClicked'");
        viewLinTvSelectType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSelectType, "method 'onViewClicked'");
        viewTvSelectType = view;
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
        // A repeated call throws; target is cleared first, and no activity fields need resetting
        // because none were bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is detached and its view reference dropped, in the same order as they were
        // bound.
        viewIvGoback.setOnClickListener(null);
        viewIvGoback = null;
        viewIvExplain.setOnClickListener(null);
        viewIvExplain = null;
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
        viewLinTvSelectType.setOnClickListener(null);
        viewLinTvSelectType = null;
        viewTvSelectType.setOnClickListener(null);
        viewTvSelectType = null;
    }
}
