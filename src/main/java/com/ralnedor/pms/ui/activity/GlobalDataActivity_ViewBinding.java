/*
 * Connects a GlobalDataActivity to the views of its window. The constructor looks up each required
 * view by id, stores it in the activity's fields and attaches click listeners, and unbind later
 * reverses all of it. Five text views are both stored and clickable, seven views are only stored,
 * and two are only clickable. Every listener forwards to the activity's single onViewClicked,
 * which therefore has to tell the views apart by id. unbind may be called only once, after the
 * constructor has run.
 */
package com.ralnedor.pms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnedor.pms.R;
import com.ralnedor.pms.ui.widget.NewScrollView;

public class GlobalDataActivity_ViewBinding implements Unbinder {
    private GlobalDataActivity target;

    /**
     * The clicked views are kept here, apart from the activity's fields, so that unbind can detach
     * their listeners; the last two have no activity field at all and are reachable only through
     * these references.
     */
    private View viewOnex;
    private View viewOnexf;
    private View viewOnexe;
    private View viewOnexc;
    private View viewOnexb;
    private View viewTfourBack;
    private View viewTfourPad11;

    /**
     * Binds against the window's decor view, so the activity's content must already be set before
     * this runs, or the required lookups below fail.
     */
    @UiThread
    public GlobalDataActivity_ViewBinding(GlobalDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an id is missing from source, Utils throws an exception that
     * quotes the given description string, so a layout change shows up here instead of as a later
     * NullPointerException.
     */
    @UiThread
    public GlobalDataActivity_ViewBinding(final GlobalDataActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_detail_state_onex,
                "field 'tv_detail_state_onex' and method 'onViewClicked'");
        target.tv_detail_state_onex = Utils.castView(view, R.id
                .tv_detail_state_onex, "field 'tv_detail_state_onex'",
                TextView.class);
        // Keeping the raw view lets unbind remove this listener even though the matching field on
        // the activity is cleared first.
        viewOnex =view;
        // The debouncing listener drops further clicks that arrive before it re-enables itself on
        // the main thread, so a fast double tap reaches onViewClicked once, with the clicked view
        // as argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_state_onexf,
                "field 'tv_detail_state_onexf' and method 'onViewClicked'");
        target.tv_detail_state_onexf = Utils.castView(view, R.id
                .tv_detail_state_onexf, "field 'tv_detail_state_onexf'",
                TextView.class);
        viewOnexf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_state_onexe,
                "field 'tv_detail_state_onexe' and method 'onViewClicked'");
        target.tv_detail_state_onexe = Utils.castView(view, R.id
                .tv_detail_state_onexe, "field 'tv_detail_state_onexe'",
                TextView.class);
        viewOnexe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_state_onexc,
                "field 'tv_detail_state_onexc' and method 'onViewClicked'");
        target.tv_detail_state_onexc = Utils.castView(view, R.id
                .tv_detail_state_onexc, "field 'tv_detail_state_onexc'",
                TextView.class);
        viewOnexc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_state_onexb,
                "field 'tv_detail_state_onexb' and method 'onViewClicked'");
        target.tv_detail_state_onexb = Utils.castView(view, R.id
                .tv_detail_state_onexb, "field 'tv_detail_state_onexb'",
                TextView.class);
        viewOnexb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The following views are only stored, with no listener, and each is cast to the stated
        // class. Several ids differ from the field names they fill, for example tv_gdo_title fills
        // tv_house_count_title_one, so renaming either side means changing this mapping.
        target.ll_acd_vessel = Utils.findRequiredViewAsType(source, R.id.ll_acd_vessel, "field 'll_acd_vessel'",
                LinearLayout.class);
        target.tv_house_count_title_one = Utils.findRequiredViewAsType(source, R.id.tv_gdo_title, "field " +
                        "'tv_house_count_title_one'",
                TextView.class);
        target.tv_house_count_title_two = Utils.findRequiredViewAsType(source, R.id.tv_gdt_title, "field " +
                        "'tv_house_count_title_two'",
                TextView.class);
        target.tv_house_count_title_three = Utils.findRequiredViewAsType(source, R.id.tv_gdth_title, "field " +
                        "'tv_house_count_title_three'",
                TextView.class);
        target.tv_house_count_title_four = Utils.findRequiredViewAsType(source, R.id.tv_gdf_title, "field " +
                        "'tv_house_count_title_four'",
                TextView.class);
        target.tv_house_count_title_five = Utils.findRequiredViewAsType(source, R.id.tv_gdfi_title, "field " +
                        "'tv_house_count_title_five'",
                TextView.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.sv_acd_scroll, "field " +
                "'myScrollView'", NewScrollView.class);

        // These two views only receive clicks; the description names just the method, so a missing
        // id is reported as a missing view for onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_tfour_back, "method 'onViewClicked'");
        viewTfourBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tfour_pad11, "method 'onViewClicked'");
        viewTfourPad11 = view;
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
        GlobalDataActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means the binding no longer holds the activity even if a
        // later step throws.
        this.target = null;

        target.tv_detail_state_onex = null;
        target.tv_detail_state_onexf = null;
        target.tv_detail_state_onexe = null;
        target.tv_detail_state_onexc = null;
        target.tv_detail_state_onexb = null;
        target.ll_acd_vessel = null;
        target.tv_house_count_title_one = null;
        target.tv_house_count_title_two = null;
        target.tv_house_count_title_three = null;
        target.tv_house_count_title_four = null;
        target.tv_house_count_title_five = null;
        target.myScrollView=null;

        // Listeners are removed as well as references dropped because each anonymous listener
        // captures the activity, so a view outliving the unbind would otherwise still reach it.
        viewOnex.setOnClickListener(null);
        viewOnex=null;
        viewOnexf.setOnClickListener(null);
        viewOnexf=null;
        viewOnexe.setOnClickListener(null);
        viewOnexe=null;
        viewOnexc.setOnClickListener(null);
        viewOnexc=null;
        viewOnexb.setOnClickListener(null);
        viewOnexb=null;
        viewTfourBack.setOnClickListener(null);
        viewTfourBack = null;
        viewTfourPad11.setOnClickListener(null);
        viewTfourPad11 = null;
    }
}
