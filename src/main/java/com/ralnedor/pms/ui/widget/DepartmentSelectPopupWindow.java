/*
 * Shows a bottom-anchored dialog where the user drills down a department tree loaded from the
 * server and reports the chosen department to a DepartmentSelectListenerInterface. The constructor
 * builds the views and starts an automatic refresh, whose onRefresh callback posts the request; a
 * successful reply stores the flat list and shows its top-level entries. Tapping an entry with
 * children pushes the current list and tapped position onto two parallel stacks and shows the
 * children behind a leading back entry, which restores them. Selecting an entry fills the shared
 * PopupDepartmentBean, notifies the listener and dismisses the dialog.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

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
import com.ralnedor.pms.interfaces.DepartmentSelectAdapterListenerInterface;
import com.ralnedor.pms.interfaces.DepartmentSelectListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.DepartmentSelectAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DepartmentSelectPopupWindow implements OnRefreshListener {

  private Context mContext;

  private LinearLayout mParent;
  private SmartRefreshLayout mRefresh;
  private RecyclerView mRecyclerDep;

  private Dialog dialog;
  private View contenView;
  private DepartmentSelectAdapter mDepAdapter;
  private PopupDepartmentBean bean;
  /**
   * Stack of the lists shown before each drill-down, kept parallel to positionList, which holds
   * the row tapped to open each level; both grow together in setChildallDepartList and shrink
   * together on the back entry.
   */
  private List<List<Department>> dataList = new ArrayList<>();
  private List<Integer> positionList = new ArrayList<>();
  /**
   * Flat list of every department from the last successful load; children are found by scanning it
   * for entries whose parent equals the tapped id. The adapter is built over the initial empty
   * list, and a successful load replaces this field rather than filling it.
   */
  private List<Department> allDepartList = new ArrayList<>();

  public DepartmentSelectPopupWindow(Context context,
      DepartmentSelectListenerInterface dialogClickListenerInterface) {
    this.mContext = context;
    // Stored before initView runs because the dialog and adapter callbacks wired there call it.
    this.dialogClickListenerInterface = dialogClickListenerInterface;
    initView();
  }

  /**
   * 初始化视图
   */
  public void initView() {
    contenView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_department, null);

    mRefresh = (SmartRefreshLayout) contenView.findViewById(R.id.srl_lpd_refresh);
    mParent = (LinearLayout) contenView.findViewById(R.id.ll_lpd_parent);
    mRecyclerDep = (RecyclerView) contenView.findViewById(R.id.rv_lpd_recycler);

    mRecyclerDep.setLayoutManager(new LinearLayoutManager(mContext));
    // The adapter's own callback selects the given department as it is, without drilling down, and
    // reports it through onClickThisDepartment.
    mDepAdapter = new DepartmentSelectAdapter(mContext, R.layout.item_department, allDepartList,
        new DepartmentSelectAdapterListenerInterface() {
          @Override
          public void onClickThis(String id, String name, int pos) {
            bean.setDepartmentId(id);
            bean.setDepartmentName(name);
            dialogClickListenerInterface.onClickThisDepartment(bean);
            dialog.dismiss();
          }
        });
    mRecyclerDep.setAdapter(mDepAdapter);
    mDepAdapter.setOnItemClickListener(depOnItemClickListener);

    mRefresh.setEnableRefresh(true);
    mRefresh.setEnableLoadmore(false);
    mRefresh.setOnRefreshListener(this);
    // Starts the refresh animation and triggers onRefresh, which is how the first load is
    // requested.
    mRefresh.autoRefresh();

    dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
    dialog.setContentView(contenView);
    Window dialogWindow = dialog.getWindow();
    dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;    //高度
    dialogWindow.setAttributes(lp);
    // Keeps the content at least the screen width stored in Constants, alongside the MATCH_PARENT
    // window width.
    contenView.setMinimumWidth(Constants.SCREEN_WIDTH);

    dialog.setCancelable(true);
    // Called only after the dialog exists, since this method dereferences dialog.
    setCanceledOnTouchOutside(true);

    // One bean serves the whole dialog; each selection overwrites its id and name before it is
    // passed to the listener.
    bean = new PopupDepartmentBean();
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        dialogClickListenerInterface.onDismiss();
      }
    });
  }

  public DepartmentSelectPopupWindow show() {

    dialog.show();
    return this;
  }


  private DepartmentSelectListenerInterface dialogClickListenerInterface;

  //设置窗口是否可取消
  public DepartmentSelectPopupWindow setCancelable(boolean show) {
    dialog.setCancelable(show);
    return this;
  }

  //设置窗口外点击是否有效
  public DepartmentSelectPopupWindow setCanceledOnTouchOutside(boolean show) {
    dialog.setCanceledOnTouchOutside(show);
    return this;
  }

  public void setOnDialogClickListener(
      DepartmentSelectListenerInterface dialogClickListenerInterface) {
    this.dialogClickListenerInterface = dialogClickListenerInterface;
  }


  /**
   * Handles taps in three cases, checked in this order: a placeholder with id "isEmpty" clears the
   * bean and leaves the dialog open; the back entry restores the previous level; any other entry
   * drills down or, when it has no children, is selected.
   */
  private BaseQuickAdapter.OnItemClickListener depOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int positon) {
      Department depart = (Department) adapter.getData().get(positon);
      // The highlight moves to the tapped row in every case, including the placeholder.
      mDepAdapter.setSelectedPosition(positon);
      mDepAdapter.notifyDataSetChanged();
      if (depart.getId().equals("isEmpty")) {
        bean.setDepartmentId("");
        bean.setDepartmentName("");
        return;
      }
      if (depart.getId()
          .equals(mContext.getString(R.string.BACK_LAST_DEPARTMENT))) {//返回上一级
        bean.setDepartmentId("");
        bean.setDepartmentName("");
        // Restores the last pushed list, re-highlights and scrolls to the row that was tapped to
        // leave it, then drops that list and position from the two stacks.
        List<Department> departList = dataList.get(dataList.size() - 1);
        mDepAdapter.setSelectedPosition(positionList.get(positionList.size() - 1));
        mDepAdapter.setNewData(departList);
        mRecyclerDep.scrollToPosition(positionList.get(positionList.size() - 1));
        dataList.remove(dataList.get(dataList.size() - 1));
        positionList.remove(positionList.get(positionList.size() - 1));
        return;
      }

      // An empty result here means the tapped department is a leaf.
      List<Department> childList = new ArrayList<>();
      for (Department depart1 : allDepartList) {
        if (depart1.getParent().equals(depart.getId())) {
          childList.add(depart1);
        }
      }
      setChildallDepartList(childList, depart, positon);
    }
  };

  /**
   * 设置部门
   */
  private void setChildallDepartList(List<Department> childList, Department depart, int postion) {
    // The back entry carries the tapped department's parent and is prepended, so it is row 0 of
    // every child level and is highlighted first. For example, tapping row 3 of the top level
    // pushes that list and 3; pressing back later restores the list with row 3 highlighted.
    if (childList.size() > 0) {
      Department department = new Department();
      department.setId(mContext.getString(R.string.BACK_LAST_DEPARTMENT));
      department.setName("返回上一级");
      department.setParent(depart.getParent());
      childList.add(0, department);
      dataList.add(mDepAdapter.getData());
      positionList.add(postion);
      mDepAdapter.setSelectedPosition(0);
      mDepAdapter.setNewData(childList);
    } else {
      bean.setDepartmentId(depart.getId());
      bean.setDepartmentName(depart.getName());
      dialogClickListenerInterface.onClickNoSubsetDepartment(bean);
      dialog.dismiss();
    }
  }

  /**
   * 设置选择显示的高度
   */
  private void setChooseHeight(View view, int count) {

    // Each row counts as 40dp plus one pixel; the count drops by one per recursive call until the
    // rows fit in half the screen height. At density 2 a row is 81px, so on a 1280px screen 10
    // rows (810px) step down to 7 rows (567px), the first total at or below 640px. A count of zero
    // or less fits at once.
    int wid = (dip2px(mContext, 40) + 1) * count;
    if (wid > Constants.SCREEN_HEIGHT / 2) {
      setChooseHeight(view, count - 1);
    } else {
      ViewGroup.LayoutParams paras = view.getLayoutParams();
      paras.height = wid;
      view.setLayoutParams(paras);
    }
  }

  /**
   * 工具方法 ----------------------------------------------------
   */
  public int dip2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds positive results to the nearest pixel: 25dp at density
    // 1.5 is 37.5, which becomes 38.
    return (int) (dpValue * scale + 0.5f);
  }

  /**
   * 获取部门列表
   */
  public void toGetDepartment() {

    // Posts an empty JSON body; success and failure both end in finishRefresh, so the
    // pull-to-refresh indicator stops either way.
    JSONObject paramsJson = new JSONObject();
    AbHttpManager.getInstance().post(mContext, NetUrl.HOUSE_BUMEN, paramsJson, false,
        new AbHttpResponseListenerInterface() {
          @Override
          public void onSuccess(String content) {
            ResultArray<Department> resultArray = JSON.parseObject(content.toString(),
                new TypeToken<ResultArray<Department>>() {
                }.getType());
            // Only a non-empty list replaces the data. Otherwise the shown list is kept, and only
            // the refresh indicator stops.
            if (resultArray.getResult() != null && resultArray.getResult().getList() != null
                && resultArray.getResult().getList().size() > 0) {
              allDepartList = resultArray.getResult().getList();
              List<Department> parentDepartList = new ArrayList<>();
              for (Department depart : allDepartList) {
                // Top-level departments are those whose parent StringUtil reports as empty; their
                // parent is set to "" so the later getParent().equals(...) in the child scan gets
                // a non-null value.
                if (!StringUtil.isNotEmpty(depart.getParent())) {
                  depart.setParent("");
                  parentDepartList.add(depart);
                }
              }
              // Clears the highlight because the fresh top-level list replaces whatever level was
              // shown.
              mDepAdapter.setSelectedPosition(-1);
              mDepAdapter.setNewData(parentDepartList);
            }
            finishRefresh();
          }

          @Override
          public void onFailure() {
            finishRefresh();
          }
        });
  }

  public void finishRefresh() {
    mRefresh.finishRefresh();
    // Also resets the load-more finished flag, although load-more is disabled for this layout.
    mRefresh.setLoadmoreFinished(false);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    toGetDepartment();
  }
}
