/*
 * Shows a place name and its address in each row, read from the "name" and "address" keys of a map
 * item.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;

import java.util.List;
import java.util.Map;

public class AddressAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    private Context mContext;

    public AddressAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<Map<String, Object>> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Map<String,Object>  bean) {
        // Both values are cast to String; if either cast throws, the catch clears both text views,
        // so a name is never left beside an address from an earlier bind.
        try{
            holder.setText(R.id.tv_map_addrs_name, (String)bean.get("name"));
            holder.setText(R.id.tv_map_addrs_info, (String)bean.get("address"));
        }catch (Exception e){
            holder.setText(R.id.tv_map_addrs_name, "");
            holder.setText(R.id.tv_map_addrs_info, "");
        }

    }

}
