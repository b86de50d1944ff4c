/*
 * Starts the app on an empty pack list and checks its wiring. The application must be
 * StickerApplication, and the activity's generated Hilt component must be a MainActivityInjector.
 * Navigation must open on the entry fragment, both as the NavController's destination and as the
 * nav host's primary fragment.
 */
package com.zalnelio.vadivelu.whatsapp.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.redleaf.funny.whatsappstickers.R;
import com.zalnelio.vadivelu.whatsapp.stickers.activity.MainActivity;
import com.zalnelio.vadivelu.whatsapp.stickers.activity.MainActivityInjector;
import com.zalnelio.vadivelu.whatsapp.stickers.fragment.EntryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theAppStartsOnTheEntryScreenThroughItsHiltComponent() throws Exception {
        // Empty packs and sliders, so the start does not depend on any pack data.
        TestApp.useData("[]", "{}");
        MainActivity activity = TestApp.start();

        assertTrue(activity.getApplication() instanceof StickerApplication);
        assertTrue(activity.generatedComponent() instanceof MainActivityInjector);
        assertEquals(R.id.entryFragment, TestApp.navController(activity).getCurrentDestination().getId());
        assertTrue(TestApp.current(activity) instanceof EntryFragment);
    }
}
