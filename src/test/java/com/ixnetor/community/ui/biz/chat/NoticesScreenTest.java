package com.ixnetor.community.ui.biz.chat;

import org.junit.Test;

/** The operator's official notice and a notification-centre message each get their row in the messages list and open their page. */
public class NoticesScreenTest extends ChatScreens {

    @Test
    public void officialAndSystemRowsOpenTheirMessages() throws Exception {
        int ann = account("13800002701", "Ann", 0);
        login(ann);
        servers.api.sendNotice(ann, true, "Maintenance", "the app rests at 3 am");
        servers.api.sendNotice(ann, false, "Level up", "you reached level 2");
        openMessages();
        awaitText("Maintenance");
        awaitText("Level up");
        tapText("Maintenance");
        await("YzGuanFangFragment");
        awaitText("the app rests at 3 am");
        host.screenshot("official-notice");
        back();
        tapText("Level up");
        await("YzNotificationFragment");
        awaitText("you reached level 2");
    }
}
