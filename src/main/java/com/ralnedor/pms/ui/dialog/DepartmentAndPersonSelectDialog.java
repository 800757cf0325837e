/*
 * Lets the user drill down a department tree in two columns and pick either a department or one of
 * its members, reporting each choice through the listener. initView builds and shows the dialog
 * and starts the department request, whose response fills the left column with root departments
 * and the right column with the first root's children. dataList works as a stack of levels: the
 * left column shows the level before last and the right column shows the last. Picking a child
 * that has children of its own pushes a level, and the back row pops one. bean accumulates the
 * current selection and is passed to the listener callbacks.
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
 * 部门人员选择
 */
public class DepartmentAndPersonSelectDialog {
    private Activity mContext;
    private Dialog dialog;
    private View contenView;
    private DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface;
    private RecyclerView mRvParentDep;// 上级部门
    private RecyclerView mRvChildDep;// 子部门
    private RecyclerView mRvPersonDep;// 人员列表
    private DepartmentAdapter mParentDepAdapter;
    private DepartmentAdapter mChildDepAdapter;
    private DepartmentPersonAdapter mDepartmentPersonAdapter;
    /**
     * Holds two levels after the first department response and gains one per drill-down; the click
     * handlers index it from its end.
     */
    private List<List<Department>> dataList = new ArrayList<>();// 用于层级展示的数据集合，
    /**
     * Replaced by the server list in toGetDepartment; the click handlers scan it for departments
     * whose parent equals the clicked id.
     */
    private List<Department> allDepartList = new ArrayList<>();// 所有部门集合
    private List<Person> mDepartmentPersonList = new ArrayList<>(); // 部门下的人员
    /**
     * This list and childPositionList grow together on each drill-down and shrink together on each
     * back, so after the first load each holds dataList.size() - 2 entries.
     */
    private List<Integer> parentPositionList = new ArrayList<>(); // 记录父级选中条目的position
    private List<Integer> childPositionList = new ArrayList<>(); // 记录子级选中条目的position
    private int parentPosition = 0;
    private int childPosition = 0;
    /**
     * Raised by every getPersonnelData call so that a response can tell whether it is still the
     * latest one.
     */
    private int mPersonRequestSeq = 0;// 最近一次人员请求的序号
    /**
     * Selection handed to the listener; its fields are overwritten on each click rather than the
     * object being rebuilt.
     */
    private PopupDepartmentBean bean;
    private float alphaValue = 0.5f;// 背景不透明度的值
    /**
     * Read only inside initView, so thisDepartmentSetVisibil must be called before initView to
     * have any effect.
     */
    private boolean thisDepartmentSetVisibil = true;// 用于设置button_this_dep是否可见

    public DepartmentAndPersonSelectDialog(Activity context, DepartmentAndPersonSelectListenerInterface listener) {
        this.mContext = context;
        this.dialogClickListenerInterface = listener;
    }

    /**
     * 设置背景不透明度值
     *
     * @params alphaValue
     */
    public void setAlphaValue(float alphaValue) {
        this.alphaValue = alphaValue;
    }

