/*
 * Checks the launcher, the login form and the main screen under Robolectric. Each test starts from
 * the inherited launch or login and then asserts on view visibility, toasts, the cached current
 * user, stored preferences and activity starts.
 */
package com.ralnedor.pms;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.User;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.ui.activity.LoginActivity;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The launcher, the login and the main screen with its tabs. */
public class StartTest extends AppTest {

    @Test
    public void launcherShowsLoginLoggedOut() {
        // Logged out, the launcher lands on the login screen, the server row stays hidden and no
        // current user is set.
        LoginActivity login = launch();
        assertTrue(shown(login.findViewById(R.id.bt_lg_button)));
        assertFalse(shown(login.findViewById(R.id.ll_lg_net)));
        assertNull(BaseApplication.getCurrentUser());
    }

    @Test
    public void emptyFieldsAreRefusedInOrder() {
        LoginActivity login = launch();
        // The form checks the security code, then the user name, then the password, stopping at
        // the first empty field with its toast.
        type(login, R.id.et_lg_code, "");
        click(login, R.id.bt_lg_button);
        assertEquals("请输入安全码", lastToast());
        type(login, R.id.et_lg_code, "c1");
        type(login, R.id.et_lg_userName, "");
        click(login, R.id.bt_lg_button);
        assertEquals("请输入用户名", lastToast());
        type(login, R.id.et_lg_userName, "agent");
        click(login, R.id.bt_lg_button);
        assertEquals("请输入密码", lastToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void fourTapsNeedTheHiddenCode() {
        LoginActivity login = launch();
        // With this code, the four image taps alone leave the server row hidden; it appears only
        // after pointAtServer.
        type(login, R.id.et_lg_code, "0100098");
        click(login, R.id.iv_lg_one);
        click(login, R.id.iv_lg_two);
        click(login, R.id.iv_lg_three);
        click(login, R.id.iv_lg_four);
        assertFalse(shown(login.findViewById(R.id.ll_lg_net)));
        pointAtServer(login);
        assertTrue(shown(login.findViewById(R.id.ll_lg_net)));
    }

    @Test
    public void loginOpensMainAndStoresTheUser() {
        MainActivity main = login();
        User user = BaseApplication.getCurrentUser();
        assertEquals("agent", user.getAccountName());
        // The company code used at login is cached under login_companyCode.
        assertEquals("0100099", BaseApplication.mCache.getString("login_companyCode", ""));
        assertFalse(BaseApplication.mCache.contains("login_password")); // the password is kept in no file
        // Permissions from the login answer are available to the permission check right after
        // login.
        assertTrue(Utils.havePermissi("fq_gzt_sj_lbck"));
        assertTrue(main.findViewById(R.id.ll_am_home).isSelected());
    }

    @Test
    public void expiredSessionOnAQuietRequestOpensLogin() {
        // the home screen asks for the statistics scope quietly at start
        server.put(NetUrl.HOUSE_BUMEN, "1000", "登录失效");
        login();
        answered(NetUrl.HOUSE_BUMEN);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The next activity the application started must be the login screen; a null start shows
        // up as an assertion failure, not a NullPointerException.
        assertEquals(LoginActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
    }

    @Test
    public void mainSwitchesTabs() {
        MainActivity main = login();
        // Tapping a tab selects it and deselects the others.
        click(main, R.id.ll_am_mine);
        assertTrue(main.findViewById(R.id.ll_am_mine).isSelected());
        assertFalse(main.findViewById(R.id.ll_am_home).isSelected());
        click(main, R.id.ll_am_resource);
        assertTrue(main.findViewById(R.id.ll_am_resource).isSelected());
        // recreated (as after a configuration change), the main screen shows its restored home tab, no second one
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().recreate().get();
        // One fragment shows that the restored home tab was reused instead of being added a second
        // time.
        assertEquals(1, again.getSupportFragmentManager().getFragments().size());
    }
}
