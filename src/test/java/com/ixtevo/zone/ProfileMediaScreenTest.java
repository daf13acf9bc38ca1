package com.ixtevo.zone;

import static com.ixtevo.zone.ScreenSteps.tapText;
import static com.ixtevo.zone.ScreenSteps.tapWhenReady;
import static com.ixtevo.zone.ScreenSteps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetor.common.ui.widget.YZTitleBar;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** My videos (from the Mine tab) upload a video filmed on the phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileMediaScreenTest {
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
     * Returns -1 while the list isn't on screen, so waits that expect 1 or 2 keep polling instead
     * of failing; it assumes the found view is a RecyclerView whose adapter is set.
     */
    private int cells(int list) {
        RecyclerView grid = (RecyclerView) host.find(list);
        return grid == null ? -1 : grid.getAdapter().getItemCount();
    }

    /** The file the resource host serves under comm/. */
    private byte[] served(String path) throws Exception {
        // The stored mediaUrl is taken as a path under /comm, so a url of "/a.mp4" is read from
        // the base url plus "/comm/a.mp4"; try-with-resources closes the stream.
        try (java.io.InputStream in = new java.net.URL(servers.api.getBaseUrl() + "/comm" + path).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void videoPickedOnThePhoneIsUploaded() throws Exception {
        int me = servers.api.seedAccount("86", "13800003402", "secret1", "Videos34", 100);
        ScreenSteps.DevicePhotos device = ScreenSteps.DevicePhotos.install();
        // The video file is 4096 bytes long.
        File walk = device.film("walk34.mp4", 4096);
        // The bytes are read before the upload, so the final comparison shows that the server
        // stored exactly what was filmed.
        byte[] filmed = Files.readAllBytes(walk.toPath());
        // the phone's player knows the 5 s video (the preview plays it)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(walk.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ScreenSteps.login(host, me);
        ScreenSteps.openMine(host, me);
        tapWhenReady(host, R.id.item_video);
        // my videos: only the publish cell
        waitFor(host, "my videos", () -> host.shows("ZoneVideoFragment") && cells(R.id.rcv_list) == 1);
        tapText(host, "Add video");
        tapText(host, "Choose photo from album");
        // The phone's list must hold exactly the one filmed video before it is confirmed.
        waitFor(host, "the phone's videos", () -> host.shows("ChooseVideoFromLocalFragment") && cells(R.id.video_recyclerview) == 1);
        // Tapping the title bar's right view ends the choice; the next wait expects two cells, the
        // publish cell plus the new video.
        host.tap(((YZTitleBar) host.find(R.id.yz_title_bar)).getRightView());

        waitFor(host, "the video on my videos page", () -> host.shows("ZoneVideoFragment") && cells(R.id.rcv_list) == 2);
        host.screenshot("profile-videos");
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> videos = (List<Map<String, Object>>) servers.api.ask(me, "/zone/zonedata.html", "fid", me).get("videos");
        // Exactly one video is stored for this user, so the upload was not sent twice.
        assertEquals(1, videos.size());
        // The upload must leave the source file on the phone.
        assertTrue("the picked video left the phone", walk.exists());
        // The file served back must match the filmed bytes exactly.
        assertArrayEquals(filmed, served((String) videos.get(0).get("mediaUrl")));
    }
}
