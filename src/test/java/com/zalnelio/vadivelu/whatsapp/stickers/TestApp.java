package com.zalnelio.vadivelu.whatsapp.stickers;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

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

    /** Starts on the list of these packs, laid out so that its rows are bound. */
    static MainActivity startOnList(String packs, String sliders) throws IOException {
        useData(packs, sliders);
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.sticker_pack_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Starts on the list of these packs and taps the one at this position. */
    static MainActivity openFromList(String packs, int position) throws IOException {
        return openFromList(startOnList(packs, "{}"), position);
    }

    /** Taps the pack at this position of the list on screen. */
    static MainActivity openFromList(MainActivity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.sticker_pack_list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Lets work on background threads (whitelist check, database, downloads) come back, a bounded time. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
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
