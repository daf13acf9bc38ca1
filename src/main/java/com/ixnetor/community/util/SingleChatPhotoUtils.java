package com.ixnetor.community.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixnetor.community.constant.EventTags;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.lib_event_bus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns the pictures the user took or chose for a chat into a "chat_send_picture" event, which
 * the open chat sends.
 */
public class SingleChatPhotoUtils {
    private static final SingleChatPhotoUtils INSTANCE = new SingleChatPhotoUtils();

    public static SingleChatPhotoUtils getInstance() {
        return INSTANCE;
    }

    /** A photo taken with the camera (its path comes back under "RESULT"). */
    public void onCameraAlbumResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || TextUtils.isEmpty(data.getStringExtra("RESULT"))) {
            return;
        }
        AlbumMediaEntity entity = new AlbumMediaEntity();
        entity.setOriginalPath(data.getStringExtra("RESULT"));
        entity.setPictureType("image/jpeg");
        entity.setAddTime(System.currentTimeMillis());
        send(Collections.singletonList(entity));
    }

    /** Pictures and videos chosen in the album (under "extra_result"). */
    public void onChooseAlbumResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<AlbumMediaEntity> chosen = data.getParcelableArrayListExtra("extra_result");
        if (chosen != null && !chosen.isEmpty()) {
            send(chosen);
        }
    }

    private void send(List<AlbumMediaEntity> media) {
        EventBus.get().post(EventTags.ChatSendPicture, new Event<>(media));
    }
}
