package com.ralnedor.pms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnedor.pms.global.OtherNetUrl;
import com.ralnedor.pms.ui.activity.LoginActivity;
import com.ralnedor.pms.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;

/**
 * Shared start of the job tests: the backend stand-in on this machine, the launcher, the login
 * screen pointed at the stand-in through its hidden server field, then the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;
    protected String base;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer();
        base = server.start();
        OtherNetUrl.PHOTO_SERVICE = base + "/UploadClassServlet";
        OtherNetUrl.PHOTO_SERVICE_TWO = base + "/UploadServlet";
        OtherNetUrl.PHOTO_SERVICE_THREE = base + "/UploadHouseServlet";
        OtherNetUrl.BAIDU_YINGYAN = base;
        // as in a new process: no tenant ledger of an earlier test, which a formal contract would refresh
        com.ralnedor.pms.ui.activity.MyTenantActivity.instance = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the stand-in got a request to the path, then gives its answer time to reach the screen. */
    protected void answered(String path) {
        answered(server, path, null);
    }

    /** Waits until the stand-in got a request to the path after the one given, then gives its answer time to reach the screen. */
    protected static void answered(BackendServer server, String path, Object before) {
        waitUntil(() -> server.last(path) != null && server.last(path) != before);
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and returns the view of row i. */
    protected static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing exactly that text in root, null if none does. */
    protected static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays the views out (a list makes its rows then) and returns the root. */
    protected static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** Lays the views out and taps the one with that text (its row, inside a list). */
    protected static void tapRow(View root, String text) {
        View found = find(laidOut(root), text);
        assertTrue(text, found != null);
        for (View v = found; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView) {
                found = v;
            }
        }
        found.performClick();
        idle();
    }

    /** The latest open dialog that shows the text, null while none does. */
    private static Dialog showing(String text) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && find(laidOut(d.getWindow().getDecorView()), text) != null)
                .reduce((first, last) -> last).orElse(null);
    }

    /** Taps the item with that text in the latest open dialog that shows it (action sheets, menus), once it shows. */
    protected static void pick(String text) {
        waitUntil(() -> showing(text) != null);
        tapRow(showing(text).getWindow().getDecorView(), text);
    }

    /** Taps the field until its menu (a list some screens load only on the first tap) shows the item, then picks it. */
    protected static void choose(Activity screen, int field, String text) {
        waitUntil(() -> {
            click(screen, field);
            return showing(text) != null;
        });
        pick(text);
    }

    /** Starts the launcher's activity as the system would. */
    protected static LoginActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.ralnedor.pms");
        String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertTrue(name, name.equals(LoginActivity.class.getName()));
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    /** Shows the hidden server field: the code 0100099 and the four taps. */
    protected void pointAtServer(LoginActivity login) {
        type(login, R.id.et_lg_code, "0100099");
        click(login, R.id.iv_lg_one);
        click(login, R.id.iv_lg_two);
        click(login, R.id.iv_lg_three);
        click(login, R.id.iv_lg_four);
        type(login, R.id.et_lg_net, base);
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    protected MainActivity login() {
        LoginActivity login = launch();
        report(login);
        pointAtServer(login);
        type(login, R.id.et_lg_userName, "agent");
        type(login, R.id.et_lg_password, "secret");
        click(login, R.id.bt_lg_button);
        waitUntil(login::isFinishing);
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(MainActivity.class.getName()));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        report(main.get());
        return main.get();
    }

    /** Prints the screen's name and the texts it shows (the README's start command reads them). */
    protected static void report(Activity activity) {
        StringBuilder shown = new StringBuilder(activity.getClass().getSimpleName() + ":");
        collect(activity.getWindow().getDecorView(), shown);
        System.out.println(shown);
    }

    private static void collect(View view, StringBuilder shown) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    /** Starts the activity that the given one asked for last. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue(String.valueOf(intent), intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
