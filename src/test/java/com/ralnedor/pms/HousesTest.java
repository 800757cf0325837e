/*
 * Robolectric tests drive the house screens as an agent would: tapping views, typing into fields
 * and picking from dialogs and popups. Each test then checks the toasts shown and the records that
 * the server at base holds afterwards, read back with plain HTTP posts. The static helpers places
 * and enterHouse seed that server and walk the add-house flow from the home tab. They take an
 * AppTest rather than this class's fields, so they use none of its state. Most tests log in, enter
 * a house with room A, open that room from the house-state board through openRoom, then reach one
 * operation through the details screen's more dialog.
 */
package com.ralnedor.pms;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.photoselector.ui.PhotoSelectorActivity;
import com.ralnedor.pms.enums.HouseOperation;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.global.OtherNetUrl;
import com.ralnedor.pms.ui.activity.AddDecorationActivity;
import com.ralnedor.pms.ui.activity.AddHousingMainActivity;
import com.ralnedor.pms.ui.activity.AddIntegratioRentnBasicInfoActivity;
import com.ralnedor.pms.ui.activity.AddRemarksAtHousingActivity;
import com.ralnedor.pms.ui.activity.AddWorkerActivity;
import com.ralnedor.pms.ui.activity.ChoiceConfigTemplateActivity;
import com.ralnedor.pms.ui.activity.ChoiceEditHousingModuleActivity;
import com.ralnedor.pms.ui.activity.DecorationActivity;
import com.ralnedor.pms.ui.activity.EditHousingActivity;
import com.ralnedor.pms.ui.activity.HouseConfigAddActivity;
import com.ralnedor.pms.ui.activity.HouseConfigEditAddActivity;
import com.ralnedor.pms.ui.activity.HouseConfigEditSingleActivity;
import com.ralnedor.pms.ui.activity.HouseStateShowActivity;
import com.ralnedor.pms.ui.activity.HouseStateShowAvailableActivity;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.ui.activity.HousingLocationActivity;
import com.ralnedor.pms.ui.activity.HousingMapActivity;
import com.ralnedor.pms.ui.activity.HousingPhotoShowActivity;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.ui.activity.ModifyDecorationStateActivity;
import com.ralnedor.pms.ui.activity.PosterShareTwoActivity;
import com.ralnedor.pms.ui.activity.SelectHouseTagActivity;
import com.ralnedor.pms.ui.activity.SelectWorkerActivity;
import com.ralnedor.pms.ui.activity.ShowBigPictureActivity;
import com.ralnedor.pms.ui.activity.UploadHousingPhotoActivity;
import com.ralnedor.pms.ui.fragment.HouseMapAvailableFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Houses (board, details, entry, configuration, photos, remarks, audit, renovation). */
public class HousesTest extends AppTest {

    /** Posts a record to the stand-in as the app's own insert path would receive it; returns the stored record. */
    private JSONObject post(String path, String json) throws Exception {
        // Delegates to the static overload with this test's own base address.
        return post(base, path, json);
    }

