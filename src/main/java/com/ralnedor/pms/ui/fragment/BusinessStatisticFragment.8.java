package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.bean.DataCountBusineContrBean;
import com.ralnedor.pms.bean.DataCountDptmProject;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.DragPointView;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Statistics screen whose filter state lives in the fields below. Each dialog option writes one
 * field, updates its label and then reloads or redraws only the section that the field drives.
 */
public class BusinessStatisticFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    private String queryType = "4";//按人员、按部门
    private String yjWanCheng = "1";//完成量、完成率
    private List<ClickBean> yj_dptmlevel = new ArrayList<>();
    /**
     * Department level id, set from showYiDptmLevelDialog. It stays empty until a level is picked.
     */
    private String yjDptmLevel = "";

    /**
     * Dictionary entries for the tenant and owner sides. Both the sign section and the average
     * section read these lists, so a list loaded for one section also serves the other.
     */
    private List<DictionaryBean> signZkTypeList = new ArrayList<>();
    private List<DictionaryBean> signYzTypeList = new ArrayList<>();
    private String signZkCjId = "";
    private String signYzCjId = "";

    private boolean signIsZkYz = true;//true 租客，false 业主
    private boolean averageIsZkYz = true;
    private String averageZkCjId = "";
    private String averageYzCjId = "";

    private String busineContrHouse = "2";//合租、整租、集中
    private String busineIndexType = "1";//平均空置率、空置时长、续签率、退租率、违约率、完成率
    /**
     * Departments or projects chosen for the contrast chart. Changing the housing type always
     * empties it.
     */
    private List<DataCountDptmProject> dptmProjectList = new ArrayList<>();
    List<DataCountBusineContrBean> busineContrList = new ArrayList<>();

    /**
     * names and indexs are parallel arrays, so indexs must be at least as long as names. Each item
     * stores the entry at the same position as the new filter value. screenType picks the section:
     * "1" query type, "2" completion mode, "3" housing type, "4" index type, "5" sign side, "6"
     * average side. An option is matched by its display text, so a name not listed under its
     * screenType does nothing.
     */
    public void showStateDialog(Context context, final String[] names, final String[] indexs,
                                final String screenType, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < names.length; i++) {
            final int index = i;
            final String name = names[i];
            // Captured per item so each click handler sends its own value and not the last one in
            // the loop.
            final String num = indexs[index];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            if ("1".equals(screenType)) {
                                if (name.equals("按人员")) {
                                    textView.setText("按人员");
                                    queryType = num;
                                    // The department-level row is hidden before the per-person
                                    // reload.
                                    gV(R.id.ll_fbs_yj_dptmlevel).setVisibility(View.GONE);
                                    getAchievementRankCount(true);
                                } else if (name.equals("按部门")) {
                                    textView.setText("按部门");
                                    queryType = num;
                                    // For the per-department view, the fetch starts before the
                                    // level row is shown again.
                                    getToDepartmentRank(false);
                                    gV(R.id.ll_fbs_yj_dptmlevel).setVisibility(View.VISIBLE);
                                }
                            } else if ("2".equals(screenType)) {
                                if (name.equals("完成量")) {
                                    textView.setText("完成量");
                                    yjWanCheng = num;
                                } else if (name.equals("完成率")) {
                                    textView.setText("完成率");
                                    yjWanCheng = num;
                                }
                                // Runs for any option under this type, even one whose name matched
                                // neither branch.
                                getAchievementRankCount(true);
                            } else if ("3".equals(screenType)) {
                                if (name.equals("合租")) {
                                    textView.setText("合租");
                                    busineContrHouse = num;
                                    gTV(R.id.tv_fbs_bc_dptmproject).setText("+部门");
                                    // The list is emptied and both charts are redrawn with it, so
                                    // charts from the old housing type don't stay on screen while
                                    // the new data loads.
                                    dptmProjectList.clear();
                                    setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), true);
                                    setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), false);
                                    // The current user's department is added only after the
                                    // redraw, so it reaches the fetch but not the cleared charts.
                                    if (BaseApplication.getCurrentUser() != null && BaseApplication.getCurrentUser().getDptm() != null
                                            && StringUtil.isEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
                                        DataCountDptmProject dptmProject = new DataCountDptmProject();
                                        dptmProject.setDepartmentId(BaseApplication.getCurrentUser().getDptm().getId());
                                        dptmProject.setDepartmentName(BaseApplication.getCurrentUser().getDptm().getName());
                                        dptmProjectList.add(dptmProject);
                                    }
                                    getBusinessContrastCount(true);
                                } else if (name.equals("整租")) {
                                    textView.setText("整租");
                                    busineContrHouse = num;
                                    gTV(R.id.tv_fbs_bc_dptmproject).setText("+部门");
                                    dptmProjectList.clear();
                                    setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), true);
                                    setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), false);
                                    if (BaseApplication.getCurrentUser() != null && BaseApplication.getCurrentUser().getDptm() != null
                                            && StringUtil.isEmpty(BaseApplication.getCurrentUser().getDptm().getId())) {
                                        DataCountDptmProject dptmProject = new DataCountDptmProject();
                                        dptmProject.setDepartmentId(BaseApplication.getCurrentUser().getDptm().getId());
                                        dptmProject.setDepartmentName(BaseApplication.getCurrentUser().getDptm().getName());
                                        dptmProjectList.add(dptmProject);
                                    }
                                    getBusinessContrastCount(true);
                                } else if (name.equals("集中")) {
                                    textView.setText("集中");
                                    busineContrHouse = num;
                                    // This type picks projects, not departments. No default entry
                                    // is added, and the user is asked to choose one.
                                    gTV(R.id.tv_fbs_bc_dptmproject).setText("+项目");
                                    dptmProjectList.clear();
                                    toGetHouseProject();
                                    Utils.showToast(context, "请选择项目");
                                    setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), true);
                                    setLineChartDataList(dptmProjectList, gLL(R.id.ll_fbs_bc_dptmaproject), false);
                                }
                            } else if ("4".equals(screenType)) {
                                if (name.equals("平均空置率")) {
                                    textView.setText("平均空置率");
                                    busineIndexType = num;
                                } else if (name.equals("空置时长")) {
                                    textView.setText("空置时长");
                                    busineIndexType = num;
                                } else if (name.equals("续签率")) {
                                    textView.setText("续签率");
                                    busineIndexType = num;
                                } else if (name.equals("退租率")) {
                                    textView.setText("退租率");
                                    busineIndexType = num;
                                } else if (name.equals("违约率")) {
                                    textView.setText("违约率");
                                    busineIndexType = num;
                                } else if (name.equals("完成率")) {
                                    textView.setText("完成率");
                                    busineIndexType = num;
                                }
                                // Index type only changes which figure is shown, so the cached
                                // contrast list is redrawn with no new request.
                                setBusinessContrastCountData(busineContrList);
                            } else if ("5".equals(screenType)) {
                                if (name.equals("租客")) {
                                    // The side flag is set before loading so later requests use
                                    // the side just picked.
                                    signIsZkYz = true;
                                    textView.setText("租客");
                                    // With cached dictionary entries, the first one becomes the
                                    // default category and data loads at once. Otherwise the
                                    // dictionary is requested first. With no network nothing
                                    // loads, and only the label changes.
                                    if (signZkTypeList.size() > 0) {
                                        if (signZkTypeList != null && signZkTypeList.size() > 0) {
                                            if (signZkTypeList.get(0) != null) {
                                                // The label and id are copied only when
                                                // StringUtil.isEmpty returns true for that field.
                                                if (StringUtil.isEmpty(signZkTypeList.get(0).getKey())) {
                                                    gTV(R.id.tv_fbs_sig_cjtype).setText(signZkTypeList.get(0).getKey());
                                                }
                                                if (StringUtil.isEmpty(signZkTypeList.get(0).getId())) {
                                                    signZkCjId = signZkTypeList.get(0).getId();
                                                }
                                            }
                                        }
                                        getSignRenewRepentCount(true, "1", true);
                                    } else {
                                        if (Utils.isNetworkAvailable(getActivity())) {
                                            getSignZiDian(true, false, "1");
                                        }
                                    }
                                } else if (name.equals("业主")) {
                                    signIsZkYz = false;
                                    textView.setText("业主");
                                    if (signYzTypeList.size() > 0) {
                                        if (signYzTypeList != null && signYzTypeList.size() > 0) {
                                            if (signYzTypeList.get(0) != null) {
                                                if (StringUtil.isEmpty(signYzTypeList.get(0).getKey())) {
                                                    gTV(R.id.tv_fbs_sig_cjtype).setText(signYzTypeList.get(0).getKey());
                                                }
                                                if (StringUtil.isEmpty(signYzTypeList.get(0).getId())) {
                                                    signYzCjId = signYzTypeList.get(0).getId();
                                                }
                                            }
                                        }
                                        getSignRenewRepentCount(true, "1", false);
                                    } else {
                                        if (Utils.isNetworkAvailable(getActivity())) {
                                            getSignZiDian(false, false, "1");
                                        }
                                    }
                                }
                            } else if ("6".equals(screenType)) {
                                if (name.equals("租客")) {
                                    // The same flow as the sign section, but it writes the
                                    // average-section ids and label and calls
                                    // getAverageEnterCount.
                                    averageIsZkYz = true;
                                    textView.setText("租客");
                                    if (signZkTypeList.size() > 0) {
                                        if (signZkTypeList != null && signZkTypeList.size() > 0) {
                                            if (signZkTypeList.get(0) != null) {
                                                if (StringUtil.isEmpty(signZkTypeList.get(0).getKey())) {
                                                    gTV(R.id.tv_fbs_average_cjtype).setText(signZkTypeList.get(0).getKey());
                                                }
                                                if (StringUtil.isEmpty(signZkTypeList.get(0).getId())) {
                                                    averageZkCjId = signZkTypeList.get(0).getId();
                                                }
                                            }
                                        }
                                        getAverageEnterCount(true, true);
                                    } else {
                                        if (Utils.isNetworkAvailable(getActivity())) {
                                            getSignZiDian(true, true, "2");
                                        }
                                    }
                                } else if (name.equals("业主")) {
                                    averageIsZkYz = false;
                                    textView.setText("业主");
                                    if (signYzTypeList.size() > 0) {
                                        if (signYzTypeList != null && signYzTypeList.size() > 0) {
                                            if (signYzTypeList.get(0) != null) {
                                                if (StringUtil.isEmpty(signYzTypeList.get(0).getKey())) {
                                                    gTV(R.id.tv_fbs_average_cjtype).setText(signYzTypeList.get(0).getKey());
                                                }
                                                if (StringUtil.isEmpty(signYzTypeList.get(0).getId())) {
                                                    averageYzCjId = signYzTypeList.get(0).getId();
                                                }
                                            }
                                        }
                                        getAverageEnterCount(true, false);
                                    } else {
                                        if (Utils.isNetworkAvailable(getActivity())) {
                                            getSignZiDian(false, true, "2");
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
        dialog.show();
    }

    /**
     * The parameter shadows the field of the same name, so the list passed in is the one shown. An
     * empty list gives a dialog with no items.
     */
    public void showYiDptmLevelDialog(Context context, List<ClickBean> yj_dptmlevel) {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < yj_dptmlevel.size(); i++) {
            final int index = i;
            final String clickBeanName = yj_dptmlevel.get(index).getName();
            final String clickBeanId = yj_dptmlevel.get(index).getId();
            dialog.addSheetItem(clickBeanName, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Stores the level id for the next ranking request. The name is used
                            // only for the label.
                            yjDptmLevel = clickBeanId;
                            gTV(R.id.tv_fbs_yj_dptmlevel).setText(clickBeanName);
                            getAchievementRankCount(true);
                        }
                    });
        }
        dialog.show();
    }

    /**
     * isModeTypr "1" targets the sign section and "2" the average section. Any other value makes
     * the items do nothing. isZkYz picks the tenant or owner id to set, independent of the
     * signIsZkYz and averageIsZkYz fields.
     */
    public void showSignZkYzDialog(Context context, List<DictionaryBean> signTypeList, final boolean isZkYz, final String isModeTypr) {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < signTypeList.size(); i++) {
            final int index = i;
            final String signName = signTypeList.get(index).getKey();
            final String signId = signTypeList.get(index).getId();
            dialog.addSheetItem(signName, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            if ("1".equals(isModeTypr)) {
                                if (isZkYz) {
                                    signZkCjId = signId;
                                    getSignRenewRepentCount(true, "1", true);
                                } else {
                                    signYzCjId = signId;
                                    getSignRenewRepentCount(true, "1", false);
                                }
                                gTV(R.id.tv_fbs_sig_cjtype).setText(signName);
                            } else if ("2".equals(isModeTypr)) {
                                if (isZkYz) {
                                    averageZkCjId = signId;
                                    getAverageEnterCount(true, true);
                                } else {
                                    averageYzCjId = signId;
                                    getAverageEnterCount(true, false);
                                }
                                gTV(R.id.tv_fbs_average_cjtype).setText(signName);
                            }
                        }
                    });
        }
        dialog.show();
    }

    private void setPieChartDataList(View pieChartView, List<List<DictionaryBean>> pieDivisionDataList, LinearLayout linearLayoutView) {
        // Cleared first so repeated calls replace the legend and don't add to it.
        linearLayoutView.removeAllViews();
        // Null or empty input leaves the layout empty.
        if (pieDivisionDataList != null && pieDivisionDataList.size() > 0) {
            for (int i = 0; i < pieDivisionDataList.size(); i++) {
                // One legend block per inner list. A null inner list adds no block, and null
                // entries inside a list are skipped.
                View pieChareDataLyout = View.inflate(getActivity(), R.layout.item_pie_chart_data_coutn, null);
                RelativeLayout layout = (RelativeLayout) pieChareDataLyout.findViewById(R.id.rl_ipcdc_viewlayout);
                LinearLayout ll_item_ipcdc_layout = (LinearLayout) pieChareDataLyout.findViewById(R.id.ll_item_ipcdc_layout);
                if (pieDivisionDataList.get(i) != null) {
                    for (int it = 0; it < pieDivisionDataList.get(i).size(); it++) {
                        if (pieDivisionDataList.get(i).get(it) != null) {
                            View item_pie_chart_data_item_coutn = View.inflate(getActivity(), R.layout.item_pie_chart_data_item_coutn, null);
                            DictionaryBean dictionaryBean = pieDivisionDataList.get(i).get(it);
                            // The mark line is hidden by default and is shown only when
                            // StringUtil.isEmpty returns true for the mark.
                            if (StringUtil.isEmpty(dictionaryBean.getMark())) {
                                TextView tv_one_name = (TextView) item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_name);
                                tv_one_name.setText(dictionaryBean.getMark());
                                tv_one_name.setVisibility(View.VISIBLE);
                            }
                            TextView tv_one_count = (TextView) item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_count);
                            TextView tv_one_percent = (TextView) item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_percent);
                            // The bracket always shows, and key and value are appended under the
                            // same StringUtil.isEmpty condition. Example: key "12" and value "30%"
                            // give "(12" and "30%)" in the two views. If neither is appended, they
                            // give "(" and ")".
                            String key = "(";
                            if (StringUtil.isEmpty(dictionaryBean.getKey())) {
                                key = "(" + dictionaryBean.getKey();
                            }
                            String value = ")";
                            if (StringUtil.isEmpty(dictionaryBean.getValue())) {
                                value = dictionaryBean.getValue() + ")";
                            }
                            tv_one_count.setText(key);
                            tv_one_percent.setText(value);

                            DragPointView dpv_one_color = (DragPointView) item_pie_chart_data_item_coutn.findViewById(R.id.dpv_one_color);
                            // getColor is used directly as the color int for the swatch.
                            dpv_one_color.setBackgroundColor(dictionaryBean.getColor());
                            ll_item_ipcdc_layout.addView(item_pie_chart_data_item_coutn);
                        }
                    }
                    // The block is added after all its rows, so a list whose entries are all null
                    // still adds an empty block.
                    linearLayoutView.addView(pieChareDataLyout);
                }
            }
        }
    }

}
