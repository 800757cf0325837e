/*
 * Shows a drop-down with three linked lists: picking an entry in one list loads the next list from
 * the server, and picking a final entry reports the whole choice and closes the window. init sets
 * up the window, can fade in a dimming view, binds one adapter per list and starts the first
 * request. getProvince, getArea and getCircle each fill one list, and the three click listeners
 * chain them together. The chosen city, area and circle are held in cityBean, areaBean and
 * circleBean and handed to DialogClickListenerInterface callbacks. Each list starts with a
 * placeholder entry with an empty id at position 0; choosing it closes the window without
 * narrowing further.
 */
package com.ralnedor.pms.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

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

public class LocationPopupWindow extends PopupWindow {

    private Context mContext;
    private View contenView;
    /**
     * Backing lists for the three adapters. Each successful load swaps the reference for the list
     * parsed from the response and passes that list to the adapter with setNewData.
     */
    private List<AreaCircleBean> mCityBeanList = new ArrayList<>();
    private List<AreaCircleBean> mAreaBeanList = new ArrayList<>();
    private List<AreaCircleBean> mCircleBeanList = new ArrayList<>();
    private DialogClickListenerInterface dialogClickListenerInterface;
    private CtiyAdapter mCtiyAdapter;
    private RecyclerView city, area, circle;
    private AreasAdapter mAreaAdapter;
    private CirclesAdapter mCircleAdapter;

    /**
     * Current selection at each level. The click listeners write these, and so does the automatic
     * first-city pick in getProvince; a null or placeholder value means nothing narrower was
     * chosen.
     */
    private AreaCircleBean cityBean;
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

    /**
     * Only stores the context. Nothing is built or shown until init is called, and the callbacks
     * are skipped while no listener is set.
     */
    public LocationPopupWindow(Context mcontext) {
        this.mContext = mcontext;

    }

