/*
 * Shows a full-width dialog at the bottom of the screen with three linked columns (city, area,
 * circle), each filled from a POST request. initView builds the views and dialog, shows it, then
 * requests cities; on success the first real city is preselected and its areas are requested.
 * Tapping a city requests its areas, and tapping an area requests its circles; each area response
 * clears the circle column below it. Every column gets an extra entry named 不限 with an empty id at
 * index 0. Picking that entry in any column, or picking any circle, reports the stored city, area
 * and circle beans to the registered listener and closes the dialog.
 */
package com.ralnedor.pms.ui.widget;

import android.app.Dialog;
import android.content.Context;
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
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.AreasAdapter;
import com.ralnedor.pms.ui.adapter.CirclesAdapter;
import com.ralnedor.pms.ui.adapter.CtiyAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市、区域、商圈选择弹窗
 */

public class LocationDialog {
    private Context mContext;
    private Dialog dialog;
    private View contenView;
    private DialogClickListenerInterface dialogClickListenerInterface;

    private RecyclerView city;
    private RecyclerView area;
    private RecyclerView circle;

    private CtiyAdapter mCtiyAdapter;
    private AreasAdapter mAreaAdapter;
    private CirclesAdapter mCircleAdapter;

    /**
     * These are the backing lists for the three columns. After a successful load, each field holds
     * the parsed server list that was also passed to that column's adapter through setNewData.
     */
    private List<AreaCircleBean> mCityBeanList = new ArrayList<AreaCircleBean>();
    private List<AreaCircleBean> mAreaBeanList = new ArrayList<AreaCircleBean>();
    private List<AreaCircleBean> mCircleBeanList = new ArrayList<AreaCircleBean>();
    private String isCiytId = "0";


    /**
     * These hold the current selection for each column and are what the listener callbacks
     * receive. areaBean is reset to null whenever a new area list arrives; circleBean is never
     * reset and only changes when a circle is tapped.
     */
    private AreaCircleBean cityBean;              //城市Bean
    private AreaCircleBean areaBean;
    private AreaCircleBean circleBean;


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


    public LocationDialog(Context context) {
        this.mContext = context;
    }

