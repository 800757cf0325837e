/*
 * Shows the task board's business statistics for a department or a single agent: intake and
 * outgoing house counts, signing, renewal and breach contract figures with pie charts, and average
 * stay. A pull-to-refresh calls onRefresh, then getDataAllCount, which fires independent POST
 * requests whose callbacks write straight into the views; on refresh, the signing and average-stay
 * requests wait behind the channel dictionary load in getSignZiDian. Shared fields hold the
 * department or agent filter, the week or month board type, the house types, the tenant/owner
 * toggles and the channel ids, and each request reads them when it is built. pieDataList is
 * scratch state that every chart builder clears and refills.
 */
package com.ralnedor.pms.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.bean.DataCountHouseOutCollectBean;
import com.ralnedor.pms.bean.DataCountSignRenewRepentBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.TargetOutCollectHouseBean;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.CountDataDptmClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.TaskScoreActiity;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.DragPointView;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.PieChartManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务看板-业务统计
 */
public class TaskScoreBusinessStatisticFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {
    /**
     * Created in initView and used by initData, autoRefresh and finishRefresh. autoRefresh checks
     * it for null and finishRefresh does not, so finishRefresh depends on initView having run
     * first.
     */
    private SmartRefreshLayout srl_fbs_refresh;
    /**
     * Read once in initData: when true, the layout starts a refresh as soon as data setup runs.
     * setInitLoading therefore has to be called before initData to have any effect.
     */
    private boolean initLoading = false;//初始化数据标识
    /**
     * Keeps loads from overlapping. onRefresh sets it false before calling getDataAllCount, and
     * finishRefresh sets it back to true; getDataAllCount schedules that call 1000 ms later. A
     * refresh started inside that window just finishes without sending requests.
     */
    private boolean getData = true;//是否允许下拉刷新时获取数据
    private LoadMore loadMore;
    private TargetOutCollectHouseBean targetOutCollectHouseBean = null;
    /**
     * Sent as houseType in the intake request. The intake buttons set it to "", "1", "2" or "3",
     * and a pull-to-refresh reuses whichever value was picked last.
     */
    private String collectHouseType = "";//接房房屋类型（空-全部）
    /**
     * Same role as collectHouseType, but for the outgoing request; it is set by the outgoing
     * buttons and reused on refresh.
     */
    private String outHouseType = "";//出房房屋类型（空-全部）
    /**
     * departmentId and agentId form one filter: requests send departmentId when it passes
     * isNotEmpty, otherwise agentId, otherwise the current user's id. The click listener and
     * setDeptAndAgent clear one field whenever they set the other.
     */
    private String departmentId = "";//部门 ID
    private String agentId = "";//中介 ID
    private String rootDept = "";
    private List<DataCountSignRenewRepentBean> signFkTypeList = new ArrayList<>();//签约付款方式
    /**
     * Channel dictionaries cached by getSignZiDian, each with a 全部 entry inserted at index 0. The
     * signing and average-stay sections share these lists. A non-empty list lets the channel
     * buttons open the picker without a request.
     */
    private List<DictionaryBean> signZkTypeList = new ArrayList<>();//签约渠道(租客)
    private List<DictionaryBean> signYzTypeList = new ArrayList<>();//签约渠道(业主)
    /**
     * Channel ids that getSignRenewRepentCount sends as signTypeId for every contract type: the
     * tenant id when isZkYz is true, the owner id otherwise. They are set from the channel picker,
     * by the role picker when it switches side, or from the list's first entry after a dictionary
     * load if they are still empty.
     */
    private String signZkCjId = "";//签约渠道ID(租客)
    private String signYzCjId = "";//签约渠道ID(业主)
    /**
     * Parallel arrays read by showStateDialog: index i pairs a label with a code, so both arrays
     * must keep the same length and order. The click handler matches on the label text.
     */
    private String[] signtype_name = {"租客","业主"};
    private String[] signtype_num = {"1","2"};//1:租客;2:业主
    /**
     * Decides which side's channel list the signing-analysis channel button opens. It changes only
     * when showStateDialog is called with screenType "5".
     */
    private boolean signIsZkYz = true;//true:租客;false:业主
    private boolean renewIsZkYz = true;//true:租客;false:业主
    private boolean repentIsZkYz = true;//true:租客;false:业主
    /**
     * Decides which side's channel list the average-stay channel button opens. It changes through
     * showStateDialog with screenType "6".
     */
    private boolean averageIsZkYz = true;//true:租客;false:业主
    /**
     * Channel ids for the average-stay request. getAverageEnterCount sends one of them as
     * signTypeId, chosen by its isZkYz argument.
     */
    private String averageZkCjId = "";//租客渠道ID;
    private String averageYzCjId = "";//业主渠道ID;
    /**
     * Replaced in initData by the host activity's list. Chart builders take colour i for the i-th
     * slice and the i-th legend item, so the list must hold at least as many colours as any chart
     * has entries; otherwise get(i) throws IndexOutOfBoundsException.
     */
    List<Integer> pieChartColors=new ArrayList<Integer>();//圆饼图颜色的数组
    /**
     * Scratch list shared by every chart builder. Each builder clears it, adds one DictionaryBean
     * per slice, colours the beans and passes them on split into rows, so the contents are valid
     * only until the next builder clears the list.
     */
    List<DictionaryBean> pieDataList = new ArrayList<DictionaryBean>();//圆饼图数据的集合
    /**
     * Sent as timeType by the contract and average-stay requests, and it chooses between the week
     * and month blocks in setHouseOutCollectData. autoRefresh overwrites it before each refresh
     * started from outside.
     */
    private String taskScoreType = "1"; //任务看板类型(1-周看板;2-月看板)
    /**
     * Callback handed to the department and personnel pickers. A click switches the filter to the
     * chosen id, clears the other id and starts a refresh through autoRefresh with the current
     * board type; a null id changes nothing.
     */
    public CountDataDptmClickListenerInterface countDataDptmClickListenerInterface=new CountDataDptmClickListenerInterface() {
        @Override
        public void onDepartmentClick(String dptmId) {
            if (dptmId!=null){
                departmentId = dptmId;
                agentId = "";
                autoRefresh(taskScoreType);
            }
        }

        @Override
        public void onPersonnelClick(String personnelId) {
            if (personnelId!=null){
                agentId = personnelId;
                departmentId = "";
                autoRefresh(taskScoreType);
            }
        }

        @Override
        public void onNetworkRequest() {

        }
    };
    /**
     * Leaves departmentId and agentId empty and taskScoreType at "1". Requests then fall back to
     * the current user's id as agentId when a user is set.
     */
    public TaskScoreBusinessStatisticFragment() {
        super();
    }
    /**
     * The lint check is suppressed because this fragment takes constructor arguments. They are
     * kept only in fields, not in an arguments Bundle, so an instance the framework rebuilds
     * through the no-argument constructor starts from the defaults.
     */
    @SuppressLint("ValidFragment")
    public TaskScoreBusinessStatisticFragment(String rootDept,String taskScoreType) {
        super();
        // departmentId and rootDept come from the arguments only in this branch; taskScoreType
        // is stored in both. The else branch clears departmentId and uses the
        // current user as agent. It calls getCurrentUser().getId() with no null check, so a user
        // must already be set when the fragment is built this way.
        if (StringUtil.isNotEmpty(rootDept)){
            departmentId = rootDept;
            this.taskScoreType = taskScoreType;
            this.rootDept = rootDept;
        }else {
            departmentId = "";
            agentId = BaseApplication.getCurrentUser().getId();
            this.rootDept = "";
            this.taskScoreType = taskScoreType;
        }
    }
    /**
     * Must be called before initData runs, because initData reads the flag once to decide whether
     * to refresh automatically.
     */
    public void setInitLoading(boolean loading){
        this.initLoading = loading;
    }
    public TargetOutCollectHouseBean getDataBean(){
        if (targetOutCollectHouseBean!=null){
            return targetOutCollectHouseBean;
        }else{
            return null;
        }
    }
    @Override
    protected int inflateView() {
        return R.layout.fragmet_taskscore_bussiness_statistic;
    }

