package com.ixtevo.zone.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.model.MyZoneModel;
import com.ixtevo.entity.zone.RespZoneMediaBean;
import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** A photo uploaded to my zone shows in my media list and my album, and is gone once deleted. */
public class ZonePhotosJobTest extends JobTestBase {

    @Test
    public void anUploadedPhotoIsListedUntilDeleted() throws Exception {
        int me = signIn("13800000501", "snapper", 0);
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});

        ZoneMediaModel model = new ZoneMediaModel();
        String path = model.requestUploadImage(new String[]{photo.getPath()}).observable().blockingLast().getData().path;
        List<RespZoneMediaBean.MediaItemBean> media = model.getZoneMedia(String.valueOf(me)).observable().blockingFirst().getMediaList();
        assertEquals(1, media.size());
        assertEquals(path, media.get(0).getMediaUrl());
        assertEquals(RespZoneMediaBean.MEDIA_TYPE_IMAGE, media.get(0).getMediaType());
        // the album of the older zone page (MyZonePageFragment) lists it too
        RespZonePersonalInfoEntityV1 album = (RespZonePersonalInfoEntityV1) new MyZoneModel().getZoneOtherData(String.valueOf(me)).observable().blockingLast();
        assertEquals(path, album.getPhotos().get(0));

        // the album page deletes a photo by its address (AlbumZonePresenter.operatePhoto)
        assertEquals(1, HttpUtils.zoneDeletePhoto(path).observable().blockingFirst().code);
        assertTrue(model.getZoneMedia(String.valueOf(me)).observable().blockingFirst().getMediaList().isEmpty());
    }
}
