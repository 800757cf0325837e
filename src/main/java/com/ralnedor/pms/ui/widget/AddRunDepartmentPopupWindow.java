/*
 * Shows a three-column department picker in a bottom Dialog. A flat department list is fetched
 * once, and each column is filtered from it by parent id. Tapping a department reports it to the
 * select listener and refills the columns to its right. A tap in the right column shifts every
 * column one step left and puts a back row at the top of the new left column; tapping that back
 * row shifts them back. dataList is a stack whose last three entries are on screen, while
 * parentPositionList and childPositionList record the selections that a shift back restores.
 */
package com.ralnedor.pms.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Department;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.DepartmentAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Extends PopupWindow and configures itself as one, but show() opens the inner Dialog that shares
 * the same content view; no method here opens the PopupWindow itself.
 */
public class AddRunDepartmentPopupWindow extends PopupWindow {

    private Context mContext;

    /**
     * Inflated once in init and set as the content of both this PopupWindow and the Dialog; every
     * view and button is looked up from it.
     */
    private View contenView;

    /**
     * Left, middle and right columns. The right column lists sub-departments of the middle
     * selection, filtered from the same department list as the others.
     */
    private RecyclerView mRvParentDep;
    private RecyclerView mRvChildDep;
    private RecyclerView mRvPersonDep;

    /**
     * All three start on the still-empty allDepartList and get their real lists through
     * setNewData; each keeps its own highlighted row, where -1 means none.
     */
    private DepartmentAdapter mParentDepAdapter;
    private DepartmentAdapter mChildDepAdapter;
    private DepartmentAdapter mDepartmentPersonAdapter;

    /**
     * Stack of column lists. The last three entries are always shown as the parent, child and
     * person columns (size-3, size-2, size-1). After the first load it holds three entries, one
     * per column.
     */
    private List<List<Department>> dataList = new ArrayList<>();

    /**
     * Flat list from the server, replaced on a successful load. Every column is built by scanning
     * it for entries whose parent equals a department id, so each tap costs one full pass per
     * column it fills.
     */
    private List<Department> allDepartList = new ArrayList<>();
    private List<Department> mDepartmentPersonList = new ArrayList<>();
    /**
     * Selection histories read by the back row: entry size-2 of each gives the row to highlight
     * again after shifting back, and the last entry is then dropped. They store real list indices,
     * without the back row offset.
     */
    private List<Integer> parentPositionList = new ArrayList<>();
    private List<Integer> childPositionList = new ArrayList<>();
    private List<Integer> lowPositionList = new ArrayList<>();
    /**
     * childPosition is the highlighted row of the middle column; across a right-column shift it
     * takes the tapped right row, and across a back shift it takes the restored row.
     */
    private int parentPosition = 0;
    private int childPosition = 0;
    private int lowPosition;
    /**
     * Built by the first load: the roots, the children of the first root, and the children of that
     * first child.
     */
    private List<Department> parentDepList;
    private List<Department> childDepList;
    private List<Department> lowDepList;

    /**
     * One instance is reused for every callback, so a listener that keeps it sees later changes;
     * personId is reset to an empty string on each tap.
     */
    private PopupDepartmentBean bean = new PopupDepartmentBean();

    /**
     * What show() opens; both buttons dismiss it.
     */
    private Dialog dialog;

    /**
     * Set to true before init runs, so the this-department button starts visible;
     * thisDepartmentSetVisibil(boolean) changes it afterwards.
     */
    private boolean thisDepartmentSetVisibil;

    private boolean isEjectMode;

    /**
     * Sent to the server as resourcesMark only when non-empty.
     */
    private String markValue;

    private int isShow;

    private BaseQuickAdapter.OnItemClickListener parentDepOnItemClickListener;
    private BaseQuickAdapter.OnItemClickListener childDepOnItemClickListener;
    private BaseQuickAdapter.OnItemClickListener peopleListOnItemClickListener;

