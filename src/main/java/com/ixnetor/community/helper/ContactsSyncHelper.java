package com.ixnetor.community.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.utils.JsonUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.community.entity.biz.ContactEntity;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.lib_event_bus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's contacts matched against the app's users: the first request reads the address book
 * (when the user allowed it), sends the names and numbers to the server and posts the answer
 * (each contact with its user, if any, and whether it is a friend) under the tag "sync_contacts";
 * later requests get the kept answer at once.
 */
public class ContactsSyncHelper {
    private static final ContactsSyncHelper INSTANCE = new ContactsSyncHelper();
    private List<ContactEntity> contacts;
    private boolean syncing;

    public static ContactsSyncHelper getInstace() {
        return INSTANCE;
    }

    /** The matched contacts, or null while they are being fetched (the result is posted). */
    public synchronized List<ContactEntity> getContacts() {
        if (contacts == null && !syncing) {
            syncing = true;
            new Thread(this::sync).start();
        }
        return contacts;
    }

    private void sync() {
        Context context = BaseApplication.getAppContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            finish(null);
            return;
        }
        List<Map<String, String>> book = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                Map<String, String> contact = new LinkedHashMap<>();
                contact.put("name", cursor.getString(0));
                contact.put("phone", cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[^+0-9]", ""));
                book.add(contact);
            }
        }
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, HttpUrls.URL_CONTACTS);
        params.add("contacts", JsonUtils.formatToJson(book));
        YzNetUtils.submitRequest(params, RespContacts.class).subscribeUiHttpRequest(new RxCallbackSubscriber<RespContacts>() {
            @Override
            public void onSuccess(RespContacts resp) {
                finish(resp.httpRequestSuccess() ? (resp.list == null ? new ArrayList<>() : resp.list) : null);
            }

            @Override
            public void onFailed(Throwable e) {
                finish(null);
            }
        });
    }

    private void finish(List<ContactEntity> list) {
        synchronized (this) {
            contacts = list;
            syncing = false;
        }
        EventBus.get().post("sync_contacts", new Event<>(list));
    }

    /** The server's answer: the sent contacts, each with its user if the number is registered. */
    public static class RespContacts extends BaseBean {
        public List<ContactEntity> list;
    }
}
