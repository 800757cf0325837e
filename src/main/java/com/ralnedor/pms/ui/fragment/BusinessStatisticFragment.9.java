package com.ralnedor.pms.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.DataCountDptmProject;
import com.ralnedor.pms.bean.HouseProject;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.interfaces.ListListenerInterface;
import com.ralnedor.pms.ui.widget.DepartmentAndPersonSelectPopupWindow;
import com.ralnedor.pms.ui.widget.DragPointView;
import com.ralnedor.pms.ui.widget.TextMenuPopupWindow;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Business statistics screen. dptmProjectList holds the compared entries for both department mode
 * and project mode, so each mode clears the other mode's fields on the shared entries.
 */
public class BusinessStatisticFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    /**
     * 折线图图例列表，长按某项可删除
     */
    private void setLineChartDataList(List<DataCountDptmProject> line, LinearLayout linearLayoutView, boolean isDptmAndProject) {
        // The legend is rebuilt from scratch, so child i always matches line.get(i). The delete
        // handler relies on this to remove the view and the list item at the same index.
        linearLayoutView.removeAllViews();
        if (line != null && line.size() > 0) {
            for (int i = 0; i < line.size(); i++) {
                View lineChareDataLyout = View.inflate(getActivity(), R.layout.item_pie_chart_data_item_coutn, null);
                LinearLayout ll_one_layout = lineChareDataLyout.findViewById(R.id.ll_one_layout);
                lineChareDataLyout.findViewById(R.id.tv_one_count).setVisibility(View.GONE);
                lineChareDataLyout.findViewById(R.id.tv_one_percent).setVisibility(View.GONE);

                if (isDptmAndProject) {
                    // The name label is set only when StringUtil.isEmpty returns true for the
                    // name. Otherwise the layout's own text stays.
                    if (StringUtil.isEmpty(line.get(i).getDepartmentName())) {
                        TextView tv_one_name = lineChareDataLyout.findViewById(R.id.tv_one_name);
                        tv_one_name.setText(line.get(i).getDepartmentName());
                    }
                } else {
                    if (StringUtil.isEmpty(line.get(i).getHouseItemName())) {
                        TextView tv_one_name = lineChareDataLyout.findViewById(R.id.tv_one_name);
                        tv_one_name.setText(line.get(i).getHouseItemName());
                    }
                }
                DragPointView dpv_one_color = lineChareDataLyout.findViewById(R.id.dpv_one_color);
                dpv_one_color.setBackgroundColor(line.get(i).getLineColor());
                linearLayoutView.addView(lineChareDataLyout);

                ll_one_layout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The long-pressed row is found by matching its ll_one_layout against v.
                        // Its child index is then used as the list index as well.
                        for (int childIndex = 0; childIndex < linearLayoutView.getChildCount(); childIndex++) {
                            // With a single row left, no delete dialog is offered, so at least one
                            // entry always remains.
                            if (linearLayoutView.getChildCount() != 1) {

                                View view1 = linearLayoutView.getChildAt(childIndex);
                                LinearLayout linearLayout1 = view1.findViewById(R.id.ll_one_layout);
                                if (v == linearLayout1) {

                                    final AlertDialog isExit = new AlertDialog.Builder(getActivity()).create();
                                    isExit.setMessage("确定要删除这条信息？");
                                    // Copied into a local so the anonymous click listener can
                                    // capture the index.
                                    int finalChildIndex = childIndex;
                                    isExit.setButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                // The view and the list entry are removed at the
                                                // same index so the two stay aligned. The statistics
                                                // are then reloaded from the shortened list.
                                                linearLayoutView.removeViewAt(finalChildIndex);
                                                line.remove(finalChildIndex);
                                                isExit.dismiss();
                                                getBusinessContrastCount(true);
                                            } catch (Exception e) {
                                                Utils.showToast(getActivity(), "删除失败!");
                                                isExit.dismiss();
                                            }
                                        }
                                    });

                                    isExit.setButton2("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            isExit.dismiss();
                                        }
                                    });
                                    isExit.show();
                                }
                            } else {
                                Utils.showToast(getActivity(), "至少保留一个部门!");
                            }
                        }
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }
        }
    }


    /**
     * 选择对比部门
     */
    private List<DataCountDptmProject> dptmProjectList = new ArrayList<>();

    /**
     * Opens the department picker for comparison. Project id and name on the existing entries are
     * cleared first, but the entries themselves are kept.
     */
    private void selectDepartmentBusinessContrast() {
        if (dptmProjectList != null && dptmProjectList.size() > 0) {
            for (DataCountDptmProject dataCountDptmProject : dptmProjectList) {
                dataCountDptmProject.setHouseItemId("");
                dataCountDptmProject.setHouseItemName("");
            }
        }
        DepartmentAndPersonSelectPopupWindow popupWindow = new DepartmentAndPersonSelectPopupWindow(getActivity(), true, "fq_gzt_sj_lbck", new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickAllDepartment() {
                // "All departments" replaces the whole list with the current user's department. If
                // the user or department check fails, the list stays empty and nothing is
                // reloaded.
                dptmProjectList.clear();
                if (BaseApplication.getCurrentUser()!=null&&BaseApplication.getCurrentUser().getDptm()!=null&&StringUtil.isEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
                    DataCountDptmProject dataCountDptmProject = new DataCountDptmProject();
                    dataCountDptmProject.setDepartmentId(BaseApplication.getCurrentUser().getDptm().getId());
                    dataCountDptmProject.setDepartmentName(BaseApplication.getCurrentUser().getDptm().getName());
                    dptmProjectList.add(dataCountDptmProject);
                    getBusinessContrastCount(true);
                }
            }

            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean bean) {
                // Returns unless StringUtil.isEmpty is true for both the id and the name.
                if (!StringUtil.isEmpty(bean.getDepartmentId()) || !StringUtil.isEmpty(bean.getDepartmentName())) {
                    return;
                }
                if (dptmProjectList != null && dptmProjectList.size() > 0) {
                    // 只与第一项比较
                    if (dptmProjectList.get(0).getDepartmentId().equals(bean.getDepartmentId())) {
                        Utils.showToast(getActivity(), "您已选择该部门!");
                        return;
                    } else {
                        DataCountDptmProject dataCountDptmProject = new DataCountDptmProject();
                        dataCountDptmProject.setDepartmentId(bean.getDepartmentId());
                        dataCountDptmProject.setDepartmentName(bean.getDepartmentName());
                        dptmProjectList.add(dataCountDptmProject);
                    }
                } else {
                    DataCountDptmProject dataCountDptmProject = new DataCountDptmProject();
                    dataCountDptmProject.setDepartmentId(bean.getDepartmentId());
                    dataCountDptmProject.setDepartmentName(bean.getDepartmentName());
                    dptmProjectList.add(dataCountDptmProject);
                }
                // The size is checked after adding. An 11th entry therefore stays in the list, and
                // only the reload is skipped.
                if (dptmProjectList.size() > 10) {
                    Utils.showToast(getActivity(), "最多添加10个部门");
                    return;
                }
                getBusinessContrastCount(true);
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean bean) {
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean personBean) {
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean bean) {
            }

            @Override
            public void onDismiss() {
            }
        });

        popupWindow.init(gV(R.id.rl_fbs_title), gV(R.id.v_fbs_background));
    }

    /**
     * Project counterpart of selectDepartmentBusinessContrast. Department id and name on existing
     * entries are cleared, and each project is offered as a menu item.
     */
    public void showProjectDialog(List<HouseProject> projectList) {
        if (dptmProjectList != null && dptmProjectList.size() > 0) {
            for (DataCountDptmProject dataCountDptmProject : dptmProjectList) {
                dataCountDptmProject.setDepartmentId("");
                dataCountDptmProject.setDepartmentName("");
            }
        }
        final TextMenuPopupWindow popupWindow = new TextMenuPopupWindow(getActivity(), gV(R.id.v_fbs_background), new ListListenerInterface() {
            @Override
            public void onItemClick(String text, String text2, int position) {
                // Returns unless StringUtil.isEmpty is true for both values from the tapped item.
                if (!StringUtil.isEmpty(text) || !StringUtil.isEmpty(text2)) {
                    return;
                }
                if (dptmProjectList != null && dptmProjectList.size() > 0) {
                    // 只与第一项比较
                    if (dptmProjectList.get(0).getHouseItemId().equals(text)) {
                        Utils.showToast(getActivity(), "您已选择该项目!");
                        return;
                    } else {
                        DataCountDptmProject dataCountDptmProject = new DataCountDptmProject();
                        dataCountDptmProject.setHouseItemId(text);
                        dataCountDptmProject.setHouseItemName(text2);
                        dptmProjectList.add(dataCountDptmProject);
                    }
                } else {
                    DataCountDptmProject dataCountDptmProject = new DataCountDptmProject();
                    dataCountDptmProject.setHouseItemId(text);
                    dataCountDptmProject.setHouseItemName(text2);
                    dptmProjectList.add(dataCountDptmProject);
                }
                // As in department mode, the limit is checked after the entry is added.
                if (dptmProjectList.size() > 10) {
                    Utils.showToast(getActivity(), "最多添加10个项目");
                    return;
                }
                getBusinessContrastCount(true);
            }

            @Override
            public void onDismiss() {

            }
        });

        // Each item is added with the project name first and the project id second.
        for (HouseProject houseProject : projectList) {
            popupWindow.addItem(houseProject.getHiItemName(), houseProject.getId());
        }

        popupWindow.show(gV(R.id.rl_fbs_title), true);
    }
}