    /**
     * The three listeners are created before dialogClickListenerInterface is assigned. This works
     * because they read the field only on a tap, after the constructor has finished. The
     * isEjectMode default is overwritten by the argument, and showType is kept in isShow.
     */
    public AddRunDepartmentPopupWindow(Context context, boolean isEjectMode, int showType, DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface) {
        this.thisDepartmentSetVisibil = true;
        this.isEjectMode = false;
        this.markValue = "";
        this.isShow = 0;
        this.parentDepOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Department department = (Department) baseQuickAdapter.getData().get(position);
                AddRunDepartmentPopupWindow.this.parentPosition = position;
                if (department.getId().equals("back_last_department")) {
                    // Restore the selections saved before the forward shift, then drop this
                    // level's history entries. Example: after the first load, a middle tap on row
                    // 2 and a right tap on row 1, the lists are [0,2] and [0,2,1]. This gives
                    // parentPosition 0 and childPosition 2 and leaves [0] and [0,2].
                    AddRunDepartmentPopupWindow.this.parentPosition = AddRunDepartmentPopupWindow.this.parentPositionList.get(AddRunDepartmentPopupWindow.this.parentPositionList.size() - 2);
                    AddRunDepartmentPopupWindow.this.childPosition = AddRunDepartmentPopupWindow.this.childPositionList.get(AddRunDepartmentPopupWindow.this.childPositionList.size() - 2);
                    AddRunDepartmentPopupWindow.this.parentPositionList.remove(AddRunDepartmentPopupWindow.this.parentPositionList.size() - 1);
                    AddRunDepartmentPopupWindow.this.childPositionList.remove(AddRunDepartmentPopupWindow.this.childPositionList.size() - 1);
                    // Dropping the right list makes the old left list the middle one; its back row
                    // is removed so childPosition indexes real rows again.
                    AddRunDepartmentPopupWindow.this.dataList.remove(AddRunDepartmentPopupWindow.this.dataList.size() - 1);
                    if (AddRunDepartmentPopupWindow.this.dataList.get(AddRunDepartmentPopupWindow.this.dataList.size() - 2).get(0).getId().equals("back_last_department")) {
                        AddRunDepartmentPopupWindow.this.dataList.get(AddRunDepartmentPopupWindow.this.dataList.size() - 2).remove(0);
                    }

                    // The restored middle selection becomes the reported department, sent through
                    // onClickBackingOut rather than onClickAnyDepartment.
                    AddRunDepartmentPopupWindow.this.bean.setDepartmentId(AddRunDepartmentPopupWindow.this.dataList.get(AddRunDepartmentPopupWindow.this.dataList.size() - 2).get(AddRunDepartmentPopupWindow.this.childPosition).getId());
                    AddRunDepartmentPopupWindow.this.bean.setDepartmentName(AddRunDepartmentPopupWindow.this.dataList.get(AddRunDepartmentPopupWindow.this.dataList.size() - 2).get(AddRunDepartmentPopupWindow.this.childPosition).getName());
                    AddRunDepartmentPopupWindow.this.bean.setPersonId("");
                    AddRunDepartmentPopupWindow.this.dialogClickListenerInterface.onClickBackingOut(AddRunDepartmentPopupWindow.this.bean);
                    // Redraw all three columns from the last three stack entries: the right column
                    // has no highlight and the middle column highlights the restored row.
                    AddRunDepartmentPopupWindow.this.mDepartmentPersonAdapter.setNewData(AddRunDepartmentPopupWindow.this.dataList.get(AddRunDepartmentPopupWindow.this.dataList.size() - 1));
                    AddRunDepartmentPopupWindow.this.mDepartmentPersonAdapter.setSelectedPosition(-1);
                    AddRunDepartmentPopupWindow.this.mDepartmentPersonAdapter.notifyDataSetChanged();
                    AddRunDepartmentPopupWindow.this.mChildDepAdapter.setNewData(AddRunDepartmentPopupWindow.this.dataList.get(AddRunDepartmentPopupWindow.this.dataList.size() - 2));
                    AddRunDepartmentPopupWindow.this.mChildDepAdapter.setSelectedPosition(AddRunDepartmentPopupWindow.this.childPosition);
                    AddRunDepartmentPopupWindow.this.mChildDepAdapter.notifyDataSetChanged();
                    AddRunDepartmentPopupWindow.this.mParentDepAdapter.setNewData(AddRunDepartmentPopupWindow.this.dataList.get(AddRunDepartmentPopupWindow.this.dataList.size() - 3));
                    // Stored positions exclude the back row, so when the new left column has one,
                    // its highlight moves down by one row.
                    if (AddRunDepartmentPopupWindow.this.dataList.get(AddRunDepartmentPopupWindow.this.dataList.size() - 3).get(0).getId().equals("back_last_department")) {
                        AddRunDepartmentPopupWindow.this.mParentDepAdapter.setSelectedPosition(AddRunDepartmentPopupWindow.this.parentPosition + 1);
                    } else {
                        AddRunDepartmentPopupWindow.this.mParentDepAdapter.setSelectedPosition(AddRunDepartmentPopupWindow.this.parentPosition);
                    }

                    AddRunDepartmentPopupWindow.this.mParentDepAdapter.notifyDataSetChanged();
                } else {
                    // Forward path: collect the children of the tapped department for the middle
                    // column.
                    List<Department> childList = new ArrayList();
                    Iterator childIterator = AddRunDepartmentPopupWindow.this.allDepartList.iterator();

                    while (childIterator.hasNext()) {
                        Department candidate = (Department) childIterator.next();
                        if (candidate.getParent().equals(department.getId())) {
                            childList.add(candidate);
                        }
                    }

                    AddRunDepartmentPopupWindow.this.bean.setDepartmentId(department.getId());
                    AddRunDepartmentPopupWindow.this.bean.setDepartmentName(department.getName());
                    AddRunDepartmentPopupWindow.this.bean.setPersonId("");
                    AddRunDepartmentPopupWindow.this.dialogClickListenerInterface.onClickAnyDepartment(AddRunDepartmentPopupWindow.this.bean);
                    // Appended at the top level. Below it the column starts with a back row, so the
                    // real index replaces this level's entry in both histories. The back handler
                    // only reads the last two entries.
                    if (((Department) baseQuickAdapter.getData().get(0)).getId().equals("back_last_department")) {
                        // position - 1 turns the tapped display row into its real index by
                        // skipping the back row; for example, tapping display row 3 stores 2.
                        AddRunDepartmentPopupWindow.this.parentPositionList.set(AddRunDepartmentPopupWindow.this.parentPositionList.size() - 1, position - 1);
                        AddRunDepartmentPopupWindow.this.childPositionList.set(AddRunDepartmentPopupWindow.this.childPositionList.size() - 2, position - 1);
                    } else {
                        AddRunDepartmentPopupWindow.this.parentPositionList.add(position);
                    }
                    // The highlight uses the display position, back row included, unlike the
                    // stored history.
                    AddRunDepartmentPopupWindow.this.mParentDepAdapter.setSelectedPosition(position);
                    AddRunDepartmentPopupWindow.this.mParentDepAdapter.notifyDataSetChanged();
                    // The right column is prefilled with the children of the first child, even
                    // though the middle column shows no highlight; it stays empty when the tapped
                    // department has no children.
                    List<Department> lowList = new ArrayList();
                    if (childList.size() > 0) {
                        Department firstChild = childList.get(0);
                        Iterator lowIterator = AddRunDepartmentPopupWindow.this.allDepartList.iterator();

                        while (lowIterator.hasNext()) {
                            Department candidate = (Department) lowIterator.next();
                            if (candidate.getParent().equals(firstChild.getId())) {
                                lowList.add(candidate);
                            }
                        }
                    }

                    // Replaces the two right-hand lists and keeps everything to their left. The
                    // size checks stop it from removing the left column's list when the stack is
                    // short. For example, [P,C,L] becomes [P,C2,L2], and a deeper [P,C',L2,L3]
                    // becomes [P,C',C2,L].
                    if (AddRunDepartmentPopupWindow.this.dataList.size() > 2) {
                        AddRunDepartmentPopupWindow.this.dataList.remove(AddRunDepartmentPopupWindow.this.dataList.size() - 1);
                    }

                    if (AddRunDepartmentPopupWindow.this.dataList.size() > 1) {
                        AddRunDepartmentPopupWindow.this.dataList.remove(AddRunDepartmentPopupWindow.this.dataList.size() - 1);
                    }

                    AddRunDepartmentPopupWindow.this.dataList.add(childList);
                    AddRunDepartmentPopupWindow.this.dataList.add(lowList);
                    AddRunDepartmentPopupWindow.this.mChildDepAdapter.setSelectedPosition(-1);
                    AddRunDepartmentPopupWindow.this.mChildDepAdapter.notifyDataSetChanged();
                    AddRunDepartmentPopupWindow.this.mChildDepAdapter.setNewData(childList);
                    AddRunDepartmentPopupWindow.this.mDepartmentPersonAdapter.setSelectedPosition(-1);
                    AddRunDepartmentPopupWindow.this.mDepartmentPersonAdapter.setNewData(lowList);
                }

            }
        };
        this.childDepOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Department department = (Department) baseQuickAdapter.getData().get(position);
                // Remembered so a later right-column tap can save it in the history and highlight
                // it in the left column.
                AddRunDepartmentPopupWindow.this.childPosition = position;
                List<Department> lowList = new ArrayList();
                Iterator iterator = AddRunDepartmentPopupWindow.this.allDepartList.iterator();

                while (iterator.hasNext()) {
                    Department candidate = (Department) iterator.next();
                    if (candidate.getParent().equals(department.getId())) {
                        lowList.add(candidate);
                    }
                }

                AddRunDepartmentPopupWindow.this.bean.setDepartmentId(department.getId());
                AddRunDepartmentPopupWindow.this.bean.setDepartmentName(department.getName());
                AddRunDepartmentPopupWindow.this.bean.setPersonId("");
                AddRunDepartmentPopupWindow.this.dialogClickListenerInterface.onClickAnyDepartment(AddRunDepartmentPopupWindow.this.bean);
                // Keeps one entry for the current middle level. The first middle tap after the
                // load appends, for example [0] to [0,2]; later taps replace the last entry, for
                // example [0,2] to [0,5].
                if (AddRunDepartmentPopupWindow.this.childPositionList.size() > 1) {
                    AddRunDepartmentPopupWindow.this.childPositionList.remove(AddRunDepartmentPopupWindow.this.childPositionList.size() - 1);
                }

                AddRunDepartmentPopupWindow.this.childPositionList.add(AddRunDepartmentPopupWindow.this.childPosition);
                AddRunDepartmentPopupWindow.this.mChildDepAdapter.setSelectedPosition(AddRunDepartmentPopupWindow.this.childPosition);
                AddRunDepartmentPopupWindow.this.mChildDepAdapter.notifyDataSetChanged();
                // With exactly two entries nothing is removed and the stack grows to three.
                if (AddRunDepartmentPopupWindow.this.dataList.size() > 2) {
                    AddRunDepartmentPopupWindow.this.dataList.remove(AddRunDepartmentPopupWindow.this.dataList.size() - 1);
                }

                // The right column now shows the children of the tapped middle department, with no
                // highlight.
                AddRunDepartmentPopupWindow.this.dataList.add(lowList);
                AddRunDepartmentPopupWindow.this.mDepartmentPersonAdapter.setSelectedPosition(-1);
                AddRunDepartmentPopupWindow.this.mDepartmentPersonAdapter.setNewData(lowList);
            }
        };
        this.peopleListOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Department department = (Department) baseQuickAdapter.getData().get(position);
                AddRunDepartmentPopupWindow.this.lowPosition = position;
                AddRunDepartmentPopupWindow.this.lowPositionList.add(AddRunDepartmentPopupWindow.this.lowPosition);
                // Builds the back row. Its id is the sentinel that the left-column handler checks
                // at index 0, and its name is the label the row shows.
                Department rDepartment = new Department();
                rDepartment.setId("back_last_department");
                rDepartment.setName("返回上级部门");
                rDepartment.setParent("");
                // Inserted into the current middle list, which becomes the left column after this
                // shift.
                AddRunDepartmentPopupWindow.this.dataList.get(AddRunDepartmentPopupWindow.this.dataList.size() - 2).add(0, rDepartment);
                List<Department> lowList = new ArrayList();
                Iterator iterator = AddRunDepartmentPopupWindow.this.allDepartList.iterator();

                while (iterator.hasNext()) {
                    Department candidate = (Department) iterator.next();
                    if (candidate.getParent().equals(department.getId())) {
                        lowList.add(candidate);
                    }
                }

                // The tapped right-column department becomes the reported selection before the
                // shift.
                AddRunDepartmentPopupWindow.this.bean.setDepartmentId(department.getId());
                AddRunDepartmentPopupWindow.this.bean.setDepartmentName(department.getName());
                AddRunDepartmentPopupWindow.this.bean.setPersonId("");
                AddRunDepartmentPopupWindow.this.dialogClickListenerInterface.onClickAnyDepartment(AddRunDepartmentPopupWindow.this.bean);
                // Saves the middle selection for the new left column and the tapped row for the
                // new middle column, so the back row can restore both.
                AddRunDepartmentPopupWindow.this.parentPositionList.add(AddRunDepartmentPopupWindow.this.childPositionList.get(AddRunDepartmentPopupWindow.this.childPositionList.size() - 1));
                AddRunDepartmentPopupWindow.this.childPositionList.add(AddRunDepartmentPopupWindow.this.lowPosition);
                AddRunDepartmentPopupWindow.this.lowPositionList.add(AddRunDepartmentPopupWindow.this.lowPosition);
                AddRunDepartmentPopupWindow.this.mRvParentDep.scrollToPosition(AddRunDepartmentPopupWindow.this.childPosition);
                // Pushing the new list makes the old middle list the left column (size-3) and the
                // old right list the middle one (size-2).
                AddRunDepartmentPopupWindow.this.dataList.add(lowList);
                AddRunDepartmentPopupWindow.this.mParentDepAdapter.setNewData(AddRunDepartmentPopupWindow.this.dataList.get(AddRunDepartmentPopupWindow.this.dataList.size() - 3));
                // The +1 accounts for the back row just inserted at index 0; for example, middle
                // row 2 becomes left row 3.
                AddRunDepartmentPopupWindow.this.mParentDepAdapter.setSelectedPosition(AddRunDepartmentPopupWindow.this.childPosition + 1);
                // Updated only after its old value has set the left highlight, since from here on
                // it names the middle column's row.
                AddRunDepartmentPopupWindow.this.childPosition = AddRunDepartmentPopupWindow.this.lowPosition;
                AddRunDepartmentPopupWindow.this.mParentDepAdapter.notifyDataSetChanged();
                AddRunDepartmentPopupWindow.this.mRvChildDep.scrollToPosition(AddRunDepartmentPopupWindow.this.lowPosition);
                AddRunDepartmentPopupWindow.this.mChildDepAdapter.setNewData(AddRunDepartmentPopupWindow.this.dataList.get(AddRunDepartmentPopupWindow.this.dataList.size() - 2));
                AddRunDepartmentPopupWindow.this.mChildDepAdapter.setSelectedPosition(AddRunDepartmentPopupWindow.this.lowPosition);
                AddRunDepartmentPopupWindow.this.mChildDepAdapter.notifyDataSetChanged();
                AddRunDepartmentPopupWindow.this.mDepartmentPersonAdapter.setNewData(AddRunDepartmentPopupWindow.this.dataList.get(AddRunDepartmentPopupWindow.this.dataList.size() - 1));
                AddRunDepartmentPopupWindow.this.mDepartmentPersonAdapter.setSelectedPosition(-1);
                AddRunDepartmentPopupWindow.this.mDepartmentPersonAdapter.notifyDataSetChanged();
            }
        };
        this.mContext = context;
        this.isEjectMode = isEjectMode;
        this.dialogClickListenerInterface = dialogClickListenerInterface;
        this.isShow = showType;
        this.init();
    }

    private DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface;

    /**
     * Builds the views, wires the listeners and starts the load. The load is asynchronous, so the
     * columns stay empty until its response arrives. Returns this for chaining. The constructor
     * already calls it, so a second call would inflate a new view and start another load that
     * appends to dataList again.
     */
    public AddRunDepartmentPopupWindow init() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.contenView = LayoutInflater.from(this.mContext).inflate(R.layout.layout_popup_department_and_person2, null);
        this.setContentView(this.contenView);
        this.dialog = new Dialog(this.mContext, R.style.ActionSheetDialogStyle);
        this.dialog.setContentView(this.contenView);
        // Anchors the Dialog at the bottom left and stretches it to full width with content
        // height.
        Window dialogWindow = this.dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        this.contenView.setMinimumWidth(Constants.SCREEN_WIDTH);
        this.dialog.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.mRvParentDep = (RecyclerView) this.contenView.findViewById(R.id.lv_fhs_parentDep);
        this.mRvChildDep = (RecyclerView) this.contenView.findViewById(R.id.lv_fhs_childDep);
        this.mRvPersonDep = (RecyclerView) this.contenView.findViewById(R.id.lv_fhs_peopleList);
        this.mRvParentDep.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mRvChildDep.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mRvPersonDep.setLayoutManager(new LinearLayoutManager(this.mContext));
        // allDepartList is still the empty initial list at this point; the successful response
        // swaps in real data through setNewData.
        this.mParentDepAdapter = new DepartmentAdapter(this.mContext, R.layout.item_text, this.allDepartList);
        this.mRvParentDep.setAdapter(this.mParentDepAdapter);
        this.mChildDepAdapter = new DepartmentAdapter(this.mContext, R.layout.item_text, this.allDepartList);
        this.mRvChildDep.setAdapter(this.mChildDepAdapter);

        this.mDepartmentPersonAdapter = new DepartmentAdapter(this.mContext, R.layout.item_text, this.allDepartList);
        this.mRvPersonDep.setAdapter(this.mDepartmentPersonAdapter);

        this.mParentDepAdapter.setOnItemClickListener(this.parentDepOnItemClickListener);
        this.mChildDepAdapter.setOnItemClickListener(this.childDepOnItemClickListener);

        this.mDepartmentPersonAdapter.setOnItemClickListener(this.peopleListOnItemClickListener);

        this.contenView.setMinimumWidth(Constants.SCREEN_WIDTH);
        this.setCanceledOnTouchOutside(true);
        this.toGetDepartment();
        // Reports "all departments" with no bean and closes the Dialog.
        this.contenView.findViewById(R.id.bt_fhs_reset).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AddRunDepartmentPopupWindow.this.dialogClickListenerInterface.onClickAllDepartment();
                AddRunDepartmentPopupWindow.this.dialog.dismiss();
            }
        });
        // Reports the bean as it stands: the department last tapped or restored, or the first root
        // right after a load.
        this.contenView.findViewById(R.id.bt_fhs_thisDep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddRunDepartmentPopupWindow.this.dialogClickListenerInterface.onClickSelectThisDepartment(bean);
                dialog.dismiss();
            }
        });
        // Always takes the visible branch, because the constructor sets the flag to true before
        // calling init.
        if (this.thisDepartmentSetVisibil) {
            this.contenView.findViewById(R.id.bt_fhs_thisDep).setVisibility(View.VISIBLE);
        } else {
            this.contenView.findViewById(R.id.bt_fhs_thisDep).setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * Safe to call any time after construction, because init has already inflated contenView.
     */
    public void thisDepartmentSetVisibil(boolean thisDepartmentSetVisibil) {
        this.thisDepartmentSetVisibil = thisDepartmentSetVisibil;
        this.contenView.findViewById(R.id.bt_fhs_thisDep).setVisibility(thisDepartmentSetVisibil ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the Dialog, not this PopupWindow.
     */
    public AddRunDepartmentPopupWindow show() {
        dialog.show();
        return this;
    }

    /**
     * Only sets the PopupWindow's outside-touch flag; the Dialog's cancel behaviour comes from
     * setCancelable in init.
     */
    public AddRunDepartmentPopupWindow setCanceledOnTouchOutside(boolean cancel) {
        this.setOutsideTouchable(cancel);
        return this;
    }

    /**
     * The click handlers read this field at tap time, so a replacement takes effect from the next
     * tap.
     */
    public void setOnDialogClickListener(DepartmentAndPersonSelectListenerInterface dialogClickListenerInterface) {
        this.dialogClickListenerInterface = dialogClickListenerInterface;
    }

    /**
     * 获取所有的部门
     */
    public void toGetDepartment() {
        JSONObject paramsJSON = new JSONObject();

        paramsJSON.put("resourceType", 402);
        if (StringUtil.isNotEmpty(markValue)) {
            paramsJSON.put("resourcesMark", markValue);
        }

        // Each successful response appends three column lists to dataList and one entry to each
        // history.
        // The navigation handlers assume this happens once.
        AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_BUMEN, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String object) {
                if (!Utils.getResultCode(mContext, object, false))
                    return;

                // fastjson does the parsing; the Gson TypeToken only supplies the generic type
                // ResultArray<Department>.
                ResultArray<Department> tResultArray = JSON.parseObject(object.toString(), new TypeToken<ResultArray<Department>>() {
                }.getType());

                if (tResultArray.getResult() != null) {
                    // A missing or empty list leaves every column empty and the stack and
                    // histories untouched.
                    if (tResultArray.getResult().getList() != null && tResultArray.getResult().getList().size() > 0) {
                        // Reassigning the field does not reach the adapters, which still hold the
                        // old empty list until setNewData below.
                        allDepartList = tResultArray.getResult().getList();
                        parentDepList = new ArrayList<>();
                        childDepList = new ArrayList<>();
                        lowDepList = new ArrayList<>();
                        for (Department department : allDepartList) {
                            // Roots are departments without a parent. Their parent is set to an
                            // empty string, so the click handlers' getParent().equals calls find a
                            // string for roots.
                            if (!StringUtil.isNotEmpty(department.getParent())) {
                                department.setParent("");
                                parentDepList.add(department);
                            }
                        }
                        for (Department department : allDepartList) {
                            // Only the first root's children, and then that first child's
                            // children, are prefilled, matching the highlight on root row 0.
                            if (parentDepList.size() > 0 && parentDepList.get(0).getId().equals(department.getParent())) {

                                childDepList.add(department);
                            }
                        }
                        for (Department department : allDepartList) {
                            if (childDepList.size() > 0 && childDepList
                                    .get(0).getId().equals(department.getParent())) {

                                lowDepList.add(department);
                            }
                        }

                        mParentDepAdapter.setNewData(parentDepList);
                        mParentDepAdapter.setSelectedPosition(0);
                        // The bean starts on the first root, so the this-department button has a
                        // value before any tap.
                        bean.setDepartmentId(parentDepList.get(0).getId());
                        bean.setDepartmentName(parentDepList.get(0).getName());
                        mChildDepAdapter.setNewData(childDepList);
                        mChildDepAdapter.setSelectedPosition(-1);
                        mChildDepAdapter.notifyDataSetChanged();
                        mDepartmentPersonAdapter.setNewData(lowDepList);
                        mDepartmentPersonAdapter.setSelectedPosition(-1);
                        mDepartmentPersonAdapter.notifyDataSetChanged();
                        // Starts the stack with all three columns, so the first child tap replaces
                        // the person column as the third entry.
                        dataList.add(parentDepList);
                        dataList.add(childDepList);
                        dataList.add(lowDepList);
                        parentPositionList.add(0);
                        childPositionList.add(0);
                    }
                }
            }

            // A failed request changes nothing, so the columns stay empty.
            @Override
            public void onFailure() {
            }
        });
    }
}
