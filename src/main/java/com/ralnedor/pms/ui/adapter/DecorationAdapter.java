/*
 * Shows one row per HouseFit: a readable address and a nested list of that house's decoration
 * records. Tapping a nested record opens ModifyDecorationStateActivity with that record. Tapping
 * the address opens HousingDetailsActivity with the house id. The constructor's Context builds the
 * child adapter and starts both activities.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseDecorationList;
import com.ralnedor.pms.bean.HouseFit;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.ui.activity.ModifyDecorationStateActivity;
import com.ralnedor.pms.ui.widget.ChildLiistView;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class DecorationAdapter extends BaseQuickAdapter<HouseFit, BaseViewHolder> {
    private Context context;

    public DecorationAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<HouseFit> data) {
        super(layoutResId, data);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, HouseFit houseFit) {
        // The address is built only from the parts that are present. For example, quyu "X", louNo
        // "5", men "2", fangNo "301" and fangjianName "A" give "X5号楼2单元-301室-A间". A fangjianName
        // of 整租 ends the address with "-整租" and no 间.
        String address = "";
        if (StringUtil.isNotEmpty(houseFit.getQuyuCName())) {         //区域
            address = houseFit.getQuyuCName();
        }
        if (StringUtil.isNotEmpty(houseFit.getLouNo())) {              //楼号
            address = address + houseFit.getLouNo() + "号楼";
        }
        if (StringUtil.isNotEmpty(houseFit.getMen())) {               //单元
            address = address + houseFit.getMen() + "单元";
        }
        if (StringUtil.isNotEmpty(houseFit.getFangNo())) {             //房号
            address = address + "-" + houseFit.getFangNo() + "室";
        }
        if (StringUtil.isNotEmpty(houseFit.getFangjianName())) {   //房间名称
            if("整租".equals(houseFit.getFangjianName())) {
                address = address + "-" + houseFit.getFangjianName();
            }else{
                address = address + "-" + houseFit.getFangjianName()+"间";
            }
        }
        holder.setText(R.id.fit_up_adr, address);

        // A new child adapter and both listeners are set on every bind, so a reused row lists and
        // opens this house's records.
        DecorationChlidAdapter decorationItemAdapter = new DecorationChlidAdapter(context, houseFit.getHouseDecorationList());
        ((ChildLiistView) holder.getView(R.id.parent_lv)).setAdapter(decorationItemAdapter);
        ((ChildLiistView) holder.getView(R.id.parent_lv)).setOnItemClickListener(new  AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entry is read from the child list and cast to HouseDecorationList. It
                // is then passed as a Serializable extra under houseDecorationList.
                HouseDecorationList houseDecorationList = (HouseDecorationList)parent.getItemAtPosition(position);
                Intent intent = new Intent(context, ModifyDecorationStateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("houseDecorationList", houseDecorationList);
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });
        holder.getView(R.id.fit_up_adr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No activity starts when the house id is empty. NEW_TASK allows starting from a
                // non-Activity Context. CLEAR_TOP removes activities above an existing
                // HousingDetailsActivity in the task.
                if (StringUtil.isNotEmpty(houseFit.getId())) {
                    context.startActivity(new Intent(context, HousingDetailsActivity.class).putExtra("id", houseFit.getId())
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
        });

    }
}