    /**
     * Sends the JSON as a synchronous POST on a new OkHttpClient and unwraps the reply's result
     * object. fastjson's getJSONObject gives null when the reply has no result, which
     * detailsDeleteRoom relies on after a delete.
     */
    static JSONObject post(String base, String path, String json) throws Exception {
        Request request = new Request.Builder().url(base + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // execute blocks until the reply arrives, so the record exists before the next step drives
        // a screen.
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return JSON.parseObject(body).getJSONObject("result");
    }

    /** Lays the list out and taps the row at the position, as a finger would. */
    static void clickRow(RecyclerView list, int position) {
        // Idling the main looper after the click runs whatever the click posted, so the next
        // screen or reloaded list is in place before the caller looks.
        row(list, position).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitToast(String text) {
        try {
            // ShadowToast.showedToast looks through every toast shown so far in the test, so a
            // matching toast from an earlier step also ends the wait.
            waitUntil(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            // On timeout the assertion is replaced by one carrying the last toast's text, so a
            // failure reports what the app said instead of a bare timeout.
            throw new AssertionError("last toast: " + lastToast());
        }
    }

    /** Taps the row holding the text in the latest popup window (e.g. the home page's "+" menu). */
    static void clickPopup(String text) {
        // The popup must already be showing; the application shadow's latest popup window is the
        // one searched for the text.
        tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    /** Taps the choice with the text in the latest dialog (e.g. an ActionSheetDialog). */
    static void choose(String text) {
        // The whole decor view of the latest dialog is searched, so the choice may sit anywhere in
        // its layout.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Taps the view showing the text, or its nearest parent that listens for taps. */
    static void tap(View root, String text) {
        // A null result fails here with the missing text as the message, before the parent walk
        // below could start.
        View row = find(root, text);
        assertTrue(text, row != null);
        // The text is often a label inside a row whose click listener sits on an ancestor, so the
        // walk climbs parents until one listens; e.g. a tag's TextView climbs to its clickable row
        // in a flow layout.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    static void returnResult(Activity to, Activity from) {
        // receiveResult matches the request code by the intent the finished screen was started
        // with, which is why from.getIntent() is passed; the result code and data are whatever the
        // finished screen set with setResult.
        Shadows.shadowOf(to).receiveResult(from.getIntent(), Shadows.shadowOf(from).getResultCode(),
                Shadows.shadowOf(from).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the latest edit dialog and confirms it. */
    private static void enter(String text) {
        // The edit dialog must be the latest one; its messageBody field is filled and tv_confirm
        // clicked directly, not through tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.messageBody)).setText(text);
        dialog.findViewById(R.id.tv_confirm).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static int rows(RecyclerView list) {
        // A list whose adapter is not yet set counts as empty, so waits such as rows(x) > 0 can
        // poll before the screen has bound anything.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * The community name the map search answers with; enterHouse types only its prefix 绿苑 and
     * tests match titles and addresses against the full name.
     */
    static final String COMMUNITY = "绿苑小区";

    /**
     * What no screen writes: the map service's answers (one community, 绿苑小区 at 文三, 西湖区, 杭州市), the company's
     * towns and districts, the dictionaries that the house and lead forms pick from. Returns the town's id.
     */
    static String places(AppTest test) throws Exception {
        // When a town already exists, as on a second call in the same test, everything below was
        // seeded before, so only the first town's id is returned and nothing is posted twice.
        JSONObject towns = post(test.base, "/v2/location/town/get_list", "{}");
        if (!towns.getJSONArray("list").isEmpty()) {
            return towns.getJSONArray("list").getJSONObject(0).getString("id");
        }
        // Points the app's map requests at this test's server; the two canned answers that follow
        // serve the place search and the reverse geocoding, each keyed by path.
        OtherNetUrl.BAIDU_MAP_API = test.base;
        test.server.putText("/place/v2/search", "{\"status\":0,\"results\":[{\"name\":\"" + COMMUNITY + "\",\"address\":\"文三路1号\","
                + "\"location\":{\"lat\":30.27,\"lng\":120.13}}]}");
        // The reverse-geocoding answer is wrapped in a renderReverse callback; its business field
        // begins with 文三, the trading area that enterHouse later waits to see on the form.
        test.server.putText("/geocoder/v2", "renderReverse&&renderReverse({\"status\":0,\"result\":{\"business\":\"文三,古荡\","
                + "\"addressComponent\":{\"city\":\"杭州市\",\"district\":\"西湖区\"}}})");
        // The town is named after the geocoder's district and the district after the first
        // business entry, so the form can match the map's answer to ids in the company's own
        // lists.
        String town = post(test.base, "/v2/location/town/insert", "{\"name\":\"西湖区\",\"cityId\":\"c1\",\"cityName\":\"杭州市\"}").getString("id");
        post(test.base, "/v2/location/district/insert", "{\"name\":\"文三\",\"townId\":\"" + town + "\"}");
        // Dictionary entries keyed by the mark values the forms look up, each paired with the
        // value a test later picks: 南, 精装, 住宅, 独卫, 一室 and 近地铁.
        String[][] dictionary = {{"5045ea9c-c341-446a-ab7b-a635e57f778d", "南"}, {"504884c6-5bef-4693-b1dc-e096f7a9b1e0", "精装"},
                {"dd740964-9d7c-4c98-adc6-54436742e3e0", "住宅"}, {"04b91d6b-44ca-43ee-870a-e078ac2c6771", "独卫"},
                {"f3556b81-2f90-4e3b-8138-75070410fc9f", "一室"}, {"48916dee63484eab825b2bc3103afd87", "近地铁"}};
        // Each pair becomes its own zi_dian record with an empty desc.
        for (String[] entry : dictionary) {
            post(test.base, "/v2/sys/zi_dian/insert", "{\"mark\":\"" + entry[0] + "\",\"key\":\"" + entry[1] + "\",\"desc\":\"\"}");
        }
        // a house entered is shared, not dirty, sublet or quitting, and not in a block of flats
        test.server.defaults("/v2/house/part_house/insert",
                JSON.parseObject("{\"isShared\":\"1\",\"isJizhong\":\"0\",\"isDirty\":\"0\",\"isTurnRent\":\"0\",\"isBack\":\"0\"}"));
        // The id returned is the newly inserted town's, the same one a later call would find first
        // in the town list.
        return town;
    }

    /**
     * Enters a shared house at 绿苑小区, building 3 (or the one given), unit 2, door 501, through the screens from the
     * home tab: the address found on the map, the house tag if one is named, room A or the rooms named (南, 一室,
     * 20 m², 1500, 独卫) added on the basic info page and read back in its list, the basic info saved. Returns the
     * configuration page.
     */
    static HouseConfigEditAddActivity enterHouse(AppTest test, MainActivity main, String building, String tag,
                                                 String... names) throws Exception {
        // Seeds the server first, which does nothing beyond a lookup after the first call in a
        // test.
        places(test);
        // The home tab's add icon opens a popup, and its 添加房源 row starts the address form.
        click(main, R.id.iv_ihho_add);
        clickPopup("添加房源");
        AddHousingMainActivity add = next(main, AddHousingMainActivity.class);
        click(add, R.id.tv_dator_community);
        HousingLocationActivity where = next(add, HousingLocationActivity.class);
        // Typing 绿苑 runs the place search, whose single canned result is 绿苑小区, hence the wait for
        // a first row before tapping it.
        type(where, R.id.et_housweizhi_shuru, "绿苑");
        RecyclerView places = where.findViewById(R.id.recyclerview);
        waitUntil(() -> rows(places) > 0);
        clickRow(places, 0);
        // The location screen finishes with its result; handing that to the form fills the
        // address, and 文三 appears as trading area once the reverse geocoding is applied.
        returnResult(add, where);
        waitUntil(() -> "文三".equals(text(add, R.id.tv_dator_rradingarea)));
        test.answered("/v2/location/district/get_list"); // the form finds the district's id in the company's list
        // The tag picker is opened only when a tag is named, e.g. 近地铁 in boardFiltersByTag;
        // tapping the tag's text climbs to its clickable row.
        if (tag != null) {
            click(add, R.id.tv_house_label);
            SelectHouseTagActivity tags = next(add, SelectHouseTagActivity.class);
            RecyclerView tagList = tags.findViewById(R.id.rv_rlv_recycler);
            waitUntil(() -> rows(tagList) > 0);
            tap(tagList, tag);
            returnResult(add, tags);
        }
        // Building, unit and door give the addresses the tests read back, e.g. 3栋2单元501 on the
        // board and 3号楼2单元501 on the map screen.
        type(add, R.id.et_dator_louno, building);
        type(add, R.id.et_dator_unit, "2");
        type(add, R.id.et_dator_roomname, "501");
        click(add, R.id.btn_dator_next);
        // The next button saves the address and finishes the form; the basic info screen is only
        // looked for after that.
        waitUntil(add::isFinishing);
        AddIntegratioRentnBasicInfoActivity basic = next(add, AddIntegratioRentnBasicInfoActivity.class);
        // The basic info screen loads the new house by id; waiting for that answer keeps the room
        // steps from racing the load.
        test.answered("/v2/house/part_house/get_by_id");
        ViewGroup rooms = basic.findViewById(R.id.ll_aaib_flatshareinfo);
        // With no names given a single room A is entered; editHouseAddressSection passes A and B
        // to get two rooms in one flat.
        for (String name : names.length == 0 ? new String[]{"A"} : names) {
            // The count taken before adding lets the wait below see that exactly one new row
            // arrived for this room.
            int entered = rooms.getChildCount();
            click(basic, R.id.tv_aaib_addbetween);
            EditHousingActivity room = next(basic, EditHousingActivity.class);
            click(room, R.id.hose_list_name_rl);
            // The room name goes in through the edit dialog that the name row opens.
            enter(name);
            choose(room, R.id.hose_list_orentation_rl, "南");
            choose(room, R.id.hose_list_type_rl, "一室");
            type(room, R.id.hose_measure_of_area_tv, "20");
            type(room, R.id.hose_price_tv, "1500");
            type(room, R.id.hose_low_price_tv, "1200");
            click(room, R.id.can_rend_time_rl);
            // The feature tags load asynchronously, so 独卫 is waited for before it is tapped.
            waitUntil(() -> find(room.findViewById(R.id.tfl_afl_flowlayout), "独卫") != null);
            tap(room.findViewById(R.id.tfl_afl_flowlayout), "独卫");
            click(room, R.id.house_info_sure_bt);
            waitUntil(room::isFinishing);
            returnResult(basic, room);
            // A row's text joins name, orientation and area, e.g. A-南-20M², so the wait also
            // proves the values came back from the room screen.
            waitUntil(() -> rooms.getChildCount() == entered + 1 && find(rooms, name + "-南-20M²") != null);
        }
        // basic info: rooms, floors, orientation, decoration, nature, area, date, prices, payment, a feature
        for (int field : new int[]{R.id.et_aaib_houseroom, R.id.et_aaib_ting, R.id.et_aaib_wei, R.id.et_aaib_chu,
                R.id.et_aaib_tai, R.id.et_aaib_currentfloor}) {
            // Six count fields get 1 each, while the total floor count is still empty, so the
            // first save below is expected to stop with the 请输入总层数！ toast.
            type(basic, field, "1");
        }
        click(basic, R.id.tv_aaib_save);
        assertEquals("请输入总层数！", lastToast());
        type(basic, R.id.et_aaib_commonlayer, "6");
        type(basic, R.id.et_aaib_acreage, "80");
        type(basic, R.id.et_aaib_leaseprice, "3000");
        type(basic, R.id.et_aaib_floorprice, "2800");
        choose(basic, R.id.tv_aaib_orientation, "南");
        choose(basic, R.id.tv_aaib_decorationtype, "精装");
        choose(basic, R.id.tv_aaib_houseessence, "住宅");
        click(basic, R.id.tv_aaib_oklease);
        click(basic, R.id.tv_aaib_paymethod);
        // 押一付三 is the payment method that enterNewHouseWithAddressFromMap later reads back as
        // payMethod 2.
        choose("押一付三");
        tap(basic.findViewById(R.id.tfl_aaib_flowlayout), "独卫");
        click(basic, R.id.tv_aaib_save);
        waitUntil(basic::isFinishing);
        // The saved house opens its configuration page; that page's intent carries the house id
        // under HousetId, which enterNewHouseWithAddressFromMap reads.
        return next(basic, HouseConfigEditAddActivity.class);
    }

    /**
     * Set by openRoom and read again in detailsEditRoomSavesListing to refresh the same board; it
     * stays null until openRoom has run.
     */
    private HouseStateShowActivity board;

    /** From the home tab, the house-state board's first group, its first room. */
    private HousingDetailsActivity openRoom(MainActivity main) {
        return openRoom(main, 0);
    }

    /** From the home tab, the house-state board's first group, the room at that position. */
    private HousingDetailsActivity openRoom(MainActivity main, int position) {
        // inter_intent_house on the home tab opens the house-state board, hosted in a fragment
        // whose view holds the groups list and the room grid.
        click(main, R.id.inter_intent_house);
        board = next(main, HouseStateShowActivity.class);
        View page = board.getFragment().getView();
        RecyclerView groups = page.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> rows(groups) > 0);
        // Tapping the first group fills gv_hmj_allhouse with its rooms, which is then tapped at
        // the given position.
        clickRow(groups, 0);
        clickRow(page.findViewById(R.id.gv_hmj_allhouse), position);
        HousingDetailsActivity details = next(board, HousingDetailsActivity.class);
        // Waiting for houseTypecode to read 2 is the sign, used across these tests, that the
        // details have loaded the room before the caller acts.
        waitUntil(() -> "2".equals(details.houseTypecode));
        return details;
    }

    /** From the start: login, a house entered with its room A, then that room opened from the board. */
    private HousingDetailsActivity openHouse() throws Exception {
        // Every test that uses this path starts from a fresh login, then enters one house with
        // room A in building 3.
        MainActivity main = login();
        enterHouse(this, main, "3", null);
        return openRoom(main);
    }

    private JSONObject room(String id) throws Exception {
        // Reads the room record straight from the server, so tests check what was saved rather
        // than what a screen shows; it gives null once the room is deleted.
        return post("/v2/house/part_house/get_by_id", "{\"id\":\"" + id + "\"}");
    }

    /** Opens the details' "more" dialog and taps the operation's button. */
    private static void more(HousingDetailsActivity details, HouseOperation operation) {
        // The more dialog shows operations as grids spread over the pages of a ViewPager.
        click(details, R.id.iv_house_more);
        ViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.vp_hInfo_viewPager);
        // Pages are made current one by one and the looper idled, because a ViewPager attaches
        // only the current page and its neighbours as children.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (pager.getChildAt(c) instanceof GridView) {
                    GridView grid = (GridView) pager.getChildAt(c);
                    for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                        // Grid items are the HouseOperation values themselves, compared by
                        // identity, so the search matches the enum constant and not a label.
                        if (grid.getAdapter().getItem(i) == operation) {
                            // performItemClick with a null view and the index as both position and
                            // id runs the grid's item listener as a tap would.
                            grid.performItemClick(null, i, i);
                            Shadows.shadowOf(Looper.getMainLooper()).idle();
                            return;
                        }
                    }
                }
            }
        }
        // Reached when no page offers the operation for this house.
        throw new AssertionError("no button " + operation);
    }

    /** The room id the details screen was opened with. */
    private static String roomId(HousingDetailsActivity details) {
        // The details screen is started with the room id as a serializable extra under id; tests
        // use it to read the saved room back.
        return (String) details.getIntent().getSerializableExtra("id");
    }

    /**
     * Walks the board by hand: one house gives one group whose title holds 绿苑小区3栋2单元501, and one
     * room tile A priced as entered.
     */
    @Test
    public void boardShowsRoomsAndOpensOne() throws Exception {
        MainActivity main = login();
        enterHouse(this, main, "3", null);
        click(main, R.id.inter_intent_house);
        HouseStateShowActivity board = next(main, HouseStateShowActivity.class);
        View page = board.getFragment().getView();
        RecyclerView groups = page.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> rows(groups) == 1);
        clickRow(groups, 0);
        assertTrue(text(page, R.id.tv_hmj_title), text(page, R.id.tv_hmj_title).contains(COMMUNITY + "3栋2单元501"));
        RecyclerView rooms = page.findViewById(R.id.gv_hmj_allhouse);
        assertEquals(1, rows(rooms));
        assertEquals("A", text(row(rooms, 0), R.id.tv_house_table_name));
        // The tile shows the 1500 rent entered in enterHouse with a ￥ prefix.
        assertEquals("￥1500", text(row(rooms, 0), R.id.tv_house_table_dong_tai));
        clickRow(rooms, 0);
        HousingDetailsActivity details = next(board, HousingDetailsActivity.class);
        waitUntil(() -> "2".equals(details.houseTypecode));
        // The details opened on the saved room A, checked through the server rather than the
        // screen.
        assertEquals("A", room(roomId(details)).getString("fangjianName"));
    }

    /**
     * The vacant-rooms board, reached from rl_ihhi_kzhouse, lists the freshly entered room too,
     * and tapping it opens details for room A.
     */
    @Test
    public void vacantRoomsBoardOpensARoom() throws Exception {
        MainActivity main = login();
        enterHouse(this, main, "3", null);
        click(main, R.id.rl_ihhi_kzhouse);
        HouseStateShowAvailableActivity board = next(main, HouseStateShowAvailableActivity.class);
        View page = board.getFragment().getView();
        RecyclerView groups = page.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> rows(groups) == 1);
        clickRow(groups, 0);
        RecyclerView rooms = page.findViewById(R.id.gv_hmj_allhouse);
        assertEquals("A", text(row(rooms, 0), R.id.tv_house_table_name));
        clickRow(rooms, 0);
        HousingDetailsActivity details = next(board, HousingDetailsActivity.class);
        assertEquals("A", room(roomId(details)).getString("fangjianName"));
    }

    /**
     * A house entered through enterHouse starts not dirty, sublet or quitting by the defaults
     * places sets, so each of the three quick actions reports success by toast.
     */
    @Test
    public void detailsMarkDirtySubletAndQuit() throws Exception {
        HousingDetailsActivity details = openHouse();
        click(details, R.id.iv_hti_zang_fang);
        waitToast("标为脏房成功!");
        click(details, R.id.iv_hti_zhuan_zu);
        waitToast("标为转租成功!");
        click(details, R.id.iv_hti_shen_tui);
        waitToast("标为申退成功!");
    }

    /**
     * Edits room A: the form shows the values entered earlier, rejects an empty price before an
     * empty area, then saves area 22, price 1800 and 年付.
     */
    @Test
    public void detailsEditRoomSavesListing() throws Exception {
        HousingDetailsActivity details = openHouse();
        more(details, HouseOperation.BJ_FW);
        EditHousingActivity edit = next(details, EditHousingActivity.class);
        assertEquals("南", text(edit, R.id.hose_orentation_tv));
        assertEquals("一室", text(edit, R.id.hose_type_tv));
        // Both fields are cleared so the checks' order shows: price first, and only after a price
        // is given, area.
        type(edit, R.id.hose_measure_of_area_tv, "");
        type(edit, R.id.hose_price_tv, "");
        click(edit, R.id.house_info_sure_bt);
        assertEquals("请输入出租价!", lastToast()); // and nothing further is checked or saved
        type(edit, R.id.hose_price_tv, "1800");
        click(edit, R.id.house_info_sure_bt);
        assertEquals("请输入房间面积!", lastToast());
        type(edit, R.id.hose_measure_of_area_tv, "22");
        type(edit, R.id.hose_price_tv, "1800");
        // 年付 is read back below as payMethod 4 on the details' house type.
        choose(edit, R.id.hose_low_price_paymeath, "年付");
        click(edit, R.id.house_info_sure_bt);
        waitToast("保存成功");
        assertEquals("22", room(roomId(details)).getString("mianji"));
        // the edit screen opened again shows the new payment method
        waitUntil(() -> "4".equals(details.getHouseType().getPayMethod()));
        more(details, HouseOperation.BJ_FW);
        assertEquals("年付", text(next(details, EditHousingActivity.class), R.id.hose_low_price_tv_paymeath));
        // the board still reads the edited room, with its new price
        View page = board.getFragment().getView();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.findViewById(R.id.srl_rlv_refresh)).autoRefresh();
        RecyclerView groups = page.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> {
            if (rows(groups) == 1) {
                clickRow(groups, 0);
            }
            return rows(groups) == 1 && "￥1800".equals(text(row(page.findViewById(R.id.gv_hmj_allhouse), 0), R.id.tv_house_table_dong_tai));
        });
    }

    /**
     * Deletes room A through the SC_FW operation and the confirm button of the dialog it opens;
     * afterwards the server gives no record for the id.
     */
    @Test
    public void detailsDeleteRoom() throws Exception {
        HousingDetailsActivity details = openHouse();
        String id = roomId(details);
        more(details, HouseOperation.SC_FW);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dyny_ok).performClick();
        waitUntil(details::isFinishing);
        assertEquals("删除成功", lastToast());
        assertNull(room(id));
    }

    /**
     * Checks the add-house form's guards and a department list that comes back empty, then a full
     * entry whose saved fields are read back.
     */
    @Test
    public void enterNewHouseWithAddressFromMap() throws Exception {
        String town = places(this);
        MainActivity main = login();
        click(main, R.id.iv_ihho_add);
        clickPopup("添加房源");
        AddHousingMainActivity add = next(main, AddHousingMainActivity.class);
        // An empty form is refused on its first missing field, the community name.
        click(add, R.id.btn_dator_next);
        assertEquals("请输入小区名称", lastToast());
        server.put(NetUrl.HOUSE_BUMEN, JSON.parseObject("{\"list\":[]}")); // a company without departments
        // Taken before the tap so answered can tell the department request the tap causes from any
        // earlier one.
        Object asked = server.last(NetUrl.HOUSE_BUMEN);
        click(add, R.id.tv_dator_department);
        answered(server, NetUrl.HOUSE_BUMEN, asked);
        // With an empty department list the picker's refresh has stopped instead of spinning on.
        assertTrue(!((com.scwang.smartrefresh.layout.SmartRefreshLayout) ShadowDialog.getLatestDialog().findViewById(R.id.srl_lpd_refresh)).isRefreshing());
        // The override is dropped so later requests to this path get the server's normal answer.
        server.forget(NetUrl.HOUSE_BUMEN);
        // This form is closed here; enterHouse opens its own from the home tab.
        add.finish();
        server.put(NetUrl.GET_ALL_HOUSE_INFO, "500", "服务器错误"); // the rooms for the photo page fail to load
        HouseConfigEditAddActivity configuration = enterHouse(this, main, "3", null);
        // The entry still reaches the configuration page while the photo page's room list fails;
        // answered confirms that request was made.
        answered(NetUrl.GET_ALL_HOUSE_INFO);
        server.forget(NetUrl.GET_ALL_HOUSE_INFO);
        String id = configuration.getIntent().getStringExtra("HousetId");
        JSONObject house = room(id);
        assertEquals(COMMUNITY, house.getString("quyuCName"));
        // quyuAId holds the town id places created, so the form matched the map's district to the
        // company's town.
        assertEquals(town, house.getString("quyuAId"));
        assertEquals("501", house.getString("fangNo"));
        assertEquals("80", house.getString("mianji"));
        assertEquals("3000", house.getString("zujin"));
        assertEquals("2", house.getString("payMethod"));
        // tese holds the features picked on the basic info page; its first entry is 独卫.
        assertEquals("独卫", house.getJSONArray("tese").getJSONObject(0).getString("key"));
        // the room entered on the basic info page is the house's own, on the configuration page too
        click(configuration, R.id.tv_tfour_size11);
        HouseConfigAddActivity items = next(configuration, HouseConfigAddActivity.class);
        // The mode tab is tapped on each poll because room A only appears in the template page's
        // flow layout once the rooms have loaded.
        waitUntil(() -> {
            click(items, R.id.tv_ahca_mode_add);
            return find(items.findViewById(R.id.tfl_famh_flowlayout), "A") != null;
        });
        // Next on the configuration page finishes it at once.
        click(configuration, R.id.tv_ah_next);
        assertTrue(configuration.isFinishing());
    }

    @Test
    public void houseLimitBlocksEntry() throws Exception {
        // The limit check's path is answered with code 1201 and a message; opening the form then
        // shows that same message in its dialog.
        server.put("/v2/house/house/judge_house_limit/0100099", "1201", "房源数量已达上限");
        MainActivity main = login();
        click(main, R.id.iv_ihho_add);
        clickPopup("添加房源");
        AddHousingMainActivity add = next(main, AddHousingMainActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("房源数量已达上限", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dyny_text)).getText().toString());
    }

    /**
     * Adds one item by hand: type, name and brand come from dictionary entries seeded here, and
     * saving without a type is refused first.
     */
    @Test
    public void configurationItemAddedOneByOne() throws Exception {
        // Three dictionary entries whose marks the item form looks up for its type, name and brand
        // lists.
        post("/v2/sys/zi_dian/insert", "{\"mark\":\"a93440ec-dd8a-481c-81e5-adddbefaaeb0\",\"key\":\"家电\"}");
        post("/v2/sys/zi_dian/insert", "{\"mark\":\"8c37aabd-7185-4467-967b-5b3cab887505\",\"key\":\"冰箱\"}");
        post("/v2/sys/zi_dian/insert", "{\"mark\":\"b3e3d6cc-59cf-4d16-9f07-9114f5053842\",\"key\":\"海尔\"}");
        HousingDetailsActivity details = openHouse();
        more(details, HouseOperation.PZ);
        HouseConfigEditAddActivity list = next(details, HouseConfigEditAddActivity.class);
        click(list, R.id.tv_tfour_size11);
        HouseConfigAddActivity add = next(list, HouseConfigAddActivity.class);
        // Single add mode shows the house's rooms as tags; room A is tapped before any field is
        // filled.
        click(add, R.id.tv_ahca_single_add);
        waitUntil(() -> find(add.findViewById(R.id.tfl_fash_flowlayout), "A") != null);
        tap(add.findViewById(R.id.tfl_fash_flowlayout), "A");
        click(add, R.id.ll_ahca_save);
        assertEquals("请选择类型！", lastToast());
        click(add, R.id.tv_fash_type);
        choose("家电");
        click(add, R.id.tv_fash_goodsname);
        choose("冰箱");
        click(add, R.id.tv_fash_brand);
        choose("海尔");
        click(add, R.id.ll_ahca_save);
        waitToast("物品添加成功");
        // The saved item is the only one, and its houseId is the room the details were opened
        // with.
        JSONObject item = post("/v2/storage/house_pei_zhi/get_list", "{}").getJSONArray("list").getJSONObject(0);
        assertEquals("冰箱", item.getString("peiZhiKey"));
        assertEquals(roomId(details), item.getString("houseId"));
        RecyclerView items = list.findViewById(R.id.rv_rlv_recycler);
        // The configuration list shows the new item once the add screen is done.
        waitUntil(() -> rows(items) == 1);
    }

    /** The device's photo library, as the system's media provider answers it: one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered; the path must point to an existing
         * file for the picker to offer it.
         */
        static String photo;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider ready to serve queries.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{photo});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a JPEG image.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void photoUploadedAndShownFullScreen() throws Exception {
        // A small temporary .jpg gives the library's single picture a real file path.
        java.io.File photo = java.io.File.createTempFile("room", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Gallery.photo = photo.getPath();
        // Registers Gallery under the media store authority, so the picker's image queries reach
        // it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Both permissions are granted up front so the picker goes straight to its grid.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                android.Manifest.permission.CAMERA);
        HousingDetailsActivity details = openHouse();
        click(details, R.id.iv_hif_addPhoto);
        UploadHousingPhotoActivity upload = next(details, UploadHousingPhotoActivity.class);
        RecyclerView rooms = upload.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> rows(rooms) == 1);
        RecyclerView tiles = row(rooms, 0).findViewById(R.id.rv_prv_recycler);
        // The first tile of room A's photo row is the add button; 客厅 is then picked as the photo's
        // kind, which is saved as subType 112.
        row(tiles, 0).findViewById(R.id.iv_ihp_addphoto).performClick();
        choose("客厅");
        PhotoSelectorActivity picker = next(upload, PhotoSelectorActivity.class);
        // The picker's grid and done button are reached by position in its content layout: the
        // grid second, the done label third in the first child.
        ViewGroup screen = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) screen.getChildAt(1);
        waitUntil(() -> grid.getAdapter().getCount() == 2); // the camera tile and the library's picture
        // Item 1 is the library's picture; its view is built from the adapter so the item listener
        // gets a real view.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        TextView done = (TextView) ((ViewGroup) screen.getChildAt(0)).getChildAt(2);
        // The done label counts the pictures picked, here 1 of the picker's limit.
        assertTrue(done.getText().toString(), done.getText().toString().startsWith("完成(1/"));
        done.performClick();
        returnResult(upload, picker);
        // After the upload room A's row shows two tiles, the new photo first, which the
        // full-screen tap below relies on.
        waitUntil(() -> rows((RecyclerView) row(rooms, 0).findViewById(R.id.rv_prv_recycler)) == 2);
        JSONObject pic = post("/v2/accessory/pic/get_list", "{}").getJSONArray("list").getJSONObject(0);
        assertEquals("112", pic.getString("subType"));
        assertEquals(roomId(details), pic.getString("tblSubId"));
        // The big url lies under base/files/, so the file went through the server's upload before
        // the record was saved.
        assertTrue(pic.getString("big").startsWith(base + "/files/"));
        row((RecyclerView) row(rooms, 0).findViewById(R.id.rv_prv_recycler), 0).findViewById(R.id.iv_ihp_image).performClick();
        next(upload, ShowBigPictureActivity.class);
    }

    @Test
    public void remarkOnHouseSaved() throws Exception {
        // Saving an empty remark is refused first; the text saved afterwards lands in the room
        // record's remark field.
        HousingDetailsActivity details = openHouse();
        more(details, HouseOperation.BZ);
        AddRemarksAtHousingActivity remark = next(details, AddRemarksAtHousingActivity.class);
        type(remark, R.id.et_afab_content, "");
        click(remark, R.id.tv_afab_save);
        assertEquals("请添加房源备注!", lastToast());
        type(remark, R.id.et_afab_content, "朝南，采光好");
        click(remark, R.id.tv_afab_save);
        waitUntil(remark::isFinishing);
        assertEquals("朝南，采光好", room(roomId(details)).getString("remark"));
    }

    /**
     * Two houses, only the one in building 3 tagged 近地铁; filtering by that tag leaves one group,
     * whose title names building 3.
     */
    @Test
    public void boardFiltersByTag() throws Exception {
        MainActivity main = login();
        enterHouse(this, main, "3", "近地铁");
        enterHouse(this, main, "5", null);
        click(main, R.id.inter_intent_house);
        HouseStateShowActivity board = next(main, HouseStateShowActivity.class);
        View page = board.getFragment().getView();
        RecyclerView groups = page.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> rows(groups) == 2);
        // rl_fhs_reserve opens the screening popup, whose tag row starts the tag picker and whose
        // tv_hp_screen applies the filter.
        page.findViewById(R.id.rl_fhs_reserve).performClick();
        View screening = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        screening.findViewById(R.id.tv_house_label).performClick();
        SelectHouseTagActivity tags = next(board, SelectHouseTagActivity.class);
        RecyclerView tagList = tags.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> rows(tagList) == 1);
        clickRow(tagList, 0);
        returnResult(board, tags);
        screening.findViewById(R.id.tv_hp_screen).performClick();
        waitUntil(() -> rows(groups) == 1);
        JSONObject asked = server.last(NetUrl.HEZU_HOUSETYPE); // the untouched slider spans 0 to 不限
        assertEquals("0", asked.getString("minZujin"));
        assertEquals("10000", asked.getString("maxZujin"));
        clickRow(groups, 0);
        assertTrue(text(page, R.id.tv_hmj_title).contains(COMMUNITY + "3栋"));
    }

    @Test
    public void vacantMapRegionTapKeepsTheBoardsRegion() throws Exception {
        server.put(NetUrl.HZ_HOUSE_GETREGION_KZ, JSON.parseObject("{\"list\":[{\"quyuAId\":\"t1\",\"lat\":\"30.2\",\"lng\":\"120.1\"}]}"));
        MainActivity main = login();
        click(main, R.id.rl_ihhi_kzhouse);
        HouseStateShowAvailableActivity board = next(main, HouseStateShowAvailableActivity.class);
        click(board, R.id.bt_ahs_map);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the switch reloads 350 ms on
        // The map page is found among the board fragment's children by type, since it is added
        // only after the switch to the map.
        HouseMapAvailableFragment map = (HouseMapAvailableFragment) board.getFragment().getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof HouseMapAvailableFragment).findFirst().get();
        map.setQuyuAId("t1"); // the board's place filter, as it hands it on
        BaiduMap baidu = ((MapView) map.getView().findViewById(R.id.mv_fmh_housemap)).getMap();
        waitUntil(() -> baidu.getOverlays().stream().anyMatch(o -> o.getExtraInfo() != null)); // the region at city zoom
        // The marker listener is a private field, so it is read by reflection and called with the
        // first overlay that carries extra info, the region marker.
        Field tap = HouseMapAvailableFragment.class.getDeclaredField("onMarkerClickListener");
        tap.setAccessible(true);
        ((BaiduMap.OnMarkerClickListener) tap.get(map)).onMarkerClick((Marker) baidu.getOverlays().stream()
                .filter(o -> o.getExtraInfo() != null).findFirst().get());
        answered(server, NetUrl.HZ_HOUSE_GETAREA_KZ, null); // the tap's request, then the reload its zoom brings
        assertEquals("t1", server.last(NetUrl.HZ_HOUSE_GETAREA_KZ).getString("quyuAId"));
    }

    @Test
    public void boardListModeFiltersByReservation() throws Exception {
        MainActivity main = login();
        enterHouse(this, main, "3", null);
        click(main, R.id.inter_intent_house);
        HouseStateShowActivity board = next(main, HouseStateShowActivity.class);
        reservedInListMode(board, board.getFragment().getView(), NetUrl.HEZU_HOUSETYPE);
        click(main, R.id.rl_ihhi_kzhouse); // the vacant rooms' board alike
        HouseStateShowAvailableActivity vacant = next(main, HouseStateShowAvailableActivity.class);
        reservedInListMode(vacant, vacant.getFragment().getView(), NetUrl.HEZU_HOUSETYPE_KZ);
    }

    /**
     * A flat P1 and one child room with a single picture, both status 20, give one list row that
     * has a picture.
     */
    @Test
    public void listRowPictureOpensTheViewerAgain() throws Exception {
        MainActivity main = login();
        post("/v2/house/part_house/insert", "{\"id\":\"P1\",\"status\":\"20\"}");
        post("/v2/house/part_house/insert", "{\"parentId\":\"P1\",\"status\":\"20\",\"picList\":[{\"small\":\"" + base + "/p.png\"}]}");
        click(main, R.id.inter_intent_house);
        HouseStateShowActivity board = next(main, HouseStateShowActivity.class);
        click(board, R.id.bt_ahs_list);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the switch reloads 350 ms on
        answered(server, NetUrl.HEZU_HOUSEZIJIAN, null);
        RecyclerView list = board.getFragment().getChildFragmentManager().getFragments().stream().filter(page -> page
                instanceof com.ralnedor.pms.ui.fragment.HouseListFragment).findFirst().get().getView().findViewById(R.id.rv_rlv_recycler);
        View picture = row(list, 0).findViewById(R.id.iv_ihl_pic);
        picture.performClick();
        // Tapping the row's picture starts the photo viewer from the board.
        assertEquals(HousingPhotoShowActivity.class.getName(), Shadows.shadowOf(board).getNextStartedActivity().getComponent().getClassName());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // back from the viewer, the row not bound again
        assertTrue(picture.isClickable());
    }

    /** Switches the board to its list mode and picks 预定 in the state filter: the list page asks for that. */
    private void reservedInListMode(Activity board, View page, String path) {
        // The last request seen before the switch lets answered wait for the list page's own
        // request.
        Object before = server.last(path);
        click(board, R.id.bt_ahs_list);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the switch reloads 350 ms on
        answered(server, path, before); // the list page's own list
        page.findViewById(R.id.rl_fhs_state).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_popup_yuding).performClick(); // 预定
        // The 预定 choice is sent as shoudingStatus 1 on the next request to the path.
        waitUntil(() -> "1".equals(server.last(path).getString("shoudingStatus")));
    }

    /**
     * Walks the renovation form's guards in order, the time, then the worker, then the worker's
     * name, and saves a record with a worker added on the way.
     */
    @Test
    public void renovationRecordWithNewWorker() throws Exception {
        HousingDetailsActivity details = openHouse();
        more(details, HouseOperation.ZX);
        DecorationActivity decorations = next(details, DecorationActivity.class);
        click(decorations, R.id.ll_arc_addwxbjitem);
        AddDecorationActivity add = next(decorations, AddDecorationActivity.class);
        click(add, R.id.tv_addr_submit);
        assertEquals("请选择装修时间", lastToast());
        click(add, R.id.et_fit_start_time);
        click(add, R.id.et_fit_end_time);
        type(add, R.id.fit_up_name_ed, "刷墙");
        type(add, R.id.fit_up_money_tv, "3000");
        click(add, R.id.add_fit_state_rl);
        choose("待装修");
        click(add, R.id.tv_addr_submit);
        assertEquals("您还未选择工人", lastToast());
        click(add, R.id.tv_select_gongren);
        SelectWorkerActivity workers = next(add, SelectWorkerActivity.class);
        click(workers, R.id.iv_tfour_pad14);
        AddWorkerActivity worker = next(workers, AddWorkerActivity.class);
        click(worker, R.id.tv_addr_submit);
        assertEquals("请填写工人姓名", lastToast());
        click(worker, R.id.hose_gr_name_tv);
        enter("王师傅");
        click(worker, R.id.hose_gr_phone_tv);
        enter("13800000000");
        click(worker, R.id.tv_addr_submit);
        waitUntil(worker::isFinishing);
        // the worker screen reopens the list with a plain start, so the agent picks from the form again
        click(add, R.id.tv_select_gongren);
        SelectWorkerActivity again = next(add, SelectWorkerActivity.class);
        ListView list = again.findViewById(R.id.gongren_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The one worker is picked by item click; the list screen then finishes with that worker
        // as its result for the form.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        returnResult(add, again);
        assertEquals("王师傅", text(add, R.id.tv_select_gongren));
        click(add, R.id.tv_addr_submit);
        waitUntil(add::isFinishing);
        JSONObject record = post("/v2/decoration/house_decoration/get_list", "{}").getJSONArray("list").getJSONObject(0);
        assertEquals("刷墙", record.getString("name"));
        // 待装修 is stored as decorationStatus 0.
        assertEquals("0", record.getString("decorationStatus"));
        // The record's houseId is the flat, the room's parentId, not the room itself.
        assertEquals(room(roomId(details)).getString("parentId"), record.getJSONObject("houseId").getString("id"));
    }

    @Test
    public void editHouseAddressSection() throws Exception {
        MainActivity main = login();
        enterHouse(this, main, "3", null, "A", "B");
        HousingDetailsActivity details = openRoom(main);
        more(details, HouseOperation.BJ_ZT_FW);
        ChoiceEditHousingModuleActivity sections = next(details, ChoiceEditHousingModuleActivity.class);
        click(sections, R.id.ll_aceh_houseaddress);
        AddHousingMainActivity address = next(sections, AddHousingMainActivity.class);
        // The address form opens filled from the house; 501 showing means it has loaded.
        waitUntil(() -> "501".equals(text(address, R.id.et_dator_roomname)));
        type(address, R.id.et_dator_louno, "");
        click(address, R.id.btn_dator_next);
        assertEquals("请输入座栋", lastToast());
        type(address, R.id.et_dator_louno, "5");
        click(address, R.id.btn_dator_next);
        waitToast("保存成功");
        waitUntil(address::isFinishing);
        // Saving the address closes the section chooser and the details screen as well.
        assertTrue(sections.isFinishing() && details.isFinishing());
        // the address is the flat's: its other room reads it too
        HousingDetailsActivity other = openRoom(main, 1);
        // Room B, at position 1 on the board, now reads building 5 as 5座栋2单元501室.
        waitUntil(() -> "5座栋2单元501室".equals(text(other, R.id.tv_hif_fangHao)));
    }

    @Test
    public void renovationStateChanged() throws Exception {
        HousingDetailsActivity details = openHouse();
        // Seeds one renovation for the flat with status 0 through the batch endpoint, without the
        // form.
        post("/v2/decoration/house_decoration/batch_save", "{\"houseId\":\"" + room(roomId(details)).getString("parentId")
                + "\",\"decorationList\":[{\"name\":\"刷墙\",\"decorationStatus\":\"0\",\"workerId\":\"w1\","
                + "\"beginTime\":\"2026-12-01\",\"endTime\":\"2026-12-20\"}]}");
        more(details, HouseOperation.ZX);
        DecorationActivity decorations = next(details, DecorationActivity.class);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = decorations.findViewById(R.id.srl_rlv_refresh);
        waitUntil(() -> !refresh.isRefreshing());
        // The seeded record is listed under tab 1 of the screen's tab layout.
        ServiceTest.tapTab(decorations.findViewById(R.id.tl_rccr_layout), 1);
        RecyclerView shown = decorations.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> rows(shown) == 1);
        clickRow(shown, 0);
        ModifyDecorationStateActivity state = next(decorations, ModifyDecorationStateActivity.class);
        click(state, R.id.tv_addr_submit);
        choose("装修中");
        waitUntil(state::isFinishing);
        JSONObject record = post("/v2/decoration/house_decoration/get_list", "{}").getJSONArray("list").getJSONObject(0);
        // 装修中 is stored as decorationStatus 1.
        assertEquals("1", record.getString("decorationStatus"));
    }

    @Test
    public void posterShareReportsTheServiceAnswer() throws Exception {
        HousingDetailsActivity details = openHouse();
        click(details, R.id.iv_hif_addshare);
        PosterShareTwoActivity poster = next(details, PosterShareTwoActivity.class);
        click(poster, R.id.ll_weixin);
        // Sharing ends with the 分享失败 toast here; the overlays being visible again shows the
        // capture step has finished.
        waitToast("分享失败");
        assertEquals(View.VISIBLE, poster.findViewById(R.id.iv_more_one_h).getVisibility()); // the overlays are back after the capture
        // The toast count before the second tap lets the wait see a new toast although its text
        // repeats, which showedToast alone could not tell apart.
        int shown = ShadowToast.shownToastCount();
        click(poster, R.id.ll_qq);
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("分享失败", lastToast());
    }

    @Test
    public void houseOnMapWithDistanceAndRoutes() throws Exception {
        HousingDetailsActivity details = openHouse();
        Constants.LAT = 30.28; // the agent's own position, as the location service leaves it
        Constants.LNG = 120.15;
        Constants.ADDRESS = "杭州市";
        // The finally block puts the shared Constants back to 0, 0 and empty, so later tests do
        // not inherit this position.
        try {
            waitUntil(() -> "1500".equals(text(details, R.id.tv_hif_zuJin))); // the house has no tag
            click(details, R.id.ll_hif_address);
            HousingMapActivity map = next(details, HousingMapActivity.class);
            // The map screen joins district, trading area, community and 3号楼2单元501.
            assertEquals("西湖区文三" + COMMUNITY + "3号楼2单元501", text(map, R.id.loaction));
            // The distance from the agent's position is shown as digits and dots followed by Km.
            assertTrue(text(map, R.id.baidu_distance), text(map, R.id.baidu_distance).matches("[0-9.]+Km"));
            waitUntil(() -> !text(map, R.id.baidu_walk).isEmpty() && !text(map, R.id.baidu_take_taxi).isEmpty());
        } finally {
            Constants.LAT = 0;
            Constants.LNG = 0;
            Constants.ADDRESS = "";
        }
    }

    @Test
    public void configurationItemEditedAndDeleted() throws Exception {
        // Two brands under the same mark with fixed ids b1 and b2, so the brand change can be
        // checked by id.
        post("/v2/sys/zi_dian/insert", "{\"mark\":\"b3e3d6cc-59cf-4d16-9f07-9114f5053842\",\"key\":\"海尔\",\"id\":\"b1\"}");
        post("/v2/sys/zi_dian/insert", "{\"mark\":\"b3e3d6cc-59cf-4d16-9f07-9114f5053842\",\"key\":\"美的\",\"id\":\"b2\"}");
        HousingDetailsActivity details = openHouse();
        String id = roomId(details);
        String item = "{\"houseId\":\"" + id + "\",\"parentHouseId\":\"" + room(id).getString("parentId") + "\",\"status\":\"1\","
                + "\"guishuType\":\"2\",\"zhongLeiId\":\"t1\",\"zhongLeiName\":\"家电\",\"peiZhiId\":\"n1\",\"peiZhiKey\":\"冰箱\","
                + "\"brandId\":\"b1\",\"brandName\":\"海尔\"}";
        // Two items for room A, 冰箱 and 空调, otherwise alike, are saved directly so the list starts
        // with two rows.
        post("/v2/storage/house_pei_zhi/insert_house_pic", "{\"peiZhiList\":[" + item + "," + item.replace("冰箱", "空调") + "]}");
        more(details, HouseOperation.PZ);
        HouseConfigEditAddActivity list = next(details, HouseConfigEditAddActivity.class);
        RecyclerView items = list.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> rows(items) == 2);
        row(items, 0).findViewById(R.id.ll_ihc_configlayout).performClick();
        HouseConfigEditSingleActivity edit = next(list, HouseConfigEditSingleActivity.class);
        choose(edit, R.id.tv_ahe_brand, "美的");
        click(edit, R.id.tv_ahe_submit);
        waitToast("保存成功");
        JSONObject first = post("/v2/storage/house_pei_zhi/get_list", "{\"peiZhiKey\":\"冰箱\"}").getJSONArray("list").getJSONObject(0);
        // brandId comes back as an object; its id b2 is the brand 美的 picked on the edit screen.
        assertEquals("b2", first.getJSONObject("brandId").getString("id"));
        waitUntil(() -> rows(items) == 2);
        // The second row is deleted and confirmed, leaving one item on the server.
        row(items, 1).findViewById(R.id.butn_ihc_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dyny_ok).performClick();
        waitToast("删除成功");
        assertEquals(1, post("/v2/storage/house_pei_zhi/get_list", "{}").getJSONArray("list").size());
    }

    @Test
    public void housePhotoSavedFromFullScreen() throws Exception {
        MainActivity main = login();
        enterHouse(this, main, "3", null);
        // Room A of the entered house is found by name; its parentId is the flat the picture is
        // filed under.
        JSONObject room = post("/v2/house/part_house/get_list", "{\"fangjianName\":\"A\"}").getJSONArray("list").getJSONObject(0);
        byte[] png = android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);
        // The Base64 bytes are uploaded as a multipart form named room.png; the reply's url is the
        // stored file's address.
        Request upload = new Request.Builder().url(base + "/UploadHouseServlet").post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("room.png", "room.png",
                        RequestBody.create(MediaType.parse("image/png"), png)).build()).build();
        String url = JSON.parseObject(new OkHttpClient().newCall(upload).execute().body().string()).getString("url");
        // The picture is linked to the flat as tblId and the room as tblSubId, with type 1 and
        // subType 112 as the upload screen saves.
        post("/v2/accessory/pic/save_list", "{\"picList\":[{\"big\":\"" + url + "\",\"small\":\"" + url
                + "\",\"tblId\":\"" + room.getString("parentId") + "\",\"tblSubId\":\"" + room.getString("id")
                + "\",\"type\":\"1\",\"subType\":\"112\"}]}");
        HousingDetailsActivity details = openRoom(main);
        ViewPager pictures = details.findViewById(R.id.vp_hif_Vpager);
        // The details' picture pager fills once the saved picture loads; tapping its first page
        // opens the viewer.
        waitUntil(() -> pictures.getChildCount() > 0);
        pictures.getChildAt(0).performClick();
        HousingPhotoShowActivity show = next(details, HousingPhotoShowActivity.class);
        click(show, R.id.tv_hs_savePhoto);
        waitToast("保存成功");
    }

    @Test
    public void configurationFromTemplate() throws Exception {
        // A template 一居室 with one line of two 椅子 under 家具.
        String template = post("/v2/item/room_type/insert", "{\"roomTypeName\":\"一居室\"}").getString("id");
        post("/v2/item/room_type_peizhi/insert", "{\"houseRoomTypeId\":\"" + template + "\",\"count\":\"2\",\"guishuType\":\"2\","
                + "\"zhongLeiId\":{\"id\":\"t1\",\"key\":\"家具\"},\"peiZhiId\":{\"id\":\"n1\",\"key\":\"椅子\"}}");
        HousingDetailsActivity details = openHouse();
        more(details, HouseOperation.PZ);
        HouseConfigEditAddActivity list = next(details, HouseConfigEditAddActivity.class);
        click(list, R.id.tv_tfour_size11);
        HouseConfigAddActivity add = next(list, HouseConfigAddActivity.class);
        // Saving before a template is chosen is refused with 请选择模板!.
        click(add, R.id.ll_ahca_save);
        assertEquals("请选择模板!", lastToast());
        waitUntil(() -> {
            click(add, R.id.tv_ahca_mode_add); // the rooms reach the template page through its tab
            return find(add.findViewById(R.id.tfl_famh_flowlayout), "A") != null;
        });
        tap(add.findViewById(R.id.tfl_famh_flowlayout), "A");
        click(add, R.id.tv_famh_configtemplate);
        ChoiceConfigTemplateActivity templates = next(add, ChoiceConfigTemplateActivity.class);
        RecyclerView rows = templates.findViewById(R.id.rv_rlv_recycler);
        waitUntil(() -> rows(rows) == 1);
        clickRow(rows, 0);
        returnResult(add, templates);
        // The chosen template's items appear in the add screen's pager before saving.
        waitUntil(() -> find(add.findViewById(R.id.vp_ahca_viewPager), "椅子") != null);
        click(add, R.id.ll_ahca_save);
        waitToast("物品添加成功");
        com.alibaba.fastjson.JSONArray saved = post("/v2/storage/house_pei_zhi/get_list", "{}").getJSONArray("list");
        // The template line with count 2 becomes two saved items, each for room A.
        assertEquals(2, saved.size());
        assertEquals("椅子", saved.getJSONObject(0).getString("peiZhiKey"));
        assertEquals(roomId(details), saved.getJSONObject(0).getString("houseId"));
    }
}
