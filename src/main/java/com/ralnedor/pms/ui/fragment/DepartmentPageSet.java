/*
 * One column of a cascading department picker. Each column shows a list of departments and writes
 * the tapped department into a PopupDepartmentBean that the columns share. On each tap it searches
 * allDepartList for the children of that department and tells the listener either to open a next
 * column with them or to finish with the bean. index 0 marks the first column, which hides its
 * divider and uses the oneList callbacks; the other columns use the twoList callbacks. Only the
 * five-argument constructor binds the views and creates the adapter, and setList, notifyAdapter
 * and getSelectedPosition depend on that.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Department;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.interfaces.DepartmentSelectListener;
import com.ralnedor.pms.ui.adapter.DepartmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class DepartmentPageSet implements BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    private View view;
    private RecyclerView mDepartment;
    private DepartmentAdapter mAdapter;
    private List<Department> mList = new ArrayList<>();
    private List<Department> allDepartList;
    private int index = 0;

    private DepartmentSelectListener listener;

    private PopupDepartmentBean bean;


    public DepartmentPageSet() {}

    public DepartmentPageSet(Context context) {
        this.mContext = context;
    }

    public DepartmentPageSet(Context context, View view,DepartmentSelectListener listener,int index,PopupDepartmentBean bean) {
        this.mContext = context;
        this.view = view;
        this.listener = listener;
        this.index = index;
        this.bean = bean;
        initView();
        initData();
    }

    public void setBean(PopupDepartmentBean bean) {
        this.bean = bean;
    }

    public void setAllDepart(List<Department> allDepartList) {
        this.allDepartList = allDepartList;
    }

    public void setSelectListener(DepartmentSelectListener listener) {
        this.listener = listener;
    }

    public void setList(List<Department> list) {
        // A null list is ignored, so the column keeps its previous rows.
        if (list != null) {
            this.mList = list;
            mAdapter.setNewData(mList);
        }
    }

    public List<Department> getList() {
        return mList;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    protected void initView() {
        mDepartment = (RecyclerView) view.findViewById(R.id.lv_fhs_childDep);
    }


    protected void initData() {
        if (index == 0) {
            view.findViewById(R.id.v_fhs_vertical_line).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.v_fhs_vertical_line).setVisibility(View.VISIBLE);
        }
        mDepartment.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DepartmentAdapter(mContext, R.layout.item_text, mList);
        mDepartment.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

    }


    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Department item = (Department) baseQuickAdapter.getData().get(position);

        // The highlight moves to the tapped row before any listener callback runs.
        mAdapter.setSelectedPosition(position);
        mAdapter.notifyDataSetChanged();

        // A row whose id is "back_last_department" stands for a back entry: it clears the chosen
        // person and reports this column's index, and it never searches for children.
        if (item.getId().equals("back_last_department")) {
            bean.setPersonId("");
            listener.onClickBackingOut(index);
        } else {
            List<Department> childList = new ArrayList<>();
            // Linear scan of allDepartList, so setAllDepart must have been called; tapping a
            // department with id "A" collects every department whose parent is "A".
            for (Department depart : allDepartList) {
                if (depart.getParent().equals(item.getId())) {
                    childList.add(depart);
                }
            }

            // The bean takes the tapped department, and personId is cleared because a new
            // department makes any earlier person choice stale.
            bean.setDepartmentId(item.getId());//当前项的departmentId
            bean.setDepartmentName(item.getName());
            bean.setPersonId("");

            if (index == 0) {
                // Having children means the listener should open a next column; having none means
                // the selection is final and the filled bean is passed on.
                if (childList.size() > 0) {
                    listener.oneListHaveChild(index, childList);
                } else {
                    listener.oneListNulChild(bean);
                }
            } else {
                if (childList.size() > 0) {
                    listener.twoListHaveChild(index, childList);
                } else {
                    listener.twoListNulChild(bean);
                }
            }

        }
    }


    public void notifyAdapter() {
        mAdapter.setNewData(mList);
    }

    public int getSelectedPosition() {
        return mAdapter.getSelectedPosition();
    }

    public void getThisData() {
        // Copies the highlighted row into the bean; this needs a selected position that falls
        // within mList.
        bean.setDepartmentId(mList.get(getSelectedPosition()).getId());
        bean.setDepartmentName(mList.get(getSelectedPosition()).getName());
    }

}
