/*
 * A row view that inflates a layout holding a title, a required marker and a selection text,
 * configured from the SelectDictionaryView attributes. The whole row registers itself as its own
 * click listener. The id and key getters return dictionaryId and dictionaryKey, and defaultSelect
 * is only stored.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.interfaces.SelectInter;
import com.ralnedor.pms.utils.StringUtil;

public class InputInfoSwitchView extends LinearLayout implements View.OnClickListener {

    private TextView tv_vds_select;
    private SelectInter inter;
    private int defaultSelect;
    private String dictionaryId, dictionaryKey;

    /**
     * This constructor inflates nothing, so tv_vds_select and the other children stay null for
     * instances built this way.
     */
    public InputInfoSwitchView(Context context) {
        super(context);
    }

    public InputInfoSwitchView(Context context, @Nullable AttributeSet attrs) {
        // Passes defStyleAttr 0 so that instances inflated from XML run the full setup in the
        // three-argument constructor.
        this(context, attrs, 0);
    }

    public InputInfoSwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_input_info_switch, this);
        TextView tv_vds_name = findViewById(R.id.tv_vds_name);
        ImageView iv_vds_required_marker = findViewById(R.id.iv_vds_required_marker);
        tv_vds_select = findViewById(R.id.tv_vds_select);

        // Borrows the SelectDictionaryView styleable, so the same sdv attributes configure this
        // view.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SelectDictionaryView);
        String hint = array.getString(R.styleable.SelectDictionaryView_sdvHint);
        tv_vds_select.setHint(StringUtil.isNotEmpty(hint) ? getContext().getString(R.string.please_choose) : hint);
        // Defaults to false, which hides the marker with GONE so it also takes up no space.
        boolean required = array.getBoolean(R.styleable.SelectDictionaryView_sdvRequired, false);
        if (required)
            iv_vds_required_marker.setVisibility(VISIBLE);
        else
            iv_vds_required_marker.setVisibility(GONE);
        String text = array.getString(R.styleable.SelectDictionaryView_sdvTitle);
        tv_vds_name.setText(text);
        array.recycle();

        // Taps anywhere on the row, not only on the selection text, reach this view's onClick.
        setOnClickListener(this);
    }

    public void setDefaultSelect(int defaultSelect) {
        this.defaultSelect = defaultSelect;
    }

    public String getBeanKey() {
        return dictionaryKey;
    }

    public String getBeanId() {
        return dictionaryId;
    }

    @Override
    public void onClick(View view) {

    }
}
