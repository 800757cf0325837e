/*
 * Robolectric tests for the statistics, target-management, operation-analysis, task-score,
 * staff-track and door-lock screens. Each test first seeds the local backend with server.put, so
 * every answer is in place before the screen that asks for it opens. It then signs in, taps
 * through from the home, mine or workbench tabs, and uses waitUntil for loads that land
 * asynchronously. Assertions read rendered text, chart entries and adapter counts, plus the params
 * of the latest request to a path through server.last. openLock and addPoint prepare shared data,
 * and pickMonth drives the month picker dialog.
 */
package com.ralnedor.pms;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.ui.activity.MyTrackActivity;
import com.ralnedor.pms.ui.activity.OperationAnalyzeActivity;
import com.ralnedor.pms.ui.activity.SelectPersonActivity;
import com.ralnedor.pms.ui.activity.SmartDoorLockActivity;
import com.ralnedor.pms.ui.activity.SmartDoorLockHousingListActivity;
import com.ralnedor.pms.ui.activity.StatisticDataActiity;
import com.ralnedor.pms.ui.activity.TargetManagerActivity;
import com.ralnedor.pms.ui.activity.TargetManagerEditOrInfoActivity;
import com.ralnedor.pms.ui.activity.TaskScoreActiity;
import com.ralnedor.pms.ui.fragment.OperationJointRentFragment;
import com.ralnedor.pms.ui.fragment.OperationWholeRentFragment;
import com.ralnedor.pms.ui.widget.CustomBarChart;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Statistics, operation analysis, task scores, targets, staff tracks, door passwords. The sales funnel's
 * SalesFunnelFragment and the lock fragments (Bluetooth/online opening, password change) have no host: unreached.
 */
public class StatsTest extends AppTest {

