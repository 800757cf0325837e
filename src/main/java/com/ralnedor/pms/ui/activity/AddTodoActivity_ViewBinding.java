/*
 * The one-argument constructor uses the window's decor view as the lookup root, so it must run
 * after the activity's content view is set. Each required lookup throws when the id is absent from
 * the root, naming the field or method in its message. Each clicked view is also kept in a private
 * field only so that unbind can detach its listener, and unbind may run only once per binding.
 */
package com.ralnedor.pms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnedor.pms.R;

/**
 * Binds AddTodoActivity's two fields and sends its four clickable views to onViewClicked;
 * unbind() undoes both steps.
 */
public class AddTodoActivity_ViewBinding implements Unbinder {
    private AddTodoActivity target;

    private View viewTvSetRemindTime;
    private View viewTfourBack;
    private View viewIvYuyin;
    private View viewTvSureAdd;

    @UiThread
    public AddTodoActivity_ViewBinding(AddTodoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddTodoActivity_ViewBinding(final AddTodoActivity target, View source) {
        this.target = target;

        View view;
        target.mEtEditTodo = Utils.findRequiredViewAsType(source, R.id.etEditTodo, "field 'mEtEditTodo'", EditText.class);
        // One lookup serves both the field and the click binding; castView checks that the view
        // really is a TextView.
        view = Utils.findRequiredView(source, R.id.tvSetRemindTime, "field 'mTvSetRemindTime' and method 'onViewClicked'");
        target.mTvSetRemindTime = Utils.castView(view, R.id.tvSetRemindTime, "field 'mTvSetRemindTime'", TextView.class);
        viewTvSetRemindTime = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its re-enable runs on
        // the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are looked up only to attach the click handler. No target field receives
        // them.
        view = Utils.findRequiredView(source, R.id.iv_tfour_back, "method 'onViewClicked'");
        viewTfourBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivYuyin, "method 'onViewClicked'");
        viewIvYuyin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSureAdd, "method 'onViewClicked'");
        viewTvSureAdd = view;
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
        AddTodoActivity target = this.target;
        // A second unbind throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes unbind one-shot; nulling the activity's fields then releases
        // its references to the views.
        this.target = null;

        target.mEtEditTodo = null;
        target.mTvSetRemindTime = null;

        // Removing the listeners matters because each anonymous listener holds target; without
        // this the views would keep the activity reachable.
        viewTvSetRemindTime.setOnClickListener(null);
        viewTvSetRemindTime = null;
        viewTfourBack.setOnClickListener(null);
        viewTfourBack = null;
        viewIvYuyin.setOnClickListener(null);
        viewIvYuyin = null;
        viewTvSureAdd.setOnClickListener(null);
        viewTvSureAdd = null;
    }
}
