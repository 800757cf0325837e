/*
 * Robolectric tests that drive the app's finance screens: per-house income and expenditure, the
 * global bookkeeping tabs, rent reminders, global data and the per-house ledger. Each test seeds
 * records by posting JSON to the test server's insert paths through post. It then logs in and
 * walks the screens with clicks, idles and waits, and checks on-screen text and toasts or reads
 * the saved balance-sheet record back through stored. Line editors and pickers run as separate
 * activities, so addLine and chooseFirst hand their results back to the calling screen with
 * Robolectric's receiveResult. The main field is set by details and reused by openRoom, so details
 * must run first in any test that calls openRoom.
 */
package com.ralnedor.pms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.enums.HouseOperation;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.ui.activity.AddHousingIncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.activity.AddIncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.activity.AddIncomeAndExpenditureGlobalActivity;
import com.ralnedor.pms.ui.activity.AddOwnerIncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.activity.AddTenantIncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.activity.CostDetailActivity;
import com.ralnedor.pms.ui.activity.GlobalDataActivity;
import com.ralnedor.pms.ui.activity.HouseStateShowActivity;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.ui.activity.HousingOutRentActivity;
import com.ralnedor.pms.ui.activity.IncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.ui.activity.RemindPaymentActivity;
import com.ralnedor.pms.ui.activity.RemindPaymentDetailsActivity;
import com.ralnedor.pms.ui.activity.SelectOwnerGlobalActivity;
import com.ralnedor.pms.ui.activity.SelectPersonActivity;
import com.ralnedor.pms.ui.activity.SelectTenantGlobalActivity;
import com.ralnedor.pms.ui.fragment.AddDebitIncomeAndExpenditureGlobalFragment;
import com.ralnedor.pms.ui.fragment.AddOperationIncomeAndExpenditureGlobalFragment;
import com.ralnedor.pms.ui.fragment.AddOwnerIncomeAndExpenditureGlobalFragment;
import com.ralnedor.pms.ui.fragment.AddTenantIncomeAndExpenditureGlobalFragment;
import com.ralnedor.pms.ui.fragment.AddUnknownIncomeAndExpenditureGlobalFragment;
import com.ralnedor.pms.ui.fragment.WorkBenchFragment;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.photoselector.ui.PhotoSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Income and expenditure, global bookkeeping, rent reminders, the ledger. */
public class FinanceTest extends AppTest {

    /**
     * Dictionary mark under which accountsAndFees files the single fee type; addLine picks 水费 from
     * the entry inserted with it.
     */
    private static final String FEE_MARK = "93e9ae54-12b6-47ad-9419-11514d8c1712";
    /**
     * A part-house record whose parent is P1. Tests that need the whole flat insert a copy where
     * parentId is replaced by id P1, so the parent exists. The reminder row's "绿苑 3" and "A" come
     * from quyuCName, louNo and fangjianName here.
     */
    private static final String ROOM = "{\"parentId\":\"P1\",\"fangjianName\":\"A\",\"quyuCName\":\"绿苑\",\"louNo\":\"3\","
            + "\"houseStatus\":\"20\",\"isJizhong\":\"0\",\"splitCount\":\"3\",\"chaoxiang\":{\"key\":\"南\",\"id\":\"s\"},"
            + "\"huxing\":{\"key\":\"一室\",\"id\":\"h1\"},\"mianji\":\"20\",\"zujin\":\"1500\",\"dijia\":\"1200\",\"payMethod\":\"1\","
            + "\"isDirty\":\"0\",\"isTurnRent\":\"0\",\"isBack\":\"0\",\"status\":\"20\"}";

