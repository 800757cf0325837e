/*
 * Drives the after-rent order screens end to end under Robolectric against a backend reached at
 * base. Each test seeds records with HTTP insert calls, opens an order list from the work-bench
 * grid of the main screen, taps through forms, dialogs and pickers, and then checks two things:
 * what the screens show, and the last request the backend recorded for a path. The static helpers
 * simulate touches and idle the main looper after each one, so that posted work such as activity
 * starts and adapter updates runs before the next assertion. A result from a screen opened for a
 * result is handed back to the asking screen by hand with giveBack, using the request code that
 * screen expects.
 */
package com.ralnedor.pms;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.ui.activity.AddExpenditureActivity;
import com.ralnedor.pms.ui.activity.AddRepairCleaningActivity;
import com.ralnedor.pms.ui.activity.ComplaintDetailsActivity;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.ui.activity.RepairCleaningComplainListActivity;
import com.ralnedor.pms.ui.activity.RepairCleaningDetailsActivity;
import com.ralnedor.pms.ui.activity.RCExpenditureListActivity;
import com.ralnedor.pms.ui.activity.RentAfterProgressRemarkActivity;
import com.ralnedor.pms.ui.activity.SearchActivity;
import com.ralnedor.pms.ui.activity.SelectPersonActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * After-rent service orders (apply, browse and search, handle, expenses). The work sheets have no way in from the
 * start (nothing starts WorkSheetMainActivity), so they have no test here.
 */
public class ServiceTest extends AppTest {

