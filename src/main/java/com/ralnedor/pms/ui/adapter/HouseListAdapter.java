/*
 * Binds one house record to a RecyclerView row through BaseQuickAdapter, which calls convert for
 * each item with a reused view holder. convert fills, in order, the state badge, the
 * building/unit/room address, the community name, a thumbnail, the layout counts, the room label,
 * the vacancy note and the price. Each of these views is written on every bind, so a reused row
 * keeps nothing from the item it showed before. Tapping a valid thumbnail opens
 * HousingPhotoShowActivity with the item's whole picture list.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.ui.activity.HousingPhotoShowActivity;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own; the layout id and data list go straight to BaseQuickAdapter.
 */
public class HouseListAdapter extends BaseQuickAdapter<HouseType, BaseViewHolder> {
    public HouseListAdapter(@LayoutRes int layoutResId, @Nullable List<HouseType> data) {
        super(layoutResId, data);
    }

    /**
     * Every step below runs only for a non-null item.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HouseType houseType) {
        if (null != houseType) {
            TextView tv_ihl_state = helper.getView(R.id.tv_ihl_state);//房屋状态
            // Each status code maps to a label and a background colour. "10" and "11" share one
            // label, and any code not listed, such as "50", falls to "不可租" in gray.
            switch (houseType.getStatus()){
                case "10":
                case "11":
                    tv_ihl_state.setText("配置中");//10配置中
                    tv_ihl_state.setBackgroundColor(mContext.getResources().getColor(R.color.house_pz));
                    break;
                case "20":
                    tv_ihl_state.setText("空置中");
                    tv_ihl_state.setBackgroundColor(mContext.getResources().getColor(R.color.house_kz));
                    break;
                case "30":
                    tv_ihl_state.setText("已预定");
                    tv_ihl_state.setBackgroundColor(mContext.getResources().getColor(R.color.house_yd));
                    break;
                case "40":
                    tv_ihl_state.setText("已成租");
                    tv_ihl_state.setBackgroundColor(mContext.getResources().getColor(R.color.house_cz));
                    break;
                default:
                    tv_ihl_state.setText("不可租");
                    tv_ihl_state.setBackgroundColor(mContext.getResources().getColor(R.color.gray_afafaf));
                    break;
            }
            String louNo = houseType.getLouNo();//栋
            String men = houseType.getMen();//单元
            String fangNo = houseType.getFangNo();
            // Parts are joined with no separator. For example, louNo "3", men "2" and fangNo "501"
            // give "3座栋2单元501室". A part is added only when StringUtil.isNotEmpty returns true for it.
            String danYuan = "";//（栋+单元+房号）

            if (StringUtil.isNotEmpty(louNo)) {
                danYuan += louNo+"座栋";
            }
            if (StringUtil.isNotEmpty(men)) {
                danYuan += (men+"单元");
            }
            if (StringUtil.isNotEmpty(fangNo)) {
                danYuan += (fangNo+"室");
            }
            // The address is set even when every part is empty, which clears the text left by an
            // earlier item.
            helper.setText(R.id.tv_ihl_adress, danYuan);

            //小区名称
            if (StringUtil.isNotEmpty(houseType.getQuyuCName())){
                helper.setText(R.id.tv_ihl_name,houseType.getQuyuCName());
            }else {
                helper.setText(R.id.tv_ihl_name,"未知小区名");
            }

            //图片
            if(houseType.getPicList() != null && houseType.getPicList().size() > 0
                    && StringUtil.isUrl(houseType.getPicList().get(0).getSmall())){
                // The thumbnail loads only when the list has at least one entry and the first
                // entry's small URL passes StringUtil.isUrl; later entries are not checked here.
                ImageLoaderUtil.setImageView(houseType.getPicList().get(0).getSmall(),(ImageView) helper.getView(R.id.iv_ihl_pic));
                helper.setOnClickListener(R.id.iv_ihl_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The whole list is copied into an ArrayList so it can go into the Bundle
                        // as a Serializable. The viewer gets every picture and opens at index 0.
                        ArrayList< PicUrl > picLists = new ArrayList<>();
                        picLists.addAll(houseType.getPicList());
                        // This blocks repeat taps for 500 ms while the viewer opens; the row
                        // need not be bound again before the picture can be tapped.
                        v.setClickable(false);//这里就是设置，禁止用户点击该按钮
                        Intent intent = new Intent();
                        intent.setClass(mContext, HousingPhotoShowActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("photoIndext", 0);
                        bundle.putSerializable("photoUrlList",picLists);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        // Posts the re-enable to the view's message queue 500 ms after
                        // startActivity has been called.
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                v.setClickable(true);
                            }
                        }, 500);
                    }
                });
            }else {
                ((ImageView)helper.getView(R.id.iv_ihl_pic)).setImageResource(R.drawable.small_five);
                // Clearing the listener keeps a reused row from opening an earlier item's photos
                // when this item has no valid picture.
                helper.getView(R.id.iv_ihl_pic).setOnClickListener(null);
            }


            // Builds the layout text from three counts. Each count is parsed as an int, and a
            // count of zero or less is left out. For example, shi "3", ting "0" and wei "1" give
            // "3室1卫".
            String tingShiWei = "";
            //房型
            if (StringUtil.isNotEmpty(houseType.getShi())) {
                int shi = Integer.parseInt(houseType.getShi());
                if (shi > 0) {
                    tingShiWei += (shi + "室");
                }
            }

            if (StringUtil.isNotEmpty(houseType.getTing())) {
                int ting = Integer.parseInt(houseType.getTing());
                if (ting > 0) {
                    tingShiWei += (String.valueOf(ting) + "厅");
                }
            }
            if (StringUtil.isNotEmpty(houseType.getWei())) {
                int wei = Integer.parseInt(houseType.getWei());
                if (wei > 0) {
                    tingShiWei += (String.valueOf(wei) + "卫");
                }
            }
            helper.setText(R.id.tv_ihl_space, tingShiWei);

            TextView bedroom = helper.getView(R.id.tv_ihl_bedroom);//几号房间
            String houseName = "";
            //房间名字
            if (StringUtil.isNotEmpty(houseType.getFangjianName())) {
                houseName = houseType.getFangjianName();
            }
            // When huxing has a key, the text is "key - name" even if the name is blank. When
            // there is no key and no name, the text is "暂无".
            if(houseType.getHuxing() != null){
                if (StringUtil.isNotEmpty(houseType.getHuxing().getKey())) {
                    //户型 - 房间名字
                    bedroom.setText(houseType.getHuxing().getKey() + " - " + houseName);
                } else {
                    //仅房间名字
                    if (StringUtil.isNotEmpty(houseName)) {
                        bedroom.setText(houseName);
                    } else {
                        bedroom.setText("暂无");
                    }
                }
            }else{
                    bedroom.setText("暂无");
            }

            // The vacancy note shows only for status "20" with a day count above zero; kongZhiTian
            // "15" gives "待租15天". Every other case hides it.
            String status = houseType.getStatus();
            if("20".equals(status) && StringUtil.isNotEmpty(houseType.getKongZhiTian()) &&
                    Integer.parseInt(houseType.getKongZhiTian()) > 0){
                //空置
                helper.getView(R.id.tv_ihl_empty).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_ihl_empty,"待租"+houseType.getKongZhiTian()+"天");
            }else{
                helper.getView(R.id.tv_ihl_empty).setVisibility(View.GONE);
            }

            // The asking price is parsed as a float. Above zero, it is shown with its unit view.
            // Zero, negative or empty shows "面议" and hides the unit.
            if (StringUtil.isNotEmpty(houseType.getZujin())) {
                if(Float.parseFloat(houseType.getZujin()) > 0){
                    helper.setText(R.id.tv_ihl_price, houseType.getZujin().toString());
                    helper.getView(R.id.tv_ihl_unit).setVisibility(View.VISIBLE);
                }else{
                    helper.setText(R.id.tv_ihl_price, "面议");
                    helper.getView(R.id.tv_ihl_unit).setVisibility(View.GONE);
                }
            } else {
                helper.setText(R.id.tv_ihl_price, "面议");
                helper.getView(R.id.tv_ihl_unit).setVisibility(View.GONE);
            }
            //成租信息
            if (houseType.getChengzu() != null && StringUtil.isNotEmpty(houseType.getChengzu().getJiage())){
                // This runs after the asking price, so a positive rent price replaces it: zujin
                // "1500" with jiage "1800" shows 1800. A jiage of zero or less keeps the earlier
                // result.
                if(Float.parseFloat(houseType.getChengzu().getJiage()) > 0) {
                    helper.setText(R.id.tv_ihl_price, houseType.getChengzu().getJiage());
                    helper.getView(R.id.tv_ihl_unit).setVisibility(View.VISIBLE);
                }
            }
        }
    }


}
