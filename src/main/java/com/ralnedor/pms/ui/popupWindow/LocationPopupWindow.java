/*
 * Shows a drop-down that lets the user pick a city, then an area within it, then a circle within
 * that area, with each level in its own list. init sets up and shows the window, builds the three
 * lists and their adapters, and starts loading cities. Each network reply replaces one level's
 * list with the server data, placed behind a "不限" entry with an empty id. Clicking a city or area
 * loads the next level. Clicking a position-0 entry or any circle reports the choice through
 * DialogClickListenerInterface and dismisses. The current picks are kept in cityBean, areaBean and
 * circleBean and passed along in those callbacks.
 */
package com.ralnedor.pms.ui.popupWindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

@SuppressWarnings("all")
public class LocationPopupWindow extends PopupWindow {
    private Activity mContext;
    private View contenView;

    private RecyclerView city;
    private RecyclerView area;
    private RecyclerView circle;
    /**
     * Backing lists for the three adapters; the fetch callbacks reassign each field to the list
     * parsed from the reply, so after the first load they no longer refer to the lists created
     * here.
     */
    private List<AreaCircleBean> mCityBeanList = new ArrayList<>();
    private List<AreaCircleBean> mAreaBeanList = new ArrayList<>();
    private List<AreaCircleBean> mCircleBeanList = new ArrayList<>();
    private CtiyAdapter mCtiyAdapter;
    private AreasAdapter mAreaAdapter;
    private CirclesAdapter mCircleAdapter;
    /**
     * Current selection at each level. A click on a real city resets areaBean and circleBean to
     * null because they belonged to the previous city.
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
     * May stay null; every call made through it in this class is null-checked first.
     */
    private DialogClickListenerInterface dialogClickListenerInterface;//弹窗监听

