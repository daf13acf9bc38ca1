package com.ixtevo.post;

import static com.ixtevo.zone.ScreenSteps.showsText;
import static com.ixtevo.zone.ScreenSteps.tapText;
import static com.ixtevo.zone.ScreenSteps.waitFor;
import static com.ixtevo.zone.ScreenSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;

import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixtevo.zone.ScreenSteps;
import com.ixnetor.community.StandIns;
import com.ixnetor.common.helper.NotificationSettingsDialogHelper;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixtevo.ObfuseTableBase64;
import com.ixtevo.entity.moments.PostDynamicsBean;
import com.ixtevo.utils.JsonUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** From the home screen: the moments feed, a moment's detail, deleting and unlocking. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ScreenSteps.LoadedPage.class)
public class MomentsScreenTest {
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

    /** A text moment of another user, as the app posts it. */
    private String seedMoment(int uid, String text, String priceId) {
        PostDynamicsBean post = new PostDynamicsBean();
        post.title = "";
        post.text = text;
        return servers.api.seedMoment(uid, 1, ObfuseTableBase64.encode(JsonUtils.formatToJson(post)), priceId);
    }

    /** Opens the editor (its emoji button), types the comment and sends it. */
    private void comment(String text) {
        waitFor(host, "the comment bar", () -> host.find(R.id.emojicon_icon) != null);
        host.tap(R.id.emojicon_icon);
        host.runFor(300);
        host.type(R.id.edt_comment, text);
        host.runFor(300);
        host.tap(R.id.tv_send);
        assertTrue("comment not shown: " + host.visibleTexts(), showsText(host, text));
    }

