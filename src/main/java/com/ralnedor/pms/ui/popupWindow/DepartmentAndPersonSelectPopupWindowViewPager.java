/*
 * A dropdown popup for picking a department or a person. It fetches the flat department list and
 * fills two half-width pages: top-level departments on the left and the first top-level
 * department's children on the right. Clicking a department with children appends a deeper page
 * through the shared listener, and backing out removes one. The person list below shows users of
 * one department, fetched by getPersonnelData. The single bean is shared by every page and handed
 * to the caller's listener. Call thisDepartmentSetVisibil before init, and init before any data
 * method, since init builds the pages and adapters those methods use.
 */
package com.ralnedor.pms.ui.popupWindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Department;
import com.ralnedor.pms.bean.Person;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.enums.NetUrlEnum;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentSelectListener;
import com.ralnedor.pms.manager.HttpManager;
import com.ralnedor.pms.ui.adapter.DepartmentPersonAdapter;
import com.ralnedor.pms.ui.fragment.DepartmentPageSet;
import com.ralnedor.pms.ui.widget.CustomViewPager;
import com.ralnedor.pms.utils.JsonUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.UserUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

//选择部门,人员
public class DepartmentAndPersonSelectPopupWindowViewPager extends PopupWindow {

    private Activity mContext;
    private View contenView;
    /**
     * Flat list of every department from the server, replaced by toGetDepartment and given to each
     * page so it can look up children.
     */
    private List<Department> allDepartList = new ArrayList<>();
    private List<Person> mDepartmentPersonList = new ArrayList<>();//部门内人员列表
    private DepartmentPersonAdapter mDepartmentPersonAdapter;
    /**
     * Parallel to dataList: index i holds the view of page i and dataList index i holds its
     * controller, so both are always added and removed together.
     */
    private List<View> mViewList = new ArrayList<>();
    private List<DepartmentPageSet> dataList = new ArrayList<>();
    private CustomViewPager mViewPager;
    private RecyclerView mRvPersonDep;
    /**
     * One instance shared by all DepartmentPageSet pages and by the person click handler; it is
     * mutated in place, never replaced.
     */
    private PopupDepartmentBean bean = new PopupDepartmentBean();//最后要返回的部门
    private DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface;
    private boolean thisDepartmentSetVisibil = true;
    /**
     * Incremented for each person request so a late reply for an earlier department can be
     * recognised and dropped.
     */
    private int mPersonRequestId = 0;

    //默认是true,传false时,隐藏选择本部门的按钮
    public void thisDepartmentSetVisibil(boolean b) {
        // Read only once, inside init, so changing it after init has no visible effect.
        this.thisDepartmentSetVisibil = b;
    }

    public DepartmentAndPersonSelectPopupWindowViewPager(Activity activity, DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface) {
        // The constructor only stores references; nothing is built or shown until init is called.
        this.mContext = activity;
        this.dialogClickListenerInterface = dialogClickListenerInterface;
    }

    /**
     * @param parent           popWindows的界面依附于哪个控件
     * @param backgroundDialog 指点击外部然后弹出框消失后背景透明
     * @return
     */
    public DepartmentAndPersonSelectPopupWindowViewPager init(View parent, final View backgroundDialog) {

        // Full screen width and as tall as the content; focusable so it takes touches and the back
        // key.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background drawable is set even though its bitmap is null; PopupWindow relies
        // on having a background for outside-touch dismissal on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

        // The optional overlay is made black and fades from 0 to 0.5 alpha over 350 ms; the
        // dismiss listener below runs the reverse.
        if (backgroundDialog != null) {
            backgroundDialog.setBackgroundColor(Color.BLACK);
            backgroundDialog.setAlpha(0);
            backgroundDialog.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(backgroundDialog, "alpha", 0, 0.5f).setDuration(350).start();
        }

        contenView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_department_and_person_viewpager, null);

        this.setContentView(contenView);