    /**
     * Checks the home data tile end to end: the sign charts and rankings at department scope, then
     * the same page after switching to one person, then two further tabs loaded for that person.
     */
    @Test
    public void statisticsShowSignCountsAsCharts() {
        // monthSignCount's two entries become two bars, the second of height 7. The second
        // payTypeSignCount entry becomes pie slice 1 with value 9, and signCount fills the total
        // label.
        server.put(NetUrl.GETQYXQWY, JSON.parseObject("{\"signCount\":\"12\",\"monthSignCount\":[{\"time\":\"2026-11-01\",\"count\":\"5\"},"
                + "{\"time\":\"2026-12-01\",\"count\":\"7\"}],\"payTypeSignCount\":[{\"name\":\"月付\",\"rate\":\"25%\",\"count\":\"3\"},"
                + "{\"name\":\"季付\",\"rate\":\"75%\",\"count\":\"9\"}]}"));
        // The two rank lists become two ranking rows, with outHouseRank second; its first person's
        // count of 6 is that row's first bar.
        server.put(NetUrl.GETYEJIPAIHANG, JSON.parseObject("{\"ownerHouseRank\":[{\"name\":\"张三\",\"count\":\"2\"}],"
                + "\"outHouseRank\":[{\"name\":\"李四\",\"count\":\"6\"},{\"name\":\"张三\",\"count\":\"1\"}]}"));
        // rootDept d1 and its name give the page's first title; d2 is its only child in this tree.
        server.put(NetUrl.HOUSE_BUMEN, JSON.parseObject("{\"rootDept\":\"d1\",\"rootDeptName\":\"总部\","
                + "\"list\":[{\"id\":\"d1\",\"name\":\"总部\",\"parent\":\"\"},{\"id\":\"d2\",\"name\":\"一部\",\"parent\":\"d1\"}]}"));
        // These two users fill the popup's person list, so row 1 is u2.
        server.put(NetUrl.GET_DEPARTMENT_USER, JSON.parseObject("{\"list\":[{\"id\":\"u1\",\"nickName\":\"张三\"},{\"id\":\"u2\",\"nickName\":\"李四\"}]}"));
        MainActivity main = login();
        // the home screen asks for the statistics scope (rootDept) at start; the tile passes it on
        answered(NetUrl.HOUSE_BUMEN);
        click(main, R.id.rl_ihhi_homedata);
        StatisticDataActiity stats = next(main, StatisticDataActiity.class);
        View page = stats.getWindow().getDecorView();
        assertEquals("总部", text(page, R.id.tv_asd_dptm_name));
        // Loads land after the activity starts, so the total is polled rather than read at once.
        waitUntil(() -> "12".equals(text(page, R.id.tv_bsf_sign_allcount)));
        BarChart bars = page.findViewById(R.id.bc_fbs_sign);
        assertEquals(2, bars.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(7f, bars.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        PieChart pie = page.findViewById(R.id.pc_fbs_sign_fktype);
        assertEquals(9f, pie.getData().getDataSet().getEntryForIndex(1).getY(), 0f);
        RecyclerView ranking = page.findViewById(R.id.rv_fbs_yjchart);
        waitUntil(() -> ranking.getAdapter().getItemCount() == 2);
        BarChart outRank = row(ranking, 1).findViewById(R.id.bc_iar_yjphchart);
        assertEquals("出房", text(row(ranking, 1), R.id.tv_iar_chart_typename));
        assertEquals(6f, outRank.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);

        // 按人员: the title opens the department popup, a person of the first department is picked
        server.put(NetUrl.GETQYXQWY, JSON.parseObject("{\"signCount\":\"4\"}"));
        // The answer was re-put to 4 so the person's reload can be told apart from the first 12.
        // Idling the main looper for a second runs what is posted to it before the title is
        // tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(stats, R.id.tv_asd_dptm_name);
        // The department popup is a separate window, not part of the activity's decor view, so it
        // is reached through the application shadow's latest popup window.
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView people = popup.findViewById(R.id.lv_fhs_peopleList);
        waitUntil(() -> people.getAdapter().getItemCount() == 2);
        row(people, 1).performClick();
        // Picking a person renames the page title to that person's nickname.
        assertEquals("李四", text(page, R.id.tv_asd_dptm_name));
        waitUntil(() -> "4".equals(text(page, R.id.tv_bsf_sign_allcount)));
        // The reload is scoped by the chosen user's id sent as agentId.
        assertEquals("u2", server.last(NetUrl.GETQYXQWY).getString("agentId"));

        // the vacancy and user-portrait tabs load for the same person
        server.put(NetUrl.GETALLKONGZHINUM, JSON.parseArray("[{\"houseType\":\"0\",\"lastMonthVacantRate\":\"8%\",\"monthVacantRate\":\"12%\"}]"));
        // boyCount 6 and girlCount 4 become sex pie slices 0 and 1, and rentCount 10 fills the
        // portrait total.
        server.put(NetUrl.GETUESRPORTAITCOUNT, JSON.parseObject("{\"rentCount\":\"10\",\"boyCount\":\"6\",\"boyRate\":\"60%\","
                + "\"girlCount\":\"4\",\"girlRate\":\"40%\"}"));
        click(stats, R.id.tv_asd_two);
        waitUntil(() -> "12%".equals(text(page, R.id.tv_fvhc_vacanreat_monthrate)));
        // The vacancy tab also asks with agentId u2, so the person choice outlives the tab switch.
        assertEquals("u2", server.last(NetUrl.GETALLKONGZHINUM).getString("agentId"));
        click(stats, R.id.tv_asd_four);
        waitUntil(() -> "10".equals(text(page, R.id.tv_fupc_ta_allnum)));
        PieChart sex = page.findViewById(R.id.pc_fupc_ta_sexpiechart);
        assertEquals(6f, sex.getData().getDataSet().getEntryForIndex(0).getY(), 0f);
        assertEquals(4f, sex.getData().getDataSet().getEntryForIndex(1).getY(), 0f);
    }

    /**
     * Walks the department popup two levels down and one level back, to check that the back row
     * restores the right level and selection.
     */
    @Test
    public void departmentPopupGoesBackAfterTwoLevels() {
        // The tree is d1 at the root with d2 and d3 below it, and d3 → d4 → d5 as a chain, so
        // descending from the root's children is possible twice.
        server.put(NetUrl.HOUSE_BUMEN, JSON.parseObject("{\"rootDept\":\"d1\",\"rootDeptName\":\"总部\","
                + "\"list\":[{\"id\":\"d1\",\"name\":\"总部\",\"parent\":\"\"},{\"id\":\"d2\",\"name\":\"一部\",\"parent\":\"d1\"},"
                + "{\"id\":\"d3\",\"name\":\"二部\",\"parent\":\"d1\"},"
                + "{\"id\":\"d4\",\"name\":\"二部一组\",\"parent\":\"d3\"},{\"id\":\"d5\",\"name\":\"一班\",\"parent\":\"d4\"}]}"));
        MainActivity main = login();
        answered(NetUrl.HOUSE_BUMEN);
        click(main, R.id.rl_ihhi_homedata);
        StatisticDataActiity stats = next(main, StatisticDataActiity.class);
        click(stats, R.id.tv_asd_dptm_name);
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView parents = popup.findViewById(R.id.lv_fhs_parentDep);
        RecyclerView children = popup.findViewById(R.id.lv_fhs_childDep);
        // The child column starts with d1's two children, d2 and d3.
        waitUntil(() -> children.getAdapter().getItemCount() == 2);
        // 二部, then 二部一组, each opens its level; the back row at the top of the parent column returns one level
        row(children, 1).performClick();
        row(children, 0).performClick();
        assertEquals("一班", text(row(children, 0), R.id.tv_item_text));
        // Row 0 of the parent column is the back row. Afterwards that column holds three rows with
        // position 2 (d3) selected, and the child column shows d4 again.
        row(parents, 0).performClick();
        assertEquals(3, parents.getAdapter().getItemCount());
        assertEquals(2, ((com.ralnedor.pms.ui.adapter.DepartmentAdapter) parents.getAdapter()).getSelectedPosition()); // 二部
        assertEquals(1, children.getAdapter().getItemCount());
        assertEquals("二部一组", text(row(children, 0), R.id.tv_item_text));
    }

    @Test
    public void emptyVacancyTotalsAreAskedForOnce() {
        // An empty array is the answer under test: the vacancy tab must accept it and not keep
        // re-asking.
        server.put(NetUrl.GETALLKONGZHINUM, JSON.parseArray("[]"));
        MainActivity main = login();
        answered(NetUrl.HOUSE_BUMEN);
        click(main, R.id.rl_ihhi_homedata);
        StatisticDataActiity stats = next(main, StatisticDataActiity.class);
        click(stats, R.id.tv_asd_two);
        answered(NetUrl.GETALLKONGZHINUM);
        assertFalse(ShadowToast.showedToast("正在获取总空置率!")); // no new request for the same empty answer
    }

    /**
     * Checks the out-house target card and the per-person editor: a save with no change is
     * refused, input is validated, and the saved request carries the edited value.
     */
    @Test
    public void monthlyTargetsAreShownAndEdited() {
        // The same goal object serves both outHouseGoal and reciveHouseGoal. Its sharedGoalNum 5
        // and sharedFinishedNum 2 fill the card's target and done labels.
        String goal = "{\"goalTotalNum\":\"9\",\"sharedGoalNum\":\"5\",\"fullGoalNum\":\"4\",\"focusGoalNum\":\"0\",\"sharedFinishedNum\":\"2\"}";
        server.put(NetUrl.GETTARGETVALUE, JSON.parseObject("{\"outHouseGoal\":" + goal + ",\"reciveHouseGoal\":" + goal + "}"));
        // One person row of goalType 2, holding sharedGoalNum 3 before the edit.
        server.put(NetUrl.GETTARGETMANAGERINFO, JSON.parseArray("[{\"goalType\":\"2\",\"headName\":\"总部\",\"agentName\":\"张三\","
                + "\"sharedGoalNum\":\"3\",\"fullGoalNum\":\"1\",\"focusGoalNum\":\"0\"}]"));
        MainActivity main = login();
        click(main, R.id.ll_am_mine);
        click(main, R.id.ll_my_guanli);
        TargetManagerActivity targets = next(main, TargetManagerActivity.class);
        View tab = targets.getFragment().getView();
        waitUntil(() -> "5".equals(text(tab, R.id.tv_ltm_hzout_target)));
        assertEquals("2", text(tab, R.id.tv_ltm_hzout_ok));
        tab.findViewById(R.id.tv_ltm_out_edittarget).performClick();
        TargetManagerEditOrInfoActivity edit = next(targets, TargetManagerEditOrInfoActivity.class);
        RecyclerView people = edit.findViewById(R.id.rv_atei_people_target);
        waitUntil(() -> people.getAdapter().getItemCount() == 1);
        // Saving before any field has changed is refused with a toast.
        click(edit, R.id.tv3);
        assertEquals("无修改内容", lastToast());
        ((EditText) row(people, 0).findViewById(R.id.et_itep_hzvalue)).setText("8");
        // The running total follows the edit; with one row, 3 becomes 8.
        assertEquals("8", text(edit.getWindow().getDecorView(), R.id.tv_atei_hzcurrent_outhouse));
        ((EditText) row(people, 0).findViewById(R.id.et_itep_zzvalue)).setText("x"); // a non-digit is refused once, no loop
        assertEquals("输入非法字符!", lastToast());
        assertEquals("输入", text(row(people, 0), R.id.et_itep_zzvalue));
        // The save posts goalManagerList, whose one entry holds the new sharedGoalNum with type 1,
        // and queryType 2 beside it.
        click(edit, R.id.tv3);
        waitUntil(() -> "保存成功".equals(lastToast()));
        JSONObject saved = server.last(NetUrl.SETSAVEDATATARGET).getJSONArray("goalManagerList").getJSONObject(0);
        assertEquals("8", saved.getString("sharedGoalNum"));
        assertEquals("1", saved.getString("type"));
        assertEquals("2", server.last(NetUrl.SETSAVEDATATARGET).getString("queryType"));
    }

    /**
     * Checks the department editor's drill-down, which is allowed only on rows whose haveNextLevel
     * is 1.
     */
    @Test
    public void targetDepartmentsDrillDownOnlyWhereALevelIsBelow() {
        // Rows of 4 and 2 give a running total of 6; only d2 has a level below it.
        server.put(NetUrl.GETTARGETMANAGERINFO, JSON.parseArray("[{\"goalType\":\"1\",\"departmentId\":\"d2\",\"departmentName\":\"一部\","
                + "\"haveNextLevel\":\"1\",\"sharedGoalNum\":\"4\"},{\"goalType\":\"1\",\"departmentId\":\"d3\",\"departmentName\":\"二部\","
                + "\"haveNextLevel\":\"0\",\"sharedGoalNum\":\"2\"}]"));
        MainActivity main = login();
        click(main, R.id.ll_am_mine);
        click(main, R.id.ll_my_guanli);
        TargetManagerActivity targets = next(main, TargetManagerActivity.class);
        targets.getFragment().getView().findViewById(R.id.tv_ltm_collect_edittarget).performClick();
        TargetManagerEditOrInfoActivity edit = next(targets, TargetManagerEditOrInfoActivity.class);
        RecyclerView departments = edit.findViewById(R.id.rv_atei_dptm_target);
        waitUntil(() -> departments.getAdapter().getItemCount() == 2);
        assertEquals("6", text(edit.getWindow().getDecorView(), R.id.tv_atei_hzcurrent_outhouse));
        ((EditText) row(departments, 0).findViewById(R.id.et_ited_hzvalue)).setText("x");
        // A non-digit in a department field is refused, and the field falls back to its hint.
        assertEquals("输入", text(row(departments, 0), R.id.et_ited_hzvalue));
        // d3 has no level below, so tapping its name only toasts and asks nothing new. That is why
        // the last request still carries the first load's empty departmentId.
        row(departments, 1).findViewById(R.id.tv_ited_dptm).performClick();
        assertEquals("没有下级部门", lastToast());
        assertEquals("", server.last(NetUrl.GETTARGETMANAGERINFO).getString("departmentId"));
        // d2 has a level below, so its row asks for it with departmentId d2 and type 2.
        row(departments, 0).findViewById(R.id.tv_ited_dptm).performClick();
        waitUntil(() -> "d2".equals(server.last(NetUrl.GETTARGETMANAGERINFO).getString("departmentId")));
        assertEquals("2", server.last(NetUrl.GETTARGETMANAGERINFO).getString("type"));
    }

    /** Home → 智能门锁 → the first house of the list → its lock screen with its locked rooms. */
    private SmartDoorLockActivity openLock() {
        // One house, h1 with parent p1, bound to lock L1; its taizhang TZ-01 is shown both in the
        // list and on the lock screen.
        server.put(NetUrl.GET_LOCK_HOUSE_LIST, JSON.parseObject("{\"list\":[{\"id\":\"h1\",\"parentId\":\"p1\",\"houseName\":\"幸福里3栋\","
                + "\"taizhang\":\"TZ-01\",\"houseType\":\"2\",\"doorLock\":\"2\",\"lockid\":\"L1\"}]}"));
        server.put(NetUrl.GET_LOCK_HOUSE_DATA, JSON.parseObject("{\"id\":\"h1\",\"fzrList\":[]}"));
        // Room r1 has isLock 2 and room r2 has isLock 1. The door-password tests treat r1 as bound
        // to the lock and r2 as unbound.
        server.put(NetUrl.GET_ALL_HOUSE_INFO, JSON.parseObject("{\"list\":[{\"id\":\"r1\",\"fangNo\":\"A\",\"isLock\":\"2\",\"status\":\"40\",\"lockType\":\"2\"},"
                + "{\"id\":\"r2\",\"fangNo\":\"B\",\"isLock\":\"1\",\"status\":\"10\",\"lockType\":\"2\"}]}"));
        MainActivity main = login();
        click(main, R.id.rl_ihhi_wisdomlcok);
        SmartDoorLockHousingListActivity houses = next(main, SmartDoorLockHousingListActivity.class);
        RecyclerView list = houses.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("TZ-01", text(row(list, 0), R.id.tv_sdl_num));
        // rows hide the empty-list panel with its hint and its 重新加载
        assertFalse(houses.findViewById(R.id.tv_rlv_tishi).isShown() || houses.findViewById(R.id.tv_rlv_again).isShown());
        // Opening the house leads to its lock screen, and the helper waits until both rooms are
        // listed.
        row(list, 0).performClick();
        SmartDoorLockActivity lock = next(houses, SmartDoorLockActivity.class);
        RecyclerView rooms = lock.findViewById(R.id.rv_asl_houselist);
        waitUntil(() -> rooms.getAdapter().getItemCount() == 2);
        assertEquals("房源编号：TZ-01", text(lock.getWindow().getDecorView(), R.id.tv_asl_house_num));
        return lock;
    }

    /**
     * Checks that a password needs a selected room and that each request yields a fresh six-digit
     * password.
     */
    @Test
    public void roomDoorPasswordComesFromTheBackend() {
        SmartDoorLockActivity lock = openLock();
        RecyclerView rooms = lock.findViewById(R.id.rv_asl_houselist);
        // With no room selected the button only toasts.
        click(lock, R.id.bt_lg_button);
        assertEquals("请选择房间！", lastToast());
        row(rooms, 0).performClick();
        click(lock, R.id.bt_lg_button);
        // The password is polled until it has six digits, because the request answers
        // asynchronously.
        waitUntil(() -> text(row(rooms, 0), R.id.tv_door_password).matches("\\d{6}"));
        assertTrue(shown(lock.findViewById(R.id.tv_asl_lockpwd_hint_one)));
        String first = text(row(rooms, 0), R.id.tv_door_password);
        click(lock, R.id.bt_lg_button); // each request gives the lock a new password
        waitUntil(() -> text(row(rooms, 0), R.id.tv_door_password).matches("\\d{6}")
                && !first.equals(text(row(rooms, 0), R.id.tv_door_password)));
        // The request names the room and its house's parentId p1, taken from the house list row.
        assertEquals("r1", server.last(NetUrl.GET_DOOR_PASSWORD).getString("houseId"));
        assertEquals("p1", server.last(NetUrl.GET_DOOR_PASSWORD).getString("parentHouseId"));
    }

    /**
     * Checks both pages of operation analysis: business counts with the bar chart on the
     * joint-rent tab, and the vacancy counts with the age pie.
     */
    @Test
    public void operationAnalysisByRentType() {
        String count = "{\"num\":\"2\",\"monthNum\":\"11\"}";
        // chengzu's monthNum 11 feeds the month out-house label, and renewObject's num 1 feeds the
        // continue-rent label.
        server.put(NetUrl.OVER_YEWU__SITUATION_COUNT, JSON.parseObject("{\"chengzu\":" + count + ",\"qianyue\":" + count
                + ",\"shouding\":" + count + ",\"renewObject\":{\"num\":\"1\",\"monthNum\":\"3\"}}"));
        // Two months of data for each of the four series that the bar chart draws.
        String months = "[{\"months\":\"10月\",\"number\":60},{\"months\":\"11月\",\"number\":120}]";
        server.put(NetUrl.OVER_YEWU_SITUATION_PIE, JSON.parseObject("{\"czXinArray\":" + months + ",\"czXuArray\":" + months
                + ",\"qyXinArray\":" + months + ",\"qyXuArray\":" + months + "}"));
        // daiZuCount 9 is the same in all three objects, so the vacancy total reads 9 whichever
        // one feeds it.
        String empty = "{\"yuDingCount\":1,\"kongZhi\":4,\"daiZuCount\":9}";
        server.put(NetUrl.OVER_ALL_SITUATION_COUNT, JSON.parseObject("{\"fullObject\":" + empty + ",\"focusObject\":" + empty
                + ",\"partPartObject\":" + empty + "}"));
        // Six vacancy buckets become six pie slices; slice 2 is twentyVacant, read from 30% as 30.
        server.put(NetUrl.OVER_ALL_SITUATION_PIE, JSON.parseObject("{\"vacant\":{\"sevenVacant\":\"10%\",\"fifteenVacant\":\"20%\","
                + "\"twentyVacant\":\"30%\",\"thirfyVacant\":\"15%\",\"fiftyVacant\":\"5%\",\"othersVacant\":\"20%\"}}"));
        MainActivity main = login();
        click(main, R.id.ll_am_workBench);
        click(main, R.id.ll_operat_analyze);
        OperationAnalyzeActivity analyze = next(main, OperationAnalyzeActivity.class);
        // Activity fragment 0 is the business page, and its child fragment 0 is the joint-rent
        // tab; activity fragment 1 is the vacancy page.
        Fragment business = analyze.getSupportFragmentManager().getFragments().get(0);
        Fragment joint = business.getChildFragmentManager().getFragments().get(0);
        assertTrue(joint instanceof OperationJointRentFragment);
        View page = joint.getView();
        // The chart is added into the customBarChart1 container once data arrives, so the wait
        // covers both the label and that single child.
        waitUntil(() -> "11".equals(text(page, R.id.tv_lbc_mOutHouse)) && ((ViewGroup) page.findViewById(R.id.customBarChart1)).getChildCount() == 1);
        assertEquals("1", text(page, R.id.tv_lbc_dContinueRent));
        assertTrue(((ViewGroup) page.findViewById(R.id.customBarChart1)).getChildAt(0) instanceof CustomBarChart);
        View vacant = analyze.getSupportFragmentManager().getFragments().get(1).getView();
        waitUntil(() -> "9".equals(text(vacant, R.id.tv_lec_zz_all)));
        PieChart pie = vacant.findViewById(R.id.pc_lec_PieChart);
        waitUntil(() -> pie.getData() != null);
        assertEquals(6, pie.getData().getDataSet().getEntryCount());
        assertEquals(30f, pie.getData().getDataSet().getEntryForIndex(2).getY(), 0f);
    }

    @Test
    public void operationAnalysisOfAPeriodWithNoBusiness() {
        // All four month arrays are empty, a period with no business at all.
        server.put(NetUrl.OVER_YEWU_SITUATION_PIE, JSON.parseObject("{\"czXinArray\":[],\"czXuArray\":[],\"qyXinArray\":[],\"qyXuArray\":[]}"));
        MainActivity main = login();
        click(main, R.id.ll_am_workBench);
        click(main, R.id.ll_operat_analyze);
        Fragment business = next(main, OperationAnalyzeActivity.class).getSupportFragmentManager().getFragments().get(0);
        Fragment whole = business.getChildFragmentManager().getFragments().get(1);
        assertTrue(whole instanceof OperationWholeRentFragment);
        // Even with no data, the whole-rent tab (child fragment 1) still adds one chart view, and
        // the vacancy pie is still requested.
        waitUntil(() -> ((ViewGroup) whole.getView().findViewById(R.id.customBarChart2)).getChildCount() == 1); // empty charts
        answered(NetUrl.OVER_ALL_SITUATION_PIE);
    }

    @Test
    public void taskScoresForLastWeekAndMonth() {
        String finished = "{\"lastWeekCount\":\"3\",\"lastMonthCount\":\"8\",\"monthCount\":\"5\"}";
        // The target is 20 and the finished counts are shared by receive and out: 3 last week, 8
        // last month, 5 this month.
        server.put(NetUrl.GETDATASHOUCHUFANG, JSON.parseObject("{\"monthReceiveGoalNum\":\"20\",\"receiveHouseFinishedCount\":" + finished
                + ",\"outHouseFinishedCount\":" + finished + "}"));
        MainActivity main = login();
        click(main, R.id.rl_ihhi_homedata);
        StatisticDataActiity stats = next(main, StatisticDataActiity.class);
        click(stats, R.id.tv_asd_yihg);
        TaskScoreActiity scores = next(stats, TaskScoreActiity.class);
        List<Fragment> boards = scores.getSupportFragmentManager().getFragments();
        // Board 0 is the week board, and its first child fragment holds the collect labels.
        View week = boards.get(0).getChildFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> "3".equals(text(week, R.id.tv_ftbs_collect_szok)));
        assertEquals("20", text(week, R.id.tv_ftbs_collect_szby));
        // Switching to last month fills board 1 with lastMonthCount 8 and shows its last-month
        // panel; the sign request is then sent again with timeType 2.
        click(scores, R.id.tv_ats_shangyue);
        View month = boards.get(1).getChildFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> "8".equals(text(month, R.id.tv_fbs_collect_syok)));
        assertTrue(shown(month.findViewById(R.id.ll_ftbs_collect_lastmoth)));
        waitUntil(() -> "2".equals(server.last(NetUrl.GETQYXQWY).getString("timeType")));
    }

