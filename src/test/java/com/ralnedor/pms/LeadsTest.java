/*
 * Drives the app's resource pool screens end to end under Robolectric against an HTTP test server
 * reached at `base`, covering tenant leads, owner leads, reservations and appointments. The
 * helpers find fragments inside MainActivity, pull lists to refresh, seed records by posting JSON
 * straight to the server's insert and save paths, and tap dialogs and bottom action grids,
 * draining the main looper after each tap. Each test logs in, seeds data through the server or the
 * forms, walks the screens, then checks toasts, list rows and texts together with the request
 * bodies read back through `server.last`. Order matters: a lead must exist before
 * `openPrivateLead` can find its single row, and `newOwner` calls `HousesTest.places` before it
 * searches the map.
 */
package com.ralnedor.pms;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.ui.activity.AddRemarksAtTenantActivity;
import com.ralnedor.pms.ui.activity.EditTenantInformationActivity;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.ui.fragment.PrivateTenantFragment;
import com.ralnedor.pms.ui.fragment.PublicTenantFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import com.alibaba.fastjson.JSON;
import com.ralnedor.pms.ui.activity.AddHousingMainActivity;
import com.ralnedor.pms.ui.activity.EditOwnerDataActivity;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.ui.activity.HousingReserveActivity;
import com.ralnedor.pms.ui.activity.HousingUnsubscribeActivity;
import com.ralnedor.pms.ui.activity.MyReserveActivity;
import com.ralnedor.pms.ui.activity.ReserveDetailsActivity;
import com.ralnedor.pms.ui.activity.SearchActivity;
import com.ralnedor.pms.ui.activity.SmartDoorLockHousingListActivity;
import com.ralnedor.pms.ui.fragment.WorkBenchFragment;
import com.ralnedor.pms.ui.activity.ReserveFollowUpDetailsActivity;
import com.ralnedor.pms.ui.activity.ReserveEditInformationActivity;
import com.ralnedor.pms.ui.activity.SelectPersonActivity;
import com.ralnedor.pms.ui.fragment.TenantReserveChildFragment;
import com.ralnedor.pms.ui.activity.OwnerFollowUpActivity;
import com.ralnedor.pms.ui.activity.OwnerResourcesFollowUpActivity;
import com.ralnedor.pms.ui.activity.OwnerSigningActivity;
import com.ralnedor.pms.ui.activity.SelectAssignHousekeeperActivity;
import com.ralnedor.pms.ui.activity.HousingLocationActivity;
import com.ralnedor.pms.ui.fragment.ResourceOwnerChildFragment;
import com.ralnedor.pms.ui.fragment.ResourceOwnerEntrustFragment;
import com.ralnedor.pms.ui.fragment.ResourceOwnerFragment;
import com.ralnedor.pms.ui.activity.TenantFollowUpDetailsActivity;
import com.ralnedor.pms.ui.activity.TenantResourcesFollowUpActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import com.ralnedor.pms.global.NetUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Owner leads, tenant leads and reservations, from the resource pool tab. */
public class LeadsTest extends AppTest {

    /**
     * Looks at each fragment of the activity's support fragment manager, then at the child
     * fragments of that fragment, and returns the first instance of `type`. It searches only these
     * two levels, so a fragment nested deeper is not found. That is why
     * `entrustedOwnerListedAwaitingAcceptance` walks its own tree. When nothing matches, the
     * AssertionError names the class, so the test stops at the lookup rather than failing later on
     * a null.
     */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Asking a fragment that is not attached for its child fragment manager throws
            // IllegalStateException, so a detached fragment contributes an empty list instead.
            for (Fragment child : f.isAdded() ? f.getChildFragmentManager().getFragments() : new java.util.ArrayList<Fragment>()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        throw new AssertionError(type.getName());
    }

    /** Pulls the list of the page down and waits until the stand-in's answer is shown. */
    private static RecyclerView refresh(Fragment page, int rows) {
        ((SmartRefreshLayout) page.getView().findViewById(R.id.srl_rlv_refresh)).autoRefresh();
        RecyclerView list = page.getView().findViewById(R.id.rv_rlv_recycler);
        // The wait compares for equality, so an extra or stale row keeps it waiting just as a
        // missing row does. Callers must seed exactly the number of records they pass as `rows`.
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Posts a record to one of the app's insert/save paths on the stand-in, returns the stored record. */
    private JSONObject post(String path, String json) throws Exception {
        // The connection is built directly on `base + path`, bypassing the app's own networking,
        // so seeding does not depend on any screen being open.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(base + path).openConnection();
        // setDoOutput makes HttpURLConnection send a POST with a body, which the insert, save, get
        // and get_list paths here all expect.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The body is written before getInputStream is called. getInputStream sends the request
        // and blocks until the response arrives, so the record exists on the server when this
        // returns.
        c.getOutputStream().write(json.getBytes("UTF-8"));
        // Unwraps the response envelope and returns only its `result` object. If the envelope has
        // no `result`, this is null and the caller's next getString or getJSONArray throws.
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getJSONObject("result");
    }

    /** A dictionary entry the screens ask for by mark. */
    private void dictionary(String mark, String id, String key) throws Exception {
        // The JSON is built by string concatenation without escaping, so `mark`, `id` and `key`
        // must not contain quotes or backslashes.
        post("/v2/sys/zi_dian/insert", "{\"mark\":\"" + mark + "\",\"id\":\"" + id + "\",\"key\":\"" + key + "\"}");
    }

    /** The shown dialog holding a view with the id. */
    private static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back to the oldest, so when several showing dialogs contain
        // the id, the most recent one wins. Dismissed dialogs stay in the shown list, which is why
        // `isShowing` is checked.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog with " + id);
    }

