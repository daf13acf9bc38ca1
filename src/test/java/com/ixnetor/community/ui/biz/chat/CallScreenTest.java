package com.ixnetor.community.ui.biz.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.ImCloud;
import com.ixnetor.community.R;
import com.ixtevo.zone.ScreenSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.Map;

import io.agora.rtc.RtcEngine;

/**
 * From a friend's chat ("More", video call) a paid call rings on the friend's device, which
 * answers (the price is taken then) and joins the call's channel; the call connects, is hung up
 * (its confirmation's "Confirm" on one line), rated, and listed in the messages page's call
 * history. A call Ann can't pay for is refused.
 */
public class CallScreenTest extends ChatScreens {

    /** The device plays its sounds (the ringtone) as they are. */
    @Before
    public void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @Test
    public void aPaidVideoCallIsAnsweredRatedAndListed() throws Exception {
        int ann = account("13800002501", "Ann", 100);
        int bo = account("13800002502", "Bo", 0);
        openChat(ann, bo);
        host.tap(R.id.btn_more);
        awaitText("Video call");
        tapText("Video call");
        answeredPaidAndHungUp(ann, bo, R.id.iv_call_hang_up);
        rated(ann, bo);
        listed("Video  Duration 00:");

        // from the call back to the chat; Bo's price is now more than Ann has: the call is refused,
        // and the app takes Ann to the gem store
        servers.api.ask(bo, "/chatWith/setprice.html", "price", 4); // 100 a minute
        tapText("Bo");
        await("SingleChatFragment");
        host.tap(R.id.btn_more);
        awaitText("Video call");
        tapText("Video call");
        await("BuyGemStoneFragment");
        assertEquals(80, servers.api.diamonds(ann));
    }

    @After
    public void mediaButtonsOff() {
        servers.api.setShowMedia(false);
    }

    /** A voice call from the chat's voice button (shown once the operator turns the call buttons on). */
    @Test
    public void aPaidVoiceCallFromTheChat() throws Exception {
        int ann = account("13800002503", "Ann", 100);
        int bo = account("13800002504", "Bo", 0);
        servers.api.setShowMedia(true);
        openChat(ann, bo);
        assertTrue(host.runUntil(() -> host.find(R.id.take_voice) != null, 20000));
        host.tap(R.id.take_voice);
        answeredPaidAndHungUp(ann, bo, R.id.btn_hang_up_voice);
        rated(ann, bo);
        listed("Voice  Duration 00:");
    }

    /**
     * A voice call from the profile of a user Ann follows (the Mine tab's follows open it): its voice
     * button asks whether Ann may call, then rings Bo's device; answered, paid and hung up, the rating
     * prompt follows and the profile shows again.
     */
    @Test
    public void aPaidVoiceCallFromAProfile() throws Exception {
        int ann = account("13800002505", "Ann", 100);
        int bo = account("13800002506", "Bo", 0);
        servers.api.ask(bo, "/chatWith/setswitch.html", "switchState", 1);
        servers.api.ask(bo, "/chatWith/setprice.html", "price", 2);
        servers.api.ask(ann, "/room/like.html", "roomId", bo);
        login(ann);
        ScreenSteps.openMine(host, ann);
        host.tap(R.id.care_layout);
        await("TakeCareContainerFragment");
        awaitText("Bo");
        tapText("Bo");
        await("ZoneFragment");
        assertTrue(host.runUntil(() -> host.find(R.id.bottom_voice) != null && host.find(R.id.bottom_voice).hasOnClickListeners(), 20000));
        host.tap(R.id.bottom_voice);
        answeredPaidAndHungUp(ann, bo, R.id.btn_hang_up_voice);
        assertTrue(servers.api.requests.contains("/chatWith/callQualifications.html"));
        awaitText(host.front().getString(R.string.rate_this_call));
        tapText("Cancel");
        await("ZoneFragment");
        List<?> calls = (List<?>) servers.api.ask(ann, "/chatWith/getcallrecord.html").get("list");
        assertEquals(1, calls.size());
        assertEquals(1L, ((Number) ((Map<?, ?>) calls.get(0)).get("callType")).longValue()); // voice
    }

