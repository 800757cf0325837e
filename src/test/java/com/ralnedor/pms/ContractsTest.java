/*
 * Drives the app's contract screens end to end under Robolectric, against the backend server the
 * app was pointed at on login. Each test seeds records by posting JSON straight to that server
 * with post, then walks the UI through house details, signing wizards, ledgers, details screens,
 * approval dialogs and lease-change pages. It then reads the stored records back through post or
 * server.last to check what the app sent. Shared helpers find lists inside pagers and tab
 * fragments, tap tiles and grid items by label, and hand activity results back between screens.
 * Every test calls login first, directly or through openTenantApproval, because main, server and
 * the helpers depend on it.
 */
package com.ralnedor.pms;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.enums.HouseOperation;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.ui.activity.AddAssistantsActivity;
import com.ralnedor.pms.ui.activity.AddCotenantActivity;
import com.ralnedor.pms.ui.activity.AddOtherCostsActivity;
import com.ralnedor.pms.ui.activity.CheckElectronicContractActivity;
import com.ralnedor.pms.ui.activity.CheckIncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.activity.ContractApprovalActvity;
import com.ralnedor.pms.ui.activity.EstablishSuccessedActivity;
import com.ralnedor.pms.ui.activity.HouseStateShowActivity;
import com.ralnedor.pms.ui.activity.HousingContractActivity;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.ui.activity.HousingOutRentActivity;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.ui.activity.MyContractActivity;
import com.ralnedor.pms.ui.activity.MyOwnerActivity;
import com.ralnedor.pms.ui.activity.MyTenantActivity;
import com.ralnedor.pms.ui.activity.NoCompletedElectronicContractActivity;
import com.ralnedor.pms.ui.activity.OwnerContractCreateSuccessActivity;
import com.ralnedor.pms.ui.activity.OwnerContractDetailsActivity;
import com.ralnedor.pms.ui.activity.OwnerIncomeAndExpenditureInputActivity;
import com.ralnedor.pms.ui.activity.OwnerSigningActivity;
import com.ralnedor.pms.ui.activity.PropertyDeliverySheetActivity;
import com.ralnedor.pms.ui.activity.RejectContractActivity;
import com.ralnedor.pms.ui.activity.ResetTenancyActivity;
import com.ralnedor.pms.ui.activity.ResetTenancyDetailsActivity;
import com.ralnedor.pms.ui.activity.ShowQRCodeActivity;
import com.ralnedor.pms.ui.activity.SelectPersonActivity;
import com.ralnedor.pms.ui.activity.TenantContractDetailsActivity;
import com.ralnedor.pms.ui.activity.TenantContractPreviewActivity;
import com.ralnedor.pms.ui.activity.TenantSigningActivity;
import com.ralnedor.pms.ui.fragment.HomePageFragment;
import com.ralnedor.pms.ui.fragment.WorkBenchFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Contracts (signing, ledgers, details, approval, e-contracts, move-out, lease changes). */
public class ContractsTest extends AppTest {

    /**
     * A tenant contract record with status 20, its workflow off and house h1 as its own parent.
     * Tests derive variants by plain text replacement, so each fragment they replace, such as
     * "\"status\":\"20\"", the start-date literal or "{\"zukeName\"", must stay spelled exactly as
     * here. Otherwise the replace matches nothing and the variant silently equals the original.
     */
    private static final String TENANT = "{\"zukeName\":\"张三\",\"zukePhone\":\"13800000001\",\"status\":\"20\","
            + "\"isAudited\":\"1\",\"signingStatus\":\"1\",\"isWorkflowOpened\":\"0\",\"zujin\":\"1500\","
            + "\"startTime\":\"2026-01-01\",\"endTime\":\"2026-12-31\","
            + "\"house\":{\"id\":\"h1\",\"quyuCName\":\"绿苑\",\"louNo\":\"3\",\"men\":\"2\",\"fangNo\":\"501\",\"splitCount\":\"1\",\"isJizhong\":\"0\",\"parentId\":\"h1\"}}";

    /**
     * An owner contract record with a payment-type object and isCanEdit 1.
     * myContractsListMineOfBothKinds removes the whole zhifuType object, trailing comma included,
     * by matching its exact text, so its key order and spacing must not change.
     */
    private static final String OWNER = "{\"fangZhuName\":\"李四\",\"fangZhuPhone\":\"13900000002\",\"status\":\"1\","
            + "\"isWorkflowOpened\":\"0\",\"zhifuType\":{\"id\":\"z1\",\"key\":\"月付\"},\"isCanEdit\":\"1\",\"startTime\":\"2026-01-01\",\"endTime\":\"2028-12-31\","
            + "\"house\":{\"id\":\"h1\",\"quyuCName\":\"绿苑\",\"louNo\":\"3\",\"men\":\"2\",\"fangNo\":\"501\"}}";

    /**
     * A room whose parent is house P1, split three ways, with zujin 1500 and dijia 1200. Replacing
     * "\"parentId\":\"P1\"" by "\"id\":\"P1\"" turns the same fields into the parent flat itself.
     * That is how the owner tests seed the whole flat before inserting its room.
     */
    private static final String ROOM = "{\"parentId\":\"P1\",\"fangjianName\":\"A\",\"quyuCName\":\"绿苑\",\"louNo\":\"3\","
            + "\"houseStatus\":\"20\",\"status\":\"20\",\"isJizhong\":\"0\",\"splitCount\":\"3\",\"chaoxiang\":{\"key\":\"南\",\"id\":\"s\"},"
            + "\"huxing\":{\"key\":\"一室\",\"id\":\"h1\"},\"mianji\":\"20\",\"zujin\":\"1500\",\"dijia\":\"1200\","
            + "\"kezuTime\":\"2026-12-20\",\"payMethod\":\"1\",\"isDirty\":\"0\",\"isTurnRent\":\"0\",\"isBack\":\"0\"}";

