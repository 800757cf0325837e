/*
 * Drives a bottom-anchored three-column picker that drills down from city to area to circle,
 * loading each column over HTTP with a selected item's id. initView inflates the popup, wires one
 * click listener per column, shows the dialog and starts the city request, so it must run before
 * any other public method that touches the dialog. A click at index 0 ("不限") ends the selection at
 * that level and reports it through DialogClickListenerInterface. Any other city or area click
 * fetches the next column, and a circle click always reports and dismisses. The selected beans are
 * kept in fields and handed to the callbacks.
 */
package com.ralnedor.pms.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.AreaCircleBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.enums.NetUrlEnum;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.HttpManager;
import com.ralnedor.pms.ui.adapter.AreasAdapter;
import com.ralnedor.pms.ui.adapter.CirclesAdapter;
import com.ralnedor.pms.ui.adapter.CtiyAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class LocationDialog {
    private Activity mContext;
    private Dialog dialog;
    private View contenView;
    private RecyclerView city;
    private RecyclerView area;
    private RecyclerView circle;
    /**
     * Backing lists for the three columns; each is replaced by the parsed server list on a
     * successful fetch, after a "不限" entry with an empty id has been inserted at index 0.
     */
    private List<AreaCircleBean> mCityBeanList = new ArrayList<>();
    private List<AreaCircleBean> mAreaBeanList = new ArrayList<>();
    private List<AreaCircleBean> mCircleBeanList = new ArrayList<>();
    private CtiyAdapter mCtiyAdapter;
    private AreasAdapter mAreaAdapter;
    private CirclesAdapter mCircleAdapter;
    private DialogClickListenerInterface dialogClickListenerInterface;
    private String isCiytId = "0";
    /**
     * Current selection per column, set on item click; cityBean is also preset to the first real
     * city after cities load, and areaBean is reset to null whenever a new city's areas arrive.
     */
    private AreaCircleBean cityBean;
    private AreaCircleBean areaBean;
    private AreaCircleBean circleBean;

    public
    LocationDialog(Activity context)
    {
        this.mContext = context;
    }
    public AreaCircleBean getCityBean() {
        return cityBean;
    }

    public void setCityBean(AreaCircleBean cityBean) {
        this.cityBean = cityBean;
    }

    public AreaCircleBean getAreaBean() {
        return areaBean;
    }

    public void setAreaBean(AreaCircleBean areaBean) {
        this.areaBean = areaBean;
    }

    public AreaCircleBean getCircleBean() {
        return circleBean;
    }

    public void setCircleBean(AreaCircleBean circleBean) {
        this.circleBean = circleBean;
    }

    /**
     * The dialog field is created here, so setCancelable and setCanceledOnTouchOutside throw a
     * NullPointerException if called before this method.
     */
    public void
    initView(View view) {
        contenView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup, null);
        city = (RecyclerView) contenView.findViewById(R.id.cityRecycler);
        area = (RecyclerView) contenView.findViewById(R.id.regionRecycler);
        circle = (RecyclerView) contenView.findViewById(R.id.areaRecycler);
        city.setLayoutManager(new LinearLayoutManager(mContext));
        area.setLayoutManager(new LinearLayoutManager(mContext));
        circle.setLayoutManager(new LinearLayoutManager(mContext));
        mCtiyAdapter = new CtiyAdapter(mContext, R.layout.item_province, mCityBeanList);
        city.setAdapter(mCtiyAdapter);
        mCtiyAdapter.setOnItemClickListener(mCtiyItemClickListener);
        mAreaAdapter = new AreasAdapter(mContext, R.layout.item_province, mAreaBeanList);
        area.setAdapter(mAreaAdapter);
        mAreaAdapter.setOnItemClickListener(mAreaItemClickListener);
        mCircleAdapter = new CirclesAdapter(mContext, R.layout.item_province, mCircleBeanList);
        circle.setAdapter(mCircleAdapter);
        mCircleAdapter.setOnItemClickListener(mCircleItemClickListener);
        // Width MATCH_PARENT plus bottom-left gravity makes the dialog a full-width sheet along
        // the bottom edge; the minimum width on the content view keeps it at least screen wide.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contenView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        contenView.setMinimumWidth(Constants.SCREEN_WIDTH);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.setCancelable(true);
        dialog.show();
        setCanceledOnTouchOutside(true);
        // Cities arrive asynchronously, so the dialog first shows with empty columns until the
        // request completes.
        setCtiyList();
    }

    /**
     * Highlights the tapped city and records it; index 0 means no city limit and closes the
     * dialog, any other index loads that city's areas.
     */
    private BaseQuickAdapter.OnItemClickListener mCtiyItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            AreaCircleBean bean = (AreaCircleBean) adapter.getData().get(position);
            mCtiyAdapter.setSelectedPosition(position);
            mCtiyAdapter.notifyDataSetChanged();
            setCityBean(bean);
            if (position==0){
                if (dialogClickListenerInterface != null) {
                    dialogClickListenerInterface.cityListChooseNoLimit();
                }
                dialog.dismiss();
            }else{
                // An entry with an empty id triggers no request, so the area column keeps its
                // previous contents.
                if (StringUtil.isNotEmpty(bean.getId())){
                    getArea(bean.getId());
                }
            }
        }
    };
    /**
     * Same pattern one level down: index 0 reports "no area limit" together with the chosen city,
     * and any other index loads circles for that area.
     */
    private BaseQuickAdapter.OnItemClickListener mAreaItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            AreaCircleBean bean = (AreaCircleBean) adapter.getData().get(position);
            mAreaAdapter.setSelectedPosition(position);
            mAreaAdapter.notifyDataSetChanged();
            setAreaBean(bean);
            if (position==0){
                if (dialogClickListenerInterface != null) {
                    dialogClickListenerInterface.areaListChooseNoLimit(getCityBean());
                }
                dialog.dismiss();
            }else{
                if (StringUtil.isNotEmpty(bean.getId())){
                    getCircle(bean.getId());
                }
            }
        }
    };
    /**
     * Last level, so every tap dismisses; index 0 reports city and area only, and any other index
     * also passes the chosen circle.
     */
    private BaseQuickAdapter.OnItemClickListener mCircleItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            AreaCircleBean bean = (AreaCircleBean) adapter.getData().get(position);
            mCircleAdapter.setSelectedPosition(position);
            mCircleAdapter.notifyDataSetChanged();
            setCircleBean(bean);
            if (position==0){
                if (dialogClickListenerInterface != null) {
                    dialogClickListenerInterface.circleListChooseNoLimit(getCityBean(),getAreaBean());
                }
            }else{
                if (dialogClickListenerInterface != null) {
                    dialogClickListenerInterface.circleListChooseOther(getCityBean(),getAreaBean(),getCircleBean());
                }
            }
            dialog.dismiss();
        }
    };
    /**
     * Requires initView to have run first because dialog is null until then.
     */
    public LocationDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public LocationDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setOnDialogClickListener(DialogClickListenerInterface clickListener) {
        this.dialogClickListenerInterface = clickListener;
    }

    private void setCtiyList(){
        getProvince(mContext);
    }

    /**
     * Requests the city list with no body; on success it rebuilds the city column and preselects
     * the first real city.
     */
    private void getProvince(Activity context){
        HttpManager.getInstance().post(context, NetUrlEnum.GETMORECTIYLIST, null,false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                mCityBeanList.clear();
                // Clears the highlight before the new data arrives, so a stale index cannot point
                // into the replaced list.
                mCtiyAdapter.setSelectedPosition(-1);
                ResultArray<AreaCircleBean> courseBeansResultInfos = JSON.parseObject(result.toString(), new TypeToken<ResultArray<AreaCircleBean>>() {
                }.getType());
                if (courseBeansResultInfos.getResult() != null && courseBeansResultInfos.getResult().getList() != null) {
                    AreaCircleBean areaBean = new AreaCircleBean();
                    areaBean.setName("不限");
                    areaBean.setId("");
                    // Inserting the sentinel first is what makes position 0 mean "no limit" in
                    // every click listener.
                    courseBeansResultInfos.getResult().getList().add(0, areaBean);
                    mCityBeanList = courseBeansResultInfos.getResult().getList();
                    mCtiyAdapter.setNewData(mCityBeanList);
                    // For a response [A, B] the list becomes [不限, A, B]; A at index 1 is
                    // highlighted, stored as cityBean and its areas requested, so the area column
                    // fills without a tap.
                    try {
                        if (mCityBeanList.get(1)!= null && StringUtil.isNotEmpty(mCityBeanList.get(1).getId())){
                            getArea(mCityBeanList.get(1).getId());
                            mCtiyAdapter.setSelectedPosition(1);
                            setCityBean(mCityBeanList.get(1));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
            @Override
            public void onFailure() {
                // On failure the columns keep whatever they showed before, because lists are only
                // cleared in onSuccess.
                ToastUtil.showToast(mContext.getString(R.string.MSG_NET_ERROR));
            }
        });
    }

    /**
     * Posts {"cityId": id}; every successful response resets both the area and the circle level,
     * since both depend on the city.
     */
    private void getArea(String cityId){
        JSONObject json =new JSONObject();
        json.put("cityId",cityId);
        HttpManager.getInstance().post(mContext, NetUrlEnum.GET_AREA_LIST, json,false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                mAreaBeanList.clear();
                mAreaAdapter.setSelectedPosition(-1);
                setAreaBean(null);
                // Circles from a previously chosen area would otherwise stay visible under the new
                // city, so they are cleared and redrawn empty right away.
                mCircleBeanList.clear();
                mCircleAdapter.setSelectedPosition(-1);
                mCircleAdapter.notifyDataSetChanged();
                ResultArray<AreaCircleBean> courseBeansResultInfos = JSON.parseObject(result.toString(), new TypeToken<ResultArray<AreaCircleBean>>() {
                }.getType());
                if (courseBeansResultInfos.getResult() != null && courseBeansResultInfos.getResult().getList() != null) {
                    AreaCircleBean areaBean = new AreaCircleBean();
                    areaBean.setName("不限");
                    areaBean.setId("");
                    courseBeansResultInfos.getResult().getList().add(0, areaBean);
                    mAreaBeanList = courseBeansResultInfos.getResult().getList();
                    mAreaAdapter.setNewData(mAreaBeanList);
                }
            }
            @Override
            public void onFailure() {
                ToastUtil.showToast(mContext.getString(R.string.MSG_NET_ERROR));
            }
        });
    }
    /**
     * Posts the area id under the key "townId"; only the circle column is reset, and the city and
     * area selections stay.
     */
    private void getCircle(String areaId){
        JSONObject json =new JSONObject();
        json.put("townId",areaId);
        HttpManager.getInstance().post(mContext, NetUrlEnum.HOUSE_SHANGQUAN, json,false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                mCircleBeanList.clear();
                mCircleAdapter.setSelectedPosition(-1);
                ResultArray<AreaCircleBean> courseBeansResultInfos = JSON.parseObject(result.toString(), new TypeToken<ResultArray<AreaCircleBean>>() {
                }.getType());
                if (courseBeansResultInfos.getResult() != null && courseBeansResultInfos.getResult().getList() != null) {
                    AreaCircleBean areaBean = new AreaCircleBean();
                    areaBean.setName("不限");
                    areaBean.setId("");
                    courseBeansResultInfos.getResult().getList().add(0, areaBean);
                    mCircleBeanList = courseBeansResultInfos.getResult().getList();
                    mCircleAdapter.setNewData(mCircleBeanList);
                }
            }
            @Override
            public void onFailure() {
                ToastUtil.showToast(mContext.getString(R.string.MSG_NET_ERROR));
            }
        });
    }
    /**
     * Callbacks for the four ways a selection can end; the beans passed are the stored city and
     * area selections, plus the circle for circleListChooseOther.
     */
    public interface DialogClickListenerInterface {
        void cityListChooseNoLimit();
        void areaListChooseNoLimit(AreaCircleBean areaCircleBean);
        void circleListChooseNoLimit(AreaCircleBean areaCircleBean,AreaCircleBean circleBean);
        void circleListChooseOther(AreaCircleBean areaCircleBean,AreaCircleBean circleBean,AreaCircleBean regionBean);
    }
}
