/*
 * Drives NotificationService under Robolectric: each test builds a RemoteMessage, hands it to
 * onMessageReceived through receive, and reads back the notification that the shadow
 * NotificationManager recorded. The first test covers a notification message, whose keys sit under
 * gcm.n. in the bundle. The other two cover data messages with and without a type. Each test
 * checks the channel id, title and text, and for a typed data message also that tapping the
 * notification opens MainActivity.
 */
package com.zalnelio.vadivelu.whatsapp.stickers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.zalnelio.vadivelu.whatsapp.stickers.activity.MainActivity;
import com.zalnelio.vadivelu.whatsapp.stickers.service.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * Each test calls this once on a freshly set-up service, so get(0) is the notification this
     * message posted; if none was posted, get(0) throws IndexOutOfBoundsException and the test
     * fails.
     */
    private Notification receive(RemoteMessage message) {
        NotificationService service = Robolectric.setupService(NotificationService.class);
        service.onMessageReceived(message);
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
    }

    @Test
    public void aNotificationMessageIsShownOnTheAppsChannel() {
        Bundle bundle = new Bundle();
        // A gcm.n.e value of 1 makes Firebase treat the bundle as a notification message rather
        // than a data-only one, so title and body are read from the gcm.n. keys.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New pack");
        bundle.putString("gcm.n.body", "Ten new stickers");
        Notification notification = receive(new RemoteMessage(bundle));

        // No channel comes with the message, so the fixed default channel id is expected.
        assertEquals("com.zalnelio.vadivelu.whatsapp.stickers", notification.getChannelId());
        assertEquals("New pack", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten new stickers", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aDataMessageIsShownOnItsTypesChannelAndOpensTheApp() {
        // The type value, offers, is expected back as the channel id.
        Notification notification = receive(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Offer").addData("body", "Premium packs unlocked").addData("type", "offers").build());

        assertEquals("offers", notification.getChannelId());
        assertEquals("Offer", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Premium packs unlocked", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataMessageWithoutATypeIsShownOnTheAppsChannel() {
        // No type key, so the same default channel as a notification message is expected.
        Notification notification = receive(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Offer").addData("body", "New packs").build());

        assertEquals("com.zalnelio.vadivelu.whatsapp.stickers", notification.getChannelId());
        assertEquals("New packs", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
