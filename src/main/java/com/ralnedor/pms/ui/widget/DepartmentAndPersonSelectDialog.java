/*
 * Shows a dialog pinned near the top of the screen for browsing a department tree in two columns
 * and picking a department or a person, and reports each choice through the listener. initView
 * builds the views, shows the dialog and starts the department download. toGetDepartment then
 * fills both columns and loads the people of the first top-level department. Clicks in the
 * department columns update the dataList level stack, the two position stacks and the shared
 * PopupDepartmentBean, then call getPersonnelData for the clicked department. A person click, or
 * either of the two buttons, sends the bean to the listener and dismisses the dialog.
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
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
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

/**
 * Each initView call builds and shows a new dialog. The listener given here receives every
 * selection, and setOnDialogClickListener can replace it.
 */
public class DepartmentAndPersonSelectDialog {
    private Context mContext;
    private Dialog dialog;
    private View contenView;

    private RecyclerView mRvParentDep;//上级部门
    private RecyclerView mRvChildDep;//子级部门
    private RecyclerView mRvPersonDep;//人员部门

    /**
     * Stack of department levels. The parent column shows the second-to-last list and the child
     * column shows the last one; right after loading it holds [top-level list, children of the
     * first top-level department].
     */
    private List<List<Department>> dataList = new ArrayList<>();
    /**
     * Flat list of every department from the server. The click handlers find a department's
     * children by scanning it for entries whose parent equals that department's id.
     */
    private List<Department> allDepartList = new ArrayList<>();
    /**
     * Backing list for the person column. It is cleared and refilled in place on each department
     * request.
     */
    private List<Person> mDepartmentPersonList = new ArrayList<>();
    /**
     * Each time a child with sub-departments is opened, one entry is pushed here and one onto
     * childPositionList. The back entry pops both together to restore the earlier selections.
     */
    private List<Integer> parentPositionList = new ArrayList<>();
    private List<Integer> childPositionList = new ArrayList<>();

    private DepartmentAdapter mParentDepAdapter;
    private DepartmentAdapter mChildDepAdapter;
    private DepartmentPersonAdapter mDepartmentPersonAdapter;
    /**
     * Selected row in the parent column. When that column shows a level with the back entry at
     * index 0, the count includes that entry.
     */
    private int parentPosition = 0;
    private int childPosition = 0;
    /**
     * Incremented for each person request, so a reply can check whether it is still the latest
     * one.
     */
    private int mPersonRequestSeq = 0;
    private float alphaValue = 0.5f;
    /**
     * Read only near the end of initView, so thisDepartmentSetVisibil must be called before
     * initView for it to take effect.
     */
    private boolean thisDepartmentSetVisibil = true;
    /**
     * Shared selection state. initView creates it and every click rewrites it before handing it to
     * the listener.
     */
    private PopupDepartmentBean bean;
    private DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface;

    public DepartmentAndPersonSelectDialog(Context context, DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface) {
        this.mContext = context;
        this.dialogClickListenerInterface = dialogClickListenerInterface;
    }

    public void setAlphaValue(float value) {
        this.alphaValue = value;
    }

    /**
     * Must run before setCancelable or setCanceledOnTouchOutside, because the dialog is created
     * here. Both department adapters start on the still-empty department list and receive real
     * data only when toGetDepartment's reply arrives.
     */
    public void initView(View view) {
        contenView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_department_and_person, null);

        mRvParentDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_parentDep);
        mRvChildDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_childDep);
        mRvPersonDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_peopleList);
        mRvParentDep.setLayoutManager(new LinearLayoutManager(mContext));
        mRvChildDep.setLayoutManager(new LinearLayoutManager(mContext));
        mRvPersonDep.setLayoutManager(new LinearLayoutManager(mContext));

        mParentDepAdapter = new DepartmentAdapter(mContext, R.layout.item_text, allDepartList);
        mRvParentDep.setAdapter(mParentDepAdapter);
        mChildDepAdapter = new DepartmentAdapter(mContext, R.layout.item_text, allDepartList);
        mRvChildDep.setAdapter(mChildDepAdapter);
        mDepartmentPersonAdapter = new DepartmentPersonAdapter(mContext, R.layout.item_text, mDepartmentPersonList);
        mRvPersonDep.setAdapter(mDepartmentPersonAdapter);
        mParentDepAdapter.setOnItemClickListener(parentDepOnItemClickListener);
        mChildDepAdapter.setOnItemClickListener(childDepOnItemClickListener);
        mDepartmentPersonAdapter.setOnItemClickListener(peopleListOnItemClickListener);

        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contenView);
        Window dialogWindow = dialog.getWindow();
        // Anchors the window at the top-left corner and shifts it 260 pixels down, at full width
        // and as tall as its content.
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 260;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        contenView.setMinimumWidth(Constants.SCREEN_WIDTH);

        dialog.setCancelable(true);
        // The dialog appears before any data arrives; the columns fill in once the department
        // request succeeds.
        dialog.show();
        this.setCanceledOnTouchOutside(true);

        bean = new PopupDepartmentBean();
        toGetDepartment();

        // Every dismissal reaches the listener's onDismiss, including those triggered by the
        // buttons and by a person click.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                dialogClickListenerInterface.onDismiss();//回调点击事件
            }
        });

        //全部点击事件
        contenView.findViewById(R.id.bt_fhs_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListenerInterface.onClickAllDepartment();//回调点击事件
                dialog.dismiss();
            }
        });

        //部门点击事件
        contenView.findViewById(R.id.bt_fhs_thisDep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListenerInterface.onClickSelectThisDepartment(bean);//回调点击事件
                dialog.dismiss();
            }
        });

        if (thisDepartmentSetVisibil) {
            contenView.findViewById(R.id.bt_fhs_thisDep).setVisibility(View.VISIBLE);
        } else {
            contenView.findViewById(R.id.bt_fhs_thisDep).setVisibility(View.GONE);
        }
    }

    /**
     * Takes effect only if called before initView, where the flag is read.
     */
    public void thisDepartmentSetVisibil(boolean done) {
        thisDepartmentSetVisibil = done;
    }

    /**
     * 设置是否可以取消
     */
    public DepartmentAndPersonSelectDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Like setCancelable, this needs the dialog that initView creates.
     */
    public DepartmentAndPersonSelectDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setOnDialogClickListener(DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface) {
        this.dialogClickListenerInterface = dialogClickListenerInterface;
    }

    //上级部门点击事件
    private OnItemClickListener parentDepOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Handles two cases. The back entry climbs one level; any other department shows its
            // children in the child column at the same depth.
            final Department depart = (Department) adapter.getData().get(position);
            parentPosition = position;
            if (depart.getId().equals("back_last_department")) {
                // Back case example: top-level row 2 is selected and child row 1 is opened, so the
                // stacks hold 2 and 1. Pressing back pops both values. The parent column then
                // shows dataList[size-3], the top-level list, with row 2 selected, and the child
                // column shows dataList[size-2] with row 1 selected.
                parentPosition = parentPositionList.get(parentPositionList.size() - 1);
                childPosition = childPositionList.get(childPositionList.size() - 1);
                parentPositionList.remove(parentPositionList.size() - 1);
                childPositionList.remove(childPositionList.size() - 1);

                mParentDepAdapter.setSelectedPosition(parentPosition);
                mParentDepAdapter.setNewData(dataList.get(dataList.size() - 3));
                // The parent's department is stored first. If a child row is restored below, the
                // bean ends up naming that child instead.
                bean.setDepartmentId(dataList.get(dataList.size() - 3).get(parentPosition).getId());
                bean.setDepartmentName(dataList.get(dataList.size() - 3).get(parentPosition).getName());
                mRvParentDep.scrollToPosition(parentPosition);

                // Only index 0 is tested, so this strips back entries from the head of the level
                // returning to the child column. The decrement repeats the check after each
                // removal while the list shrinks.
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
                // Clears the person so the bean names only a department.
                bean.setPersonId("");
                dialogClickListenerInterface.onClickBackingOut(bean);//回调点击事件

                // Dropping the deepest level restores the rule that the last two lists are the
                // ones on screen.
                dataList.remove(dataList.size() - 1);
            } else {
                // Ordinary department: gathers its direct children from the flat list.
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
                // Replaces the current child level instead of pushing a new one, so depth is
                // unchanged: [top, L1, L2] becomes [top, L1, children of the clicked department].
                if (dataList.size() > 1) {
                    dataList.remove(dataList.size() - 1);
                }
                dataList.add(childList);

                // -1 leaves no row highlighted in the new child column.
                mChildDepAdapter.setSelectedPosition(-1);
                mChildDepAdapter.setNewData(childList);

                getPersonnelData(depart.getId());
            }
        }
    };
    //子级部门点击事件
    private OnItemClickListener childDepOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            final Department depart = (Department) adapter.getData().get(position);
            // Child column click. When the department has sub-departments, this level moves into
            // the parent column and its children fill the child column.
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

            //该部门有子级部门才显示“返回上级点击事件”
            if (childList.size() > 0) {
                Department back = new Department();
                back.setId("back_last_department");
                back.setName("返回上级部门");
                back.setParent("");
                // The back entry goes to index 0 of the level moving into the parent column. That
                // shifts every row down by one, which is why both the selection and parentPosition
                // use position + 1.
                dataList.get(dataList.size() - 1).add(0, back);

                // Saves the current selections so the back entry can restore them.
                parentPositionList.add(parentPosition);
                childPositionList.add(childPosition);

                mParentDepAdapter.setSelectedPosition(position + 1);
                mParentDepAdapter.setNewData(dataList.get(dataList.size() - 1));
                mRvParentDep.scrollToPosition(childPosition);//使RecyclerView滚动到指定的position个item

                parentPosition = position + 1;

                // Pushes a level: [top, L1] becomes [top, L1 with back entry, children of the
                // clicked department].
                dataList.add(childList);

                mChildDepAdapter.setSelectedPosition(-1);
                mChildDepAdapter.setNewData(childList);
            } else {//没有子级
                // Leaf department: both columns stay as they are and only the highlighted child
                // row moves.
                mChildDepAdapter.setSelectedPosition(position);
                mChildDepAdapter.notifyDataSetChanged();
            }

            // In both branches, the person column reloads for the clicked department.
            getPersonnelData(depart.getId());
        }
    };

    /**
     * 人员列表item点击事件
     */
    private OnItemClickListener peopleListOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Person person = (Person) adapter.getData().get(position);
            // Rows without an id are ignored and the dialog stays open.
            if (StringUtil.isNotEmpty(person.getId())) {
                // Department fields are blanked so the bean describes only the chosen person.
                bean.setDepartmentId("");
                bean.setDepartmentName("");
                bean.setPersonId(person.getId());
                bean.setPersonName(person.getNickName());
                dialogClickListenerInterface.onClickSelectPerson(bean);
                dialog.dismiss();
            }
        }
    };

    /**
     * 根据部门id查询该部门下人员列表
     *
     */
    public void getPersonnelData(String id) {
        // Empties the person column at once, so people from the previous department are not shown
        // while the new request runs.
        mDepartmentPersonList.clear();
        mDepartmentPersonAdapter.setNewData(mDepartmentPersonList);
        // The callback captures this value and compares it with the field when the reply arrives.
        final int requestSeq = ++mPersonRequestSeq;
        JSONObject paramsJSON = new JSONObject();
        try {
            // The company id is sent only when there is a current user with a non-empty one. The
            // department id and a page size of 1000 are always sent.
            if (BaseApplication.getCurrentUser()!=null&&StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
                paramsJSON.put("gCId", BaseApplication.getCurrentUser().getGcid());//公司id
            }
            paramsJSON.put("dptmId", id);//部门id
            paramsJSON.put("pageSize", "1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_DEPARTMENT_USER, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String resultJson) {
                // A reply to an earlier department click is dropped.
                if (requestSeq == mPersonRequestSeq && Utils.getResultCode(mContext, resultJson, false)) {
                    // The anonymous TypeToken subclass supplies the generic ResultArray<Person>
                    // type for parsing. A missing or empty list leaves the column empty from the
                    // clear at the start.
                    ResultArray<Person> tResultArray = JSON.parseObject(resultJson.toString(), new TypeToken<ResultArray<Person>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null
                            && tResultArray.getResult().getList().size() > 0) {
                        mDepartmentPersonList.addAll(tResultArray.getResult().getList());
                        bean.setPersonList(mDepartmentPersonList);
                        mDepartmentPersonAdapter.setNewData(mDepartmentPersonList);
                    }
                }
            }

            // A failed request leaves the person column empty and sends no callback.
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 获取所有部门
     */
    public void toGetDepartment() {
        // Sends an empty parameter object; the reply carries every department at once.
        JSONObject paramsJSON = new JSONObject();

        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_BUMEN, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String resultJson) {
                if (Utils.getResultCode(mContext, resultJson, false)) {
                    ResultArray<Department> tResultArray = JSON.parseObject(resultJson.toString(), new TypeToken<ResultArray<Department>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null
                            && tResultArray.getResult().getList().size() > 0) {
                        // Replaces the field's reference. The adapters keep their original list
                        // until setNewData below, while later clicks scan this new list.
                        allDepartList = tResultArray.getResult().getList();
                        List<Department> parentDepList = new ArrayList<>();
                        List<Department> childDepList = new ArrayList<>();

                        //处理parent字段
                        for (Department depart : allDepartList) {
                            // Departments whose parent StringUtil reports as empty count as top
                            // level. Their parent is set to "" so the getParent().equals checks in
                            // the click handlers have a value for them.
                            if (!StringUtil.isNotEmpty(depart.getParent())) {
                                depart.setParent("");
                                parentDepList.add(depart);
                            }
                        }

                        // Loads the people of the first top-level department at once, matching the
                        // default selection made below.
                        if (parentDepList.size() > 0) {
                            getPersonnelData(parentDepList.get(0).getId());
                        }

                        // Only the children of the first top-level department fill the initial
                        // child column.
                        for (Department depart : allDepartList) {
                            if (parentDepList.size() > 0 && parentDepList.get(0).getId().equals(depart.getParent())) {
                                childDepList.add(depart);
                            }
                        }

                        mParentDepAdapter.setNewData(parentDepList);
                        mParentDepAdapter.setSelectedPosition(0);
                        bean.setDepartmentId(parentDepList.get(0).getId());
                        bean.setDepartmentName(parentDepList.get(0).getName());

                        mChildDepAdapter.setNewData(childDepList);

                        // Seeds the level stack with exactly two lists. The click handlers' size-2
                        // and size-3 lookups start from this depth.
                        dataList.add(parentDepList);
                        dataList.add(childDepList);
                    }
                }
            }

            // As with people, a failed request leaves both columns empty and sends no callback.
            @Override
            public void onFailure() {
            }
        });
    }
}