    /**
     * A video call from the legacy profile page (the chat's avatar opens it): its call button offers
     * Bo's price, and choosing the video call rings Bo's device; the rating prompt follows the call.
     */
    @Test
    public void aPaidVideoCallFromTheProfilePage() throws Exception {
        int ann = account("13800002507", "Ann", 100);
        int bo = account("13800002508", "Bo", 0);
        servers.api.setShowMedia(true);
        openChat(ann, bo);
        awaitText("call me");
        tapOn(host.find(R.id.iv_userhead));
        await("OtherZonePageFragment");
        assertTrue(host.runUntil(() -> host.find(R.id.bottom_singlelive_btn) != null, 20000));
        host.screenshot("legacy-profile");
        host.tap(R.id.bottom_singlelive_btn);
        String price = host.front().getString(R.string.other_zone_video_call_price, 20);
        awaitText(price);
        tapText(price);
        answeredPaidAndHungUp(ann, bo, R.id.iv_call_hang_up);
        awaitText(host.front().getString(R.string.rate_this_call));
        tapText("Cancel");
        await("OtherZonePageFragment");
    }

    /** Ann and her friend Bo, who takes calls at 20 a minute, after Bo wrote; Ann opens their chat. */
    private void openChat(int ann, int bo) throws Exception {
        friends(ann, bo);
        servers.api.ask(bo, "/chatWith/setswitch.html", "switchState", 1);
        servers.api.ask(bo, "/chatWith/setprice.html", "price", 2); // the price list's pid 2: 20 a minute
        login(ann);
        write(bo, "Bo", ann, "call me");
        openMessages();
        awaitText("call me");
        tapText("Bo");
        await("SingleChatFragment");
    }

    /** The call screen rings Bo's device; Bo answers (Ann pays 20) and the call runs until Ann hangs up. */
    private void answeredPaidAndHungUp(int ann, int bo, int hangUp) throws Exception {
        await("SingleChatCallFragment");
        // Bo's device rings (the invitation names the order) and Bo answers
        String preId = awaitCmd(bo, "12").getStringAttribute("cmd_call_orderId");
        assertEquals(100, servers.api.diamonds(ann));
        servers.api.ask(bo, "/chatWith/answerCall.html", "callId", preId);
        RtcEngine.joinFromAnotherDevice(preId, bo);
        awaitText("20 diamonds/min");
        assertEquals(80, servers.api.diamonds(ann));
        host.runFor(2000);
        host.screenshot("call-" + host.front().getResources().getResourceEntryName(hangUp));

        host.tap(hangUp);
        awaitText("Confirm");
        assertEquals("Confirm on one line", 1, ((TextView) host.find(R.id.tv_right_button)).getLineCount());
        host.screenshot("call-hang-up-" + host.front().getResources().getResourceEntryName(hangUp));
        tapText("Confirm");
        // Bo's device hears the hang-up and leaves too
        awaitCmd(bo, "17");
        RtcEngine.leaveFromAnotherDevice(preId, bo);
        servers.api.ask(bo, "/chatWith/endCall.html", "callId", preId);
    }

    /** Ann rates the call 4 stars in the prompt after it; Bo's ratings hold it. */
    private void rated(int ann, int bo) throws Exception {
        awaitText(host.front().getString(R.string.rate_this_call));
        ((RatingBar) host.find(R.id.rb_comment_star)).setRating(4);
        host.tap(R.id.tv_comment_commit);
        assertTrue(host.runUntil(() -> servers.api.requests.toString().contains("/chatWith/sendcomment.html"), 20000));
        host.runFor(500);
        List<?> ratings = (List<?>) servers.api.ask(ann, "/chatWith/getUsersComment.html", "ruid", bo).get("list");
        assertEquals(1, ratings.size());
        assertEquals(4L, ((Number) ((Map<?, ?>) ratings.get(0)).get("level")).longValue());
    }

    /** Back in the chat, then the messages page: its call history row lists the call with Bo. */
    private void listed(String kindAndDuration) {
        await("SingleChatFragment");
        back();
        await("ZhaixinFragment");
        String row = String.format(host.front().getString(R.string.single_live_call_record_unanswered), 0);
        awaitText(row);
        tapText(row);
        await("YbSingleLiveCallRecordFragment");
        awaitText("Bo");
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().stream().anyMatch(t -> t.startsWith(kindAndDuration)));
    }

    /** Waits for a cmd message of this type from the app to another user's device. */
    private EMMessage awaitCmd(int to, String type) throws Exception {
        EMMessage[] found = new EMMessage[1];
        assertTrue("no cmd " + type, host.runUntil(() -> {
            for (EMMessage m : ImCloud.waiting(String.valueOf(to))) {
                if (m.getType() == EMMessage.Type.CMD && type.equals(m.ext().get("cmd_type"))) {
                    found[0] = m;
                    return true;
                }
            }
            return false;
        }, 20000));
        return found[0];
    }
}
