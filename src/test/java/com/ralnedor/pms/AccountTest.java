/*
 * Drives the account screens end to end under Robolectric against the HTTP test server at base. It
 * covers the profile and phone change, the gesture lock's set-up, timeout, alarm-driven unlock and
 * reset, the about, help, feedback and settings screens, and the QR-code entry points. Each test
 * starts from a logged-in MainActivity, and activity results are fed back by hand through answer
 * and back. Server records are written and read with post and stored. The gesture setting is
 * checked in the "agent" preference, saved as the minutes, a comma, then the drawn dot numbers,
 * for example "5,0125".
 */
package com.ralnedor.pms;

import com.ralnedor.pms.ui.activity.AppUpdateInfoActivity;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.HouseName;
import com.ralnedor.pms.google.zxing.activity.CaptureActivity;
import com.ralnedor.pms.ui.activity.AboutRalneDorActivity;
import com.ralnedor.pms.ui.activity.GesturePasswordSettingActivity;
import com.ralnedor.pms.ui.activity.GestureSettingActivity;
import com.ralnedor.pms.ui.activity.GestureUnlockActivity;
import com.ralnedor.pms.ui.activity.GuideActivity;
import com.ralnedor.pms.ui.activity.HelptextActivity;
import com.ralnedor.pms.ui.activity.LoginActivity;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.ui.activity.OneselfDataActivity;
import com.ralnedor.pms.ui.activity.QuestionFeedBackActivity;
import com.ralnedor.pms.ui.activity.ScanLoginActivity;
import com.ralnedor.pms.ui.activity.SettingActivity;
import com.ralnedor.pms.ui.activity.UploadHousingPhotoActivity;
import com.ralnedor.pms.ui.activity.UploadPhotoActivity;
import com.ralnedor.pms.ui.activity.UserPhoneReplaceActivity;
import com.ralnedor.pms.ui.widget.PatternLockView;
import com.ralnedor.pms.utils.PreferenceUtils;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My profile, the gesture lock, about/help/feedback, QR scans. */
public class AccountTest extends AppTest {

    /**
     * Path prefix of the user table on the test server; /insert and /get_by_id are appended to it.
     */
    private static final String USERS = "/v2/sys/table_jjr_user";

    // ---- my profile ----

    @Test
    public void profileIsShownAndItsAvatarAndPhoneChanged() throws Exception {
        MainActivity main = mine();
        String id = BaseApplication.getCurrentUser().getId();
        // The record is written under the logged-in user's id, so the profile screen loads these
        // values.
        post(USERS + "/insert", "{'id':'" + id + "','nickName':'张三','employeeNum':'E7','phone':'13800000000',"
                + "'role':{'name':'经纪人'},'dptm':{'name':'一部'},'instancyUserName':'李四','instancyUserPhone':'13900000000'}");
        click(main, R.id.ll_my_data);
        OneselfDataActivity data = next(main, OneselfDataActivity.class);
        // Waiting on the work number confirms that the profile reply has arrived before the other
        // fields are checked.
        waitUntil(() -> "E7".equals(text(data, R.id.tv_apd_user_work_num)));
        assertEquals("张三", text(data, R.id.tv_apd_user_name));
        assertEquals("一部", text(data, R.id.tv_apd_user_dept));
        assertEquals("经纪人", text(data, R.id.tv_apd_user_position));
        assertEquals("李四", text(data, R.id.tv_apd_emergency_contact));

        click(data, R.id.iv_apd_photo_head);
        pick(data);
        // 上传在后台进行，等它完成再离开
        long uploaded = System.currentTimeMillis() + 1000;
        // The wait is a fixed one second of wall-clock time counted from just before it; it does
        // not check the upload itself.
        waitUntil(() -> System.currentTimeMillis() > uploaded);

        click(data, R.id.ll_apd_user_phone);
        UserPhoneReplaceActivity change = next(data, UserPhoneReplaceActivity.class);
        assertEquals("当前手机号为13800000000。请输入新手机号", text(change, R.id.tv_aupr_phone));
        // The submit checks run in order: first empty input, then a number equal to the current
        // 13800000000. Only a different number is sent, and it closes the screen.
        click(change, R.id.tv_aupr_submit);
        assertEquals("请输入新的手机号!", lastToast());
        type(change, R.id.et_aupr_new_phone, "13800000000");
        click(change, R.id.tv_aupr_submit);
        assertEquals("同一手机号不可修改!", lastToast());
        type(change, R.id.et_aupr_new_phone, "13700000000");
        click(change, R.id.tv_aupr_submit);
        waitUntil(change::isFinishing);
        // The server record must hold the new number, which shows the change was saved and not
        // only displayed.
        assertEquals("13700000000", stored(USERS, id).getString("phone"));
        back(change, data);
        assertEquals("13700000000", text(data, R.id.tv_apd_user_phone));

        ImageView photo = main.findViewById(R.id.iv_mine_photo);
        // The drawable is captured before leaving, so the last wait can tell by identity that the
        // avatar was reloaded.
        Drawable before = photo.getDrawable();
        click(data, R.id.iv_tfour_back);
        assertTrue(data.isFinishing());
        back(data, main);
        assertEquals("13700000000", text(main, R.id.tv_my_phone));
        waitUntil(() -> stored(USERS, id).getString("pic") != null);
        // The saved pic URL must lie under the server's /files/ path, meaning the picked image was
        // uploaded there.
        assertTrue(stored(USERS, id).getString("pic").startsWith(base + "/files/"));
        waitUntil(() -> photo.getDrawable() != before);
    }

