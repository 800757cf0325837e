/*
 * Binds FileBean rows for a BaseQuickAdapter list. Each row shows a file name cut from the bean's
 * URL and an icon chosen by the URL's ending. The library calls convert once per visible row,
 * passing that row's bean and view holder.
 */
package com.ralnedor.pms.work_sheet.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.work_sheet.bean.config.FileBean;

import java.util.List;

public class FileItemAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    private Context mContext;

    public FileItemAdapter(Activity mContext, @LayoutRes int layoutResId, @Nullable List<FileBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        String url = item.getUrl();
        if (!TextUtils.isEmpty(url)) {
            // The name is the last path segment after its last underscore. For
            // "files/12/887_plan.docx" the split gives "887_plan.docx" and the substring gives
            // "plan.docx". With no underscore, lastIndexOf returns -1, so the whole segment is
            // kept.
            String[] split = url.split("/");
            String name = split[split.length - 1];
            name = name.substring(name.lastIndexOf("_") + 1);
            helper.setText(R.id.item_text, name);
            //类型替换
            if (url.endsWith(".doc") || url.endsWith(".docx")) {
                // Matching runs on the full URL and is case-sensitive. Endings not listed here clear
                // the icon, and an empty URL sets neither text nor icon.
                helper.setImageResource(R.id.item_image, R.mipmap.word);
            } else if (url.endsWith(".xls") || url.endsWith(".xlsx")) {
                helper.setImageResource(R.id.item_image, R.mipmap.excel);
            } else if (url.endsWith(".ppt") || url.endsWith(".pptx")) {
                helper.setImageResource(R.id.item_image, R.mipmap.ppt);
            } else if (url.endsWith(".pdf")) {
                helper.setImageResource(R.id.item_image, R.mipmap.pdf);
            } else if (url.endsWith(".txt")) {
                helper.setImageResource(R.id.item_image, R.mipmap.txt);
            } else {
                helper.setImageDrawable(R.id.item_image, null);
            }
        }

    }

}
