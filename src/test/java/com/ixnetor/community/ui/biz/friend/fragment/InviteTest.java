package com.ixnetor.community.ui.biz.friend.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.ixnetor.common.util.ResourceUtils;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The invite page, opened from the messages page's menu, shows the user's ID; sharing the
 * invitation to Facebook, which can't be reached here, tells the user it failed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InviteTest {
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
    public void sharingToFacebookTellsTheUser() {
        int uid = StandIns.start().api.seedAccount("86", "13800000611", "secret1", "Inviter", 0);
        host.launchAndLogin(uid, "secret1");
        // the daily sign-in prompt comes over the home screen once a day: closed, as a user does
        assertTrue(host.runUntil(() -> host.find(R.id.daily_title) != null, 20000));
        host.tap(R.id.tv_cancel);

        // the icon's own view takes no tap: it falls to the MessageAnimView it lies in (the same id)
        assertTrue(host.runUntil(() -> host.find(R.id.iv_message) != null && host.find(R.id.iv_message).getWidth() > 0, 20000));
        View icon = host.find(R.id.iv_message);
        assertTrue(host.tap((View) icon.getParent().getParent()));
        assertTrue(host.shownFragments().toString(), host.runUntil(() -> host.shows("ZhaiRelatedMainFragment"), 20000));
        ((ViewPager) host.find(R.id.fragment_vp)).setCurrentItem(1); // a swipe to the friends tab, where the menu is
        assertTrue(host.runUntil(() -> host.find(R.id.imbtn_more) != null, 20000));
        host.tap(R.id.imbtn_more);
        assertTrue(host.runUntil(() -> host.find(R.id.v3_friend_invite) != null, 20000));
        host.tap(R.id.v3_friend_invite);
        assertTrue(host.runUntil(() -> host.shows("InvitationFriendFragment"), 20000));
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().stream().anyMatch(t -> t.endsWith(String.valueOf(uid))));

        GridView platforms = (GridView) host.find(R.id.gv_share_view);
        assertTrue(host.runUntil(() -> platforms.getChildCount() > 0, 20000));
        host.tap(platforms.getChildAt(0)); // Facebook
        assertTrue("nothing told", host.runUntil(() -> ResourceUtils.getString(R.string.share_fail).equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertTrue(host.shows("InvitationFriendFragment"));
    }
}
