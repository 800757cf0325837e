/*
 * Shows a bottom-anchored dialog listing departments loaded from the server and lets the user
 * drill down the tree formed by each department's parent id. The constructor builds the views and
 * starts an automatic refresh, which goes through onRefresh to toGetDepartment; a successful load
 * stores the flat list and shows the entries with a blank parent. Tapping an entry that has
 * children pushes the current page and tapped position onto two parallel stacks and shows the
 * children under a back entry, which pops them again. Tapping a childless entry reports it through
 * onClickNoSubsetDepartment, the adapter's own callback reports through onClickThisDepartment, and
 * any dismissal calls the listener's onDismiss.
 */
package com.ralnedor.pms.ui.popupWindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Department;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.enums.NetUrlEnum;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentSelectAdapterListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentSelectListenerInterface;
import com.ralnedor.pms.manager.HttpManager;
import com.ralnedor.pms.ui.adapter.DepartmentSelectAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门选择弹窗
 */
public class DepartmentSelectPopupWindow implements OnRefreshListener {

    private Dialog dialog;
    private Activity mContext;
    private View contenView; // 视图
    private DepartmentSelectListenerInterface dialogClickListenerInterface;// 点击事件接口
    private PopupDepartmentBean bean;
    private LinearLayout mParent;
    private SmartRefreshLayout mRefresh;
    private RecyclerView mRecyclerDep;
    private DepartmentSelectAdapter mDepAdapter;
    /**
     * Stack of pages shown before each drill-down; the back entry pops the last one, and it is
     * kept the same length as positionList.
     */
    private List<List<Department>> dataList = new ArrayList<>();
    /**
     * Tapped position on each stacked page, restored as the selection and scroll target when that
     * page is popped.
     */
    private List<Integer> positionList = new ArrayList<>();

    /**
     * Flat list of every department, searched for children on each tap; the fetch replaces it with
     * the server's list.
     */
    private List<Department> allDepartList = new ArrayList<>();


    public DepartmentSelectPopupWindow(Activity mContext, DepartmentSelectListenerInterface dialogClickListenerInterface) {
        this.mContext = mContext;
        this.dialogClickListenerInterface = dialogClickListenerInterface;
        initView();
    }

    public void initView() {
        contenView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_department, null);

        mRefresh = (SmartRefreshLayout) contenView.findViewById(R.id.srl_lpd_refresh);
        mParent = (LinearLayout) contenView.findViewById(R.id.ll_lpd_parent); // 总部门
        mRecyclerDep = (RecyclerView) contenView.findViewById(R.id.rv_lpd_recycler); // 部门列表
        mRecyclerDep.setLayoutManager(new LinearLayoutManager(mContext));
        //部门列表适配器
        mDepAdapter = new DepartmentSelectAdapter(mContext, R.layout.item_department, allDepartList, new DepartmentSelectAdapterListenerInterface() {
            @Override
            public void onClickThis(String id, String name, int position) {
                bean.setDepartmentId(id);
                bean.setDepartmentName(name);
                dialogClickListenerInterface.onClickThisDepartment(bean);
                dialog.dismiss();
            }
        });
        mRecyclerDep.setAdapter(mDepAdapter);
        mDepAdapter.setOnItemClickListener(depOnItemClickListener);
        //设置刷新监听
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadmore(false);
        mRefresh.setOnRefreshListener(this);
        // Triggers onRefresh at once, so the department list loads without the user pulling down.
        mRefresh.autoRefresh();

