package com.ixnetor.community.ui.biz.settings.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.ui.biz.settings.model.RealVerifiedModel;
import com.ixtevo.center.data.AccountInfoUtils;

import kankan.wheel.widget.WheelView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * From the settings page, reached from the Mine tab: logging out, binding
 * (Facebook and LINE given up, a phone) and then changing the password, choosing a language, the
 * call price once certified, and a newer release.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {
    private final AppHost host = new AppHost();
    private final StandIns servers = StandIns.start();

    @After
    public void closeApp() {
        host.close();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /**
     * The binding prompt and the logout: an account signed in with LINE and no ID binding (open type 7) is asked
     * once a day to set a password; logged out and in again by its ID with the password set there
     * the same day, it isn't asked again.
     */
    @Test
    public void theBindPromptComesOnceADayAndLogoutReturnsToTheLoginScreen() throws Exception {
        int uid = servers.api.seedAccount("86", "13800000071", "secret1", "Leaver", 0);
        servers.api.seedThirdAccount(uid, 8, "Leaver on LINE");
        // the device's clock shows today (the framework's clock, which DateUtils.isToday reads, starts in 1970 here)
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        host.launchAndLogin(uid, "secret1");
        // the bind prompt and the daily sign-in prompt come over the home screen: the front one closed first
        boolean[] prompted = {false};
        assertTrue("no bind prompt: " + host.visibleTexts(), host.runUntil(() -> {
            if (host.find(R.id.edt_pwd) != null) {
                prompted[0] = true;
                return host.visibleTexts().contains(ResourceUtils.getString(R.string.login_bind_password_title))
                        && host.visibleTexts().contains(String.valueOf(uid));
            }
            if (host.find(R.id.daily_title) != null) {
                host.tap(R.id.tv_cancel);
            }
            return false;
        }, 20000));
        // a password set there is kept: the account logs in by its ID with it from then on
        host.type(R.id.edt_pwd, "chosen1");
        host.type(R.id.edt_sure_pwd, "chosen1");
        host.screenshot("bind_prompt");
        assertTrue(host.tap(R.id.tv_score));
        assertTrue(host.runUntil(() -> host.find(R.id.edt_pwd) == null, 20000));
        assertEquals(ResourceUtils.getString(R.string.binding_third_succeed), ShadowToast.getTextOfLatestToast());
        if (host.find(R.id.daily_title) != null) {
            host.tap(R.id.tv_cancel);
        }
        openSettingsFromHome(uid);
        assertTrue("socket not online", host.runUntil(() -> servers.socket.isOnline(uid), 40000));
        host.tap(R.id.view_exit_login);
        assertTrue("no confirmation", host.runUntil(() -> host.find(R.id.tv_right_button) != null, 20000));
        host.tap(R.id.tv_right_button);
        assertTrue("login screen not shown: " + host.shownFragments(), host.runUntil(() -> host.shows("UserGuideFragment"), 20000));
        assertFalse(AccountInfoUtils.isHasLoginAccount());
        assertTrue(servers.api.requests.contains("/user/loginout.html"));
        assertTrue("socket still online", host.runUntil(() -> !servers.socket.isOnline(uid), 40000));

        int checks = count("/third/getaccount.html");
        host.tap(R.id.iv_id);
        assertTrue(host.runUntil(() -> host.shows("UserIDLoginFragment"), 20000));
        host.type(R.id.et_yaboid, String.valueOf(uid));
        host.type(R.id.et_password, "chosen1");
        host.tap(R.id.btn_next);
        assertTrue(host.runUntil(() -> host.shows("MainFragment2") && count("/third/getaccount.html") > checks, 20000));
        host.runFor(1500);
        assertNull("asked again the same day", host.find(R.id.edt_pwd));
    }

    @Test
    public void aBoundPhoneShowsAndItsPasswordChanges() {
        openSettings(servers.api.seedAccount("", "", "secret1", "Binder", 0));
        host.tap(R.id.ll_facebook_head);
        assertTrue(host.runUntil(() -> ResourceUtils.getString(R.string.auth_failed).equals(ShadowToast.getTextOfLatestToast()), 20000));
        host.runFor(600);
        host.tap(R.id.ll_line_head);
        assertTrue(ShadowToast.getTextOfLatestToast(), host.runUntil(() -> ResourceUtils.getString(R.string.auth_canceled).equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertFalse(servers.api.requests.contains("/third/bindaccount.html"));

        host.tap(R.id.view_modify_pwd);
        assertEquals(ResourceUtils.getString(R.string.no_bind_phone_tips), ShadowToast.getTextOfLatestToast());

        host.tap(R.id.view_phone_item);
        assertTrue(host.runUntil(() -> host.shows("PhoneNumberBindFragment"), 20000));
        String country = ((android.widget.TextView) host.find(R.id.tv_phone_country_code)).getText().toString();
        host.type(R.id.et_phone_number, "13800000531");
        host.tap(R.id.tv_phone_get_code);
        assertTrue(host.runUntil(() -> servers.api.smsCode(country, "13800000531") != null, 20000));
        host.type(R.id.et_phone_code, servers.api.smsCode(country, "13800000531"));
        host.type(R.id.et_phone_password, "bound1");
        host.tap(R.id.btn_phone_submit);
        assertTrue("phone not shown: " + host.visibleTexts(), host.runUntil(() -> host.shows("SettingFragment")
                && host.visibleTexts().contains("13800000531"), 20000));

        host.tap(R.id.view_modify_pwd);
        assertTrue(host.runUntil(() -> host.shows("ModifyPasswordFragment"), 20000));
        host.type(R.id.et_old_password, "wrong1");
        host.type(R.id.et_new_password, "changed1");
        host.type(R.id.et_confirm_password, "changed1");
        host.tap(R.id.btn_modify_password);
        assertTrue(host.runUntil(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()), 20000));
        host.type(R.id.et_old_password, "bound1");
        int syncs = count("/sync/me.html");
        host.tap(R.id.btn_modify_password);
        assertTrue(host.runUntil(() -> host.shows("SettingFragment"), 20000));
        assertEquals(ResourceUtils.getString(R.string.account_password_changed), ShadowToast.getTextOfLatestToast());
        // the page reads the account back as it shows again; its answer lands before the test ends
        assertTrue(host.runUntil(() -> count("/sync/me.html") > syncs, 20000));
        host.runFor(500);
    }

    @Test
    public void aChosenLanguageHoldsAfterTheRestartAndTheSocketComesBack() throws Exception {
        int uid = openSettings(servers.api.seedAccount("86", "13800000532", "secret1", "Speaker", 0));
        // the page's title bar: its title, and its back arrow returns to Mine
        assertTrue(host.visibleTexts().contains(ResourceUtils.getString(R.string.mine_settings)));
        host.screenshot("settings");
        host.tap(R.id.iv_account_back);
        assertTrue(host.runUntil(() -> host.shows("MyInfoFragment") && !host.shows("SettingFragment"), 20000));
        host.tap(R.id.item_setting);
        assertTrue(host.runUntil(() -> host.shows("SettingFragment"), 20000));
        host.tap(R.id.change_language);
        assertTrue(host.runUntil(() -> host.shows("LanguageFragment"), 20000));
        int socketAsks = count("/sync/scoket.html");
        ListView list = (ListView) host.find(R.id.list_language);
        host.tap(list.getChildAt(6)); // العربية
        assertTrue("home not shown again: " + host.front() + host.shownFragments() + count("/sync/scoket.html") + socketAsks
                + servers.socket.isOnline(uid), host.runUntil(() -> host.shows("MainFragment2")
                && count("/sync/scoket.html") > socketAsks && servers.socket.isOnline(uid), 40000));
        assertEquals("ar", host.front().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(UiTool.isRTL(host.front()));
        assertTrue(UiTool.isRTL(null)); // the app's own context, which ResourceUtils reads
        // the screens are laid out right to left (the manifest supports RTL)
        assertEquals(View.LAYOUT_DIRECTION_RTL, host.front().getWindow().getDecorView().getLayoutDirection());
        host.screenshot("home_arabic");
        // the Mine tab's and the settings page's rows keep their values apart from their labels
        host.tap(R.id.mine);
        assertTrue(host.runUntil(() -> host.shows("MyInfoFragment") && host.visibleTexts().stream().anyMatch(t -> t.startsWith("ID:")), 20000));
        host.screenshot("mine_arabic");
        host.tap(R.id.item_setting);
        assertTrue(host.runUntil(() -> host.shows("SettingFragment"), 20000));
        host.screenshot("settings_arabic");
    }

    @Test
    public void theCallPriceIsSetOnceCertified() throws Exception {
        int uid = servers.api.seedAccount("86", "13800000521", "secret1", "Caller", 0);
        openSettings(uid);
        assertEquals(1, new RealVerifiedModel().requestVerified("comm/face.jpg", 1000, 1000, "comm/real.jpg").observable().blockingFirst().code);
        host.tap(R.id.gf_certification);
        assertTrue(host.runUntil(() -> ResourceUtils.getString(R.string.certification_in).equals(ShadowToast.getTextOfLatestToast()), 20000));

        host.front().onBackPressed();
        assertTrue(host.runUntil(() -> host.shows("MyInfoFragment") && !host.shows("SettingFragment"), 20000));
        host.tap(R.id.item_setting);
        assertTrue(host.runUntil(() -> host.shows("SettingFragment") && host.visibleTexts().contains(ResourceUtils.getString(R.string.is_verified)), 20000));
        host.tap(R.id.video_live_price);
        boolean chooser = host.runUntil(() -> host.find(R.id.bt_confirm) != null, 20000);
        assertTrue("no price chooser: " + ShadowToast.getTextOfLatestToast() + host.screen(), chooser);
        host.screenshot("price_chooser");
        ((WheelView) host.find(R.id.wv_height)).setCurrentItem(1); // the wheel turned to the second price, 20
        host.tap(R.id.bt_confirm);
        String shown = "20" + ResourceUtils.getString(R.string.yz_orange_diamond);
        assertTrue(host.visibleTexts().toString(), host.runUntil(() -> host.visibleTexts().contains(shown), 20000));
        assertEquals(20, ((Number) servers.api.ask(uid, "/chatWith/callQualifications.html", "toUid", uid).get("callPrice")).intValue());
    }

    @Test
    public void aNewerReleaseIsOfferedAndDownloaded() throws Exception {
        openSettings(servers.api.seedAccount("86", "13800000551", "secret1", "Updater", 0));
        host.tap(R.id.view_check_version_update);
        assertTrue(host.runUntil(() -> ResourceUtils.getString(R.string.current_latest_versions).equals(ShadowToast.getTextOfLatestToast()), 20000));

        servers.api.seedRelease("99.0.0", "faster rooms", servers.api.getBaseUrl() + "/app.apk", false);
        host.tap(R.id.view_check_version_update);
        assertTrue("no update dialog", host.runUntil(() -> host.find(R.id.tv_update_now) != null, 20000));
        assertTrue(host.visibleTexts().contains("faster rooms"));
        assertTrue(host.sees(host.findText("Version 99.0.0")));
        host.screenshot("update_dialog");
        // closed by its close control, then offered again
        assertTrue(host.sees(host.findText(ResourceUtils.getString(R.string.update_version_close))));
        host.tap(R.id.iv_update_version_close);
        assertTrue(host.runUntil(() -> host.find(R.id.tv_update_now) == null, 5000));
        host.tap(R.id.view_check_version_update);
        assertTrue("no update dialog", host.runUntil(() -> host.find(R.id.tv_update_now) != null, 20000));
        assertTrue(host.find(R.id.tv_update_now).getWidth() > 0);
        host.tap(R.id.tv_update_now);
        assertTrue("no mobile data question", host.runUntil(() -> host.find(R.id.tv_right_button) != null, 20000));
        host.tap(R.id.tv_right_button);
        assertEquals(ResourceUtils.getString(R.string.update_downloading), ShadowToast.getTextOfLatestToast());
        // the download ends: the notification offers to install it
        android.app.NotificationManager nm = (android.app.NotificationManager) host.front().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertTrue("not downloaded", host.runUntil(() -> org.robolectric.Shadows.shadowOf(nm).getAllNotifications().stream().anyMatch(n ->
                ResourceUtils.getString(R.string.download_succ_click_install).equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)))), 20000));
    }

    private int count(String path) {
        synchronized (servers.api.requests) {
            return (int) servers.api.requests.stream().filter(path::equals).count();
        }
    }

    /** Logs in as the user by ID, taps Mine, then Settings; the uid. */
    private int openSettings(int uid) {
        host.launchAndLogin(uid, "secret1");
        // the daily sign-in prompt comes over the home screen once a day: closed, as a user does
        assertTrue("no sign-in prompt: " + host.visibleTexts(), host.runUntil(() -> host.find(R.id.daily_title) != null, 20000));
        host.tap(R.id.tv_cancel);
        return openSettingsFromHome(uid);
    }

    /** With no prompt left over the home screen: taps Mine, then Settings; the uid. */
    private int openSettingsFromHome(int uid) {
        assertTrue(host.runUntil(() -> host.find(R.id.daily_title) == null, 20000));
        host.tap(R.id.mine);
        // the rows take taps once my page has loaded (my ID shown)
        assertTrue("my page not shown: " + host.shownFragments(), host.runUntil(() -> host.shows("MyInfoFragment")
                && host.visibleTexts().contains("ID:" + uid), 20000));
        host.tap(R.id.item_setting);
        assertTrue(host.runUntil(() -> host.shows("SettingFragment"), 20000));
        return uid;
    }
}
