/*
 * Fills a grid of first-page tiles, each showing a name and a number from a BottonBean. The
 * number's font size steps down as its text grows longer. The number is drawn in bold on every
 * bind.
 */
package com.ralnedor.pms.ui.adapter;

import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.BottonBean;

import java.util.List;

public class FristPageGridAdapter extends BaseQuickAdapter<BottonBean, BaseViewHolder> {

    private int pendingIsRed;
    private int ZKAuditIsRed;
    private int YZAuditIsRed;

    public FristPageGridAdapter(@LayoutRes int layoutResId, @Nullable List<BottonBean> data) {
        super(layoutResId, data);
    }

    public void setPendingIsRed(int pendingIsRed) {
        this.pendingIsRed = pendingIsRed;
    }


    public void setZKAuditIsRed(int ZKAuditIsRed) {

        this.ZKAuditIsRed = ZKAuditIsRed;
    }

    public void setYZAuditIsRed(int YZAuditIsRed) {

        this.YZAuditIsRed = YZAuditIsRed;
    }

    @Override
    protected void convert(BaseViewHolder holder, BottonBean bean) {

        // The name is set on every bind, so a reused tile always shows the current bean's name.
        holder.setText(R.id.tv_fpb_name,bean.getName());
        TextView textView = (TextView) holder.getView(R.id.tv_fpb_number);
        //根据数字长度动态调整字体size
        String number = bean.getNumber();
        // Lengths 7–8 give 17, 9–10 give 16, 11–12 give 15, and 13–14 give 14. For example,
        // "1234567890" has 10 characters and gets 16. Shorter or longer text keeps the view's
        // current size, which on a reused tile may be the previous tile's size. getNumber must not
        // return null, since length() is called on it.
        if (number.length() > 6 && number.length() < 9){
            textView.setTextSize(17);
        }else if (number.length() > 8 && number.length() < 11){
            textView.setTextSize(16);
        }else if (number.length() > 10 && number.length() < 13){
            textView.setTextSize(15);
        }else if (number.length() > 12 && number.length() < 15){
            textView.setTextSize(14);
        }

        // Set on every bind, so each tile's number is bold whatever the layout declares.
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        holder.setText(R.id.tv_fpb_number,number);

        if (bean.isHot() || !bean.isAboutToOut()) {
        }
    }

}