    /** Lays the list out and taps the row at position, as a finger would. */
    static void clickRow(View list, int position) {
        // The view must be a RecyclerView, or this cast throws ClassCastException.
        RecyclerView rv = (RecyclerView) list;
        // Measures and lays the list out at a fixed 1080 by 6000 px size so its rows get view
        // holders. A row that falls below that height gets no holder, and the lookup on the next
        // lines returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        // After the row's click listener runs, idling the main looper lets anything it posted
        // finish, for example starting the next activity.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the shown tab of the main screen (the tabs share some ids). */
    static View inTab(MainActivity main, int id) {
        // Several tabs reuse the same ids, so a plain findViewById on the activity could return a
        // view inside a hidden tab. Only a fragment that is not hidden, has a view and contains
        // the id counts, and the first such fragment in the manager's order wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        // Null when no shown tab holds the id, so clickRow would then fail on the cast.
        return null;
    }

    /** Main screen, 工作台 tab, the after-rent grid's row (0 保洁, 1 维修, 2 投诉, 3 装修). */
    private RepairCleaningComplainListActivity openOrders(int grid) {
        // Logs in, switches to the work-bench tab and taps the grid entry; the grid is itself a
        // RecyclerView, so clickRow can tap it by position.
        MainActivity main = login();
        click(main, R.id.ll_am_workBench);
        clickRow(inTab(main, R.id.gv_ffp_afterRent), grid);
        return next(main, RepairCleaningComplainListActivity.class);
    }

    /** Taps the view showing text under root (a dialog's rows, a picker's 确定). */
    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches every view whose text contains the string, ignoring case.
        // The first match in traversal order is the one that gets tapped.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The assertion message is the text itself, so a failure names the missing label.
        assertTrue(text, !found.isEmpty());
        found.get(0).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A param of the last request to path, null before any came. */
    static String sent(backend.BackendServer server, String path, String key) {
        JSONObject last = server.last(path);
        return last == null ? null : last.getString(key);
    }

    static String rowText(RecyclerView rv, int position, int id) {
        // Creates and binds a new holder instead of reading a visible row. The text therefore
        // reflects the adapter's current data at that position, even when the list is not laid
        // out.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
        rv.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    static View dialog() {
        // The decor view of the dialog shown most recently. It must be called only after an action
        // that opened a dialog, because getLatestDialog is null before one is shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * The paged answer shape given to server.put: all rows on page 1 of 1, with an empty call
     * giving an empty list.
     */
    static JSONObject page(JSONObject... rows) {
        JSONObject page = new JSONObject();
        page.put("list", Arrays.asList(rows));
        page.put("pageNo", 1);
        page.put("totalPage", 1);
        return page;
    }

    static JSONObject record(String... pairs) {
        // fastjson's ordered constructor keeps keys in insertion order.
        JSONObject row = new JSONObject(true);
        // Arguments alternate key and value. For example, record("id", "h1", "status", "20") gives
        // {"id":"h1","status":"20"}. An odd count throws ArrayIndexOutOfBoundsException on the
        // missing value.
        for (int i = 0; i < pairs.length; i += 2) {
            row.put(pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /** Taps tab i of the screen's (first shown) tab row. */
    static void tapTab(Activity screen, int i) {
        // Starting from the window's decor view makes the search cover the whole screen, including
        // pager pages.
        tapTab(screen.getWindow().getDecorView(), i);
    }

    /** Taps tab i of the first shown tab row in root. */
    static void tapTab(View root, int i) {
        ((android.view.ViewGroup) tabRow(root).getChildAt(0)).getChildAt(i).performClick();
        // The strip of tab views is the tab row's first child, and tab i is the i-th view in that
        // strip.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A depth-first, pre-order search that returns the first XTabLayout that is shown, meaning it
     * and all its ancestors are visible, and null when there is none. A hidden tab row is skipped,
     * but its children are still searched.
     */
    private static com.androidkun.xtablayout.XTabLayout tabRow(View v) {
        if (v instanceof com.androidkun.xtablayout.XTabLayout && v.isShown()) {
            return (com.androidkun.xtablayout.XTabLayout) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            com.androidkun.xtablayout.XTabLayout found = tabRow(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The result the given screen handed back goes to the screen that asked for it. */
    static void giveBack(Activity to, Activity from, int requestCode) {
        // Takes (and thereby consumes) the next activity that to started for a result, so each
        // giveBack must match one startActivityForResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(to).getNextStartedActivityForResult();
        // For example, request 5 sent from the fragment at index 0 arrives as (0 + 1) << 16 plus
        // 5, which is 65541, and masking restores 5.
        assertEquals(requestCode, asked.requestCode & 0xffff); // a fragment's request carries its index above
        // Delivers the result code and intent that from set before finishing to the asking
        // screen's onActivityResult.
        Shadows.shadowOf(to).receiveResult(asked.intent, Shadows.shadowOf(from).getResultCode(),
                Shadows.shadowOf(from).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The room h1, 阳光小区3栋2单元501-A. */
    private void house() {
        // The later assertions expect these fields to read 阳光小区3栋2单元501-A: quyuCName, louNo with
        // 栋, men with 单元, fangNo, a dash, then fangjianName.
        insert(base, "/v2/house/part_house/insert", record("id", "h1", "parentId", "p1", "status", "20",
                "quyuCName", "阳光小区", "louNo", "3", "men", "2", "fangNo", "501", "fangjianName", "A"));
    }

    /** The status tabs of the list shown (repair, cleaning, complaint, broadband). */
    private static View orderTabs(RepairCleaningComplainListActivity list) {
        // The status tabs live inside the fragment of the pager's current page, not in the
        // activity layout.
        android.support.v4.view.ViewPager pages = list.findViewById(R.id.vp_lvp_viewpager);
        return ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem())
                .getView().findViewById(R.id.tl_rccr_layout);
    }

    @Test
    public void applyForRepair() {
        house();
        // Fixed answers for the house search and the dictionary list, so the search shows exactly
        // one room and the repair-type dialog offers 水电.
        server.put("/v2/house/house/search_list_new", page(record("id", "h1", "status", "20",
                "quyuCName", "阳光小区", "louNo", "3", "men", "2", "fangNo", "501", "fangjianName", "A")));
        server.put("/v2/sys/zi_dian/get_list_by_mark", page(record("id", "t1", "key", "水电")));
        // Grid row 1 opens the repair orders.
        RepairCleaningComplainListActivity list = openOrders(1);
        click(list, R.id.ll_rccr_addrepaie);
        AddRepairCleaningActivity add = next(list, AddRepairCleaningActivity.class);
        assertEquals("申请维修", ((TextView) add.findViewById(R.id.tv_tfour_name)).getText().toString());

        click(add, R.id.rl_aarc_ssbuju);
        SearchActivity search = next(add, SearchActivity.class);
        type(search, R.id.et_asp_srkuang, "阳光");
        waitUntil(() -> ((RecyclerView) search.findViewById(R.id.rv_rlv_recycler)).getAdapter().getItemCount() == 1);
        clickRow(search.findViewById(R.id.rv_rlv_recycler), 0);
        assertTrue(search.isFinishing());
        // The search screen finishes itself when a row is tapped, as asserted above; 110 is the
        // request code the add screen used for it.
        giveBack(add, search, 110);
        assertEquals("阳光小区3栋2单元501-A", ((TextView) add.findViewById(R.id.tv_aarc_search)).getText().toString());

        click(add, R.id.ll_aarc_repairtype);
        clickText(dialog(), "水电");
        click(add, R.id.tv_aarc_yytime);
        // The time picker's 确定 accepts its preset time, which is enough to pass the form's time
        // check.
        clickText(dialog(), "确定");
        // Marking the order urgent is what makes the request carry degree "1", as asserted below.
        click(add, R.id.tv_aapc_urgent);
        type(add, R.id.et_aarc_fankui, "水管漏水");
        click(add, R.id.ll_aarc_zk);
        type(add, R.id.et_aarc_zkname, "张三");
        type(add, R.id.et_aarc_zkphone, "13800000000");
        click(add, R.id.tv_aarc_submit);
        waitUntil(add::isFinishing);
        assertEquals("提交成功!", lastToast());
        // The saved request carries the ids picked on the screen: h1 from the search, and t1 from
        // the dictionary entry whose key is 水电.
        JSONObject saved = server.last("/v2/rentservice/table_web_repair/insert");
        assertEquals("h1", saved.getString("houseId"));
        assertEquals("t1", saved.getString("repairTypeId"));
        assertEquals("1", saved.getString("degree"));
        assertEquals("张三", saved.getString("customer"));
        assertEquals("1", saved.getString("status"));
        // After the add screen closes, the list reloads and shows the new pending order.
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 1);
        assertEquals("张三", rowText(rows(list), 0, R.id.tv_irc_name));
        assertEquals("阳光小区3栋2单元501-A", rowText(rows(list), 0, R.id.tv_irc_address));
    }

    /** Puts a record in through the stand-in's insert path, as another client of the backend would. */
    static JSONObject insert(String base, String path, JSONObject record) {
        try {
            okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(base + path)
                    .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), record.toJSONString()))
                    .build()).execute();
            return JSON.parseObject(answer.body().string()).getJSONObject("result");
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    private JSONObject repair(String customer, String status) {
        return insert(base, "/v2/rentservice/table_web_repair/insert", record("houseId", "h1", "customer", customer,
                "customerCalls", "13800000000", "repairServiceContent", "水管漏水", "degree", "1", "type", "2", "status", status));
    }

    private RecyclerView rows(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.rv_rlv_recycler);
    }

    @Test
    public void browseAndSearchRepairs() {
        // Two pending orders and one with status 5. The list opens on the pending tab, so it
        // should show two rows and ask for status "1".
        repair("张三", "1");
        repair("李四", "1");
        repair("王五", "5");
        RepairCleaningComplainListActivity list = openOrders(1);
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 2);
        // Rows come back in insertion order, so the second pending order is at position 1.
        assertEquals("李四", rowText(rows(list), 1, R.id.tv_irc_name));
        assertEquals("1", server.last("/v2/rentservice/table_web_repair/get_list").getString("status"));

        // 紧急 holds on the next page: 12 urgent and 3 ordinary pending repairs make two pages of urgent ones.
        for (int i = 0; i < 10; i++) {
            // Together with the two urgent orders above this makes 12 urgent ones. The three
            // degree "2" orders are there to be filtered out.
            repair("赵六", "1");
        }
        for (int i = 0; i < 3; i++) {
            insert(base, "/v2/rentservice/table_web_repair/insert", record("houseId", "h1", "customer", "孙七", "degree", "2", "status", "1"));
        }
        click(list, R.id.rl_rccr_emergency_screen);
        clickText(dialog(), "紧急");
        // The first page holds 10 rows. Loading more must ask for pageNo 2 with degree still "1",
        // which brings the count to the 12 urgent orders.
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.srl_rlv_refresh)).autoLoadmore();
        waitUntil(() -> "2".equals(sent(server, "/v2/rentservice/table_web_repair/get_list", "pageNo")));
        assertEquals("1", sent(server, "/v2/rentservice/table_web_repair/get_list", "degree"));
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 12);

        ((android.widget.LinearLayout) list.findViewById(R.id.ll_ttl_rParent)).getChildAt(
                ((android.widget.LinearLayout) list.findViewById(R.id.ll_ttl_rParent)).getChildCount() - 1).performClick();
        // The last child of the title bar opens a search popup, and this reads that popup's
        // content.
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.et_lgs_search)).setText("李四");
        popup.findViewById(R.id.iv_lgs_search).performClick();
        // The search text reaches the backend as likeName.
        waitUntil(() -> "李四".equals(sent(server, "/v2/rentservice/table_web_repair/get_list", "likeName")));
    }

    @Test
    public void repairRowWithSmallPhotoIsBoundAgain() {
        JSONObject order = record("houseId", "h1", "customer", "张三", "status", "1");
        // The photo list is added after record because record only takes string values.
        order.put("applyPicList", JSON.parseArray("[{\"small\":\"http://img.example/s.jpg\"}]"));
        insert(base, "/v2/rentservice/table_web_repair/insert", order);
        RepairCleaningComplainListActivity list = openOrders(1);
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 1);
        // A recycled row is bound again: its old photo, which has only a small URL, is cleared first.
        RecyclerView.ViewHolder row = rows(list).getAdapter().createViewHolder(rows(list), rows(list).getAdapter().getItemViewType(0));
        rows(list).getAdapter().bindViewHolder(row, 0);
        // Binding the same holder twice copies what a recycled row goes through. A count of one
        // child means the photo line was emptied before the single photo was added again.
        rows(list).getAdapter().bindViewHolder(row, 0);
        assertEquals(1, ((android.view.ViewGroup) row.itemView.findViewById(R.id.ll_phs_picLine)).getChildCount());
    }

