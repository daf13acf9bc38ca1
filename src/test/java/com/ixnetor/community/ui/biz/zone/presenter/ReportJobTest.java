package com.ixnetor.community.ui.biz.zone.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.R;
import com.ixnetor.community.StandIns;
import com.ixnetor.community.ui.biz.login.activity.CountrySelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Job 35: a user reported from their page (the provider's ReportFragment, ReportPresenter.reportBar) is kept by the server with its reason, and the page closes. */
public class ReportJobTest extends JobTestBase {

    @Test
    public void aReportedUserIsKeptWithTheReason() throws InterruptedException {
        StandIns servers = StandIns.start();
        int bad = servers.api.seedAccount("86", "13800000351", "pw", "spammer", 0);
        int me = signIn("13800000352", "witness", 0);
        BaseActivity<?, ?, ?> host = Robolectric.setupActivity(CountrySelectActivity.class);
        // as ZonePresenter opens it on a page of the app: the title, then the reported user's id
        SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).startReportFragment(host, "Report spammer", String.valueOf(bad), 0);
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) host.findViewById(R.id.room_report_reason_et)).setText("sends ads");
        ((YZTitleBar) host.findViewById(R.id.report_title_bar)).getRightView().performClick();
        for (int i = 0; i < 150 && host.findViewById(R.id.room_report_reason_et) != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Map<String, String> report = servers.api.reports.get(servers.api.reports.size() - 1);
        assertEquals("/user/userexpose.html", report.get("path"));
        assertEquals(String.valueOf(me), report.get("uid"));
        assertEquals(String.valueOf(bad), report.get("fid"));
        assertEquals("sends ads", report.get("content"));
        assertTrue("the report page stays open", host.findViewById(R.id.room_report_reason_et) == null);
    }
}
