/*
 * Signs in, uploads an 8x8 PNG through HttpUtils, and seeds the returned path as a banner.
 * AdvertisePicHelper then checks for the launch ad, and the test polls until the ad is stored
 * locally. A SplashActivity launched with type 2011 must show that ad and start nothing at first.
 * After 2000 ms of main-looper time, it must start MainActivity's main action with the same extra.
 */
package com.ixnetor.community.ui.biz.splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.helper.AdvertisePicHelper;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixtevo.zone.net.HttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The launch ad the server puts up (AdvertisePicHelper's check) is kept and shown by the
 * splash, which then hands on to MainActivity with the extras it was launched with.
 */
public class SplashJobTest extends JobTestBase {

    @Test
    public void theServersAdIsShownThenTheAppGoesOn() throws Exception {
        signIn("13800000021", "splash", 0);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // blockingLast waits for the upload's final emission; its data path is the value the
        // banner is seeded with.
        String path = HttpUtils.INSTANCE.zoneUploadImg(new String[]{png.getPath()}).observable().blockingLast().getData().path;
        StandIns.start().api.seedBanner(path, "");

        AdvertisePicHelper.getInstance().verifyAdPic();
        // Polls at most 250 rounds of 20 ms (about 5 seconds). Each round idles the main looper to
        // run whatever background work posted there.
        for (int i = 0; i < 250 && !adKept(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the ad was not kept", adKept());

        // The value 2011 must come back unchanged on the MainActivity intent checked at the end.
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("type", "2011");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();
        ImageView adView = splash.findViewById(R.id.iv_splash_ad);
        for (int i = 0; i < 250 && adView.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(adView.getDrawable() instanceof BitmapDrawable);
        // Null here means the splash has not yet moved on while the ad is displayed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advances the looper clock by 2000 ms, running every delayed post due by then, which
        // includes the hand-off to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainActivity.ACTION_MAIN, main.getAction());
        assertEquals("2011", main.getStringExtra("type"));
    }

    private static boolean adKept() {
        // The ad lookup emits a bitmap when it is stored and errors otherwise. Mapping to true and
        // errors to false makes blockingFirst return a boolean instead of throwing.
        return AdvertisePicHelper.getInstance().getLocalLaunchAdPic(8, 8).map(b -> true).onErrorReturnItem(false).blockingFirst();
    }
}
