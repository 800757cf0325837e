/*
 * Robolectric tests that drive the logged-in app through its home, workbench and message tabs and
 * the screens they open, against an HTTP server reached at base and recorded by server (both
 * inherited from AppTest). Each test first seeds records by posting JSON to insert paths, or sets
 * canned answers with server.put. It then logs in, taps views, waits for lists to fill, and checks
 * both what the screens show and the requests the server received. The helpers at the top find a
 * tab's view by fragment type, tap text, answer dialogs and query the server. A @Before step
 * clears a static in MessageFragment so that every test builds its message tab anew.
 */
package com.ralnedor.pms;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.Todo;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.ui.activity.AddTodoActivity;
import com.ralnedor.pms.ui.activity.AddressBookActivity;
import com.ralnedor.pms.ui.activity.HistoryActivity;
import com.ralnedor.pms.ui.activity.HomePageSearchActivity;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.ui.activity.ImageShareActivity;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.ui.activity.MyContractActivity;
import com.ralnedor.pms.ui.activity.NoticeDetailsActivity;
import com.ralnedor.pms.ui.activity.NoticeListActivity;
import com.ralnedor.pms.ui.activity.PkRingDetailsActivity;
import com.ralnedor.pms.ui.activity.PushRemindListActivity;
import com.ralnedor.pms.ui.activity.RemindPaymentActivity;
import com.ralnedor.pms.ui.activity.SearchActivity;
import com.ralnedor.pms.ui.activity.StatisticDataActiity;
import com.ralnedor.pms.ui.activity.ShareActivity;
import com.ralnedor.pms.ui.activity.TenantSigningActivity;
import com.ralnedor.pms.ui.activity.TodoDetailsActivity;
import com.ralnedor.pms.ui.activity.TodoListActivity;
import com.ralnedor.pms.ui.activity.VoteDetailsActivity;
import com.ralnedor.pms.ui.activity.WarDetailsActivity;
import com.ralnedor.pms.ui.fragment.BlueTeamVoteDetailsFragment;
import com.ralnedor.pms.ui.fragment.HomePageFragment;
import com.ralnedor.pms.ui.fragment.MessageBookFragment;
import com.ralnedor.pms.ui.fragment.MessageFragment;
import com.ralnedor.pms.ui.fragment.MineFragment;
import com.ralnedor.pms.ui.fragment.RedTeamVoteDetailsFragment;
import com.ralnedor.pms.ui.fragment.WorkBenchFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home, search, workbench, notices, to-dos, push reminders, address book, group chat, PK. */
public class HomeTest extends AppTest {

    /** The view of the fragment of the given type, among the tabs and their pages (the tabs share view ids). */
    protected static View tab(MainActivity main, Class<? extends Fragment> type) {
        // Searches every fragment of the activity, including nested child fragments, because the
        // tabs reuse the same view ids and a plain findViewById could hit the wrong tab.
        View found = find(main.getSupportFragmentManager().getFragments(), type);
        // The fragment's class name is the failure message, so a missing or not-yet-created tab is
        // named in the report.
        assertTrue(type.getName(), found != null);
        return found;
    }