    /**
     * Posts a record to the stand-in (the server the app was pointed at on login) as the app's own insert path would
     * receive it; returns the stored record.
     */
    static JSONObject post(String url, String json) throws Exception {
        // A url not starting with http is taken as a path and prefixed with the app's service
        // base, so callers can pass either a bare path such as "/v2/house/part_house/insert" or a
        // full url.
        Request request = new Request.Builder().url(url.startsWith("http") ? url : NetUrl.SERVICE_RALNEDOR_NEW + url)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // The call is synchronous. Only the reply's result member is returned, and fastjson's
        // getJSONObject gives null when the reply has none. The delete tests assert exactly that
        // null for a contract that is gone.
        return JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string()).getJSONObject("result");
    }

    private static int rows(RecyclerView list) {
        // A list whose adapter is not set yet counts as empty, so a waitUntil on a row count can
        // start polling before the screen has bound any data.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void confirmAlert() {
        // Presses the positive button of the most recent AlertDialog. The idle that follows lets
        // whatever the confirmation starts, such as a request or a finish, run before the caller
        // checks the outcome.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void gridItem(GridView grid, String label) {
        // Each label is read from a view the adapter builds fresh (null convertView), and that
        // same view is handed to performItemClick. A grid with no item carrying the label fails
        // the test with the label as its message.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            if (((TextView) item.findViewById(R.id.tv_hibb_name)).getText().toString().equals(label)) {
                grid.performItemClick(item, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(label);
    }

    /** A grid of one tab of the main screen (the tabs share view ids). */
    private static RecyclerView tabList(MainActivity main, Class<? extends Fragment> type, int id) {
        // Searches the activity's fragments rather than its window, because the home and workbench
        // tabs reuse the same view ids and a window lookup could land in the wrong tab. The first
        // fragment of the class wins, and none found fails with the class name.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return tab.getView().findViewById(id);
            }
        }
        throw new AssertionError(type.getName());
    }

    /** The dictionaries the signing wizards read (payment modes, tenant and owner deal types, fee types), an e-contract template. */
    private static void dictionaries() throws Exception {
        // Each save files one dictionary entry under the mark its list is fetched by. The ids set
        // here are what tests later find in saved contracts: m1 as zhifuTypeId after a monthly
        // signing, and s2 as chengjiaoTypeId for a renewal.
        post("/v2/sys/zi_dian/save", "{\"mark\":\"31841886-28ec-45dc-aaec-67c40f7a73fe\",\"id\":\"m1\",\"key\":\"月付\"}");
        post("/v2/sys/zi_dian/save", "{\"mark\":\"6ae4d789-4d0b-476d-ab0b-7411614f269d\",\"id\":\"s1\",\"key\":\"新签\"}");
        post("/v2/sys/zi_dian/save", "{\"mark\":\"6ae4d789-4d0b-476d-ab0b-7411614f269d\",\"id\":\"s2\",\"key\":\"续签\"}");
        post("/v2/sys/zi_dian/save", "{\"mark\":\"18a66e3a-82f8-460d-b7f2-eaf671f48b13\",\"id\":\"t1\",\"key\":\"新签\"}");
        post("/v2/sys/zi_dian/save", "{\"mark\":\"18a66e3a-82f8-460d-b7f2-eaf671f48b13\",\"id\":\"t2\",\"key\":\"续签\"}");
        post("/v2/sys/zi_dian/save", "{\"mark\":\"93e9ae54-12b6-47ad-9419-11514d8c1712\",\"id\":\"f1\",\"key\":\"房租\"}");
        // tp1 is the template the electronic path picks. rejectedEContractIsReworkedWithAPreview
        // expects it back as electronicTemplateId.
        post("/v2/template/bind_contract_template/save", "{\"id\":\"tp1\",\"contractTemplateName\":\"标准合同\"}");
    }

    /** Waits for the grid's tile with that label and taps it. */
    private static void tile(RecyclerView tiles, String label) {
        // A one-element array holds the found index because the lambda may only capture
        // effectively final locals. It starts at -1, and the scan stops at the first row whose
        // subtree contains the label.
        int[] at = {-1};
        waitUntil(() -> {
            for (int i = 0; i < rows(tiles) && at[0] < 0; i++) {
                at[0] = find(row(tiles, i), label) != null ? i : -1;
            }
            // waitUntil reruns the scan until a row matches, since the tiles fill in
            // asynchronously. Once at[0] is set, later runs skip the loop and return true at once.
            return at[0] >= 0;
        });
        // The matching row itself is clicked, not a child view, and the queue is drained so the
        // started activity is recorded before the caller's next.
        row(tiles, at[0]).performClick();
        idle();
    }

    /** From the home tab's house entry: the board's first group, its first room. */
    private HousingDetailsActivity openHouse(MainActivity main) {
        // Path through the board: the house entry, the first group in the group list, then the
        // first room in the room grid.
        click(main, R.id.inter_intent_house);
        HouseStateShowActivity board = next(main, HouseStateShowActivity.class);
        View page = board.getFragment().getView();
        RecyclerView groups = page.findViewById(R.id.rv_rlv_recycler);
        // Groups load asynchronously. Tapping the first one fills gv_hmj_allhouse, whose first row
        // starts HousingDetailsActivity from the board.
        waitUntil(() -> rows(groups) > 0);
        row(groups, 0).performClick();
        idle();
        row(page.findViewById(R.id.gv_hmj_allhouse), 0).performClick();
        HousingDetailsActivity details = next(board, HousingDetailsActivity.class);
        // Returns only once the house type and its status have loaded, so callers reading the
        // bottom bar or signing from it see a loaded house.
        waitUntil(() -> details.getHouseType() != null && details.getHouseType().getStatus() != null);
        return details;
    }

    /** Taps the operation's button in the house's bottom bar. */
    private static void bottom(HousingDetailsActivity details, HouseOperation operation) {
        GridView grid = details.findViewById(R.id.gv_house_btButtons);
        // The bar's adapter is set and filled after the house loads, so the wait needs at least
        // one item, not just an adapter.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Items are HouseOperation values and are compared by identity. The click passes a
            // null view with the index. If no item matches, the test fails naming the operation.
            if (grid.getAdapter().getItem(i) == operation) {
                grid.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no button " + operation);
    }

    /** Home tab, tenant-contract tile 即将搬入: the tenant ledger on its 即将搬入 page (a lease signed starts tomorrow). */
    private MyTenantActivity openTenantLedger(MainActivity main) {
        // The tile's label must match the text on the home tab's contract grid; the activity it
        // starts is returned as the ledger.
        tile(tabList(main, HomePageFragment.class, R.id.gv_ffp_pactManage), "即将搬入");
        return next(main, MyTenantActivity.class);
    }

    /** The list of the pager's current page (the first ViewPager of the screen). */
    private static RecyclerView page(Activity screen) {
        // The pager is found by searching the whole decor view. Its adapter is set only after the
        // screen's own load, hence the wait, and idle lets the page fragments attach their views
        // before the list is looked up.
        ViewPager pager = pager(screen.getWindow().getDecorView());
        waitUntil(() -> pager.getAdapter() != null);
        idle();
        // Takes the fragment the adapter gives for the current index and returns its
        // rv_rlv_recycler. Tests that switch tabs call page again to get the newly shown tab's
        // list.
        Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return shown.getView().findViewById(R.id.rv_rlv_recycler);
    }

    private static ViewPager pager(View view) {
        // Depth-first, pre-order search that returns the first ViewPager found. A leaf view ends
        // the loop at once because the instanceof check fails. Null means there is no pager
        // anywhere below.
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tenantLedgerOpensDetailsAndVoidsThenDeletes() throws Exception {
        // Electronic signing is chosen here so the contract shows under the 待签字 tile, the one the
        // ledger is opened on below.
        MainActivity main = login();
        post("/v2/house/part_house/insert", ROOM);
        String id = signTenant(server, openHouse(main), true, screen -> { }).getString("id");
        tile(tabList(main, HomePageFragment.class, R.id.gv_ffp_pactManage), "待签字");
        MyTenantActivity ledger = next(main, MyTenantActivity.class);
        RecyclerView list = page(ledger);
        waitUntil(() -> rows(list) == 1);
        assertEquals("张三", text(row(list, 0), R.id.tv_item_ht_name));
        row(list, 0).performClick();
        TenantContractDetailsActivity details = next(ledger, TenantContractDetailsActivity.class);
        GridView buttons = details.findViewById(R.id.gv_mpi_btButtons);
        waitUntil(() -> buttons.getAdapter() != null);
        // The SMS is sent to the server's GET_ZUKE_FSHT endpoint, whose last request must carry
        // this contract's id. The toast is awaited because the reply arrives asynchronously.
        gridItem(buttons, "发送短信");
        waitUntil(() -> "短信发送成功，如未收到短信，点击二维码扫码签约!".equals(lastToast()));
        assertEquals(id, server.last(NetUrl.GET_ZUKE_FSHT).getString("id"));
        // Voiding asks for confirmation. Afterwards the stored record must read status 21 and the
        // details screen must be closing.
        gridItem(buttons, "作废");
        confirmAlert();
        waitUntil(() -> "该合同作废成功!".equals(lastToast()));
        assertEquals("21", post(NetUrl.GET_CONTRACT_INFO, "{\"id\":\"" + id + "\"}").getString("status"));
        assertTrue(details.isFinishing());
        // The ledger list still holds the voided contract. Reopened, it offers 删除 on the green
        // button, and confirming removes the record, so post returns null and the list empties.
        row(list, 0).performClick();
        TenantContractDetailsActivity voided = next(ledger, TenantContractDetailsActivity.class);
        waitUntil(() -> "删除".equals(text(voided, R.id.tv_mpi_green_button)));
        click(voided, R.id.tv_mpi_green_button);
        confirmAlert();
        waitUntil(voided::isFinishing);
        assertNull(post(NetUrl.GET_CONTRACT_INFO, "{\"id\":\"" + id + "\"}"));
        waitUntil(() -> rows(list) == 0);
    }

    @Test
    public void tenantLedgerFiltersByApprovalState() throws Exception {
        MainActivity main = login();
        // replaceFirst on the first brace inserts contractAuditStatus as a new leading field. The
        // two records differ only in tenant name and in that status, 0 and 2.
        post(NetUrl.CLIENT_SIGNING, TENANT.replaceFirst("\\{", "{\"contractAuditStatus\":\"0\","));
        post(NetUrl.CLIENT_SIGNING, TENANT.replace("张三", "王五").replaceFirst("\\{", "{\"contractAuditStatus\":\"2\","));
        click(main, R.id.ll_am_workBench);
        // The workbench contract grid's first tile opens the tenant ledger; both records must list
        // before any filter is set.
        row(tabList(main, WorkBenchFragment.class, R.id.gv_ffp_pactManage), 0).performClick();
        MyTenantActivity ledger = next(main, MyTenantActivity.class);
        RecyclerView list = page(ledger);
        waitUntil(() -> rows(list) == 2);
        // Opens the filter panel, picks the second demand type and applies it. Only the status-2
        // record may remain, and the list request must have sent contractAuditStatus 2.
        click(ledger, R.id.rl_fhs_reserve);
        row(ledger.findViewById(R.id.rv_hp_demandType), 1).performClick();
        click(ledger, R.id.tv_hp_screen);
        waitUntil(() -> rows(list) == 1);
        assertEquals("王五", text(row(list, 0), R.id.tv_item_ht_name));
        assertEquals("2", server.last(NetUrl.GET_CONTRACT_LIST).getString("contractAuditStatus"));
    }

    @Test
    public void tenantLedgerWithoutPagesOpensNoFilter() throws Exception {
        MainActivity main = login();
        server.put(NetUrl.GET_EARYLY, "500", "服务器忙"); // the pages' setup fails, so the ledger has no page to filter
        MyTenantActivity ledger = openTenantLedger(main);
        // Waits for the failing reply to be answered, so the ledger has handled it before the
        // filter is tapped.
        answered(NetUrl.GET_EARYLY);
        click(ledger, R.id.rl_fhs_address); // 签字状态: a pick from its menu crashed on the empty page list
        // Either no popup at all or one that is not showing counts as no menu opened.
        android.widget.PopupWindow menu = Shadows.shadowOf(ledger.getApplication()).getLatestPopupWindow();
        assertTrue(menu == null || !menu.isShowing());
    }

    @Test
    public void ownerLedgerOpensDetailsAndDeletes() throws Exception {
        MainActivity main = login();
        post("/v2/house/part_house/insert", ROOM.replace("\"parentId\":\"P1\"", "\"id\":\"P1\"")); // the whole flat
        post("/v2/house/part_house/insert", ROOM);
        // The owner wizard needs the flat inserted above, since it runs on the room's parent
        // house.
        String id = signOwner(server, openHouse(main), screen -> { }).getString("id");
        // The home tab shows tenant tiles until the owner button switches the grid. The owner tile
        // labels carry a trailing space, so they must be matched exactly as written.
        click(main, R.id.tv_fhp_yzbutton);
        tile(tabList(main, HomePageFragment.class, R.id.gv_ffp_pactManage), "租期中 ");
        MyOwnerActivity ledger = next(main, MyOwnerActivity.class);
        RecyclerView list = page(ledger);
        waitUntil(() -> rows(list) == 1);
        assertEquals("李四", text(row(list, 0), R.id.tv_item_ht_name));
        row(list, 0).performClick();
        OwnerContractDetailsActivity running = next(ledger, OwnerContractDetailsActivity.class);
        // A running owner lease offers 续租 on the next button. ll_oc_button_one leads to the
        // move-out screen, which is saved as soon as its date has loaded.
        waitUntil(() -> "续租".equals(text(running, R.id.tv_oc_next_button)));
        click(running, R.id.ll_oc_button_one); // the owner's lease ends
        HousingOutRentActivity moveOut = next(running, HousingOutRentActivity.class);
        waitUntil(() -> !text(moveOut, R.id.tv_aft_selecttime).isEmpty());
        click(moveOut, R.id.bt_aft_save);
        waitUntil(moveOut::isFinishing);
        // After the move-out, the same row reopens with 删除 on that button. Confirming deletes the
        // record, so looking it up returns null.
        row(list, 0).performClick();
        OwnerContractDetailsActivity details = next(ledger, OwnerContractDetailsActivity.class);
        waitUntil(() -> "删除".equals(text(details, R.id.tv_oc_next_button)));
        click(details, R.id.tv_oc_next_button);
        confirmAlert();
        waitUntil(() -> "操作成功".equals(lastToast()));
        assertNull(post(NetUrl.GET_CONTRACT_OWNER, "{\"id\":\"" + id + "\"}"));
    }

    @Test
    public void myContractsListMineOfBothKinds() throws Exception {
        MainActivity main = login();
        post("/v2/house/part_house/insert", ROOM.replace("\"parentId\":\"P1\"", "\"id\":\"P1\""));
        post("/v2/house/part_house/insert", ROOM);
        HousingDetailsActivity details = openHouse(main);
        // One paper tenant lease and one owner contract are signed from the same house details,
        // giving the signed-in agent one contract of each kind.
        String lease = signTenant(server, details, false, screen -> { }).getString("id");
        signOwner(server, details, screen -> { });
        click(main, R.id.ll_am_workBench);
        RecyclerView entries = tabList(main, WorkBenchFragment.class, R.id.gv_ffp_operation);
        HomeTest.counted(entries, "我的签约", "1\\1");
        // The operation grid's second tile opens MyContractActivity on its tenant tab.
        row(entries, 1).performClick();
        MyContractActivity mine = next(main, MyContractActivity.class);
        RecyclerView tenants = page(mine);
        waitUntil(() -> rows(tenants) == 1);
        assertEquals("张三", text(row(tenants, 0), R.id.tv_item_ht_name));
        assertEquals("新签", text(row(tenants, 0), R.id.tv_imp_chengjiao));
        for (String url : new String[]{NetUrl.FY_ZK_TUIZU, NetUrl.CANCEL_QUIT}) { // moved out, then back in: no stale 已退房
            post(url, "{\"id\":\"" + lease + "\",\"chengzuId\":\"" + lease + "\"}");
            // The last list request before the refresh is handed to answered with the url, so the
            // flag is read after the refresh's own reply and not the earlier one.
            Object before = server.last(NetUrl.GET_MY_TENANT_PACT_LIST);
            ((SmartRefreshLayout) tenants.getParent()).autoRefresh();
            answered(server, NetUrl.GET_MY_TENANT_PACT_LIST, before);
            // After FY_ZK_TUIZU the flag must read 已退房. After CANCEL_QUIT it must be blank again,
            // not left over from the previous bind of the same row.
            assertEquals(url.equals(NetUrl.CANCEL_QUIT) ? "" : "已退房", text(row(tenants, 0), R.id.ht_item_flag));
        }
        // The second tab lists owner contracts, and its list is fetched again through page.
        ServiceTest.tapTab(mine, 1);
        RecyclerView owners = page(mine);
        waitUntil(() -> rows(owners) == 1);
        assertEquals("李四", text(row(owners, 0), R.id.tv_item_ht_name));
        // The payment label shows the zhifuType key of the signed owner contract.
        assertEquals("月付", text(row(owners, 0), R.id.tv_imp_zhiFu));
        assertTrue(shown(row(owners, 0).findViewById(R.id.zk_ht_r_iv))); // the 新签 mark
        // one without a payment type lists too, its payment label hidden; approved and running, it offers 更多
        String wang = post(NetUrl.GET_QIANYUE_TIJIAO_YEZHU, OWNER.replace("李四", "王五").replace("\"status\":\"1\"", "\"status\":\"0\",\"contractAuditStatus\":\"2\"")
                .replace("\"zhifuType\":{\"id\":\"z1\",\"key\":\"月付\"},", "")).getString("id");
        ((SmartRefreshLayout) owners.getParent()).autoRefresh();
        // The added record has no zhifuType, status 0 and contractAuditStatus 2. After the refresh
        // both owner rows list, and the row order is not assumed.
        waitUntil(() -> rows(owners) == 2);
        for (int i = 0; i < 2; i++) {
            boolean li = text(row(owners, i), R.id.tv_item_ht_name).equals("李四");
            // For each row, the payment label shows only for the contract with a payment type, and
            // only the other contract offers 更多 on the third button.
            assertEquals(li, shown(row(owners, i).findViewById(R.id.tv_imp_zhiFu)));
            assertEquals(li ? "" : "更多", text(row(owners, i), R.id.tv_imp_button_three));
        }
        post(NetUrl.FY_YZ_TUIZU, "{\"id\":\"" + wang + "\"}"); // moved out: its row keeps no stale 更多
        // Same pattern as the tenant refresh: the earlier answer is passed along so the check
        // waits for the new one.
        Object before = server.last(NetUrl.GET_MY_OWNER_PACT_LIST);
        ((SmartRefreshLayout) owners.getParent()).autoRefresh();
        answered(server, NetUrl.GET_MY_OWNER_PACT_LIST, before);
        // After the move-out neither row may keep text on the third button.
        for (int i = 0; i < 2; i++) {
            assertEquals("", text(row(owners, i), R.id.tv_imp_button_three));
        }
        // The tenant tab's list object is still usable after the tab switch, and tapping its row
        // opens tenant details.
        row(tenants, 0).performClick();
        next(mine, TenantContractDetailsActivity.class);
    }

    @Test
    public void houseContractsShowOnlyThatHouse() throws Exception {
        MainActivity main = login();
        // The inserted room's id is kept so one tenant contract can be tied to it and another to a
        // different house id.
        String room = post("/v2/house/part_house/insert", ROOM).getString("id");
        HousingDetailsActivity details = openHouse(main);
        post(NetUrl.CLIENT_SIGNING, TENANT.replace("{\"zukeName\"", "{\"houseId\":\"" + room + "\",\"zukeName\""));
        post(NetUrl.CLIENT_SIGNING, TENANT.replace("张三", "王五").replace("{\"zukeName\"", "{\"houseId\":\"other\",\"zukeName\""));
        // The owner contract is tied to P1, the room's parent, not to the room itself.
        post(NetUrl.GET_QIANYUE_TIJIAO_YEZHU, OWNER.replace("{\"fangZhuName\"", "{\"houseId\":\"P1\",\"fangZhuName\""));
        // The house's contracts screen must list only the tenant contract whose houseId is this
        // room, and on its owner tab only the one tied to P1.
        bottom(details, HouseOperation.HT);
        HousingContractActivity contracts = next(details, HousingContractActivity.class);
        RecyclerView tenants = page(contracts);
        waitUntil(() -> rows(tenants) == 1);
        assertEquals("张三", text(row(tenants, 0), R.id.tv_item_ht_name));
        ServiceTest.tapTab(contracts, 1);
        RecyclerView owners = page(contracts);
        waitUntil(() -> rows(owners) == 1);
        assertEquals("李四", text(row(owners, 0), R.id.tv_item_ht_name));
    }

    /**
     * Signs a tenant contract for the room through the wizard its bottom bar opens (签约): 张三 13800000001 (ID card,
     * male) with the co-tenant 李梅, starting tomorrow at 1500 月付 with a 200 fee, on paper or electronically;
     * checks gets the wizard, the co-tenant and fee forms and the bill check before the helper completes each (a test's
     * refusals). Returns the contract as the stand-in keeps it.
     */
    static JSONObject signTenant(BackendServer server, HousingDetailsActivity details, boolean electronic,
                                 Consumer<Activity> checks) throws Exception {
        // Dictionaries are seeded first so the wizard's pickers have entries. The last
        // early-settings request is noted before the wizard opens, so the electronic branch waits
        // for a fresh answer.
        dictionaries();
        Object asked = server.last(NetUrl.GET_EARYLY);
        bottom(details, HouseOperation.QY);
        TenantSigningActivity signing = next(details, TenantSigningActivity.class);
        ViewPager steps = pager(signing.getWindow().getDecorView());
        // checks sees the wizard before anything is typed, so a test can try the empty form's
        // refusals.
        checks.accept(signing);
        if (electronic) {
            answered(server, NetUrl.GET_EARYLY, asked); // the company's default contract type, which sets the choice
            click(signing, R.id.tv_tii_htdztype);
            // Picking the contract type fills the template field, and its tag being set shows a
            // template was chosen before the tenant data is typed.
            waitUntil(() -> signing.findViewById(R.id.tv_tii_contract_template).getTag() != null);
        }
        // First step: tenant name, phone, ID card chosen from the type menu, an ID number with a
        // valid check character, and male.
        type(signing, R.id.et_tii_zkName, "张三");
        type(signing, R.id.et_tii_phone, "13800000001");
        click(signing, R.id.tv_tii_zjtype);
        pick("身份证");
        type(signing, R.id.et_tii_document, "110101199001011237");
        click(signing, R.id.tv_tii_sex_male);
        click(signing, R.id.tv_tii_add);
        AddCotenantActivity cotenant = next(signing, AddCotenantActivity.class);
        // checks runs after only the co-tenant's name is typed, so a test meets a form missing its
        // phone. The rest is then filled and saved.
        type(cotenant, R.id.et_aah_name, "李梅");
        checks.accept(cotenant);
        type(cotenant, R.id.et_aah_phone, "13800000009");
        click(cotenant, R.id.tv_addcotenant_sex_female);
        type(cotenant, R.id.et_aah_idCard, "110101199202021239");
        click(cotenant, R.id.tv_aah_save);
        waitUntil(cotenant::isFinishing);
        // Moving to the next step is asynchronous, hence the wait on the pager's index.
        click(signing, R.id.ll_as_htButton);
        waitUntil(() -> steps.getCurrentItem() == 1);
        // One-year term and the start option, rent and deposit 1500, payment due three days ahead,
        // monthly.
        click(signing, R.id.one_ht_year);
        click(signing, R.id.one_ht_year_qysc);
        type(signing, R.id.fght_et_rent, "1500");
        type(signing, R.id.fght_et_cashPledge, "1500");
        type(signing, R.id.fght_et_aheadDay, "3");
        click(signing, R.id.fght_tv_typeOfPayment);
        pick("月付");
        click(signing, R.id.tv_feiyong_add);
        AddOtherCostsActivity cost = next(signing, AddOtherCostsActivity.class);
        // The other cost is 房租, paid once. checks runs before the amount is typed, and saving must
        // finish the form at once.
        choose(cost, R.id.ht_fy_tv_type, "房租");
        click(cost, R.id.ht_fy_tv_payment);
        pick("一次付清");
        checks.accept(cost);
        type(cost, R.id.ht_fy_et_money, "200");
        click(cost, R.id.ht_fy_tv_save);
        assertTrue(cost.isFinishing());
        // On to the third step, whose create button leads to the bill check.
        click(signing, R.id.ll_as_wyButton);
        waitUntil(() -> steps.getCurrentItem() == 2);
        click(signing, R.id.bt_wuye_create);
        waitUntil(() -> Shadows.shadowOf(signing).peekNextStartedActivity() != null); // after the ID check
        CheckIncomeAndExpenditureActivity bills = next(signing, CheckIncomeAndExpenditureActivity.class);
        RecyclerView lines = bills.findViewById(R.id.rv_rlv_recycler);
        // The bills screen fills its list after it starts. At least two lines are awaited before
        // checks sees it.
        waitUntil(() -> rows(lines) > 1);
        checks.accept(bills);
        // Confirming saves the contract and closes the bill check, and EstablishSuccessedActivity
        // must follow.
        click(bills, R.id.bt_ac_queren);
        waitUntil(bills::isFinishing);
        next(bills, EstablishSuccessedActivity.class);
        // The new contract is taken as the last of the server's contract list, so nothing else may
        // be added to that list during the signing.
        JSONArray signed = post(NetUrl.GET_CONTRACT_LIST, "{}").getJSONArray("list");
        return signed.getJSONObject(signed.size() - 1);
    }

    /**
     * Signs an owner contract for the house through the wizard its contracts' owner tab opens (+): 李四 13900000002
     * (ID card), three years at 1200 月付 with a 1200 房租 line; checks gets the wizard and the line form before the
     * helper completes each (a test's refusals). Returns the contract as the stand-in keeps it.
     */
    static JSONObject signOwner(BackendServer server, HousingDetailsActivity details, Consumer<Activity> checks)
            throws Exception {
        // Owner signing starts from the house's contracts screen, owner tab. The add control is
        // the last child of the title bar's right-hand group.
        dictionaries();
        bottom(details, HouseOperation.HT);
        HousingContractActivity contracts = next(details, HousingContractActivity.class);
        ServiceTest.tapTab(contracts, 1);
        ViewGroup titleIcons = contracts.findViewById(R.id.ll_ttl_rParent);
        titleIcons.getChildAt(titleIcons.getChildCount() - 1).performClick();
        OwnerSigningActivity signing = next(contracts, OwnerSigningActivity.class);
        ViewPager steps = pager(signing.getWindow().getDecorView());
        // checks sees the wizard before any field is filled.
        checks.accept(signing);
        type(signing, R.id.et_oii_name, "李四");
        type(signing, R.id.et_oii_phone, "13900000002");
        type(signing, R.id.et_oii_document, "110101198001011232");
        click(signing, R.id.tv_oii_entrust); // the agent's document type, which leaves the owner's number as it is
        pick("护照");
        // ll_aos_wyButton advances the wizard, and each step change is awaited on the pager.
        click(signing, R.id.ll_aos_wyButton);
        waitUntil(() -> steps.getCurrentItem() == 1);
        // Three-year term, rent and deposit 1200, 10 days ahead, monthly.
        click(signing, R.id.tv_ocii_threeYear);
        type(signing, R.id.et_ocii_rent, "1200");
        type(signing, R.id.et_ocii_deposit, "1200");
        type(signing, R.id.et_ocii_aheadDay, "10");
        click(signing, R.id.tv_ocii_paymentType);
        pick("月付");
        click(signing, R.id.ll_aos_wyButton);
        waitUntil(() -> steps.getCurrentItem() == 2);
        ownerLine(signing, checks);
        click(signing, R.id.tv_oasz_save);
        waitUntil(signing::isFinishing);
        next(signing, OwnerContractCreateSuccessActivity.class);
        // As with tenants, the owner contract is the last entry of the server's owner list.
        JSONArray signed = post(NetUrl.GET_YEZHU_CONTRACT_LIST, "{}").getJSONArray("list");
        return signed.getJSONObject(signed.size() - 1);
    }

    /** The owner wizard's last step: a 1200 房租 line added through its form, which checks gets first. */
    private static void ownerLine(OwnerSigningActivity signing, Consumer<Activity> checks) {
        click(signing, R.id.tv_oasz_add_sz);
        OwnerIncomeAndExpenditureInputActivity line = next(signing, OwnerIncomeAndExpenditureInputActivity.class);
        // checks runs on the empty line form, before a fee type is chosen.
        checks.accept(line);
        choose(line, R.id.ll_asz_fyType, "房租");
        type(line, R.id.et_asz_money, "1200");
        // Each date field is only tapped; no date value is typed.
        click(line, R.id.tv_asz_startTime);
        click(line, R.id.tv_asz_endTime);
        click(line, R.id.tv_asz_skTime);
        click(line, R.id.tv_asz_save);
        // Saving must finish the form immediately.
        assertTrue(line.isFinishing());
        // Robolectric does not deliver a finished activity's result by itself. So the intent the
        // wizard started with, and the form's result code and data, are fed back to the wizard by
        // hand, and idle lets it add the line.
        Shadows.shadowOf(signing).receiveResult(Shadows.shadowOf(signing).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(line).getResultCode(), Shadows.shadowOf(line).getResultIntent());
        idle();
    }

    /** The labels of a details screen's bottom buttons. */
    private static List<Object> labels(GridView buttons) {
        // Items are kept as the adapter gives them: strings on the details screens, HouseOperation
        // values on the house bar. That is why the list holds Object and is compared against
        // either kind.
        List<Object> labels = new ArrayList<>();
        for (int i = 0; i < buttons.getAdapter().getCount(); i++) {
            labels.add(buttons.getAdapter().getItem(i));
        }
        return labels;
    }

    /** The operations the details of the house board's first room offer. */
    private List<Object> offered(MainActivity main) {
        // Opens the house through the board afresh on each call, so the bar reflects the state
        // after whatever the test did.
        GridView grid = openHouse(main).findViewById(R.id.gv_house_btButtons);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        return labels(grid);
    }

    @Test
    public void signTenantContractFromTheHouse() throws Exception {
        // Registered before login, so the discount answer is in place before any screen opens.
        server.put(NetUrl.DISCOUNTPAY, JSON.parseObject("{\"list\":[{\"id\":\"d1\",\"activeName\":\"首月九折\",\"typeName\":\"2\","
                + "\"ratioDes\":\"9折\",\"type\":\"1\"}]}")); // the company's discount campaign
        MainActivity main = login();
        post("/v2/house/part_house/insert", ROOM.replace("\"parentId\":\"P1\"", "\"id\":\"P1\",\"men\":\"2\"")); // the flat
        post("/v2/house/part_house/insert", ROOM.replace("\"quyuCName\":\"绿苑\",\"louNo\":\"3\",", "")); // its room A
        HousingDetailsActivity details = openHouse(main);
        JSONObject saved = signTenant(server, details, false, screen -> {
            if (screen instanceof TenantSigningActivity) {
                type(screen, R.id.fght_et_rent, "."); // a rent begun with its point
                // With every field still empty, the first refusal must be the missing name.
                click(screen, R.id.ll_as_htButton);
                assertEquals("租客姓名不能为空", lastToast());
                type(screen, R.id.et_tii_zkName, "张三");
                // A ten-digit phone is refused.
                type(screen, R.id.et_tii_phone, "1380000000");
                click(screen, R.id.ll_as_htButton);
                assertEquals("手机号码不正确", lastToast());
                type(screen, R.id.et_tii_phone, "13800000001");
                click(screen, R.id.tv_tii_zjtype);
                pick("身份证");
                // This number differs from the valid one only in its last character, so the ID
                // check fails and toasts asynchronously.
                type(screen, R.id.et_tii_document, "110101199001011234"); // its check character is 7
                click(screen, R.id.tv_tii_sex_male);
                click(screen, R.id.ll_as_htButton);
                waitUntil(() -> "请检查身份证号".equals(lastToast()));
                ViewGroup discounts = screen.findViewById(R.id.ll_ih_discount_campaign);
                // The single campaign from DISCOUNTPAY shows as one row. Selecting it is what
                // lowers the first month's rent checked in the bills branch.
                waitUntil(() -> discounts.getChildCount() == 1);
                discounts.getChildAt(0).findViewById(R.id.iv_ip_whether_selected).performClick(); // chosen in the wizard
            } else if (screen instanceof CheckIncomeAndExpenditureActivity) {
                RecyclerView lines = screen.findViewById(R.id.rv_rlv_recycler); // the deposit, then the rent
                // The first month's rent at 9折 is 1500 × 0.9 = 1350. The next row, the second
                // month, stays at 1500.
                assertEquals("1350元", text(row(lines, 2), R.id.tv_pis_price)); // the first month's at 9折
                assertEquals("1500元", text(row(lines, 3), R.id.tv_pis_price));
                // A paper contract cannot be previewed, which the toast confirms.
                click(screen, R.id.btn_ac_preview);
                assertEquals("纸质合同不提供预览", lastToast());
            } else { // the co-tenant form without a phone, the fee form without an amount
                // A single branch serves both forms. Each save is tried with one required field
                // left empty, and the toast names which.
                click(screen, screen instanceof AddCotenantActivity ? R.id.tv_aah_save : R.id.ht_fy_tv_save);
                assertEquals(screen instanceof AddCotenantActivity ? "电话不能为空" : "金额不能为空", lastToast());
            }
        });
        // m1 is the monthly payment entry. One co-tenant was added, and one other cost of 200.
        assertEquals("m1", saved.getString("zhifuTypeId"));
        assertEquals(1, saved.getJSONArray("cotenantList").size());
        assertEquals("200", saved.getJSONArray("qitaList").getJSONObject(0).getString("feiYongMoney"));
        JSONArray bills = saved.getJSONArray("shouZhiList"); // as the bill check listed them
        assertEquals(8, bills.size()); // the deposit, six months' rent, the other cost once
        assertEquals("押金", bills.getJSONObject(0).getString("desc"));
        // The second month's bill is due its start minus the three days ahead typed in the wizard.
        // For example, a lease starting on day 10 has it due on day 7 of the next month.
        assertEquals(1500.0, bills.getJSONObject(2).getDouble("money"), 0); // the second month's, due 3 days before it
        assertEquals(java.time.LocalDate.parse(saved.getString("startTime")).plusMonths(1).minusDays(3).toString(),
                bills.getJSONObject(2).getString("predictTime"));
        // The last of the eight bills is the one-off other cost of 200.
        assertEquals(200.0, bills.getJSONObject(7).getDouble("money"), 0);
        assertEquals(Arrays.asList(HouseOperation.XQ, HouseOperation.TZ, HouseOperation.HT), offered(main)); // let (成租)
        click(main, R.id.inter_intent_house); // the board's state filter lists the room under 成租, not under 可租
        HouseStateShowActivity board = next(main, HouseStateShowActivity.class);
        View page = board.getFragment().getView();
        RecyclerView groups = page.findViewById(R.id.rv_rlv_recycler);
        RecyclerView rooms = page.findViewById(R.id.gv_hmj_allhouse);
        waitUntil(() -> rows(groups) > 0);
        // For each state the filter popup is opened and the state tapped. The room must list under
        // 成租 and not under 可租.
        for (String state : new String[]{"可租", "成租"}) {
            // The previous room request is noted so answered waits for the one this filter sends.
            Object asked = server.last(NetUrl.HEZU_HOUSEZIJIAN);
            page.findViewById(R.id.rl_fhs_state).performClick();
            RecyclerView states = Shadows.shadowOf(board.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.rv_pss_recycler);
            row(states, 0); // lays the states out
            HousesTest.tap(states, state);
            answered(server, NetUrl.HEZU_HOUSEZIJIAN, asked); // the rooms of the houses listed in that state
            waitUntil(() -> rows(groups) > 0);
            row(groups, 0).performClick();
            // Rows of the room grid after opening the first group: 1 under 成租, 0 under 可租.
            assertEquals(state.equals("成租") ? 1 : 0, rows(rooms));
        }
        RecyclerView tiles = HomeTest.refreshHome(main).findViewById(R.id.gv_ffp_pactManage);
        HomeTest.counted(tiles, "已签字", "0"); // signed on paper: in force, no e-signature awaited
        HomeTest.counted(tiles, "待签字", "0");
        HomeTest.counted(tiles, "即将搬入", "1");
        HomeTest.counted(tiles, "已驳回", "0"); // no approval workflow
        HomeTest.counted(tiles, "租期中", "0"); // it starts tomorrow
        MyTenantActivity ledger = openTenantLedger(main);
        RecyclerView movingIn = page(ledger);
        // The row is ready once its flag ends with the moving-in countdown.
        waitUntil(() -> rows(movingIn) == 1 && text(row(movingIn, 0), R.id.ht_item_flag).endsWith("天后搬入"));
        assertEquals("张三", text(row(movingIn, 0), R.id.tv_item_ht_name));
        assertEquals("13800000001", text(row(movingIn, 0), R.id.tv_ht_item_phone));
        // The room was inserted without area, building or unit, and only the flat carries men 2.
        // The expected address therefore needs all three from the parent flat P1.
        assertEquals("绿苑3号楼2单元A室", text(row(movingIn, 0), R.id.item_mine_pact));
        // The details screen from the start of the test is still open and reachable.
        bottom(details, HouseOperation.HT);
        HousingContractActivity contracts = next(details, HousingContractActivity.class);
        RecyclerView leases = page(contracts);
        waitUntil(() -> rows(leases) == 1);
        assertEquals("张三", text(row(leases, 0), R.id.tv_item_ht_name));
        assertTrue(text(row(leases, 0), R.id.ht_item_flag).endsWith("天后搬入"));
        row(leases, 0).performClick();
        TenantContractDetailsActivity lease = next(contracts, TenantContractDetailsActivity.class);
        GridView buttons = lease.findViewById(R.id.gv_mpi_btButtons);
        waitUntil(() -> buttons.getAdapter() != null);
        assertEquals("张三", text(lease, R.id.tv_mpi_name));
        assertEquals("13800000001", text(lease, R.id.tv_mpi_phone));
        // The details screen formats the same parts differently, with 栋 and a dash before the
        // room.
        assertEquals("绿苑3栋2单元-A间", text(lease, R.id.tv_mpi_address));
        assertEquals("1500元/月", text(lease, R.id.tv_mpi_price));
        assertEquals("月付", text(lease, R.id.tv_mpi_zhiFu));
        assertEquals(saved.getString("startTime") + " - " + saved.getString("endTime"), text(lease, R.id.tv_mpi_time));
        // The lease starts tomorrow, so the countdown reads one day.
        assertEquals("1天后搬入", text(lease, R.id.tv_mpi_init));
        assertEquals("新签", text(lease, R.id.tv_mpi_cjfs));
        assertEquals(Arrays.asList("退租", "联系", "记账"), labels(buttons));
        assertEquals("续租", text(lease, R.id.tv_mpi_green_button));
        assertEquals("张三", text(lease, R.id.tv_mpi_zName)); // the tenant tab: the tenant and the co-tenant
        assertEquals("男", text(lease, R.id.tv_mpi_zSex));
        assertEquals("身份证:", text(lease, R.id.tv_fts_sftype));
        assertTrue(find(lease.getWindow().getDecorView(), "李梅") != null);
    }

    @Test
    public void tenantLedgerPageKeepsItsStateAfterARowButton() throws Exception {
        MainActivity main = login();
        java.time.LocalDate today = java.time.LocalDate.now();
        // Status 0 and an end one year from today. The start is then set relative to today, so the
        // lease lands on the 即将搬入 page whatever day the test runs.
        String lease = TENANT.replace("\"status\":\"20\"", "\"status\":\"0\"").replace("2026-12-31", today.plusYears(1).toString());
        post(NetUrl.CLIENT_SIGNING, lease.replace("2026-01-01", today.plusDays(1).toString()));
        MyTenantActivity ledger = openTenantLedger(main);
        RecyclerView movingIn = page(ledger);
        waitUntil(() -> rows(movingIn) == 1 && text(row(movingIn, 0), R.id.ht_item_flag).endsWith("天后搬入"));
        row(movingIn, 0).findViewById(R.id.ll_imp_button_one).performClick();
        answered(NetUrl.GET_CONTRACT_INFO); // a lease with no payment type renews too: the signing form opens
        // Only the start of the signing screen is checked; it is not opened.
        assertEquals(TenantSigningActivity.class.getName(), Shadows.shadowOf(ledger).getNextStartedActivity().getComponent().getClassName());
        // A second lease starting in three days is added, and the page is refreshed in place.
        post(NetUrl.CLIENT_SIGNING, lease.replace("张三", "王五").replace("2026-01-01", today.plusDays(3).toString()));
        ((SmartRefreshLayout) movingIn.getParent()).autoRefresh();
        waitUntil(() -> rows(movingIn) == 2);
        for (int i = 0; i < 2; i++) { // each row still counts its days to moving in, as the page (即将搬入) asks
            assertTrue(text(row(movingIn, i), R.id.ht_item_flag).endsWith("天后搬入"));
        }
    }

    @Test
    public void assistantAddedAfterTheDeliveryStepIsDeletedWithoutTheSigner() throws Exception {
        MainActivity main = login();
        post("/v2/house/part_house/insert", ROOM);
        // Keeps the wizard seen on the first checks call so the later AddOtherCostsActivity call
        // can drive it.
        TenantSigningActivity[] wizard = new TenantSigningActivity[1];
        JSONObject saved = signTenant(server, openHouse(main), false, screen -> {
            if (screen instanceof TenantSigningActivity) {
                wizard[0] = (TenantSigningActivity) screen;
            } else if (screen instanceof AddOtherCostsActivity) { // on to the delivery step and back, then an assistant
                ViewPager steps = pager(wizard[0].getWindow().getDecorView());
                click(wizard[0], R.id.ll_as_wyButton);
                waitUntil(() -> steps.getCurrentItem() == 2);
                click(wizard[0], R.id.ll_as_htButton);
                waitUntil(() -> steps.getCurrentItem() == 1);
                click(wizard[0], R.id.tv_fuzeren_add);
                // The assistant form is saved as is. The wizard's assistant list is then emptied
                // again by deleting its first entry and confirming.
                click(next(wizard[0], AddAssistantsActivity.class), R.id.ht_fzr_tv_save);
                ViewGroup assistants = wizard[0].findViewById(R.id.ll_ht_fuzeren);
                assistants.getChildAt(0).findViewById(R.id.butn_qif_delete).performClick();
                confirmAlert();
            }
        });
        JSONArray principals = saved.getJSONArray("fuZeRenList"); // the signer alone
        assertEquals(1, principals.size());
        // Type 0 is the kind the signer entry carries, as in underApproval's fzrList.
        assertEquals("0", principals.getJSONObject(0).getString("type"));
    }

    @Test
    public void signOwnerContractFromTheHouse() throws Exception {
        MainActivity main = login();
        post("/v2/house/part_house/insert", ROOM.replace("\"parentId\":\"P1\"", "\"id\":\"P1\"")); // the whole flat
        post("/v2/house/part_house/insert", ROOM);
        HousingDetailsActivity details = openHouse(main);
        JSONObject saved = signOwner(server, details, screen -> {
            // On the wizard only a point is typed into rent and the next step is tried with the
            // name empty. On the line form, saving without a fee type is tried. Each must toast
            // its refusal.
            boolean wizard = screen instanceof OwnerSigningActivity;
            if (wizard) {
                type(screen, R.id.et_ocii_rent, "."); // a rent begun with its point
            }
            click(screen, wizard ? R.id.ll_aos_wyButton : R.id.tv_asz_save);
            assertEquals(wizard ? "姓名不能为空" : "请选择费用类型!", lastToast());
        });
        // Saved rent 1200, and exactly the one 房租 line added through ownerLine.
        assertEquals("1200", saved.getString("zuJin"));
        assertEquals(1, saved.getJSONArray("shouZhiList").size());
        Object before = server.last(NetUrl.GET_HOME_YZ_CONTRACT_COUNT);
        RecyclerView tiles = HomeTest.refreshHome(main).findViewById(R.id.gv_ffp_pactManage);
        answered(server, NetUrl.GET_HOME_YZ_CONTRACT_COUNT, before); // the owner counts reach the grid on the owner button
        click(main, R.id.tv_fhp_yzbutton);
        // Owner tile labels end in a space. A three-year lease does not count as expiring within
        // 90 days.
        HomeTest.counted(tiles, "租期中 ", "1");
        HomeTest.counted(tiles, "预到期(90天)", "0"); // three years
        tile(tabList(main, HomePageFragment.class, R.id.gv_ffp_pactManage), "租期中 ");
        // The running tile opens the owner ledger, which must list the new contract.
        RecyclerView list = page(next(main, MyOwnerActivity.class));
        waitUntil(() -> rows(list) == 1);
        assertEquals("李四", text(row(list, 0), R.id.tv_item_ht_name));
        bottom(details, HouseOperation.HT);
        HousingContractActivity again = next(details, HousingContractActivity.class);
        ServiceTest.tapTab(again, 1);
        RecyclerView owners = page(again);
        waitUntil(() -> rows(owners) == 1);
        assertEquals("李四", text(row(owners, 0), R.id.tv_item_ht_name));
        assertEquals("13900000002", text(row(owners, 0), R.id.tv_ht_item_phone));
        // On the owner side the address carries no unit part.
        assertEquals("绿苑3号楼A室", text(row(owners, 0), R.id.item_mine_pact));
        row(owners, 0).performClick();
        OwnerContractDetailsActivity lease = next(again, OwnerContractDetailsActivity.class);
        waitUntil(() -> "李四".equals(text(lease, R.id.tv_oc_name)));
        assertEquals("13900000002", text(lease, R.id.tv_oc_phone));
        assertEquals("绿苑3栋-A间", text(lease, R.id.tv_oc_address));
        assertEquals("1200元/月", text(lease, R.id.tv_oc_price));
        // The details join the stored qizuTime and daoQiTime with a spaced dash.
        assertEquals(saved.getString("qizuTime") + " - " + saved.getString("daoQiTime"), text(lease, R.id.tv_oc_time));
        assertEquals("租期中", text(lease, R.id.tv_oc_init));
        assertEquals("月付", text(lease, R.id.tv_oc_zhiFu));
        assertEquals("新签", text(lease, R.id.tv_oc_type));
        assertEquals("续租", text(lease, R.id.tv_oc_next_button));
        // The lease-end button shows and ll_oc_button_five does not.
        assertTrue(shown(lease.findViewById(R.id.ll_oc_button_one)) && !shown(lease.findViewById(R.id.ll_oc_button_five)));
    }

    @Test
    public void approverPassesOneContractRejectsAnotherAndItIsReworked() throws Exception {
        MainActivity main = login();
        // With the workflow on, the contracts posted below sit under approval.
        server.workflow(true);
        // Two paper contracts, c1 and c2, under approval with different tenants.
        post(NetUrl.CLIENT_SIGNING, underApproval("c1", "2"));
        post(NetUrl.CLIENT_SIGNING, underApproval("c2", "2").replace("张三", "王五"));
        click(main, R.id.ll_am_workBench);
        HomeTest.counted(tabList(main, WorkBenchFragment.class, R.id.gv_ffp_pactManage), "租客合同审批", "2");
        // The workbench contract grid's third tile opens the approvals screen.
        row(tabList(main, WorkBenchFragment.class, R.id.gv_ffp_pactManage), 2).performClick();
        ContractApprovalActvity approvals = next(main, ContractApprovalActvity.class);
        RecyclerView pending = page(approvals);
        waitUntil(() -> rows(pending) == 2);
        assertEquals("待审批", text(row(pending, 0), R.id.tv_ipa_stateLabel));
        // Passing needs only the OK button. Rejecting taps 取消 again, now with a remark, to take
        // the reject path, then OK.
        decide(approvals, pending, "王五", "条款齐全", "已通过审批!", R.id.tv_dyny_ok);
        waitUntil(() -> rows(pending) == 1);
        decide(approvals, pending, "张三", "押金有误", "已驳回审批!", R.id.tv_dyny_quxiao, R.id.tv_dyny_ok);
        waitUntil(() -> rows(pending) == 0);
        // The last decision sent is the rejection of c1, under task id tc1.
        assertEquals("tc1", server.last(NetUrl.ZK_YZ_HETONGSHENPI).getString("taskId"));
        // The second tab lists decided contracts. Both carry 已审批 whichever way they went.
        click(approvals, R.id.tv_tmb_two);
        RecyclerView decided = page(approvals);
        waitUntil(() -> rows(decided) == 2);
        assertEquals("已审批", text(row(decided, 0), R.id.tv_ipa_stateLabel));
        assertEquals("已审批", text(row(decided, 1), R.id.tv_ipa_stateLabel));
        row(decided, 1).performClick();
        TenantContractDetailsActivity passed = next(approvals, TenantContractDetailsActivity.class);
        // The passed contract offers no action button. Its approval tab holds one record with the
        // remark prefixed 备注： and the signed-in agent as decider.
        waitUntil(() -> "已审批".equals(text(passed, R.id.tv_mpi_audit)));
        assertTrue(!shown(passed.findViewById(R.id.tv_mpi_green_button)));
        View decision = decision(passed);
        assertEquals("审批通过", text(decision, R.id.tv_iar_state));
        assertEquals("备注：条款齐全", text(decision, R.id.tv_iar_remark));
        assertEquals("agent", text(decision, R.id.tv_iar_name));

        // The rejected contract offers 修改 and shows the rejection and its reason.
        TenantContractDetailsActivity details = openRejected(main);
        waitUntil(() -> "修改".equals(text(details, R.id.tv_mpi_green_button)));
        assertEquals("审批驳回", text(decision(details), R.id.tv_iar_state));
        assertEquals("押金有误", text(details, R.id.tv_bhyy));
        // Reworking resubmits through SET_MODIFY_CONTRACT with c1 as bizId, and the rejected list
        // is empty afterwards.
        CheckIncomeAndExpenditureActivity bills = rework(details);
        click(bills, R.id.bt_ac_queren);
        waitUntil(bills::isFinishing);
        assertEquals("c1", server.last(NetUrl.SET_MODIFY_CONTRACT).getString("bizId"));
        assertEquals(0, rejectedLeft(main));
        // Back on the pending tab, the resubmitted contract awaits approval again.
        click(approvals, R.id.tv_tmb_one);
        waitUntil(() -> rows(pending) == 1);
        assertEquals("张三", text(row(pending, 0), R.id.tv_ipa_name));
        // a contract-type filter labels only the page it filters
        click(approvals, R.id.rl_fhs_type);
        // 纸质合同 is chosen while the pending tab is shown. The decided tab must then show the
        // default labels of both filters, and returning must show the choice again.
        HousesTest.tap(laidOut(Shadows.shadowOf(approvals.getApplication()).getLatestPopupWindow().getContentView()), "纸质合同");
        click(approvals, R.id.tv_tmb_two);
        assertEquals("合同类型", text(approvals, R.id.tv_fhs_type));
        assertEquals("合同状态", text(approvals, R.id.tv_fhs_address));
        click(approvals, R.id.tv_tmb_one);
        assertEquals("纸质合同", text(approvals, R.id.tv_fhs_type));
    }

    @Test
    public void approvalLeftMidRejectPassesWhenOpenedAgain() throws Exception {
        TenantContractDetailsActivity details = openTenantApproval();
        // The reject path is opened with a remark, then the dialog is cancelled as the back key
        // would.
        View dialog = approval().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.lv_dyny_text)).setText("押金有误");
        dialog.findViewById(R.id.tv_dyny_quxiao).performClick();
        approval().cancel(); // the back key, with the reject path on show
        // Reopened, the dialog's OK must pass the contract: the earlier reject path does not carry
        // over.
        click(details, R.id.tv_mpi_green_button);
        View again = approval().getWindow().getDecorView();
        ((TextView) again.findViewById(R.id.lv_dyny_text)).setText("条款齐全");
        again.findViewById(R.id.tv_dyny_ok).performClick();
        waitUntil(() -> "已通过审批!".equals(lastToast()));
    }

    @Test
    public void rejectGoesToTheChosenPerson() throws Exception {
        TenantContractDetailsActivity details = openTenantApproval();
        // A user is added before the reject path opens, so the person picker lists exactly one
        // entry.
        post("/v2/sys/table_jjr_user/insert", "{\"id\":\"u7\",\"nickName\":\"王五\"}");
        View dialog = approval().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.lv_dyny_text)).setText("押金有误");
        dialog.findViewById(R.id.tv_dyny_quxiao).performClick(); // the reject paths
        // Within the reject path, the tenant option and then the designate-a-person option are
        // chosen. The latter starts SelectPersonActivity.
        dialog.findViewById(R.id.ll_aarc_zk).performClick();
        dialog.findViewById(R.id.ll_zhidingren).performClick();
        Activity people = next(details, SelectPersonActivity.class);
        RecyclerView list = people.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> rows(list) == 1);
        // Picking the row writes the person's name back into the dialog, and the rejection sends
        // that user's id as designatedPersons.
        row(list, 0).performClick();
        assertEquals("王五", text(dialog, R.id.tv_zhidingren));
        dialog.findViewById(R.id.tv_dyny_ok).performClick();
        waitUntil(() -> "已驳回审批!".equals(lastToast()));
        assertEquals("u7", server.last(NetUrl.ZK_YZ_HETONGSHENPI).getString("designatedPersons"));
    }

    /** Signs in, puts a tenant contract under approval and opens it from the workbench, its approval dialog shown. */
    private TenantContractDetailsActivity openTenantApproval() throws Exception {
        MainActivity main = login();
        // Same steps as the approval test with one contract. The details screen is returned with
        // its dialog still showing for the caller.
        server.workflow(true);
        post(NetUrl.CLIENT_SIGNING, underApproval("c1", "2"));
        click(main, R.id.ll_am_workBench);
        row(tabList(main, WorkBenchFragment.class, R.id.gv_ffp_pactManage), 2).performClick();
        ContractApprovalActvity approvals = next(main, ContractApprovalActvity.class);
        RecyclerView pending = page(approvals);
        waitUntil(() -> rows(pending) == 1);
        row(pending, 0).performClick();
        TenantContractDetailsActivity details = next(approvals, TenantContractDetailsActivity.class);
        // The green button reads 审批 only once the contract has loaded under approval.
        waitUntil(() -> "审批".equals(text(details, R.id.tv_mpi_green_button)));
        click(details, R.id.tv_mpi_green_button);
        return details;
    }

    @Test
    public void rejectedOwnerContractIsSignedAgainAndAwaitsApproval() throws Exception {
        MainActivity main = login();
        server.workflow(true);
        post("/v2/house/part_house/insert", ROOM.replace("\"parentId\":\"P1\"", "\"id\":\"P1\""));
        post("/v2/house/part_house/insert", ROOM);
        JSONObject signed = signOwner(server, openHouse(main), screen -> { });
        String id = signed.getString("id");
        // The photo url is built on base so it points at the test server. Type 3 marks it as a
        // contract photo in this record.
        post("/v2/compact/qian_yue/update", "{\"id\":\"" + id + "\",\"picList\":[{\"big\":\"" + base + "/p.jpg\",\"small\":\""
                + base + "/p.jpg\",\"type\":\"3\"}]}"); // a photo of the contract
        click(main, R.id.ll_am_workBench);
        tile(tabList(main, WorkBenchFragment.class, R.id.gv_ffp_pactManage), "业主合同审批");
        ContractApprovalActvity approvals = next(main, ContractApprovalActvity.class);
        RecyclerView pending = page(approvals);
        waitUntil(() -> rows(pending) == 1);
        row(pending, 0).performClick();
        OwnerContractDetailsActivity details = next(approvals, OwnerContractDetailsActivity.class);
        waitUntil(() -> "审批".equals(text(details, R.id.tv_oc_next_button)));
        click(details, R.id.tv_oc_next_button);
        waitUntil(() -> approval() != null); // once the task's operations are read
        View dialog = approval().getWindow().getDecorView();
        // Here the submitter is the wizard's signer. decide expects the creatMan nickname that
        // underApproval sets instead.
        assertEquals("提交人：agent", text(dialog, R.id.tv_tijiaoren)); // its signer
        ((TextView) dialog.findViewById(R.id.lv_dyny_text)).setText("租金有误");
        // 取消 opens the reject path with the remark typed, and OK confirms the rejection.
        dialog.findViewById(R.id.tv_dyny_quxiao).performClick();
        dialog.findViewById(R.id.tv_dyny_ok).performClick();
        waitUntil(() -> "已驳回审批!".equals(lastToast()));
        click(main, R.id.ll_am_home);
        Object before = server.last(NetUrl.GET_HOME_YZ_CONTRACT_COUNT);
        RecyclerView tiles = HomeTest.refreshHome(main).findViewById(R.id.gv_ffp_pactManage);
        answered(server, NetUrl.GET_HOME_YZ_CONTRACT_COUNT, before); // after the tenant counts, which show the tenant tiles
        click(main, R.id.tv_fhp_yzbutton);
        // The owner rejected tile must count the one contract, and tapping it opens
        // RejectContractActivity.
        HomeTest.counted(tiles, "已驳回 ", "1");
        tile(tiles, "已驳回 ");
        RejectContractActivity rejected = next(main, RejectContractActivity.class);
        RecyclerView list = page(rejected);
        waitUntil(() -> rows(list) == 1);
        // The row's 修改 button starts the owner wizard only after a lookup, hence the wait on a
        // started activity.
        assertEquals("修改", text(row(list, 0), R.id.tv_imp_button_one));
        row(list, 0).findViewById(R.id.ll_imp_button_one).performClick();
        waitUntil(() -> Shadows.shadowOf(rejected).peekNextStartedActivity() != null);
        OwnerSigningActivity signing = next(rejected, OwnerSigningActivity.class);
        ViewPager steps = pager(signing.getWindow().getDecorView());
        click(signing, R.id.ll_aos_wyButton);
        waitUntil(() -> steps.getCurrentItem() == 1);
        click(signing, R.id.ll_aos_wyButton);
        // Advancing the second step without free-rent days is refused.
        assertEquals("免租期天数不能为空", lastToast());
        type(signing, R.id.et_ocii_aheadDay, "10"); // the wizard posts no free-rent days, so none come back
        click(signing, R.id.ll_aos_wyButton);
        waitUntil(() -> steps.getCurrentItem() == 2);
        ownerLine(signing, screen -> { }); // nor its lines
        click(signing, R.id.tv_oasz_save);
        waitUntil(signing::isFinishing);
        // The resubmission goes to SET_HOUSE_YEZHU with the contract as bizId. It keeps the
        // original end date and sends the single photo once.
        assertEquals(id, server.last(NetUrl.SET_HOUSE_YEZHU).getString("bizId"));
        assertEquals(signed.getString("daoQiTime"), server.last(NetUrl.SET_HOUSE_YEZHU).getString("daoQiTime")); // its three years
        assertEquals(1, server.last(NetUrl.SET_HOUSE_YEZHU).getJSONArray("picList").size()); // the photo once
        // The stored list still holds one owner contract, back at audit status 0.
        JSONArray owners = post(NetUrl.GET_YEZHU_CONTRACT_LIST, "{}").getJSONArray("list");
        assertEquals(1, owners.size());
        assertEquals("0", owners.getJSONObject(0).getString("contractAuditStatus"));
    }

    /** The approval dialog on screen, null while none is. */
    private static android.app.Dialog approval() {
        // Only a showing dialog containing tv_tijiaoren counts, so alerts and other dialogs are
        // ignored. The first match is returned, or null.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tv_tijiaoren) != null).findFirst().orElse(null);
    }

    /**
     * A tenant contract on paper (electron 2) or electronic (1), signed while the company's approval workflow is on, open
     * to rework (isCanEdit 1, the signed-in agent its signer).
     */
    private static String underApproval(String id, String electron) {
        // The approval fields come first, and TENANT's fields are appended by dropping its opening
        // brace. Status 20 becomes 2, and isWorkflowOpened is removed. For example,
        // underApproval("c1", "2") gives a paper contract c1 whose fzrList names the agent as
        // type-0 signer.
        return "{\"id\":\"" + id + "\",\"isElectron\":\"" + electron + "\",\"realPhone\":\"13800000001\",\"jiage\":\"1500\",\"yaJin\":\"1500\","
                + "\"zhifuType\":{\"id\":\"m1\",\"key\":\"月付\"},\"zukeSfz\":\"E12345678\","
                + "\"chengjiaorenBumenId\":{\"id\":\"d1\",\"name\":\"总部\"},\"creatMan\":{\"nickName\":\"王经理\"},"
                + "\"fzrList\":[{\"type\":\"0\",\"userName\":\"agent\",\"user\":{\"id\":\"1\"}}],"
                + "\"template\":{\"id\":\"tp1\",\"contractTemplateName\":\"标准合同\"},"
                + "\"houseUser\":{\"nickname\":\"张三\",\"gender\":\"1\",\"certificateType\":\"2\"}," + TENANT.substring(1)
                .replace("\"status\":\"20\"", "\"status\":\"2\"").replace("\"isWorkflowOpened\":\"0\",", "");
    }

    /** The details' last tab, 审批: its one record, shown. */
    private static View decision(TenantContractDetailsActivity details) {
        // The approval tab is the pager's last page, found as the adapter's count minus one. It
        // must hold exactly one record.
        ServiceTest.tapTab(details, pager(details.getWindow().getDecorView()).getAdapter().getCount() - 1);
        RecyclerView history = page(details);
        waitUntil(() -> rows(history) == 1);
        return row(history, 0);
    }

    /** Workbench, 驳回处理: the one tenant contract its first tab lists, opened in its details. */
    private TenantContractDetailsActivity openRejected(MainActivity main) {
        click(main, R.id.ll_am_workBench);
        // reject_dispose_tv on the workbench tab opens RejectContractActivity. Its first tab must
        // hold exactly one contract.
        HomeTest.tab(main, WorkBenchFragment.class).findViewById(R.id.reject_dispose_tv).performClick();
        RejectContractActivity rejected = next(main, RejectContractActivity.class);
        RecyclerView list = page(rejected);
        waitUntil(() -> rows(list) == 1);
        row(list, 0).performClick();
        return next(rejected, TenantContractDetailsActivity.class);
    }

    /** 修改 on a rejected contract's details: the wizard gone through as prefilled, to its bills screen. */
    private static CheckIncomeAndExpenditureActivity rework(TenantContractDetailsActivity details) {
        // Only the fields the rework asks for again are set: the start option and the days ahead.
        // Everything else stays as prefilled.
        waitUntil(() -> "修改".equals(text(details, R.id.tv_mpi_green_button)));
        click(details, R.id.tv_mpi_green_button);
        TenantSigningActivity signing = next(details, TenantSigningActivity.class);
        ViewPager steps = pager(signing.getWindow().getDecorView());
        click(signing, R.id.ll_as_htButton);
        waitUntil(() -> steps.getCurrentItem() == 1);
        click(signing, R.id.one_ht_year_qysc);
        type(signing, R.id.fght_et_aheadDay, "3");
        click(signing, R.id.ll_as_wyButton);
        waitUntil(() -> steps.getCurrentItem() == 2);
        click(signing, R.id.bt_wuye_create);
        // Returns the bills screen unconfirmed, so a caller can preview before confirming.
        return next(signing, CheckIncomeAndExpenditureActivity.class);
    }

    /** Home tab, tile 已驳回: the tenant contracts 驳回处理 lists once it has loaded. */
    private int rejectedLeft(MainActivity main) {
        // The list is read only after the contract-list request following the tile tap has been
        // answered. So 0 means an answered empty list, not one not yet loaded.
        Object before = server.last(NetUrl.GET_CONTRACT_LIST);
        tile(tabList(main, HomePageFragment.class, R.id.gv_ffp_pactManage), "已驳回");
        RecyclerView list = page(next(main, RejectContractActivity.class));
        answered(server, NetUrl.GET_CONTRACT_LIST, before);
        return rows(list);
    }

    /** Opens the pending contract of that tenant, decides on it with the remark through those dialog buttons. */
    private static void decide(ContractApprovalActvity approvals, RecyclerView pending, String tenant, String remark,
                               String toast, int... buttons) {
        // Assumes exactly two pending rows: the tenant's row is 0 if its name matches, otherwise
        // 1.
        int at = text(row(pending, 0), R.id.tv_ipa_name).equals(tenant) ? 0 : 1;
        row(pending, at).performClick();
        TenantContractDetailsActivity details = next(approvals, TenantContractDetailsActivity.class);
        waitUntil(() -> "审批".equals(text(details, R.id.tv_mpi_green_button)));
        click(details, R.id.tv_mpi_green_button);
        View dialog = approval().getWindow().getDecorView();
        // The submitter shown is the creatMan nickname from underApproval.
        assertEquals("提交人：王经理", text(dialog, R.id.tv_tijiaoren));
        // 取消 with an empty remark is refused before anything else happens.
        dialog.findViewById(R.id.tv_dyny_quxiao).performClick();
        assertEquals("请输入备注!", lastToast());
        ((TextView) dialog.findViewById(R.id.lv_dyny_text)).setText(remark);
        // The buttons are pressed in the order given, after the remark is typed.
        for (int button : buttons) {
            dialog.findViewById(button).performClick();
        }
        waitUntil(() -> toast.equals(lastToast()));
        assertTrue(details.isFinishing());
        // The details' result is handed back to the approvals screen by hand, since the row counts
        // checked after each decide depend on it reacting.
        Shadows.shadowOf(approvals).receiveResult(Shadows.shadowOf(approvals).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(details).getResultCode(), Shadows.shadowOf(details).getResultIntent());
    }

    /** Home tab, 即将搬入: the tenant ledger's one lease opened in its details, once it has loaded. */
    private TenantContractDetailsActivity openLease(MainActivity main) {
        // Tab 1 is the 即将搬入 page, where a lease starting tomorrow lists.
        return openLease(main, 1);
    }

    /** The tenant ledger's one lease on its page tab (1 即将搬入, 5 已退租) opened in its details. */
    private TenantContractDetailsActivity openLease(MainActivity main, int tab) {
        MyTenantActivity ledger = openTenantLedger(main);
        page(ledger); // its pages come after an answer
        // Switches to the requested page, whose list must hold the single lease before it is
        // opened.
        ServiceTest.tapTab(ledger, tab);
        RecyclerView list = page(ledger);
        waitUntil(() -> rows(list) == 1);
        row(list, 0).performClick();
        TenantContractDetailsActivity details = next(ledger, TenantContractDetailsActivity.class);
        GridView buttons = details.findViewById(R.id.gv_mpi_btButtons);
        // The details screen counts as loaded once its button grid has an adapter.
        waitUntil(() -> buttons.getAdapter() != null);
        return details;
    }

    /**
     * A tenant contract signed through the wizard on the room (furnished with a fridge), moved out from its details
     * (退租) with the handover sheet and a note; returns the move-out screen, saved.
     */
    private HousingOutRentActivity moveOut(MainActivity main) throws Exception {
        post("/v2/house/part_house/insert", ROOM);
        JSONObject lease = signTenant(server, openHouse(main), false, screen -> { });
        // A fridge configured on the lease's house, which the handover sheet picks up. The saved
        // record's houseDelivery then holds one article.
        post("/v2/storage/house_pei_zhi/insert", "{\"houseId\":\"" + lease.getString("houseId") + "\",\"status\":\"1\","
                + "\"peiZhiId\":\"p1\",\"peiZhiKey\":\"冰箱\"}");
        TenantContractDetailsActivity details = openLease(main);
        gridItem(details.findViewById(R.id.gv_mpi_btButtons), "退租");
        HousingOutRentActivity moveOut = next(details, HousingOutRentActivity.class);
        // The move-out date is filled asynchronously, and saving before it arrives would send no
        // date.
        waitUntil(() -> !text(moveOut, R.id.tv_aft_selecttime).isEmpty());
        // The handover sheet is opened and created. Its result is handed back by hand, and 已添加
        // confirms the move-out screen took it.
        click(moveOut, R.id.ll_if_tuzuwuye);
        PropertyDeliverySheetActivity sheet = next(moveOut, PropertyDeliverySheetActivity.class);
        idle();
        click(sheet, R.id.bt_wuye_create);
        assertTrue(sheet.isFinishing());
        Shadows.shadowOf(moveOut).receiveResult(Shadows.shadowOf(moveOut).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(sheet).getResultCode(), Shadows.shadowOf(sheet).getResultIntent());
        assertEquals("已添加", text(moveOut, R.id.tv_ift_tianjia));
        type(moveOut, R.id.et_ift_describe, "提前退租");
        // The note is typed, then the move-out is saved and the screen closes.
        click(moveOut, R.id.bt_aft_save);
        waitUntil(moveOut::isFinishing);
        return moveOut;
    }

    @Test
    public void moveOutSettlesARunningLease() throws Exception {
        MainActivity main = login();
        HousingOutRentActivity moveOut = moveOut(main);
        // Only one contract exists, so the first list entry is the lease just moved out.
        JSONObject saved = post(NetUrl.GET_CONTRACT_LIST, "{}").getJSONArray("list").getJSONObject(0);
        assertEquals("提前退租", saved.getString("tuiOrWeiRemark"));
        // The stored date equals the one the move-out screen displayed.
        assertEquals(text(moveOut, R.id.tv_aft_selecttime), saved.getString("tuiOrWeiDate"));
        assertEquals("1", saved.getString("tuizuType")); // before its end: broken off
        assertEquals(1, saved.getJSONObject("houseDelivery").getJSONArray("articlesDetaile").size());
        TenantContractDetailsActivity details = openLease(main, 5); // 已退租
        // A moved-out lease offers 取消退租 instead of 退租, and 删除 on the green button.
        assertEquals(Arrays.asList("取消退租", "联系", "记账"), labels(details.findViewById(R.id.gv_mpi_btButtons)));
        assertEquals("删除", text(details, R.id.tv_mpi_green_button));
        assertEquals(Arrays.asList(HouseOperation.YD, HouseOperation.QY, HouseOperation.HT), offered(main)); // vacant
    }

    @Test
    public void moveOutIsCancelled() throws Exception {
        MainActivity main = login();
        moveOut(main);
        TenantContractDetailsActivity details = openLease(main, 5);
        // Cancelling the move-out asks for confirmation, then closes the details with 操作成功.
        gridItem(details.findViewById(R.id.gv_mpi_btButtons), "取消退租");
        confirmAlert();
        waitUntil(details::isFinishing);
        assertEquals("操作成功", lastToast());
        // The lease lists on the 即将搬入 page again with its running buttons.
        TenantContractDetailsActivity running = openLease(main);
        assertEquals(Arrays.asList("退租", "联系", "记账"), labels(running.findViewById(R.id.gv_mpi_btButtons)));
        assertEquals("续租", text(running, R.id.tv_mpi_green_button));
        assertEquals(Arrays.asList(HouseOperation.XQ, HouseOperation.TZ, HouseOperation.HT), offered(main)); // let again
    }

    @Test
    public void leaseChangeRequestsAreDecidedAndDeleted() throws Exception {
        MainActivity main = login();
        post("/v2/house/part_house/insert", ROOM);
        JSONObject lease = signTenant(server, openHouse(main), false, screen -> { });
        // The signed-in user gets a phone, so the decider line can show name and phone.
        post("/v2/sys/table_jjr_user/insert", "{\"id\":\"" + BaseApplication.getCurrentUser().getId() + "\",\"phone\":\"13700000000\"}");
        // changeType 1 requests tied to the signed lease. Three go in with different tenant names,
        // plus one with changeType 2 that the 退租 page does not list.
        String change = "{\"changeType\":1,\"changeStatus\":1,\"zukeName\":\"张三\",\"zukePhone\":\"13800000001\",\"chengzuId\":\""
                + lease.getString("id") + "\",\"houseId\":\"" + lease.getString("houseId") + "\",\"chengzuStatus\":\"1\"}";
        for (String tenant : new String[]{"张三", "王五", "赵六"}) {
            post("/v2/compact/chengzuChange/insert", change.replace("张三", tenant));
        }
        post("/v2/compact/chengzuChange/insert", change.replace("\"changeType\":1", "\"changeType\":2")); // a sublet's
        RecyclerView tiles = HomeTest.refreshHome(main).findViewById(R.id.gv_ffp_afterRent);
        HomeTest.counted(tiles, "租约变更", "3"); // the pending ones of the 退租 page it opens
        tile(tiles, "租约变更");
        ResetTenancyActivity changes = next(main, ResetTenancyActivity.class);
        RecyclerView quits = page(changes);
        waitUntil(() -> rows(quits) == 3);
        // The first row is passed and the second rejected. Each decision finishes its details
        // screen with its own toast.
        decideChange(changes, quits, 0, "同意退租", R.id.tv_dyny_ok, "已通过");
        decideChange(changes, quits, 1, "租期未满", R.id.tv_dyny_quxiao, "驳回成功");
        // Each state tab must then list one request: the untouched one pending, the second
        // rejected, the first passed.
        assertEquals("待处理", onlyRequest(changes, quits, 1, "赵六"));
        assertEquals("已驳回", onlyRequest(changes, quits, 3, "王五"));
        assertEquals("已通过", onlyRequest(changes, quits, 2, "张三"));
        // After onlyRequest on tab 2, row 0 is the passed request.
        row(quits, 0).performClick();
        ResetTenancyDetailsActivity passed = next(changes, ResetTenancyDetailsActivity.class);
        waitUntil(() -> "已通过".equals(text(passed, R.id.tv_irc_logo)));
        View decision = row(passed.findViewById(R.id.rv_arc_list), 0);
        assertEquals("处理人：agent-13700000000", text(decision, R.id.tv_arc_resettime));
        assertEquals("通过原因：同意退租", text(decision, R.id.tv_arc_cause));
        // The decision time starts with 通过 and today's date.
        assertTrue(text(decision, R.id.tv_arc_time).startsWith("通过 " + java.time.LocalDate.now()));
        // A passed request offers 退租. It leads to the move-out screen for that lease, showing its
        // start time and rent.
        assertEquals("退租", text(passed, R.id.tv_arc_dispose));
        click(passed, R.id.tv_arc_dispose);
        HousingOutRentActivity moveOut = next(passed, HousingOutRentActivity.class);
        waitUntil(() -> lease.getString("startTime").equals(text(moveOut, R.id.tv_aft_starttime))); // the lease's move-out
        assertEquals("租金1500元/月", text(moveOut, R.id.tv_aft_zujin));

        // Back to the rejected tab with the rejected request listed alone.
        onlyRequest(changes, quits, 3, "王五");
        row(quits, 0).performClick();
        // The intent is peeked before next consumes it, since the deletion's result must later be
        // returned against it.
        Intent opened = Shadows.shadowOf(changes).peekNextStartedActivityForResult().intent;
        ResetTenancyDetailsActivity rejected = next(changes, ResetTenancyDetailsActivity.class);
        waitUntil(() -> "已驳回".equals(text(rejected, R.id.tv_irc_logo)));
        assertEquals("驳回原因：租期未满", text(row(rejected.findViewById(R.id.rv_arc_list), 0), R.id.tv_arc_cause));
        click(rejected, R.id.tv_arc_delete);
        waitUntil(rejected::isFinishing);
        assertEquals("删除成功", lastToast());
        // Returning the result makes the rejected tab reload, and it ends empty.
        Shadows.shadowOf(changes).receiveResult(opened, Shadows.shadowOf(rejected).getResultCode(), Shadows.shadowOf(rejected).getResultIntent());
        waitUntil(() -> rows(quits) == 0);
        // One pending request remains, so the tile now counts 1.
        HomeTest.counted(HomeTest.refreshHome(main).findViewById(R.id.gv_ffp_afterRent), "租约变更", "1");
    }

    /** Opens row i of the 退租 page, pending, and decides on it with the reason (tv_dyny_ok passes, tv_dyny_quxiao rejects). */
    private static void decideChange(ResetTenancyActivity changes, RecyclerView quits, int i, String reason, int button,
                                     String toast) {
        row(quits, i).performClick();
        ResetTenancyDetailsActivity details = next(changes, ResetTenancyDetailsActivity.class);
        // A request opened from the list must still be pending before a decision is made.
        waitUntil(() -> "待处理".equals(text(details, R.id.tv_irc_logo)));
        click(details, R.id.tv_arc_dispose);
        // The decision dialog is the latest one shown. The reason is typed before the chosen
        // button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.lv_dyny_text)).setText(reason);
        dialog.findViewById(button).performClick();
        waitUntil(() -> toast.equals(lastToast()));
        assertTrue(details.isFinishing());
    }

    /** Taps the 退租 page's state tab (1 待处理, 2 已通过, 3 已驳回) until it lists that tenant's request alone: its state. */
    private static String onlyRequest(ResetTenancyActivity changes, RecyclerView quits, int tab, String tenant) {
        // The 退租 page is the pager's first fragment, and its state tabs live inside that
        // fragment's view.
        View quitPage = ((FragmentPagerAdapter) pager(changes.getWindow().getDecorView()).getAdapter()).getItem(0).getView();
        waitUntil(() -> !((SmartRefreshLayout) quitPage.findViewById(R.id.srl_rlv_refresh)).isRefreshing()); // a tap refreshes none before
        ServiceTest.tapTab(quitPage, tab);
        // Waits until the tab's reload lists one row for that tenant, then returns the row's state
        // label.
        waitUntil(() -> rows(quits) == 1 && tenant.equals(text(row(quits, 0), R.id.tv_irc_name)));
        return text(row(quits, 0), R.id.tv_irc_logo);
    }

    /** What the stand-in serves at the link a screen opens. */
    private static String served(String link) throws Exception {
        // A plain GET; the body is returned as text for the caller to inspect.
        return new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute().body().string();
    }

    @Test
    public void unfinishedEContractIsCheckedAndMadeFormal() throws Exception {
        MainActivity main = login();
        post("/v2/house/part_house/insert", ROOM);
        String id = signTenant(server, openHouse(main), true, screen -> { }).getString("id");
        post("/v2/compact/chengzu/update", "{\"id\":\"" + id + "\",\"phone\":null}"); // a tenant without a phone number
        click(main, R.id.ll_am_workBench);
        // The operation grid's third tile opens the unfinished e-contracts screen.
        row(tabList(main, WorkBenchFragment.class, R.id.gv_ffp_operation), 2).performClick();
        NoCompletedElectronicContractActivity unfinished = next(main, NoCompletedElectronicContractActivity.class);
        ServiceTest.tapTab(unfinished, 1); // 待发起: confirmed, awaiting the tenant's signature
        RecyclerView pending = page(unfinished);
        waitUntil(() -> rows(pending) == 1);
        assertEquals("张三", text(row(pending, 0), R.id.tv_imp_taiZhang)); // the name alone
        row(pending, 0).performClick();
        TenantContractDetailsActivity awaiting = next(unfinished, TenantContractDetailsActivity.class);
        // awaiting the tenant's signature: its QR code and its state, two answers that come in either order
        waitUntil(() -> shown(awaiting.findViewById(R.id.ll_mpi_qrCode)) && !text(awaiting, R.id.tv_mpi_init).isEmpty());
        // An electronic contract awaiting the tenant shows 待签字.
        assertEquals("待签字", text(awaiting, R.id.tv_mpi_init));
        click(awaiting, R.id.ll_mpi_qrCode);
        ShowQRCodeActivity qr = next(awaiting, ShowQRCodeActivity.class);
        ImageView code = qr.findViewById(R.id.iv_sqc_qrCode);
        waitUntil(() -> code.getDrawable() instanceof BitmapDrawable); // the image it serves, shown
        // The image behind the screen's qr_code_url extra is read with ImageIO, and its ARGB
        // pixels go to zxing as a luminance source.
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(
                new java.net.URL(qr.getIntent().getStringExtra("qr_code_url")));
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))), // the page to sign; a drawn code, not a
                java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, true)).getText(); // photo (the finder misreads some)
        // Signing status 2 is then set straight on the server record.
        post("/v2/compact/chengzu/update", "{\"id\":\"" + id + "\",\"signingStatus\":\"2\"}"); // the tenant signs it there
        row(pending, 0).performClick();
        TenantContractDetailsActivity details = next(unfinished, TenantContractDetailsActivity.class);
        // Reopened, the contract offers its check link and 生成正式合同.
        waitUntil(() -> shown(details.findViewById(R.id.tv_tfour_size1)));
        waitUntil(() -> "生成正式合同".equals(text(details, R.id.tv_mpi_green_button))); // signed by the tenant, not yet formal
        click(details, R.id.tv_tfour_size1);
        CheckElectronicContractActivity check = next(details, CheckElectronicContractActivity.class);
        // The check screen's WebView must load exactly the link the QR code carried.
        assertEquals(link, Shadows.shadowOf((WebView) check.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(served(link).contains(id)); // the contract's page
        // Saving on the check screen makes the contract formal. Its status becomes 0,
        // SETELECTROICREAD carries its id, and the details screen closes.
        click(check, R.id.tv_save);
        waitUntil(check::isFinishing);
        assertEquals("生成正式合同成功!", lastToast());
        assertTrue(details.isFinishing());
        assertEquals("0", post(NetUrl.GET_CONTRACT_INFO, "{\"id\":\"" + id + "\"}").getString("status"));
        assertEquals(id, server.last(NetUrl.SETELECTROICREAD).getString("id"));
    }

    @Test
    public void renewTenantContractPrefillsTheWizard() throws Exception {
        MainActivity main = login();
        post("/v2/house/part_house/insert", ROOM);
        String lease = signTenant(server, openHouse(main), false, screen -> { }).getString("id");
        MyTenantActivity ledger = openTenantLedger(main);
        RecyclerView list = page(ledger);
        waitUntil(() -> rows(list) == 1);
        row(list, 0).performClick();
        TenantContractDetailsActivity details = next(ledger, TenantContractDetailsActivity.class);
        waitUntil(() -> ((GridView) details.findViewById(R.id.gv_mpi_btButtons)).getAdapter() != null);
        click(details, R.id.tv_mpi_green_button);
        // 续租 on a tenant lease asks for confirmation before the wizard opens.
        confirmAlert();
        TenantSigningActivity signing = next(details, TenantSigningActivity.class);
        ViewPager steps = pager(signing.getWindow().getDecorView());
        // The wizard is prefilled with the lease's tenant data.
        assertEquals("张三", text(signing, R.id.et_tii_zkName));
        assertEquals("13800000001", text(signing, R.id.et_tii_phone));
        assertEquals("110101199001011237", text(signing, R.id.et_tii_document));
        click(signing, R.id.ll_as_htButton);
        waitUntil(() -> steps.getCurrentItem() == 1);
        assertEquals("1500", text(signing, R.id.fght_et_rent));
        // Only the start option and the days ahead are set again; the rent stays prefilled.
        click(signing, R.id.one_ht_year_qysc);
        type(signing, R.id.fght_et_aheadDay, "3");
        click(signing, R.id.ll_as_wyButton);
        waitUntil(() -> steps.getCurrentItem() == 2);
        click(signing, R.id.bt_wuye_create);
        waitUntil(() -> Shadows.shadowOf(signing).peekNextStartedActivity() != null); // after the ID check
        CheckIncomeAndExpenditureActivity bills = next(signing, CheckIncomeAndExpenditureActivity.class);
        click(bills, R.id.bt_ac_queren);
        waitUntil(bills::isFinishing);
        assertEquals("s2", server.last(NetUrl.GET_ZKXQ).getString("chengjiaoTypeId")); // signed as a renewal (续签)
        assertEquals(lease, server.last(NetUrl.GET_ZKXQ).getString("xuChengzuId")); // of the room's lease
        assertEquals("1", server.last(NetUrl.GET_ZKXQ).getString("appRenew"));
        // The renewal is a second contract, not an edit of the first.
        assertEquals(2, post(NetUrl.GET_CONTRACT_LIST, "{}").getJSONArray("list").size());
    }

    @Test
    public void rejectedEContractIsReworkedWithAPreview() throws Exception {
        MainActivity main = login();
        server.workflow(true);
        // Electron 1 makes c1 an electronic contract, so its rework allows a preview.
        post(NetUrl.CLIENT_SIGNING, underApproval("c1", "1"));
        post(NetUrl.ZK_YZ_HETONGSHENPI, "{\"bizId\":\"c1\",\"status\":\"0\",\"remark\":\"押金有误\"}"); // rejected
        TenantContractDetailsActivity details = openRejected(main);
        CheckIncomeAndExpenditureActivity bills = rework(details);
        // Unlike a paper contract, previewing here opens TenantContractPreviewActivity, and the
        // served document starts with the PDF signature.
        click(bills, R.id.btn_ac_preview);
        waitUntil(() -> Shadows.shadowOf(bills).peekNextStartedActivity() != null);
        TenantContractPreviewActivity preview = next(bills, TenantContractPreviewActivity.class);
        assertTrue(served(preview.getIntent().getStringExtra("path")).startsWith("%PDF")); // the document it opens
        // Previewing submits nothing.
        assertNull(server.last(NetUrl.GET_QIANYUE_TIJIAO));
        click(bills, R.id.bt_ac_queren);
        waitUntil(bills::isFinishing);
        // Confirming submits a new contract that names c1 as invalidId and carries template tp1.
        // c1 then reads status 21, the same status voiding gives.
        JSONObject resigned = server.last(NetUrl.GET_QIANYUE_TIJIAO);
        assertEquals("c1", resigned.getString("invalidId"));
        assertEquals("tp1", resigned.getString("electronicTemplateId"));
        assertEquals("21", post(NetUrl.GET_CONTRACT_INFO, "{\"id\":\"c1\"}").getString("status"));
        assertEquals(0, rejectedLeft(main));
    }

    @Test
    public void renewOwnerContractPrefillsTheWizard() throws Exception {
        MainActivity main = login();
        post("/v2/house/part_house/insert", ROOM.replace("\"parentId\":\"P1\"", "\"id\":\"P1\""));
        post("/v2/house/part_house/insert", ROOM);
        signOwner(server, openHouse(main), screen -> { });
        click(main, R.id.tv_fhp_yzbutton);
        tile(tabList(main, HomePageFragment.class, R.id.gv_ffp_pactManage), "租期中 ");
        MyOwnerActivity ledger = next(main, MyOwnerActivity.class);
        RecyclerView list = page(ledger);
        waitUntil(() -> rows(list) == 1);
        row(list, 0).performClick();
        OwnerContractDetailsActivity details = next(ledger, OwnerContractDetailsActivity.class);
        waitUntil(() -> "续租".equals(text(details, R.id.tv_oc_next_button)));
        // Unlike the tenant side, the owner 续租 opens the wizard without a confirmation.
        click(details, R.id.tv_oc_next_button);
        OwnerSigningActivity signing = next(details, OwnerSigningActivity.class);
        ViewPager steps = pager(signing.getWindow().getDecorView());
        // The owner wizard is prefilled with the contract's owner data.
        assertEquals("李四", text(signing, R.id.et_oii_name));
        assertEquals("13900000002", text(signing, R.id.et_oii_phone));
        assertEquals("110101198001011232", text(signing, R.id.et_oii_document));
        click(signing, R.id.ll_aos_wyButton);
        waitUntil(() -> steps.getCurrentItem() == 1);
        click(signing, R.id.tv_ocii_threeYear);
        // The renewal raises rent and deposit to 1300.
        type(signing, R.id.et_ocii_rent, "1300");
        type(signing, R.id.et_ocii_deposit, "1300");
        type(signing, R.id.et_ocii_aheadDay, "10");
        click(signing, R.id.tv_ocii_paymentType);
        pick("月付");
        click(signing, R.id.ll_aos_wyButton);
        waitUntil(() -> steps.getCurrentItem() == 2);
        // Saving without a line is refused. showedToast finds the toast among all shown, not only
        // the last.
        click(signing, R.id.tv_oasz_save);
        waitUntil(() -> ShadowToast.showedToast("请选择合同收支！")); // after the ID check; the house board's map may toast later
        click(signing, R.id.tv_oasz_add_sz);
        OwnerIncomeAndExpenditureInputActivity line = next(signing, OwnerIncomeAndExpenditureInputActivity.class);
        choose(line, R.id.ll_asz_fyType, "房租");
        type(line, R.id.et_asz_money, "1300");
        click(line, R.id.tv_asz_startTime);
        click(line, R.id.tv_asz_endTime);
        click(line, R.id.tv_asz_skTime);
        click(line, R.id.tv_asz_save);
        // As in ownerLine, the form's result is handed back by hand before saving again.
        Shadows.shadowOf(signing).receiveResult(Shadows.shadowOf(signing).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(line).getResultCode(), Shadows.shadowOf(line).getResultIntent());
        click(signing, R.id.tv_oasz_save);
        waitUntil(signing::isFinishing);
        // The renewal goes to GET_HOUSE_YEZHU_QIANYUE with the new rent and adds a second owner
        // contract.
        JSONObject renewed = server.last(NetUrl.GET_HOUSE_YEZHU_QIANYUE);
        assertEquals("1300", renewed.getString("zuJin"));
        assertEquals(2, post(NetUrl.GET_YEZHU_CONTRACT_LIST, "{}").getJSONArray("list").size());
    }
}