    @Override
    protected void createView() {
        // mContext comes from the hosting activity. It is later used by the permission check in
        // initView, by LoadMore, by the dictionary request and by the network check in onRefresh.
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        // Chooses by permission between the statistics and a fallback background. Without the
        // permission the refresh layout is GONE, so the user has no pull gesture to start a load.
        srl_fbs_refresh = (SmartRefreshLayout) gV(R.id.srl_fbs_refresh);
        if (Utils.havePermissions(mContext,false,"fq_gzt_sjhg_ywtj")) {
            srl_fbs_refresh.setVisibility(View.VISIBLE);
            gLL(R.id.ll_ftbs_background).setVisibility(View.GONE);
        }else {
            srl_fbs_refresh.setVisibility(View.GONE);
            gLL(R.id.ll_ftbs_background).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Turns pull-to-refresh on and load-more off, optionally starts the first refresh, and
        // registers this fragment as the refresh listener, so onRefresh drives all bulk loading.
        loadMore = new LoadMore(mContext);
        srl_fbs_refresh.setEnableRefresh(true);//是否开启下拉刷新功能
        srl_fbs_refresh.setEnableLoadmore(false);//是否开启加载更多的功能
        // This autoRefresh belongs to the layout, not to this class, so taskScoreType keeps the
        // value the constructor gave it.
        if (initLoading) {//是否自动进入页面刷新加载数据
            srl_fbs_refresh.autoRefresh();
        }
        srl_fbs_refresh.setOnRefreshListener(this);
        // The cast requires the host to be a TaskScoreActiity; any other activity throws
        // ClassCastException here. Every pie chart in this class indexes into the colour list
        // returned here.
        TaskScoreActiity activity = (TaskScoreActiity) getActivity();
        pieChartColors = activity.getPieChartColorList();
    }

    @Override
    protected void initOnclickListenter() {
        gTV(R.id.tv_fbs_collect_typeall).setOnClickListener(this);//接房统计类型按钮-全部
        gTV(R.id.tv_fbs_collect_typehz).setOnClickListener(this);//接房统计类型按钮-合租
        gTV(R.id.tv_fbs_collect_typezz).setOnClickListener(this);//接房统计类型按钮-整租
        gTV(R.id.tv_fbs_collect_typejz).setOnClickListener(this);//接房统计类型按钮-集中

        gTV(R.id.tv_fbs_out_typeall).setOnClickListener(this);//出房统计按钮-全部
        gTV(R.id.tv_fbs_out_typehz).setOnClickListener(this);//出房统计按钮-合租
        gTV(R.id.tv_fbs_out_typezz).setOnClickListener(this);//出房统计按钮-整租
        gTV(R.id.tv_fbs_out_typejz).setOnClickListener(this);//出房统计按钮-集中

        gV(R.id.ll_fbs_sig_cjtype).setOnClickListener(this);//(签约分析)签约渠道
        gV(R.id.tv_fbs_renew_zk).setOnClickListener(this);//(续租考核)租客按钮
        gV(R.id.tv_fbs_renew_yz).setOnClickListener(this);//(续租考核)业主按钮
        gV(R.id.ll_fbs_average_cjtype).setOnClickListener(this);//(平均入住时间)签约渠道
        gV(R.id.tv_fbs_repent_zk).setOnClickListener(this);//(违约考核)租客按钮
        gV(R.id.tv_fbs_repent_yz).setOnClickListener(this);//(违约考核)业主按钮
        gV(R.id.ll_fbs_sign_zkyz).setOnClickListener(this);//(签约分析)业主租客按钮
        gV(R.id.tv_fbs_average_selectzkyz).setOnClickListener(this);//(平均入住时间)业主租客按钮
    }
    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        // The house-type cases store the chosen type, reload only the matching intake or outgoing
        // count with the progress flag set, and then highlight the button. The renewal and breach
        // cases flip the side, highlight and reload. The two side-selector cases open a role
        // picker, and the two channel cases open the channel picker from the cache or load the
        // dictionary first.
        switch (v.getId()) {
            case R.id.tv_fbs_out_typeall://出房统计按钮-全部
                // The network check wraps both the state change and the highlight, so an offline
                // click keeps the previous house type selected and highlighted.
                if (Utils.isNetworkAvailable(getActivity())) {
                    // Codes sent as houseType: "" for the 全部 button, "2" for 合租, "1" for 整租 and
                    // "3" for 集中. The intake buttons below use the same codes.
                    outHouseType = "";
                    //(true/false：接房/出房)
                    getCollectOutHouseCount(true, false);
                    // Group "2" of setHouseTypeButtonColor is the outgoing row; the intake cases
                    // below use group "1".
                    setHouseTypeButtonColor("2", gTV(R.id.tv_fbs_out_typeall));
                }
                break;
            case R.id.tv_fbs_out_typehz://出房统计按钮-合租
                if (Utils.isNetworkAvailable(getActivity())) {
                    outHouseType = "2";
                    //(true/false：接房/出房)
                    getCollectOutHouseCount(true, false);
                    setHouseTypeButtonColor("2", gTV(R.id.tv_fbs_out_typehz));
                }
                break;
            case R.id.tv_fbs_out_typezz://出房统计按钮-整租
                if (Utils.isNetworkAvailable(getActivity())) {
                    outHouseType = "1";
                    //(true/false：接房/出房)
                    getCollectOutHouseCount(true, false);
                    setHouseTypeButtonColor("2", gTV(R.id.tv_fbs_out_typezz));
                }
                break;
            case R.id.tv_fbs_out_typejz://出房统计按钮-集中
                if (Utils.isNetworkAvailable(getActivity())) {
                    outHouseType = "3";
                    //(true/false：接房/出房)
                    getCollectOutHouseCount(true, false);
                    setHouseTypeButtonColor("2", gTV(R.id.tv_fbs_out_typejz));
                }
                break;
            // The intake buttons mirror the outgoing ones, but pass isCollectOutHouse true and
            // highlight group "1".
            case R.id.tv_fbs_collect_typeall://接房统计类型按钮-全部
                if (Utils.isNetworkAvailable(getActivity())) {
                    collectHouseType = "";
                    //(true/false：接房/出房)
                    getCollectOutHouseCount(true, true);
                    setHouseTypeButtonColor("1", gTV(R.id.tv_fbs_collect_typeall));

                }
                break;
            case R.id.tv_fbs_collect_typehz://接房统计类型按钮-合租
                if (Utils.isNetworkAvailable(getActivity())) {
                    collectHouseType = "2";
                    //(true/false：接房/出房)
                    getCollectOutHouseCount(true, true);
                    setHouseTypeButtonColor("1", gTV(R.id.tv_fbs_collect_typehz));
                }
                break;
            case R.id.tv_fbs_collect_typezz://接房统计类型按钮-整租
                if (Utils.isNetworkAvailable(getActivity())) {
                    collectHouseType = "1";
                    //(true/false：接房/出房)
                    getCollectOutHouseCount(true, true);
                    setHouseTypeButtonColor("1", gTV(R.id.tv_fbs_collect_typezz));
                }
                break;
            case R.id.tv_fbs_collect_typejz://接房统计类型按钮-集中
                if (Utils.isNetworkAvailable(getActivity())) {
                    collectHouseType = "3";
                    //(true/false：接房/出房)
                    getCollectOutHouseCount(true, true);
                    setHouseTypeButtonColor("1", gTV(R.id.tv_fbs_collect_typejz));
                }
                break;
            case R.id.ll_fbs_sign_zkyz://(签约分析)业主租客按钮
                // screenType "5" ties the role picker to the signing section, and the picked label
                // is written into tv_fbs_sign_zkyz.
                showStateDialog(getActivity(),signtype_name,signtype_num,"5",gTV(R.id.tv_fbs_sign_zkyz));
                break;
            case R.id.ll_fbs_sig_cjtype://(签约分析)签约渠道类型按钮
                // The picker shows the cached list for the current side. If the cache is empty,
                // the dictionary is fetched with isShowDailog true and its callback opens the
                // picker once the list arrives; when offline, the click does nothing.
                if (signIsZkYz){//(租客)
                    if (signZkTypeList.size() > 0){
                        //(true：租客；false：业主；查询类型：1-签约分析；2-平均入住时间)
                        showSignZkYzDialog(getActivity(),signZkTypeList,true,"1");
                    }else {
                        if (Utils.isNetworkAvailable(getActivity())) {
                            //（true：租客；false：业主；true-获取、刷新渠道并展示dialog/false-获取、刷新渠道不展示dialog;查询类型：1-签约分析；2-平均入住时间）
                            getSignZiDian(true, true, "1");
                        }
                    }
                }else {
                    // Owner side: the same flow using signYzTypeList and isZkYz false.
                    if (signYzTypeList.size() > 0){
                        //(true：租客；false：业主；查询类型：1-签约分析；2-平均入住时间)
                        showSignZkYzDialog(getActivity(),signYzTypeList,false,"1");
                    }else {
                        if (Utils.isNetworkAvailable(getActivity())) {
                            //(true：租客；false：业主；true-获取、刷新渠道并展示dialog/false-获取、刷新渠道不展示dialog，查询类型：1-签约分析；2-平均入住时间)
                            getSignZiDian(false, true, "1");
                        }
                    }
                }
                break;
            // The renewal and breach toggles reload their section at once with the progress flag
            // true. The network check that guards the house-type buttons is not applied to them.
            case R.id.tv_fbs_renew_zk://(续租考核)租客按钮
                renewIsZkYz = true;
                setHouseTypeButtonColor("4",gTV(R.id.tv_fbs_renew_zk));
                //type:2=>续租合同
                getSignRenewRepentCount(true, "2",true);
                break;
            case R.id.tv_fbs_renew_yz://(续租考核)业主按钮
                renewIsZkYz = false;
                setHouseTypeButtonColor("4",gTV(R.id.tv_fbs_renew_yz));
                //type:2=>续租合同
                getSignRenewRepentCount(true, "2",false);
                break;
            case R.id.tv_fbs_repent_zk://(违约考核)租客按钮
                repentIsZkYz = true;
                // Works like the renewal buttons, but with contract type "3" and highlight group
                // "5".
                setHouseTypeButtonColor("5", gTV(R.id.tv_fbs_repent_zk));
                //type:3=>违约合同
                getSignRenewRepentCount(true, "3",true);
                break;
            case R.id.tv_fbs_repent_yz://(违约考核)业主按钮
                repentIsZkYz = false;
                setHouseTypeButtonColor("5",gTV(R.id.tv_fbs_repent_yz));
                //type:3=>违约合同
                getSignRenewRepentCount(true, "3",false);
                break;
            case R.id.tv_fbs_average_selectzkyz://(平均入住时间)业主租客按钮
                // screenType "6" ties the role picker to the average-stay section, and the picked
                // label is written into tv_fbs_average_zkyz.
                showStateDialog(getActivity(),signtype_name,signtype_num,"6",gTV(R.id.tv_fbs_average_zkyz));//6-平均入住时间
                break;
            case R.id.ll_fbs_average_cjtype://(平均入住时间)签约渠道类型按钮
                // Same cache-or-fetch flow as the signing channel button. Query type "2" makes the
                // picked channel update average stay instead of signing counts.
                if (averageIsZkYz) {//(平均入住时间)租客
                    if (signZkTypeList.size() > 0){
                        //(true：租客；false：业主；查询类型：1-签约分析；2-平均入住时间)
                        showSignZkYzDialog(getActivity(),signZkTypeList,true,"2");
                    }else {
                        if (Utils.isNetworkAvailable(getActivity())) {
                            //（true：租客；false：业主；true-获取、刷新渠道并展示dialog/false-获取、刷新渠道不展示dialog；查询类型：1-签约分析；2-平均入住时间）
                            getSignZiDian(true, true, "2");
                        }
                    }
                } else {//(平均入住时间)业主
                    if (signYzTypeList.size() > 0){
                        //(true：租客；false：业主；查询类型：1-签约分析；2-平均入住时间)
                        showSignZkYzDialog(getActivity(),signYzTypeList,false,"2");
                    }else {
                        if (Utils.isNetworkAvailable(getActivity())) {
                            //(true：租客；false：业主；true-获取、刷新渠道并展示dialog/false-获取、刷新渠道不展示dialog，查询类型：1-签约分析；2-平均入住时间)
                            getSignZiDian(false, true, "2");
                        }
                    }
                }
                break;
        }
    }
    /**
     * 访问网络的方法
     */
    private void getDataAllCount() {
        //下拉刷新获取接口数据
        new Handler().postDelayed(new Runnable() {// 延迟结束刷新
            // The Handler is bound to the looper of the thread that calls getDataAllCount. This
            // runnable ends the refresh animation 1000 ms later whether or not the responses have
            // arrived, and finishRefresh also reopens the getData gate.
            @Override
            public void run() {
                finishRefresh();// 完成刷新
            }
        }, 1000);
        // Requests go out in this order, but replies can come back in any order because each one
        // writes only its own views. Each contract and dictionary call below asks for the tenant
        // side. The two getSignZiDian calls go on to request signing counts (mode "1") and average
        // stay (mode "2") once their dictionaries arrive. When offline nothing is sent, and the
        // delayed finish alone ends the refresh.
        if (Utils.isNetworkAvailable(getActivity())) {
            //(true/false：接房/出房)--获取接房统计
            getCollectOutHouseCount(false,true);
            //(true/false：接房/出房)--获取出房统计
            getCollectOutHouseCount(false,false);
            //(true：租客；false：业主；true-获取、刷新渠道并展示dialog/false-获取、刷新渠道不展示dialog，查询类型：1-签约分析；2-平均入住时间)--获取(签约分析)租客签约渠道
            getSignZiDian(true,false,"1");
            //type:2=>续租合同--获取(续租考核)租客续租合同
            getSignRenewRepentCount(false, "2",true);
            //type:3=>违约合同--获取(违约考核)租客违约合同
            getSignRenewRepentCount(false, "3",true);
            //(true：租客；false：业主；true-获取、刷新渠道并展示dialog/false-获取、刷新渠道不展示dialog，查询类型：1-签约分析；2-平均入住时间)
            getSignZiDian(true,false,"2");
        }
    }
    /**
     * 获取接房、出房数量
     * @param isShowDoling
     * @param isCollectOutHouse:(true/false：接房/出房)
     */
    public void getCollectOutHouseCount(boolean isShowDoling, final boolean isCollectOutHouse) {
        // Builds the count request: the filter from below plus houseType and type.
        // isCollectOutHouse true sends the intake house type with type "2"; false sends the
        // outgoing house type with type "1". Example: intake with 整租 picked and departmentId "D1"
        // sends departmentId D1, houseType "1", type "2".
        String url = NetUrl.GETDATASHOUCHUFANG;  // 网络请求的网址
        JSONObject paramsJSON = new JSONObject();// 创建json对象
        // At most one of departmentId or agentId is sent: the first branch whose
        // StringUtil.isNotEmpty check passes wins, in the order department, agent, current user. If
        // no branch passes, neither field is sent.
        if (StringUtil.isNotEmpty(departmentId)) {
            paramsJSON.put("departmentId", departmentId);
        } else if (StringUtil.isNotEmpty(agentId)) {
            paramsJSON.put("agentId", agentId);
        } else if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
            paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
        }
        if (isCollectOutHouse) {
            paramsJSON.put("houseType", collectHouseType);//房屋类型
            paramsJSON.put("type", "2");//收出房：1-出房；2-收房
        } else {
            paramsJSON.put("houseType", outHouseType);//房屋类型
            paramsJSON.put("type", "1");//收出房：1-出房；2-收房
        }
        // isShowDoling goes straight to the HTTP manager: button clicks pass true and the refresh
        // passes false. onFailure is empty, so a failed call leaves the views showing their
        // previous values.
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // fastjson parses the body; the Gson TypeToken only supplies the generic Type
                // ResultObj<DataCountHouseOutCollectBean>. A null result leaves the views
                // untouched. isCollectOutHouse is captured so the reply fills the block that asked
                // for it.
                ResultObj<DataCountHouseOutCollectBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<DataCountHouseOutCollectBean>>() {
                }.getType());
                if (resultObj.getResult() != null) {
                    DataCountHouseOutCollectBean dataCountHouseOutCollectBean = resultObj.getResult();
                    //设置接房出房的数据
                    setHouseOutCollectData(dataCountHouseOutCollectBean, isCollectOutHouse);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
    /**
     * 设置接房出房的数据
     * @param dataCountHouseOutCollectBean
     */
    private void setHouseOutCollectData(DataCountHouseOutCollectBean dataCountHouseOutCollectBean, boolean isCollectOutHouse) {
        // The week board ("1") fills last week's completed count plus this month's target,
        // completed count and rate. The month board ("2") adds last month's target, completed
        // count and rate. Any other taskScoreType changes nothing. The nested finished-count
        // objects are dereferenced without a null check, so the reply must carry them.
        if (isCollectOutHouse) {//接房
            if ("1".equals(taskScoreType)){
                // Each branch shows its own block and hides the other, so after a reply only the
                // block for the current board type is visible.
                gLL(R.id.ll_ftbs_collect_lastweek).setVisibility(View.VISIBLE);
                gLL(R.id.ll_ftbs_collect_lastmoth).setVisibility(View.GONE);
                //(上一周)已完成接房家数
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getReceiveHouseFinishedCount().getLastWeekCount())) {
                    // Throughout this method a value is shown when StringUtil.isNotEmpty returns true
                    // for it; otherwise the placeholder 暂无 is shown.
                    gTV(R.id.tv_ftbs_collect_szok).setText(dataCountHouseOutCollectBean.getReceiveHouseFinishedCount().getLastWeekCount());
                } else {
                    gTV(R.id.tv_ftbs_collect_szok).setText("暂无");
                }
                //(本月)接房目标
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getMonthReceiveGoalNum())) {
                    gTV(R.id.tv_ftbs_collect_szby).setText(dataCountHouseOutCollectBean.getMonthReceiveGoalNum());
                } else {
                    gTV(R.id.tv_ftbs_collect_szby).setText("暂无");
                }
                //(本月-至今)已完成接房家数
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getReceiveHouseFinishedCount().getMonthCount())) {
                    gTV(R.id.tv_ftbs_collect_szwc).setText(dataCountHouseOutCollectBean.getReceiveHouseFinishedCount().getMonthCount());
                } else {
                    gTV(R.id.tv_ftbs_collect_szwc).setText("暂无");
                }
                //(本月-至今)接房完成率
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getMonthReciveFinishedRate())) {
                    gTV(R.id.tv_ftbs_collect_szoklv).setText(dataCountHouseOutCollectBean.getMonthReciveFinishedRate());
                } else {
                    gTV(R.id.tv_ftbs_collect_szoklv).setText("暂无");
                }
            }else if ("2".equals(taskScoreType)){
                gLL(R.id.ll_ftbs_collect_lastweek).setVisibility(View.GONE);
                gLL(R.id.ll_ftbs_collect_lastmoth).setVisibility(View.VISIBLE);
                //(上个月)接房目标
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getLastMonthReceiveGoalNum())) {
                    gTV(R.id.tv_fbs_collect_symb).setText(dataCountHouseOutCollectBean.getLastMonthReceiveGoalNum());
                } else {
                    gTV(R.id.tv_fbs_collect_symb).setText("暂无");
                }
                //(上个月)已完成接房家数
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getReceiveHouseFinishedCount().getLastMonthCount())) {
                    gTV(R.id.tv_fbs_collect_syok).setText(dataCountHouseOutCollectBean.getReceiveHouseFinishedCount().getLastMonthCount());
                } else {
                    gTV(R.id.tv_fbs_collect_syok).setText("暂无");
                }
                //(上个月)接房完成率
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getLastMonthReciveFinishedRate())) {
                    gTV(R.id.tv_fbs_collect_sylv).setText(dataCountHouseOutCollectBean.getLastMonthReciveFinishedRate());
                } else {
                    gTV(R.id.tv_fbs_collect_sylv).setText("暂无");
                }
                //(本月)接房目标
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getMonthReceiveGoalNum())) {
                    gTV(R.id.tv_fbs_collect_sybymb).setText(dataCountHouseOutCollectBean.getMonthReceiveGoalNum());
                } else {
                    gTV(R.id.tv_fbs_collect_sybymb).setText("暂无");
                }
                //(本月-至今)已完成接房家数
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getReceiveHouseFinishedCount().getMonthCount())) {
                    gTV(R.id.tv_fbs_collect_sybywc).setText(dataCountHouseOutCollectBean.getReceiveHouseFinishedCount().getMonthCount());
                } else {
                    gTV(R.id.tv_fbs_collect_sybywc).setText("暂无");
                }
                //(本月-至今)接房完成率
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getMonthReciveFinishedRate())) {
                    gTV(R.id.tv_fbs_collect_sybywclv).setText(dataCountHouseOutCollectBean.getMonthReciveFinishedRate());
                } else {
                    gTV(R.id.tv_fbs_collect_sybywclv).setText("暂无");
                }
            }

        } else {//出房
            // Outgoing counterpart of the intake branch, using the out-house getters and the
            // tv_ftbs_out_* views.
            if ("1".equals(taskScoreType)){
                gLL(R.id.ll_ftbs_out_lastweek).setVisibility(View.VISIBLE);
                gLL(R.id.ll_ftbs_out_lastmoth).setVisibility(View.GONE);
                //(上一周)已完成出房家数
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getOutHouseFinishedCount().getLastWeekCount())) {
                    gTV(R.id.tv_ftbs_out_szok).setText(dataCountHouseOutCollectBean.getOutHouseFinishedCount().getLastWeekCount());
                } else {
                    gTV(R.id.tv_ftbs_out_szok).setText("暂无");
                }
                //(本月)出房目标
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getMonthOutGoalNum())) {
                    gTV(R.id.tv_ftbs_out_szby).setText(dataCountHouseOutCollectBean.getMonthOutGoalNum());
                } else {
                    gTV(R.id.tv_ftbs_out_szby).setText("暂无");
                }
                //(本月-至今)已完成出房家数
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getOutHouseFinishedCount().getMonthCount())) {
                    gTV(R.id.tv_ftbs_out_szwc).setText(dataCountHouseOutCollectBean.getOutHouseFinishedCount().getMonthCount());
                } else {
                    gTV(R.id.tv_ftbs_out_szwc).setText("暂无");
                }
                //(本月-至今)出房完成率
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getMonthOutFinishedRate())) {
                    gTV(R.id.tv_ftbs_out_szoklv).setText(dataCountHouseOutCollectBean.getMonthOutFinishedRate());
                } else {
                    gTV(R.id.tv_ftbs_out_szoklv).setText("暂无");
                }
            }else if ("2".equals(taskScoreType)){
                gLL(R.id.ll_ftbs_out_lastweek).setVisibility(View.GONE);
                gLL(R.id.ll_ftbs_out_lastmoth).setVisibility(View.VISIBLE);
                //(上个月)出房目标
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getLastMonthOutGoalNum())) {
                    gTV(R.id.tv_ftbs_out_symb).setText(dataCountHouseOutCollectBean.getLastMonthOutGoalNum());
                } else {
                    gTV(R.id.tv_ftbs_out_symb).setText("暂无");
                }
                //(上个月)已完成出房家数
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getOutHouseFinishedCount().getLastMonthCount())) {
                    gTV(R.id.tv_ftbs_out_syok).setText(dataCountHouseOutCollectBean.getOutHouseFinishedCount().getLastMonthCount());
                } else {
                    gTV(R.id.tv_ftbs_out_syok).setText("暂无");
                }
                //(上个月)出房完成率
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getLastMonthOutFinishedRate())) {
                    gTV(R.id.tv_ftbs_out_sylv).setText(dataCountHouseOutCollectBean.getLastMonthOutFinishedRate());
                } else {
                    gTV(R.id.tv_ftbs_out_sylv).setText("暂无");
                }
                //(本月)出房目标
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getMonthOutGoalNum())) {
                    gTV(R.id.tv_ftbs_out_sybymb).setText(dataCountHouseOutCollectBean.getMonthOutGoalNum());
                } else {
                    gTV(R.id.tv_ftbs_out_sybymb).setText("暂无");
                }
                //(本月-至今)已完成出房家数
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getOutHouseFinishedCount().getMonthCount())) {
                    gTV(R.id.tv_ftbs_out_sybywc).setText(dataCountHouseOutCollectBean.getOutHouseFinishedCount().getMonthCount());
                } else {
                    gTV(R.id.tv_ftbs_out_sybywc).setText("暂无");
                }
                //(本月-至今)出房完成率
                if (StringUtil.isNotEmpty(dataCountHouseOutCollectBean.getMonthOutFinishedRate())) {
                    gTV(R.id.tv_ftbs_out_sybywclv).setText(dataCountHouseOutCollectBean.getMonthOutFinishedRate());
                } else {
                    gTV(R.id.tv_ftbs_out_sybywclv).setText("暂无");
                }
            }
        }
    }

    /**
     * 获取租客或业主的签约渠道字典
     * @param isZkYz:true：租客；false：业主；
     * @param isShowDailog:true-获取、刷新渠道并展示dialog/false-获取、刷新渠道不展示dialog
     * @param isModeType:查询类型：1-签约分析；2-平均入住时间
     */
    public void getSignZiDian(final boolean isZkYz,final boolean isShowDailog,final String isModeType){
        // mark picks which dictionary the server returns: one constant for tenant channels and
        // another for owner channels.
        String mark = "";
        if (isZkYz){//(租客)
            mark = "6ae4d789-4d0b-476d-ab0b-7411614f269d";//租客
        }else {
            mark = "18a66e3a-82f8-460d-b7f2-eaf671f48b13";//业主
        }
        String url = NetUrl.GET_ZI_DIAN;//提交的URl地址
        JSONObject paramsJSON = new JSONObject();//创建json对象
        try {
            // The put is wrapped in a try; a JSONException is only printed, and the request is
            // still posted.
            paramsJSON.put("mark", mark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted with mContext and no progress indicator. The arguments are final because the
        // callback reads them: isZkYz picks the cache, isShowDailog chooses between opening the
        // picker and applying a default, and isModeType picks the section.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<DictionaryBean> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                }.getType());
                // A null result or null list leaves the cache as it was. Otherwise the cache
                // becomes the returned list, and a synthetic head entry keyed 全部 with id "" is put
                // at index 0, so the picker offers it first.
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                    if (isZkYz){//租客签约渠道
                        // The field is then pointed at the returned list object itself, so the
                        // head entry is inserted into that list.
                        signZkTypeList.clear();
                        signZkTypeList = tResultObj.getResult().getList();
                        DictionaryBean dictionaryQuanBu = new DictionaryBean();
                        dictionaryQuanBu.setKey("全部");
                        dictionaryQuanBu.setId("");
                        signZkTypeList.add(0, dictionaryQuanBu);
                        // With isShowDailog true, the picker opens for the requested section and
                        // nothing more is requested until the user picks. Mode values other than
                        // "1" and "2" do nothing.
                        if (isShowDailog){
                            if ("1".equals(isModeType)){
                                showSignZkYzDialog(getActivity(),signZkTypeList,true,"1");
                            }else if ("2".equals(isModeType)){
                                showSignZkYzDialog(getActivity(),signZkTypeList,true,"2");
                            }
                        }else {
                            // Default path used on refresh. If no signing channel is set yet, the
                            // head entry fills the label and, when its id passes isNotEmpty, the
                            // id; then signing counts are requested. A channel picked earlier is
                            // kept, so later refreshes reuse it.
                            if ("1".equals(isModeType)){
                                //设置签约分析-租客来源渠道
                                if(!StringUtil.isNotEmpty(signZkCjId)){
                                    if (signZkTypeList != null&&signZkTypeList.size()>0&&signZkTypeList.get(0)!=null){
                                        //来源渠道名称
                                        if (StringUtil.isNotEmpty(signZkTypeList.get(0).getKey())) {
                                            gTV(R.id.tv_fbs_sig_cjtype).setText(signZkTypeList.get(0).getKey());
                                        }
                                        //来源渠道id
                                        if (StringUtil.isNotEmpty(signZkTypeList.get(0).getId())) {
                                            signZkCjId = signZkTypeList.get(0).getId();
                                        }
                                    }
                                }
                                //(签约分析)租客签约合同
                                getSignRenewRepentCount(false, "1",true);
                            }else if ("2".equals(isModeType)){
                                //设置平均入住时间-租客来源渠道
                                if(!StringUtil.isNotEmpty(averageZkCjId)){
                                    // Average-stay counterpart: the head entry fills the label and
                                    // averageZkCjId only when none is set, and then
                                    // getAverageEnterCount runs for tenants without the progress
                                    // flag.
                                    if (signZkTypeList !=null&&signZkTypeList.size()>0&&signZkTypeList.get(0)!=null){
                                        //来源渠道名称
                                        if (StringUtil.isNotEmpty(signZkTypeList.get(0).getKey())) {
                                            gTV(R.id.tv_fbs_average_cjtype).setText(signZkTypeList.get(0).getKey());
                                        }
                                        //来源渠道id
                                        if (StringUtil.isNotEmpty(signZkTypeList.get(0).getId())) {
                                            averageZkCjId = signZkTypeList.get(0).getId();
                                        }
                                    }
                                }
                                //(平均入住时间)租客
                                getAverageEnterCount(false,true);
                            }
                        }
                    }else {//业主签约渠道
                        // Owner counterpart of the tenant branch: it replaces signYzTypeList and
                        // inserts the same 全部 head entry.
                        signYzTypeList.clear();
                        signYzTypeList = tResultObj.getResult().getList();
                        DictionaryBean dictionaryQuanBu = new DictionaryBean();
                        dictionaryQuanBu.setKey("全部");
                        dictionaryQuanBu.setId("");
                        signYzTypeList.add(0, dictionaryQuanBu);
                        if (isShowDailog){
                            if ("1".equals(isModeType)){
                                showSignZkYzDialog(getActivity(),signYzTypeList,false,"1");
                            }else if ("2".equals(isModeType)){
                                showSignZkYzDialog(getActivity(),signYzTypeList,false,"2");
                            }
                        }else {
                            if ("1".equals(isModeType)){
                                //设置签约分析-业主来源渠道
                                if(!StringUtil.isNotEmpty(signYzCjId)){
                                    if (signYzTypeList != null && signYzTypeList.size()>0&&signYzTypeList.get(0)!=null){
                                        //(签约分析)业主来源渠道名称
                                        if (StringUtil.isNotEmpty(signYzTypeList.get(0).getKey())) {
                                            gTV(R.id.tv_fbs_sig_cjtype).setText(signYzTypeList.get(0).getKey());
                                        }
                                        //(签约分析)业主来源渠道id
                                        if (StringUtil.isNotEmpty(signYzTypeList.get(0).getId())) {
                                            signYzCjId = signYzTypeList.get(0).getId();
                                        }
                                    }
                                }
                                //(签约分析)业主签约合同
                                getSignRenewRepentCount(false, "1",false);
                            }else if ("2".equals(isModeType)){
                                //设置平均入住时间-业主来源渠道
                                if(!StringUtil.isNotEmpty(averageZkCjId)){
                                    if (signYzTypeList !=null&&signYzTypeList.size()>0&&signYzTypeList.get(0)!=null){
                                        //来源渠道名称
                                        if (StringUtil.isNotEmpty(signYzTypeList.get(0).getKey())) {
                                            gTV(R.id.tv_fbs_average_cjtype).setText(signYzTypeList.get(0).getKey());
                                        }
                                        //来源渠道id
                                        if (StringUtil.isNotEmpty(signYzTypeList.get(0).getId())) {
                                            averageZkCjId = signYzTypeList.get(0).getId();
                                        }
                                    }
                                }
                                //(平均入住时间)业主
                                getAverageEnterCount(false,false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
    /**
     * 获取签约、续租、违约合同统计的网络请求
     * @param isShowDoling
     * @param contractType:合同类型（1-签约合同；2-续租合同；3-违约合同）
     * @param isZkYz:true：租客；false：业主；
     */
    private void getSignRenewRepentCount(boolean isShowDoling, final String contractType,final boolean isZkYz) {
        // One endpoint serves signing, renewal and breach figures. The contractType argument ("1",
        // "2" or "3") is sent as type, while the request's own contractType field carries the
        // side. An argument outside those three sends no type at all.
        String url = NetUrl.GETQYXQWY;  // 网络请求的网址
        JSONObject paramsJSON = new JSONObject();// 创建json对象
        if (StringUtil.isNotEmpty(departmentId)) {
            paramsJSON.put("departmentId", departmentId);
        } else if (StringUtil.isNotEmpty(agentId)) {
            paramsJSON.put("agentId", agentId);
        } else if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
            paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
        }
        // The channel id follows the side and is the signing-section choice, even for renewal and
        // breach requests. Example: an owner renewal after picking owner channel X sends
        // contractType "2", signTypeId X and type "2".
        if (isZkYz){
            paramsJSON.put("contractType", "1");//租客
            paramsJSON.put("signTypeId", signZkCjId);//签约渠道唯一标识
        }else {
            paramsJSON.put("contractType", "2");//业主
            paramsJSON.put("signTypeId", signYzCjId);//签约渠道唯一标识
        }

        // Only the three known codes set type, and each copies the argument value unchanged.
        if ("1".equals(contractType)) {
            paramsJSON.put("type", "1");//合同类型：1-签约合同;2-续租合同；3-违约合同
        } else if ("2".equals(contractType)) {
            paramsJSON.put("type", "2");//合同类型：1-签约合同;2-续租合同；3-违约合同
        } else if ("3".equals(contractType)) {
            paramsJSON.put("type", "3");//合同类型：1-签约合同;2-续租合同；3-违约合同
        }
        paramsJSON.put("timeType", taskScoreType);//（看板数据类型：1-周看板;2-月看板）
        // queryType is fixed at "2" here and in the average-stay request, while timeType carries
        // the week or month board.
        paramsJSON.put("queryType", "2");
        // The reply goes to setSignRenewRepentCountData with the captured contractType and side,
        // so it fills the section and bucket labels that match the request. onFailure is empty.
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultObj<DataCountSignRenewRepentBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<DataCountSignRenewRepentBean>>() {
                }.getType());
                // A null result skips the update, and the section keeps whatever it showed before.
                if (resultObj.getResult() != null) {
                    DataCountSignRenewRepentBean dataCountSignRenewRepentBean = resultObj.getResult();
                    setSignRenewRepentCountData(dataCountSignRenewRepentBean, contractType,isZkYz);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
    /**
     * (签约分析-续租考核-违约考核)判断设置数据
     * @param dataCountSignRenewRepentBean
     * @param contractType：合同类型（1-签约合同；2-续租合同；3-违约合同）
     * @param isZkYz:true：租客；false：业主；
     */
    private void setSignRenewRepentCountData(DataCountSignRenewRepentBean dataCountSignRenewRepentBean, final String contractType,final boolean isZkYz) {
        // Each of the three sections fills its totals, then a payment-method pie and a rent-length
        // pie. Text failing isNotEmpty shows 暂无. The rent-length pie is rebuilt only when
        // getContractRentTimeVo is non-null; otherwise the earlier chart stays.
        if ("1".equals(contractType)) {//(签约分析)
            //签约合同总数量
            if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getSignCount())) {
                gTV(R.id.tv_bsf_sign_allcount).setText(dataCountSignRenewRepentBean.getSignCount());
            } else {
                gTV(R.id.tv_bsf_sign_allcount).setText("暂无");
            }
            //平均居住年限
            if (dataCountSignRenewRepentBean.getContractRentTimeVo() != null && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime())) {
                gTV(R.id.tv_fbs_sign_pjqytime).setText(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime());
            } else {
                gTV(R.id.tv_fbs_sign_pjqytime).setText("暂无");
            }
            // A payment entry is kept only when its name, rate and count all pass isNotEmpty, and
            // the count must parse as a float to size the slice. Example: entries (A, "3", "60%")
            // and (B, "2", "40%") give slices 3.0 and 2.0 with colours 0 and 1.
            if (dataCountSignRenewRepentBean.getPayTypeSignCount() != null && dataCountSignRenewRepentBean.getPayTypeSignCount().size() > 0) {
                List<PieEntry> pieChartFkList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                for (DataCountSignRenewRepentBean singFkType : dataCountSignRenewRepentBean.getPayTypeSignCount()) {
                    if (StringUtil.isNotEmpty(singFkType.getName()) && StringUtil.isNotEmpty(singFkType.getRate()) && StringUtil.isNotEmpty(singFkType.getCount())){
                        pieChartFkList.add(new PieEntry(Float.valueOf(singFkType.getCount())));
                        pieDataList.add(new DictionaryBean(singFkType.getName(),singFkType.getCount(), singFkType.getRate()));
                    }
                }
                // Colour i goes to both the chart's colour list and item i's bean, so a slice and
                // its legend item share a colour. Utils.averageAssignMoreList, called with 4, then
                // groups the beans into the rows that setPieChartDataList lays out.
                if (pieDataList.size()>0){
                    for (int i=0;i<pieDataList.size();i++){
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null){
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }
                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList,4);
                }
                // A new PieChartManager wraps the chart view on every call. showPieChart gets the
                // slices, the colours, the centre text and a grey text colour, and
                // setPieChartDataList rebuilds the legend container from empty.
                PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_fbs_sign_fktype));
                pieChartManager.showPieChart(pieChartFkList, pieChartFkColors,"付款方式",getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_sign_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_sign_fktype));
            } else {
                // With no payment data, a single placeholder 暂无数据 with count "0" and rate "0%" is
                // charted. That gives one zero-sized slice and one legend item, so the section is
                // redrawn instead of keeping the earlier reply's slices.
                List<PieEntry> pieChartFkList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                DataCountSignRenewRepentBean dataCountSignRenewRepentBean1 = new DataCountSignRenewRepentBean();
                dataCountSignRenewRepentBean1.setName("暂无数据");
                dataCountSignRenewRepentBean1.setRate("0%");
                dataCountSignRenewRepentBean1.setCount("0");
                pieChartFkList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean1.getCount())));
                pieDataList.add(new DictionaryBean(dataCountSignRenewRepentBean1.getName(), dataCountSignRenewRepentBean1.getCount(), dataCountSignRenewRepentBean1.getRate()));
                if (pieDataList.size()>0){
                    for (int i=0;i<pieDataList.size();i++){
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null){
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }
                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList,4);
                }
                PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_fbs_sign_fktype));
                pieChartManager.showPieChart(pieChartFkList, pieChartFkColors,"付款方式",getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_sign_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_sign_fktype));
            }
            //租期时长列表
            if (dataCountSignRenewRepentBean.getContractRentTimeVo()!=null){
                List<PieEntry> pieChartZqTimeList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                // The shared list is cleared again because the rent-length chart reuses it; the
                // payment legend views were already inflated in the call above.
                pieDataList.clear();
                // Tenant buckets are <6, 6 to under 12, =12 and >12 months, paired with FirstRate
                // through FourRate in that order. A bucket is added only when its count and rate
                // both pass isNotEmpty, so colours follow position: if the second bucket is
                // missing, the =12 bucket takes colour 1.
                if (isZkYz){//租客
                    //合同数（租期<6）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth())));
                        pieDataList.add(new DictionaryBean("租期<6",dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    //合同数（6≤租期<12）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth())));
                        pieDataList.add(new DictionaryBean("6≤租期<12",dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    //合同数（租期=12）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear())));
                        pieDataList.add(new DictionaryBean("租期=12",dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    //合同数（租期>12）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear())));
                        pieDataList.add(new DictionaryBean("租期>12",dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                }else {//业主
                    //合同数（租期≤12）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())){
                        // Owner buckets here are added as ≤12, =36, >36 and 12 to under 36 months,
                        // paired with FirstRate, SecondRate, ThirdRate and FourRate in that order.
                        // Slice and legend order follow this sequence.
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear())));
                        pieDataList.add(new DictionaryBean("租期≤12",dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    //合同数（租期=36）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear())));
                        pieDataList.add(new DictionaryBean("租期=36",dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    //合同数（租期>36）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear())));
                        pieDataList.add(new DictionaryBean("租期>36",dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    //合同数（12≤租期<36）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear())));
                        pieDataList.add(new DictionaryBean("12≤租期<36",dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                }
                if (pieDataList.size()>0){
                    for (int i=0;i<pieDataList.size();i++){
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null){
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }
                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList,4);
                }
                PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_fbs_sign_zqtype));
                // The line break in the centre text puts the (月) unit under the title.
                pieChartManager.showPieChart(pieChartZqTimeList, pieChartFkColors,"租期时长\n(月)",getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_sign_zqtype), signieDivisionDataList, gLL(R.id.ll_fbs_sign_zqtype));
            }
        } else if ("2".equals(contractType)) {//(续租考核)
            //续租合同总数量
            if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getRenewCount())) {
                // Renewal section: same structure as signing plus a renewal rate, with the average
                // renewal term read from getAverageLiveTime.
                gTV(R.id.tv_fbs_renew_allcount).setText(dataCountSignRenewRepentBean.getRenewCount());
            } else {
                gTV(R.id.tv_fbs_renew_allcount).setText("暂无");
            }
            //续租率
            if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getRenewRate())) {
                gTV(R.id.tv_fbs_renew_xqlv).setText(dataCountSignRenewRepentBean.getRenewRate());
            } else {
                gTV(R.id.tv_fbs_renew_xqlv).setText("暂无");
            }
            //平均续租租期
            if (dataCountSignRenewRepentBean.getContractRentTimeVo() != null && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime())) {
                gTV(R.id.tv_fbs_renew_pjxqzq).setText(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime());
            } else {
                gTV(R.id.tv_fbs_renew_pjxqzq).setText("暂无");
            }
            // The renewal payment pie follows the signing one, including the 暂无数据 placeholder when
            // there is no payment data.
            if (dataCountSignRenewRepentBean.getPayTypeSignCount() != null && dataCountSignRenewRepentBean.getPayTypeSignCount().size() > 0) {
                List<PieEntry> pieChartFkList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                for (DataCountSignRenewRepentBean singFkType : dataCountSignRenewRepentBean.getPayTypeSignCount()) {
                    if (StringUtil.isNotEmpty(singFkType.getName()) && StringUtil.isNotEmpty(singFkType.getRate()) && StringUtil.isNotEmpty(singFkType.getCount())){
                        // Here each slice also carries its source bean as PieEntry data, while the
                        // signing and breach payment charts build entries from the count alone.
                        pieChartFkList.add(new PieEntry(Float.valueOf(singFkType.getCount()),singFkType));
                        pieDataList.add(new DictionaryBean(singFkType.getName(),singFkType.getCount(), singFkType.getRate()));
                    }
                }
                if (pieDataList.size()>0){
                    for (int i=0;i<pieDataList.size();i++){
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null){
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }
                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList,4);
                }
                PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_fbs_renew_fktype));
                pieChartManager.showPieChart(pieChartFkList, pieChartFkColors,"付款方式",getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_renew_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_renew_fktype));
            } else {
                List<PieEntry> pieChartFkList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                DataCountSignRenewRepentBean dataCountSignRenewRepentBean1 = new DataCountSignRenewRepentBean();
                dataCountSignRenewRepentBean1.setName("暂无数据");
                dataCountSignRenewRepentBean1.setRate("0%");
                dataCountSignRenewRepentBean1.setCount("0");
                pieChartFkList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean1.getCount())));
                pieDataList.add(new DictionaryBean(dataCountSignRenewRepentBean1.getName(), dataCountSignRenewRepentBean1.getCount(), dataCountSignRenewRepentBean1.getRate()));
                if (pieDataList.size()>0){
                    for (int i=0;i<pieDataList.size();i++){
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null){
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }
                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList,4);
                }
                PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_fbs_renew_fktype));
                pieChartManager.showPieChart(pieChartFkList, pieChartFkColors,"付款方式",getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_renew_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_renew_fktype));
            }
            //租期时长列表
            if (dataCountSignRenewRepentBean.getContractRentTimeVo()!=null){
                List<PieEntry> pieChartZqTimeList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList =new ArrayList<>();
                pieDataList.clear();
                // The renewal rent-length buckets use the same tenant and owner sets, labels and
                // rate pairing as the signing section.
                if (isZkYz){//租客
                    //合同数（租期<6）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth())));
                        pieDataList.add(new DictionaryBean("租期<6",dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    //合同数（6≤租期<12）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth())));
                        pieDataList.add(new DictionaryBean("6≤租期<12",dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    //合同数（租期=12）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear())));
                        pieDataList.add(new DictionaryBean("租期=12",dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    //合同数（租期>12）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear())));
                        pieDataList.add(new DictionaryBean("租期>12",dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                }else {//业主
                    //合同数（租期≤12）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear())));
                        pieDataList.add(new DictionaryBean("租期≤12",dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    //合同数（租期=36）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear())));
                        pieDataList.add(new DictionaryBean("租期=36",dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    //合同数（租期>36）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear())));
                        pieDataList.add(new DictionaryBean("租期>36",dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    //合同数（12≤租期<36）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear())));
                        pieDataList.add(new DictionaryBean("12≤租期<36",dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                }

                if (pieDataList.size()>0){
                    for (int i=0;i<pieDataList.size();i++){
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null){
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }
                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList,4);
                }
                PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_fbs_renew_rztime));
                pieChartManager.showPieChart(pieChartZqTimeList, pieChartFkColors,"租期时长\n(月)",getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_renew_rztime), signieDivisionDataList, gLL(R.id.ll_fbs_renew_rztype));
            }
        } else if ("3".equals(contractType)) {//(违约考核)
            //违约合同总数量
            if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getViolateCount())) {
                // Breach section: violation count and rate, average breach period from
                // getAverageLiveTime, then the payment and stay-length pies.
                gTV(R.id.tv_fbs_repent_allcount).setText(dataCountSignRenewRepentBean.getViolateCount());
            } else {
                gTV(R.id.tv_fbs_repent_allcount).setText("暂无");
            }
            //违约率
            if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getViolateRate())) {
                gTV(R.id.tv_fbs_renew_wylv).setText(dataCountSignRenewRepentBean.getViolateRate());
            } else {
                gTV(R.id.tv_fbs_renew_wylv).setText("暂无");
            }
            //平均违约周期
            if (dataCountSignRenewRepentBean.getContractRentTimeVo() != null&&StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime())) {
                gTV(R.id.tv_fbs_repent_pjwyzq).setText(dataCountSignRenewRepentBean.getContractRentTimeVo().getAverageLiveTime());
            } else {
                gTV(R.id.tv_fbs_repent_pjwyzq).setText("暂无");
            }
            // The breach payment pie uses the same filtering, colouring and placeholder as the
            // signing one.
            if (dataCountSignRenewRepentBean.getPayTypeSignCount() != null && dataCountSignRenewRepentBean.getPayTypeSignCount().size() > 0) {
                List<PieEntry> pieChartFkList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                for (DataCountSignRenewRepentBean singFkType : dataCountSignRenewRepentBean.getPayTypeSignCount()) {
                    if (StringUtil.isNotEmpty(singFkType.getName()) && StringUtil.isNotEmpty(singFkType.getRate()) && StringUtil.isNotEmpty(singFkType.getCount())){
                        pieChartFkList.add(new PieEntry(Float.valueOf(singFkType.getCount())));
                        pieDataList.add(new DictionaryBean(singFkType.getName(),singFkType.getCount(), singFkType.getRate()));
                    }
                }
                if (pieDataList.size()>0){
                    for (int i=0;i<pieDataList.size();i++){
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null){
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }
                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList,4);
                }
                PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_fbs_repent_fktype));
                pieChartManager.showPieChart(pieChartFkList, pieChartFkColors,"付款方式",getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_repent_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_repent_fktype));
            } else {
                List<PieEntry> pieChartFkList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                DataCountSignRenewRepentBean dataCountSignRenewRepentBean1 = new DataCountSignRenewRepentBean();
                dataCountSignRenewRepentBean1.setName("暂无数据");
                dataCountSignRenewRepentBean1.setRate("0%");
                dataCountSignRenewRepentBean1.setCount("0");
                pieChartFkList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean1.getCount())));
                pieDataList.add(new DictionaryBean(dataCountSignRenewRepentBean1.getName(), dataCountSignRenewRepentBean1.getCount(), dataCountSignRenewRepentBean1.getRate()));
                if (pieDataList.size()>0){
                    for (int i=0;i<pieDataList.size();i++){
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null){
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }
                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList,4);
                }
                PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_fbs_repent_fktype));
                pieChartManager.showPieChart(pieChartFkList, pieChartFkColors,"付款方式",getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_repent_fktype), signieDivisionDataList, gLL(R.id.ll_fbs_repent_fktype));
            }
            //入住时长列表
            if (dataCountSignRenewRepentBean.getContractRentTimeVo()!=null){
                List<PieEntry> pieChartZqTimeList = new ArrayList<>();
                ArrayList<Integer> pieChartFkColors = new ArrayList<>();
                List<List<DictionaryBean>> signieDivisionDataList = new ArrayList<>();
                pieDataList.clear();
                // Tenant buckets carry 入住 labels. Owner buckets here go ≤12, 12 to 36, =36, >36
                // with FirstRate through FourRate in that order, which differs from the owner
                // order in the signing and renewal sections.
                if (isZkYz){//租客
                    //合同数（入住<6）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth())));
                        pieDataList.add(new DictionaryBean("入住<6",dataCountSignRenewRepentBean.getContractRentTimeVo().getLessThenSixMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    //合同数（6≤入住<12）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth())));
                        pieDataList.add(new DictionaryBean("6≤入住<12",dataCountSignRenewRepentBean.getContractRentTimeVo().getSixToTwelveMonth(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    //合同数（入住=12）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear())));
                        pieDataList.add(new DictionaryBean("入住=12",dataCountSignRenewRepentBean.getContractRentTimeVo().getOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    //合同数（入住>12）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear())));
                        pieDataList.add(new DictionaryBean("入住>12",dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThenOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                }else {//业主
                    //合同数（租期≤12）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear())));
                        pieDataList.add(new DictionaryBean("租期≤12",dataCountSignRenewRepentBean.getContractRentTimeVo().getLessEquealOneYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFirstRate()));
                    }
                    //合同数（12<租期<36）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear())));
                        pieDataList.add(new DictionaryBean("12<租期<36",dataCountSignRenewRepentBean.getContractRentTimeVo().getTwlveMonthToThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getSecondRate()));
                    }
                    //合同数（租期=36）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear())));
                        pieDataList.add(new DictionaryBean("租期=36",dataCountSignRenewRepentBean.getContractRentTimeVo().getEqualThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getThirdRate()));
                    }
                    //合同数（租期>36）
                    if (StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear()) && StringUtil.isNotEmpty(dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate())){
                        pieChartZqTimeList.add(new PieEntry(Float.valueOf(dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear())));
                        pieDataList.add(new DictionaryBean("租期>36",dataCountSignRenewRepentBean.getContractRentTimeVo().getMoreThanThreeYear(), dataCountSignRenewRepentBean.getContractRentTimeVo().getFourRate()));
                    }
                }
                if (pieDataList.size()>0){
                    for (int i=0;i<pieDataList.size();i++){
                        pieChartFkColors.add(pieChartColors.get(i));
                        if (pieDataList.get(i) != null){
                            pieDataList.get(i).setColor(pieChartColors.get(i));
                        }
                    }
                    signieDivisionDataList = Utils.averageAssignMoreList(pieDataList,4);
                }
                // The breach stay chart uses the centre text 入住时长, with the month unit on a second
                // line.
                PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_fbs_repent_rztime));
                pieChartManager.showPieChart(pieChartZqTimeList, pieChartFkColors,"入住时长\n(月)",getResources().getColor(R.color.color_999999));
                setPieChartDataList(gV(R.id.pc_fbs_repent_rztime), signieDivisionDataList, gLL(R.id.ll_fbs_repent_rztype));
            }
        }
    }
    /**
     * 获取平均入住时间
     * @param isShowDoling：是否显示进度条
     * @param isZkYz:true/false)：租客/业主
     */
    private void getAverageEnterCount(final boolean isShowDoling, final boolean isZkYz) {
        // Average-stay request: the same filter rule as the other requests, the average-stay
        // channel id for the chosen side, contractType "1" for tenant or "2" for owner, queryType
        // "2" and timeType from the board. The reply goes to setAverageEnterCountData with the
        // captured side; onFailure is empty.
        String url = NetUrl.PINGJUNRUZHUTIME;  // 网络请求的网址
        JSONObject paramsJSON = new JSONObject();// 创建json对象
        if (StringUtil.isNotEmpty(departmentId)) {
            paramsJSON.put("departmentId", departmentId);
        } else if (StringUtil.isNotEmpty(agentId)) {
            paramsJSON.put("agentId", agentId);
        } else if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
            paramsJSON.put("agentId", BaseApplication.getCurrentUser().getId());
        }
        if (isZkYz){
            paramsJSON.put("signTypeId", averageZkCjId);//签约渠道唯一标识
            paramsJSON.put("contractType", "1");//租客
        }else {
            paramsJSON.put("signTypeId", averageYzCjId);//签约渠道唯一标识
            paramsJSON.put("contractType", "2");//业主
        }
        paramsJSON.put("queryType", "2");
        paramsJSON.put("timeType", taskScoreType);//（看板数据类型：1-周看板;2-月看板）
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, isShowDoling, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultObj<DataCountSignRenewRepentBean> resultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<DataCountSignRenewRepentBean>>() {
                }.getType());
                // A null result leaves the average-stay figures and chart as they were.
                if (resultObj.getResult() != null) {
                    DataCountSignRenewRepentBean data = resultObj.getResult();
                    setAverageEnterCountData(data,isZkYz);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
    /**
     * (平均入住时间)设置返回数据
     * @param data
     * @param isZkYz：true：租客；false：业主；
     */
    private void setAverageEnterCountData(DataCountSignRenewRepentBean data,boolean isZkYz) {
        //平均入住时间
        if (data.getContractRentTimeVo() != null&&StringUtil.isNotEmpty(data.getContractRentTimeVo().getAverageLiveTime())) {
            // Shows the average from getContractRentTimeVo, or 暂无 when the object or its value is
            // missing. The chart below is rebuilt only when the object exists.
            gTV(R.id.tv_fbs_average_pjrztime).setText(data.getContractRentTimeVo().getAverageLiveTime());
        } else {
            gTV(R.id.tv_fbs_average_pjrztime).setText("暂无");
        }
        if (data.getContractRentTimeVo() != null) {
            List<PieEntry> pieChartZqTimeList = new ArrayList<>();
            ArrayList<Integer> pieChartFkColors = new ArrayList<>();
            List<List<DictionaryBean>> signieDivisionDataList =new ArrayList<>();
            pieDataList.clear();
            // The bucket sets match the breach section: 入住 labels for tenants, and the owner order
            // ≤12, 12 to 36, =36, >36.
            if (isZkYz){//租客
                //合同数（入住<6）
                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getLessThenSixMonth()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getFirstRate())){
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getLessThenSixMonth())));
                    pieDataList.add(new DictionaryBean("入住<6",data.getContractRentTimeVo().getLessThenSixMonth(), data.getContractRentTimeVo().getFirstRate()));
                }
                //合同数（6≤入住<12）
                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getSixToTwelveMonth()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getSecondRate())){
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getSixToTwelveMonth())));
                    pieDataList.add(new DictionaryBean("6≤入住<12",data.getContractRentTimeVo().getSixToTwelveMonth(), data.getContractRentTimeVo().getSecondRate()));
                }
                //合同数（入住=12）
                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getOneYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getThirdRate())){
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getOneYear())));
                    pieDataList.add(new DictionaryBean("入住=12",data.getContractRentTimeVo().getOneYear(), data.getContractRentTimeVo().getThirdRate()));
                }
                //合同数（入住>12）
                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getMoreThenOneYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getFourRate())){
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getMoreThenOneYear())));
                    pieDataList.add(new DictionaryBean("入住>12",data.getContractRentTimeVo().getMoreThenOneYear(), data.getContractRentTimeVo().getFourRate()));
                }
            }else {//业主
                //合同数（租期≤12）
                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getLessEquealOneYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getFirstRate())){
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getLessEquealOneYear())));
                    pieDataList.add(new DictionaryBean("租期≤12",data.getContractRentTimeVo().getLessEquealOneYear(), data.getContractRentTimeVo().getFirstRate()));
                }
                //合同数（12<租期<36）
                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getTwlveMonthToThreeYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getSecondRate())){
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getTwlveMonthToThreeYear())));
                    pieDataList.add(new DictionaryBean("12<租期<36",data.getContractRentTimeVo().getTwlveMonthToThreeYear(), data.getContractRentTimeVo().getSecondRate()));
                }
                //合同数（租期=36）
                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getEqualThreeYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getThirdRate())){
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getEqualThreeYear())));
                    pieDataList.add(new DictionaryBean("租期=36",data.getContractRentTimeVo().getEqualThreeYear(), data.getContractRentTimeVo().getThirdRate()));
                }
                //合同数（租期>36）
                if (StringUtil.isNotEmpty(data.getContractRentTimeVo().getMoreThanThreeYear()) && StringUtil.isNotEmpty(data.getContractRentTimeVo().getFourRate())){
                    pieChartZqTimeList.add(new PieEntry(Float.valueOf(data.getContractRentTimeVo().getMoreThanThreeYear())));
                    pieDataList.add(new DictionaryBean("租期>36",data.getContractRentTimeVo().getMoreThanThreeYear(), data.getContractRentTimeVo().getFourRate()));
                }
            }
            // If no bucket passes its checks, the chart gets empty lists and the legend container
            // ends up empty, because setPieChartDataList removes all views before it looks at the
            // list.
            if (pieDataList.size()>0){
                for (int i=0;i<pieDataList.size();i++){
                    pieChartFkColors.add(pieChartColors.get(i));
                    if (pieDataList.get(i) != null){
                        pieDataList.get(i).setColor(pieChartColors.get(i));
                    }
                }
                signieDivisionDataList = Utils.averageAssignMoreList(pieDataList,4);
            }
            PieChartManager pieChartManager = new PieChartManager((PieChart) gV(R.id.pc_fbs_average_rztime));
            pieChartManager.showPieChart(pieChartZqTimeList, pieChartFkColors,"入住时长\n(月)",getResources().getColor(R.color.color_999999));
            setPieChartDataList(gV(R.id.pc_fbs_average_rztime), signieDivisionDataList, gLL(R.id.ll_fbs_average_rztype));
        }
    }
    /**
     * 设置部门和个人按钮点击后的部门id或中介id
     */
    public void setDeptAndAgent(String deptId,String agenId){
        // The first argument that passes StringUtil.isNotEmpty decides the filter: department clears
        // the agent, agent clears the department. If neither passes, agentId becomes the current
        // user and departmentId is cleared. This path has no null check on
        // getCurrentUser.
        if (StringUtil.isNotEmpty(deptId)) {
            departmentId = deptId;
            agentId = "";
        } else if (StringUtil.isNotEmpty(agenId)) {
            departmentId = "";
            agentId = agenId;
        } else {
            departmentId = "";
            agentId = BaseApplication.getCurrentUser().getId();
        }
    }
    /**
     * 外部入口：开启下拉刷新请求接口
     */
    public void autoRefresh(String taskScoreType) {
        // The board type is stored first so every request in the coming refresh sends it. If
        // initView has not created the layout yet, no refresh starts, but the type is still kept.
        this.taskScoreType = taskScoreType;
        if (srl_fbs_refresh!=null){
            srl_fbs_refresh.autoRefresh();
        }
    }

    /**
     * 完成刷新的状态 设置getData为true
     */
    public void finishRefresh() {
        // Reopens the getData gate, stops the refresh animation and marks load-more as not
        // finished. It dereferences srl_fbs_refresh directly, so it depends on initView having
        // run.
        getData = true;
        srl_fbs_refresh.finishRefresh();
        srl_fbs_refresh.setLoadmoreFinished(false);
    }
    /**
     * 刷新的方法
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Loads only when online and no load is already in flight; otherwise the animation is
        // stopped at once. getData is cleared before the requests go out, and the delayed
        // finishRefresh in getDataAllCount sets it back.
        if (Utils.isNetworkAvailable(mContext) && getData) {
            getData = false;
            getDataAllCount();// 获取业务统计所有网络数据
        } else {
            finishRefresh();// 完成刷新
        }
    }
    /**
     * 设置类型按钮的颜色
     * @param type
     * 1:接房统计类型按钮
     * 2:出房统计类型按钮
     * 4:(续租考核)类型按钮-租客、业主
     * 5:(违约考核)类型按钮-租客、业主
     */
    private void setHouseTypeButtonColor(String type, TextView textView) {
        // Highlights one button in a group and greys its siblings: the chosen view gets the green
        // border and white text, the rest get the grey border and 999999 text. textView is matched
        // by identity against the gTV lookups, so a view outside the group changes nothing. The
        // groups are "1" intake, "2" outgoing, "4" renewal and "5" breach.
        if ("1".equals(type)) {//接房统计
            if (textView == gTV(R.id.tv_fbs_collect_typeall)) {
                gTV(R.id.tv_fbs_collect_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_collect_typeall).setTextColor(getActivity().getResources().getColor(R.color.white));

                gTV(R.id.tv_fbs_collect_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_collect_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_collect_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

            } else if (textView == gTV(R.id.tv_fbs_collect_typehz)) {
                gTV(R.id.tv_fbs_collect_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_collect_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_collect_typehz).setTextColor(getActivity().getResources().getColor(R.color.white));

                gTV(R.id.tv_fbs_collect_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_collect_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

            } else if (textView == gTV(R.id.tv_fbs_collect_typezz)) {
                gTV(R.id.tv_fbs_collect_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_collect_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_collect_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_collect_typezz).setTextColor(getActivity().getResources().getColor(R.color.white));

                gTV(R.id.tv_fbs_collect_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

            } else if (textView == gTV(R.id.tv_fbs_collect_typejz)) {
                gTV(R.id.tv_fbs_collect_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_collect_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_collect_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_collect_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_collect_typejz).setTextColor(getActivity().getResources().getColor(R.color.white));
            }

        } else if ("2".equals(type)) {//出房统计
            if (textView == gTV(R.id.tv_fbs_out_typeall)) {
                gTV(R.id.tv_fbs_out_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_out_typeall).setTextColor(getActivity().getResources().getColor(R.color.white));

                gTV(R.id.tv_fbs_out_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_out_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_out_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            } else if (textView == gTV(R.id.tv_fbs_out_typehz)) {
                gTV(R.id.tv_fbs_out_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_out_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_out_typehz).setTextColor(getActivity().getResources().getColor(R.color.white));

                gTV(R.id.tv_fbs_out_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_out_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            } else if (textView == gTV(R.id.tv_fbs_out_typezz)) {
                gTV(R.id.tv_fbs_out_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_out_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_out_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_out_typezz).setTextColor(getActivity().getResources().getColor(R.color.white));

                gTV(R.id.tv_fbs_out_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            } else if (textView == gTV(R.id.tv_fbs_out_typejz)) {
                gTV(R.id.tv_fbs_out_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_out_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_out_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_out_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_out_typejz).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        } else if ("4".equals(type)) {//(续租考核)类型按钮-租客、业主
            // The renewal and breach groups have two buttons each: the chosen side turns green and
            // the other turns grey.
            if (textView == gTV(R.id.tv_fbs_renew_zk)) {
                gTV(R.id.tv_fbs_renew_zk).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_renew_zk).setTextColor(getActivity().getResources().getColor(R.color.white));

                gTV(R.id.tv_fbs_renew_yz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_renew_yz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            } else if (textView == gTV(R.id.tv_fbs_renew_yz)) {
                gTV(R.id.tv_fbs_renew_zk).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_renew_zk).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_renew_yz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_renew_yz).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        } else if ("5".equals(type)) {//(违约考核)类型按钮-租客、业主
            if (textView == gTV(R.id.tv_fbs_repent_zk)) {
                gTV(R.id.tv_fbs_repent_zk).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_repent_zk).setTextColor(getActivity().getResources().getColor(R.color.white));

                gTV(R.id.tv_fbs_repent_yz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_repent_yz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            } else if (textView == gTV(R.id.tv_fbs_repent_yz)) {
                gTV(R.id.tv_fbs_repent_zk).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_repent_zk).setTextColor(getActivity().getResources().getColor(R.color.hui999999));

                gTV(R.id.tv_fbs_repent_yz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_repent_yz).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Fragment的销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * 显示租客、业主选择的弹框
     * @param context
     * @param names
     * @param indexs
     * @param textView
     * @param screenType：5-(签约分析)业主租客按钮；6-(平均入住时间)业主租客按钮
     */
    public void showStateDialog(final Context context, final String[] names, final String[] indexs, final String screenType, final TextView textView) {
        // Builds a cancelable action sheet with one item per names entry. The loop also reads
        // indexs[i], so indexs must be at least as long as names.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            final String s = indexs[i];
            // Each item uses the Green_up colour style. The listener ignores its which index and
            // branches on the captured name and screenType.
            dialog.addSheetItem(names[i], ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Choosing a side stores the flag and updates the label. If that
                            // side's channel cache is filled, the section is reset to the cache's
                            // head entry and reloaded; if the cache is empty, a dictionary load
                            // opens the channel picker instead. Signing reloads without the
                            // progress flag, average stay with it.
                            if ("5".equals(screenType)){//(签约分析)业主租客按钮5
                                if (name.equals("租客")) {
                                    signIsZkYz = true;
                                    textView.setText("租客");
                                    // Unlike the refresh default, this always rewrites the label
                                    // from the head entry, and rewrites the id whenever the head
                                    // entry's id passes isNotEmpty, even if a channel was picked
                                    // earlier.
                                    if (signZkTypeList.size() > 0){
                                        //设置签约分析-租客来源渠道
                                        if(signZkTypeList !=null && signZkTypeList.size()>0&&signZkTypeList.get(0)!=null){
                                            //来源渠道名称
                                            if (StringUtil.isNotEmpty(signZkTypeList.get(0).getKey())) {
                                                gTV(R.id.tv_fbs_sig_cjtype).setText(signZkTypeList.get(0).getKey());
                                            }
                                            //来源渠道id
                                            if (StringUtil.isNotEmpty(signZkTypeList.get(0).getId())) {
                                                signZkCjId = signZkTypeList.get(0).getId();
                                            }
                                        }
                                        //(签约分析)租客签约合同
                                        getSignRenewRepentCount(false, "1",true);
                                    }else {
                                        if (Utils.isNetworkAvailable(getActivity())) {
                                            //（true：租客；false：业主；true-获取、刷新渠道并展示dialog/false-获取、刷新渠道不展示dialog；查询类型：1-签约分析；2-平均入住时间）
                                            getSignZiDian(true,true,"1");
                                        }
                                    }
                                } else if (name.equals("业主")) {
                                    signIsZkYz = false;
                                    textView.setText("业主");
                                    if (signYzTypeList.size() > 0){
                                        //设置签约分析-业主来源渠道
                                        if (signYzTypeList != null&&signYzTypeList.size()>0&&signYzTypeList.get(0)!=null){
                                            //(签约分析)业主来源渠道名称
                                            if (StringUtil.isNotEmpty(signYzTypeList.get(0).getKey())) {
                                                gTV(R.id.tv_fbs_sig_cjtype).setText(signYzTypeList.get(0).getKey());
                                            }
                                            //(签约分析)业主来源渠道id
                                            if (StringUtil.isNotEmpty(signYzTypeList.get(0).getId())) {
                                                signYzCjId = signYzTypeList.get(0).getId();
                                            }
                                        }
                                        //(签约分析)业主签约合同
                                        getSignRenewRepentCount(false, "1",false);
                                    }else {
                                        if (Utils.isNetworkAvailable(getActivity())) {
                                            //(true：租客；false：业主；true-获取、刷新渠道并展示dialog/false-获取、刷新渠道不展示dialog，查询类型：1-签约分析；2-平均入住时间)
                                            getSignZiDian(false,true,"1");
                                        }
                                    }
                                }
                            }else if ("6".equals(screenType)){//(平均入住时间)业主租客按钮:6
                                // Average-stay counterpart: it writes averageZkCjId or
                                // averageYzCjId from the head entry and calls getAverageEnterCount
                                // with the progress flag true.
                                if (name.equals("租客")) {
                                    averageIsZkYz = true;
                                    textView.setText("租客");
                                    if (signZkTypeList.size() > 0) {
                                        //设置平均入住时间-租客来源渠道
                                        if (signZkTypeList !=null&&signZkTypeList.size()>0&&signZkTypeList.get(0)!=null){
                                            //来源渠道名称
                                            if (StringUtil.isNotEmpty(signZkTypeList.get(0).getKey())) {
                                                gTV(R.id.tv_fbs_average_cjtype).setText(signZkTypeList.get(0).getKey());
                                            }
                                            //来源渠道id
                                            if (StringUtil.isNotEmpty(signZkTypeList.get(0).getId())) {
                                                averageZkCjId = signZkTypeList.get(0).getId();
                                            }
                                        }
                                        //(平均入住时间)租客
                                        getAverageEnterCount(true,true);
                                    } else {
                                        if (Utils.isNetworkAvailable(getActivity())) {
                                            //（true：租客；false：业主；true-获取、刷新渠道并展示dialog/false-获取、刷新渠道不展示dialog；查询类型：1-签约分析；2-平均入住时间）
                                            getSignZiDian(true,true,"2");
                                        }
                                    }
                                } else if (name.equals("业主")) {
                                    averageIsZkYz = false;
                                    textView.setText("业主");
                                    if (signYzTypeList.size() > 0) {
                                        //设置平均入住时间-业主来源渠道
                                        if (signYzTypeList != null&&signYzTypeList.size()>0&&signYzTypeList.get(0)!=null){
                                            //来源渠道名称
                                            if (StringUtil.isNotEmpty(signYzTypeList.get(0).getKey())) {
                                                gTV(R.id.tv_fbs_average_cjtype).setText(signYzTypeList.get(0).getKey());
                                            }
                                            //来源渠道id
                                            if (StringUtil.isNotEmpty(signYzTypeList.get(0).getId())) {
                                                averageYzCjId = signYzTypeList.get(0).getId();
                                            }
                                        }
                                        //(平均入住时间)业主
                                        getAverageEnterCount(true,false);
                                    } else {
                                        if (Utils.isNetworkAvailable(getActivity())) {
                                            //(true：租客；false：业主；true-获取、刷新渠道并展示dialog/false-获取、刷新渠道不展示dialog，查询类型：1-签约分析；2-平均入住时间)
                                            getSignZiDian(false,true,"2");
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
     * 显示签约渠道选择的弹框
     * @param context
     * @param signTypeList
     * @param isModeTypr:1-签约分析;2-平均入住时间
     * @param isZkYz:true：租客；false：业主；
     */
    public void showSignZkYzDialog(final Context context, final List<DictionaryBean> signTypeList, final boolean isZkYz, final String isModeTypr) {
        // One sheet item per dictionary entry, in list order, so the 全部 head entry comes first.
        // Each item's listener captures its own name and id.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < signTypeList.size(); i++) {
            final String signName = signTypeList.get(i).getKey();
            final String signId = signTypeList.get(i).getId();
            dialog.addSheetItem(signTypeList.get(i).getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Mode "1" stores the id for the given side and reloads signing
                            // counts; mode "2" stores the average-stay id and reloads average
                            // stay. Both requests pass the progress flag true, and the label is
                            // set right after the request is posted.
                            if ("1".equals(isModeTypr)){//(签约分析)签约渠道
                                if (isZkYz){
                                    signZkCjId = signId;//(签约分析)签约渠道Id
                                    //type:1=>签约合同
                                    getSignRenewRepentCount(true, "1",true);
                                }else{
                                    signYzCjId = signId;//(签约分析)签约渠道Id
                                    //type:1=>签约合同
                                    getSignRenewRepentCount(true, "1",false);
                                }
                                gTV(R.id.tv_fbs_sig_cjtype).setText(signName);
                            }else  if ("2".equals(isModeTypr)){//(平均入住时间)签约渠道
                                if (isZkYz) {
                                    averageZkCjId = signId;//(平均入住时间)签约渠道Id
                                    //(平均入住时间)租客
                                    getAverageEnterCount(true,true);
                                } else {
                                    averageYzCjId = signId;//(平均入住时间)签约渠道Id
                                    getAverageEnterCount(true,false);
                                }
                                gTV(R.id.tv_fbs_average_cjtype).setText(signName);
                            }
                        }
                    });
        }
        dialog.show();
    }
    /**
     * 設置數據列表集合
     * @param pieChartView
     * @param pieDivisionDataList
     * @param linearLayoutView
     */
    private void setPieChartDataList(View pieChartView, List<List<DictionaryBean>> pieDivisionDataList, LinearLayout linearLayoutView) {
        // Clears the legend container first, so a null or empty group list leaves it empty. Each
        // non-null inner list becomes one inflated row, and each non-null bean in it becomes one
        // item in that row; a null inner list adds no row.
        linearLayoutView.removeAllViews();
        if (pieDivisionDataList != null && pieDivisionDataList.size() > 0) {
            for (int i = 0; i < pieDivisionDataList.size(); i++) {
                //圓盤圖表數據上的布局
                View pieChareDataLyout = View.inflate(getActivity(), R.layout.item_pie_chart_data_coutn, null);
                //圓盤圖表數據上的背景布局
                RelativeLayout relativeLayout = (RelativeLayout) pieChareDataLyout.findViewById(R.id.rl_ipcdc_viewlayout);
                //圓盤圖表數據上的布局
                LinearLayout ll_item_ipcdc_layout = (LinearLayout) pieChareDataLyout.findViewById(R.id.ll_item_ipcdc_layout);
                if (pieDivisionDataList.get(i) != null) {
                    for (int j = 0; j < pieDivisionDataList.get(i).size(); j++) {
                        if (pieDivisionDataList.get(i).get(j) != null) {
                            //圓盤圖表數據上的布局item
                            View item_pie_chart_data_item_coutn = View.inflate(getActivity(), R.layout.item_pie_chart_data_item_coutn, null);
                            // Each legend item is inflated from item_pie_chart_data_item_coutn and
                            // added to its row's ll_item_ipcdc_layout.
                            final DictionaryBean dictionaryBean = pieDivisionDataList.get(i).get(j);
                            // tv_one_name is made visible only when getMark passes isNotEmpty;
                            // otherwise the layout's own visibility for it applies.
                            if (StringUtil.isNotEmpty(dictionaryBean.getMark())){
                                TextView tv_one_name = (TextView) item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_name);
                                tv_one_name.setText(dictionaryBean.getMark());
                                tv_one_name.setVisibility(View.VISIBLE);
                            }
                            //圓盤圖表數據上的標題布局的數量
                            TextView tv_one_count = (TextView) item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_count);
                            //圓盤圖表數據上的標題布局的百分比
                            TextView tv_one_percent = (TextView) item_pie_chart_data_item_coutn.findViewById(R.id.tv_one_percent);
                            // The key and value are wrapped in parentheses split across two views.
                            // Example: key "3" and value "25%" show "(3" and "25%)". With both
                            // missing, the views show "(" and ")".
                            String key = "(";
                            if (StringUtil.isNotEmpty(dictionaryBean.getKey())){
                                key = "("+dictionaryBean.getKey();
                            }
                            String value = ")";
                            if (StringUtil.isNotEmpty(dictionaryBean.getValue())){
                                value =  dictionaryBean.getValue()+")";
                            }
                            tv_one_count.setText(key);
                            tv_one_percent.setText(value);
                            //圓盤圖表數據上的標題布局的顔色
                            DragPointView dpv_one_color = (DragPointView) item_pie_chart_data_item_coutn.findViewById(R.id.dpv_one_color);
                            // The dot takes the colour the chart builder set on the bean, which
                            // matches the slice at the same index.
                            dpv_one_color.setBackgroundColor(dictionaryBean.getColor());
                            ll_item_ipcdc_layout.addView(item_pie_chart_data_item_coutn);
                        }
                    }
                    // A row is added once all its items are processed, even if every bean in it
                    // was null, which leaves an empty row.
                    linearLayoutView.addView(pieChareDataLyout);
                }

            }
        }
    }
}