    /**
     * The moments tab lists another user's moment; its detail takes two comments, a
     * reply (from the comment's page), a like and a report with a reason.
     */
    @Test
    public void momentFromTheTabTakesCommentsReplyLikeAndReport() throws Exception {
        int poster = servers.api.seedAccount("86", "13800003601", "secret1", "Poster36", 100);
        int viewer = servers.api.seedAccount("86", "13800003602", "secret1", "Viewer36", 100);
        String topic = seedMoment(poster, "Hello from poster", "1");
        servers.api.setBalance(viewer, 100, 5);
        ScreenSteps.login(host, viewer);
        // the home tab lists moments after its rooms (the moment switches are on)
        assertTrue("moment row not on the home tab: " + host.visibleTexts(), showsText(host, "Poster36"));

        host.tap(R.id.share);
        assertTrue("moment not listed: " + host.visibleTexts(), showsText(host, "Poster36") && showsText(host, "Hello from poster"));
        host.screenshot("moments-feed");
        tapText(host, "Poster36");
        waitFor(host, "the moment's page", () -> host.shows("MomentDetailFragment"));
        comment("First comment");
        comment("Second comment");
        assertTrue(showsText(host, "First comment") && showsText(host, "Second comment"));
        host.screenshot("moment-comments");

        // a reply, from the comment's own page (the back key closes the comment editor first)
        android.view.ViewGroup page = host.front().findViewById(R.id.cl_root);
        android.view.View dimmed = page.getChildAt(page.indexOfChild(page.findViewById(R.id.bottom_moment_edit_function)) - 1);
        if (host.sees(dimmed)) {
            host.front().onBackPressed();
        }
        waitFor(host, "the comment editor closed", () -> !host.sees(dimmed));
        tapText(host, "First comment");
        waitFor(host, "the comment's page", () -> host.find(R.id.cr_comment_detail) != null);
        android.view.View detail = host.find(R.id.cr_comment_detail);
        host.tap(detail.findViewById(R.id.emojicon_icon));
        host.runFor(300);
        ((android.widget.TextView) detail.findViewById(R.id.edt_comment)).setText("A reply");
        host.runFor(300);
        host.tap(detail.findViewById(R.id.tv_send));
        waitFor(host, "the reply on the comment's page", () -> withText("A reply") != null);
        host.front().onBackPressed();
        waitFor(host, "the moment's page again", () -> host.find(R.id.cr_comment_detail) == null && host.find(R.id.bottom_moment_edit_function) != null);
        waitFor(host, "the reply under the comment", () -> withText("Viewer36: A reply") != null);
        host.screenshot("moment-reply");

        // a like (the dew hint, shown once to a user, confirmed), then the moment reported from its more menu with a reason
        host.tap(host.find(R.id.bottom_moment_edit_function).findViewById(R.id.like_dew_view));
        assertTrue("no dew hint: " + host.visibleTexts(), showsText(host, "Liking this moment costs 1 dew. Like it?"));
        host.screenshot("moment-like-hint");
        tapText(host, "Confirm");
        waitFor(host, "the like, paid in dew", () -> servers.api.chips(viewer) == 4 && withText("Liking this moment costs 1 dew. Like it?") == null);
        host.screenshot("moment-liked");
        tapText(host, "More");
        tapText(host, "Report");
        tapText(host, "Spam");
        tapText(host, "Report");
        assertTrue(host.runUntil(() -> servers.api.reports.stream().anyMatch(r -> "/dynamic/report".equals(r.get("path"))
                && String.valueOf(viewer).equals(r.get("uid")) && "1".equals(r.get("pid")) && topic.equals(r.get("topicId"))), 20000));

        // notifications off on the device and this the 7th moment page closed: leaving it offers the settings
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        YzSharedPreferenceHelper.buildCommonDefault(app).write(NotificationSettingsDialogHelper.SHARE_KEY_INT_MOMENT_DETAIL_NOTIFICATION_SETTING, 7);
        host.front().onBackPressed();
        assertTrue("no notification prompt: " + host.visibleTexts(), showsText(host, "Turn on notifications so you don't miss likes and comments on your moments"));
        assertTrue(showsText(host, "Notifications are off"));
        // the phone's settings app takes the request and opens the app's notification settings
        android.content.ComponentName settingsApp = new android.content.ComponentName(app, NotificationSettings.class);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settingsApp);
        android.content.IntentFilter open = new android.content.IntentFilter("android.settings.APP_NOTIFICATION_SETTINGS");
        open.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settingsApp, open);
        tapText(host, "Turn on notifications");
        waitFor(host, "the notification settings", () -> host.front() instanceof NotificationSettings);
        Intent settings = host.front().getIntent();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    /** A like refused for want of dew offers the dew exchange and tasks on a card. */
    @Test
    public void likeShortOfDewIsRefused() throws Exception {
        int poster = servers.api.seedAccount("86", "13800003804", "secret1", "Poster38", 100);
        int viewer = servers.api.seedAccount("86", "13800003805", "secret1", "Viewer38", 100);
        seedMoment(poster, "Dear words", "1");
        servers.api.setBalance(viewer, 100, 0);
        ScreenSteps.login(host, viewer);
        host.tap(R.id.share);
        tapText(host, "Poster38");
        // its like acts once the moment has come (its poster shown)
        waitFor(host, "the moment's page", () -> host.shows("MomentDetailFragment") && host.find(R.id.bottom_moment_edit_function) != null
                && withText("Poster38") != null);
        host.tap(host.find(R.id.bottom_moment_edit_function).findViewById(R.id.like_dew_view));
        tapText(host, "Confirm");
        assertTrue("no refusal: " + host.visibleTexts(), showsText(host, "Not enough dew") && showsText(host, "Exchange"));
        host.screenshot("moment-like-no-dew");
    }

    /** My own moment, opened from the moments tab, is deleted from its more menu. */
    @Test
    public void ownMomentIsDeleted() throws Exception {
        int me = servers.api.seedAccount("86", "13800003801", "secret1", "Owner38", 100);
        String topic = seedMoment(me, "Soon gone", "1");
        ScreenSteps.login(host, me);
        host.tap(R.id.share);
        tapText(host, "Owner38");
        // its menu acts once the moment has come (its poster shown)
        waitFor(host, "my moment's page", () -> host.shows("MomentDetailFragment") && host.find(R.id.titlebar) != null
                && withText("Owner38") != null);
        host.tap(((com.ixnetor.common.ui.widget.YZTitleBar) host.find(R.id.titlebar)).getRightView());
        tapText(host, "Delete");
        waitFor(host, "the delete dialog", () -> host.find(R.id.tv_confirm) != null);
        host.tap(R.id.tv_confirm);
        waitFor(host, "the moment deleted", () -> !host.shows("MomentDetailFragment"));
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("the moment has been deleted", servers.api.ask(me, "/dynamic/topic/info", "topicId", topic).get("msg"));
    }

    /** A paid moment asks to be unlocked; short of diamonds, unlocking offers a recharge and takes nothing. */
    @Test
    public void paidMomentShortOfDiamondsStaysLocked() throws Exception {
        int poster = servers.api.seedAccount("86", "13800003802", "secret1", "Seller38", 100);
        int viewer = servers.api.seedAccount("86", "13800003803", "secret1", "Buyer38", 5);
        String topic = seedMoment(poster, "Paid words", "3");
        ScreenSteps.login(host, viewer);
        host.tap(R.id.share);
        tapText(host, "Seller38");
        waitFor(host, "the unlock dialog", () -> host.find(R.id.btn_end) != null && withText("Seller38") != null);
        host.tap(R.id.btn_end);
        assertTrue("no recharge offer: " + host.visibleTexts(), showsText(host, "Recharge"));
        assertTrue(showsText(host, "You don't have enough gems"));
        assertEquals(5, servers.api.diamonds(viewer));
        assertEquals(-6024, ((Number) servers.api.ask(viewer, "/dynamic/topic/info", "topicId", topic).get("code")).intValue());
    }

    /** A rich-text moment whose page finishes with its progress still below 100 is shown, its loading closed. */
    @Test
    @Config(shadows = PageShortOfFull.class)
    public void momentFinishedBelowFullProgressIsShown() throws Exception {
        int poster = servers.api.seedAccount("86", "13800003806", "secret1", "Poster386", 100);
        seedMoment(poster, "Soon shown", "1");
        ScreenSteps.login(host, servers.api.seedAccount("86", "13800003807", "secret1", "Viewer386", 100));
        host.tap(R.id.share);
        tapText(host, "Poster386");
        waitFor(host, "the moment's text shown", () -> {
            android.view.View root = host.front().findViewById(R.id.moment_html_root);
            return host.find(R.id.bottom_moment_edit_function) != null && root != null && root.isShown();
        });
    }

    /** A web view that still reports 80 when its page has finished. */
    @org.robolectric.annotation.Implements(android.webkit.WebView.class)
    public static class PageShortOfFull extends ScreenSteps.LoadedPage {
        @org.robolectric.annotation.Implementation
        @Override
        protected int getProgress() {
            return 80;
        }
    }

    /** The phone's settings app, as far as its notification settings page. */
    public static class NotificationSettings extends android.app.Activity {
    }
}
