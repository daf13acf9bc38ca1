/*
 * Feeds the contact-invite screen: it shows the contacts the sync helper already holds, shows them
 * again whenever a sync_contacts event arrives, and sends an SMS invite to the chosen contacts. It
 * registers for bus events in onCreate and unregisters in onDestroy, so events reach the view only
 * between those two calls.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import android.os.Bundle;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SystemTool;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ContactEntity;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.helper.ContactsSyncHelper;
import com.ixnetor.community.ui.biz.friend.contract.ContactContract;

import java.util.List;

public class ContactPresenter extends ContactContract.Presenter {
    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        registerEvent();
    }

    @Override
    public void loadContacts() {
        List<ContactEntity> list = ContactsSyncHelper.getInstace().getContacts();
        // A null list is skipped without telling the view; results then come only through onEvent.
        if (list != null) {
            view.onLoadContactsResult(true, list);
        }
    }

    @Override
    public void sendSms(List<ContactEntity> list) {
        //invite friend
        String phones = getPhoneSet(list);
        String body = ResourceUtils.getString(R.string.sms_invite_friend) + "http://www.invite-site.example";
        SystemTool.sendSMS(getContext(), phones, body);
    }

    /**
     * Joins the phone numbers with commas and no trailing comma, so two contacts give "111,222";
     * an empty list gives an empty string.
     */
    private String getPhoneSet(List<ContactEntity> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            ContactEntity contactEntity = list.get(i);
            builder.append(contactEntity.getPhone());
            if (i != list.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent();
    }

    @Subscribe(tags = {@Tag("sync_contacts")})
    public void onEvent(Event<List<ContactEntity>> listEvent) {
        LogUtils.debug("ContactPresenter..onEvent...");
        // Null data is reported to the view as a failed load.
        if (listEvent.data != null) {
            view.onLoadContactsResult(true, listEvent.data);
        } else {
            view.onLoadContactsResult(false, null);
        }
    }
}
