/*
 * Shows a drop-down or bottom-anchored popup where the user walks a department tree in two columns
 * and picks a department or a person. init inflates the layout, wires three RecyclerView adapters
 * and calls toGetDepartment, whose response splits the flat department list into root departments
 * and the first root's direct children. The click handlers keep a stack of shown levels in
 * dataList and two lists of saved selections. Clicking a child that has children of its own moves
 * that level into the left column behind a back entry, and clicking the back entry restores the
 * level. The shared bean carries the current choice to the listener, and getPersonnelData
 * refreshes the person column for the chosen department.
 */
package com.ralnedor.pms.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.DepartmentAdapter;
import com.ralnedor.pms.ui.adapter.DepartmentPersonAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/*
 *  部门和人员的popupwindow
 * */
public class DepartmentAndPersonSelectPopupWindow extends PopupWindow {

    private RecyclerView mRvParentDep, mRvChildDep, mRvPersonDep;

    private Context mContext;

    private DepartmentAdapter mParentDepAdapter, mChildDepAdapter;//部门的适配器
    private DepartmentPersonAdapter mDepartmentPersonAdapter;//人员的适配器
    //数据集合
    private List<List<Department>> dataList = new ArrayList<>();//各级部门的集合
    /**
     * Flat list of every department from the last successful department response; children are
     * found by scanning it for a matching parent id, and toGetDepartment replaces the reference
     * rather than filling it.
     */
    private List<Department> allDepartList = new ArrayList<>();//所有的部门集合
    /**
     * One list instance reused for every department: getPersonnelData clears and refills it, and
     * bean.setPersonList receives this same instance.
     */
    private List<Person> mDepartmentPersonList = new ArrayList<>();//当前部门的人员集合

    /**
     * Both lists are pushed together by a child click that drills down and popped together by the
     * back entry. Each childPositionList entry is the clicked child's index before the back entry
     * was inserted, which matches its index once that entry is stripped again.
     */
    private List<Integer> parentPositionList = new ArrayList<>();//父级部门选中下标的集合
    private List<Integer> childPositionList = new ArrayList<>();//子级部门选中下标的集合
    /**
     * parentPosition indexes the level shown in the left column, so once a back entry sits at
     * index 0 it is one higher than the department's index in the list it came from.
     */
    private int parentPosition = 0, childPosition = 0;//点击的条目的下标
    /**
     * Current choice passed to the listener callbacks; department clicks clear its person id and a
     * person click clears its department fields.
     */
    private PopupDepartmentBean bean = new PopupDepartmentBean();
    private View contenView;
    private DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface;//接口
    /**
     * Read only inside init, so thisDepartmentSetVisibil must be called before init to have an
     * effect.
     */
    private boolean thisDepartmentSetVisibil = true;//设置此部门的是否显示
    /**
     * true anchors the popup at the bottom of the window and stops the click handlers and the
     * department response from requesting persons; false shows it as a drop-down under the anchor
     * view.
     */
    private boolean isEjectMode = false;//是否弹出式
    private String markValue = "";//数据标识值
    /**
     * Only the int constructor sets this; the other constructors leave 0. Values 1 to 6 choose the
     * resourceType sent by toGetDepartment, and the handlers load persons only for 0, 1, 4 and 5.
     */
    private int isShow = 0;//点击条目是否继续访问人员列表
    /**
     * Incremented for each person request; a response whose captured number no longer matches is
     * dropped, so a slow reply for an earlier department cannot append to the list of a later one.
     */
    private int mPersonRequestSeq = 0;//最近一次人员请求的序号

    public DepartmentAndPersonSelectPopupWindow(Context context, int show, DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface) {
        mContext = context;
        this.dialogClickListenerInterface = dialogClickListenerInterface;
        isShow = show;
    }

    /**
     * isShow stays 0 and isEjectMode false, so clicked departments also load their persons.
     */
    public DepartmentAndPersonSelectPopupWindow(Context context, String markValue, DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface) {
        mContext = context;
        this.dialogClickListenerInterface = dialogClickListenerInterface;
        this.markValue = markValue;
    }

