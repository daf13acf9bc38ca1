package com.ixnetor.community.ui.biz.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Contacts and invite: from the friends tab's invite page, the phone's contacts matched with
 * the app's users: a registered one is asked to be a friend, one not registered is invited by SMS.
 */
public class ContactsScreenTest extends ChatScreens {

    @Test
    public void aContactIsAskedOrInvited() throws Exception {
        // The provider takes the queries made to ContactsContract.AUTHORITY, so the app's contact
        // reads return these rows.
        DeviceContacts book = Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        book.add("Zoe", "138 0000 2932");
        book.add("Max", "+86 139-0000-2939");
        // Zoe's account has the digits of her contact entry and is matched as a user; Max has no
        // account, so his row offers the SMS invite.
        int ann = account("13800002931", "Ann", 0);
        int zoe = account("13800002932", "Zoe", 0);
        login(ann);
        openMessages();
        tapText("Friends");
        host.tap(R.id.imbtn_more);
        host.runFor(300);
        host.tap(R.id.v3_friend_invite);
        await("InvitationFriendFragment");
        host.tap(R.id.tv_contact_invite);
        await("ContactFragment");

        // A matched contact's title carries the user's ID after the name, for example "Zoe(ID:" +
        // zoe + ")"; Max's row title is his name alone.
        String zoeRow = "Zoe(ID:" + zoe + ")";
        awaitText(zoeRow);
        awaitText("Max");
        host.screenshot("contacts");
        tapOn(label(zoeRow));
        await("AddFriendVerifyInfoFragment");
        type(R.id.verify_info_input_et, "we are in each other's phone");
        // The title bar's right view sends the request, after which the page returns to the
        // contact list.
        host.tap(((YZTitleBar) host.find(R.id.yz_title_bar)).getRightView());
        assertTrue(host.runUntil(() -> host.shows("ContactFragment"), 20000));
        List<?> applies = (List<?>) servers.api.ask(zoe, "/friend/applylist.html").get("data");
        assertEquals(1, applies.size());
        assertEquals("we are in each other's phone", ((Map<?, ?>) applies.get(0)).get("reason"));

        // Max gets the SMS app with the invitation; the invite is reported
        tapOn(label("Max"));
        // Max was added as "+86 139-0000-2939"; the log check expects "+8613900002939", the same
        // number without spaces or dashes.
        assertTrue(host.runUntil(() -> servers.api.logs.toString().contains("+8613900002939"), 20000));
    }

    /** The add or invite label on the row of this name. */
    private View label(String name) {
        // Only rows the RecyclerView has laid out are searched, so the wanted row must be on
        // screen.
        ViewGroup list = (ViewGroup) host.find(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_title);
            if (title != null && name.equals(String.valueOf(title.getText()))) {
                return row.findViewById(R.id.label_view);
            }
        }
        // A missing row fails the test with the visible texts, rather than returning null to
        // tapOn.
        throw new AssertionError("no row " + name + ": " + host.visibleTexts());
    }

    /** The phone's address book: its phone numbers with the contacts' names. */
    public static class DeviceContacts extends com.ixnetor.community.DeviceProvider {
        private final List<String[]> phones = new ArrayList<>();

        /**
         * Rows come back in the order they were added.
         */
        void add(String name, String number) {
            phones.add(new String[]{name, number});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor has exactly the columns asked for: Phone.NUMBER gets the number,
            // Phone.DISPLAY_NAME the name, any other column null. The uri, selection, args and
            // sort order are ignored, so every query returns all entries.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] phone : phones) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i]) ? phone[1]
                            : ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME.equals(projection[i]) ? phone[0] : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }
    }
}
