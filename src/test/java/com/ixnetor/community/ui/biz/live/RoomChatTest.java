package com.ixnetor.community.ui.biz.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.ImCloud;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.ui.biz.chat.ChatScreens;
import com.ixtevo.BuildConfigUtils;

import org.junit.Test;

/** Chat, barrage, likes and a gift's popup in a live room, as the viewer and another user in it. */
public class RoomChatTest extends RoomScreenTest {

    @Test
    public void chatBarrageLikesAndGifts() throws Exception {
        servers.api.seedGift(7, "rose", 30, 3);
        OtherUser anchor = anchor("13800001301", "anchor13");
        OtherUser fan = other("13800001302", "fan13", 100);
        launchAndLogin("13800001303", "viewer13", 100);
        enterRoom(anchor);
        assertEquals(1, fan.call("/live/enterRoom.html", "roomId", anchor.uid).get("code").getAsInt());

        // a gift given twice in a row slides in as one popup that counts the combo, then leaves
        fan.call("/gift/send.html", "fid", anchor.uid, "gift", 7, "num", 1);
        fan.call("/gift/send.html", "fid", anchor.uid, "gift", 7, "num", 1);
        assertTrue(host.runUntil(() -> textIn(host.find(R.id.gift_popup_view1)).matches("(?s).*fan13.*rose.*x2.*")
                && host.find(R.id.gift_popup_view1).getTranslationX() == 0, 10000));
        host.screenshot("gift-popup");
        assertTrue(host.runUntil(() -> host.find(R.id.gift_popup_view1) == null, 10000));

        host.tap(R.id.ll_viewer_chat);
        assertTrue(host.runUntil(() -> host.find(R.id.tv_send) != null, 5000));
        host.tap(R.id.tv_send);
        host.runFor(500);
        assertFalse("an empty message went out", servers.api.requests.contains("/live/sendSpeak.html"));
        host.type(R.id.edt_content, "hello room");
        host.tap(R.id.tv_send);
        assertTrue(showsText("hello room"));

        // a barrage flies over the room
        host.tap(R.id.tv_barrage);
        host.type(R.id.edt_content, "fly high");
        host.tap(R.id.tv_send);
        // (it crosses the room in a few seconds, then waits hidden for the next one)
        assertTrue(host.runUntil(() -> {
            View item = ((ViewGroup) host.find(R.id.danmaku_view)).getChildAt(0);
            return item != null && ((TextView) item.findViewById(R.id.tv_danmaku_msg)).getText().toString().contains("fly high");
        }, 10000));

        fan.call("/live/sendSpeak.html", "roomId", anchor.uid, "content", "hi from the fan", "type", 0);
        assertTrue(showsText("hi from the fan"));
        // a tap on the room likes it
        host.tap(R.id.content_center);
        assertTrue(host.runUntil(() -> servers.api.requests.contains("/live/sendPraise.html"), 5000));
    }

    /** Lines that come close together reach the chat in one go: the list is told of every row added. */
    @Test
    public void linesThatComeTogetherAreAllAdded() throws Exception {
        OtherUser anchor = anchor("13800001311", "anchor13b");
        OtherUser fan = other("13800001312", "fan13b", 0);
        launchAndLogin("13800001313", "viewer13b", 0);
        enterRoom(anchor);
        fan.call("/live/enterRoom.html", "roomId", anchor.uid);
        RecyclerView.Adapter<?> chat = ((RecyclerView) host.find(R.id.live_chat_recyclerview)).getAdapter();
        int[] told = {chat.getItemCount()};
        chat.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { told[0] = chat.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int count) { told[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { told[0] -= count; }
        });
        for (String line : new String[]{"first line", "second line", "third line"}) {
            servers.api.ask(fan.uid, "/live/sendSpeak.html", "roomId", anchor.uid, "content", line, "type", 0, "pkg", BuildConfigUtils.INSTANCE.getPkg());
        }
        assertTrue(showsText("third line"));
        assertEquals(chat.getItemCount(), told[0]);
    }

    /** In the room: the bottom bar's messages sheet lists a friend's chat; a text written there reaches the friend. */
    @Test
    public void privateMessageInsideTheRoom() throws Exception {
        OtherUser anchor = anchor("13800002701", "anchor27");
        OtherUser friend = other("13800002702", "friend27", 0);
        launchAndLogin("13800002703", "viewer27", 100);
        servers.api.ask(me, "/friend/apply.html", "fid", friend.uid, "msg", "hi");
        servers.api.ask(friend.uid, "/friend/add.html", "fid", me, "state", 1);
        assertTrue(host.runUntil(() -> FriendManager.getInstance().isYourFriend(String.valueOf(friend.uid)), 20000));
        ChatScreens.write(friend.uid, "friend27", me, "hi viewer");
        enterRoom(anchor);

        host.tap(R.id.iv_my_chat);
        assertTrue(showsText("hi viewer"));
        tapText("friend27");
        // the chat opens in the sheet, over the room
        assertTrue(host.runUntil(() -> host.shownFragments().equals(java.util.List.of("ViewerFragment", "LiveMessageDialogFragment", "SingleChatFragment")), 20000));
        host.type(R.id.et_input, "hello friend");
        host.runFor(300);
        host.tap(R.id.btn_send);
        assertTrue(showsText("hello friend"));
        assertTrue(host.runUntil(() -> ImCloud.waiting(String.valueOf(friend.uid)).stream().anyMatch(m ->
                m.getBody() instanceof EMTextMessageBody && ((EMTextMessageBody) m.getBody()).getMessage().contains("hello friend")), 20000));
    }
}
