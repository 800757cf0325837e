/*
 * Binds each TargetManagerEditInfoBean row to a list item that shows a portrait, a name, a role
 * and three editable goal numbers: shared, full and focus. convert fills the views, then gives
 * each of the three EditTexts a fresh TextWatcher tied to that row's bean. Valid integer input is
 * written back into the bean and reported through the listener interface, while other input is
 * rejected with a toast. Each watcher is kept in its EditText's tag so the next bind of a reused
 * view can detach it first. When queryType or operateType is "1", and both are non-empty, the
 * fields are read-only and empty or zero values show "--" instead of the input hint.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.TargetManagerEditInfoBean;
import com.ralnedor.pms.interfaces.TargetManagerDptmClickListenerInterface;
import com.ralnedor.pms.ui.widget.RoundImageView;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.JsonUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class TargetManagerEditOrInfoPersonnelAdapter extends BaseQuickAdapter<TargetManagerEditInfoBean, BaseViewHolder> {
    /**
     * Built lazily by JsonUtils.getOptions on the first row that has a portrait, then reused for
     * every later row.
     */
    private DisplayImageOptions options;
    /**
     * Context given to the constructor; the watchers use it for the invalid-input toast.
     */
    private Context mContext;
    /**
     * Called after a bean field has been updated, so the callback already sees the new value. It
     * is invoked without a null check.
     */
    private TargetManagerDptmClickListenerInterface targetManagerDptmClickListenerInterface;
    private String queryType;//1为查询员工时不能进行编辑操作
    /**
     * Either this or queryType equal to "1" makes the row read-only, but only when both strings
     * are non-empty.
     */
    private String operateType;

    /**
     * data goes straight to BaseQuickAdapter together with the item layout; the other arguments
     * are kept for use in convert.
     */
    public TargetManagerEditOrInfoPersonnelAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<TargetManagerEditInfoBean> data, TargetManagerDptmClickListenerInterface targetManagerDptmClickListenerInterface, String queryType, String operateType) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.targetManagerDptmClickListenerInterface = targetManagerDptmClickListenerInterface;
        this.queryType = queryType;
        this.operateType = operateType;
    }

    /**
     * Called for every bind, often on a view that showed another row before. For each goal field
     * the order matters. The old watcher is removed before setText, because it still holds the
     * previous row's bean and would copy this row's text into it. The new watcher is added only
     * after the text is set, so binding itself never updates the bean or fires the listener.
     */
    @Override
    protected void convert(BaseViewHolder helper, TargetManagerEditInfoBean item) {
        RoundImageView iv_itep_headPortrait = helper.getView(R.id.iv_itep_headPortrait);
        TextView tv_itep_name = helper.getView(R.id.tv_itep_name);
        TextView tv_itep_role = helper.getView(R.id.tv_itep_role);
        EditText et_itep_hzvalue = helper.getView(R.id.et_itep_hzvalue);
        EditText et_itep_zzvalue = helper.getView(R.id.et_itep_zzvalue);
        EditText et_itep_jzvalue = helper.getView(R.id.et_itep_jzvalue);

        // With no portrait the drawable is cleared, so a reused view does not keep the image of
        // the row it showed before.
        if (StringUtil.isNotEmpty(item.getHeadPortrait())) {
            if(options==null){
                options= JsonUtils.getOptions();
            }
            ImageLoaderUtil.setImageView(item.getHeadPortrait(), iv_itep_headPortrait, options);
        } else {
            iv_itep_headPortrait.setImageDrawable(null);
        }

        // A missing name shows the placeholder text, unlike the role, which is hidden.
        if (StringUtil.isNotEmpty(item.getAgentName())) {
            tv_itep_name.setText(item.getAgentName());
        } else {
            tv_itep_name.setText("暂无");
        }

        // An empty role hides the view entirely; the placeholder text is set but not seen.
        if (StringUtil.isNotEmpty(item.getRoleName())) {
            tv_itep_role.setText(item.getRoleName());
            tv_itep_role.setVisibility(View.VISIBLE);
        } else {
            tv_itep_role.setText("暂无");
            tv_itep_role.setVisibility(View.GONE);
        }

        // 复用的视图上可能还挂着旧的监听，先移除
        if (et_itep_hzvalue.getTag() instanceof TextWatcher) {
            et_itep_hzvalue.removeTextChangedListener((TextWatcher) et_itep_hzvalue.getTag());
        }

        // A stored "0" is shown as an empty field with a hint, not as the digit. Any other value,
        // for example "12", is shown as text. The value is only dereferenced after the
        // StringUtil.isNotEmpty check passes.
        if (StringUtil.isNotEmpty(item.getSharedGoalNum())) {
            if (item.getSharedGoalNum().equals("0")) {
                // equals is reached only when both StringUtil.isNotEmpty checks pass. If either
                // fails, this field gets neither text nor hint here.
                if (StringUtil.isNotEmpty(queryType) && StringUtil.isNotEmpty(operateType)) {
                    if (queryType.equals("1") || operateType.equals("1")) {
                        et_itep_hzvalue.setText("");
                        et_itep_hzvalue.setHint("--");
                    } else {
                        et_itep_hzvalue.setText("");
                        et_itep_hzvalue.setHint("输入");
                    }
                }
            } else {
                et_itep_hzvalue.setText(item.getSharedGoalNum());
            }
        } else {
            // An empty or null value is handled like "0": the text is cleared and a hint is chosen
            // by the read-only rule.
            if (StringUtil.isNotEmpty(queryType) && StringUtil.isNotEmpty(operateType)) {
                if (queryType.equals("1") || operateType.equals("1")) {
                    et_itep_hzvalue.setText("");
                    et_itep_hzvalue.setHint("--");
                } else {
                    et_itep_hzvalue.setText("");
                    et_itep_hzvalue.setHint("输入");
                }
            }
        }

        // Captures this row's item and field, so edits go to the bean the view is bound to now,
        // not to whichever bean the view showed first.
        TextWatcher taTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Utils.isInteger decides validity. On success the raw string, not a parsed
                // number, is stored, and then onHzEdit is called.
                if (Utils.isInteger(s.toString())) {
                    item.setSharedGoalNum(s.toString());
                    targetManagerDptmClickListenerInterface.onHzEdit();
                } else {
                    Utils.showToast(mContext, "输入非法字符!");
                    // The watcher detaches itself before rewriting the text, since setText would
                    // call afterTextChanged again and recurse. The stored value is not changed. If
                    // it is "0", that digit is restored; otherwise the placeholder string is
                    // written as text.
                    et_itep_hzvalue.removeTextChangedListener(this);
                    if("0".equals(item.getSharedGoalNum())){
                        et_itep_hzvalue.setText(item.getSharedGoalNum());
                    }else{
                        et_itep_hzvalue.setText("输入");
                    }
                    et_itep_hzvalue.addTextChangedListener(this);
                }
            }
        };
        et_itep_hzvalue.addTextChangedListener(taTextWatcher);
        // The tag is how the next convert on this view finds and removes this watcher.
        et_itep_hzvalue.setTag(taTextWatcher);

        if (et_itep_zzvalue.getTag() instanceof TextWatcher) {
            et_itep_zzvalue.removeTextChangedListener((TextWatcher) et_itep_zzvalue.getTag());
        }
        // Same display rules as the shared goal: "0", empty or null gives blank text with "--" or
        // the input hint, and any other value is shown as it is.
        if (StringUtil.isNotEmpty(item.getFullGoalNum())) {
            if (item.getFullGoalNum().equals("0")) {
                if (StringUtil.isNotEmpty(queryType) && StringUtil.isNotEmpty(operateType)) {
                    if (queryType.equals("1") || operateType.equals("1")) {
                        et_itep_zzvalue.setText("");
                        et_itep_zzvalue.setHint("--");
                    } else {
                        et_itep_zzvalue.setText("");
                        et_itep_zzvalue.setHint("输入");
                    }
                }
            } else {
                et_itep_zzvalue.setText(item.getFullGoalNum());
            }
        } else {
            if (StringUtil.isNotEmpty(queryType) && StringUtil.isNotEmpty(operateType)) {
                if (queryType.equals("1") || operateType.equals("1")) {
                    et_itep_zzvalue.setText("");
                    et_itep_zzvalue.setHint("--");
                } else {
                    et_itep_zzvalue.setText("");
                    et_itep_zzvalue.setHint("输入");
                }
            }
        }

        // Mirrors the shared-goal watcher but writes fullGoalNum and reports through onZzEdit.
        TextWatcher tbTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Utils.isInteger(s.toString())) {
                    item.setFullGoalNum(s.toString());
                    targetManagerDptmClickListenerInterface.onZzEdit();
                } else {
                    Utils.showToast(mContext, "输入非法字符!");
                    et_itep_zzvalue.removeTextChangedListener(this);
                    if("0".equals(item.getFullGoalNum())){
                        et_itep_zzvalue.setText(item.getFullGoalNum());
                    }else{
                        et_itep_zzvalue.setText("输入");
                    }
                    et_itep_zzvalue.addTextChangedListener(this);
                }
            }
        };
        et_itep_zzvalue.addTextChangedListener(tbTextWatcher);
        et_itep_zzvalue.setTag(tbTextWatcher);


        if (et_itep_jzvalue.getTag() instanceof TextWatcher) {
            et_itep_jzvalue.removeTextChangedListener((TextWatcher) et_itep_jzvalue.getTag());
        }
        // The focus goal follows the same display rules as the other two fields.
        if (StringUtil.isNotEmpty(item.getFocusGoalNum())) {
            if (item.getFocusGoalNum().equals("0")) {
                if (StringUtil.isNotEmpty(queryType) && StringUtil.isNotEmpty(operateType)) {
                    if (queryType.equals("1") || operateType.equals("1")) {
                        et_itep_jzvalue.setText("");
                        et_itep_jzvalue.setHint("--");
                    } else {
                        et_itep_jzvalue.setText("");
                        et_itep_jzvalue.setHint("输入");
                    }
                }
            } else {
                et_itep_jzvalue.setText(item.getFocusGoalNum());
            }
        } else {
            if (StringUtil.isNotEmpty(queryType) && StringUtil.isNotEmpty(operateType)) {
                if (queryType.equals("1") || operateType.equals("1")) {
                    et_itep_jzvalue.setText("");
                    et_itep_jzvalue.setHint("--");
                } else {
                    et_itep_jzvalue.setText("");
                    et_itep_jzvalue.setHint("输入");
                }
            }
        }

        // Mirrors the other watchers for focusGoalNum, reporting through onJzEdit.
        TextWatcher tcTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Utils.isInteger(s.toString())) {
                    item.setFocusGoalNum(s.toString());
                    targetManagerDptmClickListenerInterface.onJzEdit();
                } else {
                    Utils.showToast(mContext, "输入非法字符!");
                    et_itep_jzvalue.removeTextChangedListener(this);
                    if("0".equals(item.getFocusGoalNum())){
                        et_itep_jzvalue.setText(item.getFocusGoalNum());
                    }else{
                        et_itep_jzvalue.setText("输入");
                    }
                    et_itep_jzvalue.addTextChangedListener(this);
                }
            }
        };
        et_itep_jzvalue.addTextChangedListener(tcTextWatcher);
        et_itep_jzvalue.setTag(tcTextWatcher);

        // Focusability is set on every bind because views are reused. A read-only row must not
        // leave its fields unfocusable for an editable row bound to the same view later, and the
        // reverse also applies. If either isNotEmpty check fails, all three fields are made editable.
        if (StringUtil.isNotEmpty(queryType) && StringUtil.isNotEmpty(operateType)) {
            // Example: queryType "2" with operateType "1" takes this branch, so all three fields
            // become unfocusable and cannot be typed into. queryType "2" with operateType "0"
            // takes the else branch.
            if (queryType.equals("1")||operateType.equals("1")) {
                et_itep_hzvalue.setFocusable(false);
                et_itep_hzvalue.setFocusableInTouchMode(false);
                et_itep_zzvalue.setFocusable(false);
                et_itep_zzvalue.setFocusableInTouchMode(false);
                et_itep_jzvalue.setFocusable(false);
                et_itep_jzvalue.setFocusableInTouchMode(false);
            } else {
                et_itep_hzvalue.setFocusable(true);
                et_itep_hzvalue.setFocusableInTouchMode(true);
                et_itep_zzvalue.setFocusable(true);
                et_itep_zzvalue.setFocusableInTouchMode(true);
                et_itep_jzvalue.setFocusable(true);
                et_itep_jzvalue.setFocusableInTouchMode(true);
            }
        } else {
            et_itep_hzvalue.setFocusable(true);
            et_itep_hzvalue.setFocusableInTouchMode(true);
            et_itep_zzvalue.setFocusable(true);
            et_itep_zzvalue.setFocusableInTouchMode(true);
            et_itep_jzvalue.setFocusable(true);
            et_itep_jzvalue.setFocusableInTouchMode(true);
        }
    }
}