        mViewPager = (CustomViewPager) contenView.findViewById(R.id.lv_fhs_department);
        // Keeps up to two pages on each side of the current one alive, so neighbouring levels are
        // not destroyed while scrolling.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setClipChildren(false);
        this.setAnimationStyle(R.style.popwin_anim_style);
        this.showAsDropDown(parent);

        View contentView0 = LayoutInflater.from(mContext).inflate(R.layout.layout_is_department_and_person_child, null);
        View contentView1 = LayoutInflater.from(mContext).inflate(R.layout.layout_is_department_and_person_child, null);
        // Initial pages for level 0 and level 1; their lists are empty until toGetDepartment
        // answers.
        DepartmentPageSet dataSet0 = new DepartmentPageSet(mContext, contentView0, listener, 0, bean);
        DepartmentPageSet dataSet1 = new DepartmentPageSet(mContext, contentView1, listener, 1, bean);
        mViewList.add(contentView0);
        mViewList.add(contentView1);
        dataList.add(dataSet0);
        dataList.add(dataSet1);

        // Each page is half the width (getPageWidth), so selecting item 1 shows levels 0 and 1
        // side by side.
        mViewPager.setAdapter(new ViewPagerAdapter());
        mViewPager.setCurrentItem(1);

        mRvPersonDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_person);
        mRvPersonDep.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on mDepartmentPersonList, the same list getPersonnelData clears and
        // refills.
        mDepartmentPersonAdapter = new DepartmentPersonAdapter(mContext, R.layout.item_text, mDepartmentPersonList);
        mRvPersonDep.setAdapter(mDepartmentPersonAdapter);
        mDepartmentPersonAdapter.setOnItemClickListener(peopleListOnItemClickListener);

        contenView.setMinimumWidth(Constants.SCREEN_WIDTH);
        this.setCanceledOnTouchOutside(true);
        // Runs asynchronously and its callback writes into dataList entries 0 and 1 and the person
        // adapter, so it must come after they are created above.
        toGetDepartment();
        contenView.findViewById(R.id.bt_fhs_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports "all departments" without the bean and closes the popup.
                dialogClickListenerInterface.onClickAllDepartment();
                dismiss();
            }
        });
        contenView.findViewById(R.id.bt_fhs_thisDep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the shared bean carrying whatever department was last set by a page or by
                // toGetDepartment.
                dialogClickListenerInterface.onClickSelectThisDepartment(bean);
                dismiss();
            }
        });
        if (thisDepartmentSetVisibil) {
            contenView.findViewById(R.id.bt_fhs_thisDep).setVisibility(View.VISIBLE);
        } else {
            contenView.findViewById(R.id.bt_fhs_thisDep).setVisibility(View.GONE);
        }

        // The dismiss listener is attached only when an overlay is given, so without one the
        // caller's onDismiss is never called from here.
        if (backgroundDialog != null) {
            this.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Fades the overlay from 0.5 back to 0 in 250 ms; the listener is added after
                    // start() but still receives the end event, which comes later.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(backgroundDialog, "alpha", 0.5f, 0);
                    animator.setDuration(250);
                    animator.start();
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Hides the overlay once invisible so it no longer covers the screen,
                            // then tells the caller the popup is gone.
                            backgroundDialog.setVisibility(View.GONE);
                            dialogClickListenerInterface.onDismiss();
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
        return this;
    }

    public DepartmentAndPersonSelectPopupWindowViewPager setCanceledOnTouchOutside(boolean outside) {
        // Chainable wrapper around setOutsideTouchable.
        this.setOutsideTouchable(outside);
        return this;
    }

    public void setOnDialogClickListener(DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface) {
        // Replaces the callback target; every handler reads the field when it fires, so the new
        // one takes effect immediately.
        this.dialogClickListenerInterface = dialogClickListenerInterface;
    }

    //部门选择监听器
    DepartmentSelectListener listener = new DepartmentSelectListener() {

        @Override
        public void oneListNulChild(PopupDepartmentBean bean) {
            // A department without children is reported through the bean, and the popup stays
            // open.
            dialogClickListenerInterface.onClickAnyDepartment(bean);
        }

        @Override
        public void oneListHaveChild(int position, List<Department> list) {
            if (mViewPager.getChildCount() != position) {
                int k = mViewPager.getChildCount();
            }

            // Any pages that follow the clicked level are dropped so the new child page
            // replaces them instead of stacking after them.
            while (mViewList.size() - 1 > position) {
                // Example: with four pages and position 1, indexes 2 and 3 are removed by removing
                // index 2 twice, leaving two pages before the new one is added at index 2.
                mViewList.remove(position + 1);
                dataList.remove(position + 1);
            }

            View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_is_department_and_person_child, null);
            // The new page sits at level position + 1 and shares the listener and bean like the
            // first two.
            DepartmentPageSet dataSet = new DepartmentPageSet(mContext, contentView, listener, position + 1, bean);
            mViewList.add(contentView);
            dataList.add(dataSet);
            dataSet.setList(list);
            dataSet.setAllDepart(allDepartList);
            // A fresh adapter makes the pager rebuild every page from mViewList; the default item
            // positions would otherwise keep stale views.
            mViewPager.setAdapter(new ViewPagerAdapter());
            mViewPager.setCurrentItem(position + 1, true);
        }

        @Override
        public void twoListHaveChild(int position, List<Department> list) {

        }

        @Override
        public void twoListNulChild(PopupDepartmentBean bean) {

        }

        @Override
        public void onClickBackingOut(int position) {
            // Position is the level whose back entry was clicked, so it must be at least 1 for the
            // index arithmetic below.
            mViewPager.setCurrentItem(position - 1, true);
            //移除返回上一级的条目
            Department department = dataList.get(position - 1).getList().get(0);
            // Only removes the previous page's first item when it is the special back entry, then
            // refreshes that page's adapter.
            if ("back_last_department".equals(department.getId())) {
                dataList.get(position - 1).getList().remove(department);
                dataList.get(position - 1).notifyAdapter();
            }
            // Only the page at position itself is removed, from both parallel lists together.
            mViewList.remove(position);
            dataList.remove(position);
            mViewPager.setAdapter(new ViewPagerAdapter());
            // Setting a new adapter resets the pager's current item, so the scroll to the previous
            // level is repeated here.
            mViewPager.setCurrentItem(position - 1, true);
            // Called on the now-current page before the bean is reported and its department is
            // used below.
            dataList.get(position - 1).getThisData();
            dialogClickListenerInterface.onClickBackingOut(bean);
            // Reloads the person list for whatever department the bean holds after backing out.
            getPersonnelData(bean.getDepartmentId());
        }
    };
   // 人物列表点击事件
    private BaseQuickAdapter.OnItemClickListener peopleListOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Person person = (Person) adapter.getData().get(position);
            // Rows without an id are ignored, and the popup stays open.
            if (StringUtil.isNotEmpty(person.getId())) {
                // Department fields are blanked so the bean describes a person only; its person
                // list is left as it was.
                bean.setDepartmentId("");
                bean.setDepartmentName("");
                bean.setPersonId(person.getId());
                bean.setPersonName(person.getNickName());
                dialogClickListenerInterface.onClickSelectPerson(bean);
                dismiss();
            }
        }
    };

    //获取部门人员数据
    public void getPersonnelData(String departmentId) {
        // The list is emptied at once so the previous department's people vanish while the request
        // runs.
        mDepartmentPersonList.clear();
        mDepartmentPersonAdapter.setNewData(mDepartmentPersonList);
        // Example: a call for department A gets id 1, then a call for B gets id 2; when A's reply
        // arrives, 1 != 2 and it is dropped.
        final int requestId = ++mPersonRequestId;
        JSONObject jsonObject = new JSONObject();
        try {
            // gCId is sent only when UserUtil returns a non-empty value.
            if (StringUtil.isNotEmpty(UserUtil.getGcid()))
                jsonObject.put("gCId", UserUtil.getGcid());
            jsonObject.put("dptmId", departmentId);
            // Only this one request is made; no further pages are fetched.
            jsonObject.put("pageSize", "1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.getInstance().post(mContext, NetUrlEnum.GET_DEPARTMENT_USER, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String str) {
                if (requestId != mPersonRequestId) {
                    return;
                }
                // The body is parsed only when JsonUtil accepts its result code; otherwise the
                // list stays empty.
                if (JsonUtil.getResultCode(mContext, str, false)) {
                    // fastjson parses using a Gson TypeToken type, and the cast to the generic
                    // result is unchecked.
                    ResultArray<Person> result = (ResultArray<Person>) JSON.parseObject(str.toString(),
                                    new TypeToken<ResultArray<Person>>() {
                            }.getType());
                    // A missing or empty list leaves the person list empty, as cleared above.
                    if (null != result.getResult()
                            && null != result.getResult().getList()
                            && result.getResult().getList().size() > 0) {
                        mDepartmentPersonList.addAll(result.getResult().getList());
                        bean.setPersonList(mDepartmentPersonList);
                        mDepartmentPersonAdapter.setNewData(mDepartmentPersonList);
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    //获取部门数据
    public void toGetDepartment() {
        // The request is sent with no body, unlike the person request.
        HttpManager.getInstance().post(mContext, NetUrlEnum.HOUSE_BUMEN, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String str) {
                if (JsonUtil.getResultCode(mContext, str, false)) {
                    ResultArray<Department> result = (ResultArray<Department>) JSON.parseObject(str.toString(),
                                    new TypeToken<ResultArray<Department>>() {
                            }.getType());
                    if (null != result.getResult()
                            && null != result.getResult().getList()
                            && result.getResult().getList().size() > 0) {
                        allDepartList = result.getResult().getList();
                        // Requires pages 0 and 1 to exist, which init guarantees; deeper pages get
                        // the list when oneListHaveChild creates them.
                        dataList.get(0).setAllDepart(allDepartList);
                        dataList.get(1).setAllDepart(allDepartList);
                        List<Department> dataList0 = new ArrayList<>();
                        List<Department> dataList1 = new ArrayList<>();
                        for (Department itemBean : allDepartList) {
                            // Departments whose parent StringUtil treats as empty are roots; their
                            // parent is rewritten to an empty string.
                            if (!StringUtil.isNotEmpty(itemBean.getParent())) {
                                itemBean.setParent("");
                                dataList0.add(itemBean);
                            }
                        }
                        //获取第一个的部分的人
                        if (dataList0.size() > 0) {
                            // The person list starts on the first root department.
                            getPersonnelData(dataList0.get(0).getId());
                        }
                        for (Department itemBean : allDepartList) {
                            if (dataList0.size() > 0) {
                                // Level 1 holds only the direct children of the first root.
                                // Example: roots A and B, with A1 and A2 under A, give page 0 [A,
                                // B] and page 1 [A1, A2].
                                if (dataList0.get(0).getId().equals(itemBean.getParent())) {
                                    dataList1.add(itemBean);
                                }
                            }
                        }
                        dataList.get(0).setList(dataList0);
                        dataList.get(1).setList(dataList1);
                        if (dataList0.size() > 0) {
                            // The bean defaults to the first root so the "this department" button
                            // has a department before any click.
                            bean.setDepartmentId(dataList0.get(0).getId());
                            bean.setDepartmentName(dataList0.get(0).getName());
                        }
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Pages are the prebuilt views in mViewList; the adapter only attaches and detaches them, and
     * each view also serves as its own page key.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private int mChildCount = 0;

        public ViewPagerAdapter() {
            super();
        }
        @Override
        public int getCount() {
            // The count follows mViewList, which is why the listener installs a new adapter after
            // changing that list.
            return mViewList.size();
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored view is attached and returned unchanged; isViewFromObject then matches it
            // by identity.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes half the pager's width, so two levels are visible at once.
            return 0.5f;
        }

        /**
         * 是否由对象生成界面
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
