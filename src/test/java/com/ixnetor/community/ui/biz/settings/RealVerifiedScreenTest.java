package com.ixnetor.community.ui.biz.settings;

import static com.ixtevo.zone.ScreenSteps.showsText;
import static com.ixtevo.zone.ScreenSteps.tapText;
import static com.ixtevo.zone.ScreenSteps.tapWhenReady;
import static com.ixtevo.zone.ScreenSteps.waitFor;
import static com.ixtevo.zone.ScreenSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/** The real-person check, from the moment square's post button (posting needs it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = RealVerifiedScreenTest.FrontCamera.class)
public class RealVerifiedScreenTest {
    private final AppHost host = new AppHost();
    private final StandIns servers = StandIns.start();

    /** The phone's camera: wide (16:9) sizes beside the 4:3 ones; a picture taken is a JPEG of what it sees (a grey frame). */
    @Implements(Camera.class)
    public static class FrontCamera extends ShadowCamera {
        @RealObject
        private Camera camera;

        @Implementation
        @Override
        protected Camera.Parameters getParameters() {
            Camera.Parameters parameters = super.getParameters();
            parameters.set("preview-size-values", "1280x720,640x480");
            parameters.set("picture-size-values", "1920x1080,1280x720,640x480");
            return parameters;
        }

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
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

    @Test
    public void checkWithTheCameraPhotoLetsTheUserPost() throws Exception {
        int me = servers.api.seedAccount("86", "13800005401", "secret1", "Verify54", 100);
        servers.api.ask(me, "/zone/setting/img/face.html", "resource", "/face/verify54.jpg");
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        host.launchAndLogin(me, "secret1");
        // the daily sign-in prompt comes over the home screen once a day: closed, as a user does
        assertTrue(host.runUntil(() -> host.find(R.id.daily_title) != null, 20000));
        host.tap(R.id.tv_cancel);

        // the home list ends with the moments row, which opens the square; its post button asks for the check
        waitFor(host, "the moments row", () -> host.find(R.id.recyclerView) != null
                && withText(host.find(R.id.recyclerView), "Moments") != null && withText(host.find(R.id.recyclerView), "Moments").hasOnClickListeners());
        host.tap(withText(host.find(R.id.recyclerView), "Moments"));
        waitFor(host, "the square's post button", () -> host.shows("DynamicSquareFragment") && host.find(R.id.iv_add_dynamic) != null && host.find(R.id.iv_add_dynamic).isShown());
        tapWhenReady(host, R.id.iv_add_dynamic);
        assertTrue(showsText(host, "You can post after your video verification."));
        tapText(host, "Verify");
        waitFor(host, "the check's first page", () -> host.shows("RealVerifiedFirstFragment"));
        host.tap(R.id.confirm_to_next);
        waitFor(host, "the camera page", () -> host.shows("RealVerifiedSecondFragment") && host.find(R.id.real_camera_view) != null);

        // the device's part: the GL thread creates the preview surface (the camera opens) and sizes it
        GLSurfaceView preview = (GLSurfaceView) host.find(R.id.real_camera_view);
        GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(preview, "mRenderer");
        Thread gl = new Thread(() -> {
            renderer.onSurfaceCreated(null, null);
            renderer.onSurfaceChanged(null, 720, 1280);
        });
        gl.start();
        gl.join();

        tapText(host, "Submit");
        waitFor(host, "the check sent", () -> !host.shows("RealVerifiedFirstFragment") && !host.shows("RealVerifiedSecondFragment"));

        // the stand-ins: the photo was put to the storage by this user, and the check names it beside the face
        Map<String, Object> status = servers.api.ask(me, "/userManager/getFaceAuthStatus.html");
        assertEquals(1, status.get("authStatus"));
        assertEquals("/face/verify54.jpg", status.get("authFace"));
        assertTrue(servers.api.requests.contains("/user/rnanew.html"));
        assertTrue(servers.oss.owners.toString(), servers.oss.owners.entrySet().stream().anyMatch(e -> e.getValue().equals(String.valueOf(me))
                && e.getKey().startsWith("fireflylive/comm/stscli/prod/" + me) && e.getKey().endsWith(".jpg")));

        // now the post button offers the kinds of moment
        tapWhenReady(host, R.id.iv_add_dynamic);
        assertTrue(showsText(host, "Write a post"));
    }
}
