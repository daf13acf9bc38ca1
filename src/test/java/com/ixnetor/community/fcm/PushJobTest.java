/*
 * Exercises two push paths against the servers StandIns starts. A new FCM token handed to the
 * messaging service is sent to the server. A tapped chat push bundle given to FCMHelper ends in a
 * chat screen started on a supplied view. That view is a proxy that records each FragmentIntent
 * passed to startFragment. waitFor polls a condition while draining the main looper, because
 * results arrive through work posted there.
 */
package com.ixnetor.community.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixtevo.entity.ChatInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The FCM token goes to the server; a tapped chat push (2011) is routed by FCMHelper to the
 * chat with the sender as the server knows him (a room push's notification: RoomPushTest).
 */
public class PushJobTest extends JobTestBase {

    @Test
    public void pushesReachTheirScreens() throws InterruptedException {
        StandIns servers = StandIns.start();
        // Both accounts exist on the server, and the anchor's uid is the sender the tapped push
        // names.
        int anchor = signIn("13800000572", "anchor", 0);
        signIn("13800000571", "fan", 0);
        MyFirebaseMessagingService fcm = Robolectric.buildService(MyFirebaseMessagingService.class).get();
        fcm.onNewToken("token571");
        waitFor(() -> servers.api.requests.contains("/user/addUpdateFcmToken.html"));

        List<FragmentIntent> shown = new ArrayList<>();
        // Only startFragment calls are recorded; every call, that one included, returns null.
        BaseView home = (BaseView) Proxy.newProxyInstance(BaseView.class.getClassLoader(), new Class<?>[]{BaseView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("startFragment")) {
                        shown.add((FragmentIntent) args[0]);
                    }
                    return null;
                });
        Bundle tapped = new Bundle();
        tapped.putString("type", "2011");
        tapped.putString("uid", String.valueOf(anchor));
        // The call returns true at once, but the screen is started later, with the name the server
        // holds, so the recorded list is polled.
        assertTrue(FCMHelper.getInstance().toTargetFragment(tapped, home));
        waitFor(() -> !shown.isEmpty());
        assertEquals(SingleChatFragment.class, shown.get(0).cls);
        assertEquals("anchor", ((ChatInfo) shown.get(0).getArguments().getSerializable(SingleChatFragment.EXTRA_CHAT_INFO)).getName());
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 seconds, idling the main looper after each
     * sleep so posted callbacks run; the final assert fails if the condition never held.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
