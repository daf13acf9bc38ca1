/*
 * Drives the app's login and sign-up screens through AppHost under Robolectric, against the
 * servers that StandIns.start() brings up in each test and StandIns.stop() ends after the class.
 * Each test launches the app onto the guide page, taps through to one page, types and taps, then
 * polls with runUntil until a shown fragment, a toast or a request recorded by servers.api proves
 * the outcome. The servers also supply what the screens can't show: the SMS code sent to a country
 * and phone, and accounts seeded ahead of a login. Third-party sign-ins are checked to fail on the
 * page without any login request reaching the servers.
 */
package com.ixnetor.community.ui.biz.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixtevo.constants.HttpUrls;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * From the login screen: a new phone registers (SMS code, password, nickname) and
 * lands on the home screen; Facebook, which can't be reached here, tells the user and stays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GuideTest {
    /**
     * A fresh AppHost for each test instance, closed after each test, so no app state carries over
     * between tests.
     */
    private final AppHost host = new AppHost();

    @After
    public void closeApp() {
        host.close();
    }

    @AfterClass
    public static void stopServers() {
        // The servers started in the tests are stopped only once, after the class's last test.
        StandIns.stop();
    }

    @Test
    public void aNewPhoneRegistersAndIsNamed() throws Exception {
        StandIns servers = StandIns.start();
        host.launch();
        assertTrue(host.runUntil(() -> host.shows("UserGuideFragment"), 20000));
        host.tap(R.id.iv_id);
        assertTrue(host.runUntil(() -> host.shows("UserIDLoginFragment"), 20000));
        host.screenshot("id_login");
        // each page's worded Back leaves it once: the page before shows again
        backTo("UserGuideFragment", "UserIDLoginFragment");
        host.tap(R.id.iv_id);
        assertTrue(host.runUntil(() -> host.shows("UserIDLoginFragment"), 20000));
        host.tap(R.id.yztv_register);
        assertTrue(host.runUntil(() -> host.shows("RegisterInputPhoneFragment"), 20000));
        backTo("UserIDLoginFragment", "RegisterInputPhoneFragment");
        host.tap(R.id.yztv_register);
        assertTrue(host.runUntil(() -> host.shows("RegisterInputPhoneFragment"), 20000));
        // "I have an account: log in", at the page's end, opens the phone login
        host.tap(R.id.tv_to_login);
        assertTrue(host.runUntil(() -> host.shows("UserPhoneLoginFragment"), 20000));
        backTo("RegisterInputPhoneFragment", "UserPhoneLoginFragment");

        host.runFor(1000); // the page settles before the user types
        host.type(R.id.edt_phone_number, "0912000041");
        // The country code and the phone are read back from the page, so the SMS code lookup uses
        // what the page holds, not the literal that was typed.
        String country = ((TextView) host.find(R.id.yztv_countrycode)).getText().toString();
        String phone = ((TextView) host.find(R.id.edt_phone_number)).getText().toString();
        host.tap(R.id.tv_getsmscode);
        assertTrue("no SMS code sent", host.runUntil(() -> servers.api.smsCode(country, phone) != null, 20000));
        String code = servers.api.smsCode(country, phone);
        // One more than the sent code, e.g. 4821 typed as 4822: a code sure to be wrong.
        host.type(R.id.et_smscode, String.valueOf(Integer.parseInt(code) + 1));
        host.type(R.id.et_password, "secret1");
        // The eye button swaps the password's masking off, which the check below sees as a
        // transformation that is no longer PasswordTransformationMethod.
        host.tap(R.id.iv_see_pwd);
        assertFalse(((TextView) host.find(R.id.et_password)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        // the "18 or older" tick, taken off, stops the sign-up until it is ticked again
        host.tap(R.id.tv_adult);
        host.screenshot("register_unticked");
        host.tap(R.id.btn_next);
        // With the tick off, Next shows the adult tip instead of signing up; tv_confirm closes
        // that tip and the tap after it ticks the box again.
        assertTrue(host.runUntil(() -> host.visibleTexts().contains(ResourceUtils.getString(R.string.whoops_adult_tips)), 20000));
        host.tap(R.id.tv_confirm);
        host.tap(R.id.tv_adult);
        host.screenshot("register");
        host.tap(R.id.btn_next);
        // The wrong code is refused by a toast, and the user stays on the sign-up page.
        assertTrue("a wrong code not refused", host.runUntil(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertTrue(host.shows("RegisterInputPhoneFragment"));

        host.type(R.id.et_smscode, code);
        host.type(R.id.et_password, "secret1");
        host.tap(R.id.btn_next);
        // Only the real code gets past the sign-up page to naming.
        assertTrue("naming page not shown: " + host.shownFragments(),
                host.runUntil(() -> host.shows("AfterRegisterFragment"), 20000));

        host.type(R.id.et_after_register_nickname, "newcomer");
        host.screenshot("naming");
        host.tap(R.id.tv_after_register_next);
        assertTrue("home screen not shown: " + host.shownFragments(), host.runUntil(() -> host.shows("MainFragment2"), 20000));
        // The nickname is read back from the server's copy of the user, not from the screen.
        assertEquals("newcomer", SyncInfoUtils.syncMyInfo().observable().blockingFirst().user.nickname);
    }

    /** On the sign-up page a phone of a country picked from the list (Japan, 11 digits) is taken whole and gets its SMS code. */
    @Test
    public void aPickedCountrysElevenDigitPhoneIsTakenWhole() throws Exception {
        StandIns servers = StandIns.start();
        host.launch();
        assertTrue(host.runUntil(() -> host.shows("UserGuideFragment"), 20000));
        host.tap(R.id.iv_id);
        assertTrue(host.runUntil(() -> host.shows("UserIDLoginFragment"), 20000));
        host.tap(R.id.yztv_register);
        assertTrue(host.runUntil(() -> host.shows("RegisterInputPhoneFragment"), 20000));
        host.runFor(1000);
        host.tap(R.id.ll_choose_country);
        // The country list's entry text, with its two spaces, as the list shows it.
        host.tapText("Japan  +81");
        // Wait until the list has closed and the sign-up page shows +81 as the code.
        assertTrue(host.runUntil(() -> host.shows("RegisterInputPhoneFragment") && host.find(R.id.yztv_countrycode) != null
                && "+81".equals(((TextView) host.find(R.id.yztv_countrycode)).getText().toString()), 20000));
        host.type(R.id.edt_phone_number, "09012345678");
        host.screenshot("register_japan_phone");
        // All 11 digits stay in the field; none are cut off.
        assertEquals("09012345678", ((TextView) host.find(R.id.edt_phone_number)).getText().toString());
        host.tap(R.id.tv_getsmscode);
        // The code is sent for +81 and the whole number.
        assertTrue("no SMS code sent", host.runUntil(() -> servers.api.smsCode("+81", "09012345678") != null, 20000));
    }

    /** Phone login by its button: a wrong password is refused on the page, the right one opens the home screen. */
    @Test
    public void aPhoneLogsInByItsButton() throws Exception {
        StandIns servers = StandIns.start();
        host.launch();
        assertTrue(host.runUntil(() -> host.shows("UserGuideFragment"), 20000));
        host.screenshot("login");
        host.tap(R.id.iv_phone);
        assertTrue(host.runUntil(() -> host.shows("UserPhoneLoginFragment"), 20000));
        String country = ((TextView) host.find(R.id.yztv_country_code)).getText().toString();
        // The account is seeded with the country the login page shows, so the login's country and
        // phone find it.
        servers.api.seedAccount(country, "13800000043", "secret1", "Caller", 0);

        // the user types once the page has settled: its fields' bound texts (the last phone, none here) written
        ViewDataBinding page = DataBindingUtil.findBinding(host.find(R.id.et_account));
        // Typing waits until no binding pass is pending; otherwise that pass could write the bound
        // text over what was typed.
        assertTrue(host.runUntil(() -> !page.hasPendingBindings(), 10000));
        host.type(R.id.et_account, "13800000043");
        // On this page the password goes into the field with the id et_smscode.
        host.type(R.id.et_smscode, "wrong12");
        host.screenshot("phone_login");
        // host.tap returns whether the tap landed, so a missing button fails here instead of
        // later.
        assertTrue(host.tap(R.id.btn_login));
        assertTrue("a wrong password not refused", host.runUntil(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertTrue(host.shows("UserPhoneLoginFragment"));

        host.type(R.id.et_smscode, "secret1");
        assertTrue(host.tap(R.id.btn_login));
        assertTrue("home screen not shown: " + host.shownFragments(), host.runUntil(() -> host.shows("MainFragment2"), 20000));
        // The home screen gets a second to settle before the screenshot.
        host.runFor(1000);
        host.screenshot("phone_login_home");
    }

    /**
     * Taps the worded Back and waits until the page before is shown and this page is gone, then
     * runs 500 ms more and checks again; this catches a back that goes on past the page before.
     */
    private void backTo(String before, String page) {
        host.tapText(ResourceUtils.getString(R.string.account_back));
        assertTrue(page + " not left: " + host.shownFragments(), host.runUntil(() -> host.shows(before) && !host.shows(page), 20000));
        host.runFor(500);
        assertTrue(host.shows(before));
    }

    @Test
    public void aForgottenPasswordIsResetAndLogsIn() {
        StandIns servers = StandIns.start();
        host.launch();
        assertTrue(host.runUntil(() -> host.shows("UserGuideFragment"), 20000));
        host.tap(R.id.iv_id);
        assertTrue(host.runUntil(() -> host.shows("UserIDLoginFragment"), 20000));
        // textView2 opens the forgotten-password page.
        host.tap(R.id.textView2);
        assertTrue(host.runUntil(() -> host.shows("ForgetPasswordFragment"), 20000));
        String country = ((TextView) host.find(R.id.tv_phone_country_code)).getText().toString();
        // The seeded account's uid is kept, because the ID login below uses it as the login ID.
        int uid = servers.api.seedAccount(country, "13800000042", "forgotten", "Forgetful", 0);

        host.type(R.id.et_phone_number, "13800000042");
        host.tap(R.id.tv_phone_get_code);
        assertTrue(host.runUntil(() -> servers.api.smsCode(country, "13800000042") != null, 20000));
        host.type(R.id.et_phone_code, servers.api.smsCode(country, "13800000042"));
        host.type(R.id.et_phone_password, "renewed");
        host.tap(R.id.btn_phone_submit);
        // A successful reset returns the user to the ID login page.
        assertTrue(host.runUntil(() -> host.shows("UserIDLoginFragment"), 20000));

        // The account's uid and the new password open the home screen, which shows the reset took
        // effect.
        host.type(R.id.et_yaboid, String.valueOf(uid));
        host.type(R.id.et_password, "renewed");
        host.tap(R.id.btn_next);
        assertTrue("home screen not shown: " + host.shownFragments(), host.runUntil(() -> host.shows("MainFragment2"), 20000));
    }

    @Test
    public void facebookSignInTellsTheUserAndStays() {
        StandIns servers = StandIns.start();
        host.launch();
        assertTrue(host.runUntil(() -> host.shows("UserGuideFragment"), 20000));
        host.tap(R.id.iv_facebook);
        // Facebook can't be reached, so the auth_fail toast shows and the user stays on the guide
        // page.
        assertTrue("nothing told", host.runUntil(() -> ResourceUtils.getString(R.string.auth_fail).equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertTrue(host.shows("UserGuideFragment"));
        // The third-party login request never reaches the servers.
        assertFalse(servers.api.requests.contains(HttpUrls.URL_THIRD_PLAT_LOGIN_V2));
    }

    /** Google, with Play services but no Google account service to reach here, tells the user and stays. */
    @Test
    public void googleSignInTellsTheUserAndStays() throws Exception {
        StandIns servers = StandIns.start();
        host.launch();
        assertTrue(host.runUntil(() -> host.shows("UserGuideFragment"), 20000));
        // as on Android, starting a screen no app has (Play services' own sign-in, not here) fails at once
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        host.tap(R.id.iv_google);
        assertTrue("nothing told: " + ShadowToast.getTextOfLatestToast(), host.runUntil(() ->
                ResourceUtils.getString(R.string.auth_fail).equals(ShadowToast.getTextOfLatestToast()), 20000));
        // Both toasts show: googlesign_fail first, and auth_fail as the latest one.
        assertTrue(ShadowToast.showedToast(ResourceUtils.getString(R.string.googlesign_fail)));
        // The guide page is back, with its Google button present again.
        assertTrue(host.runUntil(() -> host.shows("UserGuideFragment") && host.find(R.id.iv_google) != null, 20000));
        host.screenshot("google_sign_in");
        assertFalse(servers.api.requests.contains(HttpUrls.URL_THIRD_PLAT_LOGIN_V2));
    }
}