    /**
     * Must run before setCancelable, setCanceledOnTouchOutside or getPersonnelData, because those
     * dereference the dialog or the person adapter created here.
     */
    public void initView(View view) {
        contenView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_department_and_person, null);
        mRvParentDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_parentDep);
        mRvChildDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_childDep);
        mRvPersonDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_peopleList);
        mRvParentDep.setLayoutManager(new LinearLayoutManager(mContext));
        mRvChildDep.setLayoutManager(new LinearLayoutManager(mContext));
        mRvPersonDep.setLayoutManager(new LinearLayoutManager(mContext));
        // 【1】  父级部门部分的适配器
        mParentDepAdapter = new DepartmentAdapter(mContext, R.layout.item_text, allDepartList);
        mRvParentDep.setAdapter(mParentDepAdapter);
        // 【2】  子级部门部分的适配器
        mChildDepAdapter = new DepartmentAdapter(mContext, R.layout.item_text, allDepartList);
        mRvChildDep.setAdapter(mChildDepAdapter);
        // 【3】  人员列表的Adapter
        mDepartmentPersonAdapter = new DepartmentPersonAdapter(mContext, R.layout.item_text, mDepartmentPersonList);
        mRvPersonDep.setAdapter(mDepartmentPersonAdapter);
        // 【4】  开始给所有的adapter设置点击事件
        mParentDepAdapter.setOnItemClickListener(parentDepOnItemClickListener);
        mChildDepAdapter.setOnItemClickListener(childDepOnItemClickListener);
        mDepartmentPersonAdapter.setOnItemClickListener(peopleListOnItemClickListener);
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contenView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With TOP|LEFT gravity, y is the window's offset from the top edge.
        lp.y = 260; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        contenView.setMinimumWidth(Constants.SCREEN_WIDTH);
        dialog.setCancelable(true);
        dialog.show();
        // Safe only here, after dialog has been assigned, because setCanceledOnTouchOutside
        // dereferences it.
        setCanceledOnTouchOutside(true);

        // 给Bean填充数据
        bean = new PopupDepartmentBean();
        // 获取部门数据
        toGetDepartment();
        // Also fires after the dismiss calls made for reset, for this department and for a person
        // pick, so the listener receives onDismiss right after each of those callbacks.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogClickListenerInterface.onDismiss();
            }
        });

        // 重置事件
        contenView.findViewById(R.id.bt_fhs_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListenerInterface.onClickAllDepartment();
                dialog.dismiss();
            }
        });
        // 选择为当前部门
        contenView.findViewById(R.id.bt_fhs_thisDep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListenerInterface.onClickSelectThisDepartment(bean);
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
     * 用于设置“选择为当前部门”按钮是否显示<br/>
     * 默认是显示的，只有在手动设置的时候才会改变
     *
     * @param visibilFlag true显示，false隐藏
     */
    public void thisDepartmentSetVisibil(boolean visibilFlag) {
        this.thisDepartmentSetVisibil = visibilFlag;
    }

    /**
     * Like setCanceledOnTouchOutside, valid only after initView, since dialog is null until then.
     */
    public DepartmentAndPersonSelectDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public DepartmentAndPersonSelectDialog setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    /**
     * 给控件设置点击事件
     */
    public void setOnDialogClickListener(DepartmentAndPersonSelectListenerInterface listener) {
        this.dialogClickListenerInterface = listener;
    }

    /**
     * 根据部门id获取人员列表
     */
    public void getPersonnelData(String departmentId) {
        // Old members are cleared and shown as empty at once, so while the request runs the list
        // never shows another department's people.
        mDepartmentPersonList.clear();
        mDepartmentPersonAdapter.setNewData(mDepartmentPersonList);
        // Example: clicking A takes sequence 1 and then clicking B takes sequence 2. If A's reply
        // arrives last, its check 1 != 2 drops it, so it cannot append A's people to B's list.
        final int requestSeq = ++mPersonRequestSeq;
        // 获取部门成员
        JSONObject jsonObject = new JSONObject();
        try {
            // gCId is sent only when UserUtil returns a non-empty value. pageSize asks for up to
            // 1000 members in one page, and no further page is requested.
            if (StringUtil.isNotEmpty(UserUtil.getGcid())) {
                jsonObject.put("gCId", UserUtil.getGcid());
            }
            jsonObject.put("dptmId", departmentId);
            jsonObject.put("pageSize", "1000");// 一页显示1000个人员
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManager.getInstance().post(mContext, NetUrlEnum.GET_DEPARTMENT_USER, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                if (requestSeq != mPersonRequestSeq) {
                    return;
                }
                if (!JsonUtil.getResultCode(mContext, content, false)) {
                    return;
                }
                ResultArray<Person> resultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<Person>>() {
                }.getType());
                // A missing or empty list leaves the cleared list showing, and bean keeps whatever
                // person list it held before.
                if (resultArray.getResult() != null && resultArray.getResult().getList() != null && resultArray.getResult().getList().size() > 0) {
                    mDepartmentPersonList.addAll(resultArray.getResult().getList());
                    // bean and the adapter share the same list object, so the person list the
                    // listener sees is the one on screen.
                    bean.setPersonList(mDepartmentPersonList);
                    mDepartmentPersonAdapter.setNewData(mDepartmentPersonList);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 获取部门数据，初始化父子级部门
     */
    public void toGetDepartment() {
        HttpManager.getInstance().post(mContext, NetUrlEnum.HOUSE_BUMEN, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                if (!JsonUtil.getResultCode(mContext, content, false)) {
                    return;
                }
                ResultArray<Department> resultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<Department>>() {
                }.getType());
                if (resultArray.getResult() == null || resultArray.getResult().getList() == null || resultArray.getResult().getList().size() <= 0)
                    return;
                // Departments with no parent according to StringUtil.isNotEmpty are taken as
                // roots, and their parent is set to "" for the equals comparisons in the click
                // handlers.
                allDepartList = resultArray.getResult().getList();

                List<Department> parentDeps = new ArrayList<>();
                List<Department> childDeps = new ArrayList<>();
                for (Department departmentBean : allDepartList) {
                    if (!StringUtil.isNotEmpty(departmentBean.getParent())) {
                        departmentBean.setParent("");
                        parentDeps.add(departmentBean);
                    }
                }

                // Only the first root is preselected: its members are requested, its direct
                // children fill the right column, and bean reports it.
                if (parentDeps.size() > 0) {
                    getPersonnelData(parentDeps.get(0).getId());
                }
                for (Department departmentBean : allDepartList) {
                    if (parentDeps.size() > 0 && parentDeps.get(0).getId().equals(departmentBean.getParent())) {
                        childDeps.add(departmentBean);
                    }
                }

                mParentDepAdapter.setNewData(parentDeps);
                mParentDepAdapter.setSelectedPosition(0);
                if (parentDeps.size() > 0) {
                    bean.setDepartmentId(parentDeps.get(0).getId());
                    bean.setDepartmentName(parentDeps.get(0).getName());
                }
                mChildDepAdapter.setNewData(childDeps);

                // These two entries form dataList's base levels. The back row, which reads
                // dataList.size() - 3, only appears once a third level has been pushed.
                dataList.add(parentDeps);
                dataList.add(childDeps);
            }

            @Override
            public void onFailure() {
            }
        });
    }


    // 父级部门点击事件
    private BaseQuickAdapter.OnItemClickListener parentDepOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Department departmentBean = (Department) adapter.getData().get(position);
            // Recorded so a later drill-down from the right column can save which left-column row
            // was selected.
            parentPosition = position;
            // 点击【返回上级部门】时
            if (departmentBean.getId().equals("back_last_department")) {
                // The positions saved at drill-down time restore the earlier selections, and both
                // position lists are popped in step with dataList.
                parentPosition = parentPositionList.get(parentPositionList.size() - 1);
                childPosition = childPositionList.get(childPositionList.size() - 1);
                parentPositionList.remove(parentPositionList.size() - 1);
                childPositionList.remove(childPositionList.size() - 1);

                mParentDepAdapter.setSelectedPosition(parentPosition);
                mParentDepAdapter.setNewData(dataList.get(dataList.size() - 3));
                bean.setDepartmentId(dataList.get(dataList.size() - 3).get(parentPosition).getId());
                bean.setDepartmentName(dataList.get(dataList.size() - 3).get(parentPosition).getName());
                mRvParentDep.scrollToPosition(parentPosition);

                // The level about to become the right column still carries the back row at its
                // head, so the row is removed before it is shown.
                List<Department> allDes = dataList.get(dataList.size() - 2);
                for (int i = 0; i < allDes.size(); i++) {
                    Department departmentBean1 = allDes.get(0);
                    if ("back_last_department".equals(departmentBean1.getId())) {
                        dataList.get(dataList.size() - 2).remove(departmentBean1);
                        i--;
                    }
                }
                mChildDepAdapter.setNewData(dataList.get(dataList.size() - 2));
                // childPosition comes from the saved list, so the right column reselects the
                // department that was drilled into, and bean reports it instead of the left-column
                // department set just above.
                if (childPosition >= 0) {
                    mChildDepAdapter.setSelectedPosition(childPosition);
                    mRvChildDep.scrollToPosition(childPosition);
                    bean.setDepartmentId(dataList.get(dataList.size() - 2).get(childPosition).getId());
                    bean.setDepartmentName(dataList.get(dataList.size() - 2).get(childPosition).getName());
                }
                bean.setPersonId("");
                dialogClickListenerInterface.onClickBackingOut(bean);
                // The top level is popped only after the reads above, because they index from the
                // old size.
                dataList.remove(dataList.size() - 1);
            } else {
                // An ordinary row shows its direct children in the right column without pushing a
                // level; when more than one level exists, the last level is swapped for the new
                // list.
                List<Department> changeList = new ArrayList<>();
                for (Department departmentBean1 : allDepartList) {
                    if (departmentBean1.getParent().equals(departmentBean.getId())) {
                        changeList.add(departmentBean1);
                    }
                }
                bean.setDepartmentId(departmentBean.getId());
                bean.setDepartmentName(departmentBean.getName());
                bean.setPersonId("");
                dialogClickListenerInterface.onClickAnyDepartment(bean);

                mParentDepAdapter.setSelectedPosition(position);
                mParentDepAdapter.notifyDataSetChanged();
                if (dataList.size() > 1)
                    dataList.remove(dataList.size() - 1);
                dataList.add(changeList);
                // -1 clears the right column's highlight, since none of the new children has been
                // picked yet.
                mChildDepAdapter.setSelectedPosition(-1);
                mChildDepAdapter.setNewData(changeList);

                getPersonnelData(departmentBean.getId());
            }
        }
    };

    // 子级部门点击事件+
    private BaseQuickAdapter.OnItemClickListener childDepOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            Department departmentBean = (Department) adapter.getData().get(position);

            childPosition = position;
            List<Department> changeList = new ArrayList<>();
            for (Department departmentBean1 : allDepartList) {
                if (departmentBean1.getParent().equals(departmentBean.getId())) {
                    changeList.add(departmentBean1);
                }
            }
            bean.setDepartmentId(departmentBean.getId());
            bean.setDepartmentName(departmentBean.getName());
            bean.setPersonId("");
            dialogClickListenerInterface.onClickAnyDepartment(bean);

            // Drill down only when the clicked child has children. Example: clicking the child at
            // position 2 inserts the back row at index 0, moving that child to index 3, which is
            // why position + 1 is selected and stored.
            if (changeList.size() > 0) {
                Department dep = new Department();
                dep.setId("back_last_department");
                dep.setName("返回上级部门");
                dep.setParent("");
                dataList.get(dataList.size() - 1).add(0, dep);

                // Saved before parentPosition is overwritten below, so back can restore both
                // columns.
                parentPositionList.add(parentPosition);
                childPositionList.add(childPosition);
                mParentDepAdapter.setSelectedPosition(position + 1);
                mParentDepAdapter.setNewData(dataList.get(dataList.size() - 1));
                mRvParentDep.scrollToPosition(childPosition);

                parentPosition = position + 1;
                dataList.add(changeList);
                mChildDepAdapter.setSelectedPosition(-1);
                mChildDepAdapter.setNewData(changeList);
            } else {
                mChildDepAdapter.setSelectedPosition(position);
                mChildDepAdapter.notifyDataSetChanged();
            }

            // Members are fetched for the clicked department whether or not it had children.
            getPersonnelData(departmentBean.getId());
        }
    };

    // 人员列表点击事件
    private BaseQuickAdapter.OnItemClickListener peopleListOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            Person person = (Person) adapter.getData().get(position);
            // Persons with an empty id are ignored and the dialog stays open. Otherwise the
            // department fields are blanked so bean identifies only the person.
            if (StringUtil.isNotEmpty(person.getId())) {
                bean.setDepartmentId("");
                bean.setDepartmentName("");
                bean.setPersonId(person.getId());
                bean.setPersonName(person.getNickName());
                dialogClickListenerInterface.onClickSelectPerson(bean);
                dialog.dismiss();
            }
        }
    };

}