    // ---- gesture lock ----

    @Test
    public void gestureIsSetAndItsTimeoutChanged() {
        MainActivity main = mine();
        click(main, R.id.ll_my_shezhi);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.ll_ast_gesture);
        GestureSettingActivity gesture = next(setting, GestureSettingActivity.class);
        // With no gesture stored yet, the timeout label shows 5 minutes.
        assertEquals("5分钟", text(gesture, R.id.tv_asg_openlocktime));
        click(gesture, R.id.rl_asg_gesture_switchs);
        GesturePasswordSettingActivity draw = next(gesture, GesturePasswordSettingActivity.class);
        PatternLockView lock = draw.findViewById(R.id.plv_agps_gesture_password);
        // A two-dot pattern is refused at once because fewer than four dots are joined.
        draw(lock, 0, 1);
        assertEquals("请至少连接四个点", text(draw, R.id.tv_agps_gesture_prompt));
        // A first pattern followed by a different one is refused; the next two identical drawings
        // then set the gesture.
        draw(lock, 0, 1, 2, 5);
        draw(lock, 0, 1, 2, 4);
        assertEquals("两次绘制的手势不一致，请从新绘制", text(draw, R.id.tv_agps_gesture_prompt));
        draw(lock, 0, 1, 2, 5);
        assertEquals("在次绘制手势图案进行确认", text(draw, R.id.tv_agps_gesture_step));
        draw(lock, 0, 1, 2, 5);
        assertTrue(draw.isFinishing());
        back(draw, gesture);
        // The timeout 5 and the dots 0,1,2,5 are stored together as "5,0125".
        assertEquals("5,0125", gesturePref());

