/*
 * Drives sign-in, the role-dependent main screen, the Mine tab and settings under Robolectric
 * against AppTest's stub server. Each sign-in goes through LoginActivity's own fields and button,
 * waits on the main looper until that screen finishes, then builds MainActivity from the intent it
 * started. The visible tab is found as the fragment that is not hidden, and server answers are
 * awaited by polling. Session state is read from App's uid and home type, which a refusal must
 * leave empty and sign-out must clear.
 */
package com.alvebex.hongtaistaff;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alvebex.hongtaistaff.activity.LoginActivity;
import com.alvebex.hongtaistaff.activity.MainActivity;
import com.alvebex.hongtaistaff.activity.mine.ChangePasswordActivity;
import com.alvebex.hongtaistaff.activity.mine.SettingActivity;
import com.alvebex.hongtaistaff.fragment.HomeManageFragment;
import com.alvebex.hongtaistaff.fragment.HomeMerChantFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, the main screen by role, the Mine tab, settings (change password, sign out). */
public class AccountTest extends AppTest {

    /** Fills the sign-in screen and taps the button; the screen stays open on a refusal. */
    private LoginActivity login(LoginActivity activity, String user, String pwd) {
        ((EditText) activity.findViewById(R.id.et_username)).setText(user);
        ((EditText) activity.findViewById(R.id.et_password)).setText(pwd);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /**
     * Fails by waitFor's timeout if the login screen never finishes, as on a refused sign-in; on
     * success builds MainActivity from the intent the login screen started.
     */
    private MainActivity signInThroughScreen(String user, String pwd) throws Exception {
        final LoginActivity activity = login(start(LoginActivity.class), user, pwd);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        return next(activity, MainActivity.class);
    }

    /** The fragment of the tab shown now. */
    private static Fragment shown(MainActivity main) {
        // Gives the first fragment the manager holds that is not hidden, so it is right only while
        // tab switches hide the other tabs rather than remove them; null if none qualifies.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (!f.isHidden()) return f;
        return null;
    }

    /** Opens the Mine tab and waits for the account's name. */
    private View mine(MainActivity main, final String name) throws Exception {
        main.findViewById(R.id.tv_tab_mine).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Calls shown(main) anew on each poll, because the tab switch and the profile
                // answer that fills tv_name arrive later on the main looper.
                return shown(main) != null && shown(main).getView() != null && name.equals(text(shown(main).getView(), R.id.tv_name));
            }
        });
        return shown(main).getView();
    }

    /** A tap, then the main looper runs (ButterKnife's listeners take one tap per frame). */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        // Runs only tasks already due on the main looper; unlike waitFor it neither sleeps nor
        // waits for the server.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewsWithText matches views whose text contains the label, ignoring case, and the first
     * match wins; a label absent from the dialog throws from get(0).
     */
    private static View button(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void staffSignsInToStaffHomeAndMine() throws Exception {
        MainActivity main = signInThroughScreen("staff01", "123456");
        // staff01 signs in with home type 0 and uid 1 from the stub server.
        assertEquals(0, App.get().getHomeType());
        assertEquals("1", App.get().getUid());
        // Lets the fragment transaction commit before the shown tab is inspected.
        idle();
        assertTrue(shown(main) instanceof HomeManageFragment);
        for (int id : new int[]{R.id.ll_home_recycle, R.id.ll_inspection, R.id.ll_clearance, R.id.ll_card_binding})
            assertEquals(View.VISIBLE, shown(main).getView().findViewById(id).getVisibility());
        final ListView hall = shown(main).getView().findViewById(R.id.nslv_grab_order);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Eleven rows is what the stub server returns for staff.
                return hall.getAdapter() != null && hall.getAdapter().getCount() == 11;
            }
        });
        View mine = mine(main, "staff01");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_wait_order).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_complete).getVisibility());
        main.findViewById(R.id.tv_tab_home).performClick();
        idle();
        assertTrue(shown(main) instanceof HomeManageFragment);
    }

    @Test
    public void merchantSignsInToMerchantHomeAndMine() throws Exception {
        MainActivity main = signInThroughScreen("merchant01", "123456");
        assertEquals(1, App.get().getHomeType());
        idle();
        assertTrue(shown(main) instanceof HomeMerChantFragment);
        View mine = mine(main, "merchant01");
        // The merchant's Mine tab hides tv_wait_order, which staff see, but still shows tv_set.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_wait_order).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_set).getVisibility());
    }

    @Test
    public void signInRefusalsToastAndStay() throws Exception {
        LoginActivity activity = login(start(LoginActivity.class), "", "123456");
        // Empty fields are refused on the screen itself: the toast is read right after the click,
        // without waiting for any answer.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        login(activity, "staff01", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login(activity, "staff01", "654321");
        // A wrong password is refused by the server, so its toast arrives later and needs waitFor.
        waitForToast("账号或密码错误");
        assertFalse(activity.isFinishing());
        // No uid is stored and no activity is started after any of the three refusals.
        assertNull(App.get().getUid());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void changePasswordThenSignInWithTheNewOne() throws Exception {
        MainActivity main = signInThroughScreen("merchant01", "123456");
        mine(main, "merchant01").findViewById(R.id.tv_set).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        settings.findViewById(R.id.ll_change_password).performClick();
        final ChangePasswordActivity change = next(settings, ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.et_old_password)).setText("123456");
        // tap rather than performClick, so the looper runs between the three submits and each is
        // accepted.
        tap(change.findViewById(R.id.tv_sure));
        // With only the old password filled, the new-password prompt appears at once.
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_old_password)).setText("000000");
        ((EditText) change.findViewById(R.id.et_new_password)).setText("abc789");
        tap(change.findViewById(R.id.tv_sure));
        waitForToast("原密码错误");
        // A wrong old password keeps the screen open.
        assertFalse(change.isFinishing());
        ((EditText) change.findViewById(R.id.et_old_password)).setText("123456");
        tap(change.findViewById(R.id.tv_sure));
        waitForToast("密码修改成功");
        assertTrue(change.isFinishing());

        // The old password now fails at the server, while the new one signs in to uid 3.
        login(start(LoginActivity.class), "merchant01", "123456");
        waitForToast("账号或密码错误");
        signInThroughScreen("merchant01", "abc789");
        assertEquals("3", App.get().getUid());
    }

    @Test
    public void signOutReturnsToSignIn() throws Exception {
        MainActivity main = signInThroughScreen("staff01", "123456");
        mine(main, "staff01").findViewById(R.id.tv_set).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        settings.findViewById(R.id.btn_login_out).performClick();
        // Cancel closes the dialog and leaves the session and the settings screen as they were.
        button(ShadowDialog.getLatestDialog(), "取消").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(settings.isFinishing());
        assertEquals("1", App.get().getUid());
        settings.findViewById(R.id.btn_login_out).performClick();
        button(ShadowDialog.getLatestDialog(), "确定").performClick();
        // Confirm clears the uid and finishes both settings and main, then next asserts that
        // LoginActivity was started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(App.get().getUid());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        next(settings, LoginActivity.class);
    }
}
