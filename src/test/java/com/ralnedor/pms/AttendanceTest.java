/*
 * Drives the attendance screens end to end against the local backend server. Each test logs in,
 * seeds data first, then taps through the screens. Seeding uses server.put for fixed answers and
 * HTTP inserts for records. Tests then wait for a request on a backend path and check both the
 * request body and what the screen shows. The position and the office rule must be in place before
 * the punch screen opens, because openPunchClock waits for the rule request. The punch screen
 * leaves the device position in the static Constants fields, which the @After method resets.
 */
package com.ralnedor.pms;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.ui.activity.ApplyLeaveCalculateDetailsActivity;
import com.ralnedor.pms.ui.activity.ApplyLeaveModifyActivity;
import com.ralnedor.pms.ui.activity.ApplyLeaveStateDetailsActivity;
import com.ralnedor.pms.ui.activity.AttendanceApprovalActivity;
import com.ralnedor.pms.ui.activity.AttendancePunchClockActivity;
import com.ralnedor.pms.ui.activity.AttendanceRecordActivity;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.ui.fragment.ApplyLeaveFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import static com.ralnedor.pms.ServiceTest.clickRow;
import static com.ralnedor.pms.ServiceTest.clickText;
import static com.ralnedor.pms.ServiceTest.dialog;
import static com.ralnedor.pms.ServiceTest.giveBack;
import static com.ralnedor.pms.ServiceTest.inTab;
import static com.ralnedor.pms.ServiceTest.page;
import static com.ralnedor.pms.ServiceTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Punching in and out, leave and its approval, the monthly statistics. */
public class AttendanceTest extends AppTest {

    /**
     * The punch screen requests this path when it opens, and officeRule sets the answer. The leave
     * form's hours in applyForLeaveAndFollowIt follow a rule put after the screen opened.
     */
    private static final String STYLE = "/v2/oa/oa_configure/getcurrentuserconfigure";
    /**
     * Checks on this path compare the identity of server.last(PUNCH) before and after a tap.
     * Comparing identity tells the tap's request apart from records seeded through the same path.
     */
    private static final String PUNCH = "/v2/oa/oa_work_attendance/insert";

    /** The punch screen keeps the device position in Constants; no other test should see it. */
    @After
    public void forgetPosition() {
        Constants.LAT = 0.0;
        Constants.LNG = 0.0;
    }

