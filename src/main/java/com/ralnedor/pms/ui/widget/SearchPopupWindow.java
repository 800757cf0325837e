/*
 * Displays a search box as a drop-down popup under an anchor view, optionally dims a background
 * view, and reports queries through SearchPopupListenerInterface. setHint, setText and
 * setSearchListener only store values, so they must be called before init, which reads them while
 * it builds, shows and wires the window. The field inputContent is shared: the text watcher and
 * the editor action write it, and the search icon sends whatever it last held. Searches come from
 * the keyboard's search action or Enter, from the icon, and from clearing the field when a preset
 * text was given.
 */
package com.ralnedor.pms.ui.widget;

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
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class SearchPopupWindow extends PopupWindow{

    private String text;
    private String hint;
    /**
     * Stays null until the watcher or the editor action writes it. The preset text is set in init
     * before the watcher is attached, so it never lands here on its own, and an icon tap before
     * any edit sends null.
     */
    private String inputContent;
    private Context context;
    private SearchPopupListenerInterface searchPopupListenerInterface;

    /**
     * Only keeps the context; no view exists until init runs.
     */
    public SearchPopupWindow(Context activity) {
        context = activity;
    }

    public SearchPopupWindow setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public SearchPopupWindow setText(String text) {
        this.text = text;
        return this;
    }

    public SearchPopupWindow setSearchListener(SearchPopupListenerInterface searchPopupListener) {
        searchPopupListenerInterface = searchPopupListener;
        return this;
    }

    /**
     * v is the anchor for showAsDropDown, and background is an optional scrim. The window is
     * already showing when this returns. The search listener must be set first, because its
     * callbacks call it unchecked.
     */
    public SearchPopupWindow init(View v, final View background) {
        if (background != null) {
            background.setBackgroundColor(Color.BLACK);
            background.setAlpha(0f);
            background.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(background,"alpha",0,0.5f).setDuration(350).start();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popup_search,null);
        final EditText search = (EditText) view.findViewById(R.id.et_lgs_search);
        ImageView iSearch = (ImageView) view.findViewById(R.id.iv_lgs_search);
        final ImageView delete = (ImageView) view.findViewById(R.id.iv_lgs_shDelete);
        // A preset query is placed in the box with the delete icon already visible, since the text
        // watcher is not yet attached to show it.
        if (StringUtil.isNotEmpty(text)) {
            search.setText(text);
            delete.setVisibility(View.VISIBLE);
        }
        search.setHint(hint);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        //设置PopupWindow显示的内容
        setContentView(view);
        setAnimationStyle(R.style.popwin_anim_style);
        showAsDropDown(v);
        search.requestFocus();
        // The cursor goes to the trimmed length, which never exceeds the field length, so
        // setSelection stays in range. With trailing spaces the cursor lands before them.
        search.setSelection(search.getText().toString().trim().length());
        openKeyboard();  //弹出输入键盘
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        if (background != null) {
            // The fade-out takes the scrim from half opacity to zero in 250 ms, then hides it and
            // calls onDismiss.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    ObjectAnimator objectAnimator= ObjectAnimator.ofFloat(background,"alpha",0.5F,0);
                    objectAnimator.setDuration(250);
                    objectAnimator.start();
                    objectAnimator.addListener(new Animator.AnimatorListener() {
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
        //搜索
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for plain IME actions, so it is checked before its key code is
                // read. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    try {
                        inputContent = v.getText().toString().trim();
                        // An empty trimmed query shows the hint as a toast and leaves the popup
                        // open.
                        if (inputContent.equals("")) {
                            Utils.showToast(context,hint);
                        } else {
                            // dismiss runs first, so onSearch is called while the fade-out has
                            // only just started and before onDismiss.
                            dismiss();
                            searchPopupListenerInterface.onSearch(inputContent);
                        }
                    } catch (Exception e) {
                        // Any exception inside the block ends in this toast, and the action is
                        // still consumed.
                        Utils.showToast(context,"搜索异常,请重新输入!");
                    }
                    return true;
                }
                return false;
            }
        });
        //监听是否为空
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon stays visible only while the trimmed text is non-empty. When the
                // field empties and StringUtil.isNotEmpty(text) holds, the listener receives onSearch
                // with "".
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
            public void afterTextChanged(Editable s) {

            }
        });
        //搜索
        iSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends inputContent without the empty check that the keyboard path applies, so it
                // may be an empty string or null.
                dismiss();
                searchPopupListenerInterface.onSearch(inputContent);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers the watcher, which hides this icon and, when a preset
                // text exists, sends onSearch with an empty string.
                search.setText("");
            }
        });
        return this;
    }

    //弹出软键盘
    private void openKeyboard() {
        // A one-shot Timer fires 350 ms after init, the same length as the background fade-in,
        // then cancels itself so the timer thread ends. toggleSoftInput flips keyboard visibility
        // rather than forcing the keyboard open.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 350);
    }
}
