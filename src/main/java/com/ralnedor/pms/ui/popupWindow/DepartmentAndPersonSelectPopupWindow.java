/*
 * Shows a drop-down popup with three linked lists (top departments, their sub-departments, and the
 * people of the chosen department) and reports each choice through a listener interface. init
 * builds and shows the window, then starts toGetDepartment, which fills the first two lists. The
 * click handlers then drill down, step back, or pick a person. Clicking a department row other
 * than the back row also calls getPersonnelData to reload the people list. dataList works as a
 * stack of levels whose last two entries are the lists on screen, while parentPositionList and
 * childPositionList record the highlighted rows to restore when stepping back. A single
 * PopupDepartmentBean collects the current choice and is passed to every callback.
 */
package com.ralnedor.pms.ui.popupWindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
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
import com.ralnedor.pms.manager.HttpManager;
import com.ralnedor.pms.ui.adapter.DepartmentAdapter;
import com.ralnedor.pms.ui.adapter.DepartmentPersonAdapter;
import com.ralnedor.pms.utils.JsonUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.UserUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门及人员选择弹窗
 */
public class DepartmentAndPersonSelectPopupWindow extends PopupWindow {
    private Activity mContext;
    private RecyclerView mRvParentDep, mRvChildDep, mRvPersonDep;
    /**
     * Stack of department levels: the last two entries are the lists shown in the parent and child
     * columns. A level is pushed when a sub-department with children is opened and popped when the
     * back row is clicked.
     */
    private List<List<Department>> dataList = new ArrayList<>();
    /**
     * Holds every department from the server, and a row's children are found by scanning it for
     * matching parent ids. The adapters are built on this initial empty instance, and
     * toGetDepartment later assigns a new list object rather than filling this one.
     */
    private List<Department> allDepartList = new ArrayList<>();
    private List<Person> mDepartmentPersonList = new ArrayList<>();
    private DepartmentAdapter mParentDepAdapter, mChildDepAdapter;
    private DepartmentPersonAdapter mDepartmentPersonAdapter;
    private DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface;
    private View contenView;
    /**
     * Pushed together on each drill-down and popped together by the back row; their tops hold the
     * parent and child indexes to highlight again.
     */
    private List<Integer> parentPositionList = new ArrayList<>();
    private List<Integer> childPositionList = new ArrayList<>();
    private int parentPosition = 0;
    private int childPosition = 0;
    /**
     * One selection object, changed in place and handed to every listener callback, so a receiver
     * holding it sees later changes.
     */
    private PopupDepartmentBean bean = new PopupDepartmentBean();
    private boolean thisDepartmentSetVisibil = true;
    /**
     * Counts person requests so getPersonnelData can drop responses that arrive after a newer
     * request was sent.
     */
    private int mPersonRequestSeq = 0;
    public DepartmentAndPersonSelectPopupWindow(Activity context, DepartmentAndPersonSelectListenerInterface listenerInterface) {
        this.mContext = context;
        this.dialogClickListenerInterface = listenerInterface;
    }
    /**
     * Sets up and shows the popup below view, fades in backView if given, wires the three lists
     * and both buttons, starts loading departments, and returns this for chaining.
     */
    public DepartmentAndPersonSelectPopupWindow init(View view, final View backView) {
        //弹窗宽度填满，高度自适应
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //外部是否可点击
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        //设置弹窗的背景，使用后外部按钮才可以点击
        this.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));


        // The dim layer fades from transparent to half-opaque black over 350 ms; the reverse fade
        // is set up in the dismiss listener further down.
        if (backView != null) {
            backView.setBackgroundColor(Color.BLACK);
            backView.setAlpha(0);
            backView.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(backView, "alpha", 0, 0.5f).setDuration(350).start();
        }

        //设置布局文件，这层布局是为了装其他布局
        contenView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_department_and_person, null);
        this.setContentView(contenView);
        //动画播放
        this.setAnimationStyle(R.style.popwin_anim_style);
        //以下拉的方式显示在view下方
        this.showAsDropDown(view);

        //部门Lv
        mRvParentDep = contenView.findViewById(R.id.lv_fhs_parentDep);
        mRvChildDep = contenView.findViewById(R.id.lv_fhs_childDep);
        mRvPersonDep = contenView.findViewById(R.id.lv_fhs_peopleList);
        mRvParentDep.setLayoutManager(new LinearLayoutManager(mContext));
        mRvChildDep.setLayoutManager(new LinearLayoutManager(mContext));
        mRvPersonDep.setLayoutManager(new LinearLayoutManager(mContext));
        // Both department adapters start on the same list object; setNewData later gives each its
        // own list.
        mParentDepAdapter = new DepartmentAdapter(mContext, R.layout.item_text, allDepartList);
        mRvParentDep.setAdapter(mParentDepAdapter);
        mChildDepAdapter = new DepartmentAdapter(mContext, R.layout.item_text, allDepartList);
        mRvChildDep.setAdapter(mChildDepAdapter);
        mDepartmentPersonAdapter = new DepartmentPersonAdapter(mContext, R.layout.item_text, mDepartmentPersonList);
        mRvPersonDep.setAdapter(mDepartmentPersonAdapter);

        mParentDepAdapter.setOnItemClickListener(parentDepOnItemClickListener);
        mChildDepAdapter.setOnItemClickListener(childDepOnItemClickListener);
        mDepartmentPersonAdapter.setOnItemClickListener(peopleListOnItemClickListener);

        contenView.setMinimumWidth(Constants.SCREEN_WIDTH);
        this.setCanceledOnTouchOutside(true);

        // Loading is asynchronous, so the lists stay empty until the response arrives, and a
        // failed request leaves them empty.
        toGetDepartment();
        //重置
        contenView.findViewById(R.id.bt_fhs_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset reports that all departments are wanted and closes without reading bean.
                dialogClickListenerInterface.onClickAllDepartment();
                dismiss();
            }
        });

        //本部门
        contenView.findViewById(R.id.bt_fhs_thisDep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever bean holds at this moment: the first top department after
                // loading, or the department last clicked in the lists.
                dialogClickListenerInterface.onClickSelectThisDepartment(bean);
                dismiss();
            }
        });

        if (thisDepartmentSetVisibil) {
            contenView.findViewById(R.id.bt_fhs_thisDep).setVisibility(View.VISIBLE);

        } else {
            contenView.findViewById(R.id.bt_fhs_thisDep).setVisibility(View.GONE);
        }

        if (backView != null) {
            // The listener is only set when backView is given, so without it the interface's
            // onDismiss is not called from here. The fade back to transparent takes 250 ms, and
            // backView is hidden and onDismiss fired once the fade ends.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    ObjectAnimator oa=ObjectAnimator.ofFloat(backView, "alpha", 0.5f, 0);
                    oa.setDuration(250);
                    oa.start();
                    oa.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            backView.setVisibility(View.GONE);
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
    /**
     * The flag is read only inside init, so it affects the this-department button only when called
     * before init.
     */
    public void thisDepartmentSetVisibil(boolean bool) {
        thisDepartmentSetVisibil = bool;
    }
    /**
     * Wraps setOutsideTouchable so the call can be chained; it returns this.
     */
    public DepartmentAndPersonSelectPopupWindow setCanceledOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
        return this;
    }

    /**
     * 父级部门点击逻辑实现
     */
    private BaseQuickAdapter.OnItemClickListener parentDepOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position is stored first; in the back case it is replaced by the index restored from
            // the stack.
            Department department = (Department) adapter.getData().get(position);
            parentPosition = position;
            try {
                //点击"返回上级部门"转跳逻辑实现
                if (department.getId().equals("back_last_department")) {
                    //恢复进入下级前记录的父、子部门列表选中位置
                    parentPosition = parentPositionList.get(parentPositionList.size()-1);
                    childPosition = childPositionList.get(childPositionList.size()-1);

                    parentPositionList.remove(parentPositionList.size() - 1);
                    childPositionList.remove(childPositionList.size() - 1);

                    mParentDepAdapter.setSelectedPosition(parentPosition);
                    // size()-3 is the level above the one now in the parent column. Example: with
                    // [L0, L1, L2], where L1 carries the back row and L2 is in the child column,
                    // this shows L0, the next lines show L1 as children and then drop L2, leaving
                    // [L0, L1].
                    mParentDepAdapter.setNewData(dataList.get(dataList.size() - 3));


                    // True only when parentPosition is not 0 and dataList has more than three
                    // levels. The name and id then come from the restored parent row.
                    if(-1 != parentPosition-1 && -1 != dataList.size()-3-1) {
                        bean.setDepartmentId(dataList.get(dataList.size() - 3).get(parentPosition).getId());
                        bean.setDepartmentName(dataList.get(dataList.size() - 3).get(parentPosition).getName());
                        mRvParentDep.scrollToPosition(parentPosition);
                    }


                    // Strips back rows from the front of the level returning to the child column.
                    // It only checks index 0, and stepping i back after a removal keeps the loop
                    // in step with the shorter list. Example: [back, A, B] becomes [A, B].
                    for (int i = 0; i < dataList.get(dataList.size() - 2).size(); i++) {
                        Department childdepartMent = dataList.get(dataList.size() - 2).get(0);
                        if ("back_last_department".equals(childdepartMent.getId())) {
                            dataList.get(dataList.size() - 2).remove(childdepartMent);
                            i--;
                        }
                    }

                    mChildDepAdapter.setNewData(dataList.get(dataList.size() - 2));
                    // The restored child index overrides any department set from the parent row
                    // above, so bean ends on the child that was drilled into.
                    if (childPosition >= 0) {
                        mChildDepAdapter.setSelectedPosition(childPosition);
                        mRvChildDep.scrollToPosition(childPosition);
                        bean.setDepartmentId(dataList.get(dataList.size() - 2).get(childPosition).getId());
                        bean.setDepartmentName(dataList.get(dataList.size() - 2).get(childPosition).getName());
                    }

                    bean.setPersonId("");

                    // Stepping back reports through onClickBackingOut and, unlike a normal click,
                    // does not reload the people list.
                    dialogClickListenerInterface.onClickBackingOut(bean);

                    // Pops the level that was in the child column; this has to come after the
                    // reads above because they index from the end of dataList.
                    dataList.remove(dataList.size() - 1);
                } else {
                    List<Department> childDepartmentList = new ArrayList<>();

                    // Children are collected by comparing each department's parent id with the
                    // clicked id; toGetDepartment sets empty parents to an empty string before
                    // these lookups.
                    for (Department childDepartment : allDepartList) {
                        if (childDepartment.getParent().equals(department.getId())) {
                            childDepartmentList.add(childDepartment);
                        }
                    }

                    bean.setDepartmentId(department.getId());
                    bean.setDepartmentName(department.getName());
                    bean.setPersonId("");

                    dialogClickListenerInterface.onClickAnyDepartment(bean);

                    mParentDepAdapter.setSelectedPosition(position);
                    mParentDepAdapter.notifyDataSetChanged();


                    //判断dataList的size是否大于1，是则移除后再添加，否则直接添加
                    if (dataList.size() > 1) {
                        dataList.remove(dataList.size() - 1);
                    }

                    dataList.add(childDepartmentList);

                    // -1 is passed so no child row matches the selection once the child list is
                    // replaced.
                    mChildDepAdapter.setSelectedPosition(-1);
                    mChildDepAdapter.setNewData(childDepartmentList);

                    getPersonnelData(department.getId());
                }
            }catch (Exception e ){

            }
        }
    };

    /**
     * 子级部门点击逻辑实现
     */
    private BaseQuickAdapter.OnItemClickListener childDepOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Department department = (Department) adapter.getData().get(position);
            childPosition = position;
            List<Department> childDepartmentList = new ArrayList<>();

            for (Department childDepartment : allDepartList) {
                if (childDepartment.getParent().equals(department.getId())) {
                    childDepartmentList.add(childDepartment);
                }
            }

            // Every child click reports its department, whether or not it has sub-departments.
            bean.setDepartmentId(department.getId());
            bean.setDepartmentName(department.getName());
            bean.setPersonId("");

            dialogClickListenerInterface.onClickAnyDepartment(bean);


            // A child with sub-departments becomes the new parent column: the current child level
            // gets a back row at index 0, both indexes are pushed, and its children become the new
            // last level.
            if (childDepartmentList.size() > 0) {

                //添加"返回上级部门"实现逻辑
                Department backLastDepartment = new Department();
                backLastDepartment.setId("back_last_department");
                backLastDepartment.setName("返回上级部门");
                backLastDepartment.setParent("");
                // The back row is inserted into the stored level itself, which is why the back
                // handler strips it when this level returns to the child column.
                dataList.get(dataList.size() - 1).add(0, backLastDepartment);
                parentPositionList.add(parentPosition);
                childPositionList.add(childPosition);

                // The inserted back row moved every row down by one, so the clicked child now sits
                // at position + 1. Example: clicking index 2 highlights index 3 in the new parent
                // column.
                mParentDepAdapter.setSelectedPosition(position + 1);
                mParentDepAdapter.setNewData(dataList.get(dataList.size() - 1));
                mRvParentDep.scrollToPosition(childPosition);
                // The back handler later reads this value as the index to restore in this list.
                parentPosition = position + 1;

                dataList.add(childDepartmentList);
                mChildDepAdapter.setSelectedPosition(-1);
                mChildDepAdapter.setNewData(childDepartmentList);
            } else {
                mChildDepAdapter.setSelectedPosition(position);
                mChildDepAdapter.notifyDataSetChanged();
            }

            getPersonnelData(department.getId());
        }
    };

    /**
     * 用户点击人员转跳逻辑实现
     */
    private BaseQuickAdapter.OnItemClickListener peopleListOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Person person = (Person) adapter.getData().get(position);

            // Rows without an id are ignored and the popup stays open. A chosen person clears the
            // department fields in bean so the receiver gets only the person.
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
     * Replaces the listener; the handlers read the field at click time, so the new one receives
     * every later callback.
     */
    public void setOnDialogClickListener(DepartmentAndPersonSelectListenerInterface listenerInterface) {
        this.dialogClickListenerInterface = listenerInterface;
    }

    /**
     *
     * 获取部门下人员列表逻辑实现
     */
    public void getPersonnelData(final String dptmId) {
        // Empties the people column at once so old entries are not shown while the request runs; a
        // failed or empty response leaves it empty.
        mDepartmentPersonList.clear();
        mDepartmentPersonAdapter.setNewData(mDepartmentPersonList);
        // Each call takes a new number, and a response whose number no longer matches the counter
        // is dropped. Example: clicks on A then B send requests 1 and 2; if A's reply arrives
        // last, 1 != 2 and it is ignored.
        final int requestSeq = ++mPersonRequestSeq;

        JSONObject json = new JSONObject();
        try {
            // gCId is added only when UserUtil returns a non-empty value; dptmId and pageSize are
            // always sent, pageSize as the string "1000".
            if (StringUtil.isNotEmpty(UserUtil.getGcid()))
                json.put("gCId", UserUtil.getGcid());
            json.put("dptmId", dptmId);
            json.put("pageSize", "1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.getInstance().post(mContext, NetUrlEnum.GET_DEPARTMENT_USER, json, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                if (requestSeq != mPersonRequestSeq) {
                    return;
                }

                boolean resultCode = JsonUtil.getResultCode(mContext, response, false);

                if (resultCode) {
                    // fastjson parses the reply with the generic type taken from a Gson TypeToken,
                    // so the result list holds Person objects.
                    ResultArray<Person> arrayInfo = JSON.parseObject(response.toString(),
                            new TypeToken<ResultArray<Person>>() {
                            }.getType());
                    if (arrayInfo.getResult() != null) {
                        // Only a non-empty list updates the column and bean; otherwise the column
                        // stays as cleared above.
                        if (arrayInfo.getResult().getList() != null && arrayInfo.getResult().getList().size() > 0) {
                            mDepartmentPersonList.addAll(arrayInfo.getResult().getList());

                            bean.setPersonList(mDepartmentPersonList);
                            mDepartmentPersonAdapter.setNewData(mDepartmentPersonList);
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
     * 获取所有部门数据实现逻辑
     */
    public void toGetDepartment() {
        // Fetches every department with no request body, then builds the first two levels: the top
        // departments and the children of the first one.
        HttpManager.getInstance().post(mContext, NetUrlEnum.HOUSE_BUMEN, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                boolean resultCode = JsonUtil.getResultCode(mContext, response, false);

                if (resultCode) {
                    ResultArray<Department> arrayInfo = JSON.parseObject(response.toString(),
                            new TypeToken<ResultArray<Department>>() {
                            }.getType());
                    if (arrayInfo.getResult() != null) {
                        if (arrayInfo.getResult().getList() != null && arrayInfo.getResult().getList().size() > 0) {
                            // Replaces the field with the response list; the adapters built in
                            // init keep the old object until setNewData below.
                            allDepartList = arrayInfo.getResult().getList();

                            List<Department> parentDepartList = new ArrayList<>();
                            List<Department> childDepartList = new ArrayList<>();
                            // The loop variable shadows the field bean. Departments with an empty
                            // parent become top-level, and their parent is set to an empty string
                            // for the equals checks in the click handlers.
                            for (Department bean : allDepartList) {
                                if (!StringUtil.isNotEmpty(bean.getParent())) {
                                    bean.setParent("");
                                    parentDepartList.add(bean);
                                }
                            }

                            // The first top department is preselected: its people are requested,
                            // its children fill the child column, and bean takes its id and name.
                            if (parentDepartList.size() > 0) {
                                //默认获取第一条部门ID人员
                                getPersonnelData(parentDepartList.get(0).getId());
                            }

                            for (Department department : allDepartList) {
                                //默认获取第一条部门ID的子级部门
                                if (parentDepartList.size() > 0 && parentDepartList.get(0).getId().equals(department.getParent())) {
                                    childDepartList.add(department);
                                }
                            }

                            mParentDepAdapter.setNewData(parentDepartList);
                            mParentDepAdapter.setSelectedPosition(0);
                            if (parentDepartList.size() > 0) {
                                bean.setDepartmentId(parentDepartList.get(0).getId());
                                bean.setDepartmentName(parentDepartList.get(0).getName());
                            }
                            mChildDepAdapter.setNewData(childDepartList);

                            // These two adds give dataList its base depth of two, which the click
                            // handlers rely on when indexing from its end.
                            dataList.add(parentDepartList);
                            dataList.add(childDepartList);
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
