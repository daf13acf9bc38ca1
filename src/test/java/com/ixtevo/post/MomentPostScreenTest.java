package com.ixtevo.post;

import static com.ixtevo.zone.ScreenSteps.tapText;
import static com.ixtevo.zone.ScreenSteps.tapWhenReady;
import static com.ixtevo.zone.ScreenSteps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.gson.Gson;
import com.ixnetor.community.AppHost;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixtevo.ObfuseTableBase64;
import com.ixtevo.entity.moments.PostDynamicsBean;
import com.ixtevo.zone.ScreenSteps;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Posting a moment (text, photo, video) from the moments tab's post button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = MomentPostScreenTest.EditorPage.class)
public class MomentPostScreenTest {
    private final AppHost host = new AppHost();
    private final StandIns servers = StandIns.start();

    /**
     * A web view whose scripts wait for an answer: this host runs no page script, so the test answers
     * the rich editor's calls (RE.getAtList, RE.getImgList, RE.replaceImg) as its page would.
     */
    @Implements(WebView.class)
    public static class EditorPage extends ScreenSteps.LoadedPage {
        final List<Object[]> asked = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            if (callback != null) {
                asked.add(new Object[]{script, callback});
            }
        }

        /** Answers the first waiting script that starts with this call, with the page's JSON value. */
        @SuppressWarnings("unchecked")
        void answer(String call, Object value) {
            for (Object[] a : asked) {
                if (((String) a[0]).startsWith(call)) {
                    asked.remove(a);
                    ((ValueCallback<String>) a[1]).onReceiveValue(new Gson().toJson(value));
                    return;
                }
            }
            throw new AssertionError("the editor did not ask " + call + ": " + asked.size() + " waiting");
        }
    }

    @After
    public void closeApp() {
        host.close();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    /** Content of the user's newest moment, decoded as the app encodes it. */
    private PostDynamicsBean newestMoment(int uid) throws Exception {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> list = (List<Map<String, Object>>) servers.api.ask(uid, "/home/footSeen/queryDynamicList", "type", 0, "page", 1).get("dataList");
        assertEquals(String.valueOf(uid), String.valueOf(list.get(0).get("uid")));
        return new Gson().fromJson(ObfuseTableBase64.ObfuseBase64((String) list.get(0).get("content")), PostDynamicsBean.class);
    }

    @Test
    public void textMomentIsPostedAndListed() throws Exception {
        int me = servers.api.seedAccount("86", "13800003701", "secret1", "Poster37", 100);
        // the user passed the real-person check before (RealVerifiedScreenTest takes that path)
        servers.api.ask(me, "/user/rnanew.html", "face", "/face/p37.jpg", "img", "/real/p37.jpg");
        ScreenSteps.login(host, me);
        tapWhenReady(host, R.id.share);
        tapWhenReady(host, R.id.plus);
        tapText(host, "Write a post");
        waitFor(host, "the post page", () -> host.shows("PostDynamicsFragment"));

        host.type(R.id.post_title, "My first moment");
        // the user writes in the editor page; the page reports each change through its callback address
        WebView editor = (WebView) host.find(R.id.post_content);
        EditorPage page = Shadow.extract(editor);
        String html = "<p>Hello from the editor</p>";
        page.getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode(html));
        host.runFor(300);
        assertTrue(host.find(R.id.title_post).isEnabled());

        host.screenshot("post-text-page");
        host.tap(R.id.title_post);
        page.answer("RE.getAtList", "[]");
        page.answer("RE.getImgList", "[]");
        page.answer("RE.replaceImg(null)", html);
        waitFor(host, "the moment posted", () -> !host.shows("PostDynamicsFragment"));
        assertEquals("Your moment is posted", ShadowToast.getTextOfLatestToast());

        PostDynamicsBean posted = newestMoment(me);
        assertEquals("My first moment", posted.title);
        assertEquals(html, posted.text);
        // the feed shows the new moment, its words as text (no tags)
        waitFor(host, "the moment in the feed", () -> ScreenSteps.showsText(host, "Hello from the editor"));
        host.screenshot("moment-posted");
    }

    @Test
    public void photoMomentIsUploadedAndPosted() throws Exception {
        int me = servers.api.seedAccount("86", "13800003702", "secret1", "Photos37", 100);
        servers.api.ask(me, "/user/rnanew.html", "face", "/face/q37.jpg", "img", "/real/q37.jpg");
        ScreenSteps.DevicePhotos photos = ScreenSteps.DevicePhotos.install();
        photos.take("beach.jpg", 400, 300, Color.rgb(30, 120, 200));
        ScreenSteps.login(host, me);
        tapWhenReady(host, R.id.share);
        tapWhenReady(host, R.id.plus);
        tapText(host, "Post photos");

        // the post screen opens the album at once: it lists the phone's picture, which is picked and sent back
        waitFor(host, "the album", () -> host.front() instanceof AlbumSelectActivity && host.find(R.id.rl_select) != null);
        host.tap(host.find(R.id.rl_select));
        host.tap(R.id.tv_sending);
        waitFor(host, "the picked picture", () -> host.shows("PostPhotosOrVideosFragment") && host.find(R.id.title_post) != null && host.find(R.id.title_post).isEnabled());
        // its rows say what they are
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(java.util.Arrays.asList("Reading price", "Also add to my album")));
        host.screenshot("post-photos-page");
        host.type(R.id.post_title, "At the beach");
        host.tap(R.id.title_post);
        waitFor(host, "the moment posted", () -> !host.shows("PostPhotosOrVideosFragment"));
        assertEquals("Your moment is posted", ShadowToast.getTextOfLatestToast());

        // the picture went to the storage first; the moment names the stored object (under the resource host's comm/)
        PostDynamicsBean posted = newestMoment(me);
        assertEquals("At the beach", posted.title);
        assertEquals(1, posted.images.size());
        String url = posted.images.get(0).url;
        byte[] stored = servers.oss.object("fireflylive", "comm" + url);
        assertTrue(url + " not in " + servers.oss.owners, stored != null && stored.length > 0 && url.contains("/stscli/prod/" + me));
        assertEquals(400, posted.images.get(0).wide);
        // back from the album, the user is still on the moments tab, whose feed lists the new moment
        waitFor(host, "the moment in the feed", () -> host.shows("HomepageMomentsFragment") && ScreenSteps.withText("Photos37") != null);
        host.screenshot("photo-moment-posted");
    }

    /** A moment with a video picked in the album: the video and its first frame go to the storage, the moment names them. */
    @Test
    public void videoMomentIsUploadedAndPosted() throws Exception {
        int me = servers.api.seedAccount("86", "13800003703", "secret1", "Videos37", 100);
        servers.api.ask(me, "/user/rnanew.html", "face", "/face/v37.jpg", "img", "/real/v37.jpg");
        ScreenSteps.DevicePhotos device = ScreenSteps.DevicePhotos.install();
        File walk = device.film("walk37.mp4", 4096);
        // the phone's decoder knows the 5 s video: its first frame and its length
        DataSource source = DataSource.toDataSource(walk.getAbsolutePath());
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(40, 160, 60));
        ShadowMediaMetadataRetriever.addFrame(source, 0, frame);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(5000, 0));
        ScreenSteps.login(host, me);
        // this host can't load the image library's native part: for this test its pipeline keeps images in Java buffers
        Fresco.initialize(host.front(), ImagePipelineConfig.newBuilder(host.front()).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
        try {
            tapWhenReady(host, R.id.share);
            tapWhenReady(host, R.id.plus);
            tapText(host, "Post a video");
            waitFor(host, "the album", () -> host.front() instanceof AlbumSelectActivity && host.find(R.id.rl_select) != null);
            host.tap(host.find(R.id.rl_select));
            host.tap(R.id.tv_sending);
            waitFor(host, "the picked video", () -> host.shows("PostPhotosOrVideosFragment") && host.find(R.id.title_post) != null && host.find(R.id.title_post).isEnabled());
            host.type(R.id.post_title, "A walk");
            host.tap(R.id.title_post);
            waitFor(host, "the moment posted", () -> !host.shows("PostPhotosOrVideosFragment"));
        } finally {
            Fresco.initialize(host.front());
        }
        assertEquals("Your moment is posted", ShadowToast.getTextOfLatestToast());

        PostDynamicsBean posted = newestMoment(me);
        assertEquals("A walk", posted.title);
        assertEquals(1, posted.videos.size());
        PostDynamicsBean.Video video = posted.videos.get(0);
        assertArrayEquals(java.nio.file.Files.readAllBytes(walk.toPath()), servers.oss.object("fireflylive", "comm" + video.url));
        assertTrue(video.cover, servers.oss.object("fireflylive", "comm" + video.cover) != null);
        assertEquals(5000, video.duration);
        assertEquals(video.wide * 240, video.high * 320);
    }
}
