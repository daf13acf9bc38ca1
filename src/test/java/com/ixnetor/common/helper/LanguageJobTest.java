package com.ixnetor.common.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ixtevo.constants.LanguageConstants;

import com.ixnetor.community.JobTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** Changing the app's language: LanguageHelper wraps a context in the chosen language. */
public class LanguageJobTest extends JobTestBase {

    @Test
    public void chosenLanguageReachesTheResourcesAndSystemFollowsTheDevice() {
        Context base = RuntimeEnvironment.getApplication();
        LanguageHelper helper = LanguageHelper.getInstance();
        helper.init(base);
        Locale device = base.getResources().getConfiguration().getLocales().get(0);

        Context thai = helper.attachBaseContext(base, LanguageConstants.THAI);
        assertEquals("th", thai.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("th", helper.getCurrentLocal().getLanguage());

        Context system = helper.attachBaseContext(base, LanguageConstants.FOR_SYSTEM);
        assertEquals(device, system.getResources().getConfiguration().getLocales().get(0));
    }
}