    @Test
    public void staffPositionsNowAndTheirTracks() {
        // Person sources for the drawer and the picker; the picker's row is u2, whose nickname
        // later titles the history.
        server.put(NetUrl.GET_ALL_AGENT, JSON.parseObject("{\"list\":[{\"id\":\"u1\",\"nickName\":\"张三\"}]}"));
        server.put(NetUrl.GET_DEPARTMENT, JSON.parseObject("{\"list\":[{\"id\":\"u2\",\"nickName\":\"李四\"}]}"));
        server.put(NetUrl.HOUSE_BUMEN, JSON.parseObject("{\"list\":[{\"id\":\"d1\",\"name\":\"总部\",\"parent\":\"\"}]}"));
        server.put(NetUrl.GET_DEPARTMENT_USER, JSON.parseObject("{\"list\":[{\"id\":\"u1\",\"nickName\":\"张三\"}]}"));
        // the trace service's points: 张三 a minute ago, 李四 walking within the last three hours
        long now = System.currentTimeMillis() / 1000;
        // loc_time is in seconds since the epoch, as the trace answers filter by. u1 has one point
        // a minute old; u2 has three, from two hours, one hour and ten minutes ago.
        addPoint("u1", "31.2304", "121.4737", now - 60);
        addPoint("u2", "31.2200", "121.4500", now - 2 * 3600);
        addPoint("u2", "31.2210", "121.4510", now - 3600);
        addPoint("u2", "31.2220", "121.4520", now - 600);
        MainActivity main = login();
        click(main, R.id.ll_am_mine);
        click(main, R.id.ll_my_guiji);
        MyTrackActivity track = next(main, MyTrackActivity.class);
        // positions now: 张三, seen in the last ten minutes, is marked on the map
        MapView live = track.findViewById(R.id.mv_frl_mapview);
        // Exactly one marker is expected, so u2's newest point, 600 seconds old, is not placed on
        // the live map.
        waitUntil(() -> live.getMap().getOverlays().size() == 1);
        assertTrue(live.getMap().getOverlays().get(0) instanceof Marker);
        // the drawer narrows the map to one staff member of a department
        click(track, R.id.ll_atl_renxz);
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView staff = popup.findViewById(R.id.lv_fhs_peopleList);
        // The drawer's person list comes from the department users, which hold one entry.
        waitUntil(() -> staff.getAdapter().getItemCount() == 1);
        row(staff, 0).performClick();
        assertEquals("张三", text(track.getWindow().getDecorView(), R.id.tv_frl_wzygname));

        // history: the current user's last 24 hours hold no point, 李四's last 3 hours are drawn as one track
        click(track, R.id.tv_atl_lstarc);
        // The current user owns no trace point, since all points were added under u1 or u2.
        waitUntil(() -> "未查询到轨迹".equals(lastToast()));
        click(track, R.id.tv_fmr_gjygname);
        // The started intent is peeked before next() builds the picker, so it can be handed back
        // with its result.
        Intent asked = Shadows.shadowOf(track).peekNextStartedActivityForResult().intent;
        SelectPersonActivity pick = next(track, SelectPersonActivity.class);
        RecyclerView people = pick.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> people.getAdapter().getItemCount() == 1);
        row(people, 0).performClick();
        // The picker's result code and intent are delivered to the track screen by hand through
        // receiveResult.
        Shadows.shadowOf(track).receiveResult(asked, Shadows.shadowOf(pick).getResultCode(), Shadows.shadowOf(pick).getResultIntent());
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewWithTag("options1")).setValue(3);
        // Setting options1 to 3 and submitting asks for the last three hours, which the time label
        // then shows.
        picker.findViewWithTag("submit").performClick();
        View history = track.getWindow().getDecorView();
        assertEquals("李四", text(history, R.id.tv_fmr_gjygname));
        assertEquals("查询之前3小时内", text(history, R.id.tv_fmr_gjygtime));
        MapView map = track.findViewById(R.id.mv_fmr_mapview);
        waitUntil(() -> !map.getMap().getOverlays().isEmpty());
        List<LatLng> drawn = ((Polyline) map.getMap().getOverlays().get(0)).getPoints();
        // All three u2 points fall within three hours. The trace answer sorts points by loc_time,
        // so index 2 is the newest, at latitude 31.2220.
        assertEquals(3, drawn.size());
        assertEquals(31.2220, drawn.get(2).latitude, 0);
    }

    /** Puts a point of a staff member's track in the trace service's data, as the trace SDK on a phone reports it. */
    private void addPoint(String entity, String latitude, String longitude, long time) {
        // The addpoint verb stores a record in the /api/v3/track table, which the trace search and
        // gettrack answers read from.
        ServiceTest.insert(base, "/api/v3/track/addpoint", ServiceTest.record("entity_name", entity, "latitude", latitude,
                "longitude", longitude, "loc_time", String.valueOf(time)));
    }

    @Test
    public void doorPasswordRefusedForUnboundRoomOrByTheLock() {
        // The result carries the lock's own code and message inside it. It is put before openLock,
        // so it is in place for any password request.
        server.put(NetUrl.GET_DOOR_PASSWORD, JSON.parseObject("{\"code\":\"1001\",\"message\":\"门锁离线\"}"));
        SmartDoorLockActivity lock = openLock();
        RecyclerView rooms = lock.findViewById(R.id.rv_asl_houselist);
        // r2 is unbound, so the button toasts and no password request is ever sent.
        row(rooms, 1).performClick();
        click(lock, R.id.bt_lg_button);
        assertEquals("暂未绑锁", lastToast());
        assertNull(server.last(NetUrl.GET_DOOR_PASSWORD));
        row(rooms, 0).performClick();
        click(lock, R.id.bt_lg_button);
        // For r1, the lock's message takes the place of the password, and the password hint stays
        // hidden.
        waitUntil(() -> "门锁离线".equals(text(row(rooms, 0), R.id.tv_door_password)));
        assertFalse(shown(lock.findViewById(R.id.tv_asl_lockpwd_hint_one)));
    }

    @Test
    public void statisticsWithoutDepartmentScopeAreTheUsers() {
        // No department answer is put, so the page has no department scope and falls back to the
        // signed-in user.
        server.put(NetUrl.GETQYXQWY, JSON.parseObject("{\"signCount\":\"2\"}"));
        MainActivity main = login();
        click(main, R.id.rl_ihhi_homedata);
        StatisticDataActiity stats = next(main, StatisticDataActiity.class);
        View page = stats.getWindow().getDecorView();
        waitUntil(() -> "2".equals(text(page, R.id.tv_bsf_sign_allcount)));
        assertEquals("agent", text(page, R.id.tv_asd_dptm_name));
        // Without a scope the department arrow is hidden.
        assertFalse(shown(stats.findViewById(R.id.iv_asd_dept)));
        // The sign request is scoped to the signed-in user's id.
        assertEquals(BaseApplication.getCurrentUser().getId(), server.last(NetUrl.GETQYXQWY).getString("agentId"));
        click(stats, R.id.tv_asd_dptm_name);
        // Tapping the title opens no popup.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // the sign range: a start month after the end month is refused, an earlier one is asked for
        String end = text(page, R.id.tv_fbs_sign_endtime);
        // The year comes from the first four characters of the end field. If that gives Y, the
        // start picks below are Y+1 January and Y−1 March.
        int year = Integer.parseInt(end.substring(0, 4));
        // Y+1 January falls after any end month in Y, so the start is refused with a toast.
        pickMonth(page, R.id.tv_fbs_sign_starttime, year + 1, 1);
        assertEquals("开始时间不能大于结束时间!", lastToast());
        // Y−1 March is earlier, so it is shown, sent as startTime with endTime unchanged, and used
        // to reopen the picker.
        pickMonth(page, R.id.tv_fbs_sign_starttime, year - 1, 3);
        assertEquals((year - 1) + "-03", text(page, R.id.tv_fbs_sign_starttime));
        waitUntil(() -> ((year - 1) + "-03").equals(server.last(NetUrl.GETQYXQWY).getString("startTime")));
        assertEquals(end, server.last(NetUrl.GETQYXQWY).getString("endTime"));
        page.findViewById(R.id.tv_fbs_sign_starttime).performClick(); // reopens on the month shown
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(year - 1, ((NumberPicker) picker.findViewWithTag("year")).getValue());
        assertEquals(3, ((NumberPicker) picker.findViewWithTag("month")).getValue());
    }

    /** Taps a month field and picks year and month (1–12) in the picker it opens. */
    private static void pickMonth(View page, int field, int year, int month) {
        // Tapping the field opens a dialog whose controls are found by the tags year, month and
        // submit.
        page.findViewById(field).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewWithTag("year")).setValue(year);
        ((NumberPicker) picker.findViewWithTag("month")).setValue(month);
        // Submitting applies the picked month to the field, or is refused with a toast.
        picker.findViewWithTag("submit").performClick();
    }
}