        click(gesture, R.id.ll_asg_openlock);
        // Choosing 10 minutes in the picker dialog updates the label and the minutes part of the
        // preference, and the dots stay the same.
        clickText(ShadowDialog.getLatestDialog(), "10分钟");
        assertEquals("10分钟", text(gesture, R.id.tv_asg_openlocktime));
        assertEquals("10,0125", gesturePref());
    }

    @Test
    public void alarmRaisesTheLockAndTheGestureOpensIt() throws Exception {
        MainActivity main = login();
        // "1,0125" means a one-minute timeout, which lock checks against the scheduled alarm.
        PreferenceUtils.setString(main, "agent", "1,0125");
        GestureUnlockActivity unlock = lock(main, 1);
        PatternLockView lock = unlock.findViewById(R.id.plv_agu_gesture_password);
        // A wrong pattern leaves the lock screen open with an error; the stored 0,1,2,5 closes it.
        draw(lock, 0, 1, 2, 4);
        assertEquals("手势密码错误！", text(unlock, R.id.tv_agu_gesture_prompt));
        assertFalse(unlock.isFinishing());
        draw(lock, 0, 1, 2, 5);
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void gestureIsTurnedOffByDrawingIt() {
        MainActivity main = mine();
        // With a gesture already stored, the switch asks for that gesture. A wrong drawing is
        // refused, and the right one clears the preference, which turns the lock off.
        PreferenceUtils.setString(main, "agent", "2,0125");
        click(main, R.id.ll_my_shezhi);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.ll_ast_gesture);
        GestureSettingActivity gesture = next(setting, GestureSettingActivity.class);
        assertEquals("2分钟", text(gesture, R.id.tv_asg_openlocktime));
        click(gesture, R.id.rl_asg_gesture_switchs);
        GesturePasswordSettingActivity draw = next(gesture, GesturePasswordSettingActivity.class);
        PatternLockView lock = draw.findViewById(R.id.plv_agps_gesture_password);
        draw(lock, 3, 4, 5, 8);
        assertEquals("手势验证失败！", text(draw, R.id.tv_agps_gesture_prompt));
        draw(lock, 0, 1, 2, 5);
        back(draw, gesture);
        assertEquals("", gesturePref());
    }

    @Test
    public void forgottenGestureIsResetWithTheAccountPassword() throws Exception {
        MainActivity main = login();
        PreferenceUtils.setString(main, "agent", "5,0125");
        GestureUnlockActivity unlock = lock(main, 5);
        // 账号密码被拒时手势不变
        server.put("/v2/jjr_user_login/app_login_simple", "1201", "密码错误");
        forgot(unlock, "wrong");
        waitUntil(() -> "密码错误".equals(lastToast()));
        assertEquals("5,0125", gesturePref());
        assertFalse(unlock.isFinishing());

        // With the login endpoint answering 200, the account password clears the gesture and opens
        // the drawing screen for a new one.
        server.put("/v2/jjr_user_login/app_login_simple", "200", "操作成功");
        forgot(unlock, "secret");
        waitUntil(unlock::isFinishing);
        assertEquals("", gesturePref());
        GesturePasswordSettingActivity draw = next(unlock, GesturePasswordSettingActivity.class);
        PatternLockView lock = draw.findViewById(R.id.plv_agps_gesture_password);
        draw(lock, 3, 4, 5, 8);
        draw(lock, 3, 4, 5, 8);
        next(draw, GestureSettingActivity.class);
        // The new pattern 3,4,5,8 is stored with the earlier 5-minute timeout kept.
        assertEquals("5,3458", gesturePref());
    }

    // ---- about, help, feedback; settings ----

    @Test
    public void aboutShowsTheVersionAndDialsTheServiceLine() {
        MainActivity main = mine();
        click(main, R.id.ll_my_guanyu);
        AboutRalneDorActivity about = next(main, AboutRalneDorActivity.class);
        assertEquals("版本号 v3.1.0", text(about, R.id.tv_gyjx_versionName));
        click(about, R.id.ll_gyjx_service_tel);
        // The started intent must be a dial intent, so the number is only put in the dialer and
        // not called.
        Intent dial = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }

    @Test
    public void updateNotesShowUntilRead() {
        MainActivity main = login();
        // Logging in shows the update dialog; opening its notes must record version 3.1.0 under
        // isUpdateTextCode.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_duc_version_update).performClick();
        next(main, AppUpdateInfoActivity.class);
        assertEquals("3.1.0", PreferenceUtils.getString(main, "isUpdateTextCode"));
    }

    @Test
    public void helpListsTheHomePageRows() {
        MainActivity main = login();
        click(main, R.id.iv_fhp_help_explain);
        HelptextActivity help = next(main, HelptextActivity.class);
        LinearLayout rows = help.findViewById(R.id.ll_bz_item);
        // At least one help row must be built for the home page.
        assertTrue(rows.getChildCount() > 0);
        click(help, R.id.iv_tfour_pad11);
        assertTrue(help.isFinishing());
    }

    @Test
    public void feedbackIsRefusedEmptyAndStored() {
        MainActivity main = mine();
        click(main, R.id.ll_my_wenti);
        QuestionFeedBackActivity feedback = next(main, QuestionFeedBackActivity.class);
        // An empty submit only shows a toast; the second submit sends the text and closes the
        // screen.
        click(feedback, R.id.tv_aqf_submit);
        assertEquals("请输入反馈内容!", lastToast());
        type(feedback, R.id.et_aqf_content, "列表加载慢");
        click(feedback, R.id.tv_aqf_submit);
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功!", lastToast());
        // The first entry of the server's feedback list must hold the submitted text.
        JSONObject list = post("/v2/interlocution/online_opinion/get_list", "{}").getJSONObject("result");
        assertEquals("列表加载慢", list.getJSONArray("list").getJSONObject(0).getString("content"));
    }

    @Test
    public void settingsShowTheGuideAndLogOut() {
        MainActivity main = mine();
        click(main, R.id.ll_my_shezhi);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.ll_ast_guide);
        // The guide opened from settings must receive Code "1" as an extra.
        assertEquals("1", next(setting, GuideActivity.class).getIntent().getStringExtra("Code"));
        click(setting, R.id.tv_ast_logout);
        next(setting, LoginActivity.class);
        // Logging out must clear the current user held by BaseApplication.
        assertNull(BaseApplication.getCurrentUser());
    }

    // ---- QR scans ----

    @Test
    public void scanLogsTheWebConsoleIn() {
        MainActivity main = mine();
        // A code of the form scanCode:<id> is handled as a web console login request.
        scan(main, "scanCode:web-42");
        ScanLoginActivity scanLogin = next(main, ScanLoginActivity.class);
        click(scanLogin, R.id.tv_saoma_login);
        waitUntil(scanLogin::isFinishing);
        assertEquals(scanLogin.getString(R.string.login_success), lastToast());
    }

    @Test
    public void scanOpensPhotoUploadForAWebRecord() throws Exception {
        MainActivity main = mine();
        // The query carries record id 7, type 2, subtype 3 and count 2; count is the most photos
        // this record may hold.
        scan(main, base + "/qita_pic?id=7&typeId=2&subTypeId=3&gcid=0100099&count=2");
        UploadPhotoActivity upload = next(main, UploadPhotoActivity.class);
        idle();
        click(upload, R.id.iv_ihp_addphoto);
        pick(upload);
        RecyclerView grid = upload.findViewById(R.id.rv_prv_recycler);
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        // The saved picture must carry the subtype from the code, an uploaded big-image URL and
        // index 0 as the first photo.
        JSONObject pic = post("/v2/accessory/pic/get_list", "{'tblId':'7'}").getJSONObject("result")
                .getJSONArray("list").getJSONObject(0);
        assertEquals("3", pic.getString("subType"));
        assertTrue(pic.getString("big").startsWith(base + "/files/"));
        assertEquals("0", pic.getString("indexNumber"));
        row(grid, 1).findViewById(R.id.iv_ihp_addphoto).performClick(); // one of the 2 is taken: 1 more may be picked
        // KEY_MAX on the picker intent is the room left: count 2 minus the 1 photo already saved.
        assertEquals(1, Shadows.shadowOf(upload).getNextStartedActivity().getIntExtra(PhotoSelectorActivity.KEY_MAX, 0));
    }

    @Test
    public void scanOfASharedHouseOpensItsRoomsForPhotos() {
        MainActivity main = mine();
        // A间 under house 12 gets no picture, unlike the five rooms that follow.
        post("/v2/house/house/insert", "{'parentId':'12','name':'A间'}");
        for (String name : new String[]{"B间", "D间", "E间", "F间", "G间"}) { // more rooms than rows kept spare, each with a picture
            String id = post("/v2/house/house/insert", "{'parentId':'12','name':'" + name + "'}").getJSONObject("result").getString("id");
            post("/v2/accessory/pic/save_list", "{'picList':[{'small':'" + base + "/p.png','tblId':'12','tblSubId':'" + id + "','type':'1'}]}");
        }
        // C间 belongs to house 99 and must not appear among house 12's rooms.
        post("/v2/house/house/insert", "{'parentId':'99','name':'C间'}");
        scan(main, base + "/house_hezu_pic?houseId=12&gcid=0100099");
        waitUntil(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        UploadHousingPhotoActivity upload = next(main, UploadHousingPhotoActivity.class);
        RecyclerView rooms = upload.findViewById(R.id.rv_rlv_recycler);
        // Six rows: A间 plus the five rooms with pictures; C间 is left out.
        assertEquals(6, rooms.getAdapter().getItemCount());
        // Rows 1 to 5 each show two items once their picture lists load: their one picture plus
        // the extra cell that A间 shows on its own.
        waitUntil(() -> java.util.stream.IntStream.range(1, 6).allMatch(i -> ((RecyclerView) row(rooms, i).findViewById(R.id.rv_prv_recycler)).getAdapter().getItemCount() == 2));
        // The last get_list reply is remembered, so answered can wait for a newer one after the
        // refresh.
        Object before = server.last("/v2/accessory/pic/get_list");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) rooms.getParent()).autoRefresh(); // pulled again: the rows are bound anew
        answered(server, "/v2/accessory/pic/get_list", before);
        assertEquals(1, ((RecyclerView) row(rooms, 0).findViewById(R.id.rv_prv_recycler)).getAdapter().getItemCount()); // A间: no picture of another room
        scan(main, base + "/house_zhengzu_pic?houseId=12&parentId=34&gcid=0100099"); // a whole-rent house: its own id, then its parent's
        // The whole-rent scan passes one HouseName in the names extra, with houseId as its id and
        // parentId as its parent.
        HouseName whole = ((ArrayList<HouseName>) next(main, UploadHousingPhotoActivity.class).getIntent().getSerializableExtra("names")).get(0);
        assertEquals("12", whole.getId());
        assertEquals("34", whole.getParentId());
    }

    @Test
    public void unknownOrBrokenCodesAreRefused() {
        MainActivity main = mine();
        // Unknown text is refused outright, and a known path whose gcid has no value asks for a
        // new scan; neither case starts a screen.
        scan(main, "hello");
        assertEquals("不支持此二维码", lastToast());
        scan(main, base + "/qita_pic?gcid");
        assertEquals("请重新扫码!", lastToast());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    // ---- helpers ----

    private MainActivity mine() {
        // Logs in and switches MainActivity to the mine tab, where the profile, settings and scan
        // entries are.
        MainActivity main = login();
        click(main, R.id.ll_am_mine);
        return main;
    }

    /** The scanner (a camera stand-in) hands back the text it read, as a device delivers a started screen's result. */
    private void scan(MainActivity main, String text) {
        click(main, R.id.ll_my_sm);
        answer(main, CaptureActivity.class, new Intent().putExtra("qr_scan_result", text));
    }

    /** The photo picker (a stand-in) hands back one image file. */
    private static void pick(Activity from) throws Exception {
        // A real 2x2 PNG is written, so screens that decode or upload the file get a valid image.
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", file);
        // An ArrayList is used so the list can go into the Intent as a Serializable extra under
        // "photos".
        ArrayList<PhotoModel> photos = new ArrayList<>(Arrays.asList(new PhotoModel(file.getAbsolutePath())));
        answer(from, PhotoSelectorActivity.class, new Intent().putExtra("photos", photos));
    }

    /** The picker that the screen started last returns RESULT_OK with the data. */
    private static void answer(Activity from, Class<? extends Activity> picker, Intent data) {
        // getNextStartedActivity removes the intent from the queue, so each call takes the next
        // started screen and checks it is the expected one before replying.
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        Shadows.shadowOf(from).receiveResult(started, Activity.RESULT_OK, data);
        idle();
    }

    /** Hands a finished activity's result to the one that started it. */
    private static void back(Activity from, Activity to) {
        // The finished screen's own intent, result code and result data are passed on, so the
        // receiving screen gets exactly what the finished one set.
        Shadows.shadowOf(to).receiveResult(from.getIntent(), Shadows.shadowOf(from).getResultCode(),
                Shadows.shadowOf(from).getResultIntent());
        idle();
    }

    /** The screen goes off, the lock's alarm (set for the given minutes) fires, the phone is unlocked: the gesture screen opens. */
    private static GestureUnlockActivity lock(MainActivity main, int minutes) throws Exception {
        // Turning the screen off makes the app schedule the lock alarm.
        main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Adding 30000 ms before dividing by 60000 rounds the time left to the nearest minute, so
        // a trigger 59990 ms ahead gives (59990 + 30000) / 60000 = 1.
        assertEquals(minutes, (alarm.triggerAtTime - System.currentTimeMillis() + 30000) / 60000);
        // Sending the alarm's PendingIntent runs what the timeout would run, before the unlock
        // broadcast follows.
        alarm.operation.send();
        idle();
        main.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        return next(main, GestureUnlockActivity.class);
    }

    private static void forgot(GestureUnlockActivity unlock, String password) {
        // Opens the forgot-password dialog, enters the password and confirms; the dialog must
        // close whatever the server answers later.
        click(unlock, R.id.tv_agu_forget_password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dgfp_pwd)).setText(password);
        dialog.findViewById(R.id.btn_dgfp_confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Draws through the given dots (row * 3 + column) with one finger. */
    private static void draw(PatternLockView view, int... dots) {
        // The view must already be laid out; otherwise every point would fall at 0,0.
        assertTrue(view.getWidth() > 0);
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < dots.length; i++) {
            // Each dot is hit at its cell centre: dot 5 is column 2, row 1, so x = 2.5w and y =
            // 1.5h.
            x = w * (dots[i] % 3 + 0.5f);
            y = h * (dots[i] / 3 + 0.5f);
            // The first point is ACTION_DOWN and the rest are ACTION_MOVE, all with the same
            // timestamp, and ACTION_UP follows at the last point.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void clickText(Dialog dialog, String text) {
        // Searches the dialog's view tree for a view with this text; if it is absent, the
        // assertion message names the text.
        View found = find(dialog.getWindow().getDecorView(), text);
        assertTrue(text, found != null);
        found.performClick();
        idle();
    }

    private static String gesturePref() {
        // Reads the gesture setting as minutes and dots, or "" once the lock is off.
        return PreferenceUtils.getString(org.robolectric.RuntimeEnvironment.getApplication(), "agent");
    }

    /** A record as the stand-in keeps it. */
    private JSONObject stored(String table, String id) {
        // Reads one record through the table's get_by_id endpoint and returns its result object.
        return post(table + "/get_by_id", "{'id':'" + id + "'}").getJSONObject("result");
    }

    /** Posts a JSON body to the stand-in, as a web console or a run's set-up would. */
    private JSONObject post(String path, String json) {
        try {
            // The body is parsed and written out again with fastjson, so the single-quoted
            // literals in the tests are sent as standard JSON.
            Request request = new Request.Builder().url(base + path).post(RequestBody.create(
                    MediaType.parse("application/json"), JSON.parseObject(json).toJSONString())).build();
            return JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
        } catch (Exception e) {
            // Any network or parse error fails the test through an unchecked exception, so callers
            // need no checked-exception handling.
            throw new RuntimeException(e);
        }
    }
}
