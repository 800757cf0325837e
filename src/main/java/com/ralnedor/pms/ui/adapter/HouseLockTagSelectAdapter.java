/*
 * Binds house records to selectable rows. Each row shows the room's door password, its lock brand
 * and connection state, the room name, a coloured rental-state label and a selected mark. The
 * selected look comes from each item's isSelect flag. selectedPosition is only stored and returned
 * through its setter and getter; convert does not read it. Drawables are read through the Context
 * passed to the constructor.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

//选择房间
public class HouseLockTagSelectAdapter extends  BaseQuickAdapter<HouseType,BaseViewHolder> {
    /**
     * -1 means no position has been set.
     */
    private int selectedPosition = -1;// 选中的位置
    /**
     * Set from the constructor; convert loads its drawables through it.
     */
    private Context mContext;
    private String type ;

    public HouseLockTagSelectAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<HouseType> data) {
        super(layoutResId,data);
        this.mContext = mContext;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseType item) {
        ImageView im_ihli_xzstate = helper.getView(R.id.im_ihli_xzstate);
        // The password text is written only when this check passes. Otherwise the text is
        // cleared.
        if (StringUtil.isNotEmpty(item.getPassword())){
            helper.setText(R.id.tv_door_password,item.getPassword());//分配密码
        }else {
            helper.setText(R.id.tv_door_password,"");
        }

        //锁类型
        if (StringUtil.isNotEmpty(item.getLockType())){
            // Lock codes "2", "3", "5", "8" and "6" each have their own brand label, with a suffix
            // taken from isLock: "2" gives online, "1" gives reserved, and anything else,
            // including empty, gives offline. Code "10" is always shown as online.
            if ( item.getLockType().equals("2") ){
                if (StringUtil.isNotEmpty(item.getIsLock()) && item.getIsLock().equals("2") ){
                    helper.setText(R.id.tv_ihli_lockname,"果加-在线");
                }else if ( StringUtil.isNotEmpty(item.getIsLock()) && item.getIsLock().equals("1")  ){
                    helper.setText(R.id.tv_ihli_lockname,"果加-预约");//预约
                }else {
                    helper.setText(R.id.tv_ihli_lockname,"果加-离线");//离线
                }
            }else if (item.getLockType().equals("3")){
                if (StringUtil.isNotEmpty(item.getIsLock()) && item.getIsLock().equals("2") ){
                    helper.setText(R.id.tv_ihli_lockname,"丁盯-在线");
                }else if ( StringUtil.isNotEmpty(item.getIsLock()) && item.getIsLock().equals("1") ){
                    helper.setText(R.id.tv_ihli_lockname,"丁盯-预约");//预约
                }else{
                    helper.setText(R.id.tv_ihli_lockname,"丁盯-离线");//离线
                }
            }else if (item.getLockType().equals("5")){
                if (StringUtil.isNotEmpty(item.getIsLock()) && item.getIsLock().equals("2")){
                    helper.setText(R.id.tv_ihli_lockname,"科技侠-在线");
                }else if (StringUtil.isNotEmpty(item.getIsLock()) && item.getIsLock().equals("1")){
                    helper.setText(R.id.tv_ihli_lockname,"科技侠-预约");//预约
                }else {
                    helper.setText(R.id.tv_ihli_lockname,"科技侠-离线");//离线
                }
            }else if (item.getLockType().equals("8")){
                if (StringUtil.isNotEmpty(item.getIsLock()) && item.getIsLock().equals("2")){
                    helper.setText(R.id.tv_ihli_lockname,"零匙-在线");
                }else if (StringUtil.isNotEmpty(item.getIsLock()) &&  item.getIsLock().equals("1")  ){
                    helper.setText(R.id.tv_ihli_lockname,"零匙-预约");//预约
                }else {
                    helper.setText(R.id.tv_ihli_lockname,"零匙-离线");//离线
                }
            }else if (item.getLockType().equals("6")){
                if (StringUtil.isNotEmpty(item.getIsLock()) && item.getIsLock().equals("2")){
                    helper.setText(R.id.tv_ihli_lockname,"蛋贝-在线");
                }else if (StringUtil.isNotEmpty(item.getIsLock()) && item.getIsLock().equals("1")){
                    helper.setText(R.id.tv_ihli_lockname,"蛋贝-预约");//预约
                }else {
                    helper.setText(R.id.tv_ihli_lockname,"蛋贝-离线");//离线
                }
            }else if (item.getLockType().equals("10")){
                helper.setText(R.id.tv_ihli_lockname,"扬州劲卫-在线");
            }else if (!item.getLockType().equals("0") && !"4".equals(item.getIsLock())){
                // For any other code, the label is blank unless the code is "0" or isLock is "4",
                // which both show "普通锁". For example, lockType "7" with isLock "2" gives a blank
                // label, while lockType "0" gives "普通锁".
                helper.setText(R.id.tv_ihli_lockname,"");
            }else {
                helper.setText(R.id.tv_ihli_lockname,"普通锁");
            }
        }else {
            // An empty lock type clears the label.
            helper.setText(R.id.tv_ihli_lockname,"");
        }


        // A name equal to "整租" is shown unchanged; any other name gets "间" appended, so "A"
        // becomes "A间".
        String  titleName =item.getFangjianName();//房间名称
        if ("整租".equals(titleName)) {
            titleName="整租";
        }else{
            titleName+="间";
        }
        helper.setText(R.id.tv_ihli_houseName,titleName);//房间

        // Each status code picks the label text and a rounded left-corner background; "30" and
        // "10"/"11" share the orange drawable. A null or unlisted status leaves the text empty and
        // sets no background.
        String status=item.getStatus(); //房间状态status
        String statusName="";
        if(status!=null){
            if("20".equals(status)){
                statusName = "待租";
                helper.getView(R.id.v_ich_stateLable).setBackground(mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_green1));
            }else if("40".equals(status)){
                statusName = "成租";
                helper.getView(R.id.v_ich_stateLable).setBackground(mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_red1));
            }else if("30".equals(status)){
                statusName = "预定";
                helper.getView(R.id.v_ich_stateLable).setBackground(mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_orange1));
            }else if("10".equals(status) || "11".equals(status)){
                statusName = "配置";
                helper.getView(R.id.v_ich_stateLable).setBackground(mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_orange1));
            }else if ("9".equals(status)|| "50".equals(status) || "51".equals(status) || "60".equals(status)) {
                statusName = "不可租";
                helper.getView(R.id.v_ich_stateLable).setBackground(mContext.getResources().getDrawable(R.drawable.background_round_leftcorners_gray1));
            }
        }
        //房间状态
        helper.setText(R.id.tv_ihli_state,statusName);

        // Selection switches the border drawable and the mark's visibility. Both branches set the
        // same mark image, so only its visibility differs.
        if (item.getIsSelect()) {
            //房间当前选择状态
            helper.setBackgroundRes(R.id.ll_ihli_item, R.drawable.background_border_green_half);
            //显示
            im_ihli_xzstate.setVisibility(View.VISIBLE);
            im_ihli_xzstate.setImageDrawable(mContext.getResources().getDrawable(R.drawable.houselock_xuanzhong));

        } else {
            helper.setBackgroundRes(R.id.ll_ihli_item, R.drawable.background_border_gray_half);
            //不显示
            im_ihli_xzstate.setVisibility(View.GONE);
            im_ihli_xzstate.setImageDrawable(mContext.getResources().getDrawable(R.drawable.houselock_xuanzhong));
        }
    }
}