    public LocationPopupWindow(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Sets up and shows the window below parent and returns this for chaining. If background is
     * given, it is a black overlay that fades from alpha 0 to 0.5 over 350 ms on show, and back to
     * 0 over 250 ms on dismiss, before being hidden. Without it no dismiss listener is installed,
     * so the callback's onDismiss is never called.
     */
    public LocationPopupWindow init(View parent, final View background) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置弹出窗体的宽
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹出窗体的高
        setFocusable(true);//设置弹出窗体可获取焦点
        setTouchable(true);//设置touch事件
        setOutsideTouchable(true);//设置外部点击消失
        // Gives the window a non-null background holding no bitmap; PopupWindow on older platform
        // versions relies on a background drawable for outside-touch dismissal.
        Drawable drawable = new BitmapDrawable(mContext.getResources(), (Bitmap) null);
        setBackgroundDrawable(drawable);
        if (background != null) {
            background.setBackgroundColor(Color.BLACK);//设置黑色背景
            background.setAlpha(0f);//设置初始透明度
            background.setVisibility(View.VISIBLE);//显示背景
            //设置背景动画
            ObjectAnimator.ofFloat(background, "alpha", 0.0f, 0.5f).setDuration(350).start();
        }
        //获取自身的布局
        contenView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup, null);
        setContentView(contenView);//设置布局
        // Keeps the inflated layout at least as wide as the screen.
        contenView.setMinimumWidth(Constants.SCREEN_WIDTH);//设置最小宽度
        setAnimationStyle(R.style.popwin_anim_style);
        showAsDropDown(parent);
        //初始化控件
        initViews();
        // Adapters must exist before setCtiyList below, because its reply handler writes to
        // mCtiyAdapter.
        initData();
        if (background != null) {
            //设置窗口体消失监听器
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Reverses the 0.5 dim applied when the window was shown.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(background, "alpha", 0.5f, 0.0f);
                    animator.setDuration(250);
                    animator.start();
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The overlay is hidden and the caller told of the dismissal only once
                            // the fade-out has ended.
                            background.setVisibility(View.GONE);
                            if (dialogClickListenerInterface != null) {
                                dialogClickListenerInterface.onDismiss();
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                }
            });
        }
        setCtiyList();
        return this;
    }

    /**
     * Only the city list is forced visible here; the area and circle lists keep the visibility the
     * layout gives them.
     */
    private void initViews() {
        city = (RecyclerView) contenView.findViewById(R.id.cityRecycler);
        city.setVisibility(View.VISIBLE);
        area = (RecyclerView) contenView.findViewById(R.id.regionRecycler);
        circle = (RecyclerView) contenView.findViewById(R.id.areaRecycler);
        city.setLayoutManager(new LinearLayoutManager(mContext));
        area.setLayoutManager(new LinearLayoutManager(mContext));
        circle.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * All three adapters share one item layout and start on the empty field lists. Each gets the
     * click handler that drives the next level's fetch or the final report.
     */
    private void initData() {
        mCtiyAdapter = new CtiyAdapter(mContext, R.layout.item_province, mCityBeanList);
        city.setAdapter(mCtiyAdapter);
        mCtiyAdapter.setOnItemClickListener(mCtiyItemClickListener);
        mAreaAdapter = new AreasAdapter(mContext, R.layout.item_province, mAreaBeanList);
        area.setAdapter(mAreaAdapter);
        mAreaAdapter.setOnItemClickListener(mAreaItemClickListener);
        mCircleAdapter = new CirclesAdapter(mContext, R.layout.item_province, mCircleBeanList);
        circle.setAdapter(mCircleAdapter);
        mCircleAdapter.setOnItemClickListener(mCircleItemClickListener);
    }

    private void setCtiyList() {
        getProvince(mContext);
    }

    /**
     * Position 0 is always the "不限" entry that getProvince inserts, so it reports no city limit
     * and closes. Any other city clears the area and circle picks, empties the circle list and
     * loads that city's areas by id. An empty id loads nothing, so the old area list stays on
     * screen.
     */
    private BaseQuickAdapter.OnItemClickListener mCtiyItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            AreaCircleBean areaCircleBean = (AreaCircleBean) adapter.getData().get(position);
            // Redraws every row so the previously highlighted city loses its highlight.
            mCtiyAdapter.setSelectedPosition(position);
            mCtiyAdapter.notifyDataSetChanged();
            setCityBean(areaCircleBean);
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
                mCircleAdapter.notifyDataSetChanged();
                if (StringUtil.isNotEmpty(areaCircleBean.getId())) {
                    getArea(areaCircleBean.getId());
                }
            }
        }
    };

    /**
     * Position 0 reports no area limit for the current cityBean and closes. Any other area loads
     * its circles and keeps the popup open. areaBean is set first so the later circle click can
     * pass it on.
     */
    private BaseQuickAdapter.OnItemClickListener mAreaItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            AreaCircleBean areaCircleBean = (AreaCircleBean) adapter.getData().get(position);
            mAreaAdapter.setSelectedPosition(position);
            mAreaAdapter.notifyDataSetChanged();
            setAreaBean(areaCircleBean);
            if (position == 0) {
                if (dialogClickListenerInterface != null) {
                    dialogClickListenerInterface.areaListChooseNoLimit(getCityBean());
                }
                dismiss();
            } else {
                if (StringUtil.isNotEmpty(areaCircleBean.getId())) {
                    getCircle(areaCircleBean.getId());
                }
            }
        }
    };

    /**
     * Every circle click ends the selection and closes the popup. Position 0 reports no circle
     * limit with the stored city and area; any other row reports all three picks.
     */
    private BaseQuickAdapter.OnItemClickListener mCircleItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            AreaCircleBean areaCircleBean = (AreaCircleBean) adapter.getData().get(position);
            mCircleAdapter.setSelectedPosition(position);
            mCircleAdapter.notifyDataSetChanged();
            setCircleBean(areaCircleBean);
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
     * Callbacks for the final choice: the three NoLimit methods match picking the "不限" row at
     * city, area and circle level, and onDismiss fires after the overlay has faded out.
     */
    public interface DialogClickListenerInterface {
        public void cityListChooseNoLimit();

        public void areaListChooseNoLimit(AreaCircleBean cityBean);

        public void circleListChooseNoLimit(AreaCircleBean cityBean, AreaCircleBean areaBean);

        public void circleListChooseOther(AreaCircleBean cityBean, AreaCircleBean areaBean, AreaCircleBean circleBean);

        public void onDismiss();
    }

    public void setOnDialogClickListener(DialogClickListenerInterface dialogClickListenerInterface) {
        this.dialogClickListenerInterface = dialogClickListenerInterface;
    }

    //城市列表
    private void getProvince(Context context) {
        // Posts with no parameters. On success it resets the city selection, parses the reply and,
        // when it holds a list, shows that list with "不限" at index 0.
        HttpManager.getInstance().post(mContext, NetUrlEnum.GETMORECTIYLIST, null, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                mCityBeanList.clear();
                mCtiyAdapter.setSelectedPosition(-1);
                ResultArray<AreaCircleBean> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<AreaCircleBean>>() {
                }.getType());
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    AreaCircleBean areaCircleBean = new AreaCircleBean();
                    areaCircleBean.setName("不限");
                    areaCircleBean.setId("");
                    // Index 0 is reserved for this entry, which is why every click handler treats
                    // position 0 as no limit.
                    resultArray.getResult().getList().add(0, areaCircleBean);
                    mCityBeanList = resultArray.getResult().getList();
                    mCtiyAdapter.setNewData(mCityBeanList);
                    // Preselects the first real city at index 1 and loads its areas, so the area
                    // list is filled on open. With an empty server list only "不限" remains, so
                    // get(1) throws IndexOutOfBoundsException and the catch leaves nothing
                    // preselected.
                    try {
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
                // Only a toast is shown; the lists keep their previous contents.
                ToastUtil.showToast(mContext.getString(R.string.MSG_NET_ERROR));
            }
        });
    }

    //区域列表
    private void getArea(String cityId) {
        //参数
        JSONObject jsonObject = new JSONObject();
        // Sends the chosen city's id under the key cityId.
        jsonObject.put("cityId", cityId);
        HttpManager.getInstance().post(mContext, NetUrlEnum.GET_AREA_LIST, jsonObject, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                // Clears the old areas and their highlight before the reply's list, headed by
                // "不限", takes their place.
                mAreaBeanList.clear();
                mAreaAdapter.setSelectedPosition(-1);
                ResultArray<AreaCircleBean> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<AreaCircleBean>>() {
                }.getType());
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    AreaCircleBean areaCircleBean = new AreaCircleBean();
                    areaCircleBean.setName("不限");
                    areaCircleBean.setId("");
                    resultArray.getResult().getList().add(0, areaCircleBean);
                    mAreaBeanList = resultArray.getResult().getList();
                    mAreaAdapter.setNewData(mAreaBeanList);
                }
            }

            @Override
            public void onFailure() {
                ToastUtil.showToast(mContext.getString(R.string.MSG_NET_ERROR));
            }
        });
    }

    //商圈
    private void getCircle(String townId) {
        //参数
        JSONObject jsonObject = new JSONObject();
        // Sends the chosen area's id under the key townId.
        jsonObject.put("townId", townId);
        HttpManager.getInstance().post(mContext, NetUrlEnum.HOUSE_SHANGQUAN, jsonObject, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                // Clears the old circles and their highlight before the reply's list, headed by
                // "不限", takes their place.
                mCircleBeanList.clear();
                mCircleAdapter.setSelectedPosition(-1);
                ResultArray<AreaCircleBean> resultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<AreaCircleBean>>() {
                }.getType());
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null) {
                    AreaCircleBean areaCircleBean = new AreaCircleBean();
                    areaCircleBean.setName("不限");
                    areaCircleBean.setId("");
                    resultArray.getResult().getList().add(0, areaCircleBean);
                    mCircleBeanList = resultArray.getResult().getList();
                    mCircleAdapter.setNewData(mCircleBeanList);
                }
            }

            @Override
            public void onFailure() {
                ToastUtil.showToast(mContext.getString(R.string.MSG_NET_ERROR));
            }
        });
    }


}