    /**
     * Depth-first search over the fragments in list order. It returns the first non-null view of a
     * fragment of that type. It returns null for an empty list or when nothing matches.
     */
    private static View find(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            // A matching fragment's children are not searched. A match whose view is still null
            // makes found null, so the loop goes on to the next sibling.
            View found = type.isInstance(f) ? f.getView() : find(f.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A new process starts without the message tab of an earlier run (MessageFragment keeps one in a static). */
    @Before
    public void forgetMessageTab() throws Exception {
        // getDeclaredField throws if the field is renamed, which would fail every test in the
        // class before it starts.
        Field instance = MessageFragment.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target object passed to set is null, and the value it gets
        // is null as well.
        instance.set(null, null);
    }

    /** Taps the view showing exactly that text inside root (or its row that listens), e.g. an action sheet item. */
    protected static void tapText(View root, String label) {
        // This is the view-and-text overload of find inherited from AppTest, not the fragment
        // search above. The assertion uses the label as its message.
        View found = find(root, label);
        assertTrue(label, found != null);
        // Climbs from the text view to the nearest ancestor that has a click listener. The climb
        // stops at the root, whose parent is not a View, so the click lands on the root if no view
        // listens.
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        // Runs the tasks the click posted to the main looper, so dismissed dialogs and started
        // activities are visible to the next line.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View dialog() {
        // Uses the most recently shown dialog, whether or not it is still on screen. It fails with
        // a NullPointerException if no dialog was ever shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Posts a record to one of the app's insert/save paths on the stand-in. */
    protected static void post(String url, String json) throws Exception {
        // Same request as ask, with the answer's result thrown away.
        ask(url, json);
    }

    /** Asks the stand-in (as the app would) and returns the answer's result. */
    protected static JSONObject ask(String url, String json) throws Exception {
        // This is a real HTTP POST. setDoOutput must come before the output stream is opened, or
        // the request cannot carry a body.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The body is sent as UTF-8 so that the Chinese field values reach the server intact.
        c.getOutputStream().write(json.getBytes("UTF-8"));
        // Returns the "result" object of the answer. This is null when the answer has none, which
        // the delete tests use to prove that a record is gone. An error status makes
        // getInputStream throw, which fails the test.
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getJSONObject("result");
    }

    /** Taps the confirm button of the prompt dialog on screen. */
    protected static void confirm() {
        // The confirm button lives in the app's own prompt layout, so it is found by id rather
        // than through the AlertDialog API.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dyny_ok).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Two departments are seeded with d2 under d1. Two notices are seeded and the later-dated one
     * is stored first, so the home tab must pick by date, not by order of storage.
     */
    @Test
    public void homeShowsTheDayAndJumpsToWorkLists() throws Exception {
        post(base + "/v2/sys/department/insert", "{\"id\":\"d1\",\"name\":\"总公司\",\"parent\":\"\"}");
        post(base + "/v2/sys/department/insert", "{\"id\":\"d2\",\"name\":\"一部\",\"parent\":\"d1\"}");
        post(base + "/v2/company/company_notice/insert", "{\"title\":\"五一放假\",\"et\":\"2026-05-01 09:00:00\"}");
        post(base + "/v2/company/company_notice/insert", "{\"title\":\"消防演练\",\"et\":\"2026-04-29 09:00:00\"}");
        // Logging in happens after seeding so that the home tab's first load already sees the
        // notices.
        MainActivity main = login();
        View home = tab(main, HomePageFragment.class);
        waitUntil(() -> "五一放假".equals(text(home, R.id.notice_title)));
        // The label is expected to be empty, not a default time, while no to-do exists.
        assertEquals("", text(home, R.id.today_time)); // no to-do yet: no time, not a picker's label
        TodoListActivity todos = todoList(main);
        click(todos, R.id.ivAdd);
        AddTodoActivity add = next(todos, AddTodoActivity.class);
        type(add, R.id.etEditTodo, "带客看房");
        // Setting the remind time to now makes the to-do fall on today, which is what the home
        // tab's today row shows.
        click(add, R.id.tvSetRemindTime); // now: a to-do of today
        click(add, R.id.tvSureAdd);
        waitUntil(add::isFinishing);
        // The home tab reads its data only on refresh, so the new to-do and the renting grid
        // appear only after this pull.
        refreshHome(main);
        RecyclerView renting = home.findViewById(R.id.gv_ffp_renting);
        // The grid is expected to hold four tiles. Tile 1 is then tapped, and it must pass its
        // index as the "position" extra to the reminder screen.
        waitUntil(() -> renting.getAdapter().getItemCount() == 4 && "带客看房".equals(text(home, R.id.today_title)));
        assertEquals("五一放假", text(home, R.id.notice_title)); // the newest notice, not the one stored last
        row(renting, 1).performClick();
        RemindPaymentActivity remind = next(main, RemindPaymentActivity.class);
        assertEquals(1, remind.getIntent().getIntExtra("position", -1));
        // the data tile opens the statistics from the root of the company's departments, as the department list gives it
        answered(NetUrl.HOUSE_BUMEN);
        // The statistics screen is expected to open on the top department (the one with an empty
        // parent), not on its child.
        click(main, R.id.rl_ihhi_homedata);
        StatisticDataActiity stats = next(main, StatisticDataActiity.class);
        assertEquals("总公司", text(stats, R.id.tv_asd_dptm_name));
    }

    /**
     * Sets the text the recognizer dialog will hand back before the voice button is tapped. The
     * search box must then show that text.
     */
    @Test
    public void voiceSearchFromHomeOpensTheHouse() throws Exception {
        MainActivity main = login();
        HousesTest.enterHouse(this, main, "3", null);
        RecognizerDialog.nextResult = HousesTest.COMMUNITY;
        click(main, R.id.tv_ihho_serach_yuyin);
        HomePageSearchActivity search = next(main, HomePageSearchActivity.class);
        waitUntil(() -> HousesTest.COMMUNITY.equals(text(search.getWindow().getDecorView(), R.id.et_ahs_srkuang)));
        RecyclerView kinds = search.findViewById(R.id.rv_rlv_recycler_level_screen);
        // The search kinds are expected to number seven. Row 1 is the kind chosen in these tests.
        assertEquals(7, kinds.getAdapter().getItemCount());
        row(kinds, 1).performClick();
        RecyclerView found = search.findViewById(R.id.rv_rlv_recycler);
        String room = HousesTest.COMMUNITY + "3栋2单元501-A";
        // Waits both for the refresh layout to be visible and for the room's full label
        // (community, block, unit, room) to be present in the results.
        waitUntil(() -> shown(search.findViewById(R.id.srl_rlv_refresh)) && find(found, room) != null);
        tapText(found, room);
        Intent open = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(HousingDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The house opened is checked through the id the intent carried: asking the server by that
        // id must give room "A", the suffix of the tapped label.
        assertEquals("A", ask(base + "/v2/house/part_house/get_by_id", "{\"id\":\"" + open.getStringExtra("id") + "\"}")
                .getString("fangjianName"));
    }

    @Test
    public void homeSearchWithoutVoiceOrMatch() throws Exception {
        MainActivity main = login();
        HousesTest.enterHouse(this, main, "3", null);
        // No recognizer result was set this time, so the voice dialog is expected to report an
        // error code in a toast.
        click(main, R.id.tv_ihho_serach_yuyin);
        HomePageSearchActivity search = next(main, HomePageSearchActivity.class);
        waitUntil(() -> lastToast() != null && lastToast().contains("错误码"));
        type(search, R.id.et_ahs_srkuang, "无此小区");
        RecyclerView kinds = search.findViewById(R.id.rv_rlv_recycler_level_screen);
        row(kinds, 1).performClick();
        RecyclerView found = search.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> found.getAdapter().getItemCount() == 1 && shown(search.findViewById(R.id.srl_rlv_refresh)));
        // With kind row 1 chosen and "无此小区" typed, the request's likeName is "2:无此小区&", the kind's
        // code, a colon, the text and an ampersand.
        assertEquals("2:无此小区&", server.last(NetUrl.HOMEPAGE_SCREEN).getString("likeName"));
        // A search with no match still yields one row, a placeholder. Tapping it only toasts and
        // starts no activity.
        View none = row(found, 0);
        assertEquals("无对应房源!", text(none, R.id.tv_ishp_house_address));
        none.performClick();
        assertEquals("无对应房源!", lastToast());
        assertNull(Shadows.shadowOf(search).getNextStartedActivity());
        // Typing replaces the text and searches again within the kind already chosen. No tap on
        // the kind list is needed.
        type(search, R.id.et_ahs_srkuang, HousesTest.COMMUNITY); // searched again in the kind chosen
        waitUntil(() -> find(found, HousesTest.COMMUNITY + "3栋2单元501-A") != null);
        assertTrue(shown(row(found, 0).findViewById(R.id.tv_ishp_housestate))); // the first row's house state, shown again
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = search.findViewById(R.id.srl_rlv_refresh);
        // The next answer on the screening path is set to fail with status 500.
        server.put(NetUrl.HOMEPAGE_SCREEN, "500", "服务器忙"); // the next page fails once, then is asked again
        // The last request is kept before each load so that answered can tell the load's own
        // request apart from the earlier one.
        Object first = server.last(NetUrl.HOMEPAGE_SCREEN);
        refresh.autoLoadmore();
        answered(server, NetUrl.HOMEPAGE_SCREEN, first);
        // After forget, the failure answer is no longer given, so the retry can succeed.
        server.forget(NetUrl.HOMEPAGE_SCREEN);
        Object failed = server.last(NetUrl.HOMEPAGE_SCREEN);
        refresh.autoLoadmore();
        answered(server, NetUrl.HOMEPAGE_SCREEN, failed);
        // Page 1 was shown, and the failed load asked for page 2. The retry must ask for page 2
        // again, not page 3: a failure must not advance the page counter.
        assertEquals(2, server.last(NetUrl.HOMEPAGE_SCREEN).getIntValue("nextPage"));
    }

    @Test
    public void newContractFromHomeSearchesTheHouseFirst() throws Exception {
        MainActivity main = login();
        HousesTest.enterHouse(this, main, "3", null);
        // The plus icon opens a popup window. The contract choice there then opens a dialog with
        // the kinds of contract.
        tab(main, HomePageFragment.class).findViewById(R.id.iv_ihho_add).performClick();
        tapText(Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), "新签合同");
        tapText(dialog(), "录入租客合同");
        // The request for a result is peeked before next() takes the started activity, because
        // receiveResult later needs this exact intent.
        Intent asked = Shadows.shadowOf(main).peekNextStartedActivityForResult().intent;
        SearchActivity search = next(main, SearchActivity.class);
        // The search is opened in the mode with isType "6".
        assertEquals("6", search.getIntent().getStringExtra("isType"));
        type(search, R.id.et_asp_srkuang, "501-A"); // no house answers to it
        RecyclerView found = search.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> find(found, "无对应房源!") != null);
        type(search, R.id.et_asp_srkuang, "绿苑");
        String room = HousesTest.COMMUNITY + "3栋2单元501-A";
        waitUntil(() -> find(found, room) != null);
        // The search request is expected to carry searchStatus 1.
        assertEquals(1, server.last(NetUrl.ADD_TJWXBJ).getIntValue("searchStatus"));
        tapText(found, room);
        // Tapping a result is expected to finish the search screen with a result rather than open
        // a new screen.
        assertTrue(search.isFinishing());
        // Robolectric does not deliver activity results by itself, so the search screen's code and
        // data are handed back to the main screen here.
        Shadows.shadowOf(main).receiveResult(asked, Shadows.shadowOf(search).getResultCode(), Shadows.shadowOf(search).getResultIntent());
        Intent signing = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(TenantSigningActivity.class.getName(), signing.getComponent().getClassName());
        // The signing screen receives a PersonInfo whose house id must resolve on the server to
        // room "A", the room that was tapped.
        String house = ((PersonInfo) signing.getSerializableExtra("PersonInfo")).getHouseId();
        assertEquals("A", ask(base + "/v2/house/part_house/get_by_id", "{\"id\":\"" + house + "\"}").getString("fangjianName"));
    }

    /** Pulls the home tab down once its last refresh has ended (a second on), so that it reads its counts again. */
    static View refreshHome(MainActivity main) {
        // Lets a second of main-looper time pass so that any earlier refresh has ended. A pull
        // during a running refresh would not start a new load.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View home = tab(main, HomePageFragment.class);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) home.findViewById(R.id.srl_ffp_refresh)).autoRefresh();
        idle();
        return home;
    }

    /** Waits until the grid's tile with that label shows the number (the counts come after the grid). */
    static void counted(RecyclerView tiles, String label, String number) {
        // Polls until the tile whose name matches the label shows that number. A null adapter or a
        // label not yet present yields false, so the wait goes on.
        waitUntil(() -> {
            for (int i = 0; tiles.getAdapter() != null && i < tiles.getAdapter().getItemCount(); i++) {
                // Only the first tile with the label is checked. For example, if that tile shows
                // "2" and "3" is wanted, the poll returns false at once, even if a later tile with
                // the same label shows "3".
                if (text(row(tiles, i), R.id.tv_fpb_name).equals(label)) {
                    return text(row(tiles, i), R.id.tv_fpb_number).equals(number);
                }
            }
            return false;
        });
    }

    @Test
    public void workbenchShowsTheLatestNoticeAndQuickEntries() throws Exception {
        post(base + "/v2/company/company_notice/insert", "{\"title\":\"五一放假\",\"et\":\"2026-05-01 09:00:00\"}");
        MainActivity main = login();
        // Switches to the workbench tab before looking up its fragment's view.
        click(main, R.id.ll_am_workBench);
        View bench = tab(main, WorkBenchFragment.class);
        waitUntil(() -> "五一放假".equals(text(bench, R.id.notice_title)));
        // Tile 1 of the operation grid is expected to open the list of contracts.
        View signings = row((RecyclerView) bench.findViewById(R.id.gv_ffp_operation), 1);
        signings.performClick();
        next(main, MyContractActivity.class);
    }

    @Test
    public void noticesAreReadEditedAndDeleted() throws Exception {
        MainActivity main = login();
        String notices = base + "/v2/company/company_notice/";
        // Both notices carry an author nickname and a notice type as nested objects, in the shape
        // the list and detail screens read them.
        post(notices + "insert", "{\"id\":\"n1\",\"title\":\"五一放假\",\"content\":\"放三天\",\"et\":\"2026-04-28\","
                + "\"ctId\":{\"nickName\":\"行政\"},\"noticeType\":{\"key\":\"通知\"}}");
        post(notices + "insert", "{\"id\":\"n2\",\"title\":\"消防演练\",\"content\":\"周五下午\",\"et\":\"2026-04-29\","
                + "\"ctId\":{\"nickName\":\"行政\"},\"noticeType\":{\"key\":\"通知\"}}");
        tab(main, HomePageFragment.class).findViewById(R.id.notice).performClick();
        NoticeListActivity list = next(main, NoticeListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Row 0 is expected to show the notice inserted first with the earlier date, so this list
        // does not put the newest first.
        assertEquals("五一放假", text(row(rows, 0), R.id.tv_ni_content));
        row(rows, 0).performClick();
        NoticeDetailsActivity details = next(list, NoticeDetailsActivity.class);
        assertEquals("五一放假", text(details.getWindow().getDecorView(), R.id.tv_ua_title));
        // An alpha of 1 means the delete and save controls are drawn fully and are not dimmed, as
        // they would be for a user without rights.
        assertEquals(1f, details.findViewById(R.id.updatenotice_delete).getAlpha(), 0f); // the agent may delete and edit
        assertEquals(1f, details.findViewById(R.id.updatenotice_keep).getAlpha(), 0f);
        type(details, R.id.updatenotice_edit, "放五天");
        click(details, R.id.updatenotice_keep);
        waitUntil(details::isFinishing);
        // The edit is checked on the server, not on the screen, so the save request must have
        // reached it.
        assertEquals("放五天", ask(notices + "get_by_id", "{\"id\":\"n1\"}").getString("content"));
        // Each list row carries its own delete icon, which first asks for confirmation in a prompt
        // dialog.
        row(rows, 1).findViewById(R.id.iv_ni_delete).performClick();
        confirm();
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // A null result from get_by_id shows the record was removed on the server, not only from
        // the list.
        assertNull(ask(notices + "get_by_id", "{\"id\":\"n2\"}"));
    }

    private TodoListActivity todoList(MainActivity main) {
        // The to-do paths share one prefix on the server.
        String todos = base + "/v2/employee/time_manager/";
        // Default fields are set for the insert path and for the completion and list answers. Open
        // records carry isFinish "0" and done ones "1", so each list returns the matching state.
        server.defaults(todos + "insert", JSON.parseObject("{\"childCtId\":\"\",\"isFinish\":\"0\"}"));
        server.defaults(todos + "update_complete", JSON.parseObject("{\"isFinish\":\"1\"}"));
        server.defaults(todos + "get_un_complete_list", JSON.parseObject("{\"isFinish\":\"0\"}"));
        server.defaults(todos + "get_complete_list", JSON.parseObject("{\"isFinish\":\"1\"}"));
        // The list is reached through the home tab's today-schedule block.
        tab(main, HomePageFragment.class).findViewById(R.id.today_schedule).performClick();
        TodoListActivity list = next(main, TodoListActivity.class);
        // The first visit shows a help dialog. Closing it keeps dialog() in later steps from
        // picking this dialog instead of the one under test.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick(); // the help shown on the first visit
        return list;
    }

    /** Adds a to-do through the add screen of the list. */
    private static void addTodo(TodoListActivity list, String content) {
        click(list, R.id.ivAdd);
        AddTodoActivity add = next(list, AddTodoActivity.class);
        type(add, R.id.etEditTodo, content);
        click(add, R.id.tvSureAdd);
        waitUntil(add::isFinishing);
        // The add screen's result is handed back to the list, so the list reloads and shows the
        // new to-do.
        HousesTest.returnResult(list, add);
    }

    private static RecyclerView open(TodoListActivity list) {
        // Open to-dos sit in a nested list inside row 0 of the outer list. The done ones follow as
        // further rows of the outer list.
        return row((RecyclerView) list.findViewById(R.id.rv_rlv_recycler), 0).findViewById(R.id.recyclerNocomplete);
    }

    @Test
    public void todoIsAddedPinnedCompletedAndFiltered() throws Exception {
        MainActivity main = login();
        TodoListActivity list = todoList(main);
        click(list, R.id.ivAdd);
        AddTodoActivity add = next(list, AddTodoActivity.class);
        // Saving with empty content must be refused with a toast and must keep the add screen
        // open.
        click(add, R.id.tvSureAdd);
        assertEquals("请填写提醒内容!", lastToast());
        type(add, R.id.etEditTodo, "带客看房");
        click(add, R.id.tvSureAdd);
        waitUntil(add::isFinishing);
        assertEquals("添加待办成功", lastToast());
        HousesTest.returnResult(list, add);
        waitUntil(() -> open(list).getAdapter().getItemCount() == 1);
        View todo = row(open(list), 0);
        assertEquals("带客看房", text(todo, R.id.tvShareCont));
        String id = ((Todo) ((BaseQuickAdapter) open(list).getAdapter()).getData().get(0)).getId();
        // Pinning is checked on the server, where it must set toTop to "1".
        todo.findViewById(R.id.ivTop).performClick();
        waitUntil(() -> "操作成功".equals(lastToast()));
        assertEquals("1", ask(base + "/v2/employee/time_manager/get_by_id", "{\"id\":\"" + id + "\"}").getString("toTop"));
        waitUntil(() -> open(list).getAdapter().getItemCount() == 1);
        // Marking the to-do done moves it out of the nested open list. The outer list then holds
        // the open block plus one done row, which makes a count of 2.
        row(open(list), 0).findViewById(R.id.ivOpenOff).performClick();
        RecyclerView done = list.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> "已标记完成".equals(lastToast()) && done.getAdapter().getItemCount() == 2 && open(list).getAdapter().getItemCount() == 0);
        assertEquals("带客看房", text(row(done, 1), R.id.tvShareCont));
        // Choosing the open-only filter leaves just the outer row 0, so the count drops from 2 to
        // 1.
        click(list, R.id.tvSelectType);
        tapText(dialog(), "未完成");
        waitUntil(() -> "未完成".equals(text(list.getWindow().getDecorView(), R.id.tvSelectType)) && done.getAdapter().getItemCount() == 1);
    }

    @Test
    public void todoIsSearchedEditedAndDeleted() throws Exception {
        MainActivity main = login();
        TodoListActivity list = todoList(main);
        addTodo(list, "交房租");
        addTodo(list, "带客看房");
        waitUntil(() -> open(list).getAdapter().getItemCount() == 2);
        type(list, R.id.etSearchCon, "房租");
        // The search runs on the Enter key, not as the user types, so a key event is dispatched
        // after typing.
        list.findViewById(R.id.etSearchCon).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> open(list).getAdapter().getItemCount() == 1);
        assertEquals("交房租", text(row(open(list), 0), R.id.tvShareCont));
        // The id is read from the adapter's data, so the later checks can ask the server for this
        // exact to-do.
        String id = ((Todo) ((BaseQuickAdapter) open(list).getAdapter()).getData().get(0)).getId();
        row(open(list), 0).performClick();
        TodoDetailsActivity details = next(list, TodoDetailsActivity.class);
        type(details, R.id.tvTodoContent, "交房租和水电");
        click(details, R.id.tvSave);
        waitUntil(details::isFinishing);
        assertEquals("交房租和水电", ask(base + "/v2/employee/time_manager/get_by_id", "{\"id\":\"" + id + "\"}").getString("content"));
        row(open(list), 0).performClick();
        TodoDetailsActivity again = next(list, TodoDetailsActivity.class);
        click(again, R.id.tvDelete);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(again::isFinishing);
        assertEquals("删除成功", lastToast());
        // After the delete, asking the server for the id must give no result.
        assertNull(ask(base + "/v2/employee/time_manager/get_by_id", "{\"id\":\"" + id + "\"}"));
    }

    @Test
    public void todoIsSharedAsTextToColleaguesAndAsImage() throws Exception {
        MainActivity main = login();
        // One colleague is inserted, so the share screen's contact list is expected to hold
        // exactly one row.
        post(base + "/v2/sys/table_jjr_user/insert", "{\"id\":\"u7\",\"nickName\":\"王五\",\"phone\":\"13800000007\","
                + "\"dptm\":{\"name\":\"一部\"},\"role\":{\"name\":\"经纪人\"}}");
        TodoListActivity list = todoList(main);
        addTodo(list, "交房租");
        waitUntil(() -> open(list).getAdapter().getItemCount() == 1);
        row(open(list), 0).findViewById(R.id.ivShared).performClick();
        tapText(dialog(), "复制文字");
        // The copy option must put the to-do's content on the system clipboard.
        assertEquals("交房租", ((ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        row(open(list), 0).findViewById(R.id.ivShared).performClick();
        tapText(dialog(), "共享通讯录好友");
        ShareActivity share = next(list, ShareActivity.class);
        RecyclerView people = share.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> people.getAdapter().getItemCount() == 1);
        // Confirming with nobody selected must only toast and must keep the screen open.
        click(share, R.id.tvSure);
        assertEquals("您还没有添加要分享的人", lastToast());
        row(people, 0).findViewById(R.id.cbSelect).performClick();
        click(share, R.id.tvSure);
        // The confirm dialog names the selected people before the share is sent.
        assertEquals("王五", text(dialog(), R.id.tvSharename));
        dialog().findViewById(R.id.tvShare).performClick();
        waitUntil(share::isFinishing);
        JSONObject shared = server.last(NetUrl.SHARE_REMIND);
        // The share request carries the chosen user ids as a JSON array text, here with the single
        // id u7, together with the to-do's content.
        assertEquals("[\"u7\"]", shared.getString("crowdedId"));
        assertEquals("交房租", shared.getString("content"));
        row(open(list), 0).findViewById(R.id.ivShared).performClick();
        tapText(dialog(), "以图片形式共享");
        ImageShareActivity image = next(list, ImageShareActivity.class);
        assertEquals("交房租", text(image.getWindow().getDecorView(), R.id.tvShareContent));
        View screen = image.getWindow().getDecorView();
        // Gives the screen a fixed size of 1080 by 1920 and lays it out, so the content to be
        // shared as an image has real bounds.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        click(image, R.id.tvWx);
        // The WeChat share is expected to end with the failure toast in this environment.
        waitUntil(() -> "分享失败".equals(lastToast()));
    }

    private static Intent opened(MainActivity main, String code) {
        // Sends the broadcast that a tapped push notification produces. setPackage limits it to
        // the app's own receivers, and the extra holds the push's code as JSON.
        main.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(main.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, "{\"code\":\"" + code + "\"}"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Returns the next activity the application started, or null if the receiver started none.
        return Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
    }

    @Test
    public void openedPushGoesToItsList() {
        MainActivity main = login();
        // Code "14" is expected to open the to-do list and code "1" the notice list.
        assertEquals(TodoListActivity.class.getName(), opened(main, "14").getComponent().getClassName());
        assertEquals(NoticeListActivity.class.getName(), opened(main, "1").getComponent().getClassName());
        // Code "13" is expected to start the main screen again and pass the code on as the
        // "pushCode" extra.
        Intent arena = opened(main, "13");
        assertEquals("13", arena.getStringExtra("pushCode"));
        // A new main screen is built with that intent, as the system would start it. It must
        // select the message tab and turn the pager to page 1.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, arena).setup().get();
        assertTrue(again.findViewById(R.id.ll_am_message).isSelected());
        assertEquals(1, ((ViewPager) tab(again, MessageFragment.class).findViewById(R.id.vp_fm_viewPager)).getCurrentItem());
    }

    @Test
    public void pushHistoryOpensFromTheMessageTab() throws Exception {
        MainActivity main = login();
        // The insert path is derived from the list path by replacing its last segment.
        post(NetUrl.GET_PUSH_LIST.replace("getAllList", "insert"), "{\"prId\":\"p1\",\"title\":\"预约提醒\",\"message\":\"王先生预约看房\",\"type\":\"9\",\"time\":\"2026-05-01 10:00:00\"}");
        click(main, R.id.ll_am_message);
        // The push-reminder entry sits on the message tab.
        tab(main, MessageFragment.class).findViewById(R.id.rl_fm_tstx).performClick();
        PushRemindListActivity history = next(main, PushRemindListActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("王先生预约看房", text(row(list, 0), R.id.tv_pi_tsmsg));
    }

    @Test
    public void addressBookFindsAColleagueToCall() throws Exception {
        MainActivity main = login();
        // Colleagues are inserted through the path derived from the department list. phoneType "1"
        // allows calling and "0" does not, as checked below.
        post(NetUrl.GET_DEPARTMENT.replace("get_list", "insert"), "{\"id\":\"u7\",\"nickName\":\"王五\",\"phone\":\"13800000007\",\"phoneType\":\"1\"}");
        post(NetUrl.GET_DEPARTMENT.replace("get_list", "insert"), "{\"id\":\"u8\",\"nickName\":\"赵六\",\"phone\":\"13900000008\",\"phoneType\":\"0\"}");
        click(main, R.id.ll_am_mine);
        tab(main, MineFragment.class).findViewById(R.id.ll_my_dongxunlu).performClick();
        AddressBookActivity book = next(main, AddressBookActivity.class);
        RecyclerView people = book.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> people.getAdapter().getItemCount() == 2);
        // The phone shown in the list is masked. "13900000008" keeps its first three and last four
        // digits: "139****0008".
        assertEquals("139****0008", text(row(people, 1), R.id.tv_item_msgBook_phoneNum));
        EditText search = book.findViewById(R.id.et_amc_search);
        // Searching with an empty box must only toast and must not send a search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入姓名或手机号!", lastToast());
        search.setText("王五");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> people.getAdapter().getItemCount() == 1);
        assertEquals("王五", text(row(people, 0), R.id.tv_item_msgBook_name));
        row(people, 0).findViewById(R.id.iv_item_msgBook_callPhone).performClick();
        Intent call = Shadows.shadowOf(book).getNextStartedActivity();
        // A phone that allows calling opens the dialer with a tel: URI of the full, unmasked
        // number.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000007", call.getDataString());
        search.setText("赵六");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> "赵六".equals(text(row(people, 0), R.id.tv_item_msgBook_name)));
        row(people, 0).findViewById(R.id.iv_item_msgBook_callPhone).performClick();
        // The second colleague's phoneType is "0", so tapping the call icon starts nothing.
        assertNull(Shadows.shadowOf(book).getNextStartedActivity());
        search.setText("王五"); // the search icon searches the typed name too
        click(book, R.id.iv_amc_search);
        waitUntil(() -> "王五".equals(text(row(people, 0), R.id.tv_item_msgBook_name)));
    }

    @Test
    public void battleReportsShowTheMonthAndOpenDetails() {
        // The entry with ranking 0 is shown as today's sign in the top block, and the ones after
        // it fill the month's ranked rows.
        server.put(NetUrl.GET_JRSD, JSON.parseObject("{\"monthCount\":\"12\",\"monthSignRank\":[{\"ranking\":0,\"agentName\":\"张三\","
                + "\"agentId\":\"u3\",\"departmentName\":\"一部\",\"time\":\"2026-05-01 10:30:00\"},"
                + "{\"ranking\":1,\"agentName\":\"李四\",\"agentId\":\"u4\",\"departmentName\":\"二部\",\"signNum\":3}]}")); // today's entry comes first
        // dayCount "2" is shown as "今日 2", and the month's total from the other answer as "/共12单".
        server.put(NetUrl.GET_NEW_WAR, JSON.parseObject("{\"dayCount\":\"2\",\"rankList\":[{\"message\":\"张三签约\",\"createTime\":\"10:30\"}]}"));
        server.put(NetUrl.GET_QYXQ, JSON.parseArray("[{\"address\":\"阳光小区3栋501\",\"money\":\"3000\",\"departmentName\":\"一部\"}]"));
        MainActivity main = login();
        click(main, R.id.ll_am_message);
        View war = tab(main, MessageFragment.class);
        waitUntil(() -> "张三".equals(text(war, R.id.tv_war_jrsd_title)) && "今日 2".equals(text(war, R.id.tv_war_jinri)));
        assertEquals("/共12单", text(war, R.id.tv_war_month_dan));
        assertEquals("李四", text(war, R.id.tv_war_item_title)); // the month's ranked rows follow today's entry
        war.findViewById(R.id.ll_war_jrsd).performClick();
        WarDetailsActivity details = next(main, WarDetailsActivity.class);
        RecyclerView signed = details.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> signed.getAdapter().getItemCount() == 1);
        // The empty-list notice must stay hidden once a signed row is shown.
        assertEquals(View.GONE, details.findViewById(R.id.ll_rlv_background).getVisibility()); // no "empty" notice over the list
        // The details request is expected to name the agent of today's entry, u3, inside a
        // contractSign object.
        assertEquals("u3", server.last(NetUrl.GET_QYXQ).getJSONObject("contractSign").getString("agentId"));
        assertEquals("阳光小区3栋501", text(row(signed, 0), R.id.tv_war_details_title));
        war.findViewById(R.id.tv_war_lishi).performClick();
        HistoryActivity history = next(main, HistoryActivity.class);
        waitUntil(() -> "/共12单".equals(text(history.getWindow().getDecorView(), R.id.tv_ah_listnum)));
        // The history screen asks for the month list with type "2". Its recent list shows both
        // ranked entries of the answer.
        assertEquals("2", server.last(NetUrl.GET_JRSD).getJSONObject("contractSign").getString("type"));
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.ll_war_recently)).getAdapter().getItemCount());
    }

    @Test
    public void pkArenaTakesAVoteAndListsVoters() throws Exception {
        // One arena with blue at 2 votes and red at 0. The fields pkType, isStop and votesHolder
        // are given as the voting rows need them.
        post(base + "/v2/arena/arena_pk/insert", "{\"id\":\"pk1\",\"pkType\":\"1\",\"isStop\":\"1\",\"votesHolder\":\"0\","
                + "\"blueUserId\":\"u7\",\"blueUserName\":\"王五\",\"redUserId\":\"u8\",\"redUserName\":\"赵六\",\"blueVotes\":\"2\",\"redVotes\":\"0\"}");
        // a colleague votes red first: the agent still has a vote of its own
        post(base + "/v2/jjr_user_login/app_login_simple", "{\"accountName\":\"钱七\",\"accountPwd\":\"x\",\"gcid\":\"0100099\"}");
        // u8 is the red side's user, so this is the colleague's vote for red, cast before the
        // agent logs in.
        post(base + "/v2/arena/arena_pk_vote/vote", "{\"pkId\":\"pk1\",\"userId\":\"u8\",\"gcid\":\"0100099\"}");
        MainActivity main = login();
        click(main, R.id.ll_am_message);
        View message = tab(main, MessageFragment.class);
        // The book tab switches the message pager to page 1, where the arena list lives.
        message.findViewById(R.id.tv_fm_book).performClick();
        assertEquals(1, ((ViewPager) message.findViewById(R.id.vp_fm_viewPager)).getCurrentItem());
        RecyclerView arenas = tab(main, MessageBookFragment.class).findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> arenas.getAdapter().getItemCount() == 1);
        assertEquals("2票", text(row(arenas, 0), R.id.lan_piao));
        row(arenas, 0).findViewById(R.id.anniu).performClick();
        waitUntil(() -> "投票成功了!".equals(lastToast()));
        // The agent's vote lifts blue from 2 to 3, and the button label changes to the voted
        // state. Red shows 1 from the colleague's earlier vote, not the 0 stored in the arena
        // record.
        waitUntil(() -> "3票".equals(text(row(arenas, 0), R.id.lan_piao)) && "已投".equals(text(row(arenas, 0), R.id.anniu)));
        assertEquals("1票", text(row(arenas, 0), R.id.hong_piaoshu));
        row(arenas, 0).performClick();
        PkRingDetailsActivity details = next(main, PkRingDetailsActivity.class);
        assertEquals("3票", text(details, R.id.lan_piao));
        assertEquals("已投", text(details, R.id.anniu));
        // The voting-details button must be visible on the details screen.
        assertTrue(shown(details.findViewById(R.id.bt_tpxq))); // once the arena counts votes
        click(details, R.id.bt_tpxq);
        VoteDetailsActivity votes = next(details, VoteDetailsActivity.class);
        View blue = null;
        View red = null;
        // The two team pages are found by fragment type. If either is missing, its view stays null
        // and the lookup below fails with a NullPointerException.
        for (Fragment f : votes.getSupportFragmentManager().getFragments()) {
            if (f instanceof BlueTeamVoteDetailsFragment) {
                blue = f.getView();
            } else if (f instanceof RedTeamVoteDetailsFragment) {
                red = f.getView();
            }
        }
        RecyclerView voters = blue.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> voters.getAdapter().getItemCount() == 1);
        // The blue list shows the logged-in agent's own name, "agent", as the one who voted.
        assertEquals("agent", text(row(voters, 0), R.id.toupiao_xingming));
        RecyclerView redVoters = red.findViewById(R.id.rv_rlv_recycler); // the colleague's vote
        waitUntil(() -> redVoters.getAdapter().getItemCount() == 1);
        assertEquals("钱七", text(row(redVoters, 0), R.id.toupiao_xingming));
    }

    @Test
    public void pkArenaVoteOnAnUntappedRowUpdatesThatRow() throws Exception {
        for (String pk : new String[]{"pk1", "pk2"}) {
            // pk.charAt(2) is the digit in the id, so pk1 starts with 1 blue vote and pk2 with 2.
            post(base + "/v2/arena/arena_pk/insert", "{\"id\":\"" + pk + "\",\"pkType\":\"1\",\"isStop\":\"1\",\"votesHolder\":\"0\","
                    + "\"blueUserId\":\"u7\",\"redUserId\":\"u8\",\"blueVotes\":\"" + pk.charAt(2) + "\",\"redVotes\":\"0\"}");
        }
        MainActivity main = login();
        click(main, R.id.ll_am_message);
        tab(main, MessageFragment.class).findViewById(R.id.tv_fm_book).performClick();
        RecyclerView arenas = tab(main, MessageBookFragment.class).findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> arenas.getAdapter().getItemCount() == 2);
        // The list reload that follows a vote is set to fail. Only the vote's own answer can then
        // change the shown counts.
        server.put(NetUrl.GET_LEI_TAI_LIE_BIAO, "500", "服务器忙"); // the list after the vote fails: only the vote's answer shows
        Object before = server.last(NetUrl.GET_LEI_TAI_LIE_BIAO);
        row(arenas, 1).findViewById(R.id.anniu).performClick();
        // Waits until the failing list request has been made after the vote, so the counts below
        // reflect only the vote's answer.
        answered(server, NetUrl.GET_LEI_TAI_LIE_BIAO, before);
        waitUntil(() -> "投票成功了!".equals(lastToast()));
        assertEquals("1票", text(row(arenas, 0), R.id.lan_piao));
        // Only the tapped row 1 changes, from 2 to 3. Row 0 keeps its 1, so the vote's answer is
        // applied to the row that was tapped, not to the first row.
        assertEquals("3票", text(row(arenas, 1), R.id.lan_piao));
    }
}