    /** Posts a record to one of the app's insert/save paths on the stand-in; returns the answer's result. */
    private Object post(String path, String json) throws Exception {
        // base is the server root and path is appended as is, so every path passed here starts
        // with a slash.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(base + path).openConnection();
        // With output enabled, HttpURLConnection sends the body as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes("UTF-8"));
        // getInputStream blocks until the answer arrives and throws IOException on an error
        // status, so a refused insert fails the test right here; only the answer's result member
        // is returned.
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).get("result");
    }

    /** The records of a stand-in table, as its list path answers. */
    private JSONArray stored(String table) throws Exception {
        // The cast expects get_list to answer an object holding list; tests read index 0, so each
        // relies on its own record being the first one stored.
        return ((JSONObject) post(table + "/get_list", "{}")).getJSONArray("list");
    }

    /** Company accounts and the fee types the forms offer. */
    private void accountsAndFees() throws Exception {
        // The only company account; every save asserted below expects its id, acc1, as
        // corporateAccountId.
        post("/v2/sys/corporate_account/insert", "{\"id\":\"acc1\",\"accountName\":\"招行基本户\"}");
        // The only fee type, so each line's fee choice and the 水费 labels in lists and details come
        // from this entry.
        post("/v2/sys/zi_dian/insert", "{\"mark\":\"" + FEE_MARK + "\",\"id\":\"f1\",\"key\":\"水费\"}");
    }

    /**
     * A RecyclerView creates view holders only during layout, so this forces a measure and layout
     * at a fixed 1080 by 4000 size before asking for the holder.
     */
    private static View layout(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // findViewHolderForAdapterPosition returns null for a position that was not laid out,
        // which surfaces here as a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(RecyclerView list) {
        // Answers 0 while no adapter is set yet, so waitUntil conditions can poll a list before it
        // loads without throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Depth-first search that returns the first GridView under v, v itself included, or null if
     * there is none.
     */
    private static GridView grid(View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        // The instanceof test in the loop condition makes plain views skip the loop and fall
        // through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            GridView found = grid(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The device's gallery (MediaStore's images) holding one photo. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Shared between holdOnePhoto and query, so holdOnePhoto must run before anything queries
         * the provider.
         */
        static java.io.File photo;

        static void holdOnePhoto() throws java.io.IOException {
            photo = java.io.File.createTempFile("receipt", ".jpg");
            // Gives the temp file a few bytes of content so it is not empty.
            java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            // Registering under MediaStore's authority routes the image queries made by the photo
            // picker to this provider.
            org.robolectric.Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns follow whatever projection the caller asks for, while each row carries
            // one value: the photo's path.
            android.database.MatrixCursor images = new android.database.MatrixCursor(projection);
            images.addRow(new Object[]{photo.getPath()});
            return images;
        }

        @Override
        public boolean onCreate() {
            // Nothing to set up, since all state lives in the static photo field.
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Writes are ignored: insert answers null, and delete and update report zero rows
            // changed.
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private IncomeAndExpenditureActivity openIncome(String room) throws Exception {
        // Each call inserts ROOM again and logs in anew through details before opening the SZ
        // operation.
        return fromHouse(details(room), HouseOperation.SZ, IncomeAndExpenditureActivity.class);
    }

    /**
     * Set by details on login; openRoom and the reminder test's home tiles read it.
     */
    private MainActivity main;

    /** From the start: login, the house board, the room's details. */
    private HousingDetailsActivity details(String room) throws Exception {
        // The room must be on the server before login, so that the house board lists it when it
        // loads.
        post("/v2/house/part_house/insert", room);
        main = login();
        return openRoom();
    }

    /** The house board from the home tab, its first room's details. */
    private HousingDetailsActivity openRoom() {
        click(main, R.id.inter_intent_house);
        // next hands back the activity that main started, here the house board.
        HouseStateShowActivity board = next(main, HouseStateShowActivity.class);
        View page = board.getFragment().getView();
        RecyclerView groups = page.findViewById(R.id.rv_rlv_recycler);
        // The group list fills asynchronously; clicking before a row exists would fail in layout.
        waitUntil(() -> rows(groups) > 0);
        layout(groups, 0).performClick();
        idle();
        // The first house in the chosen group; findViewById's result is read as a RecyclerView,
        // which layout needs.
        layout(page.findViewById(R.id.gv_hmj_allhouse), 0).performClick();
        idle();
        HousingDetailsActivity details = next(board, HousingDetailsActivity.class);
        // A non-null house type marks that the details screen has finished loading the room, which
        // the operation buttons rely on.
        waitUntil(() -> details.getHouseType() != null);
        return details;
    }

    /** The operation's button in the room's "more" dialog. */
    private <T extends Activity> T fromHouse(HousingDetailsActivity details, HouseOperation operation, Class<T> type) {
        click(details, R.id.iv_house_more);
        // The "more" dialog pages its operation buttons across a ViewPager of GridViews.
        ViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.vp_hInfo_viewPager);
        for (int p = 0; p < pager.getAdapter().getCount(); p++) {
            // Moving to each page, then idling, lets the pager create that page's views before its
            // children are scanned.
            pager.setCurrentItem(p);
            idle();
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (pager.getChildAt(c) instanceof GridView) {
                    GridView grid = (GridView) pager.getChildAt(c);
                    for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                        // Grid items are the HouseOperation constants themselves, so identity
                        // comparison finds the operation's cell.
                        if (grid.getAdapter().getItem(i) == operation) {
                            // The click passes a null view; the item's position doubles as its id.
                            grid.performItemClick(null, i, i);
                            idle();
                            return next(details, type);
                        }
                    }
                }
            }
        }
        // Reached only when no page of the dialog offers the operation.
        throw new AssertionError("no " + operation);
    }

    /** Fills one line on the line editor the form opened, and hands it back to the form. */
    private void addLine(Activity form, String money, String note, int... taps) {
        // The form must have just started the line editor, for example through its add button.
        AddIncomeAndExpenditureActivity line = next(form, AddIncomeAndExpenditureActivity.class);
        click(line, R.id.tv_asz_save);
        // Saving an empty line checks the fee type first, then the amount, so the two toasts come
        // in this order.
        assertEquals("请选择费用类型!", lastToast());
        choose(line, R.id.ll_asz_fyType, "水费");
        click(line, R.id.tv_asz_save);
        assertEquals("请输入收支金额!", lastToast());
        type(line, R.id.et_asz_money, money);
        type(line, R.id.et_asz_note, note);
        // Extra taps before saving; the tests pass tv_asz_bTwo for a line the form then shows as
        // actual (实收).
        for (int tap : taps) {
            click(line, tap);
        }
        click(line, R.id.tv_asz_save);
        // A successful save finishes the editor; the form never sees the line unless its result is
        // delivered below.
        assertTrue(line.isFinishing());
        // Robolectric does not route results between activities, so the editor's result code and
        // intent are fed to the form's onActivityResult by hand.
        Shadows.shadowOf(form).receiveResult(line.getIntent(), Shadows.shadowOf(line).getResultCode(),
                Shadows.shadowOf(line).getResultIntent());
        idle();
    }

    @Test
    public void houseIncomeIsRecordedAndListed() throws Exception {
        accountsAndFees();
        IncomeAndExpenditureActivity income = openIncome(ROOM);
        ((ViewGroup) income.findViewById(R.id.ll_ttl_rParent)).getChildAt(0).performClick();
        // The tap opens the record-type sheet that pick chooses 房源 from.
        idle();
        pick("房源");
        AddHousingIncomeAndExpenditureActivity form = next(income, AddHousingIncomeAndExpenditureActivity.class);
        // Saving before any line is added only toasts and keeps the form open.
        click(form, R.id.tv_hasz_save);
        assertEquals("请添加收支", lastToast());
        click(form, R.id.tv_hasz_add_sz);
        // The form's count sums its lines: one line of 300 gives 共1笔，300元.
        addLine(form, "300", "三月水费", R.id.tv_asz_bTwo);
        assertEquals("共1笔，300元", text(form.getWindow().getDecorView(), R.id.tv_hasz_count));
        // an agent without the actual-receipt permission edits the actual line
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(
                com.ralnedor.pms.manager.PermissionManager.instance(), "permissionMap")).remove("fq_cw_fwsz_fy_ss");
        ((ViewGroup) form.findViewById(R.id.ll_hasz_sz_list)).getChildAt(0).findViewById(R.id.ll_pis_itemtm).performClick();
        // Tapping the line reopens the editor prefilled with that line's data.
        AddIncomeAndExpenditureActivity edit = next(form, AddIncomeAndExpenditureActivity.class);
        assertEquals("水费", text(edit.getWindow().getDecorView(), R.id.tv_asz_fyType));
        type(edit, R.id.et_asz_money, "350");
        click(edit, R.id.tv_asz_save);
        Shadows.shadowOf(form).receiveResult(edit.getIntent(), Shadows.shadowOf(edit).getResultCode(),
                Shadows.shadowOf(edit).getResultIntent());
        idle();
        // The edit replaces the line rather than adding one: still one line, now 350.
        assertEquals("共1笔，350元", text(form.getWindow().getDecorView(), R.id.tv_hasz_count));
        // The line stays actual even though the permission entry was removed before the edit.
        assertEquals("实收", text(form, R.id.tv_pis_sz_state));
        type(form, R.id.et_hasz_sfkName, "张三");
        click(form, R.id.tv_hasz_save);
        // The save is asynchronous; the form finishes only once the server has accepted it.
        waitUntil(form::isFinishing);
        assertEquals("添加成功!", lastToast());
        // The record carries the edited amount, the payer typed on the form and the single company
        // account.
        JSONObject saved = stored("/v2/balance/table_balance_sheet").getJSONObject(0);
        assertEquals("350", saved.getString("money"));
        assertEquals("张三", saved.getString("payerName"));
        assertEquals("acc1", saved.getString("corporateAccountId"));
        // The ledger's first page lists the new record once the income screen reloads.
        RecyclerView list = income.findViewById(R.id.vp_ctl_viewPager).findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> rows(list) == 1);
        View row = layout(list, 0);
        assertEquals("房源", text(row, R.id.tv_isz_type));
        assertEquals("水费", text(row, R.id.tv_isz_zjName));
        assertEquals("描述：三月水费", text(row, R.id.tv_isz_note));
    }

    /** The home tab's "+" menu, 添加记账. */
    private static AddIncomeAndExpenditureGlobalActivity openGlobal(MainActivity main) {
        // The home tab's add button shows a popup menu rather than starting an activity.
        click(main, R.id.iv_ihho_add);
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((View) find(menu.getContentView(), "添加记账").getParent()).performClick();
        idle();
        return next(main, AddIncomeAndExpenditureGlobalActivity.class);
    }

    /** The picker the host opened: waits for its one row, taps it and hands the choice back. */
    private static void chooseFirst(Activity host, Class<? extends Activity> type) {
        Activity picker = next(host, type);
        RecyclerView list = picker.findViewById(R.id.rv_rlv_recycler);
        // The wait expects exactly one row, so each caller seeds a single candidate before opening
        // the picker.
        waitUntil(() -> rows(list) == 1);
        layout(list, 0).performClick();
        idle();
        // As in addLine, the picker's result is delivered to the host by hand.
        Shadows.shadowOf(host).receiveResult(picker.getIntent(), Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
        idle();
    }

    /** Taps the bookkeeping screen's tab i and returns its page, which holds a fragment of that type. */
    private static View tab(AddIncomeAndExpenditureGlobalActivity global, int i, Class<?> type) {
        ServiceTest.tapTab(global, i);
        // Finds the first attached fragment of the given type; get throws if that tab's fragment
        // was never created.
        return global.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void globalBookkeepingSavesATenantLine() throws Exception {
        accountsAndFees();
        post("/v2/compact/chengzu/insert", "{\"id\":\"CZ9\",\"zukeName\":\"李四\",\"zukePhone\":\"13900000001\"}");
        MainActivity main = login();
        AddIncomeAndExpenditureGlobalActivity global = openGlobal(main);
        View tenant = tab(global, 0, AddTenantIncomeAndExpenditureGlobalFragment.class);
        // The account field fills asynchronously, so this wait also marks the form as loaded.
        waitUntil(() -> "招行基本户".equals(text(tenant, R.id.tv_qiyeid)));
        tenant.findViewById(R.id.tv_rasz_save).performClick();
        // Saving with no tenant is refused before anything else is checked.
        assertEquals("请选择租客", lastToast());
        tenant.findViewById(R.id.tv_rasz_name).performClick();
        idle();
        chooseFirst(global, SelectTenantGlobalActivity.class);
        // The picker's choice is shown as the tenant's name and phone joined by a space.
        assertEquals("李四 13900000001", text(tenant, R.id.tv_rasz_name));
        tenant.findViewById(R.id.tv_rasz_add_sz).performClick();
        idle();
        addLine(global, "1500", "押金");
        tenant.findViewById(R.id.tv_rasz_add_sz).performClick();
        idle();
        addLine(global, "12.5", "押金"); // a decimal amount is summed, not refused by the total
        // 1500 + 12.5 gives the total 1512.5.
        assertEquals("共2笔，1512.5元", text(tenant, R.id.tv_rasz_count));
        tenant.findViewById(R.id.tv_rasz_save).performClick();
        waitUntil(global::isFinishing);
        assertEquals("添加成功!", lastToast());
        // The first stored record holds the first line, 1500, linked to lease CZ9.
        JSONObject saved = stored("/v2/balance/table_balance_sheet").getJSONObject(0);
        assertEquals("CZ9", saved.getString("chengzuId"));
        assertEquals("1500", saved.getString("money"));
        assertEquals("acc1", saved.getString("corporateAccountId"));
    }

    @Test
    public void costDepartmentPickerGoesBackFromTheThirdColumn() throws Exception {
        // Three departments nested d1, d2, d3; the top one has an empty parent.
        post("/v2/sys/department/insert", "{\"id\":\"d1\",\"name\":\"总公司\",\"parent\":\"\"}");
        post("/v2/sys/department/insert", "{\"id\":\"d2\",\"name\":\"一部\",\"parent\":\"d1\"}");
        post("/v2/sys/department/insert", "{\"id\":\"d3\",\"name\":\"一组\",\"parent\":\"d2\"}");
        MainActivity main = login();
        View operation = tab(openGlobal(main), 3, AddOperationIncomeAndExpenditureGlobalFragment.class);
        operation.findViewById(R.id.tv_cost_ascription).performClick();
        pick("一组"); // the third column, right after loading: 一部 moves up behind a back row
        pick("返回上级部门");
        // After going back, the picker's parent column starts again from the top department.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("总公司", text(row(picker.findViewById(R.id.lv_fhs_parentDep), 0), R.id.tv_item_text));
        // Confirming this department picks the middle one, d2, which the form field then shows.
        picker.findViewById(R.id.bt_fhs_thisDep).performClick();
        assertEquals("一部", text(operation, R.id.tv_cost_ascription));
    }

    @Test
    public void staffAdvanceNeedsAStaffMemberAndSendsItsPhotos() throws Exception {
        accountsAndFees();
        post("/v2/sys/table_jjr_user/insert", "{\"id\":\"u7\",\"nickName\":\"王五\"}");
        MainActivity main = login();
        AddIncomeAndExpenditureGlobalActivity global = openGlobal(main);
        // The photo must be in place before the form's photo strip reaches the gallery.
        Gallery.holdOnePhoto();
        View debit = tab(global, 4, AddDebitIncomeAndExpenditureGlobalFragment.class);
        debit.findViewById(R.id.tv_hasz_save).performClick();
        // Saving with no staff member is refused first.
        assertEquals("请选择员工!", lastToast());
        debit.findViewById(R.id.tv_oasz_name).performClick();
        idle();
        chooseFirst(global, SelectPersonActivity.class);
        assertEquals("王五", text(debit, R.id.tv_oasz_name));
        ((TextView) debit.findViewById(R.id.et_hasz_sfkName)).setText("800");
        PhotoHorizontalScrollView strip = debit.findViewById(R.id.dhs_asz_photo);
        strip.findViewById(R.id.iv_phs_addPic).performClick();
        PhotoSelectorActivity picker = next(global, PhotoSelectorActivity.class);
        GridView photos = grid(picker.getWindow().getDecorView());
        // The picker's grid loads asynchronously; the test waits for its two cells and selects the
        // one at index 1.
        waitUntil(() -> photos.getAdapter().getCount() == 2);
        photos.performItemClick(null, 1, 1);
        // The finish button's label counts the selection: one of nine.
        find(picker.getWindow().getDecorView(), "完成(1/9)").performClick();
        Shadows.shadowOf(global).receiveResult(picker.getIntent(), Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
        // Saving waits for the strip to report its upload done and to hold one photo.
        waitUntil(() -> strip.isUploadWin() && strip.getPhotos().size() == 1);
        debit.findViewById(R.id.tv_hasz_save).performClick();
        waitUntil(global::isFinishing);
        JSONObject saved = stored("/v2/balance/table_balance_sheet").getJSONObject(0);
        assertEquals("u7", saved.getString("jjrUserId"));
        assertEquals("800", saved.getString("money"));
        // The uploaded photo's big URL points into the server's files path.
        assertTrue(saved.getJSONArray("picList").getJSONObject(0).getString("big").startsWith(base + "/files/"));
    }

    @Test
    public void rentReminderSwitchesSmsAndCall() throws Exception {
        // Inserting the flat with id P1 gives ROOM, whose parentId is P1, a parent.
        post("/v2/house/part_house/insert", ROOM.replace("\"parentId\":\"P1\"", "\"id\":\"P1\"")); // the whole flat
        ContractsTest.signTenant(server, details(ROOM), false, screen -> { });
        // Account and fee are seeded after the lease is signed, before any line is recorded.
        accountsAndFees();
        // main, set by details above, is reused by openRoom.
        IncomeAndExpenditureActivity income = fromHouse(openRoom(), HouseOperation.SZ, IncomeAndExpenditureActivity.class);
        // two lines of the tenant's lease to be received a year ago, then one today
        ((ViewGroup) income.findViewById(R.id.ll_ttl_rParent)).getChildAt(0).performClick();
        idle();
        pick("租客");
        AddTenantIncomeAndExpenditureActivity form = next(income, AddTenantIncomeAndExpenditureActivity.class);
        click(form, R.id.tv_rasz_sfkTime);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = picker.findViewWithTag("year");
        // Moving the year back by one makes these two lines due a year ago, and so overdue.
        year.setValue(year.getValue() - 1);
        picker.findViewWithTag("submit").performClick();
        // Read back from the form for the overdue-days and details assertions below.
        String due = text(form, R.id.tv_rasz_sfkTime);
        click(form, R.id.tv_rasz_add_sz);
        addLine(form, "2600", "房租");
        click(form, R.id.tv_rasz_add_sz);
        addLine(form, "100", "水费");
        click(form, R.id.tv_rasz_save);
        waitUntil(() -> "添加成功!".equals(lastToast()));
        // A third line, 300, is recorded with the form's own date, which the tiles below count as
        // not yet overdue.
        recordFor(income, "租客", AddTenantIncomeAndExpenditureActivity.class, R.id.tv_rasz_add_sz, R.id.tv_rasz_save, "300");
        // 首页's tiles: 全部, 欠款逾期, 预到期（30天）, 已催缴
        RecyclerView renting = HomeTest.refreshHome(main).findViewById(R.id.gv_ffp_renting);
        // The tiles' counts start at 2 in total; the wait also covers the home screen's reload.
        waitUntil(() -> rows(renting) == 4 && "2".equals(text(layout(renting, 0), R.id.tv_fpb_number)));
        // One tenant is overdue, one is due within 30 days, and none has been chased yet.
        assertEquals("1", text(layout(renting, 1), R.id.tv_fpb_number));
        assertEquals("1", text(layout(renting, 2), R.id.tv_fpb_number));
        assertEquals("0", text(layout(renting, 3), R.id.tv_fpb_number));
        click(main, R.id.ll_am_workBench); // 工作台's 催缴 opens them all
        View bench = HomeTest.tab(main, WorkBenchFragment.class);
        // The work bench counts the same two reminders.
        waitUntil(() -> "催缴(2)".equals(text(bench, R.id.tv_ffp_cuisou)));
        bench.findViewById(R.id.tv_ffp_cuisou).performClick();
        RemindPaymentActivity every = next(main, RemindPaymentActivity.class);
        RecyclerView both = every.getFragment().getView().findViewById(R.id.rv_rlv_recycler);
        // All reminders together: 2600 + 100 + 300 = 3000.
        waitUntil(() -> rows(both) == 2 && "全部员工(合计：3000元）".equals(text(every, R.id.tv_ac_totalmoney)));
        click(every, R.id.iv_ac_back);
        layout(renting, 1).performClick(); // 首页's 欠款逾期
        idle();
        RemindPaymentActivity remind = next(main, RemindPaymentActivity.class);
        RecyclerView list = remind.getFragment().getView().findViewById(R.id.rv_rlv_recycler);
        // Only the overdue reminder is listed; its two lines share one row.
        waitUntil(() -> rows(list) == 1);
        View row = layout(list, 0);
        assertEquals("租客:张三", text(row, R.id.tv_housep));
        assertEquals("绿苑 3", text(row, R.id.tv_ici_zkaddress));
        assertEquals("A", text(row, R.id.tv_ici_zkname));
        // Days overdue is the whole-day gap from due to today; LocalDate.parse requires the shown
        // date in ISO form.
        assertEquals("逾期" + java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(due), java.time.LocalDate.now()) + "天",
                text(row, R.id.tv_ici_zkstatus));
        // The row's total covers both overdue lines: 2600 + 100 = 2700.
        assertEquals("合计: ￥2700", text(row, R.id.tv_ici_ysmoney));
        assertEquals(2, ((ViewGroup) row.findViewById(R.id.ll_ici_szitem)).getChildCount());
        assertEquals("全部员工(合计：2700元）", text(remind, R.id.tv_ac_totalmoney));
        layout(list, 0).findViewById(R.id.ll_ici_button_two).performClick();
        confirm();
        // The second button sends an SMS after confirmation.
        waitUntil(() -> "短信发送成功".equals(lastToast()));
        layout(list, 0).findViewById(R.id.ll_ici_button_three).performClick();
        confirm();
        // The third button, once confirmed, starts a dial intent with a tel: URI.
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13800000001", dial.getDataString());
        // the first line's details; its reminder turned off there moves it to 已催缴
        ((ViewGroup) layout(list, 0).findViewById(R.id.ll_ici_szitem)).getChildAt(0).performClick();
        idle();
        RemindPaymentDetailsActivity details = next(remind, RemindPaymentDetailsActivity.class);
        View shown = details.getWindow().getDecorView();
        waitUntil(() -> "水费".equals(text(shown, R.id.tv_acc_cjtype)));
        assertEquals("2600", text(shown, R.id.tv_acc_cjmoney));
        assertEquals("张三", text(shown, R.id.tv_accf_fkname));
        assertEquals(due, text(shown, R.id.tv_accc_ystime));
        // The details screen offers to turn the reminder off because it is still on.
        assertEquals("关闭提醒", text(shown, R.id.tv_tixing));
        click(details, R.id.ll_acc_closetx);
        confirm();
        waitUntil(details::isFinishing);
        assertEquals("已关闭提醒", lastToast());
        // Once its reminder is off, the line leaves the overdue row, leaving 100.
        waitUntil(() -> rows(list) == 1 && "合计: ￥100".equals(text(layout(list, 0), R.id.tv_ici_ysmoney)));
        // The 已催缴 tab lists lines whose reminder is off, each offering to turn it back on.
        click(remind, R.id.tv_ac_cuijiao);
        RecyclerView off = remind.getFragment().getView().findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> rows(off) == 1);
        assertEquals("合计: ￥2600", text(layout(off, 0), R.id.tv_ici_ysmoney));
        assertEquals("开启提醒", text(layout(off, 0), R.id.tv_cuijiao_tixing));
        click(remind, R.id.tv_ac_one);
        RecyclerView all = remind.getFragment().getView().findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> rows(all) == 3); // 全部: the line whose reminder is off is a row of its own
        // Searching a name that no reminder carries empties the list.
        type(remind, R.id.et_lgs_search, "李四");
        click(remind, R.id.iv_lgs_search);
        waitUntil(() -> rows(all) == 0);
        // The first button on the 已催缴 row turns its reminder back on, which removes it from that
        // list.
        layout(off, 0).findViewById(R.id.ll_ici_button_one).performClick();
        confirm();
        waitUntil(() -> "已开启提醒".equals(lastToast()) && rows(off) == 0);
    }

    private static void confirm() {
        // tv_dyny_ok is the confirm button of the app's yes/no dialog; idling lets the chosen
        // action run.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dyny_ok).performClick();
        idle();
    }

    @Test
    public void houseWithoutLeaseRefusesTenantAndOwnerLines() throws Exception {
        // ROOM alone, with no lease signed, so both contract checks below fail.
        IncomeAndExpenditureActivity income = openIncome(ROOM);
        ((ViewGroup) income.findViewById(R.id.ll_ttl_rParent)).getChildAt(0).performClick();
        idle();
        pick("租客");
        assertEquals("没有租客合同，无法添加租客收支", lastToast());
        ((ViewGroup) income.findViewById(R.id.ll_ttl_rParent)).getChildAt(0).performClick();
        idle();
        pick("业主");
        assertEquals("没有业主合同，无法添加业主收支", lastToast());
        // Neither refusal starts a form.
        assertTrue(Shadows.shadowOf(income).getNextStartedActivity() == null);
    }

    @Test
    public void globalDataShowsTheDayAndAnotherDayOnPick() throws Exception {
        // Sets the answer the server gives to the global data request: a count of 4 and a balance
        // of 88000.
        server.put(NetUrl.YESTERDAY_PAY_RENT, JSON.parseObject("{\"payRentObject\":{\"lastday\":\"4\"},\"balanceObject\":{\"totalBalance\":\"88000\"}}"));
        MainActivity main = login();
        click(main, R.id.ll_am_workBench);
        click(main, R.id.ll_global_data);
        GlobalDataActivity data = next(main, GlobalDataActivity.class);
        waitUntil(() -> "88000".equals(text(data.getWindow().getDecorView(), R.id.tv_count_info_money)));
        assertEquals("4", text(data.getWindow().getDecorView(), R.id.tv_gdf_notPayRent));
        // A new answer, swapped in before picking another day, so the figures shown must come from
        // a fresh request.
        server.put(NetUrl.YESTERDAY_PAY_RENT, JSON.parseObject("{\"payRentObject\":{\"lastday\":\"2\"},\"balanceObject\":{\"totalBalance\":\"61000\"}}"));
        click(data, R.id.iv_tfour_pad11);
        // Submitting the date dialog as opened makes the screen fetch again.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        idle();
        waitUntil(() -> "61000".equals(text(data.getWindow().getDecorView(), R.id.tv_count_info_money)));
        assertEquals("2", text(data.getWindow().getDecorView(), R.id.tv_gdf_notPayRent));
    }

    /** Opens the "+" sheet item, adds one line on its form and saves it. */
    private void recordFor(IncomeAndExpenditureActivity income, String item, Class<? extends Activity> type,
                           int add, int save, String money) {
        ((ViewGroup) income.findViewById(R.id.ll_ttl_rParent)).getChildAt(0).performClick();
        // The tap opens the record-type sheet; item names both the sheet entry and the line's
        // note.
        idle();
        pick(item);
        // type is the form that the sheet entry starts; add and save are that form's button ids.
        Activity form = next(income, type);
        click(form, add);
        addLine(form, money, item);
        click(form, save);
        // Saves run asynchronously; waiting for the toast keeps the next step from racing the
        // save.
        waitUntil(() -> "添加成功!".equals(lastToast()));
    }

    /** The list of the ledger's page i. */
    private static RecyclerView ledgerPage(IncomeAndExpenditureActivity income, int i) {
        ViewPager pages = income.findViewById(R.id.vp_ctl_viewPager);
        // Takes page i's fragment from the pager adapter and returns the list inside its view.
        return ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(i).getView().findViewById(R.id.rv_rlv_recycler);
    }

    @Test
    public void tenantAndOwnerLinesAreSplitByTheLedgerTabs() throws Exception {
        // The whole flat, so both leases can be signed on the room.
        post("/v2/house/part_house/insert", ROOM.replace("\"parentId\":\"P1\"", "\"id\":\"P1\"")); // the whole flat
        HousingDetailsActivity room = details(ROOM);
        ContractsTest.signTenant(server, room, false, screen -> { });
        ContractsTest.signOwner(server, room, screen -> { });
        accountsAndFees();
        IncomeAndExpenditureActivity income = fromHouse(openRoom(), HouseOperation.SZ, IncomeAndExpenditureActivity.class);
        recordFor(income, "租客", AddTenantIncomeAndExpenditureActivity.class, R.id.tv_rasz_add_sz, R.id.tv_rasz_save, "1500");
        // Page 1 of the ledger holds tenant lines only.
        RecyclerView tenants = ledgerPage(income, 1);
        waitUntil(() -> rows(tenants) == 1);
        assertEquals("租客", text(layout(tenants, 0), R.id.tv_isz_type));
        recordFor(income, "业主", AddOwnerIncomeAndExpenditureActivity.class, R.id.tv_oasz_add_sz, R.id.tv_oasz_save, "1200");
        // Page 2 holds owner lines only, with the amount shown in yuan.
        RecyclerView owners = ledgerPage(income, 2);
        waitUntil(() -> rows(owners) == 1);
        assertEquals("业主", text(layout(owners, 0), R.id.tv_isz_type));
        assertEquals("1200元", text(layout(owners, 0), R.id.tv_isz_price));
        ServiceTest.tapTab(income, 0);
        RecyclerView all = ledgerPage(income, 0);
        // Page 0 lists both, the tenant line first.
        waitUntil(() -> rows(all) == 2);
        assertEquals("租客", text(layout(all, 0), R.id.tv_isz_type));
        assertEquals("业主", text(layout(all, 1), R.id.tv_isz_type));
        // the let room moved out (退租) from its details: its 费用明细 lists the lease's lines
        HousingDetailsActivity details = openRoom();
        GridView bottom = details.findViewById(R.id.gv_house_btButtons);
        // The bottom grid loads asynchronously; its item at index 1 must be the TZ operation
        // before the click.
        waitUntil(() -> bottom.getAdapter() != null && bottom.getAdapter().getItem(1) == HouseOperation.TZ);
        bottom.performItemClick(null, 1, 1);
        idle();
        HousingOutRentActivity checkout = next(details, HousingOutRentActivity.class);
        find(checkout.getWindow().getDecorView(), "费用明细").performClick();
        idle();
        RecyclerView costs = next(checkout, CostDetailActivity.class).findViewById(R.id.rv_cost);
        // The lease's cost details list only the tenant line of 1500, not the owner's 1200.
        waitUntil(() -> rows(costs) == 1);
        assertEquals("水费：1500", text(layout(costs, 0), R.id.tv_itt_feiyongtype));
    }

    @Test
    public void unknownReceiptNeedsAmountAndMethod() throws Exception {
        accountsAndFees();
        // A second dictionary entry: the one payment method the form offers.
        post("/v2/sys/zi_dian/insert", "{\"mark\":\"eec5e676-c364-4dd1-a0a1-716ccfdb00f8\",\"id\":\"pm1\",\"key\":\"银行转账\"}");
        AddIncomeAndExpenditureGlobalActivity global = openGlobal(login());
        View unknown = tab(global, 5, AddUnknownIncomeAndExpenditureGlobalFragment.class);
        waitUntil(() -> "招行基本户".equals(text(unknown, R.id.tv_qiyeid)));
        unknown.findViewById(R.id.tv_un_save).performClick();
        // Saving without an amount is refused first, then without a payment method.
        assertEquals("填写金额", lastToast());
        ((TextView) unknown.findViewById(R.id.et_un_jine)).setText("260");
        ((TextView) unknown.findViewById(R.id.et_un_skren)).setText("赵六");
        unknown.findViewById(R.id.tv_un_save).performClick();
        assertEquals("请选择收款方式!", lastToast());
        // The methods load asynchronously, so the field is tapped again until a dialog shows the
        // method.
        waitUntil(() -> {
            unknown.findViewById(R.id.tv_un_sktype).performClick();
            idle();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "银行转账") != null;
        });
        pick("银行转账");
        unknown.findViewById(R.id.tv_un_save).performClick();
        waitUntil(global::isFinishing);
        JSONObject saved = stored("/v2/balance/table_balance_sheet").getJSONObject(0);
        assertEquals("260", saved.getString("money"));
        assertEquals("赵六", saved.getString("payerName"));
        // The record stores the method's id, pm1.
        assertEquals("pm1", saved.getString("paymentMethod"));
        assertEquals("acc1", saved.getString("corporateAccountId"));
    }

    @Test
    public void globalBookkeepingSavesAnOwnerLine() throws Exception {
        accountsAndFees();
        post("/v2/compact/qian_yue/insert", "{\"id\":\"HT9\",\"fangZhuName\":\"周七\",\"fangZhuPhone\":\"13900000003\"}");
        AddIncomeAndExpenditureGlobalActivity global = openGlobal(login());
        View owner = tab(global, 1, AddOwnerIncomeAndExpenditureGlobalFragment.class);
        // The account field fills asynchronously and marks the form as loaded.
        waitUntil(() -> "招行基本户".equals(text(owner, R.id.tv_qiyeid)));
        owner.findViewById(R.id.tv_oasz_save).performClick();
        assertEquals("请选择业主", lastToast());
        owner.findViewById(R.id.tv_oasz_name).performClick();
        idle();
        chooseFirst(global, SelectOwnerGlobalActivity.class);
        // As with tenants, the owner is shown as name and phone.
        assertEquals("周七 13900000003", text(owner, R.id.tv_oasz_name));
        owner.findViewById(R.id.tv_oasz_add_sz).performClick();
        idle();
        addLine(global, "800", "业主租金", R.id.tv_asz_bTwo); // an actual line asks for the account
        // An actual line brings in the account row.
        assertTrue(shown(owner.findViewById(R.id.ll_qiyeid)));
        ((ViewGroup) owner.findViewById(R.id.ll_oasz_sz_list)).getChildAt(0).findViewById(R.id.but_qif_szdelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the delete dialog removes the line, and with no actual line left the account
        // row hides.
        idle();
        assertFalse(shown(owner.findViewById(R.id.ll_qiyeid)));
        owner.findViewById(R.id.tv_oasz_add_sz).performClick();
        idle();
        addLine(global, "1200", "业主租金", R.id.tv_asz_bTwo); // the account comes back with the actual line
        // The account row is refilled with the same account.
        assertEquals("招行基本户", text(owner, R.id.tv_qiyeid));
        owner.findViewById(R.id.tv_oasz_save).performClick();
        waitUntil(global::isFinishing);
        // Only the remaining line, 1200, is saved; the deleted 800 line leaves no record.
        JSONObject saved = stored("/v2/balance/table_balance_sheet").getJSONObject(0);
        assertEquals("HT9", saved.getString("yezhuId"));
        assertEquals("1200", saved.getString("money"));
        assertEquals("acc1", saved.getString("corporateAccountId"));
    }
}
