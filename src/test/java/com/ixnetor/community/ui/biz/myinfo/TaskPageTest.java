/*
 * Makes two app runs through AppHost against the API server. In the first, a user likes an
 * anchor's room over HTTP before logging in, and an open-screen picture leads to the task page.
 * There an unfinished task's go button is tapped, and the finished follow task's reward is claimed
 * and checked on the server. In the second, the daily sign-in prompt is accepted, then the app
 * restarts and must neither ask again nor pay twice; startPages counts start-page requests to tell
 * when the second start has reached the server.
 */
package com.ixnetor.community.ui.biz.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A task done is claimed from the task page, its reward paid once; an unfinished one goes to its place; the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaskPageTest {
    private final AppHost host = new AppHost();

    @After
    public void closeApp() {
        host.close();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    @Test
    public void aTaskDoneIsClaimedFromTheTaskPage() throws Exception {
        StandIns servers = StandIns.start();
        int anchor = servers.api.seedAccount("86", "13800004102", "secret1", "Anchor", 0);
        OtherUser me = new OtherUser(servers.api, "13800004101", "Tasker", 0);
        // Liking before login gives the task page a finished follow task to claim.
        me.ask("/room/like.html", "roomId", anchor);

        // the operator's open-screen picture leads to the task centre (jump type 21)
        servers.api.seedOpenScreen("tasks.png", 21, "");

        host.launchAndLogin(me.uid, "secret1");
        assertTrue(host.runUntil(() -> host.find(R.id.vp_pic) != null && ((ViewGroup) host.find(R.id.vp_pic)).getChildCount() > 0, 20000));
        assertTrue(host.tap(((ViewGroup) host.find(R.id.vp_pic)).getChildAt(0)));
        assertTrue("task page: " + host.shownFragments(), host.runUntil(() -> row("Follow an anchor") != null, 20000));

        // an unfinished one: "go complete" looks for the room to go to
        assertTrue(host.tap(row("Watch a live").findViewById(R.id.tv_go_complete)));
        // Only proves that the tap made the app ask for /task/getdata.html; where it goes next is
        // not checked.
        assertTrue(host.runUntil(() -> servers.api.requests.contains("/task/getdata.html"), 20000));
        host.screenshot("task-page");

        assertTrue(host.tap(row("Follow an anchor").findViewById(R.id.tv_give_award)));
        assertTrue(host.runUntil(() -> host.find(R.id.btn_modify) != null, 20000));
        // The claim must have paid 10 diamonds on the server before the dialog is dismissed.
        assertEquals(10, servers.api.diamonds(me.uid));
        host.tap(R.id.btn_modify);
        assertTrue(host.runUntil(() -> row("Follow an anchor").findViewById(R.id.tv_has_award).isShown(), 20000));
        host.screenshot("task-page-claimed");
    }

    @Test
    public void theDailySignInPromptPaysOnce() {
        StandIns servers = StandIns.start();
        int me = servers.api.seedAccount("86", "13800004103", "secret1", "Signer", 0);
        host.launchAndLogin(me, "secret1");
        assertTrue("sign-in prompt: " + host.visibleTexts(), host.runUntil(() -> host.find(R.id.tv_sure) != null, 20000));
        assertTrue(host.tap(R.id.tv_sure));
        assertTrue(host.runUntil(() -> host.find(R.id.tv_sign_award_num) != null, 20000));
        assertEquals(5, servers.api.chips(me));
        // signed today: the next start asks no more
        long asked = startPages(servers);
        host.close();
        host.launchAndLogin(me, "secret1");
        assertTrue(host.runUntil(() -> startPages(servers) > asked, 20000));
        // Two more seconds give a sign-in prompt time to appear before its absence is asserted.
        host.runFor(2000);
        assertNull(host.find(R.id.tv_sure));
        assertEquals(5, servers.api.chips(me));
    }

    private static long startPages(StandIns servers) {
        // Holds the requests list's lock while streaming it, so the count does not race with
        // entries the server adds meanwhile.
        synchronized (servers.api.requests) {
            return servers.api.requests.stream().filter("/index/startPage"::equals).count();
        }
    }

    /** The shown task row with this name. */
    private View row(String name) {
        return rowIn(host.front().getWindow().getDecorView(), name);
    }

    /**
     * Depth-first search from v that returns the first shown ViewTaskItem whose tv_task_name
     * equals name, or null. Hidden rows are skipped. Callers that tap a child of the found row
     * fail with an exception when nothing matches.
     */
    private static View rowIn(View v, String name) {
        if (v instanceof com.ixnetor.community.ui.widget.ViewTaskItem && v.isShown()
                && name.equals(((TextView) v.findViewById(R.id.tv_task_name)).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowIn(((ViewGroup) v).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
