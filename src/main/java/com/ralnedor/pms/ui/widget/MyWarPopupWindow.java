/*
 * Shows a drop-down department picker with two tabs: a department tree browsed through parent,
 * child and person lists, and a flat list of department levels. init must run first, because it
 * builds the views and adapters and then starts two requests. One request loads the department
 * list, putting the roots on the left and the first root's children on the right. The other loads
 * the number of levels. dataList works as a stack of the lists shown at each depth, and
 * parentPositionList and childPositionList keep the selections to restore when the back entry is
 * clicked. Each department or person choice is written into the shared bean and reported to the
 * DepartmentAndPersonSelectListenerInterface, while a level click goes to the
 * ListListenerInterface.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.bean.Department;
import com.ralnedor.pms.bean.Person;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.interfaces.ListListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.DepartmentAdapter;
import com.ralnedor.pms.ui.adapter.DepartmentPersonAdapter;
import com.ralnedor.pms.ui.adapter.TextMenuAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MyWarPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {
    private View contenView;
    private Context mContext;
    private ListListenerInterface listListenerInterface;
    private RecyclerView mRvBmcj;
    private TextMenuAdapter mAdapter;
    /**
     * Level items for the level tab; addItem can fill this before init, because init hands this
     * same list to the level adapter.
     */
    private List<ClickBean> mList = new ArrayList<>();
    private LinearLayout mLlJTBM;
    /**
     * Distance in pixels the tab indicator moves per tab slot, computed in init.
     */
    private int animLength;
    private LinearLayout mLlBlView;
    /**
     * Id of the level to highlight; it is passed to the level adapter when init creates it.
     */
    private String selectId;
    private RecyclerView mRvParentDep, mRvChildDep, mRvPersonDep;

    /**
     * 部门列表适配器
     */
    private DepartmentAdapter mParentDepAdapter, mChildDepAdapter;
    /**
     * 人员信息适配器
     */
    private DepartmentPersonAdapter mDepartmentPersonAdapter;

    /**
     * 每一级显示的部门list集合
     */
    private List<List<Department>> dataList = new ArrayList<>();
    /**
     * Flat list of departments from the server; both click handlers scan it for entries whose
     * parent equals the clicked id to build a child list. The load replaces this reference rather
     * than filling it.
     */
    private List<Department> allDepartList = new ArrayList<>();
    private List<Person> mDepartmentPersonList = new ArrayList<>();
    /**
     * Stack of left-list selections, pushed each time a child with sub-departments is opened and
     * popped on back.
     */
    private List<Integer> parentPositionList = new ArrayList<>();
    /**
     * Stack of right-list selections, pushed and popped together with parentPositionList so both
     * stay the same depth.
     */
    private List<Integer> childPositionList = new ArrayList<>();
    /**
     * Rows currently selected in the left and right lists.
     */
    private int parentPosition = 0, childPosition = 0;

    /**
     * One result object shared by every handler and passed to every callback; each click
     * overwrites its fields, so the this-department button reports whatever department was picked
     * last.
     */
    private PopupDepartmentBean bean = new PopupDepartmentBean();
    /**
     * Read only once, in init, so thisDepartmentSetVisibil must be called before init to take
     * effect.
     */
    private boolean thisDepartmentSetVisibil = true;

    private BaseQuickAdapter.OnItemClickListener parentDepOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        /**
         * 父级部门点击事件
         * 先判断点击的是否为返回上级部门，如果是则从dataList中取出上一级的数据，将父级部门的适配器数据替换成上一级的数据；
         * 如果点击的是其他部门，则遍历选择的这个部门的id去所有部门里面进行比对，找到其所有下级部门，然后将子级部门的list替换
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Department depart = (Department) adapter.getData().get(position);
            parentPosition = position;
            try {
                if (depart.getId().equals("back_last_department")) {
                    // Back entry: restore the selections saved when this level was opened, then
                    // pop them.
                    parentPosition = parentPositionList.get(parentPositionList.size() - 1);
                    childPosition = childPositionList.get(childPositionList.size() - 1);
                    parentPositionList.remove(parentPositionList.size() - 1);
                    childPositionList.remove(childPositionList.size() - 1);

                    // Trace: with dataList [roots, [back, A's children], B's children], the left
                    // list returns to roots (size - 3) and the right list to A's children (size -
                    // 2). The last entry is removed at the end, leaving [roots, A's children].
                    mParentDepAdapter.setSelectedPosition(parentPosition);
                    mParentDepAdapter.setNewData(dataList.get(dataList.size() - 3));
                    // Runs only when a list sits below dataList.size() - 3 and the restored row is
                    // not 0. The bean takes the entry at parentPosition - 1 of that lower list,
                    // and the left list scrolls there; the child selection below overwrites the
                    // bean whenever childPosition is non-negative.
                    if (-1 != parentPosition - 1 && (-1 != dataList.size() - 3 - 1)) {
                        bean.setDepartmentId(dataList.get(dataList.size() - 3 - 1).get(parentPosition - 1).getId());
                        bean.setDepartmentName(dataList.get(dataList.size() - 3 - 1).get(parentPosition - 1).getName());
                        mRvParentDep.scrollToPosition(parentPosition - 1);
                    }

                    /* 此处遍历之前的list，如果返回上级部门的父级部门中存在返回上级部门的bean则将其删除
                     因为，父级部门的地步是children部门，而children部门中包含了parent部门，所以此处要这么处理*/
                    for (int i = 0; i < dataList.get(dataList.size() - 2).size(); i++) {
                        Department dep = dataList.get(dataList.size() - 2).get(0);
                        if ("back_last_department".equals(dep.getId())) {
                            dataList.get(dataList.size() - 2).remove(dep);
                            i--;
                        }
                    }
                    mChildDepAdapter.setNewData(dataList.get(dataList.size() - 2));
                    if (childPosition >= 0) {
                        mChildDepAdapter.setSelectedPosition(childPosition);
                        mRvChildDep.scrollToPosition(childPosition);
                        bean.setDepartmentId(dataList.get(dataList.size() - 2).get(childPosition).getId());
                        bean.setDepartmentName(dataList.get(dataList.size() - 2).get(childPosition).getName());
                    }
                    // Clears any person, so listeners see a department-only choice.
                    bean.setPersonId("");
                    dialogClickListenerInterface.onClickBackingOut(bean);
                    // The deepest level is popped last, because the two lists above were read by
                    // their index from the end.
                    dataList.remove(dataList.size() - 1);
                } else {
                    // Any other department: collect its direct children by parent id; this is an
                    // empty list if it has none.
                    List<Department> childList = new ArrayList<>();
                    for (Department dep : allDepartList) {
                        if (dep.getParent().equals(depart.getId())) {
                            childList.add(dep);
                        }
                    }

                    bean.setDepartmentId(depart.getId());
                    bean.setDepartmentName(depart.getName());
                    bean.setPersonId("");
                    dialogClickListenerInterface.onClickAnyDepartment(bean);

                    mParentDepAdapter.setSelectedPosition(position);
                    mParentDepAdapter.notifyDataSetChanged();

                    // Replaces the top of the stack rather than pushing, so the depth stays the
                    // same. With fewer than two entries, the new list is only appended.
                    if (dataList.size() > 1) {
                        dataList.remove(dataList.size() - 1);
                    }
                    dataList.add(childList);
                    // -1 clears the highlight, since nothing is chosen yet in the new child list.
                    mChildDepAdapter.setSelectedPosition(-1);
                    mChildDepAdapter.setNewData(childList);
                }

            } catch (Exception e) {

            }
        }
    };
    private BaseQuickAdapter.OnItemClickListener childDepOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {

        /**
         * 子级部门点击事件
         * 点击子级部门   1.比对点击的部门id的父部门id，找到其所有子级部门   2.将子级部门list设置显示--(如果子级部门list没有值，则判断这个部门是为分组底层部门)
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Department depart = (Department) adapter.getData().get(position);
            childPosition = position;

            // Same parent-id scan as the left-list handler.
            List<Department> childList = new ArrayList<>();
            for (Department dep : allDepartList) {
                if (dep.getParent().equals(depart.getId())) {
                    childList.add(dep);
                }
            }

            bean.setDepartmentId(depart.getId());
            bean.setDepartmentName(depart.getName());
            bean.setPersonId("");
            dialogClickListenerInterface.onClickAnyDepartment(bean);

            // Drilling down: the current right list becomes the left list with a back entry at
            // index 0, which shifts every row by one, hence position + 1. For example, clicking
            // row 2 selects row 3 on the left and pushes the old parentPosition and 2 onto the
            // stacks.
            if (childList.size() > 0) {
                Department back = new Department();
                back.setId("back_last_department");
                back.setName("返回上级部门");
                back.setParent("");
                dataList.get(dataList.size() - 1).add(0, back);

                parentPositionList.add(parentPosition);
                childPositionList.add(childPosition);

                mParentDepAdapter.setSelectedPosition(position + 1);
                mParentDepAdapter.setNewData(dataList.get(dataList.size() - 1));
                mRvParentDep.scrollToPosition(childPosition);

                parentPosition = position + 1;

                // The new children become the deepest level on the stack.
                dataList.add(childList);
                mChildDepAdapter.setSelectedPosition(-1);
                mChildDepAdapter.setNewData(childList);
            } else {
                // No sub-departments: the click only moves the highlight, and the stack is
                // unchanged.
                mChildDepAdapter.setSelectedPosition(position);
                mChildDepAdapter.notifyDataSetChanged();
            }
        }
    };

    private BaseQuickAdapter.OnItemClickListener peopleListOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Person person = (Person) adapter.getData().get(position);
            // Rows without an id are ignored. A person row clears the department fields, reports
            // the person and closes the popup.
            if (StringUtil.isNotEmpty(person.getId())) {
                bean.setDepartmentId("");
                bean.setDepartmentName("");
                bean.setPersonId(person.getId());
                bean.setPersonName(person.getNickName());
                dialogClickListenerInterface.onClickSelectPerson(bean);
                dismiss();
            }
        }
    };

    private TextView mTvJTBM;
    private TextView mTvBMCJ;
    private TextView mWidth;
    private int wisth;//每个item的size（一共两列，需要知道每个item的宽度才能进行 动画的滑动距离）
    private int position;//当前选中的item位置，作为起始位置

    /**
     * Only stores the context and listener; nothing is built or loaded until init.
     */
    public MyWarPopupWindow(Context context, DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface) {
        this.mContext = context;
        this.dialogClickListenerInterface = dialogClickListenerInterface;
    }

    /**
     * Appends a level item and returns this for chaining. Items added after init appear only once
     * the adapter is notified.
     */
    public MyWarPopupWindow addItem(String name, String id) {
        mList.add(new ClickBean(id, name));
        return this;
    }

    /**
     * Uses mAdapter, which exists only after init, so this must be called after init.
     */
    public MyWarPopupWindow setSelectId(String id) {
        selectId = id;
        mAdapter.setSelectId(id);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Builds the popup, shows it below anchor and starts both loads. bg, when given, is a dimming
     * view: it fades to half-transparent black over 350 ms and fades out on dismiss.
     */
    public MyWarPopupWindow init(View anchor, final View bg) {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        // 背景渐变为半透明黑色
        if (bg != null) {
            bg.setBackgroundColor(Color.BLACK);
            bg.setAlpha(0);
            bg.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(bg, "alpha", 0, 0.5f).setDuration(350).start();
        }

        contenView = LayoutInflater.from(mContext).inflate(R.layout.layout_war_popup, null);
        this.setContentView(contenView);
        this.setAnimationStyle(R.style.popwin_anim_style);
        this.showAsDropDown(anchor);
        mRvParentDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_parentDep);
        mRvChildDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_childDep);
        mRvPersonDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_peopleList);
        mLlBlView = (LinearLayout) contenView.findViewById(R.id.ll_bl_view);
        mWidth = (TextView) contenView.findViewById(R.id.tv_width);
        mLlJTBM = (LinearLayout) contenView.findViewById(R.id.ll_jutibumen);
        mTvJTBM = (TextView) contenView.findViewById(R.id.tv_jtbm);
        mTvBMCJ = (TextView) contenView.findViewById(R.id.tv_bmcj);
        mRvBmcj = (RecyclerView) contenView.findViewById(R.id.rv_bmcj);

        // The width comes from the layout params of tv_width, so it must be a fixed size;
        // MATCH_PARENT and WRAP_CONTENT are negative constants. Example: a screen width of 1080
        // and a width of 300 give (1080 - 600) / 2 = 240 px per tab switch.
        wisth = mWidth.getLayoutParams().width;
        animLength = (Constants.SCREEN_WIDTH - wisth * 2) / 2;//=屏幕宽度-2个size除以2

        mRvParentDep.setLayoutManager(new LinearLayoutManager(mContext));
        mRvChildDep.setLayoutManager(new LinearLayoutManager(mContext));
        mRvPersonDep.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBmcj.setLayoutManager(new LinearLayoutManager(mContext));

        // Both department adapters start on the still-empty allDepartList; toGetDepartment later
        // replaces their data with setNewData.
        mParentDepAdapter = new DepartmentAdapter(mContext, R.layout.item_text, allDepartList);
        mParentDepAdapter.setType(1);
        mRvParentDep.setAdapter(mParentDepAdapter);
        mChildDepAdapter = new DepartmentAdapter(mContext, R.layout.item_text, allDepartList);
        mChildDepAdapter.setType(1);
        mRvChildDep.setAdapter(mChildDepAdapter);
        mDepartmentPersonAdapter = new DepartmentPersonAdapter(mContext, R.layout.item_text, mDepartmentPersonList);
        mDepartmentPersonAdapter.setType(1);
        mRvPersonDep.setAdapter(mDepartmentPersonAdapter);

        mAdapter = new TextMenuAdapter(mContext, selectId, R.layout.item_text, mList);
        mAdapter.setType(1);
        mRvBmcj.setAdapter(mAdapter);

        mParentDepAdapter.setOnItemClickListener(parentDepOnItemClickListener);
        mChildDepAdapter.setOnItemClickListener(childDepOnItemClickListener);
        mDepartmentPersonAdapter.setOnItemClickListener(peopleListOnItemClickListener);
        mAdapter.setOnItemClickListener(this);
        contenView.setMinimumWidth(Constants.SCREEN_WIDTH);
        // Calls the chainable method below, which sets outside touchability again.
        this.setCanceledOnTouchOutside(true);
        // Both requests are asynchronous, and their callbacks use the adapters created above, so
        // these calls must come after them.
        toGetDepartment();
        getDepartmentRank();
        mTvBMCJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level tab: highlight it, hide the tree, show the level list and slide the
                // indicator to slot 1.
                mTvBMCJ.setTextColor(mContext.getResources().getColor(R.color.blue_new));
                mTvJTBM.setTextColor(mContext.getResources().getColor(R.color.black));
                mLlJTBM.setVisibility(View.GONE);
                mRvBmcj.setVisibility(View.VISIBLE);
                translatAnim(1);
            }
        });

        mTvJTBM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tree tab: the reverse, sliding the indicator back to slot 0.
                mTvBMCJ.setTextColor(mContext.getResources().getColor(R.color.black));
                mTvJTBM.setTextColor(mContext.getResources().getColor(R.color.blue_new));
                mLlJTBM.setVisibility(View.VISIBLE);
                mRvBmcj.setVisibility(View.GONE);
                translatAnim(0);
            }
        });

        contenView.findViewById(R.id.bt_fhs_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset reports all departments, without the bean.
                dialogClickListenerInterface.onClickAllDepartment();
                dismiss();
            }
        });

        contenView.findViewById(R.id.bt_fhs_thisDep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the shared bean, which holds the department chosen last, or the first
                // root if nothing has been clicked yet.
                dialogClickListenerInterface.onClickSelectThisDepartment(bean);
                dismiss();
            }
        });

        if (thisDepartmentSetVisibil) {
            contenView.findViewById(R.id.bt_fhs_thisDep).setVisibility(View.VISIBLE);
        } else {
            contenView.findViewById(R.id.bt_fhs_thisDep).setVisibility(View.GONE);
        }

        // onDismiss reaches the dialog listener only through this listener, so it is never sent
        // when bg is null.
        if (bg != null) {
            this.setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss() {
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(bg, "alpha", 0.5f, 0f);
                    alpha.setDuration(250);
                    alpha.start();
                    alpha.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The dim view is hidden and the listener told only after the 250 ms
                            // fade-out ends.
                            bg.setVisibility(View.GONE);
                            dialogClickListenerInterface.onDismiss();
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
        return this;
    }

    //点击item的动画，参数selectItems取值为0或1； 0表示具体部门，1表示部门层级；
    private void translatAnim(int selectItems) {
        //属性动画移动位置
        ObjectAnimator.ofFloat(mLlBlView, "translationX", position * animLength, selectItems * animLength).setDuration(400).start();
        // Stores the slot so the next animation starts where this one ended. For example, going
        // from 0 to 1 with animLength 240 animates translationX from 0 to 240.
        position = selectItems;
    }


    /**
     * 设置选择本部门按钮是否显示
     */
    public void thisDepartmentSetVisibil(boolean thdiVisibil) {
        // Takes effect only if set before init, which reads the flag once.
        thisDepartmentSetVisibil = thdiVisibil;
    }

    public MyWarPopupWindow setCanceledOnTouchOutside(boolean outside) {
        this.setOutsideTouchable(outside);
        return this;
    }

    /**
     * Set by the constructor or setOnDialogClickListener; the handlers call it without a null
     * check, so it must be non-null before any click or dismiss.
     */
    private DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface;

    public void setOnDialogClickListener(DepartmentAndPersonSelectListenerInterface listener) {
        this.dialogClickListenerInterface = listener;
    }

    /**
     * 根据部门id获取其下的人员信息
     *
     * @param id 部门id
     */
    public void getPersonnelData(String id) {
        //成员信息list
        mDepartmentPersonList.clear();
        // Empties the person list at once, so the previous department's people are not shown while
        // the request runs.
        mDepartmentPersonAdapter.setNewData(mDepartmentPersonList);
        JSONObject paramsJSON = new JSONObject();
        try {
            // gCId is sent only when there is a current user with a non-empty value for it.
            if (null != BaseApplication.getCurrentUser() && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
                paramsJSON.put("gCId", BaseApplication.getCurrentUser().getGcid());
            }
            paramsJSON.put("dptmId", id);
            // Asks for up to 1000 people in a single page.
            paramsJSON.put("pageSize", "1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_DEPARTMENT_USER, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                if (Utils.getResultCode(mContext, content, false)) {
                    // fastjson parses the response, with a Gson TypeToken supplying the generic
                    // type ResultArray<Person>.
                    ResultArray<Person> tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<Person>>() {
                    }.getType());
                    // An empty or missing result leaves the list cleared. On success,
                    // bean.personList refers to this same list instance.
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null && tResultArray.getResult().getList().size() > 0) {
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

    /**
     * 获取部门的层级，然后遍历出1，2，3
     */
    public void getDepartmentRank() {
        JSONObject paramsJSON = new JSONObject();
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_BMRANK, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                if (Utils.getResultCode(mContext, content, false)) {
                    try {
                        // "result" holds the level count. For example, 3 adds "1级部门" with id "1",
                        // then "2级部门" with id "2" and "3级部门" with id "3". Each successful call
                        // appends without clearing.
                        int result = new org.json.JSONObject(content).getInt("result");
                        for (int i = 1; i < result + 1; i++) {
                            addItem(i + "级部门", i + "");
                        }
                        mAdapter.notifyDataSetChanged();
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 获取部门
     */
    public void toGetDepartment() {
        JSONObject paramsJSON = new JSONObject();
        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_BUMEN, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                if (Utils.getResultCode(mContext, content, false)) {
                    ResultArray<Department> tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<Department>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null && tResultArray.getResult().getList().size() > 0) {
                        // Replaces the reference; the two adapters receive their own lists just
                        // below.
                        allDepartList = tResultArray.getResult().getList();
                        List<Department> parentDepList = new ArrayList<Department>();
                        List<Department> childDepList = new ArrayList<Department>();
                        /**
                         * 父级部门
                         */
                        for (Department depart : allDepartList) {
                            // Roots are departments the check reports as having no parent. Their
                            // parent is set to the empty string, so the later getParent().equals
                            // calls have a string to call on.
                            if (!StringUtil.isNotEmpty(depart.getParent())) {
                                depart.setParent("");
                                parentDepList.add(depart);
                            }
                        }
                        /**
                         * 子级部门
                         */
                        for (Department depart : allDepartList) {
                            // Only the first root's children are listed at first, matching the
                            // first root preselected below.
                            if (parentDepList.size() > 0 && parentDepList.get(0).getId().equals(depart.getParent())) {
                                childDepList.add(depart);
                            }
                        }
                        mParentDepAdapter.setNewData(parentDepList);
                        mParentDepAdapter.setSelectedPosition(0);
                        bean.setDepartmentId(parentDepList.get(0).getId());
                        bean.setDepartmentName(parentDepList.get(0).getName());

                        mChildDepAdapter.setNewData(childDepList);
                        // Seeds the stack with two levels, roots and first children, which is the
                        // shape both click handlers index from the end.
                        dataList.add(parentDepList);
                        dataList.add(childDepList);
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Overload for level clicks; it sets a different listener from the other
     * setOnDialogClickListener, chosen by parameter type.
     */
    public void setOnDialogClickListener(ListListenerInterface listener) {
        this.listListenerInterface = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This local bean hides the shared field, so a level click leaves the department selection
        // untouched. It reports the id, name and position, then closes the popup.
        ClickBean bean = (ClickBean) adapter.getData().get(position);
        listListenerInterface.onItemClick(bean.getId(), bean.getName(), position);
        this.dismiss();
    }
}
