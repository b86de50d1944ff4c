package com.zalnelio.vadivelu.whatsapp.stickers;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.redleaf.funny.whatsappstickers.R;
import com.zalnelio.vadivelu.whatsapp.stickers.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Starts the app as the launcher does, on the database and sliders that a test gives. */
final class TestApp {
    private TestApp() {
    }

    /** Sets the Realtime Database stand-in's packs (a JSON array) and Firestore's sliders. */
    static void useData(String packs, String sliders) throws IOException {
        System.setProperty("firebase.database.file",
                write("{\"production\":{\"stickers\":{\"sticker_packs\":" + packs + "}}}"));
        System.setProperty("firebase.firestore.file", write("{\"sliders\":" + sliders + "}"));
    }

    /** A pack of the given number of stickers, each with one emoji. */
    static String pack(String id, String free, boolean animated, int stickers) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= stickers; i++) {
            list.append(i > 1 ? "," : "").append("{\"image_file\":\"").append(i).append(".webp\",\"emojis\":[\"\\uD83D\\uDE00\"]}");
        }
        return "{\"identifier\":\"" + id + "\",\"name\":\"Pack " + id + "\",\"publisher\":\"Publisher " + id
                + "\",\"free\":\"" + free + "\",\"tray_image_file\":\"tray" + id + ".png\",\"publisher_email\":\"p@example.com\","
                + "\"publisher_website\":\"https://example.com\",\"privacy_policy_website\":\"\",\"image_data_version\":\"1\","
                + "\"animated_sticker_pack\":" + animated + ",\"stickers\":[" + list + "]}";
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static NavController navController(MainActivity activity) {
        return NavHostFragment.findNavController(navHost(activity));
    }

    /** The fragment on screen. */
    static Fragment current(MainActivity activity) {
        return navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Fragment navHost(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static String write(String json) throws IOException {
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }
}
