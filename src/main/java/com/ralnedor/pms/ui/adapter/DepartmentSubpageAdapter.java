/*
 * Shows a row of department pages, each holding a nested list of departments, and turns clicks
 * into drill-down or back-out steps. convert builds a DepartmentAdapter for each page and attaches
 * a SubpageItemClickListener that knows the page's index. A click on the last page looks up the
 * clicked department's children and either asks the listener to open a new page or reports a leaf.
 * A click on the second-to-last page either handles the back row or opens a different child page.
 * Both paths clear the person fields of the shared PopupDepartmentBean and write the chosen
 * department into it before calling DepartmentSelectListener.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Department;
import com.ralnedor.pms.bean.DepartmentPageData;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.interfaces.DepartmentSelectListener;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DepartmentSubpageAdapter extends BaseQuickAdapter<DepartmentPageData, BaseViewHolder> {
    private Context mContext;
    /**
     * Flat list of every department. When it is set and non-empty, children are found by matching
     * each entry's parent to the clicked id; otherwise the clicked department's own nested list is
     * used.
     */
    private List<Department> allDepartList;
    /**
     * Result object shared with the listener; each click overwrites its department and clears its
     * person.
     */
    private PopupDepartmentBean bean;//返回数据
    private DepartmentSelectListener listener;//选择部门监听器
    /**
     * Id of the synthetic back row inserted at the top of a page; the parent branch recognises
     * that row by this id alone.
     */
    public final String BACK_LAST_DEPARTMENT = "back_last_department";//返回上级部门部门ID编号
    public final String BACK_LAST_NAME = "返回上级部门";

    public DepartmentSubpageAdapter(Context mContext, PopupDepartmentBean bean, DepartmentSelectListener listener, @LayoutRes int layoutResId, @Nullable List<DepartmentPageData> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.bean = bean;
        this.listener = listener;
    }

    public void setAllDepart(List<Department> allDepartList) {
        this.allDepartList = allDepartList;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentPageData item) {
        // The first page has no divider to its left, so the line is hidden there and shown on
        // every later page. Setting it both ways resets recycled views.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.v_fhs_vertical_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_fhs_vertical_line).setVisibility(View.VISIBLE);
        }
        RecyclerView mRecyclerView = helper.getView(R.id.lv_lidapc_childDep);
        //实现了RecyclerView的列表化样式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh inner adapter is built on each bind and seeded with the page's saved selection,
        // so the highlight survives rebinding only through DepartmentPageData.
        DepartmentAdapter adapter = new DepartmentAdapter(mContext, R.layout.item_text, item.getList());
        adapter.setSelectedPosition(item.getSelectedPosition());
        mRecyclerView.setAdapter(adapter);
        // The listener captures the page's adapter position at bind time. Because a new listener
        // is made on each bind, its lastClickIndex and remembered id and name start over when the
        // row is rebound.
        adapter.setOnItemClickListener(new SubpageItemClickListener( helper.getAdapterPosition()));//把自身节点的位置传进去

    }

    class SubpageItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        /**
         * Row that was clicked before the back row was inserted; the back branch restores it as
         * the selection.
         */
        private int lastClickIndex = -1;//记录上一次点击位置
        /**
         * Department id and name from this listener's latest click, written back into the shared
         * bean on back-out.
         */
        private String departmentId = "";//最新ID
        private String departmentName = "";//最新名字
        private int pageIndex = -1;//当前页面索引

        public SubpageItemClickListener(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Department bean = (Department) adapter.getData().get(position);
            DepartmentAdapter chlidDepart = ((DepartmentAdapter) adapter);
            DepartmentSubpageAdapter.this.bean.setPersonId("");//清空直辖人
            DepartmentSubpageAdapter.this.bean.setPersonName("");
            // With three pages (indices 0 to 2), a click on page 2 takes the child branch, a click
            // on page 1 takes the parent branch, and a click on page 0 only logs and shows a
            // toast.
            if (DepartmentSubpageAdapter.this.getData().size() - 1 == pageIndex) {//如果是最后一页列表
                Log.e("TAG------" + Department.class.getSimpleName(), "执行子级部门列表逻辑");
                subDepartmentOnItemClick(chlidDepart, bean, pageIndex, position);//执行子级部门列表逻辑
            } else if (DepartmentSubpageAdapter.this.getData().size() - 2 == pageIndex) {//如果是倒数第二页列表
                Log.e("TAG------" + Department.class.getSimpleName(), "执行父级部门列表逻辑");
                parentDepartmentOnItemClick(chlidDepart, bean, pageIndex, position);//执行父级部门列表逻辑
            } else {//其他情况
                Log.e("TAG------" + Department.class.getSimpleName(), "未知");
                Utils.showToast(mContext, "未知");
            }
        }

        /**
         * 子级部门列表逻辑
         *
         * @param adapter           子级部门列表适配器
         * @param bean              被点击的部门bean
         * @param pageIndex         当前列表索引
         * @param selectedPosition  当前点击位置
         */
        private void subDepartmentOnItemClick(DepartmentAdapter adapter, Department bean, int pageIndex, int selectedPosition) {
            // Children come from the flat list when it has entries, otherwise from the clicked
            // department's nested list. If both are empty, the list stays empty and the click is
            // treated as a leaf.
            List<Department> chlidList = new ArrayList<>();
            if (allDepartList != null && allDepartList.size() > 0) {
                for (Department department : allDepartList) {
                    if (department.getParent().equals(bean.getId())) {
                        chlidList.add(department);
                    }
                }
            } else if (bean.getList() != null && bean.getList().size() > 0) {
                chlidList = bean.getList();
            }
            departmentId = bean.getId();
            departmentName = bean.getName();
            // The clicked department becomes the current choice whether or not it has children.
            DepartmentSubpageAdapter.this.bean.setDepartmentId(bean.getId());
            DepartmentSubpageAdapter.this.bean.setDepartmentName(bean.getName());
            if (chlidList.size() > 0) {//如果有部门数据
                // Example: clicking position 3 inserts the back row at 0, which moves the clicked
                // row to 4. Selection therefore becomes 4, while lastClickIndex keeps 3 for the
                // later back-out.
                adapter.getData().add(0, new Department(BACK_LAST_DEPARTMENT, BACK_LAST_NAME));//添加返回上级部门按钮
                adapter.setSelectedPosition(selectedPosition + 1);//加一，因为添加了一个返回上级部门按钮
                lastClickIndex = selectedPosition;
                // The listener receives this page's index and the children so it can open the next
                // page.
                listener.twoListHaveChild(pageIndex, chlidList);
            } else {
                adapter.setSelectedPosition(selectedPosition);
                // A leaf ends the selection, and the listener gets the filled bean.
                listener.twoListNulChild(DepartmentSubpageAdapter.this.bean);
            }
            // Redraws this page after the inserted row or the new selection.
            adapter.notifyDataSetChanged();
        }

        /**
         * 父级部门列表逻辑
         *
         * @param adapter      父级部门列表适配器
         * @param bean         被点击的部门bean
         * @param pageIndex    当前列表索引
         * @param selectedPosition 当前点击位置
         */
        private void parentDepartmentOnItemClick(DepartmentAdapter adapter, Department bean, int pageIndex, int selectedPosition) {
            if (BACK_LAST_DEPARTMENT.equals(bean.getId())) {//点击返回上级部门按钮
                // The back row sits on the second-to-last page, so the page after it, the last
                // one, is removed from the outer data before the back row itself is removed.
                DepartmentSubpageAdapter.this.getData().remove(pageIndex + 1);
                adapter.getData().remove(bean);
                // Restores the highlight from before the insertion, for example 3 after the row at
                // 4 was clicked.
                adapter.setSelectedPosition(lastClickIndex);
                DepartmentSubpageAdapter.this.bean.setDepartmentId(departmentId);
                DepartmentSubpageAdapter.this.bean.setDepartmentName(departmentName);
                // The listener is told which page backed out.
                listener.onClickBackingOut(pageIndex);
            } else {//点击其他按钮
                List<Department> chlidList = new ArrayList<>();
                // If the flat list is non-empty but holds no children, chlidList stays empty and
                // oneListNulChild is called. The placeholder row is added only when both
                // sources are empty.
                if (allDepartList != null && allDepartList.size() > 0) {
                    for (Department department : allDepartList) {
                        if (department.getParent().equals(bean.getId())) {
                            chlidList.add(department);
                        }
                    }
                } else if (bean.getList() != null && bean.getList().size() > 0) {
                    chlidList = bean.getList();
                } else {
                    // When neither source has children, a single placeholder row is sent. It is
                    // labelled as having no sub-departments and carries the clicked id when that
                    // id is non-empty.
                    Department bean1 = new Department();
                    bean1.setName("没有子部门");
                    if (StringUtil.isNotEmpty(bean.getId())) {//部门ID
                        bean1.setId(bean.getId());
                    }
                    chlidList.add(bean1);
                }
                departmentId = bean.getId();
                departmentName = bean.getName();
                DepartmentSubpageAdapter.this.bean.setDepartmentId(bean.getId());
                DepartmentSubpageAdapter.this.bean.setDepartmentName(bean.getName());
                // Unlike the child branch, no back row is inserted here, so the selection is the
                // raw click position.
                adapter.setSelectedPosition(selectedPosition);
                // oneListHaveChild gets this page's index and the children; oneListNulChild gets
                // the filled bean instead.
                if (chlidList.size() > 0) {
                    listener.oneListHaveChild(pageIndex, chlidList);
                } else {
                    listener.oneListNulChild(DepartmentSubpageAdapter.this.bean);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