    /**
     * This must run before setCancelable, setCanceledOnTouchOutside or any tap, because the dialog
     * and the adapters are created only here. It shows the dialog before starting the city
     * request, so the columns stay empty until the response arrives.
     */
    public void initView(View view) {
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

        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contenView);
        Window dialogWindow = dialog.getWindow();
        // A MATCH_PARENT width on the window, together with a minimum content width of
        // Constants.SCREEN_WIDTH, makes the sheet span the screen along the bottom edge.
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
        setCtiyList();
    }

    public LocationDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public LocationDialog setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public void setOnDialogClickListener(DialogClickListenerInterface dialogClickListener) {
        this.dialogClickListenerInterface = dialogClickListener;
    }

    /**
     * The tapped row is highlighted and stored as cityBean before branching, so tapping index 0
     * also makes the 不限 entry the current cityBean. Index 0 calls cityListChooseNoLimit and closes
     * the dialog; any other row loads that city's areas.
     */
    private BaseQuickAdapter.OnItemClickListener mCtiyItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            AreaCircleBean ctiyBean = (AreaCircleBean) baseQuickAdapter.getData().get(i);
            mCtiyAdapter.setSelectedPosition(i);
            mCtiyAdapter.notifyDataSetChanged();
            setCityBean(ctiyBean);

            if (i == 0) {
                if (dialogClickListenerInterface != null) {
                    dialogClickListenerInterface.cityListChooseNoLimit();
                }
                dialog.dismiss();
                return;
            }

            // Areas load only when StringUtil.isNotEmpty returns true for this id. Otherwise the area
            // list keeps what it already shows.
            if (StringUtil.isNotEmpty(ctiyBean.getId())) {
                getArea(ctiyBean.getId());
            }

        }
    };


    /**
     * Index 0 passes the current cityBean to areaListChooseNoLimit and closes the dialog. For
     * example, if the second city row was picked and then 不限 in the area column, the callback
     * receives that city. Any other row with a non-empty id loads its circles, and areaBean has
     * already been set to the tapped row.
     */
    private BaseQuickAdapter.OnItemClickListener mAreaItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            AreaCircleBean areaBean = (AreaCircleBean) baseQuickAdapter.getData().get(i);
            mAreaAdapter.setSelectedPosition(i);
            mAreaAdapter.notifyDataSetChanged();
            setAreaBean(areaBean);
            if (i == 0) {
                if (dialogClickListenerInterface != null) {
                    dialogClickListenerInterface.areaListChooseNoLimit(getCityBean());
                }
                dialog.dismiss();
                return;
            }

            if (StringUtil.isNotEmpty(areaBean.getId())) {
                getCircle(areaBean.getId());
            }


        }
    };

    /**
     * Unlike the other columns, a tap on any circle row closes the dialog. Index 0 reports only
     * the city and area, while any other row also passes the tapped circle.
     */
    private BaseQuickAdapter.OnItemClickListener mCircleItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            AreaCircleBean circleBean = (AreaCircleBean) baseQuickAdapter.getData().get(i);
            mCircleAdapter.setSelectedPosition(i);
            mCircleAdapter.notifyDataSetChanged();
            setCircleBean(circleBean);
            if (i == 0) {
                if (dialogClickListenerInterface != null) {
                    dialogClickListenerInterface.circleListChooseNoLimit(getCityBean(), getAreaBean());
                }
            }else {
                if (dialogClickListenerInterface != null) {
                    dialogClickListenerInterface.circleListChooseOther(getCityBean(), getAreaBean(),getCircleBean());
                }

            }

            dialog.dismiss();

        }
    };


    private void setCtiyList() {
        getProvince(mContext);
    }


    /**
     * The request is sent with no parameters, and the response is parsed into a ResultArray of
     * AreaCircleBean.
     */
    private void getProvince(Context context) {

        AbHttpManager.getInstance().post(mContext, NetUrl.GETMORECTIYLIST, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(final String response) {
                mCityBeanList.clear();
                // The highlight is cleared so that no row from the earlier list stays marked while
                // the new list is installed.
                mCtiyAdapter.setSelectedPosition(-1);
                final ResultArray<AreaCircleBean> tResultObj = JSON.parseObject(response.toString(),
                        new TypeToken<ResultArray<AreaCircleBean>>() {
                        }.getType());

                // The column is replaced only when both the result and its list are non-null;
                // otherwise setNewData is never called for the city column.
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    // Inserting the 不限 entry at index 0 is what makes index 0 mean "no limit" in
                    // every click listener, and it shifts each server row down by one.
                    AreaCircleBean areaCircleBean = new AreaCircleBean();
                    areaCircleBean.setName("不限");
                    areaCircleBean.setId("");
                    tResultObj.getResult().getList().add(0, areaCircleBean);
                    mCityBeanList = tResultObj.getResult().getList();
                    mCtiyAdapter.setNewData(mCityBeanList);
                    // Index 1 is the first real city. If the server returns three cities, the
                    // column holds four rows, and row 1 is preselected, stored as cityBean and has
                    // its areas requested. If the server list is empty, get(1) throws
                    // IndexOutOfBoundsException, which the catch only prints, so nothing is
                    // preselected.
                    try {
                        if (mCityBeanList.get(1) != null) {
                            if (StringUtil.isNotEmpty(mCityBeanList.get(1).getId())) {
                                getArea(mCityBeanList.get(1).getId());
                                mCtiyAdapter.setSelectedPosition(1);
                                setCityBean(mCityBeanList.get(1));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

            }

            @Override
            public void onFailure() {
                // On failure only a toast is shown, and the lists and stored selections keep their
                // previous state.
                Utils.showToast(mContext, mContext.getString(R.string.MSG_NET_ERROR));

            }
        });
    }

    /**
     * The city id is sent as cityId. On success the area column, areaBean and the circle column
     * are all cleared before the new areas are installed, so circles from an earlier city cannot
     * sit next to the new city's areas.
     */
    private void getArea(String companyCityId) {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("cityId", companyCityId);
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_AREA_LIST, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(final String response) {
                mAreaBeanList.clear();
                mAreaAdapter.setSelectedPosition(-1);
                setAreaBean(null);
                mCircleBeanList.clear();
                mCircleAdapter.setSelectedPosition(-1);
                // The circle column receives no setNewData in this callback, so it is refreshed
                // directly after being cleared.
                mCircleAdapter.notifyDataSetChanged();
                final ResultArray<AreaCircleBean> tResultObj = JSON.parseObject(response.toString(),
                        new TypeToken<ResultArray<AreaCircleBean>>() {
                        }.getType());

                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {

                    AreaCircleBean areaCircleBean = new AreaCircleBean();
                    areaCircleBean.setName("不限");
                    areaCircleBean.setId("");
                    tResultObj.getResult().getList().add(0, areaCircleBean);
                    mAreaBeanList = tResultObj.getResult().getList();
                    mAreaAdapter.setNewData(mAreaBeanList);
                }
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, mContext.getString(R.string.MSG_NET_ERROR));

            }
        });

    }

    /**
     * The area id is sent as townId, and the resulting circles are installed with the same 不限
     * entry at index 0. circleBean is not cleared here, but each circle tap sets it before
     * reporting.
     */
    private void getCircle(String townId) {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("townId", townId);
        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_SHANGQUAN, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(final String response) {
                mCircleBeanList.clear();
                mCircleAdapter.setSelectedPosition(-1);
                final ResultArray<AreaCircleBean> tResultObj = JSON.parseObject(response.toString(),
                        new TypeToken<ResultArray<AreaCircleBean>>() {
                        }.getType());
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    AreaCircleBean areaCircleBean = new AreaCircleBean();
                    areaCircleBean.setName("不限");
                    areaCircleBean.setId("");
                    tResultObj.getResult().getList().add(0, areaCircleBean);
                    mCircleBeanList = tResultObj.getResult().getList();
                    mCircleAdapter.setNewData(mCircleBeanList);
                }
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, mContext.getString(R.string.MSG_NET_ERROR));
            }
        });

    }


    /**
     * Every callback runs before dismiss. The arguments are read from the stored selection fields,
     * so the city argument is whichever city was last tapped, or the one preselected after the
     * city list loaded.
     */
    public interface DialogClickListenerInterface {
        void cityListChooseNoLimit();

        void areaListChooseNoLimit(AreaCircleBean citi);

        void circleListChooseNoLimit(AreaCircleBean citiBean, AreaCircleBean areaCircleBean);

        void circleListChooseOther(AreaCircleBean citiBean, AreaCircleBean areaCircleBean, AreaCircleBean circleBean);



    }

}