    public DepartmentAndPersonSelectPopupWindow(Context context, boolean isEjectMode, DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface) {
        mContext = context;
        this.dialogClickListenerInterface = dialogClickListenerInterface;
        this.isEjectMode = isEjectMode;
        this.markValue = markValue;
    }

    public DepartmentAndPersonSelectPopupWindow(Context context, boolean isEjectMode, String markValue, DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface) {
        mContext = context;
        this.dialogClickListenerInterface = dialogClickListenerInterface;
        this.isEjectMode = isEjectMode;
        this.markValue = markValue;
    }

    /**
     * Must be called once after construction: it sizes, focuses and shows the popup, builds the
     * views and adapters, then starts the department request and returns this for chaining.
     */
    public DepartmentAndPersonSelectPopupWindow init(View v, View background) {
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        if (null != background) {
            background.setBackgroundColor(Color.BLACK);
            background.setAlpha(0);
            background.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(background, "alpha", 0f, 0.5f).setDuration(350).start();
        }
        contenView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_popup_department_and_person, null);
        setContentView(contenView);
        if (isEjectMode) {
            setAnimationStyle(R.style.AnimBottom);
            showAtLocation(v, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        } else {
            setAnimationStyle(R.style.popwin_anim_style);
            showAsDropDown(v);
        }
        mRvParentDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_parentDep);
        mRvChildDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_childDep);
        mRvPersonDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_peopleList);
        //设置布局管理器
        mRvParentDep.setLayoutManager(new LinearLayoutManager(mContext));
        mRvChildDep.setLayoutManager(new LinearLayoutManager(mContext));
        mRvPersonDep.setLayoutManager(new LinearLayoutManager(mContext));
        //设置adapter
        mParentDepAdapter = new DepartmentAdapter(mContext, R.layout.item_text, allDepartList);
        mRvParentDep.setAdapter(mParentDepAdapter);
        mChildDepAdapter = new DepartmentAdapter(mContext, R.layout.item_text, allDepartList);
        mRvChildDep.setAdapter(mChildDepAdapter);
        mDepartmentPersonAdapter = new DepartmentPersonAdapter(mContext, R.layout.item_text, mDepartmentPersonList);
        mRvPersonDep.setAdapter(mDepartmentPersonAdapter);
        //设置item点击监听
        mParentDepAdapter.setOnItemClickListener(parentDepOnItemClickListener);
        mChildDepAdapter.setOnItemClickListener(childDepOnItemClickListener);
        mDepartmentPersonAdapter.setOnItemClickListener(peopleListOnItemClickListener);
        // Forces the content to be at least as wide as the screen width held in Constants.
        contenView.setMinimumWidth(Constants.SCREEN_WIDTH);
        setCanceledOnTouchOutside(true);
        // The department data arrives asynchronously, so the columns stay empty until the response
        // fills them.
        toGetDepartment();
        contenView.findViewById(R.id.bt_fhs_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports that all departments are chosen without touching bean, then closes the
                // popup.
                dialogClickListenerInterface.onClickAllDepartment();
                dismiss();
            }
        });
        contenView.findViewById(R.id.bt_fhs_thisDep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever bean holds at this moment; right after loading that is the first
                // root department.
                dialogClickListenerInterface.onClickSelectThisDepartment(bean);
                dismiss();
            }
        });
        if (thisDepartmentSetVisibil) {
            contenView.findViewById(R.id.bt_fhs_thisDep).setVisibility(View.VISIBLE);
        } else {
            contenView.findViewById(R.id.bt_fhs_thisDep).setVisibility(View.GONE);
        }

        // The dismiss listener is installed only with a background view, so the listener's
        // onDismiss is reached only then: the dim fades from 0.5 to 0 alpha over 250 ms, then the
        // view is hidden and the callback runs.
        if (null != background) {
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(background, "alpha", 0.5f, 0f);
                    objectAnimator.setDuration(250);
                    objectAnimator.start();
                    objectAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            background.setVisibility(View.GONE);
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

    public void thisDepartmentSetVisibil(boolean visibil) {
        thisDepartmentSetVisibil = visibil;
    }

    /**
     * Maps to setOutsideTouchable, so a touch outside the popup dismisses it when cancel is true.
     */
    public DepartmentAndPersonSelectPopupWindow setCanceledOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
        return this;
    }

    // 父级部门的点击事件
    private BaseQuickAdapter.OnItemClickListener parentDepOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // A left-column click either steps back one level when the back entry is hit or, for a
            // real department, replaces the right column with that department's direct children.
            Department depart = (Department) baseQuickAdapter.getData().get(position);
            parentPosition = position;
            // An exception in either branch, such as an index outside a level or a history list,
            // ends the click silently at the step that threw.
            try {
                if (depart.getId().equals("back_last_department")) {
                    // Pops the selections saved on drill-down. Example: roots A,B, A's children
                    // A1,A2, A2's child A2a; drilling into A2 saved parentPosition 0 and
                    // childPosition 1, so going back reselects A on the left and A2 on the right.
                    parentPosition = parentPositionList.get(parentPositionList.size() - 1);
                    childPosition = childPositionList.get(childPositionList.size() - 1);
                    parentPositionList.remove(parentPositionList.size() - 1);
                    childPositionList.remove(childPositionList.size() - 1);

                    mParentDepAdapter.setSelectedPosition(parentPosition);
                    // dataList.size() - 3 is the level that sat in the left column before the
                    // drill-down, size - 2 is the level now holding the back entry, and size - 1
                    // is the children level shown on the right, which is popped at the end.
                    mParentDepAdapter.setNewData(dataList.get(dataList.size() - 3));

                    // True only when the restored left selection is not the first item and the
                    // stack holds more than three levels; bean then points at that left
                    // department, but the block below overwrites it whenever childPosition is not
                    // negative.
                    if (-1 != (parentPosition - 1) && -1 != (dataList.size() - 3 - 1)) {
                        bean.setDepartmentId(dataList.get(dataList.size() - 3).get(parentPosition).getId());
                        bean.setDepartmentName(dataList.get(dataList.size() - 3).get(parentPosition).getName());
                        mRvParentDep.scrollToPosition(parentPosition);
                    }

                    // Strips the back entry from the head of the level returning to the right
                    // column. Only index 0 is inspected, and i steps back after each removal, so a
                    // run of back entries at the front is removed and the other items stay.
                    for (int i = 0; i < (dataList.get(dataList.size() - 2).size()); i++) {
                        Department dep = dataList.get(dataList.size() - 2).get(0);
                        if ("back_last_department".equals(dep.getId())) {
                            dataList.get(dataList.size() - 2).remove(dep);
                            i--;
                        }
                    }
                    mChildDepAdapter.setNewData(dataList.get(dataList.size() - 2));

                    // childPosition was saved before the back entry was inserted, so it indexes
                    // this stripped list directly.
                    if (childPosition >= 0) {
                        mChildDepAdapter.setSelectedPosition(childPosition);
                        mRvChildDep.scrollToPosition(childPosition);
                        bean.setDepartmentId(dataList.get(dataList.size() - 2).get(childPosition).getId());
                        bean.setDepartmentName(dataList.get(dataList.size() - 2).get(childPosition).getName());

                    }
                    bean.setPersonId("");
                    // Reports the restored department through onClickBackingOut rather than
                    // onClickAnyDepartment; the person column keeps its current contents.
                    dialogClickListenerInterface.onClickBackingOut(bean);

                    // Pops the deeper children level, leaving the stripped level on top to match
                    // the right column.
                    dataList.remove(dataList.size() - 1);
                } else {
                    // Direct children come from a linear scan of allDepartList comparing each
                    // parent id with the clicked id; an empty result simply empties the right
                    // column.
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
                    // The top of dataList holds the level shown on the right, so it is replaced
                    // rather than stacked; the size check keeps the root level when it is the only
                    // one.
                    if (dataList.size() > 1) {
                        dataList.remove(dataList.size() - 1);
                    }
                    dataList.add(childList);

                    // -1 clears the right column's highlight for the new list.
                    mChildDepAdapter.setSelectedPosition(-1);
                    mChildDepAdapter.setNewData(childList);
                    if (!isEjectMode && (isShow == 4 || isShow == 1 || isShow == 0 ||isShow == 5)) {
                        getPersonnelData(depart.getId());
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    // 子级部门的点击事件
    private BaseQuickAdapter.OnItemClickListener childDepOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // A right-column click reports the department. If the department has children, its
            // level moves into the left column behind a back entry and the grandchildren show on
            // the right; otherwise the department is just highlighted.
            Department depart = (Department) baseQuickAdapter.getData().get(position);
            childPosition = position;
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

            // Example: clicking A2 at position 1 in [A1,A2] turns that level into [back,A1,A2] and
            // highlights index 2 on the left. It also saves the old parentPosition and
            // childPosition 1, then pushes [A2a] as the new top level.
            if (childList.size() > 0) {
                Department back = new Department();
                back.setId("back_last_department");
                back.setName("返回上级部门");
                back.setParent("");
                // The back entry is inserted into the stored level itself, so the back branch must
                // strip it again before this level returns to the right column.
                dataList.get(dataList.size() - 1).add(0, back);

                parentPositionList.add(parentPosition);
                childPositionList.add(childPosition);

                // position + 1 accounts for the back entry now at index 0.
                mParentDepAdapter.setSelectedPosition(position + 1);
                mParentDepAdapter.setNewData(dataList.get(dataList.size() - 1));
                mRvParentDep.scrollToPosition(childPosition);
                parentPosition = position + 1;

                dataList.add(childList);

                mChildDepAdapter.setSelectedPosition(-1);
                mChildDepAdapter.setNewData(childList);
            } else {
                mChildDepAdapter.setSelectedPosition(position);
                mChildDepAdapter.notifyDataSetChanged();
            }
            // The person request runs for leaf clicks and drill-downs alike.
            if (!isEjectMode && (isShow == 4 || isShow == 1 || isShow == 0 ||isShow == 5)) {
                getPersonnelData(depart.getId());
            }
        }
    };

    // 人员的点击事件
    private BaseQuickAdapter.OnItemClickListener peopleListOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // Rows without an id are ignored; a real person clears bean's department fields,
            // reports the person and closes the popup.
            Person person = (Person) baseQuickAdapter.getData().get(position);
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

    /**
     * Replaces the callback target; every handler reads the field at call time, so the change
     * applies from the next click or response.
     */
    public void setOnDialogClickListener(DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface) {
        this.dialogClickListenerInterface = dialogClickListenerInterface;
    }

    //获取人员列表
    public void getPersonnelData(String id) {
        // Taking the number before anything else means any earlier request still in flight sees a
        // mismatch and drops its response.
        final int requestSeq = ++mPersonRequestSeq;
        // Clearing and rebinding empties the person column at once, before the reply arrives.
        mDepartmentPersonList.clear();
        mDepartmentPersonAdapter.setNewData(mDepartmentPersonList);
        JSONObject paramsJSON = new JSONObject();

        try {
            // gCId is sent only when a current user with a non-empty gcid exists.
            if (null != BaseApplication.getCurrentUser() && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
                paramsJSON.put("gCId", BaseApplication.getCurrentUser().getGcid());
            }
            paramsJSON.put("dptmId", id);
            // pageSize is sent as the string 1000, asking for a single page of that size.
            paramsJSON.put("pageSize", "1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, NetUrl.GET_DEPARTMENT_USER, paramsJSON,
                false, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String response) {
                        if (requestSeq != mPersonRequestSeq) {
                            return;
                        }
                        // Utils.getResultCode decides whether the response counts as a success; a
                        // failure or an empty list leaves the column empty, and onFailure does
                        // nothing.
                        if (Utils.getResultCode(mContext, response, false)) {
                            ResultArray<Person> tResultArray = JSON.parseObject(response.toString(),
                                    new TypeToken<ResultArray<Person>>() {
                                    }.getType());
                            if (null != tResultArray.getResult() && null != tResultArray.getResult().getList() && tResultArray.getResult().getList().size() > 0) {
                                mDepartmentPersonList.addAll(tResultArray.getResult().getList());
                                // bean receives the same list instance the adapter shows, so the
                                // next clear in getPersonnelData also empties bean's person list.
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

    //拿部门数据
    public void toGetDepartment() {
        // isShow values 1 to 6 each select a resourceType; 0 or any other value sends none.
        JSONObject paramsJSON = new JSONObject();
        if (isShow == 1) {
            paramsJSON.put("resourceType", 100);
        } else if (isShow == 2) {
            paramsJSON.put("resourceType", 201);
        } else if (isShow == 3) {
            paramsJSON.put("resourceType", 101);
        } else if (isShow == 4) {
            paramsJSON.put("resourceType", 200);
        } else if (isShow == 5) {
            paramsJSON.put("resourceType", 300);
        } else if (isShow == 6) {
            paramsJSON.put("resourceType", 301);
        }
        // resourcesMark is added only for a non-empty markValue.
        if (StringUtil.isNotEmpty(markValue)) {
            paramsJSON.put("resourcesMark", markValue);
        }

        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_BUMEN, paramsJSON,
                false, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String response) {
                        if (Utils.getResultCode(mContext, response, false)) {
                            ResultArray<Department> tResultArray = JSON.parseObject(response.toString(),
                                    new TypeToken<ResultArray<Department>>() {
                                    }.getType());
                            if (null != tResultArray.getResult() && null != tResultArray.getResult().getList() && tResultArray.getResult().getList().size() > 0) {
                                // The response list replaces allDepartList; the adapters created
                                // in init still hold the old empty list until setNewData below.
                                allDepartList = tResultArray.getResult().getList();

                                List<Department> parentDepList = new ArrayList<>();//最外层的集合
                                List<Department> childDepList = new ArrayList<>();//第二层集合
                                // Departments with an empty parent are roots; their parent is set
                                // to an empty string so the equals calls in the click handlers
                                // compare against a non-null value.
                                for (Department depart : allDepartList) {
                                    if (!StringUtil.isNotEmpty(depart.getParent())) {
                                        depart.setParent("");
                                        parentDepList.add(depart);
                                    }
                                }

                                // The first root becomes the initial selection, so its persons are
                                // loaded at once under the same conditions a click uses.
                                if (!isEjectMode && parentDepList.size() > 0 && (isShow == 4 || isShow == 1|| isShow == 0 || isShow == 5)) {
                                    getPersonnelData(parentDepList.get(0).getId());
                                }

                                // Only the first root's direct children fill the right column at
                                // first.
                                for (Department depart : allDepartList) {
                                    if (parentDepList.size() > 0 && parentDepList.get(0).getId().equals(depart.getParent())) {
                                        childDepList.add(depart);
                                    }
                                }
                                mParentDepAdapter.setNewData(parentDepList);
                                mParentDepAdapter.setSelectedPosition(0);
                                if (parentDepList.size() > 0) {
                                    bean.setDepartmentId(parentDepList.get(0).getId());
                                    bean.setDepartmentName(parentDepList.get(0).getName());
                                }
                                mChildDepAdapter.setNewData(childDepList);
                                // dataList starts with two levels, the roots and then the first
                                // root's children, which the click handlers treat as the left and
                                // right columns.
                                dataList.add(parentDepList);//最外层的集合
                                dataList.add(childDepList);//第二层集合
                            }
                        }
                    }

                    // After a failed request no levels are pushed and both columns stay empty.
                    @Override
                    public void onFailure() {

                    }
                });
    }
}
