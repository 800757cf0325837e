package com.ralnedor.pms.ui.fragment;
import android.os.Handler;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.bean.DataCountHouseOutCollectBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.HouseProject;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Statistics screen: handles every filter tap in one click listener and reloads all sections on
 * pull-to-refresh.
 */
public class BusinessStatisticFragment extends BaseFragment implements View.OnClickListener,
   OnRefreshListener {

   //收房、出房房源类型
   private String collectHouseType = ""; // 空：全部 1:整租,2:合租,3:集中
   private String outHouseType = ""; // 空：全部 1:整租,2:合租,3:集中
   private List<HouseProject> listHouseProject;
   private String departmentId = "";
   private String agentId = "";
   private String rootDept = "";//是否有部门查看权限

   //业绩排行
   private String[] yjbmry_name = new String[] { "按人员", "按部门" };
   /**
    * Paired by position with yjbmry_name. Both arrays must keep the same length and order.
    */
   private String[] yjbmry_index = new String[] { "4", "5" };
   private String[] yjwc_name = new String[] { "完成量", "完成率" };
   private String[] yjwc_index = new String[] { "1", "2" };
   /**
    * Cached department levels. While empty, a tap on the level selector fetches them instead of
    * opening the dialog.
    */
   private List<ClickBean> yj_dptmlevel = new ArrayList<>();

   // 签约统计
   private List<DictionaryBean> signZkTypeList = new ArrayList<>();
   /**
    * Cached dictionary lists, filled on demand. An empty list means they are not fetched yet.
    */
   private List<DictionaryBean> signYzTypeList = new ArrayList<>();
   private String[] signtype_name = new String[] { "租客", "业主" };
   /**
    * Shared by the signing selector (tag "5") and the average-vacancy selector (tag "6"). "1"
    * pairs with 租客 and "2" with 业主.
    */
   private String[] signtype_num = new String[] { "1", "2" };
   /**
    * Each section keeps its own tenant/owner flag, so switching one section leaves the others
    * unchanged.
    */
   private boolean signIsZkYz = true;//true:租客 false:业主
   private boolean renewIsZkYz = true;//true:租客 false:业主
   private boolean repentIsZkYz = true;//true:租客 false:业主
   private boolean averageIsZkYz = true;//true:租客 false:业主

   //经营对比
   private String[] bchouse_name = new String[] { "合租", "整租", "集中" };
   /**
    * Paired with bchouse_name by position, and not in numeric order: 合租 maps to "2", 整租 to "1", 集中
    * to "3", the same house-type codes as collectHouseType. Reordering either array alone
    * mismatches labels and codes.
    */
   private String[] bchouse_index = new String[] { "2", "1", "3" };
   private String[] busineIndexType_name = new String[] { "平均空置率", "空置时长", "续签率", "退租率",
      "违约率", "完成率" };
   /**
    * Six indicator codes, paired by position with busineIndexType_name.
    */
   private String[] busineIndexType_index =
      new String[] { "1", "2", "3", "4", "5", "6" };

   /**
    * Reloads every section without loading dialogs. The one-second finishRefresh is posted before
    * the permission and network checks, so the refresh indicator also stops when nothing is
    * requested. new Handler() binds to the calling thread's Looper, so this must run on a Looper
    * thread.
    */
   private void getDataAllCount() {
      //一秒后结束刷新
      new Handler().postDelayed(new Runnable() {
         @Override public void run() {
            finishRefresh();
         }
      }, 1000);
      if (!Utils.havePermissions(mContext, false, "fq_gzt_sj_ywtj")) {
         return;
      }

      if (Utils.isNetworkAvailable(getActivity())) {
         // Collect and out counts are separate requests, one per boolean.
         getCollectOutHouseCount(false, true);
         getCollectOutHouseCount(false, false);
         getAchievementRankCount(false);
         getSignZiDian(signIsZkYz, false, "1");
         getSignRenewRepentCount(false, "2", true);//续签率
         getSignRenewRepentCount(false, "3", true);//退租率
         // The last argument tells the dictionary request which section it feeds: "1" is signing,
         // "2" is average vacancy.
         getSignZiDian(signIsZkYz, false, "2");
         getBusinessContrastCount(false);
      }
   }

   /**
    * Tags passed to the dialog and time helpers identify the section: showStateDialog takes "1" to
    * "6", and chooseTime takes "1" to "6" per section, with start and end pickers of a section
    * sharing a tag.
    */
   @Override public void onClick(View v) {
      switch (v.getId()) {
         case R.id.tv_fbs_out_typeall://出房统计房源类型按钮 (全部)
            // The filter field and the button highlight change only when the network is up. An
            // offline tap keeps the previous filter and highlight.
            if (Utils.isNetworkAvailable(getActivity())) {
               outHouseType = "";
               getCollectOutHouseCount(true, false);
               // Group "2" is used for the out-house buttons; the collect buttons use "1".
               setHouseTypeButtonColor("2", gTV(R.id.tv_fbs_out_typeall));
            }
            break;
         case R.id.tv_fbs_out_typehz://出房统计房源合租按钮
            if (Utils.isNetworkAvailable(getActivity())) {
               outHouseType = "2";
               getCollectOutHouseCount(true, false);
               setHouseTypeButtonColor("2", gTV(R.id.tv_fbs_out_typehz));
            }
            break;
         case R.id.tv_fbs_out_typezz://出房统计房源整租按钮
            if (Utils.isNetworkAvailable(getActivity())) {
               outHouseType = "1";
               getCollectOutHouseCount(true, false);
               setHouseTypeButtonColor("2", gTV(R.id.tv_fbs_out_typezz));
            }
            break;
         case R.id.tv_fbs_out_typejz://出房统计房源集中按钮
            if (Utils.isNetworkAvailable(getActivity())) {
               outHouseType = "3";
               getCollectOutHouseCount(true, false);
               setHouseTypeButtonColor("2", gTV(R.id.tv_fbs_out_typejz));
            }
            break;
         case R.id.tv_fbs_collect_typeall://收房统计房源类型按钮 (全部)
            if (Utils.isNetworkAvailable(getActivity())) {
               collectHouseType = "";
               getCollectOutHouseCount(true, true);
               setHouseTypeButtonColor("1", gTV(R.id.tv_fbs_collect_typeall));
            }
            break;
         case R.id.tv_fbs_collect_typehz://收房统计房源合租按钮
            if (Utils.isNetworkAvailable(getActivity())) {
               collectHouseType = "2";
               getCollectOutHouseCount(true, true);
               setHouseTypeButtonColor("1", gTV(R.id.tv_fbs_collect_typehz));
            }
            break;
         case R.id.tv_fbs_collect_typezz://收房统计房源整租按钮
            if (Utils.isNetworkAvailable(getActivity())) {
               collectHouseType = "1";
               getCollectOutHouseCount(true, true);
               setHouseTypeButtonColor("1", gTV(R.id.tv_fbs_collect_typezz));
            }
            break;
         case R.id.tv_fbs_collect_typejz://收房统计房源集中按钮
            if (Utils.isNetworkAvailable(getActivity())) {
               collectHouseType = "3";
               getCollectOutHouseCount(true, true);
               setHouseTypeButtonColor("1", gTV(R.id.tv_fbs_collect_typejz));
            }
            break;

         case R.id.ll_fbs_yj_dptmry:
            //业绩部门人员
            showStateDialog(getActivity(), yjbmry_name, yjbmry_index, "1",
               gTV(R.id.tv_fbs_yj_dpry));
            break;
         case R.id.ll_fbs_yj_wc:
            //业绩完成角度
            showStateDialog(getActivity(), yjwc_name, yjwc_index, "2",
               gTV(R.id.tv_fbs_yj_wc));
            break;
         case R.id.ll_fbs_yj_dptmlevel:
            //业绩部门层级
            if (yj_dptmlevel.size() > 0) {
               showYiDptmLevelDialog(getActivity(), yj_dptmlevel);
            } else {
               if (Utils.isNetworkAvailable(getActivity())) {
                  getToDepartmentRank(true);
               }
            }
            break;
         case R.id.tv_fbs_yj_time:
            //业绩时间选择
            chooseTime("选择时间", gTV(R.id.tv_fbs_yj_time), "1");
            break;

         case R.id.ll_fbs_sign_zkyz:
            //签约统计租客业主
            showStateDialog(getActivity(), signtype_name, signtype_num, "5",
               gTV(R.id.tv_fbs_sign_zkyz));
            break;
         case R.id.ll_fbs_sig_cjtype:
            // The list shown depends on signIsZkYz. The tag "1" marks the signing section. The
            // average-vacancy branch below uses averageIsZkYz with tag "2".
            if (signIsZkYz) {
               if (signZkTypeList.size() > 0) {
                  showSignZkYzDialog(getActivity(), signZkTypeList, true, "1");
               } else {
                  if (Utils.isNetworkAvailable(getActivity())) {
                     getSignZiDian(true, true, "1");
                  }
               }
            } else {
               if (signYzTypeList.size() > 0) {
                  showSignZkYzDialog(getActivity(), signYzTypeList, false, "1");
               } else {
                  if (Utils.isNetworkAvailable(getActivity())) {
                     getSignZiDian(false, true, "1");
                  }
               }
            }
            break;
         case R.id.tv_fbs_sign_starttime:
            //签约时间
            chooseTime("选择开始时间", gTV(R.id.tv_fbs_sign_starttime), "2");
            break;
         case R.id.tv_fbs_sign_endtime:
            chooseTime("选择结束时间", gTV(R.id.tv_fbs_sign_endtime), "2");
            break;

         case R.id.tv_fbs_renew_zk://续签统计租客按钮
            // The flag is set before the request, so the request sends the new choice. These
            // buttons do not check the network first.
            renewIsZkYz = true;
            setHouseTypeButtonColor("4", gTV(R.id.tv_fbs_renew_zk));
            getSignRenewRepentCount(true, "2", renewIsZkYz);
            break;
         case R.id.tv_fbs_renew_yz://续签统计业主按钮
            renewIsZkYz = false;
            setHouseTypeButtonColor("4", gTV(R.id.tv_fbs_renew_yz));
            getSignRenewRepentCount(true, "2", renewIsZkYz);
            break;
         case R.id.tv_fbs_renew_starttime://续签时间
            chooseTime("选择开始时间", gTV(R.id.tv_fbs_renew_starttime), "3");
            break;
         case R.id.tv_fbs_renew_endtime:
            chooseTime("选择结束时间", gTV(R.id.tv_fbs_renew_endtime), "3");
            break;

         case R.id.tv_fbs_repent_zk://退租率租客按钮
            repentIsZkYz = true;
            setHouseTypeButtonColor("5", gTV(R.id.tv_fbs_repent_zk));
            getSignRenewRepentCount(true, "3", repentIsZkYz);
            break;
         case R.id.tv_fbs_repent_yz://退租率业主按钮
            repentIsZkYz = false;
            setHouseTypeButtonColor("5", gTV(R.id.tv_fbs_repent_yz));
            getSignRenewRepentCount(true, "3", repentIsZkYz);
            break;
         case R.id.tv_fbs_repent_starttime://退租率签约时间
            chooseTime("选择开始时间", gTV(R.id.tv_fbs_repent_starttime), "4");
            break;
         case R.id.tv_fbs_repent_endtime:
            chooseTime("选择结束时间", gTV(R.id.tv_fbs_repent_endtime), "4");
            break;


         case R.id.tv_fbs_average_selectzkyz://平均空置率租客业主
            showStateDialog(getActivity(), signtype_name, signtype_num, "6",
               gTV(R.id.tv_fbs_average_zkyz));
            break;
         case R.id.ll_fbs_average_cjtype://平均空置率类型
            if (averageIsZkYz) {
               if (signZkTypeList.size() > 0) {
                  showSignZkYzDialog(getActivity(), signZkTypeList, true, "2");
               } else {
                  if (Utils.isNetworkAvailable(getActivity())) {
                     getSignZiDian(true, true, "2");
                  }
               }
            } else {
               if (signYzTypeList.size() > 0) {
                  showSignZkYzDialog(getActivity(), signYzTypeList, false, "2");
               } else {
                  if (Utils.isNetworkAvailable(getActivity())) {
                     getSignZiDian(false, true, "2");
                  }
               }
            }
            break;
         case R.id.tv_fbs_average_starttime://平均空置率时间
            chooseTime("选择开始时间", gTV(R.id.tv_fbs_average_starttime), "5");
            break;
         case R.id.tv_fbs_average_endtime:
            chooseTime("选择结束时间", gTV(R.id.tv_fbs_average_endtime), "5");
            break;
         case R.id.tv_fbs_bc_dptmproject://经营对比部门项目
            // Dispatches on the button's current label, so the text must match "+部门" or "+项目"
            // exactly. Any other label makes the tap do nothing.
            if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString()
               .equals("+部门")) {
               if (StringUtil.isEmpty(rootDept)) {
                  selectDepartmentBusinessContrast();
               } else {
                  Utils.showToast(getActivity(), "您还没有权限");
               }
            } else if (gTV(R.id.tv_fbs_bc_dptmproject).getText().toString()
               .equals("+项目")) {
               // With no projects loaded, this tap only starts the fetch; the dialog is not
               // opened.
               if (listHouseProject == null || listHouseProject.size() == 0) {
                  Utils.showToast(mContext, "正在获取项目");
                  toGetHouseProject();
               } else {
                  showProjectDialog(listHouseProject);
               }
            }
            break;
         case R.id.ll_fbs_bc_housetype://经营对比房源类型
            showStateDialog(getActivity(), bchouse_name, bchouse_index, "3",
               gTV(R.id.tv_fbs_bc_housetype));
            break;
         case R.id.ll_fbs_bc_businType://经营对比经营指标
            showStateDialog(getActivity(), busineIndexType_name,
               busineIndexType_index, "4", gTV(R.id.tv_fbs_bc_businType));
            break;
         case R.id.tv_fbs_bc_starttime://经营对比签约时间
            chooseTime("选择开始时间", gTV(R.id.tv_fbs_bc_starttime), "6");
            break;
         case R.id.tv_fbs_bc_endtime:
            chooseTime("选择结束时间", gTV(R.id.tv_fbs_bc_endtime), "6");
            break;
         default:
            break;
      }
   }

   /**
    * 获取收出房统计数据
    *
    * @param isShowDoling     是否显示加载框
    * @param isCollectOutHouse true:收房 false:出房
    */
   public void getCollectOutHouseCount(boolean isShowDoling,
      final boolean isCollectOutHouse) {
      // At most one of departmentId or agentId is sent, because only the first matching branch of
      // the chain runs.
      String url = NetUrl.GETDATASHOUCHUFANG;
      JSONObject paramsJSON = new JSONObject();
      if (StringUtil.isEmpty(departmentId)) {
         paramsJSON.put("departmentId", departmentId);
      } else if (StringUtil.isEmpty(agentId)) {
         paramsJSON.put("agentId", agentId);
      } else if (BaseApplication.getCurrentUser() != null
         && StringUtil.isEmpty(BaseApplication.getCurrentUser().getId())) {
         paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
      }
      // The type code is inverted relative to the flag: collect sends "2" and out sends "1".
      // houseType comes from the matching section's filter field.
      if (isCollectOutHouse) {
         paramsJSON.put("houseType", collectHouseType);
         paramsJSON.put("type", "2");
      } else {
         paramsJSON.put("houseType", outHouseType);
         paramsJSON.put("type", "1");
      }
      // isShowDoling controls the loading dialog. Refresh passes false, and button taps pass true.
      AbHttpManager.getInstance()
         .post(getActivity(), url, paramsJSON, isShowDoling,
            new AbHttpResponseListenerInterface() {
               @Override public void onSuccess(String s) {
                  // A Gson TypeToken builds the generic Type, which fastjson's parseObject then
                  // uses to deserialize.
                  Type type = new TypeToken<ResultObj<DataCountHouseOutCollectBean>>() {
                  }.getType();
                  ResultObj<DataCountHouseOutCollectBean> resultObj = JSON.parseObject(s.toString(),
                     type);
                  // A null result, or a failure (onFailure is empty), leaves the views showing
                  // their previous values.
                  if (resultObj.getResult() != null) {
                     DataCountHouseOutCollectBean dataCountHouseOutCollectBean =
                        resultObj.getResult();
                     setHouseOutCollectData(dataCountHouseOutCollectBean,
                        isCollectOutHouse);
                  }
               }

               @Override public void onFailure() {
               }
            });
   }

   /**
    * 设置收出房统计数据
    *
    * @param dataCountHouseOutCollectBean 收出房统计数据
    * @param isCollectOutHouse            true:收房 false:出房
    */
   private void setHouseOutCollectData(
      DataCountHouseOutCollectBean dataCountHouseOutCollectBean,
      boolean isCollectOutHouse) {
      // Each value either goes into its view or the view shows "暂无". Collect fields use the
      // tv_fbs_collect_* views and out fields the tv_fbs_out_* views.
      if (isCollectOutHouse) {
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getMonthReceiveGoalNum())) {
            gTV(R.id.tv_fbs_collect_by).setText(
               dataCountHouseOutCollectBean.getMonthReceiveGoalNum());
         } else {
            gTV(R.id.tv_fbs_collect_by).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getLastMonthReceiveGoalNum())) {
            gTV(R.id.tv_fbs_collect_sy).setText(
               dataCountHouseOutCollectBean.getLastMonthReceiveGoalNum());
         } else {
            gTV(R.id.tv_fbs_collect_sy).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getLastMonthReciveFinishedRate())) {
            gTV(R.id.tv_fbs_collect_sylv).setText(
               dataCountHouseOutCollectBean.getLastMonthReciveFinishedRate());
         } else {
            gTV(R.id.tv_fbs_collect_sylv).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getMonthReciveFinishedRate())) {
            gTV(R.id.tv_fbs_collect_bywclv).setText(
               dataCountHouseOutCollectBean.getMonthReciveFinishedRate());
         } else {
            gTV(R.id.tv_fbs_collect_bywclv).setText("暂无");
         }

         // getReceiveHouseFinishedCount() is dereferenced directly, so the response must include
         // it whenever a collect result is present.
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getReceiveHouseFinishedCount()
               .getDayCount())) {
            gTV(R.id.tv_fbs_collect_br).setText(dataCountHouseOutCollectBean
               .getReceiveHouseFinishedCount()
               .getDayCount());
         } else {
            gTV(R.id.tv_fbs_collect_br).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getReceiveHouseFinishedCount()
               .getYesterdayCount())) {
            gTV(R.id.tv_fbs_collect_zr).setText(dataCountHouseOutCollectBean
               .getReceiveHouseFinishedCount()
               .getYesterdayCount());
         } else {
            gTV(R.id.tv_fbs_collect_zr).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getReceiveHouseFinishedCount()
               .getWeekCount())) {
            gTV(R.id.tv_fbs_collect_bz).setText(dataCountHouseOutCollectBean
               .getReceiveHouseFinishedCount()
               .getWeekCount());
         } else {
            gTV(R.id.tv_fbs_collect_bz).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getReceiveHouseFinishedCount()
               .getLastWeekCount())) {
            gTV(R.id.tv_fbs_collect_sz).setText(dataCountHouseOutCollectBean
               .getReceiveHouseFinishedCount()
               .getLastWeekCount());
         } else {
            gTV(R.id.tv_fbs_collect_sz).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getReceiveHouseFinishedCount()
               .getMonthCount())) {
            gTV(R.id.tv_fbs_collect_bywc).setText(dataCountHouseOutCollectBean
               .getReceiveHouseFinishedCount()
               .getMonthCount());
         } else {
            gTV(R.id.tv_fbs_collect_bywc).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getReceiveHouseFinishedCount()
               .getLastMonthCount())) {
            gTV(R.id.tv_fbs_collect_sywc).setText(dataCountHouseOutCollectBean
               .getReceiveHouseFinishedCount()
               .getLastMonthCount());
         } else {
            gTV(R.id.tv_fbs_collect_sywc).setText("暂无");
         }
      } else {
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getMonthOutGoalNum())) {
            gTV(R.id.tv_fbs_out_by).setText(
               dataCountHouseOutCollectBean.getMonthOutGoalNum());
         } else {
            gTV(R.id.tv_fbs_out_by).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getLastMonthOutGoalNum())) {
            gTV(R.id.tv_fbs_out_sy).setText(
               dataCountHouseOutCollectBean.getLastMonthOutGoalNum());
         } else {
            gTV(R.id.tv_fbs_out_sy).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getMonthOutFinishedRate())) {
            gTV(R.id.tv_fbs_out_bywclv).setText(
               dataCountHouseOutCollectBean.getMonthOutFinishedRate());
         } else {
            gTV(R.id.tv_fbs_out_bywclv).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getLastMonthOutFinishedRate())) {
            gTV(R.id.tv_fbs_out_sywclv).setText(
               dataCountHouseOutCollectBean.getLastMonthOutFinishedRate());
         } else {
            gTV(R.id.tv_fbs_out_sywclv).setText("暂无");
         }

         // getOutHouseFinishedCount() is dereferenced directly, so the response must include it
         // whenever an out result is present.
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getOutHouseFinishedCount()
               .getDayCount())) {
            gTV(R.id.tv_fbs_out_br).setText(dataCountHouseOutCollectBean
               .getOutHouseFinishedCount()
               .getDayCount());
         } else {
            gTV(R.id.tv_fbs_out_br).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getOutHouseFinishedCount()
               .getYesterdayCount())) {
            gTV(R.id.tv_fbs_out_zr).setText(dataCountHouseOutCollectBean
               .getOutHouseFinishedCount()
               .getYesterdayCount());
         } else {
            gTV(R.id.tv_fbs_out_zr).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getOutHouseFinishedCount()
               .getWeekCount())) {
            gTV(R.id.tv_fbs_out_bz).setText(
               dataCountHouseOutCollectBean.getOutHouseFinishedCount()
                  .getWeekCount());
         } else {
            gTV(R.id.tv_fbs_out_bz).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getOutHouseFinishedCount()
               .getLastWeekCount())) {
            gTV(R.id.tv_fbs_out_sz).setText(dataCountHouseOutCollectBean
               .getOutHouseFinishedCount()
               .getLastWeekCount());
         } else {
            gTV(R.id.tv_fbs_out_sz).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getOutHouseFinishedCount()
               .getMonthCount())) {
            gTV(R.id.tv_fbs_out_bywc).setText(
               dataCountHouseOutCollectBean.getOutHouseFinishedCount()
                  .getMonthCount());
         } else {
            gTV(R.id.tv_fbs_out_bywc).setText("暂无");
         }
         if (StringUtil.isEmpty(
            dataCountHouseOutCollectBean.getOutHouseFinishedCount()
               .getLastMonthCount())) {
            gTV(R.id.tv_fbs_out_sywc).setText(dataCountHouseOutCollectBean
               .getOutHouseFinishedCount()
               .getLastMonthCount());
         } else {
            gTV(R.id.tv_fbs_out_sywc).setText("暂无");
         }
      }
   }

}
