/*
 * Shows a drop-down window for picking a department or a person: a pager of half-width pages lists
 * the department hierarchy one level per page, and a list below shows the people of the current
 * department. init builds the window and starts a department request whose response fills the
 * first two pages and triggers a people request for the first top-level department. Choosing a
 * department with children through listener trims the deeper pages and appends a new one; going
 * back removes the last page and reloads the people. One PopupDepartmentBean is shared by every
 * page, the callbacks and the buttons, and is what gets reported to dialogClickListenerInterface.
 */
package com.ralnedor.pms.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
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
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.Department;
import com.ralnedor.pms.bean.Person;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentSelectListener;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.DepartmentPersonAdapter;
import com.ralnedor.pms.ui.fragment.DepartmentPageSet;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DepartmentAndPersonSelectPopupWindowViewPager extends PopupWindow {

    private Context mContext;
    private View contenView; // 菜单主布局

    private RecyclerView mRvPersonDep;

    private DepartmentPersonAdapter mDepartmentPersonAdapter;
    /**
     * Full flat department list from the last successful response; handed to every page so it can
     * look up children by parent id.
     */
    private List<Department> allDepartList = new ArrayList<>();
    private List<Person> mDepartmentPersonList = new ArrayList<>();
    /**
     * Incremented on each people request so that only the response to the newest request is
     * applied.
     */
    private int mPersonRequestSeq = 0;

    private CustomViewPager mViewPager;
    /**
     * Parallel lists: index i of mViewList is the view owned by the DepartmentPageSet at index i
     * of dataList, and i is also the pager position and the level depth.
     */
    private List<View> mViewList = new ArrayList<>();
    private List<DepartmentPageSet> dataList = new ArrayList<>();
    /**
     * Shared selection state; the same instance is given to each DepartmentPageSet and passed to
     * every callback.
     */
    private PopupDepartmentBean bean = new PopupDepartmentBean();

    private DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface;
    /**
     * Read only inside init, so thisDepartmentSetVisibil must be called before init to have any
     * effect.
     */
    private boolean thisDepartmentSetVisibil = true ;

    /**
     * Builds no views; init must run before getPersonnelData or toGetDepartment, which use the
     * adapter and the two pages it creates.
     */
    public DepartmentAndPersonSelectPopupWindowViewPager(Context context,
                                                         DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface) {
        this.mContext = context;
        this.dialogClickListenerInterface = dialogClickListenerInterface;
    }


    /**
     * Reports a tapped person and closes the window.
     */
    private BaseQuickAdapter.OnItemClickListener peopleListOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            Person person = (Person) baseQuickAdapter.getData().get(position);
            // The click is forwarded and the window closed only when StringUtil.isNotEmpty returns
            // true for the id.
            if (StringUtil.isNotEmpty(person.getId())) {        //不等于空。执行点击事件
                // Department fields are blanked so the bean passed to onClickSelectPerson
                // describes only the chosen person.
                bean.setDepartmentId("");
                bean.setDepartmentName("");
                bean.setPersonId(person.getId());
                bean.setPersonName(person.getNickName());
                dialogClickListenerInterface.onClickSelectPerson(bean);
                dismiss();
            }
        }
    };



    /**
     * Configures and shows the window, creates the two initial pages and the people list, starts
     * the department request, then wires the buttons and the dismiss fade; returns this for
     * chaining.
     */
    public DepartmentAndPersonSelectPopupWindowViewPager init(View parentView, final View background) {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // A non-null background drawable is set so that outside touches and the back key can
        // dismiss the window on platform versions that need one.
        this.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

        if (background != null) {// 半背景色
            background.setBackgroundColor(Color.BLACK);
            background.setAlpha(0.0f);
            background.setVisibility(View.VISIBLE);
            // Fades the dimming view from transparent to half opacity over 350 ms; the dismiss
            // listener reverses this.
            ObjectAnimator.ofFloat(background, "alpha", 0.0f, 0.5f)
                    .setDuration(350).start();
        }
        contenView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_popup_department_and_person_viewpager, null);
        this.setContentView(contenView);

        mViewPager = (CustomViewPager) contenView.findViewById(R.id.lv_fhs_department);
        // Keeps up to two pages on each side of the current one attached, so neighbouring levels
        // stay built while paging.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setClipChildren(false);
        this.setAnimationStyle(R.style.popwin_anim_style);
        // The window is shown before the pages are added; its content fills in as the adapter and
        // the network responses arrive.
        this.showAsDropDown(parentView);

        View pager_one = LayoutInflater.from(mContext).inflate(R.layout.layout_is_department_and_person_child, null);
        View pager_two = LayoutInflater.from(mContext).inflate(R.layout.layout_is_department_and_person_child, null);

        // Both pages start empty; toGetDepartment later fills page 0 with top-level departments
        // and page 1 with the first one's children.
        DepartmentPageSet pageOne = new DepartmentPageSet(mContext, pager_one, listener, 0, bean);
        DepartmentPageSet pageTwo = new DepartmentPageSet(mContext, pager_two, listener, 1, bean);
        mViewList.add(pager_one);
        mViewList.add(pager_two);
        dataList.add(pageOne);
        dataList.add(pageTwo);
        mViewPager.setAdapter(new ViewPagerAdapter());
        // Each page is half the pager wide, so selecting position 1 keeps the two levels side by
        // side.
        mViewPager.setCurrentItem(1);

        mRvPersonDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_person);
        mRvPersonDep.setLayoutManager(new LinearLayoutManager(mContext));
        mDepartmentPersonAdapter = new DepartmentPersonAdapter(mContext, R.layout.item_text, mDepartmentPersonList);
        mRvPersonDep.setAdapter(mDepartmentPersonAdapter);
        mDepartmentPersonAdapter.setOnItemClickListener(peopleListOnItemClickListener);
        // Stretches the content to at least the full screen width, matching the MATCH_PARENT
        // window width.
        contenView.setMinimumWidth(Constants.SCREEN_WIDTH);

        // Repeats the outside-touch setting made above.
        this.setCanceledOnTouchOutside(true);


        // Must follow the creation of the two pages, because the response handler writes into
        // dataList indexes 0 and 1.
        toGetDepartment();

        /**
         * 点击事件
         */

        //重置按钮
        contenView.findViewById(R.id.bt_fhs_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListenerInterface.onClickAllDepartment();
                dismiss();
            }
        });


        //确认按钮
        contenView.findViewById(R.id.bt_fhs_thisDep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports whatever department the shared bean currently holds.
                dialogClickListenerInterface.onClickSelectThisDepartment(bean);
                dismiss();
            }
        });

        // Hides or shows the this-department button according to the flag set before init.
        if (thisDepartmentSetVisibil) {
            contenView.findViewById(R.id.bt_fhs_thisDep).setVisibility(View.VISIBLE);
        }else {
            contenView.findViewById(R.id.bt_fhs_thisDep).setVisibility(View.GONE);
        }

        // The fade-out listener is installed only with a dimming view, so the onDismiss callback
        // is fired only in that case.
        if (background != null) {
            // 关闭PopupWindow的时候，背景色恢复
            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                            background, "alpha", 0.5f, 0.0f);
                    objectAnimator.setDuration(250);
                    objectAnimator.start();
                    objectAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Hiding the dimming view only after the 250 ms fade ends keeps the
                            // fade visible; the host is told of the dismissal at the same moment.
                            background.setVisibility(View.GONE);
                            dialogClickListenerInterface.onDismiss();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }
                    });
                }
            });
        }
        return this;
    }

    /**
     * Takes effect only if called before init.
     */
    public void thisDepartmentSetVisibil(boolean thisDepartmentSetVisibil) {
        this.thisDepartmentSetVisibil = thisDepartmentSetVisibil;
    }

    /**
     * Sets only outside touchability; focusability set in init is unchanged.
     */
    public DepartmentAndPersonSelectPopupWindowViewPager setCanceledOnTouchOutside(boolean
                                                                           touch) {
        this.setOutsideTouchable(touch);
        return this;
    }


    /**
     * 设置点击事件监听
     *
     * @param dialogClickListenerInterface
     */
    public void setOnDialogClickListener(DepartmentAndPersonSelectListenerInterface
                                                 dialogClickListenerInterface) {
        // The listeners read this field when an event fires, so a replacement applies to all later
        // clicks and responses.
        this.dialogClickListenerInterface = dialogClickListenerInterface;
    }

    /**
     * 部门列表数据监听
     */
    DepartmentSelectListener listener = new DepartmentSelectListener() {

        // Requires pagerNum >= 1 and a non-empty list on the previous page, since get(0) is read.
        // Example: with pages 0, 1, 2 and pagerNum 2, page 2 is removed, the pager shows page 1,
        // and people are reloaded for bean's department.
        @Override
        public void onClickBackingOut(int pagerNum) {
            // Going back shows the previous level, removes its leading "back_last_department"
            // entry if present, and drops the page at pagerNum from the view and data lists.
            mViewPager.setCurrentItem(pagerNum - 1, true);
            Department dep = dataList.get(pagerNum - 1).getList().get(0);
            if ("back_last_department".equals(dep.getId())) {
                dataList.get(pagerNum - 1).getList().remove(dep);
                dataList.get(pagerNum - 1).notifyAdapter();
            }
            mViewList.remove(pagerNum);
            dataList.remove(pagerNum);
            // A fresh adapter makes the pager re-read getCount and rebuild its pages after the
            // list shrank.
            mViewPager.setAdapter(new ViewPagerAdapter());
            mViewPager.setCurrentItem(pagerNum - 1, true);
            dataList.get(pagerNum - 1).getThisData();
            dialogClickListenerInterface.onClickBackingOut(bean);
            // Reloads people for whatever department the bean holds after the page refreshed its
            // data.
            getPersonnelData(bean.getDepartmentId());
        }

        // A top-level department without children is reported straight to the host; the window
        // stays open.
        @Override
        public void oneListNulChild(PopupDepartmentBean bean) {
            //一级部门无子部门
            dialogClickListenerInterface.onClickAnyDepartment(bean);
        }

        @Override
        public void twoListNulChild(PopupDepartmentBean bean) {

        }

        // Drops every page deeper than pagerNum and appends one page holding list. Example: with
        // pages 0, 1, 2 and pagerNum 0, the loop removes index 1 twice, leaving page 0, then the
        // new page is added as page 1.
        @Override
        public void oneListHaveChild(int pagerNum, List<Department> list) {
            //部门选择（重新刷新第二个下拉部门）
            if (mViewPager.getChildCount() == pagerNum || mViewPager.getChildCount() - 1 != pagerNum) {
                //说明翻到了第二面
            }
            // Views and page sets are removed at the same index so the two lists stay parallel.
            while (mViewList.size() - 1 > pagerNum) {
                mViewList.remove(pagerNum + 1);
                dataList.remove(pagerNum + 1);
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_is_department_and_person_child, null);
            // The new page gets the next level number and the same shared bean and listener as the
            // others.
            final DepartmentPageSet pageSet = new DepartmentPageSet(mContext, view, listener, pagerNum + 1, bean);
            mViewList.add(view);
            dataList.add(pageSet);
            pageSet.setList(list);
            pageSet.setAllDepart(allDepartList);
            // A new adapter is set because the page count changed; the pager then scrolls to the
            // new level.
            mViewPager.setAdapter(new ViewPagerAdapter());
            mViewPager.setCurrentItem(pagerNum + 1, true);
        }

        @Override
        public void twoListHaveChild(int pagerNum, List<Department> list) {
        }
    };


    //获取员工数据
    public void getPersonnelData(String departId) {
        // The old people vanish at once, before the new request returns.
        mDepartmentPersonList.clear();
        mDepartmentPersonAdapter.setNewData(mDepartmentPersonList);
        // Example: a request for department A gets sequence 1, then one for B gets 2; if A's
        // answer arrives last, 1 differs from 2 and it is dropped.
        final int requestSeq = ++mPersonRequestSeq;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser()
                    .getGcid())) {
                paramsJSON.put("gCId", BaseApplication.getCurrentUser().getGcid());
            }
            // The company id is sent only when a current user with a non-empty gcid exists; the
            // department id and a page size of 1000 are always sent.
            paramsJSON.put("dptmId", departId);
            paramsJSON.put("pageSize", "1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_DEPARTMENT_USER, paramsJSON, false, new
                AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String jsonBean) {
                        // Stale responses from earlier requests are ignored so they cannot
                        // overwrite a newer department's people.
                        if (requestSeq != mPersonRequestSeq) {
                            return;
                        }
                        if (Utils.getResultCode(mContext, jsonBean, false)) {
                            // The TypeToken supplies the generic type so the result list parses as
                            // Person objects.
                            ResultArray<Person> tResultArray = JSON.parseObject(jsonBean.toString(),
                                    new TypeToken<ResultArray<Person>>() {
                                    }.getType());
                            if (tResultArray.getResult() != null && tResultArray
                                    .getResult().getList() != null && tResultArray.getResult().getList()
                                    .size() > 0) {
                                // Fills the list cleared at the start of this method; an empty or
                                // missing result leaves it empty.
                                mDepartmentPersonList.addAll(tResultArray.getResult().getList());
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
        // Loads every department in one request with no parameters and builds the first two levels
        // from the flat list.
        JSONObject paramsJSON = new JSONObject();
        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_BUMEN, paramsJSON, false, new
                AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String jsonBean) {
                        if (Utils.getResultCode(mContext, jsonBean, false)) {
                            ResultArray<Department> tResultArray = JSON.parseObject(jsonBean.toString(),
                                    new TypeToken<ResultArray<Department>>() {
                                    }.getType());
                            if (tResultArray.getResult() != null && tResultArray.getResult().getList()
                                    != null && tResultArray.getResult().getList().size() > 0) {
                                // Both initial pages get the full list so they can resolve
                                // children of any department.
                                allDepartList = tResultArray.getResult().getList();
                                dataList.get(0).setAllDepart(allDepartList);
                                dataList.get(1).setAllDepart(allDepartList);
                                List<Department> parent = new ArrayList<>();
                                List<Department> second = new ArrayList<>();
                                // Departments for which StringUtil.isNotEmpty(getParent()) is false
                                // form the first level, and their parent is reset to "".
                                for (Department depart : allDepartList) {
                                    // Departments whose parent fails StringUtil.isNotEmpty form
                                    // the first level; their parent is set to "" so later
                                    // comparisons see a non-null value.
                                    if (!StringUtil.isNotEmpty(depart.getParent())) {
                                        depart.setParent("");
                                        parent.add(depart);
                                    }
                                }
                                if(parent.size()>0){
                                    // People shown at first belong to the first top-level
                                    // department.
                                    getPersonnelData(parent.get(0).getId());
                                }
                                // Second level is the children of the first top-level department
                                // only. Example: if the first level is [A, B] and C's parent
                                // equals A's id, page 1 receives [C].
                                for (Department depart : allDepartList) {
                                    if (parent.size() > 0 && parent.get(0).getId().equals(depart.getParent())
                                            ) {
                                        second.add(depart);
                                    }
                                }
                                dataList.get(0).setList(parent);
                                dataList.get(1).setList(second);
                                // The bean starts out selecting the first top-level department,
                                // which the this-department button reports if nothing else is
                                // chosen.
                                if (parent.size() > 0) {
                                    bean.setDepartmentId(parent.get(0).getId());
                                    bean.setDepartmentName(parent.get(0).getName());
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
     * Serves the views kept in mViewList directly; instantiateItem returns the view itself as the
     * page key, which is why isViewFromObject compares by identity.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private int mChildCount = 0;

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public float getPageWidth(int position) {
            // Every page takes half the pager width, so two levels are visible at once.
            return 0.5f;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored view is attached as is rather than inflated anew, so a page keeps its
            // state while it stays in mViewList.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }
    }


}
