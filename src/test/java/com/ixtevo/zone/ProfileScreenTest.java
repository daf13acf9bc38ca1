package com.ixtevo.zone;

import static com.ixtevo.zone.ScreenSteps.tapText;
import static com.ixtevo.zone.ScreenSteps.tapWhenReady;
import static com.ixtevo.zone.ScreenSteps.waitFor;
import static com.ixtevo.zone.ScreenSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.WalletScreens;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixtevo.ObfuseTableBase64;
import com.ixtevo.lib.ui.widget.FireflyWheelView;
import com.ixtevo.lib.ui.widget.WheelLayoutManager;
import com.ixtevo.entity.moments.PostDynamicsBean;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.webview.fragment.WebViewFragment;

import kankan.wheel.widget.WheelView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** My own profile from the Mine tab, its edit page, my photos; another user's profile from their moment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ScreenSteps.LoadedPage.class)
public class ProfileScreenTest {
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
     * The author of a moment: their profile (from the moment's avatar) shows their name;
     * its follow button follows them; its credit row shows the rating a caller gave them, and who gave it;
     * its guardian button takes my diamonds; its medal row opens their medal wall; its menu's
     * report is refused without a reason and kept with one.
     */
    @Test
    public void authorsProfileButtonsAndReport() throws Exception {
        int poster = servers.api.seedAccount("86", "13800003101", "secret1", "Poster31", 100);
        int viewer = servers.api.seedAccount("86", "13800003102", "secret1", "Viewer31", 400);
        servers.api.seedMedal(3501, "Popular35", "fans", 1);
        PostDynamicsBean post = new PostDynamicsBean();
        post.title = "";
        post.text = "profile moment";
        servers.api.seedMoment(poster, 1, ObfuseTableBase64.encode(JsonUtils.formatToJson(post)), "1");
        // another user called the poster and rated the call 4 stars
        rateCall(servers.api.seedAccount("86", "13800003104", "secret1", "Caller35", 100), poster, 4);
        ScreenSteps.login(host, viewer);
        host.tap(R.id.share);
        tapText(host, "Poster31");
        waitFor(host, "the moment's page", () -> host.shows("MomentDetailFragment") && host.find(R.id.fiv_avatar) != null);
        host.tap(host.find(R.id.fiv_avatar));
        waitFor(host, "the author's profile", () -> host.shows("OtherZonePageFragment") && withText("Poster31") != null);
        host.screenshot("profile-legacy");

        tapWhenReady(host, R.id.bottom_care_btn);
        waitFor(host, "the follow", () -> followed(viewer, poster));

        tapWhenReady(host, R.id.view_single_live_credit);
        waitFor(host, "the credit dialog with the rating", () -> withText("4.0") != null && withText("1 ratings") != null && withText("Caller35") != null);
        host.tap(R.id.iv_close);
        waitFor(host, "the credit dialog closed", () -> host.find(R.id.yztv_comment_score) == null);

        tapWhenReady(host, R.id.iv_be_guardian);
        tapWhenReady(host, R.id.tv_be_guardian);
        waitFor(host, "the guardianship paid", () -> servers.api.diamonds(viewer) == 100 && host.find(R.id.tv_be_guardian) == null);
        tapWhenReady(host, R.id.linear_medal);
        waitFor(host, "their medal wall", () -> host.shows("MedalWallFragment") && withText("Popular35") != null);
        assertEquals(1f, host.find(R.id.iv_medal_pic).getAlpha(), 0f);
        tapText(host, "Back");
        waitFor(host, "their profile again", () -> host.shows("OtherZonePageFragment") && !host.shows("MedalWallFragment"));

        tapWhenReady(host, R.id.operate_more);
        waitFor(host, "the more menu", () -> withText("Report") != null);
        host.screenshot("profile-more-menu");
        tapText(host, "Report");
        waitFor(host, "the report page", () -> host.shows("ReportFragment") && host.find(R.id.report_title_bar) != null);
        assertTrue("report title: " + host.visibleTexts(), withText("Report Poster31") != null);
        host.tap(((com.ixnetor.common.ui.widget.YZTitleBar) host.find(R.id.report_title_bar)).getRightView());
        host.runFor(300);
        assertEquals("Please give a reason for the report", ShadowToast.getTextOfLatestToast());
        assertTrue(host.shows("ReportFragment"));
        host.type(R.id.room_report_reason_et, "Posts ads");
        host.tap(((com.ixnetor.common.ui.widget.YZTitleBar) host.find(R.id.report_title_bar)).getRightView());
        waitFor(host, "the report kept", () -> !host.shows("ReportFragment") && servers.api.reports.stream().anyMatch(r ->
                String.valueOf(poster).equals(r.get("fid")) && String.valueOf(viewer).equals(r.get("uid")) && "Posts ads".equals(r.get("content"))));
        host.tap(R.id.back_btn);
        waitFor(host, "the moment's page again", () -> host.shows("MomentDetailFragment") && !host.shows("OtherZonePageFragment"));
    }

    private boolean followed(int uid, int other) {
        try {
            return Integer.valueOf(1).equals(servers.api.ask(uid, "/sync/userinfo.html", "fid", other).get("followIntimacy"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The Mine tab opens my profile, which shows my name and ID; its edit page takes a
     * new name (a new user may still change it) and a birthday picked on the wheels, and saves them.
     */
    @Test
    public void ownProfileFromTheMineTabIsEdited() throws Exception {
        int me = servers.api.seedAccount("86", "13800003103", "secret1", "Mine31", 100);
        ScreenSteps.login(host, me);
        ScreenSteps.openMine(host, me);
        tapWhenReady(host, R.id.right_icon_to_zone);
        waitFor(host, "my profile", () -> host.shows("MyZonePageFragment") && withText("Mine31") != null);
        tapWhenReady(host, R.id.operate_more);
        waitFor(host, "the edit page", () -> host.shows("ZoneInfoEditFragment") && servers.api.requests.contains("/user/getInfoChanged.html"));
        host.runFor(500);
        assertTrue("the name can't be changed: " + servers.api.ask(me, "/user/getInfoChanged.html"), host.find(R.id.et_edit_name).isEnabled());
        host.type(R.id.et_edit_name, "Renamed31");

        host.tap(R.id.item_birthday);
        waitFor(host, "the date wheels", () -> host.find(R.id.wv_year) != null);
        ((WheelView) host.find(R.id.wv_year)).setCurrentItem(1990 - 1918);
        ((WheelView) host.find(R.id.wv_month)).setCurrentItem(4);
        ((WheelView) host.find(R.id.wv_day)).setCurrentItem(20);
        host.tap(R.id.bt_confirm);
        waitFor(host, "the picked birthday", () -> withText("1990-05-21") != null);
        host.tap(((TextView) ((com.ixnetor.common.ui.widget.YZTitleBar) host.find(R.id.zone_info_edit_title_bar)).getRightView()));

        waitFor(host, "my profile again", () -> host.shows("MyZonePageFragment") && !host.shows("ZoneInfoEditFragment"));
        java.util.Map<String, Object> user = servers.api.ask(me, "/sync/me.html");
        @SuppressWarnings("unchecked")
        java.util.Map<String, Object> info = (java.util.Map<String, Object>) user.get("user");
        assertEquals("Renamed31", info.get("nickname"));
        assertTrue(String.valueOf(info.get("birth")).startsWith("1990-05-21"));
        waitFor(host, "the new name on my profile, no wait dialog over it", () -> withText("Renamed31") != null && withText("Please wait") == null);
        host.screenshot("profile-edited");
        host.tap(R.id.back_btn);
        waitFor(host, "the Mine tab again", () -> host.shows("MyInfoFragment") && !host.shows("MyZonePageFragment"));
    }

    /** The edit page opened from the Mine tab shows the birthday my account already has. */
    @Test
    public void editPageShowsTheBirthdaySet() throws Exception {
        int me = servers.api.seedAccount("86", "13800003303", "secret1", "Born33", 100);
        servers.api.ask(me, "/user/upuserinfo.html", "birth", "1985-03-14");
        ScreenSteps.login(host, me);
        ScreenSteps.openMine(host, me);
        tapWhenReady(host, R.id.right_icon_to_zone);
        waitFor(host, "my profile", () -> host.shows("MyZonePageFragment") && withText("Born33") != null);
        tapWhenReady(host, R.id.operate_more);
        waitFor(host, "the edit page", () -> host.shows("ZoneInfoEditFragment") && host.find(R.id.item_birthday) != null);
        host.screenshot("profile-edit-birthday");
        waitFor(host, "my birthday on the edit page", () -> withText("1985-03-14") != null);
    }

    /** My photos page (from the Mine tab) uploads a picture picked in the phone's gallery. */
    @Test
    public void photoPickedInTheGalleryIsUploaded() throws Exception {
        int me = servers.api.seedAccount("86", "13800003401", "secret1", "Photos34", 100);
        ScreenSteps.DevicePhotos photos = ScreenSteps.DevicePhotos.install();
        java.io.File beach = photos.take("beach34.jpg", 900, 900, android.graphics.Color.rgb(200, 120, 30));
        ScreenSteps.Gallery.install();
        ScreenSteps.login(host, me);
        ScreenSteps.openMine(host, me);
        tapWhenReady(host, R.id.item_photo);
        waitFor(host, "my photos", () -> host.shows("ZonePhotoFragment") && host.find(R.id.zone_photo_title_bar) != null);
        host.tap(((com.ixnetor.common.ui.widget.YZTitleBar) host.find(R.id.zone_photo_title_bar)).getRightView());
        tapText(host, "Choose photo from album");
        waitFor(host, "the gallery", () -> host.front() instanceof ScreenSteps.Gallery);
        ((ScreenSteps.Gallery) host.front()).pick(photos.uriOf(beach));

        waitFor(host, "the picture on my photos page", () -> host.shows("ZonePhotoFragment")
                && host.find(R.id.rcv_list) != null && ((androidx.recyclerview.widget.RecyclerView) host.find(R.id.rcv_list)).getAdapter().getItemCount() == 1);
        host.screenshot("profile-photos");
        assertEquals(1, ((java.util.List<?>) servers.api.ask(me, "/zone/zonedata.html", "fid", me).get("photos")).size());
    }

    /** My photos page: my only picture, deleted from its long-press menu, leaves the page saying it has none. */
    @Test
    public void lastPhotoDeletedShowsTheEmptyHint() throws Exception {
        int me = servers.api.seedAccount("86", "13800003402", "secret1", "Photos342", 100);
        servers.api.ask(me, "/zone/upload/imgOss.html", "imgOssUrl", "/photo342.jpg");
        ScreenSteps.login(host, me);
        ScreenSteps.openMine(host, me);
        tapWhenReady(host, R.id.item_photo);
        waitFor(host, "my picture on my photos page", () -> host.shows("ZonePhotoFragment") && host.find(R.id.rcv_list) != null
                && ((androidx.recyclerview.widget.RecyclerView) host.find(R.id.rcv_list)).getChildCount() == 1);
        // a long press on the picture
        ((androidx.recyclerview.widget.RecyclerView) host.find(R.id.rcv_list)).getChildAt(0).performLongClick();
        tapText(host, "Delete photo");
        waitFor(host, "the page saying I have no photos", () -> withText("No photos yet") != null);
        host.screenshot("profile-photos-empty");
        assertEquals(0, ((java.util.List<?>) servers.api.ask(me, "/zone/zonedata.html", "fid", me).get("photos")).size());
    }

    /**
     * A followed user's profile (the Kotlin page), from the Mine tab's follows: it shows their
     * name, ID and rows; its follow button unfollows them, its chat button opens our chat, its video
     * button rings them (the voice button: CallScreenTest).
     */
    @Test
    public void followedUsersProfileFromMyFollows() throws Exception {
        int star = servers.api.seedAccount("86", "13800003105", "secret1", "Star31", 100);
        int me = servers.api.seedAccount("86", "13800003106", "secret1", "Fan31", 100);
        servers.api.ask(me, "/room/like.html", "roomId", star);
        servers.api.ask(star, "/chatWith/setswitch.html", "switchState", 1);
        servers.api.ask(star, "/chatWith/setprice.html", "price", 2);
        // the device plays its sounds (the ringtone) as they are
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        ScreenSteps.login(host, me);
        ScreenSteps.openMine(host, me);
        tapWhenReady(host, R.id.care_layout);
        waitFor(host, "my follows", () -> host.shows("TakeCareContainerFragment") && withText("Star31") != null);
        tapText(host, "Star31");
        waitFor(host, "their profile", () -> host.shows("ZoneFragment") && withText("Star31") != null);
        waitFor(host, "their ID and follows", () -> withText("ID: " + star) != null && withText("Following") != null);
        host.screenshot("profile");
        tapWhenReady(host, R.id.bottom_follow);
        waitFor(host, "the unfollow", () -> !followed(me, star));
        tapWhenReady(host, R.id.bottom_chat);
        waitFor(host, "our chat", () -> host.shows("SingleChatFragment") && withText("Star31") != null);
        host.front().onBackPressed();
        waitFor(host, "their profile again", () -> host.shows("ZoneFragment") && !host.shows("SingleChatFragment"));
        tapWhenReady(host, R.id.bottom_video);
        waitFor(host, "the call ringing", () -> host.shows("SingleChatCallFragment") && withText("Star31") != null);
        host.screenshot("profile-video-call");
        tapText(host, "Cancel");
        waitFor(host, "the call ended", () -> !host.shows("SingleChatCallFragment"));
    }

    /**
     * A followed user's profile (the Kotlin page), from the Mine tab's follows: its credit
     * row lists a caller's rating; its guardian button takes my diamonds; its medal row opens their medal
     * wall (their medal lit); their VIP icon opens the VIP page; its menu blocks them.
     */
    @Test
    public void followedUsersProfileButtons() throws Exception {
        servers.api.seedMedal(3101, "Popular31", "fans", 1);
        servers.api.seedVipOffer(3101, 30, 100);
        int star = servers.api.seedAccount("86", "13800003107", "secret1", "Star32", 100);
        int me = servers.api.seedAccount("86", "13800003108", "secret1", "Fan32", 400);
        servers.api.ask(me, "/room/like.html", "roomId", star);
        servers.api.ask(star, "/vip/buyvip.html", "vipoid", 3101, "md5", servers.api.ask(star, "/vip/updateviporder.html").get("md5"));
        rateCall(servers.api.seedAccount("86", "13800003109", "secret1", "Caller32", 100), star, 5);
        ScreenSteps.login(host, me);
        ScreenSteps.openMine(host, me);
        tapWhenReady(host, R.id.care_layout);
        tapText(host, "Star32");
        waitFor(host, "their profile", () -> host.shows("ZoneFragment") && withText("Star32") != null);

        tapWhenReady(host, R.id.view_single_live_credit);
        waitFor(host, "the rating in the credit dialog", () -> withText("Caller32") != null);
        host.tap(host.find(R.id.iv_credit_close));
        waitFor(host, "the credit dialog closed", () -> withText("Caller32") == null);

        tapWhenReady(host, R.id.iv_be_guardian);
        tapWhenReady(host, R.id.tv_be_guardian);
        waitFor(host, "the guardianship paid", () -> servers.api.diamonds(me) == 100 && host.find(R.id.tv_be_guardian) == null);

        tapWhenReady(host, R.id.view_medal);
        waitFor(host, "their medal wall", () -> host.shows("MedalWallFragment") && withText("Popular31") != null);
        assertEquals(1f, host.find(R.id.iv_medal_pic).getAlpha(), 0f);
        assertTrue(host.find(R.id.tv_medal_wall_wear) == null);
        host.front().onBackPressed();

        tapWhenReady(host, R.id.iv_level_icon);
        waitFor(host, "the VIP page", () -> host.shows("WebViewFragment"));
        String url = org.robolectric.Shadows.shadowOf(((WebViewFragment) WalletScreens.top(host)).webView.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(servers.api.getBaseUrl() + "/footseen/Nesting/vip/vipInstruction.html"));
        host.front().onBackPressed();

        tapWhenReady(host, R.id.webp_operate);
        tapText(host, "Block");
        waitFor(host, "the block confirmation", () -> withText("Block Star32") != null);
        host.screenshot("profile-block-confirm");
        tapText(host, "Confirm");
        waitFor(host, "them blocked", () -> ((java.util.List<?>) ask(me, "/friend/getblacklist.html").get("users")).size() == 1);
    }

    /**
     * The Kotlin edit page: my own row in the follows of a user I follow opens my profile (the
     * Kotlin page), whose edit icon opens the edit page; a new name, a height picked on the wheel and
     * a birthday picked on the date wheels are saved and my profile shows the new name.
     */
    @Test
    public void ownProfileFromAFollowsListIsEdited() throws Exception {
        int me = openOwnEditPageThroughFollows("3301", "3302", "33");
        waitFor(host, "the rows' labels", () -> withText("Height") != null && withText("Education") != null);
        host.screenshot("profile-edit-rows");
        host.type(R.id.et_zone_name, "Edited33");
        tapWhenReady(host, R.id.zone_edit_item_height);
        tapWhenReady(host, R.id.tv_confirm);
        waitFor(host, "the picked height", () -> withText("168cm") != null);
        tapWhenReady(host, R.id.zone_edit_item_birthday);
        tapWhenReady(host, R.id.tv_save);
        waitFor(host, "the picked birthday", () -> withText("1996-06-06") != null);
        host.tap(((YZTitleBar) host.find(R.id.title_bar_edit)).getRightView());

        waitFor(host, "my profile again", () -> !host.shows("EditInfoFragment") && withText("Edited33") != null);
        @SuppressWarnings("unchecked")
        java.util.Map<String, Object> info = (java.util.Map<String, Object>) ask(me, "/sync/me.html").get("user");
        assertEquals("Edited33", info.get("nickname"));
        assertEquals("168", info.get("height"));
        assertTrue(String.valueOf(info.get("birth")).startsWith("1996-06-06"));
    }

    /**
     * The Kotlin edit page: with no bio, the bio box shows "No bio yet" only as a hint, so
     * saving a new name leaves the bio empty.
     */
    @Test
    public void blankBioStaysBlankWhenTheNameIsSaved() throws Exception {
        int me = openOwnEditPageThroughFollows("3303", "3304", "34");
        TextView bio = (TextView) host.find(R.id.et_zone_sign);
        assertEquals("", bio.getText().toString());
        assertEquals("No bio yet", String.valueOf(bio.getHint()));
        host.screenshot("profile-edit-no-bio");
        host.type(R.id.et_zone_name, "Edited34");
        host.tap(((YZTitleBar) host.find(R.id.title_bar_edit)).getRightView());

        waitFor(host, "my profile again", () -> !host.shows("EditInfoFragment") && withText("Edited34") != null);
        @SuppressWarnings("unchecked")
        java.util.Map<String, Object> info = (java.util.Map<String, Object>) ask(me, "/sync/me.html").get("user");
        assertEquals("Edited34", info.get("nickname"));
        assertEquals("", info.get("sign"));
    }

    /** On the Kotlin edit page's date wheels the days follow the month: May, picked after the preset June, offers its 31st. */
    @Test
    public void birthdayDaysFollowTheMonth() throws Exception {
        openOwnEditPageThroughFollows("3305", "3306", "35");
        tapWhenReady(host, R.id.zone_edit_item_birthday);
        waitFor(host, "the date wheels", () -> host.find(R.id.wl_day) != null);
        ((WheelLayoutManager) ((FireflyWheelView) host.find(R.id.wl_month)).getLayoutManager()).setSelectPosition(4, true);
        host.runFor(300);
        ((WheelLayoutManager) ((FireflyWheelView) host.find(R.id.wl_day)).getLayoutManager()).setSelectPosition(30, true);
        host.runFor(300);
        tapWhenReady(host, R.id.tv_save);
        waitFor(host, "the picked birthday", () -> withText("1996-05-31") != null);
    }

    /**
     * A star and I follow each other; I log in, open the star's profile from my follows, my own row
     * in their follows, and the edit icon on my profile. Returns my uid.
     */
    private int openOwnEditPageThroughFollows(String starPhone, String myPhone, String n) throws Exception {
        int star = servers.api.seedAccount("86", "1380000" + starPhone, "secret1", "Star" + n, 100);
        int me = servers.api.seedAccount("86", "1380000" + myPhone, "secret1", "Me" + n, 100);
        servers.api.ask(me, "/room/like.html", "roomId", star);
        servers.api.ask(star, "/room/like.html", "roomId", me);
        ScreenSteps.login(host, me);
        ScreenSteps.openMine(host, me);
        tapWhenReady(host, R.id.care_layout);
        tapText(host, "Star" + n);
        waitFor(host, "their profile", () -> host.shows("ZoneFragment") && withText("Star" + n) != null);
        tapWhenReady(host, R.id.constrain_care);
        tapText(host, "Me" + n);
        waitFor(host, "my profile", () -> host.shows("ZoneFragment") && withText("ID: " + me) != null && withText("Edit") != null);
        tapWhenReady(host, R.id.webp_operate);
        waitFor(host, "the edit page", () -> host.shows("EditInfoFragment") && host.find(R.id.et_zone_name) != null);
        return me;
    }

    /** A caller's call to the callee, answered, ended and rated with these stars. */
    private void rateCall(int caller, int callee, int stars) throws Exception {
        Object call = servers.api.ask(caller, "/chatWith/createCallOrder.html", "toUid", callee, "type", 2).get("preId");
        servers.api.ask(callee, "/chatWith/answerCall.html", "callId", call);
        servers.api.ask(caller, "/chatWith/endCall.html", "callId", call);
        servers.api.ask(caller, "/chatWith/sendcomment.html", "callid", call, "level", stars);
    }

    private java.util.Map<String, Object> ask(int uid, String path, Object... params) {
        try {
            return servers.api.ask(uid, path, params);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
