/*
 * Shows modal prompt dialogs built from inflated layouts, through a lazily created shared instance
 * that keeps no per-dialog state, so every showDialog call inflates its own view and creates its
 * own Dialog. Each overload follows the same order: inflate the layout, look up the views, size
 * the content box to the screen width minus 100 px with 20 px side margins, set the texts, show
 * the dialog, then attach click handlers. Each handler dismisses the dialog and, where a listener
 * is given, passes the click on to the caller. The overloads differ in layout, in which controls
 * are visible, in button labels and in which callbacks fire.
 */
package com.ralnedor.pms.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.interfaces.OnClickListenerInterface;

public class PromptDialog {
    private static PromptDialog mPromptDialog = null;

    /**
     * Double-checked locking: the unsynchronized test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each creating one.
     */
    public static PromptDialog getInstance() {
        if (mPromptDialog == null) {
            synchronized (PromptDialog.class) {
                if (mPromptDialog == null)
                    mPromptDialog = new PromptDialog();
            }
        }
        return mPromptDialog;
    }

    /**
     * Message-only variant: the close icon and left button keep their layout visibility and only
     * dismiss, and only the right button reaches the listener. isCancel is unboxed, so it must be
     * non-null. The return value is the shared instance for chaining, not the Dialog, so callers
     * get no handle to dismiss it themselves.
     */
    public PromptDialog showDialog(final Context mContext, Boolean isCancel, String text, final OnClickListenerInterface onClickListenerInterface) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_remindpaymentprompt, null);
        LinearLayout ll_dyny_quxiaobuju = (LinearLayout) view.findViewById(R.id.ll_dyny_quxiaobuju);
        TextView lv_dyny_text = (TextView) view.findViewById(R.id.lv_dyny_text);
        final Dialog dialog = new Dialog(mContext, R.style.ShareDialog);
        dialog.setCanceledOnTouchOutside(isCancel);
        // The cast requires the content box's parent in the layout to be a LinearLayout; this
        // params object is edited in place and reapplied by setLayoutParams below.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_dyny_quxiaobuju.getLayoutParams(); //取控件当前的布局参数
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            // For example, a 1080 px wide display gives a 980 px box; if the metrics lookup
            // throws, the catch leaves the width from the layout in place.
            linearParams.width = dm.widthPixels - 100;// 控件的宽设为屏幕宽度减100
        } catch (Exception e) {
        }
        // setMargins takes raw pixels, not dp, so the 20 px gap on each side covers less physical
        // space on denser screens.
        linearParams.setMargins(20, 0, 20, 0);
        ll_dyny_quxiaobuju.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上

        lv_dyny_text.setText(text);
        dialog.setContentView(view);
        dialog.show();
        view.findViewById(R.id.iv_dyny_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_dyny_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // The dialog is dismissed first and then the click is forwarded with the clicked view; a
        // null listener just closes the dialog.
        view.findViewById(R.id.tv_dyny_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (onClickListenerInterface != null) {
                    onClickListenerInterface.onClick(v);
                }
            }
        });
        return PromptDialog.this;
    }

    /**
     * Same flow as the first overload, but three flags decide which controls appear. All three
     * flags and isCancel are unboxed, so none may be null.
     */
    public PromptDialog showDialog(final Context mContext, Boolean isCancel, String text, Boolean isShowZuoButton,Boolean isShowYouButton,Boolean isShowDeleteBoutto, final OnClickListenerInterface onClickListenerInterface) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_remindpaymentprompt, null);
        LinearLayout ll_dyny_quxiaobuju = (LinearLayout) view.findViewById(R.id.ll_dyny_quxiaobuju);
        TextView lv_dyny_text = (TextView) view.findViewById(R.id.lv_dyny_text);
        if(isShowZuoButton){
            view.findViewById(R.id.tv_dyny_quxiao).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.tv_dyny_quxiao).setVisibility(View.GONE);
        }
        if(isShowYouButton){
            view.findViewById(R.id.tv_dyny_ok).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.tv_dyny_ok).setVisibility(View.GONE);
        }
        // The close icon is hidden with INVISIBLE, so it keeps its space in the row, while the two
        // buttons use GONE and collapse.
        if(isShowDeleteBoutto){
            view.findViewById(R.id.iv_dyny_delete).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.iv_dyny_delete).setVisibility(View.INVISIBLE);
        }
        final Dialog dialog = new Dialog(mContext, R.style.ShareDialog);
        dialog.setCanceledOnTouchOutside(isCancel);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_dyny_quxiaobuju.getLayoutParams(); //取控件当前的布局参数
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            linearParams.width = dm.widthPixels - 100;// 控件的宽设为屏幕宽度减100
        } catch (Exception e) {
        }
        linearParams.setMargins(20, 0, 20, 0);
        ll_dyny_quxiaobuju.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上

        lv_dyny_text.setText(text);
        dialog.setContentView(view);
        dialog.show();
        view.findViewById(R.id.iv_dyny_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_dyny_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Only the right button forwards to the listener; the left button and close icon just
        // dismiss, as in the first overload.
        view.findViewById(R.id.tv_dyny_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (onClickListenerInterface != null) {
                    onClickListenerInterface.onClick(v);
                }
            }
        });
        return PromptDialog.this;
    }

    /**
     * Two-button variant with caller-supplied labels: the left button reports through onqxClick
     * and the right one through onClick, each after dismissing. The close icon dismisses without
     * any callback.
     */
    public PromptDialog showDialog(final Context mContext, Boolean isCancel, String moreText, String zuoButton,String youButton, final OnClickListenerInterface1 onClickListenerInterface1) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_remindpaymentprompt, null);
        LinearLayout ll_dyny_quxiaobuju = (LinearLayout) view.findViewById(R.id.ll_dyny_quxiaobuju);
        TextView lv_dyny_text = (TextView) view.findViewById(R.id.lv_dyny_text);
        final TextView tv_dyny_quxiao = (TextView) view.findViewById(R.id.tv_dyny_quxiao);
        final TextView tv_dyny_ok = (TextView) view.findViewById(R.id.tv_dyny_ok);
        final Dialog dialog = new Dialog(mContext, R.style.ShareDialog);
        dialog.setCanceledOnTouchOutside(isCancel);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_dyny_quxiaobuju.getLayoutParams(); //取控件当前的布局参数
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            linearParams.width = dm.widthPixels - 100;// 控件的宽设为屏幕宽度减100
        } catch (Exception e) {
        }
        linearParams.setMargins(20, 0, 20, 0);
        ll_dyny_quxiaobuju.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上

        lv_dyny_text.setText(moreText);
        tv_dyny_quxiao.setText(zuoButton);
        tv_dyny_ok.setText(youButton);
        dialog.setContentView(view);
        dialog.show();
        view.findViewById(R.id.iv_dyny_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        tv_dyny_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (onClickListenerInterface1 != null) {
                    onClickListenerInterface1.onqxClick(v);
                }
            }
        });
        tv_dyny_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (onClickListenerInterface1 != null) {
                    onClickListenerInterface1.onClick(v);
                }
            }
        });
        return PromptDialog.this;
    }


    /**
     * Uses a separate layout with a content text, one labeled confirm button and a finish icon.
     * Unlike the other overloads, the icon also reports, through onFinishClick, so the caller
     * hears about both controls. Back presses and outside touches (when isCancel is true) close
     * the dialog with no callback.
     */
    public PromptDialog showDialog(final Context mContext, Boolean isCancel, String moreText,String youButton,final OnClickListenerInterface2 onClickListenerInterface) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_remind_item, null);
        LinearLayout ll_dri_quxiaobuju = (LinearLayout) view.findViewById(R.id.ll_dri_quxiaobuju);
        ImageView iv_dri_finsih = (ImageView) view.findViewById(R.id.iv_dri_finsih);
        TextView iv_dri_content = (TextView) view.findViewById(R.id.iv_dri_content);
        final TextView tv_dri_ok = (TextView) view.findViewById(R.id.tv_dri_ok);

        final Dialog dialog = new Dialog(mContext, R.style.ShareDialog);
        dialog.setCanceledOnTouchOutside(isCancel);
        // Same width rule as the other overloads, applied here to this layout's content box.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_dri_quxiaobuju.getLayoutParams(); //取控件当前的布局参数
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            linearParams.width = dm.widthPixels - 100;// 控件的宽设为屏幕宽度减100
        } catch (Exception e) {
        }
        linearParams.setMargins(20, 0, 20, 0);
        ll_dri_quxiaobuju.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上

        iv_dri_content.setText(moreText);
        tv_dri_ok.setText(youButton);
        dialog.setContentView(view);
        dialog.show();
        iv_dri_finsih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (onClickListenerInterface != null) {
                    onClickListenerInterface.onFinishClick(v);
                }
            }
        });
        tv_dri_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (onClickListenerInterface != null) {
                    onClickListenerInterface.onClick(v);
                }
            }
        });
        return PromptDialog.this;
    }
    /**
     * Callbacks for the single-button overload: onFinishClick for the finish icon and onClick for
     * the confirm button; both run after the dialog is dismissed.
     */
    public interface OnClickListenerInterface2 {
        void onFinishClick(View v);
        void onClick(View v);
    }
    /**
     * Callbacks for the two-label overload: onqxClick for the left button and onClick for the
     * right one; both run after the dialog is dismissed.
     */
    public interface OnClickListenerInterface1 {
        void onqxClick(View v);

        void onClick(View v);
    }
}