    /**
     * Configures the window, shows it below v and starts loading cities. When v2 is given, it is
     * dimmed behind the popup. Returns this so calls can be chained.
     */
    public LocationPopupWindow init(View v, final View v2) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A BitmapDrawable built from a null bitmap draws nothing, so the window gets a non-null
        // but transparent background.
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),
                (Bitmap) null));
        // Fades v2 from clear to half-opaque black over 350 ms, dimming the content behind the
        // popup.
        if (v2 != null) {
            v2.setBackgroundColor(Color.BLACK);
            v2.setAlpha(0);
            v2.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(v2, "alpha", 0F, 0.5F)
                    .setDuration(350).start();
        }
        contenView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_popup, null);
        setContentView(contenView);
        contenView.setMinimumWidth(Constants.SCREEN_WIDTH);
        setAnimationStyle(R.style.popwin_anim_style);
        // The window is shown before the lists are bound, so it appears empty until the city
        // response arrives.
        showAsDropDown(v);
        city = (RecyclerView) contenView.findViewById(R.id.cityRecycler);
        city.setVisibility(View.VISIBLE);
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
        // Without v2 no dismiss listener is set, so onDismiss is never reported in that case.
        if (v2 != null) {
            setOnDismissListener(new OnDismissListener() {
                public void onDismiss() {
                    // Reverses the dim from 0.5 to 0 over 250 ms. v2 is hidden and the callback
                    // fires only when the fade ends, about 250 ms after the window closes.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(v2, "alpha",
                            0.5F, 0F);
                    anim.setDuration(250);
                    anim.start();
                    anim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            v2.setVisibility(View.GONE);
                            if (dialogClickListenerInterface != null) {
                                dialogClickListenerInterface.onDismiss();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                }
            });
        }
        setCtiyList();
        return this;
    }

    private void setCtiyList() {
        getProvince(mContext);
    }

    public void setOnDialogClickListener(DialogClickListenerInterface dialogClickListenerInterface) {
        this.dialogClickListenerInterface = dialogClickListenerInterface;
    }

    /**
     * Posts with no parameters to the city endpoint. On success the list becomes the placeholder
     * followed by the server entries, and the first real city is selected and its areas requested,
     * so the second list fills without a tap. On failure only a network-error toast appears.
     */
    private void getProvince(Context mContext) {
        AbHttpManager.getInstance().post(mContext, NetUrl.GETMORECTIYLIST, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                mCityBeanList.clear();
                mCtiyAdapter.setSelectedPosition(-1);
                ResultArray<AreaCircleBean> tResultObj = JSON
                        .parseObject(content.toString(),
                                new TypeToken<ResultArray<AreaCircleBean>>() {
                                }.getType());
                // A response with no result or list skips everything below, so no placeholder is
                // added and no city is preselected.
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    AreaCircleBean ctiyBeanList = new AreaCircleBean();
                    ctiyBeanList.setName("不限");
                    ctiyBeanList.setId("");
                    // The placeholder goes in at index 0 and shifts every server entry by one: a
                    // response [A, B] becomes [placeholder, A, B].
                    tResultObj.getResult().getList().add(0, ctiyBeanList);
                    mCityBeanList = tResultObj.getResult().getList();
                    mCtiyAdapter.setNewData(mCityBeanList);
                    try {
                        // Index 1 is the first server entry, so with [placeholder, A, B], A is
                        // highlighted, stored as cityBean and its areas are loaded. If the server
                        // sent no cities, get(1) throws IndexOutOfBoundsException and the catch
                        // leaves nothing preselected.
                        if (mCityBeanList.get(1) != null && StringUtil.isNotEmpty(mCityBeanList.get(1).getId())) {
                            getArea(mCityBeanList.get(1).getId());
                            mCtiyAdapter.setSelectedPosition(1);
                            setCityBean(mCityBeanList.get(1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, mContext.getString(R.string.MSG_NET_ERROR));
            }
        });
    }

    /**
     * Loads the areas of the given city, sent as cityId, into the second list with the placeholder
     * first. It selects nothing and leaves the third list alone.
     */
    private void getArea(String companyCityId) {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("cityId", companyCityId);
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_AREA_LIST, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                mAreaBeanList.clear();
                mAreaAdapter.setSelectedPosition(-1);
                ResultArray<AreaCircleBean> tResultObj = JSON
                        .parseObject(content.toString(),
                                new TypeToken<ResultArray<AreaCircleBean>>() {
                                }.getType());

                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    AreaCircleBean areaBeanList = new AreaCircleBean();
                    areaBeanList.setName("不限");
                    areaBeanList.setId("");
                    tResultObj.getResult().getList().add(0, areaBeanList);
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
     * Loads the entries under the given area, sent as townId, into the third list, again with the
     * placeholder at index 0.
     */
    private void getCircle(String townId) {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("townId", townId);
        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_SHANGQUAN, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                mCircleBeanList.clear();
                mCircleAdapter.setSelectedPosition(-1);
                ResultArray<AreaCircleBean> tResultObj = JSON
                        .parseObject(content.toString(),
                                new TypeToken<ResultArray<AreaCircleBean>>() {
                                }.getType());
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    AreaCircleBean areaBeanList = new AreaCircleBean();
                    areaBeanList.setName("不限");
                    areaBeanList.setId("");
                    tResultObj.getResult().getList().add(0, areaBeanList);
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
     * Handles a city tap. Position 0 reports cityListChooseNoLimit and closes the window. Any
     * other row clears the area and circle choices and empties the third list before requesting
     * that city's areas, so a later pick cannot pair the new city with circles of the old one.
     */
    private BaseQuickAdapter.OnItemClickListener mCtiyItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
            AreaCircleBean ctiyBean = (AreaCircleBean) adapter.getData().get(position);
            mCtiyAdapter.setSelectedPosition(position);
            mCtiyAdapter.notifyDataSetChanged();
            setCityBean(ctiyBean);
            if (position == 0) {
                if (dialogClickListenerInterface != null) {
                    dialogClickListenerInterface.cityListChooseNoLimit();
                }
                dismiss();
            } else {
                setAreaBean(null);
                setCircleBean(null);
                mCircleBeanList.clear();
                mCircleAdapter.setSelectedPosition(-1);
                mCircleAdapter.setNewData(mCircleBeanList);
                // A city with an empty id gets no area request, and the second list keeps its
                // current content.
                if (StringUtil.isNotEmpty(ctiyBean.getId())) {
                    getArea(ctiyBean.getId());
                }
            }
        }
    };

    /**
     * Handles an area tap. Position 0 reports areaListChooseNoLimit with the current city and
     * closes the window. Any other row with a non-empty id loads its entries into the third list
     * and keeps the window open. areaBean is set before this check, so it holds the placeholder
     * when position 0 is chosen.
     */
    private BaseQuickAdapter.OnItemClickListener mAreaItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
            AreaCircleBean areaBean = (AreaCircleBean) adapter.getData().get(position);
            mAreaAdapter.setSelectedPosition(position);
            mAreaAdapter.notifyDataSetChanged();
            setAreaBean(areaBean);
            if (position == 0) {
                if (dialogClickListenerInterface != null) {
                    dialogClickListenerInterface.areaListChooseNoLimit(getCityBean());
                }
                dismiss();
            } else {
                if (StringUtil.isNotEmpty(areaBean.getId())) {
                    getCircle(areaBean.getId());
                }
            }
        }
    };

    /**
     * Handles a tap in the third list, which always closes the window. Position 0 reports the city
     * and area only, and any other row reports all three selections. Unlike the other listeners,
     * this one never checks the id.
     */
    private BaseQuickAdapter.OnItemClickListener mCircleItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
            AreaCircleBean circleBean = (AreaCircleBean) adapter.getData().get(position);
            mCircleAdapter.setSelectedPosition(position);
            mCircleAdapter.notifyDataSetChanged();
            setCircleBean(circleBean);
            if (position == 0) {
                if (dialogClickListenerInterface != null) {
                    dialogClickListenerInterface.circleListChooseNoLimit(getCityBean(), getAreaBean());
                }
            } else {
                if (dialogClickListenerInterface != null) {
                    dialogClickListenerInterface.circleListChooseOther(getCityBean(), getAreaBean(), getCircleBean());
                }
            }
            dismiss();
        }
    };

    /**
     * When a listener is set, each pick that closes the window fires exactly one of the four
     * choose methods. onDismiss follows after the fade, but only when init was given a dimming
     * view.
     */
    public interface DialogClickListenerInterface {
        void cityListChooseNoLimit();

        void areaListChooseNoLimit(AreaCircleBean cityBean);

        void circleListChooseNoLimit(AreaCircleBean cityBean, AreaCircleBean areaBean);

        void circleListChooseOther(AreaCircleBean cityBean, AreaCircleBean areaBean, AreaCircleBean circleBean);

        void onDismiss();
    }
}
