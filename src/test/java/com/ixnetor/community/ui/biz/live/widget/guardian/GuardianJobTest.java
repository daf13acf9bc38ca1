package com.ixnetor.community.ui.biz.live.widget.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixtevo.constants.DialogID;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Job 16: a viewer becomes the anchor's guardian with gems (BeGuardianInfoDialog), the room's guardian list (GuardianListDialog) shows it. */
public class GuardianJobTest extends JobTestBase {
    /** The dialogs the room page was asked to close. */
    private final List<Object> closed = new ArrayList<>();
    private final BaseView room = (BaseView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{BaseView.class},
            (proxy, method, args) -> method.getName().equals("getContext") ? RuntimeEnvironment.getApplication()
                    : method.getName().equals("cancelDialog") ? closed.add(args[0]) : null);

    @Test
    public void guardianshipIsBoughtWithGemsAndListed() throws Exception {
        StandIns servers = StandIns.start();
        int anchor = signIn("13800001601", "anchor", 0);
        goLive(anchor);
        int guard = signIn("13800001602", "guard", 400);

        new BeGuardianInfoDialog(room, String.valueOf(anchor)).beGuardian();
        waitFor(() -> closed.contains(DialogID.BE_GUARDIAN_DIALOG));
        assertEquals(100, servers.api.diamonds(guard));

        GuardianListDialog list = new GuardianListDialog(room, String.valueOf(anchor), "", guard);
        list.show();
        RecyclerView guardians = list.findViewById(R.id.recycler);
        waitFor(() -> guardians.getAdapter() != null);
        assertEquals(1, guardians.getAdapter().getItemCount());
    }

    @Test
    public void refusedWhenShortOfGems() throws Exception {
        StandIns servers = StandIns.start();
        int anchor = signIn("13800001611", "anchor", 0);
        int poor = signIn("13800001612", "poor", 100);

        new BeGuardianInfoDialog(room, String.valueOf(anchor)).beGuardian();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("not enough diamonds", ShadowToast.getTextOfLatestToast());
        assertTrue(closed.isEmpty());
        assertEquals(100, servers.api.diamonds(poor));
    }

    /** Runs the main looper, where the dialogs' answers arrive, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