    /**
     * Presses the positive button of the newest AlertDialog, then idles the main looper so that
     * the work posted by the click runs before the test goes on, such as a request or a finish.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the grid cell at `position`, passing no view and reusing the position as the item id.
     * The grid's click listener therefore must not rely on the view argument. The looper is then
     * idled, so the activity the cell starts is already queued for `next`.
     */
    private static void action(Activity activity, int grid, int position) {
        ((GridView) activity.findViewById(grid)).performItemClick(null, position, position);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Enters a tenant lead through the lead form from the resource pool (a private one unless 公客 is given). */
    private String newTenant(MainActivity main, String name, String clientType) throws Exception {
        click(main, R.id.ll_am_resource);
        click(main, R.id.iv_source_add);
        EditTenantInformationActivity form = next(main, EditTenantInformationActivity.class);
        type(form, R.id.et_scd_name, name);
        type(form, R.id.et_scd_phone, "13900000002");
        // With null the client type chooser is left at the form's default, which the tests rely on
        // to land the lead in the private list.
        if (clientType != null) {
            choose(form, R.id.ll_scd_client_type, clientType);
        }
        click(form, R.id.bt_scd_submit);
        // Waits for the form to close, which is when the save has been answered, before the server
        // is queried for the new record.
        waitUntil(form::isFinishing);
        // Looks the lead up again by nickname and takes the first match's guId, so each test must
        // use a name no other seeded lead shares.
        return post("/v2/meet/guest_source_pools/get_list", "{\"nickname\":\"" + name + "\"}").getJSONArray("list")
                .getJSONObject(0).getString("guId");
    }

    /** Opens the first lead of the private list. */
    private TenantFollowUpDetailsActivity openPrivateLead(MainActivity main) {
        click(main, R.id.ll_am_resource);
        // `refresh` expects exactly one row, so exactly one private lead may exist when this runs.
        // `reservationMadeThenCancelledFromMyReservations` calls it twice for the same single
        // lead.
        PrivateTenantFragment page = page(main, PrivateTenantFragment.class);
        RecyclerView list = refresh(page, 1);
        row(list, 0).performClick();
        return next(main, TenantFollowUpDetailsActivity.class);
    }

    /** Taps the tab at the position (its label) in the tab bar. */
    private static void tab(View bar, int position) {
        ServiceTest.tapTab(bar, position);
    }

    /** The resource pool's owner tab. */
    private static void owners(MainActivity main) {
        click(main, R.id.ll_am_resource);
        // Position 1 of the resource pool's top tab bar is the owner side; position 0 is left for
        // the tenant pages that `newTenant` and `openPrivateLead` use.
        tab(main.findViewById(R.id.tl_fs_layout), 1);
    }

    /**
     * Enters the owner lead 钱七 of 绿苑小区 3-2-501 through the owner form: the community found on the map
     * fills the city, district and business circle; the rent is typed; 私盘. Opens it from the private owner list.
     */
    private OwnerFollowUpActivity newOwner(MainActivity main) throws Exception {
        // Prepares the places that the map search below is expected to return for 绿苑.
        HousesTest.places(this);
        owners(main);
        click(main, R.id.iv_source_add);
        EditOwnerDataActivity form = next(main, EditOwnerDataActivity.class);
        type(form, R.id.et_aeod_name, "钱七");
        type(form, R.id.et_aeod_phone, "13700000003");
        // The community is chosen on HousingLocationActivity and handed back to the form through
        // its activity result, which is what fills the city, district and business circle.
        click(form, R.id.ll_aeod_community_name);
        HousingLocationActivity where = next(form, HousingLocationActivity.class);
        type(where, R.id.et_housweizhi_shuru, "绿苑");
        RecyclerView places = where.findViewById(R.id.recyclerview);
        waitUntil(() -> HousesTest.rows(places) > 0);
        HousesTest.clickRow(places, 0);
        HousesTest.returnResult(form, where);
        // The business circle line is filled from the picked place, so the building, unit and room
        // fields are typed only after it shows. Typing earlier could be overwritten by the reload.
        waitUntil(() -> "杭州市 / 西湖区 / 文三".equals(text(form, R.id.tv_aeod_business_circle)));
        type(form, R.id.et_aeod_building_block, "3");
        type(form, R.id.et_aeod_unit, "2");
        type(form, R.id.et_aeod_room, "501");
        // The first submit leaves out the rent on purpose. It checks that the form stops on the
        // monthly rent check before anything is saved, and the second submit then goes through.
        click(form, R.id.bt_aeod_submit);
        assertEquals("请输入月租金!", lastToast());
        type(form, R.id.et_aeod_monthly, "3000");
        type(form, R.id.et_aeod_deposit, "3000");
        choose(form, R.id.ll_aeod_owner_nature, "私盘");
        click(form, R.id.bt_aeod_submit);
        waitUntil(form::isFinishing);
        assertEquals("提交成功", lastToast());
        // The new 私盘 owner lead must be the single row of the private owner list. Its name is
        // checked before the row is opened.
        RecyclerView list = refresh(page(main, ResourceOwnerChildFragment.class), 1);
        assertEquals("钱七", text(row(list, 0), R.id.tv_ias_name));
        row(list, 0).performClick();
        OwnerFollowUpActivity details = next(main, OwnerFollowUpActivity.class);
        // The details header shows district-circle-community joined by dashes, which proves the
        // place chosen on the map was saved with the lead.
        waitUntil(() -> text(details, R.id.tv_afu_seeTime).contains("西湖区-文三-绿苑小区"));
        return details;
    }

    @Test
    public void tenantLeadFollowedUpAndAssigned() throws Exception {
        // Seeds the follow-up method 电话 under the same mark as FOLLOW_TYPES, so that `choose` on
        // the follow-up screen has an option to pick.
        dictionary("4970ee2f-1895-4312-bcda-58e198806bd2", "t1", "电话");
        // Adds agent 李四 with id u9. The housekeeper list below must then hold exactly this one
        // person for row 0 to be 李四.
        post("/v2/sys/table_jjr_user/insert", "{\"id\":\"u9\",\"nickName\":\"李四\"}");
        MainActivity main = login();
        String id = newTenant(main, "赵六", null);
        TenantFollowUpDetailsActivity details = openPrivateLead(main);

        click(details, R.id.bt_afu_tenant_gengjin);
        TenantResourcesFollowUpActivity follow = next(details, TenantResourcesFollowUpActivity.class);
        // Saving without a method is refused with a toast and sends nothing, so the insert checked
        // below comes from the second save.
        click(follow, R.id.bt_arfu_save);
        assertEquals("请选择跟进方式", lastToast());
        choose(follow, R.id.tv_arfu_genjintype, "电话");
        type(follow, R.id.et_arfu_remind_content, "约周六看房");
        click(follow, R.id.bt_arfu_save);
        waitUntil(follow::isFinishing);
        assertEquals("跟进成功", lastToast());
        // The follow-up log is tied to the lead through gfGuestSourceId, and the typed text is
        // sent as gfInfo.
        JSONObject log = server.last("/v2/meet/guest_follow_log/insert");
        assertEquals(id, log.getString("gfGuestSourceId"));
        assertEquals("约周六看房", log.getString("gfInfo"));
        // the lead has no remark yet: the first one is written and saved
        click(details, R.id.ll_afu_remark);
        AddRemarksAtTenantActivity remark = next(details, AddRemarksAtTenantActivity.class);
        type(remark, R.id.et_aar_note, "只看两室");
        click(remark, R.id.bt_aar_save);
        waitUntil(remark::isFinishing);
        // Reads the lead back from the server to prove the remark was stored as guGuestNote, not
        // just shown on screen.
        assertEquals("只看两室", post("/v2/meet/guest_source_pools/get", "{\"guId\":\"" + id + "\"}").getString("guGuestNote"));

        // Cell 3 of the tenant details' bottom grid opens the housekeeper picker. The pick comes
        // back as a result, and a confirm dialog follows before the assignment is sent.
        action(details, R.id.gv_afu_botButton, 3);
        SelectAssignHousekeeperActivity people = next(details, SelectAssignHousekeeperActivity.class);
        RecyclerView staff = people.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> staff.getAdapter().getItemCount() == 1);
        row(staff, 0).performClick();
        HousesTest.returnResult(details, people);
        confirm();
        waitUntil(details::isFinishing);
        assertEquals("指派成功！", lastToast());
        JSONObject lead = post("/v2/meet/guest_source_pools/get", "{\"guId\":\"" + id + "\"}");
        // After assignment the lead's current holder name is the picked agent's nickName.
        assertEquals("李四", lead.getString("guNowCreateName"));
    }