    /** The device stands at lat, lng with GPS on. */
    private static void standAt(double lat, double lng) {
        // Both the enabled provider and its last fix are set on the Robolectric shadow. The screen
        // sees a change only on its next read, so punchOutOfRangeIsRefused advances the looper
        // after calling this.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The rule: the office at 31.23, 121.47 within 500 m; the working day ends at 00:00 (no early leave). */
    private void officeRule(String outsideWork) {
        // With the day starting at 00:00, a first punch before noon is already past the start. The
        // expected punch state therefore depends only on the clock.
        officeRule(outsideWork, "00:00:00", "00:00:00");
    }

    /** The same office, the working day from start to end. */
    private void officeRule(String outsideWork, String start, String end) {
        // The office sits at 31.23, 121.47. standAt(31.2301, 121.4701) is about 0.0001 degree off
        // on each axis, roughly 11 m north and 10 m east, well inside the radius of "500".
        JSONObject office = new JSONObject();
        office.put("lat", 31.23);
        office.put("lng", 121.47);
        // The id "cs1" is what the punch and leave requests are later expected to carry as
        // configureId.
        JSONObject style = record("id", "cs1", "startTime", start, "endTime", end, "radius", "500",
                "isOutsideWork", outsideWork);
        style.put("oaConfigureAddressList", Arrays.asList(office));
        style.put("oaConfigureWifiList", Arrays.asList());
        server.put(STYLE, style);
    }

    /** Main screen, home tab, the 考勤打卡 tile. */
    private AttendancePunchClockActivity openPunchClock() {
        // Logs in first; the overload below takes a main screen a test already holds.
        return openPunchClock(login());
    }

    private AttendancePunchClockActivity openPunchClock(MainActivity main) {
        inTab(main, R.id.rl_ihhi_kqdk).performClick();
        AttendancePunchClockActivity clock = next(main, AttendancePunchClockActivity.class);
        // Waits for the rule request plus the half second of answered(), so the screen holds the
        // rule before any test taps the punch button.
        answered(STYLE);
        return clock;
    }

    @Test
    public void punchAtTheOfficeAndSeeTheRecord() throws Exception {
        standAt(31.2301, 121.4701);
        officeRule("0");
        MainActivity main = login();
        // a colleague's punch of today and the agent's of a month ago are not the agent's records of today
        HomeTest.post(base + PUNCH, "{\"userId\":\"u9\",\"status\":\"1\",\"type\":\"1\"}");
        String old = HomeTest.ask(base + PUNCH, "{\"userId\":\"" + BaseApplication.getCurrentUser().getId()
                + "\",\"status\":\"1\",\"type\":\"1\"}").getString("id");
        HomeTest.post(base + "/v2/oa/oa_work_attendance/update", "{\"id\":\"" + old + "\",\"applyDate\":\""
                + java.time.LocalDate.now().minusMonths(1) + " 09:00:00\"}");
        AttendancePunchClockActivity clock = openPunchClock(main);
        // the first punch starts the day until 12:00 (late after the working day's start, 00:00), else ends it (on time)
        Calendar now = Calendar.getInstance();
        // Worked cases: at 13:05 the sum is 13*60+5 = 785, above 720, so an on-time end is
        // expected. At 09:30 it is 570, so a late start is expected. Exactly 12:00 gives 720,
        // which is not above 720, and counts as late.
        String state = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) > 12 * 60 ? "正常下班" : "上班迟到";
        // The last punch before the tap is one of the seeded records. Waiting for a different
        // object means the tap's own request has arrived.
        Object seeded = server.last(PUNCH);
        click(clock, R.id.ll_fci_button);
        waitUntil(() -> server.last(PUNCH) != seeded);
        JSONObject punch = server.last(PUNCH);
        assertEquals("cs1", punch.getString("configureId"));
        // The request must carry the rule's id, type "1", and the latitude given to standAt, to
        // within 1e-6.
        assertEquals("1", punch.getString("type"));
        assertEquals(31.2301, punch.getDoubleValue("lat"), 1e-6);
        RecyclerView records = (RecyclerView) clock.findViewById(R.id.rv_rlv_recycler);
        // Exactly one row: of the three punches in the backend, only this tap is the agent's punch
        // of today.
        waitUntil(() -> records.getAdapter().getItemCount() == 1);
        assertEquals(state, ServiceTest.rowText(records, 0, R.id.tv_si_state));
        // Kept so the calendar's detail for today can be checked against the same time.
        String time = ServiceTest.rowText(records, 0, R.id.tv_si_qiandao_time);

        // the calendar of this month: today's cell shows the punch, another day none
        click(clock, R.id.iv_fci_calendar);
        AttendanceRecordActivity record = next(clock, AttendanceRecordActivity.class);
        // The flipper's first child is taken as the grid of the current month.
        GridView month = (GridView) ((ViewGroup) record.findViewById(R.id.vf_wd_flipper)).getChildAt(0);
        Calendar first = (Calendar) now.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Index of today's cell for a grid whose weeks begin on Sunday. For a month starting on a
        // Wednesday, DAY_OF_WEEK is 4, giving 4 - 1 = 3 leading cells. The 10th then sits at 3 +
        // 10 - 1 = 12.
        int today = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + now.get(Calendar.DAY_OF_MONTH) - 1;
        // The clicks below read the detail view right away, so the test first waits until today's
        // cell carries a tag.
        waitUntil(() -> month.getAdapter().getView(today, null, month).findViewById(R.id.tv_ic_day).getTag() != null);
        month.performItemClick(month.getAdapter().getView(today, null, month), today, today);
        View day = ((ViewGroup) record.findViewById(R.id.ll_wd_item_view)).getChildAt(0);
        assertEquals(state, text(day, R.id.tv_si_state));
        assertEquals(time, text(day, R.id.tv_si_qiandao_time));
        // The day before today, or the 2nd when today is the 1st, so the index stays inside this
        // month. The month-old punch was moved out of this month, so that day has nothing.
        int other = today + (now.get(Calendar.DAY_OF_MONTH) == 1 ? 1 : -1);
        month.performItemClick(month.getAdapter().getView(other, null, month), other, other);
        day = ((ViewGroup) record.findViewById(R.id.ll_wd_item_view)).getChildAt(0);
        // With no record, the detail area's first child is a single text view, not a record row.
        assertEquals("暂无当前天打卡记录", ((TextView) day).getText().toString());
    }

