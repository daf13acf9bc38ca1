/*
 * Drives the album preview from outside. Two temp JPEG entries go through the app provider's
 * startAlbumPreviewActivityForResult from a plain host activity. The Intent it starts is captured
 * and used to build AlbumPreviewActivity. The title bar's right view and the send view are then
 * clicked, and the result code and returned list are checked. The check clicks whichever photo is
 * shown, and the result must be the second entry, so the start arguments must open the preview on
 * it.
 */
package com.ixnetor.community.ui.biz.album.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentAlbumPreviewBinding;
import com.ixnetor.community.ui.biz.login.activity.CountrySelectActivity;
import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixtevo.entity.common.AlbumPreviewEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The photo checked in the album preview (AlbumPreviewActivity, as the post screens open it) is handed back on confirm. */
public class AlbumPreviewJobTest extends JobTestBase {

    @Test
    public void theCheckedPhotoIsHandedBack() throws Exception {
        ArrayList<AlbumMediaEntity> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            AlbumMediaEntity photo = new AlbumMediaEntity();
            // Real temp files give the preview paths that exist; createTempFile leaves them empty.
            photo.setOriginalPath(File.createTempFile("album", ".jpg").getPath());
            photo.setPictureType("image/jpeg");
            photo.setMimeType(1);
            photos.add(photo);
        }
        // This activity serves only as the caller to start from; nothing else of it is used.
        CountrySelectActivity caller = Robolectric.setupActivity(CountrySelectActivity.class);
        SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).startAlbumPreviewActivityForResult(caller,
                new AlbumPreviewEntity(photos, new ArrayList<>(), 3, "up to 3", 10240, 900), 1, 0, false, 7);
        // Robolectric records started intents instead of launching them, so the preview is built
        // from the captured Intent by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AlbumPreviewActivity preview = Robolectric.buildActivity(AlbumPreviewActivity.class, started).setup().get();

        FragmentAlbumPreviewBinding page = DataBindingUtil.findBinding(preview.findViewById(R.id.moment_preview));
        page.yzTitleBar.getRightView().performClick(); // the check on the shown photo
        page.tvSending.performClick(); // confirm

        // The shadow holds the result code and Intent the activity set when confirming.
        assertEquals(AlbumPreviewActivity.RESULT_CODE_OK, shadowOf(preview).getResultCode());
        List<AlbumMediaEntity> chosen = shadowOf(preview).getResultIntent().getParcelableArrayListExtra(AlbumPreviewActivity.SELECT_RESULT);
        assertEquals(1, chosen.size());
        assertEquals(photos.get(1).getOriginalPath(), chosen.get(0).getOriginalPath());
    }
}