    @Test
    public void tenantLeadAddedShowsInPrivateList() {
        MainActivity main = login();
        click(main, R.id.ll_am_resource);
        click(main, R.id.iv_source_add);
        EditTenantInformationActivity form = next(main, EditTenantInformationActivity.class);
        type(form, R.id.et_scd_name, "王五");
        type(form, R.id.et_scd_phone, "13800000001");
        click(form, R.id.bt_scd_submit);
        waitUntil(form::isFinishing);
        assertEquals("提交成功", lastToast());
        // The form posts to the save path with the typed phone under the key `phone`.
        JSONObject saved = server.last("/v2/meet/guest_source_pools/save");
        assertEquals("13800000001", saved.getString("phone"));

        // A lead entered without a client type appears as the single row of the private tenant
        // list, with its name and phone in the row.
        RecyclerView list = refresh(page(main, PrivateTenantFragment.class), 1);
        View row = row(list, 0);
        assertEquals("王五", text(row, R.id.tv_ias_name));
        assertEquals("13800000001", text(row, R.id.tv_ias_phone));
    }

    /** The pool's search still reaches the shown list after the main screen is rebuilt (a configuration change). */
    @Test
    public void poolSearchAfterTheMainScreenIsRebuilt() {
        // Builds a second MainActivity from the logged-in one's intent, so the test can drive its
        // lifecycle and recreate it like a configuration change.
        org.robolectric.android.controller.ActivityController<MainActivity> rebuilt =
                org.robolectric.Robolectric.buildActivity(MainActivity.class, login().getIntent()).setup();
        // Switches to the resource pool before recreating, so the rebuilt activity restores the
        // pool's fragments rather than starting on another tab.
        click(rebuilt.get(), R.id.ll_am_resource);
        // recreate hands back a new activity instance. Views and fragments from `rebuilt.get()`
        // before this call belong to the old one and are not used again.
        MainActivity main = rebuilt.recreate().get();
        click(main, R.id.ll_am_resource);
        click(main, R.id.iv_source_search);
        // The search box is a PopupWindow, not a dialog, so it is found through the application
        // shadow's latest popup.
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.TextView) popup.findViewById(R.id.et_lgs_search)).setText("王五");
        popup.findViewById(R.id.iv_lgs_search).performClick();
        // Passes only once the list request carries the typed words as keyWords, which shows the
        // popup's search reached the list of the rebuilt screen.
        waitUntil(() -> "王五".equals(ServiceTest.sent(server, "/v2/meet/guest_source_pools/get_list", "keyWords")));
    }

    /**
     * The dictionary mark used for follow-up methods, the same value seeded literally in
     * `tenantLeadFollowedUpAndAssigned`.
     */
    private static final String FOLLOW_TYPES = "4970ee2f-1895-4312-bcda-58e198806bd2";

    @Test
    public void ownerLeadAddedThenEdited() throws Exception {
        MainActivity main = login();
        OwnerFollowUpActivity details = newOwner(main);
        assertEquals("3000", text(details, R.id.tv_afu_inputMoney));
        // The edit icon in the details header opens the owner form filled with the lead's saved
        // data. The assertions check the circle and rent carried over.
        click(details, R.id.iv_tfour_pad11);
        EditOwnerDataActivity form = next(details, EditOwnerDataActivity.class);
        assertEquals("杭州市 / 西湖区 / 文三", text(form, R.id.tv_aeod_business_circle));
        assertEquals("3000", text(form, R.id.et_aeod_monthly));
        type(form, R.id.et_aeod_monthly, "3200");
        click(form, R.id.bt_aeod_submit);
        waitUntil(form::isFinishing);
        // Hands the form's result back to the details screen, which then reloads the lead; the
        // rent text changing to 3200 proves the reload happened.
        HousesTest.returnResult(details, form);
        waitUntil(() -> "3200".equals(text(details, R.id.tv_afu_inputMoney)));
        // Editing only the rent must leave the saved location intact.
        assertTrue(text(details, R.id.tv_afu_seeTime).contains("西湖区-文三-绿苑小区"));
    }

    @Test
    public void ownerLeadFollowedUpAndMovedToPublic() throws Exception {
        // Seeds the owner follow-up method 上门 under FOLLOW_TYPES so it can be chosen below.
        dictionary(FOLLOW_TYPES, "t2", "上门");
        MainActivity main = login();
        OwnerFollowUpActivity details = newOwner(main);
        // Only one owner lead exists here, so the first entry of an unfiltered list is the lead
        // that newOwner entered.
        String id = post("/v2/owner/owner_resource_pool/get_list", "{}").getJSONArray("list").getJSONObject(0).getString("id");

        click(details, R.id.bt_afu_owner_gengjin);
        OwnerResourcesFollowUpActivity follow = next(details, OwnerResourcesFollowUpActivity.class);
        click(follow, R.id.bt_arfu_save);
        assertEquals("请选择跟进方式", lastToast());
        choose(follow, R.id.tv_arfu_genjintype, "上门");
        type(follow, R.id.et_arfu_remind_content, "业主同意降价");
        click(follow, R.id.bt_arfu_save);
        waitUntil(follow::isFinishing);
        // The owner follow-up log is linked through resourcePoolId and carries the text as
        // floowContent.
        JSONObject log = server.last("/v2/owner/owner_floow/insert");
        assertEquals(id, log.getString("resourcePoolId"));
        assertEquals("业主同意降价", log.getString("floowContent"));
        RecyclerView list = refresh(page(main, ResourceOwnerChildFragment.class), 1);
        // The list row counts follow-ups, so one saved follow-up must show as 已跟进1次 after a
        // refresh.
        waitUntil(() -> "已跟进1次".equals(text(row(list, 0), R.id.tv_ias_second)));

        // Cell 4 of the owner details grid moves the lead to the public pool after confirmation,
        // and the request carries the lead id.
        action(details, R.id.gv_afu_botButton, 4);
        confirm();
        waitUntil(details::isFinishing);
        assertEquals(id, server.last("/v2/owner/owner_resource_pool/turn_to_public").getString("id"));
    }

    @Test
    public void ownerLeadEntersTheHouseAndIsAssigned() throws Exception {
        post("/v2/sys/table_jjr_user/insert", "{\"id\":\"u9\",\"nickName\":\"李四\"}");
        MainActivity main = login();
        OwnerFollowUpActivity details = newOwner(main);
        String id = post("/v2/owner/owner_resource_pool/get_list", "{}").getJSONArray("list").getJSONObject(0).getString("id");

        // On owner details, cell 1 starts AddHousingMainActivity. getNextStartedActivity reads
        // that intent without launching it, so its extras can be checked directly.
        action(details, R.id.gv_afu_botButton, 1);
        Intent house = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(AddHousingMainActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("绿苑小区", house.getStringExtra("address"));
        // The coordinates travel as a string extra, so the comparison is on the text `30.27`.
        assertEquals("30.27", house.getStringExtra("lat"));

        // 签约: the owner's contract for a house found by search opens with the lead's owner
        post("/v2/house/house/insert", "{\"quyuCName\":\"绿苑小区\",\"louNo\":\"3\",\"men\":\"2\",\"fangNo\":\"501\",\"fangjianName\":\"C\",\"status\":\"20\"}");
        // The house seeded just above matches the lead's building 3, unit 2 and room 501, with
        // room name C. Cell 2 then searches for it, and the chosen house opens the owner signing
        // form.
        action(details, R.id.gv_afu_botButton, 2);
        SearchActivity search = next(details, SearchActivity.class);
        type(search, R.id.et_asp_srkuang, "绿苑");
        RecyclerView found = search.findViewById(R.id.rv_rlv_recycler);
        // Search rows are labelled community plus building, unit, room and room name, so the
        // seeded house shows as 3栋2单元501-C.
        waitUntil(() -> find(found, HousesTest.COMMUNITY + "3栋2单元501-C") != null);
        tapRow(found, HousesTest.COMMUNITY + "3栋2单元501-C");
        HousesTest.returnResult(details, search);
        OwnerSigningActivity signing = next(details, OwnerSigningActivity.class);
        // The signing form is prefilled with the owner name and phone from the lead, not from the
        // house.
        assertEquals("钱七", text(signing, R.id.et_oii_name));
        assertEquals("13700000003", text(signing, R.id.et_oii_phone));

        action(details, R.id.gv_afu_botButton, 3);
        SelectAssignHousekeeperActivity people = next(details, SelectAssignHousekeeperActivity.class);
        RecyclerView staff = people.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> staff.getAdapter().getItemCount() == 1);
        row(staff, 0).performClick();
        HousesTest.returnResult(details, people);
        confirm();
        waitUntil(details::isFinishing);
        JSONObject owner = post("/v2/owner/owner_resource_pool/get", "{\"id\":\"" + id + "\"}");
        // After assignment, the owner record's houseRenterTypeId object holds the picked agent,
        // with the id as `id` and the nickName as `key`.
        assertEquals("u9", owner.getJSONObject("houseRenterTypeId").getString("id"));
        assertEquals("李四", owner.getJSONObject("houseRenterTypeId").getString("key"));
    }

    @Test
    public void ownerFormRefusesMissingNameAndBadPhone() {
        MainActivity main = login();
        owners(main);
        click(main, R.id.iv_source_add);
        EditOwnerDataActivity form = next(main, EditOwnerDataActivity.class);
        // With every field empty, the name check fires first.
        click(form, R.id.bt_aeod_submit);
        assertEquals("请输入客户姓名!", lastToast());
        type(form, R.id.et_aeod_name, "孙八");
        // A ten-digit number starting with 2 fails the phone check, so a name alone does not let
        // the form submit.
        type(form, R.id.et_aeod_phone, "2380000000");
        click(form, R.id.bt_aeod_submit);
        assertEquals("请输入正确的手机号!", lastToast());
        // Neither refused submit may reach the server's save path.
        assertEquals(null, server.last("/v2/owner/owner_resource_pool/save"));
    }

    @Test
    public void drawerScreeningFiltersTheTenantList() throws Exception {
        MainActivity main = login();
        // One private tenant lead is entered so the list has a row for the filter to remove.
        newTenant(main, "周九", null);
        PrivateTenantFragment page = page(main, PrivateTenantFragment.class);
        RecyclerView list = refresh(page, 1);
        page.getView().findViewById(R.id.iv_fg_openDrawer).performClick();
        // The screening drawer is a dialog, found by its 筛选 button id, because its position among
        // shown dialogs is not fixed.
        Dialog drawer = dialogWith(R.id.tv_hp_screen);
        pick("公司");
        drawer.findViewById(R.id.tv_hp_screen).performClick();
        // Picking 公司 as the source and applying the drawer reloads the list. The seeded lead does
        // not match, so the list empties.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // The source choice 公司 is sent as guCustomerSource 1 in the list request.
        assertEquals("1", server.last("/v2/meet/guest_source_pools/get_list").getString("guCustomerSource"));
    }

    @Test
    public void placePopupDropsTheCirclesOfAnotherCity() {
        // Replaces the server's answers for the city, area and circle lists, so the place popup
        // shows two cities and one area with one circle.
        server.put(NetUrl.GETMORECTIYLIST, JSON.parseObject("{\"list\":[{\"id\":\"c1\",\"name\":\"杭州市\"},{\"id\":\"c2\",\"name\":\"宁波市\"}]}"));
        server.put(NetUrl.GET_AREA_LIST, JSON.parseObject("{\"list\":[{\"id\":\"t1\",\"name\":\"西湖区\"}]}"));
        server.put(NetUrl.HOUSE_SHANGQUAN, JSON.parseObject("{\"list\":[{\"id\":\"q1\",\"name\":\"文三\"}]}"));
        MainActivity main = login();
        click(main, R.id.ll_am_resource);
        page(main, PrivateTenantFragment.class).getView().findViewById(R.id.rl_guest_address).performClick();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView cities = popup.findViewById(R.id.cityRecycler);
        RecyclerView areas = popup.findViewById(R.id.regionRecycler);
        RecyclerView circles = popup.findViewById(R.id.areaRecycler);
        // The area list counts two rows although one area is answered; the area is picked at row
        // 1.
        waitUntil(() -> areas.getAdapter().getItemCount() == 2); // 杭州市 comes preselected
        row(areas, 1).performClick();
        // After the area is picked, its one circle shows as two rows in the circle list.
        waitUntil(() -> circles.getAdapter().getItemCount() == 2);
        // another city: 西湖区's circles must not stay to be picked with it
        Object areasBefore = server.last(NetUrl.GET_AREA_LIST);
        // Row 2 of the city list picks a different city than the preselected one; its areas are
        // requested again.
        row(cities, 2).performClick();
        answered(server, NetUrl.GET_AREA_LIST, areasBefore); // its areas arrive within this test, not in the next one
        // Once the new city's areas arrive, the previous area's circles must be gone, leaving
        // nothing to pick with the new city.
        assertEquals(0, circles.getAdapter().getItemCount());
    }

    @Test
    public void tenantFormRefusesEmptyPhone() {
        MainActivity main = login();
        click(main, R.id.ll_am_resource);
        click(main, R.id.iv_source_add);
        EditTenantInformationActivity form = next(main, EditTenantInformationActivity.class);
        type(form, R.id.et_scd_name, "吴十");
        // A name without a phone is refused with a toast, and no save request is sent.
        click(form, R.id.bt_scd_submit);
        assertEquals("请输入手机号!", lastToast());
        assertEquals(null, server.last("/v2/meet/guest_source_pools/save"));
    }

    /** Reserves the room (A, B) of the house entered for the lead, with a deposit, as typed into the reservation form. */
    private void reserve(TenantFollowUpDetailsActivity details, String name) {
        // On tenant details, cell 1 opens the house search for a reservation. On owner details the
        // same cell adds a house.
        action(details, R.id.gv_afu_botButton, 1);
        SearchActivity search = next(details, SearchActivity.class);
        type(search, R.id.et_asp_srkuang, "绿苑");
        RecyclerView found = search.findViewById(R.id.rv_rlv_recycler);
        // Room rows carry the community, building 3, unit 2, room 501 and the room name, so `name`
        // selects room A or B.
        String room = HousesTest.COMMUNITY + "3栋2单元501-" + name;
        waitUntil(() -> find(found, room) != null);
        tapRow(found, room);
        HousesTest.returnResult(details, search);
        HousingReserveActivity form = next(details, HousingReserveActivity.class);
        type(form, R.id.et_afy_name, "赵六");
        click(form, R.id.tv_ftf_sex_male);
        type(form, R.id.et_afy_phonenumber, "13900000002");
        click(form, R.id.tv_afy_yushou);
        type(form, R.id.et_afy_money, "500");
        // The check-in and deposit date rows are clicked without choosing anything, so the form
        // keeps whatever date those clicks set.
        click(form, R.id.tv_afy_ruzhutime);
        click(form, R.id.tv_afy_shoudingtime);
        click(form, R.id.tv_afy_save);
        waitUntil(form::isFinishing);
        assertEquals("预定成功", lastToast());
    }

    @Test
    public void reservationMadeThenCancelledFromMyReservations() throws Exception {
        MainActivity main = login();
        // Enters one house in building 3 with rooms A and B, which `reserve` then reserves one at
        // a time.
        HousesTest.enterHouse(this, main, "3", null, "A", "B");
        newTenant(main, "赵六", null);
        // Each reservation finishes its details screen's flow, so the lead is reopened from the
        // private list for the second room.
        reserve(openPrivateLead(main), "A");
        reserve(openPrivateLead(main), "B");
        String me = com.ralnedor.pms.base.BaseApplication.getCurrentUser().getId();
        // Seeds two appointments: one followed by the logged-in user and one by another agent, so
        // the home count of 预约 must be 1, not 2.
        post("/v2/meet/renter_info/save", "{\"name\":\"郑十一\",\"processState\":\"0\",\"followPersonId\":\"" + me + "\"}");
        post("/v2/meet/renter_info/save", "{\"name\":\"钱七\",\"processState\":\"0\",\"followPersonId\":\"x\"}"); // a colleague's

        click(main, R.id.ll_am_home);
        // The home operation grid counts both reservations and only the user's own new
        // appointment.
        RecyclerView grid = HomeTest.refreshHome(main).findViewById(R.id.gv_ffp_operation);
        HomeTest.counted(grid, "预定", "2");
        HomeTest.counted(grid, "预约", "1"); // my new appointments
        // Seeds a house whose doorLock and lockid bind it to a lock. It must be the single row of
        // the smart lock house list and the 1 counted by the workbench.
        post("/v2/house/house/insert", "{\"houseName\":\"幸福里3栋\",\"doorLock\":\"2\",\"lockid\":\"L1\"}"); // a lock bound to it
        click(main, R.id.rl_ihhi_wisdomlcok); // 智能门锁's houses: the one bound to a lock, as 工作台's 电子门锁 counts
        RecyclerView locks = next(main, SmartDoorLockHousingListActivity.class).findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> HousesTest.rows(locks) == 1);
        click(main, R.id.ll_am_workBench);
        RecyclerView bench = HomeTest.tab(main, WorkBenchFragment.class).findViewById(R.id.gv_ffp_operation);
        HomeTest.counted(bench, "我的预定", "2");
        HomeTest.counted(bench, "电子门锁", "1");
        // The home cells are found by label, not by position, and the 预定 cell opens the user's
        // reservations.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (text(row(grid, i), R.id.tv_fpb_name).equals("预定")) {
                row(grid, i).performClick();
            }
        }
        MyReserveActivity mine = next(main, MyReserveActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_rlv_recycler);
        // Both reservations of the lead are listed. Row 0 is checked for reserver, deposit and
        // community.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View reserved = row(list, 0);
        assertEquals("预定人：赵六", text(reserved, R.id.title_name));
        assertEquals("定金：500", text(reserved, R.id.tv_dingjin));
        assertEquals(HousesTest.COMMUNITY, text(reserved, R.id.house_name));
        // the row opens the reserved room, whose details offer 修改预定 (then 退订, 签约, 合同)
        reserved.performClick();
        HousingDetailsActivity room = next(mine, HousingDetailsActivity.class);
        View buttons = room.findViewById(R.id.gv_house_btButtons);
        // The house details' bottom buttons load asynchronously, so the test waits until 修改预定 is
        // laid out before clicking cell 0.
        waitUntil(() -> find(laidOut(buttons), "修改预定") != null);
        action(room, R.id.gv_house_btButtons, 0);
        HousingReserveActivity edit = next(room, HousingReserveActivity.class);
        waitUntil(() -> "赵六".equals(text(edit, R.id.et_afy_name)));
        type(edit, R.id.et_afy_name, "赵六一");
        click(edit, R.id.tv_afy_save);
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", lastToast());
        // The reservation info part of the row opens the reservation details. These must show the
        // edited name, proving the edit was saved.
        reserved.findViewById(R.id.rl_yuDing_info).performClick();
        ReserveDetailsActivity details = next(mine, ReserveDetailsActivity.class);
        waitUntil(() -> "赵六一".equals(text(details, R.id.tv_mpi_zName)));

        // Cell 1 of the room's buttons opens cancellation. The test waits until the reservation is
        // fetched so that the form is filled before it is used.
        action(room, R.id.gv_house_btButtons, 1);
        HousingUnsubscribeActivity cancel = next(room, HousingUnsubscribeActivity.class);
        answered("/v2/house/house_shouding/get");
        click(cancel, R.id.tv_aftd_biangeng);
        click(cancel, R.id.tv_aftd_save);
        // Saving before an amount is typed is refused with a toast.
        assertEquals("请输入退款金额", lastToast());
        type(cancel, R.id.et_aftd_tuikuanjine, "300");
        // Makes the return path answer with code 500 and a message. The screen must show the
        // message and stay open.
        server.put("/v2/house/house_shouding/return_reservation", "500", "已签约，不能退定");
        click(cancel, R.id.tv_aftd_save);
        waitUntil(() -> "已签约，不能退定".equals(lastToast()));
        assertTrue(!cancel.isFinishing());
        // Removes that override, so the next save gets the normal answer.
        server.forget("/v2/house/house_shouding/return_reservation");
        click(cancel, R.id.tv_aftd_save);
        waitUntil(cancel::isFinishing);
        assertEquals("退定成功", lastToast());
        // The typed refund is sent as the integer money 300, not as the 500 deposit.
        assertEquals(300, server.last("/v2/house/house_shouding/return_reservation").getIntValue("money"));
        // the room is vacant again (预定 offered) and the reservation leaves my reservations
        ServiceTest.giveBack(room, cancel, 100);
        waitUntil(() -> find(laidOut(buttons), "预定") != null);
        ((SmartRefreshLayout) mine.findViewById(R.id.srl_rlv_refresh)).autoRefresh();
        // After a refresh only the other room's reservation remains in my reservations.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void tenantLeadEditedRemindedAndMovedToPublic() throws Exception {
        MainActivity main = login();
        String id = newTenant(main, "赵六", null);
        TenantFollowUpDetailsActivity details = openPrivateLead(main);
        // The header's edit text opens the tenant form. The renamed lead is read back from the
        // server by guId.
        click(details, R.id.tv_tfour_size13_);
        EditTenantInformationActivity form = next(details, EditTenantInformationActivity.class);
        type(form, R.id.et_scd_name, "赵六一");
        click(form, R.id.bt_scd_submit);
        waitUntil(form::isFinishing);
        assertEquals("赵六一", post("/v2/meet/guest_source_pools/get", "{\"guId\":\"" + id + "\"}").getString("nickname"));

        // Cell 0 opens the reminder dialog, and submitting without a time is refused with a toast.
        action(details, R.id.gv_afu_botButton, 0);
        Dialog remind = dialogWith(R.id.tv_rpar_submit);
        remind.findViewById(R.id.tv_rpar_submit).performClick();
        assertEquals("请选择提醒时间!", lastToast());
        // Clicking the time row sets a time in the dialog, which lets the next submit post a
        // follow-up log marked as a reminder.
        remind.findViewById(R.id.ll_rpar_remind_time).performClick();
        ((android.widget.EditText) remind.findViewById(R.id.et_rpar_remind_content)).setText("回访");
        remind.findViewById(R.id.tv_rpar_submit).performClick();
        // The reminder insert is sent asynchronously, so the test waits for it before reading its
        // fields.
        waitUntil(() -> server.last("/v2/meet/guest_follow_log/insert") != null);
        JSONObject log = server.last("/v2/meet/guest_follow_log/insert");
        assertEquals("回访", log.getString("gfMsgInfo"));
        assertEquals(1, log.getIntValue("isRemind"));

        // Cell 4 moves the private lead to the public pool after confirmation, through
        // update_renter_type with the lead's guId.
        action(details, R.id.gv_afu_botButton, 4);
        confirm();
        waitUntil(details::isFinishing);
        assertEquals(id, server.last("/v2/meet/guest_source_pools/update_renter_type").getString("guId"));
    }

    @Test
    public void tenantFormAssignsTheChosenAgent() throws Exception {
        post("/v2/sys/table_jjr_user/insert", "{\"id\":\"u9\",\"nickName\":\"李四\"}");
        MainActivity main = login();
        click(main, R.id.ll_am_resource);
        click(main, R.id.iv_source_add);
        EditTenantInformationActivity form = next(main, EditTenantInformationActivity.class);
        // The form is assigned without a name typed. The assign button itself leads to the save
        // once an agent is picked.
        type(form, R.id.et_scd_phone, "13800000009");
        click(form, R.id.bt_scd_zhipai);
        SelectPersonActivity people = next(form, SelectPersonActivity.class);
        RecyclerView staff = people.findViewById(R.id.rv_rlv_recycler);
        // The adapter is set only after the staff list loads, so the null check comes before the
        // count.
        waitUntil(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 1);
        row(staff, 0).performClick();
        HousesTest.returnResult(form, people);
        // Returning the picked agent closes the form without a separate submit; the save then
        // carries the agent's id and name as the current holder.
        waitUntil(form::isFinishing);
        JSONObject saved = server.last("/v2/meet/guest_source_pools/save");
        assertEquals("u9", saved.getString("guNowCreateId"));
        assertEquals("李四", saved.getString("guNowCreateName"));
    }

    /** The page of the tenants' appointments tab that shows the given tab of states (0 all … 3 invalid). */
    private static TenantReserveChildFragment appointments(MainActivity main, int state) {
        click(main, R.id.ll_am_resource);
        // Tab 2 of the tenant pages is the appointments page, whose own tab bar selects the state
        // page.
        Fragment tenants = page(main, com.ralnedor.pms.ui.fragment.ResourceTenantFragment.class);
        tab(tenants.getView().findViewById(R.id.tl_tab_layout), 2);
        Fragment reserve = page(main, com.ralnedor.pms.ui.fragment.TenantReserveFragment.class);
        tab(reserve.getView().findViewById(R.id.tl_ctl_layout), state);
        for (Fragment f : reserve.getChildFragmentManager().getFragments()) {
            // The pager fragments are told apart by their tag, whose last part after the colon is
            // the page position, so the suffix picks the state's page.
            if (f instanceof TenantReserveChildFragment && f.getTag().endsWith(":" + state)) {
                return (TenantReserveChildFragment) f;
            }
        }
        throw new AssertionError("no appointments page " + state);
    }

    @Test
    public void appointmentMarkedInvalidIsLocked() throws Exception {
        // Seeds an appointment in state 1 so it is the single row of tab 1.
        String id = post("/v2/meet/renter_info/save", "{\"name\":\"郑十一\",\"phone\":\"13600000004\",\"processState\":\"1\","
                + "\"house\":{\"id\":\"h1\",\"quyuCName\":\"幸福小区\"}}").getString("id");
        MainActivity main = login();
        RecyclerView list = refresh(appointments(main, 1), 1);
        row(list, 0).performClick();
        ReserveFollowUpDetailsActivity details = next(main, ReserveFollowUpDetailsActivity.class);
        // Cell 6 marks the appointment invalid after confirmation, which stores processState 4.
        action(details, R.id.gv_afu_botButton, 6);
        confirm();
        waitUntil(details::isFinishing);
        assertEquals("4", post("/v2/meet/renter_info/get", "{\"id\":\"" + id + "\"}").getString("processState"));

        // The invalidated appointment moves to tab 3, and opening it there refuses any grid action
        // with a toast.
        RecyclerView invalid = refresh(appointments(main, 3), 1);
        row(invalid, 0).performClick();
        ReserveFollowUpDetailsActivity locked = next(main, ReserveFollowUpDetailsActivity.class);
        action(locked, R.id.gv_afu_botButton, 0);
        assertEquals("无效状态，不可进行操作!", lastToast());
    }

    @Test
    public void appointmentVisitTimeAndEditKeepStateAndArea() throws Exception {
        String id = post("/v2/meet/renter_info/save", "{\"name\":\"郑十一\",\"phone\":\"13600000004\",\"processState\":\"2\","
                + "\"needArea\":\"西湖区\",\"house\":{\"id\":\"h1\",\"quyuCName\":\"幸福小区\"}}").getString("id");
        MainActivity main = login();
        row(refresh(appointments(main, 2), 1), 0).performClick();
        ReserveFollowUpDetailsActivity details = next(main, ReserveFollowUpDetailsActivity.class);
        // Waits for state 2 to be shown as 已受理 before acting, so the details have loaded.
        waitUntil(() -> "已受理".equals(text(details, R.id.tv_afu_state)));
        click(details, R.id.ll_afu_seeTime);
        // The time picker's confirm button is found by its view tag `submit` in the latest
        // dialog's window.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        waitUntil(() -> server.last("/v2/meet/renter_info/save").containsKey("seeTime"));
        // Saving the visit time must keep processState 2 rather than moving the appointment on.
        assertEquals("2", server.last("/v2/meet/renter_info/save").getString("processState")); // still 已受理
        click(details, R.id.tv_tfour_size13_);
        ReserveEditInformationActivity edit = next(details, ReserveEditInformationActivity.class);
        click(edit, R.id.bt_scd_submit);
        waitUntil(edit::isFinishing);
        // Submitting the edit form unchanged must keep needArea 西湖区, which was seeded without a
        // city.
        assertEquals("西湖区", post("/v2/meet/renter_info/get", "{\"id\":\"" + id + "\"}").getString("needArea")); // a town without a city stays
    }

    @Test
    public void publicLeadTakenIntoPrivatePool() throws Exception {
        MainActivity main = login();
        // Entering the lead with client type 公客 lists it in the public tenant list at tab 1, not
        // in the private list.
        String id = newTenant(main, "冯十二", "公客");
        Fragment tenants = page(main, com.ralnedor.pms.ui.fragment.ResourceTenantFragment.class);
        tab(tenants.getView().findViewById(R.id.tl_tab_layout), 1);
        RecyclerView list = refresh(page(main, PublicTenantFragment.class), 1);
        assertEquals("冯十二", text(row(list, 0), R.id.tv_ias_name));
        row(list, 0).performClick();
        TenantFollowUpDetailsActivity details = next(main, TenantFollowUpDetailsActivity.class);
        // Cell 4 on a public lead takes it into the private pool after confirmation, through
        // change_renter_type.
        action(details, R.id.gv_afu_botButton, 4);
        confirm();
        waitUntil(details::isFinishing);
        JSONObject taken = server.last("/v2/meet/guest_source_pools/change_renter_type");
        assertEquals(id, taken.getString("guId"));
        // The request names the taker as agent in guNowCreateName.
        assertEquals("agent", taken.getString("guNowCreateName"));
    }

    @Test
    public void entrustedOwnerListedAwaitingAcceptance() throws Exception {
        // an owner entrusts a house online; no screen of the app enters one
        post("/v2/owner/owner_resource_pool/save", "{\"ownerName\":\"陈十三\",\"ownerPhone\":\"13400000006\","
                + "\"xiaoquName\":\"幸福小区\",\"houseRenterType\":\"3\",\"followStatus\":\"1\"}");
        MainActivity main = login();
        owners(main);
        // Tab 2 of the owner pages holds the entrusted list, whose pager fragments sit one level
        // deeper than `page` searches.
        tab(page(main, ResourceOwnerFragment.class).getView().findViewById(R.id.tl_tab_layout), 2);
        ResourceOwnerEntrustFragment waiting = null;
        for (Fragment f : page(main, ResourceOwnerFragment.class).getChildFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                // Keeps the fragment whose pager tag ends in position 1. If none exists, `waiting`
                // stays null and `refresh` fails with a NullPointerException.
                if (child instanceof ResourceOwnerEntrustFragment && child.getTag().endsWith(":1")) {
                    waiting = (ResourceOwnerEntrustFragment) child;
                }
            }
        }
        RecyclerView list = refresh(waiting, 1);
        row(list, 0).performClick();
        OwnerFollowUpActivity details = next(main, OwnerFollowUpActivity.class);
        // The details screen receives the lead's houseRenterType as a string extra, matching the
        // seeded 3.
        assertEquals("3", details.getIntent().getStringExtra("houseRenterType"));
    }
}