    @Test
    public void punchOutOfRangeIsRefused() {
        officeRule("0");
        AttendancePunchClockActivity clock = openPunchClock();
        click(clock, R.id.ll_fci_button); // no position yet: refused, and the button can be tapped again
        assertEquals("未获取到位置，不能打卡!", lastToast());
        assertTrue(clock.findViewById(R.id.ll_fci_button).isClickable());
        standAt(39.9, 116.4);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the screen reads the position every 3 s
        click(clock, R.id.ll_fci_button);
        // 39.9, 116.4 lies far outside the 500 m radius around 31.23, 121.47.
        assertEquals("超出打卡范围，请在允许打卡范围内打卡!", lastToast());
        // The server is new for each test and nothing was seeded here. A null last request
        // therefore means neither refused tap sent a punch.
        assertNull(server.last(PUNCH));
    }

    /**
     * Prefix joined with each leave action: insert, update, get_currentuserleave, get_leave_check,
     * leave_apply_remind and apply_cancel.
     */
    private static final String LEAVE = "/v2/oa/oa_leave_apply/";

    /** The list of the leave tab's shown page (全部, 待审批, …). */
    private static RecyclerView leaveList(AttendancePunchClockActivity clock) {
        // Returns null until the leave tab's fragment exists. Callers read its adapter at once, so
        // they call it only after openLeaves.
        for (Fragment f : clock.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApplyLeaveFragment) {
                return (RecyclerView) ((ApplyLeaveFragment) f).getFragment().getView().findViewById(R.id.rv_rlv_recycler);
            }
        }
        return null;
    }

    private AttendancePunchClockActivity openLeaves(MainActivity main) {
        // Position and rule come before opening, for the same reason as in
        // punchAtTheOfficeAndSeeTheRecord. The tap then switches the punch screen to its leave
        // tab.
        standAt(31.2301, 121.4701);
        officeRule("0");
        AttendancePunchClockActivity clock = openPunchClock(main);
        click(clock, R.id.ll_cow_apply_for);
        return clock;
    }

    /** Picks year, month, day, hour and minute in the open time picker. */
    private static void pickTime(int... values) {
        // Takes exactly five values in this order, and more are ignored. The month is passed as
        // the calendar month, so 2030, 12, 2 becomes the date 2030-12-02 checked below.
        String[] fields = {"year", "month", "day", "hour", "minute"};
        for (int i = 0; i < fields.length; i++) {
            ((NumberPicker) dialog().findViewWithTag(fields[i])).setValue(values[i]);
        }
        dialog().findViewWithTag("submit").performClick();
    }

    @Test
    public void applyForLeaveAndFollowIt() {
        AttendancePunchClockActivity clock = openLeaves(login());
        // This 09:00 to 18:00 day sets the bounds of the expected hours. 18:00 closes Monday's
        // span (14:00 to 18:00 = 4), and 09:00 opens Tuesday's (09:00 to 11:30 = 2.5).
        officeRule("0", "09:00:00", "18:00:00");
        click(clock, R.id.iv_faf_add);
        ApplyLeaveModifyActivity apply = next(clock, ApplyLeaveModifyActivity.class);
        // Each submit stops at the first missing field in the order type, start time, then reason.
        // The toasts step through that order as fields are filled.
        click(apply, R.id.bt_ava_submit);
        assertEquals("请选择请假类型!", lastToast());
        click(apply, R.id.ll_ava_type);
        clickText(dialog(), "病假");
        click(apply, R.id.bt_ava_submit);
        assertEquals("请选择开始时间!", lastToast());
        // from Monday 14:00 to Tuesday 11:30: 4 hours of Monday's working day, 2.5 of Tuesday's
        click(apply, R.id.tv_ava_startTime);
        pickTime(2030, 12, 2, 14, 0);
        click(apply, R.id.tv_ava_endTime);
        pickTime(2030, 12, 3, 11, 30);
        // The hours field fills in after both times are picked, so the test waits for it instead
        // of reading it at once.
        waitUntil(() -> "6.5".equals(text(apply, R.id.tv_ava_hours)));
        click(apply, R.id.tv_ava_seeDetail);
        ApplyLeaveCalculateDetailsActivity details = next(apply, ApplyLeaveCalculateDetailsActivity.class);
        assertEquals("共请假6.5小时", text(details, R.id.tv_ald_leaveTime));
        RecyclerView days = (RecyclerView) details.findViewById(R.id.rv_rlv_recycler);
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals("2030-12-02   周一", ServiceTest.rowText(days, 0, R.id.tv_ild_dates));
        assertEquals("14:00~18:00", ServiceTest.rowText(days, 0, R.id.tv_ild_timeInterval));
        assertEquals("2.5小时", ServiceTest.rowText(days, 1, R.id.tv_ild_hours));
        click(apply, R.id.bt_ava_submit);
        assertEquals("请完善请假事由!", lastToast());
        type(apply, R.id.et_ava_reason, "发烧");
        click(apply, R.id.bt_ava_submit);
        waitUntil(apply::isFinishing);
        JSONObject saved = server.last(LEAVE + "insert");
        // The type picked in the dialog is sent as leaveType "2", and the rule's id goes along
        // with the request.
        assertEquals("2", saved.getString("leaveType"));
        assertEquals("cs1", saved.getString("configureId"));
        assertEquals("发烧", saved.getString("reason"));
        // the broadcast turns the leave tab to 待审批, which lists the new request
        waitUntil(() -> "1".equals(ServiceTest.sent(server, LEAVE + "get_currentuserleave", "status"))
                && leaveList(clock).getAdapter().getItemCount() == 1);
    }

    @Test
    public void editARefusedLeave() {
        MainActivity main = login();
        // Only this refused leave belongs to the agent. The second insert is another user's, so
        // the list below must show one row.
        JSONObject refused = ServiceTest.insert(base, LEAVE + "insert", record("applyUserId",
                BaseApplication.getCurrentUser().getId(), "leaveType", "1", "status", "4", "reason", "家事",
                "startDate", "2026-12-01 09:00:00", "endDate", "2026-12-01 18:00:00"));
        ServiceTest.insert(base, LEAVE + "insert", record("applyUserId", "someone else", "leaveType", "2", "status", "4"));
        AttendancePunchClockActivity clock = openLeaves(main);
        waitUntil(() -> leaveList(clock).getAdapter().getItemCount() == 1);
        clickRow(leaveList(clock), 0);
        ApplyLeaveStateDetailsActivity details = next(clock, ApplyLeaveStateDetailsActivity.class);
        waitUntil(() -> "未通过".equals(((TextView) details.findViewById(R.id.tv_alsd_state)).getText().toString()));
        assertTrue(shown(details.findViewById(R.id.tv_alsd_modify)));
        click(details, R.id.tv_alsd_modify);
        ApplyLeaveModifyActivity modify = next(details, ApplyLeaveModifyActivity.class);
        // The stored leaveType "1" is shown by its label when the form opens for editing.
        assertEquals("事假", ((TextView) modify.findViewById(R.id.tv_ava_type)).getText().toString());
        type(modify, R.id.et_ava_reason, "家中有事");
        click(modify, R.id.bt_ava_submit);
        waitUntil(modify::isFinishing);
        // The edit goes out as an update with the original id, not as a new insert.
        assertEquals(refused.getString("id"), server.last(LEAVE + "update").getString("id"));
        assertEquals("家中有事", server.last(LEAVE + "update").getString("reason"));
        giveBack(details, modify, 1);
        assertTrue(details.isFinishing());
    }

    /** Mine tab, the 考勤审批 entry: the approvals screen. */
    private static AttendanceApprovalActivity openApprovals(MainActivity main) {
        // The entry lives on the mine tab, so that tab is opened before inTab looks for it.
        click(main, R.id.ll_am_mine);
        inTab(main, R.id.ll_my_kaoqin).performClick();
        return next(main, AttendanceApprovalActivity.class);
    }

    /** The list of the approvals screen's page (0 待我审批, 1 我已通过). */
    private static RecyclerView approvals(AttendanceApprovalActivity approval, int page) {
        return (RecyclerView) approval.getSupportFragmentManager().getFragments().get(page).getView()
                .findViewById(R.id.rv_rlv_recycler);
    }

    @Test
    public void approveALeave() {
        MainActivity main = login();
        // No applyUserId is given, and the taskId "t9" is what the approval must complete later.
        JSONObject leave = ServiceTest.insert(base, LEAVE + "insert", record("applyUserName", "李四", "leaveType", "5",
                "taskId", "t9", "reason", "年假"));
        AttendanceApprovalActivity approval = openApprovals(main);
        RecyclerView pending = approvals(approval, 0);
        waitUntil(() -> pending.getAdapter().getItemCount() == 1);

        View page = approval.getSupportFragmentManager().getFragments().get(0).getView();
        ((TextView) page.findViewById(R.id.et_lgs_search)).setText("李四");
        page.findViewById(R.id.iv_lgs_search).performClick();
        // Searching sends the typed name as likeName on the check request.
        waitUntil(() -> "李四".equals(ServiceTest.sent(server, LEAVE + "get_leave_check", "likeName")));

        clickRow(pending, 0);
        ApplyLeaveStateDetailsActivity details = next(approval, ApplyLeaveStateDetailsActivity.class);
        waitUntil(() -> "年假".equals(((TextView) details.findViewById(R.id.tv_alsd_type)).getText().toString()));
        assertTrue(shown(details.findViewById(R.id.ll_alsd_approve)));
        type(details, R.id.et_alsd_remark, "同意");
        click(details, R.id.tv_alsd_agree);
        waitUntil(details::isFinishing);
        assertEquals("t9", server.last("/v2/approvalflow/core_approvalflow_task/complete_task").getString("taskId"));
        // After the result is handed back, the passed page is expected to list the approved leave.
        giveBack(approval, details, 10);
        RecyclerView passed = approvals(approval, 1);
        waitUntil(() -> passed.getAdapter().getItemCount() == 1);
        assertEquals("已通过", ServiceTest.rowText(passed, 0, R.id.tv_ial_state));
        clickRow(passed, 0);
        ApplyLeaveStateDetailsActivity after = next(approval, ApplyLeaveStateDetailsActivity.class);
        waitUntil(() -> "已通过".equals(((TextView) after.findViewById(R.id.tv_alsd_state)).getText().toString()));
        // The details screen receives the record's id through the intent extra "id".
        assertEquals(leave.getString("id"), after.getIntent().getStringExtra("id"));
    }

    @Test
    public void monthlyStatistics() {
        // The counts page holds two rows. The second, "late" row carries a detail list with one
        // day, which clicking row 2 opens below.
        JSONObject late = record("name", "迟到", "title", "2次");
        JSONObject detail = record("detailtitle", "迟到明细");
        detail.put("detaillist", Arrays.asList(record("day", "2026-12-03", "time", "09:10", "week", "周四")));
        late.put("detail", detail);
        JSONObject counts = page(record("name", "出勤天数", "title", "10天"), late);
        counts.put("planstarttime", "09:00:00");
        counts.put("planendtime", "18:00:00");
        server.put("/v2/oa/oa_work_attendance/get_currentuser_workedcount", counts);
        AttendancePunchClockActivity clock = openLeaves(login());
        click(clock, R.id.ll_cow_counting);
        Fragment statistics = clock.getSupportFragmentManager().getFragments().get(2);
        RecyclerView rows = (RecyclerView) statistics.getView().findViewById(R.id.rv_rlv_recycler);
        // the header row 考勤月度总会, then the counts
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // The plan times arrive with seconds and are shown as hours and minutes only.
        assertEquals("09:00 - 18:00", ((TextView) statistics.getView().findViewById(R.id.tv_ch_time)).getText().toString());

        java.util.Calendar before = java.util.Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1 in the label and the check. In January 2027
        // this gives the label for 2026 month 12, and the request carries month "12".
        before.add(java.util.Calendar.MONTH, -1);
        statistics.getView().findViewById(R.id.ll_ch_dates).performClick();
        clickText(dialog(), before.get(java.util.Calendar.YEAR) + "年" + (before.get(java.util.Calendar.MONTH) + 1) + "月");
        waitUntil(() -> String.valueOf(before.get(java.util.Calendar.MONTH) + 1)
                .equals(ServiceTest.sent(server, "/v2/oa/oa_work_attendance/get_currentuser_workedcount", "month")));
        clickRow(rows, 2);
        assertEquals(1, ((RecyclerView) statistics.getView().findViewById(R.id.rv_rsp_recycler)).getAdapter().getItemCount());
        assertEquals("迟到明细", ((TextView) statistics.getView().findViewById(R.id.tv_rsp_title)).getText().toString());
    }

    @Test
    public void urgeAndRevokeMyLeave() {
        MainActivity main = login();
        // The agent's pending leave has no status set. The second leave is another user's and
        // stays waiting for the approver.
        JSONObject pending = ServiceTest.insert(base, LEAVE + "insert", record("applyUserId",
                BaseApplication.getCurrentUser().getId(), "leaveType", "2", "reason", "感冒"));
        ServiceTest.insert(base, LEAVE + "insert", record("applyUserName", "李四", "leaveType", "5"));
        AttendancePunchClockActivity clock = openLeaves(main);
        waitUntil(() -> leaveList(clock).getAdapter().getItemCount() == 1);
        clickRow(leaveList(clock), 0);
        ApplyLeaveStateDetailsActivity details = next(clock, ApplyLeaveStateDetailsActivity.class);
        waitUntil(() -> "待审批".equals(((TextView) details.findViewById(R.id.tv_alsd_state)).getText().toString()));
        assertTrue(shown(details.findViewById(R.id.tv_alsd_revoke)));
        // Urging sends the leave's id to the remind path. Revoking asks for confirmation in a
        // dialog before apply_cancel is sent.
        click(details, R.id.tv_alsd_urge);
        waitUntil(() -> server.last(LEAVE + "leave_apply_remind") != null);
        assertEquals(pending.getString("id"), server.last(LEAVE + "leave_apply_remind").getString("id"));
        click(details, R.id.tv_alsd_revoke);
        dialog().findViewById(R.id.tv_dyny_ok).performClick();
        waitUntil(details::isFinishing);
        assertEquals(pending.getString("id"), server.last(LEAVE + "apply_cancel").getString("id"));
        // the broadcast turns the leave tab to 已撤销, which lists it; the approver has only 李四's leave left
        waitUntil(() -> "5".equals(ServiceTest.sent(server, LEAVE + "get_currentuserleave", "status"))
                && leaveList(clock).getAdapter().getItemCount() == 1);
        RecyclerView toApprove = approvals(openApprovals(main), 0);
        waitUntil(() -> toApprove.getAdapter().getItemCount() == 1);
        // The remaining row is the other user's leave; the revoked one no longer appears for
        // approval.
        assertEquals("李四的请假", ServiceTest.rowText(toApprove, 0, R.id.tv_ial_content));
    }
}
