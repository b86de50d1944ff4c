/*
 * Shows a sticker pack's details from its navigation arguments: the tray image plus buttons for
 * the pack's website, contact email and privacy policy. onViewCreated loads the tray image from
 * its content URI and sets it on the tray view, then wires each button. An empty website or email
 * hides that button. The privacy policy button either opens the given link or navigates to the
 * bundled policy screen. Clicks go through static helpers that start a view intent, an email
 * chooser or a navigation action.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import app.databinding.FragmentStickerPackInfoBinding;

import androidx.navigation.NavArgsLazy;

import androidx.navigation.fragment.NavHostFragment;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.jvm.internal.Reflection;

import stickerpack.StickerPackInfoFragmentArgs;

public final class StickerPackInfoFragment extends StickerBaseFragment {

    /**
     * Used only for the log entry written when the tray image cannot be read.
     */
    private static final String TAG = "StickerPackInfoActivity";

    public static final Companion Companion = new Companion();

    private FragmentStickerPackInfoBinding _binding;

    /**
     * The arguments are parsed from the fragment's Bundle on the first getValue and then reused;
     * ArgumentsProvider makes that first access throw if the fragment has no arguments.
     */
    private final NavArgsLazy<StickerPackInfoFragmentArgs> args = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(StickerPackInfoFragmentArgs.class),
            new ArgumentsProvider(this));

    private final StickerPackInfoFragmentArgs getArgs() {
        return args.getValue();
    }

    /**
     * Throws NullPointerException if called before onCreateView has set the binding.
     */
    private final FragmentStickerPackInfoBinding getBinding() {
        return Objects.requireNonNull(_binding);
    }

    private final Drawable getDrawableCompat(int drawableRes) {
        // From API 21 the drawable comes from AppCompatResources; older versions fall back to the
        // Resources call.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? AppCompatResources.getDrawable(requireContext(), drawableRes)
                : getResources().getDrawable(drawableRes);
    }

    private final void sendEmail(String email) {
        // The mailto URI carries the address, and EXTRA_EMAIL repeats it as a one-element array;
        // ACTION_SENDTO limits the chooser to apps that handle mailto.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        startActivity(
                Intent.createChooser(
                        emailIntent,
                        getResources().getString(com.redleaf.funny.whatsappstickers.R.string.info_send_email_to_prompt)
                )
        );
    }

    private final void openUrl(String url) {
        // The link is opened by whichever installed app handles ACTION_VIEW for its scheme.
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Called from the website button's lambda with the website captured when the view was created.
     */
    private static void onWebsiteClick(StickerPackInfoFragment fragment, String website, View view) {
        fragment.openUrl(website);
    }

    private static void onEmailClick(StickerPackInfoFragment fragment, String email, View view) {
        fragment.sendEmail(email);
    }

    // Without a privacy policy link, the bundled privacy policy screen is shown instead.
    private static void onHelpClick(StickerPackInfoFragment fragment, View view) {
        NavHostFragment.findNavController(fragment)
                .navigate(StickerPackInfoFragmentDirections.Companion.actionToPrivacyPolicyFragment());
    }

    /**
     * Used only when the pack supplies a privacy policy link, which is opened outside the app.
     */
    private static void onPrivacyPolicyClick(StickerPackInfoFragment fragment, String privacyPolicy, View view) {
        fragment.openUrl(privacyPolicy);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = FragmentStickerPackInfoBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All four values come from the same cached arguments object.
        String stickerTrayUri = getArgs().getTrayImage();
        String website = getArgs().getWebsite();
        String email = getArgs().getEmail();
        String privacyPolicy = getArgs().getPrivacyPolicy();
        // The tray image is read from the content URI in the arguments and given the email
        // icon's intrinsic size, so both icons match; a 24x24 email icon gives bounds
        // 0,0,24,24. The stream is closed once the drawable is made.
        try (InputStream input = requireActivity().getContentResolver().openInputStream(Uri.parse(stickerTrayUri))) {
            // The stream is decoded with the fragment's resources, so the bitmap's density follows
            // the device.
            Drawable trayIcon = new BitmapDrawable(getResources(), input);
            Drawable emailIcon = getDrawableCompat(com.redleaf.funny.whatsappstickers.R.drawable.sticker_3rdparty_email);
            // A missing email drawable throws NullPointerException here, which the IOException
            // handler below does not catch.
            Objects.requireNonNull(emailIcon);
            trayIcon.setBounds(
                    new Rect(
                            0,
                            0,
                            emailIcon.getIntrinsicWidth(),
                            emailIcon.getIntrinsicHeight()
                    )
            );
            // setCompoundDrawables relies on the bounds set above rather than the bitmap's own
            // size, and places the icon on the left.
            getBinding().trayIcon.setCompoundDrawables(trayIcon, null, null, null);
        } catch (IOException e) {
            // Only a missing or unreadable URI is caught here; the tray icon is left unset, but the
            // link buttons below are still set up.
            Log.e(TAG, "could not find the uri for the tray image:" + stickerTrayUri);
        }
        // TextUtils.isEmpty treats null and an empty string alike, so a missing website also hides
        // the button.
        if (TextUtils.isEmpty(website)) {
            getBinding().viewWebpage.setVisibility(View.GONE);
        } else {
            getBinding().viewWebpage.setOnClickListener(v ->
                    onWebsiteClick(
                            this,
                            website,
                            v
                    )
            );
        }
        if (TextUtils.isEmpty(email)) {
            getBinding().sendEmail.setVisibility(View.GONE);
        } else {
            getBinding().sendEmail.setOnClickListener(v ->
                    onEmailClick(
                            this,
                            email,
                            v
                    )
            );
        }
        // Unlike the website and email buttons, this one is never hidden; a null or empty link
        // selects the in-app screen instead.
        getBinding().privacyPolicy.setOnClickListener(TextUtils.isEmpty(privacyPolicy)
                ? v -> onHelpClick(
                        this,
                        v
                )
                : v -> onPrivacyPolicyClick(
                        this,
                        privacyPolicy,
                        v
                ));
    }

    public static final class Companion {
        private Companion() {}
    }
}