    @Test
    public void dispatchRepair() {
        house();
        JSONObject order = repair("张三", "1");
        // The worker that the dispatch picker should list.
        insert(base, "/v2/decoration/table_worker/insert", record("customer", "王师傅", "customerCalls", "13900000000"));
        RepairCleaningComplainListActivity list = openOrders(1);
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 1);
        assertEquals("阳光小区3栋2单元501-A", rowText(rows(list), 0, R.id.tv_irc_address));
        clickRow(rows(list), 0);
        RepairCleaningDetailsActivity details = next(list, RepairCleaningDetailsActivity.class);
        assertEquals("待处理", ((TextView) details.findViewById(R.id.tv_arc_dcllogo)).getText().toString());
        assertEquals("张三", ((TextView) details.findViewById(R.id.tv_arc_dclname)).getText().toString());

        click(details, R.id.tv_arc_paidan);
        // The first tap opens the handling dialog; this tap chooses dispatching in it.
        click(details, R.id.tv_ddm_paidan);
        click(details, R.id.tv_ddm_pdsubmit);
        // Submitting checks the expected time before the worker, so each missing field gives its
        // own toast.
        assertEquals("请选择预计时间", lastToast());
        click(details, R.id.ll_ddm_cltime);
        clickText(dialog(), "确定");
        click(details, R.id.tv_ddm_pdsubmit);
        assertEquals("请选择工人", lastToast());
        // The first tap starts loading the worker list. After that request is answered, the second
        // tap opens the picker with the inserted worker in it.
        click(details, R.id.ll_ddm_pdclrybuju);
        answered("/v2/decoration/table_worker/get_list");
        click(details, R.id.ll_ddm_pdclrybuju);
        clickText(dialog(), "王师傅");
        type(details, R.id.et_ddm_pdbeizu, "今天下午");
        click(details, R.id.tv_ddm_pdsubmit);
        waitUntil(details::isFinishing);
        assertEquals(order.getString("id"), server.last("/v2/rentservice/table_web_repair/send_orders").getString("id"));
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 0); // 待处理 no longer lists it
        // Tab 2 is the dispatched tab, whose list request carries status "2".
        tapTab(orderTabs(list), 2);
        waitUntil(() -> "2".equals(sent(server, "/v2/rentservice/table_web_repair/get_list", "status"))
                && rows(list).getAdapter().getItemCount() == 1);
        assertEquals("派单中", rowText(rows(list), 0, R.id.tv_irc_logo));
        clickRow(rows(list), 0);
        RepairCleaningDetailsActivity dispatched = next(list, RepairCleaningDetailsActivity.class);
        waitUntil(() -> "王师傅".equals(((TextView) dispatched.findViewById(R.id.tv_arc_pdname)).getText().toString()));
        // The details screen puts 备注： before the note typed at dispatch.
        assertEquals("备注：今天下午", ((TextView) dispatched.findViewById(R.id.tv_arc_pdfankui)).getText().toString());
    }

    /** An order of the given status, opened from its tab of the repair list (1 待处理 … 5 取消). */
    private RepairCleaningDetailsActivity openRepair(String status, int tab) {
        JSONObject order = record("houseId", "h1", "customer", "张三", "customerCalls", "13800000000",
                "repairServiceContent", "水管漏水", "degree", "1", "type", "2", "status", status, "chengdanType", "1");
        // The worker is nested as an object, so the details screen can show who took the order.
        order.put("workerId", record("id", "w1", "customer", "王师傅", "customerCalls", "13900000000"));
        insert(base, "/v2/rentservice/table_web_repair/insert", order);
        RepairCleaningComplainListActivity list = openOrders(1);
        // Waits for the first load of the pending list to end before switching tabs. The wait
        // after the tap then holds only once the last list request carries the wanted status and
        // shows the one order. The tests use tab 1 for status 1, 2 for 2, 3 for 3 and 4 for 5.
        waitUntil(() -> !((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.srl_rlv_refresh)).isRefreshing());
        tapTab(orderTabs(list), tab);
        waitUntil(() -> status.equals(sent(server, "/v2/rentservice/table_web_repair/get_list", "status"))
                && rows(list).getAdapter().getItemCount() == 1);
        clickRow(rows(list), 0);
        return next(list, RepairCleaningDetailsActivity.class);
    }

    @Test
    public void workerFinishesRepair() {
        RepairCleaningDetailsActivity details = openRepair("2", 2);
        click(details, R.id.tv_arc_wancheng);
        // The finish form checks the paying party before the final cost.
        click(details, R.id.tv_dwrw_wcyssubmit);
        assertEquals("请选择承担方", lastToast());
        click(details, R.id.tv_dwrw_grwccengdanf);
        // Choosing 业主 sends chengdanType "3", replacing the "1" the order was seeded with.
        clickText(dialog(), "业主");
        click(details, R.id.tv_dwrw_wcyssubmit);
        assertEquals("请选择最终费用", lastToast());
        type(details, R.id.et_dwrw_grwczuizhongfy, "120");
        type(details, R.id.et_dwrw_grwcbeizu, "换了水管");
        click(details, R.id.tv_dwrw_wcyssubmit);
        waitUntil(details::isFinishing);
        JSONObject sent = server.last("/v2/rentservice/table_web_repair/finish_orders");
        assertEquals("3", sent.getString("chengdanType"));
        assertEquals("120", sent.getString("totalPrice"));
        assertEquals("换了水管", sent.getString("repairDetail"));
    }

    @Test
    public void rejectFinishedRepair() {
        RepairCleaningDetailsActivity details = openRepair("3", 3);
        click(details, R.id.tv_arc_wancheng);
        // Rejecting needs a reason; submitting without one gives a toast and keeps the screen
        // open.
        click(details, R.id.tv_ddm_bohui);
        click(details, R.id.tv_dwo_wcyssubmit);
        assertEquals("请输入驳回原因", lastToast());
        type(details, R.id.et_dwo_bhyy, "还在漏水");
        click(details, R.id.tv_dwo_wcyssubmit);
        waitUntil(details::isFinishing);
        assertEquals("还在漏水", server.last("/v2/rentservice/table_web_repair/reject_orders").getString("rejectMark"));
    }

    @Test
    public void rateRepair() {
        RepairCleaningDetailsActivity details = openRepair("5", 4);
        click(details, R.id.tv_arc_pingjia);
        click(details, R.id.tv_dwp_pjsubmit);
        assertEquals("请您为服务人员评分!", lastToast());
        View stars = details.findViewById(R.id.rb_dwp_pfxx);
        // The rating bar needs a width before a touch x can be mapped to stars. Releasing at x =
        // 350 of 500 is expected to give grade "4".
        stars.layout(0, 0, 500, 100);
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 350, 50, 0));
        type(details, R.id.et_dwp_pjbeizu, "很及时");
        click(details, R.id.tv_dwp_pjsubmit);
        waitUntil(details::isFinishing);
        JSONObject grade = server.last("/v2/rentservice/table_web_repair/grade");
        assertEquals("4", grade.getString("grade"));
        assertEquals("很及时", grade.getString("gradeContent"));
    }

    @Test
    public void cancelRepairAndNoteProgress() {
        RepairCleaningDetailsActivity details = openRepair("1", 1);
        click(details, R.id.tv_arc_jindu);
        RentAfterProgressRemarkActivity note = next(details, RentAfterProgressRemarkActivity.class);
        click(note, R.id.tv_arapr_save);
        assertEquals("进度备注不能为空", lastToast());
        type(note, R.id.et_arapr_note, "已联系租客");
        click(note, R.id.tv_arapr_save);
        waitUntil(note::isFinishing);
        // 112 is the request code under which the details screen opened the progress note.
        giveBack(details, note, 112);
        RecyclerView progress = (RecyclerView) details.findViewById(R.id.rv_arc_progress);
        // The returned note makes the progress list reload with one entry.
        waitUntil(() -> progress.getAdapter().getItemCount() == 1);

        click(details, R.id.tv_arc_quxiaodd);
        // Confirming the cancel dialog without a reason gives a toast and leaves the dialog open
        // for the reason entered next.
        clickText(dialog(), "确定");
        assertEquals("请输入取消原因！", lastToast());
        ((TextView) dialog().findViewById(R.id.lv_darco_text)).setText("重复申请");
        clickText(dialog(), "确定");
        waitUntil(details::isFinishing);
        assertEquals("重复申请", server.last("/v2/rentservice/table_web_repair/abolish_orders").getString("remark"));
    }

    @Test
    public void repairExpenses() {
        // The dictionary mark under which the fee types are inserted, so the expense form can list
        // them.
        String fees = "93e9ae54-12b6-47ad-9419-11514d8c1712";
        insert(base, "/v2/sys/zi_dian/insert", record("mark", fees, "id", "f1", "key", "维修费"));
        insert(base, "/v2/sys/zi_dian/insert", record("mark", fees, "id", "f2", "key", "材料费"));
        RepairCleaningDetailsActivity details = openRepair("2", 2);
        // The order id travels in the details screen's intent and must come back as repairId on
        // the expense list request.
        String orderId = ((RepairCleaningList) details.getIntent().getSerializableExtra("repairCleaningList")).getId();
        click(details, R.id.tv3);
        RCExpenditureListActivity expenses = next(details, RCExpenditureListActivity.class);
        answered("/v2/balance/table_balance_sheet/get_list");
        assertEquals(orderId, sent(server, "/v2/balance/table_balance_sheet/get_list", "repairId"));

        click(expenses, R.id.tv3);
        // The expense list may start the add screen only after its own work, so the test waits for
        // the start before taking it.
        waitUntil(() -> Shadows.shadowOf(expenses).peekNextStartedActivity() != null);
        AddExpenditureActivity add = next(expenses, AddExpenditureActivity.class);
        // The first inserted fee type is preselected once the fee types load.
        waitUntil(() -> "维修费".equals(((TextView) add.findViewById(R.id.tv_afas_feiyongtype)).getText().toString()));
        click(add, R.id.tv_afas_save);
        // The form checks the amount before the fee period, and each missing one gives its own
        // toast.
        assertEquals("请填写预计金额", lastToast());
        type(add, R.id.et_afas_money, "150");
        click(add, R.id.tv_yuji_time);
        clickText(dialog(), "确定");
        click(add, R.id.tv_afas_save);
        assertEquals("请选择费用周期", lastToast());
        click(add, R.id.tv_aft_selectstarttime);
        clickText(dialog(), "确定");
        click(add, R.id.tv_aft_selectstoptime);
        clickText(dialog(), "确定");
        type(add, R.id.et_afas_describe, "换水管");
        // With this code and message, add_pay_money is answered as refused; forget below restores
        // the normal answer for the second save.
        server.put("/v2/rentservice/table_web_repair/add_pay_money", "500", "费用已结算");
        click(add, R.id.tv_afas_save);
        waitUntil(() -> "费用已结算".equals(lastToast()));
        assertTrue(!add.isFinishing()); // a refused expense keeps the form open
        server.forget("/v2/rentservice/table_web_repair/add_pay_money");
        click(add, R.id.tv_afas_save);
        waitUntil(add::isFinishing);
        // 1 is the request code the expense list used to open the add screen.
        giveBack(expenses, add, 1);
        RecyclerView lines = (RecyclerView) expenses.findViewById(R.id.rv_rce_list);
        waitUntil(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 1);
        assertEquals("维修费：150", rowText(lines, 0, R.id.tv_itt_feiyongtype));
        assertEquals("备注：换水管", rowText(lines, 0, R.id.tv_itt_desc));
        // The payer shown on the line is the account name of the logged-in user.
        assertEquals("agent", rowText(lines, 0, R.id.tv_drawee));
        // The insert helper posts to get_list here as a plain query. A totalRecord of 1 shows that
        // saving the expense added no repair order.
        assertEquals(1, insert(base, "/v2/rentservice/table_web_repair/get_list", record()).getIntValue("totalRecord")); // no new order
    }

    @Test
    public void assignComplaint() {
        JSONObject complaint = insert(base, "/v2/rentservice/complaint_letter/insert", record("houseId", "h1",
                "customer", "周七", "customerCalls", "13700000000", "repairServiceContent", "楼上噪音", "status", "1"));
        // The user whom the person picker should offer.
        insert(base, "/v2/sys/table_jjr_user/insert", record("nickName", "赵六", "phone", "13600000000"));
        // Grid row 2 opens the complaints.
        RepairCleaningComplainListActivity list = openOrders(2);
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 1);
        clickRow(rows(list), 0);
        ComplaintDetailsActivity details = next(list, ComplaintDetailsActivity.class);
        assertEquals("周七", ((TextView) details.findViewById(R.id.tv_atci_dclname)).getText().toString());
        click(details, R.id.tv_atci_zhipai);
        click(details, R.id.tv_dcah_zhipai);
        click(details, R.id.tv_dach_zpsubmit);
        assertEquals("请选择指派人员", lastToast());
        click(details, R.id.tv_dcah_choice_personnel);
        SelectPersonActivity select = next(details, SelectPersonActivity.class);
        waitUntil(() -> rows(select).getAdapter().getItemCount() == 1);
        clickRow(rows(select), 0);
        // 5 is the request code under which the complaint screen opened the person picker.
        giveBack(details, select, 5);
        assertEquals("赵六", ((TextView) details.findViewById(R.id.tv_dcah_choice_personnel)).getText().toString());
        type(details, R.id.et_dcah_zpbz, "尽快处理");
        click(details, R.id.tv_dach_zpsubmit);
        waitUntil(details::isFinishing);
        assertEquals(complaint.getString("id"), server.last("/v2/rentservice/complaint_letter/send_orders").getString("id"));
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 0); // 待处理 no longer lists it
        tapTab(orderTabs(list), 2);
        waitUntil(() -> "2".equals(sent(server, "/v2/rentservice/complaint_letter/get_list", "status"))
                && rows(list).getAdapter().getItemCount() == 1);
        clickRow(rows(list), 0);
        ComplaintDetailsActivity assigned = next(list, ComplaintDetailsActivity.class);
        waitUntil(() -> "赵六".equals(((TextView) assigned.findViewById(R.id.tv_atci_assignname)).getText().toString()));
        assertEquals("已指派", ((TextView) assigned.findViewById(R.id.tv_atci_logo)).getText().toString());
    }

    @Test
    public void handleCleaningYourself() {
        JSONObject order = insert(base, "/v2/rentservice/table_clean/insert", record("houseId", "h1", "customer", "孙八",
                "customerCalls", "13500000000", "repairServiceContent", "退租保洁", "type", "2", "status", "1"));
        // Grid row 0 opens the cleaning orders.
        RepairCleaningComplainListActivity list = openOrders(0);
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 1);
        clickRow(rows(list), 0);
        RepairCleaningDetailsActivity details = next(list, RepairCleaningDetailsActivity.class);
        click(details, R.id.tv_arc_paidan);
        // Chooses handling the order oneself instead of dispatching it.
        click(details, R.id.tv_ddm_zjchuli);
        click(details, R.id.ll_ddm_zjclcdfang);
        // Choosing 公司 sends chengdanType "1", as asserted below.
        clickText(dialog(), "公司");
        type(details, R.id.et_ddm_zjclcdje, "50");
        type(details, R.id.et_ddm_ziclbeizu, "已清洁");
        click(details, R.id.tv_ddm_pdsubmit);
        waitUntil(details::isFinishing);
        JSONObject sent = server.last("/v2/rentservice/table_clean/my_handle_orders");
        assertEquals(order.getString("id"), sent.getString("id"));
        assertEquals("1", sent.getString("chengdanType"));
        assertEquals("50", sent.getString("totalPrice"));
        assertEquals("已清洁", sent.getString("repairDetail"));
    }

    /** The order search: cleaning orders applied for through the screens, found again by the tenant's name. */
    @Test
    public void cleaningOrdersSearchedByTenant() throws Exception {
        MainActivity main = login();
        // Creates a house through the house screens, so the room below comes from there and not
        // from an insert.
        HousesTest.enterHouse(this, main, "3", null);
        click(main, R.id.ll_am_workBench);
        clickRow(inTab(main, R.id.gv_ffp_afterRent), 0);
        RepairCleaningComplainListActivity list = next(main, RepairCleaningComplainListActivity.class);
        String room = HousesTest.COMMUNITY + "3栋2单元501-A";
        for (String tenant : new String[]{"张三", "李四"}) {
            click(list, R.id.ll_rccr_addrepaie);
            AddRepairCleaningActivity add = next(list, AddRepairCleaningActivity.class);
            click(add, R.id.rl_aarc_ssbuju);
            SearchActivity search = next(add, SearchActivity.class);
            type(search, R.id.et_asp_srkuang, "绿苑");
            RecyclerView found = search.findViewById(R.id.rv_rlv_recycler);
            waitUntil(() -> find(found, room) != null);
            HousesTest.tap(found, room);
            // 110 is the request code the add screen used for the room search.
            giveBack(add, search, 110);
            click(add, R.id.tv_aarc_yytime);
            clickText(dialog(), "确定");
            click(add, R.id.ll_aarc_zk);
            type(add, R.id.et_aarc_zkname, tenant);
            type(add, R.id.et_aarc_zkphone, "13800000000");
            click(add, R.id.tv_aarc_submit);
            waitUntil(add::isFinishing);
        }
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.srl_rlv_refresh)).autoRefresh();
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 2);
        android.widget.LinearLayout bar = list.findViewById(R.id.ll_ttl_rParent);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.et_lgs_search)).setText("李四");
        popup.findViewById(R.id.iv_lgs_search).performClick();
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 1);
        assertEquals("李四", rowText(rows(list), 0, R.id.tv_irc_name));
        assertEquals(room, rowText(rows(list), 0, R.id.tv_irc_address));
        // The next page keeps the search: ten more of 李四's orders make two pages of ten.
        for (int i = 0; i < 10; i++) {
            insert(base, "/v2/rentservice/table_clean/insert", record("houseId", "h1", "customer", "李四", "customerCalls", "13800000000", "status", "1"));
        }
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = list.findViewById(R.id.srl_rlv_refresh);
        refresh.autoRefresh();
        // One order from the screens plus ten inserted ones make 11 matching orders: 10 on the
        // first page and 1 on the second.
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 10);
        refresh.autoLoadmore();
        waitUntil(() -> "2".equals(sent(server, "/v2/rentservice/table_clean/get_list", "pageNo")));
        assertEquals("李四", sent(server, "/v2/rentservice/table_clean/get_list", "likeName"));
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 11);
    }
}
