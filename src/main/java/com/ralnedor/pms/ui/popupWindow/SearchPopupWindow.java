/*
 * Shows a search box as a drop-down popup under a title view and reports the entered query through
 * `SearchPopupListenerInterface`. The chained setters must run before `init`, because `init` reads
 * the prefilled text and hint when it builds the view; the listener must be set before any search
 * or dismiss occurs. `init` dims an optional background view, shows the popup, focuses the field
 * and opens the soft keyboard after a short delay. Queries are sent from the keyboard's search
 * action or the search icon. Emptying a field that was opened with prefilled text immediately
 * reports an empty query.
 */
package com.ralnedor.pms.ui.popupWindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class SearchPopupWindow extends PopupWindow {


    /**
     * Prefilled query; when non-empty it also decides whether clearing the field reports an empty
     * search.
     */
    private String text;
    /**
     * Used both as the field's hint and as the toast text shown when a keyboard search is
     * attempted with an empty field.
     */
    private String hint;
    private Context context;
    /**
     * Latest trimmed query, updated by the text watcher and the editor action and sent by the
     * search icon.
     */
    private String inputContent;

    /**
     * Only stores the context; no view exists until `init` is called.
     */
    public SearchPopupWindow( Context context) {


        this.context = context;
    }

    public SearchPopupWindow setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public SearchPopupWindow setText(String text) {
        this.text = text;
        return this;
    }
    private SearchPopupListenerInterface searchPopupListenerInterface;
    public SearchPopupWindow setSearchListener(SearchPopupListenerInterface searchPopupListenerInterface) {
        this.searchPopupListenerInterface = searchPopupListenerInterface;
        return this;
    }

    /**
     * Builds the content view, shows it below `view_title` right away and wires all handlers.
     * Returns this for chaining.
     */
    public SearchPopupWindow init(View view_title, final View background) {
        // 设置背景颜色
        if (background != null) {
            background.setBackgroundColor(Color.BLACK);
            background.setAlpha(0);
            background.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(background, "alpha", 0f, 0.5f).setDuration(350).start();

        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popup_search, null);
        final EditText search = (EditText) view.findViewById(R.id.et_lgs_search);
        final ImageView mSearch = (ImageView) view.findViewById(R.id.iv_lgs_search);
        final ImageView delete = (ImageView) view.findViewById(R.id.iv_lgs_shDelete);
        // A prefilled query shows the delete icon from the start, since the text watcher is only
        // added later.
        if (StringUtil.isNotEmpty(text)) {
            search.setText(text);
            delete.setVisibility(View.VISIBLE);
        }
        search.setHint(hint);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap) null));
        setContentView(view);
        setAnimationStyle(R.style.popwin_anim_style);
        showAsDropDown(view_title);
        search.requestFocus();
        // Puts the caret at the trimmed length of the current text, i.e. after a prefilled query.
        search.setSelection(search.getText().toString().trim().length());
        openKeyboard();
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The fade-out and the listener's `onDismiss` exist only when a background view was given.
        if (background != null) {
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {

                    ObjectAnimator animator = ObjectAnimator.ofFloat(background, "alpha", 0.5f, 0f);//背景渐隐
                    animator.setDuration(250);
                    animator.start();
                    animator.addListener(new Animator.AnimatorListener() {       //开启监听者
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            background.setVisibility(View.GONE);
                            searchPopupListenerInterface.onDismiss();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }

                    });
                }
            });
        }

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard search action or an Enter key. `event` is null for plain
                // IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    try {
                        inputContent = v.getText().toString().trim();
                        // An empty query shows the hint as a toast and leaves the popup open.
                        // Otherwise the popup is dismissed before the query is reported.
                        if (inputContent.equals("")) {
                            ToastUtil.showToast(hint);
                        } else {
                            dismiss();
                            searchPopupListenerInterface.onSearch(inputContent);
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast("搜索异常,请重新输入!");
                    }
                    // Returning true consumes the action so the field does not process it further.
                    return true;
                }
                return false;
            }
        });
        search.addTextChangedListener(new TextWatcher() {//监听输入文字
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the delete icon and records the trimmed query. When the
                // field becomes empty and the popup was opened with prefilled text, "" is reported
                // each time, so the caller can drop the earlier result.
                if (search.getText().toString().trim().length() > 0) {
                    delete.setVisibility(View.VISIBLE);
                    inputContent = search.getText().toString().trim();
                } else {
                    delete.setVisibility(View.GONE);
                    if (StringUtil.isNotEmpty(text)) {
                        inputContent = "";
                        searchPopupListenerInterface.onSearch(inputContent);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//搜索
                // Sends whatever `inputContent` holds, without the empty check the keyboard action
                // applies.
                dismiss();
                searchPopupListenerInterface.onSearch(inputContent);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs the watcher's empty branch, which hides this icon and may
                // report an empty search.
                search.setText("");
            }
        });
        return this;
    }
    /**
     * 弹出软键盘
     */
    private void openKeyboard() {
        // Runs once after 350 ms on the Timer's own thread. The timer is cancelled first so its
        // thread ends after this single task. `toggleSoftInput` flips the keyboard state, showing
        // it when it is hidden.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 350);
    }
}