        // 创建对话框
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contenView);
        //获取窗口
        Window win = dialog.getWindow();
        // Pins the dialog to the bottom-left of the screen; with the width set to match parent, it
        // spans the full screen width.
        win.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams params = win.getAttributes();
        //设置dialog宽度为屏幕宽度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);

        contenView.setMinimumWidth(Constants.SCREEN_WIDTH);
        dialog.setCancelable(true);
        //点击框外区域也会消失
        setCanceledOnTouchOutside(true);

        // One bean is reused for every selection; each path overwrites both id and name before
        // reporting.
        bean = new PopupDepartmentBean();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogClickListenerInterface.onDismiss();
            }
        });
    }

    public DepartmentSelectPopupWindow show() {
        dialog.show();
        return this;
    }

    public DepartmentSelectPopupWindow setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    public DepartmentSelectPopupWindow setCanceledOnTouchOutside(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
        return this;
    }

    public void setOnDialogClickListener(DepartmentSelectListenerInterface dialogClickListenerInterface) {
        this.dialogClickListenerInterface = dialogClickListenerInterface;
    }

    // 部门列表点击事件
    private BaseQuickAdapter.OnItemClickListener depOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
            // The tapped row is highlighted first, then the id picks one of three cases: "isEmpty"
            // only clears the bean, without reporting or closing; the back id pops a page; any
            // other id looks up its children.
            Department department = (Department) quickAdapter.getData().get(position);
                mDepAdapter.setSelectedPosition(position);
                mDepAdapter.notifyDataSetChanged();
            if (department.getId().equals("isEmpty")) { // 未分配
                bean.setDepartmentId("");
                bean.setDepartmentName("");
            } else if (department.getId().equals(mContext.getString(R.string.BACK_LAST_DEPARTMENT))) { // 上一级
                bean.setDepartmentId("");
                bean.setDepartmentName("");
                // Restores the page and selection pushed on drill-down, e.g. tapping position 3 on
                // the top page pushes (top page, 3), and tapping back reshows the top page with
                // row 3 selected and scrolled into view.
                List<Department> departmentList = dataList.get(dataList.size() - 1);
                mDepAdapter.setSelectedPosition(positionList.get(positionList.size() - 1));
                mDepAdapter.setNewData(departmentList);
                mRecyclerDep.scrollToPosition(positionList.get(positionList.size() - 1));
                dataList.remove(dataList.get(dataList.size() - 1));
                positionList.remove(positionList.size() - 1);
            } else {
                List<Department> departmentList2 = new ArrayList<>();
                // Linear scan of the whole flat list, so children keep the server's order.
                for (Department childDepartment : allDepartList) {
                    if (childDepartment.getParent().equals(department.getId())) {
                        departmentList2.add(childDepartment);
                    }
                }
                setChildallDepartList(departmentList2, department, position);
            }
        }
    };


    /**
     * With children, prepends a back entry whose parent copies the tapped department's parent,
     * pushes the current page and position, and shows the children with row 0 (the back entry)
     * selected; with no children, the tapped department is reported as the choice and the dialog
     * closes.
     */
    private void setChildallDepartList(List<Department> departmentListChild, Department department, int position) {
        if (departmentListChild.size() > 0) {
            Department lastDepartment = new Department();
            lastDepartment.setId(mContext.getString(R.string.BACK_LAST_DEPARTMENT));
            lastDepartment.setName("返回上一级");
            lastDepartment.setParent(department.getParent());
            departmentListChild.add(0, lastDepartment);

            // Must run before setNewData, because getData() still returns the page being left.
            dataList.add(mDepAdapter.getData());
            positionList.add(position);
            // 设置适配器
            mDepAdapter.setSelectedPosition(0);
            mDepAdapter.setNewData(departmentListChild);
        } else {
            bean.setDepartmentId(department.getId());
            bean.setDepartmentName(department.getName());
            dialogClickListenerInterface.onClickNoSubsetDepartment(bean);
            dialog.dismiss();
        }
    }

    /**
     * Each row counts as 40dp plus 1px, and n is reduced recursively until the rows fit in half
     * the screen height, e.g. at density 2 a row is 81px, and with a 1600px screen and n=12 it
     * tries 972, 891 and 810, then settles on 9 rows at 729px.
     */
    private void setChooseHeight(View view, int n) {
        int bodyHeight = (dip2px(mContext, 40) + 1) * n;
        if (bodyHeight > Constants.SCREEN_HEIGHT / 2) {
            setChooseHeight(view, n - 1);
        } else {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = bodyHeight;
            view.setLayoutParams(lp);
        }
    }

    /**
     * Converts dp to pixels by multiplying by screen density and rounding to nearest, e.g. 40dp at
     * density 1.5 gives 60px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Posts with no parameters; only a non-empty result list replaces the data, so an empty or
     * failed response keeps the previous list, and finishRefresh runs on both paths to stop the
     * spinner.
     */
    public void toGetDepartment() {
        HttpManager.getInstance().post(mContext, NetUrlEnum.HOUSE_BUMEN, null, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                ResultArray<Department> response = JSON.parseObject(result.toString(), new TypeToken<ResultArray<Department>>() {
                }.getType());
                if (response.getResult() != null && response.getResult().getList() != null && response.getResult().getList().size() > 0) {
                    allDepartList = response.getResult().getList();
                    List<Department> topDepartList = new ArrayList<>();
                    for (Department department : allDepartList) {
                        // Departments with a blank parent are top-level; their parent is set to ""
                        // so that the equals calls in the child scan and the back entry's copied
                        // parent never work on null.
                        if (!StringUtil.isNotEmpty(department.getParent())) {
                            department.setParent("");
                            topDepartList.add(department);
                        }
                    }
                    // Clears the highlight for the fresh top page; the page and position stacks
                    // are left as they are.
                    mDepAdapter.setSelectedPosition(-1);
                    mDepAdapter.setNewData(topDepartList);
                }
                finishRefresh();
            }

            @Override
            public void onFailure() {
                finishRefresh();
            }
        });
    }

    /**
     * Ends the pull-to-refresh animation.
     */
    public void finishRefresh() {
        mRefresh.finishRefresh();
        mRefresh.setLoadmoreFinished(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        toGetDepartment();
    }
}
