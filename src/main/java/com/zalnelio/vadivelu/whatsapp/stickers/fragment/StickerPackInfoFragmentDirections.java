/*
 * Offers the one navigation action out of the pack info screen, toward the privacy policy screen,
 * through a shared Companion instance.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.redleaf.funny.whatsappstickers.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StickerPackInfoFragmentDirections {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections actionToPrivacyPolicyFragment() {
            // No arguments are passed, so an ActionOnlyNavDirections holding just the action id is
            // enough.
            return new ActionOnlyNavDirections(
                    R.id.action_stickerPackInfoFragment_to_privacyPolicyFragment);
        }
    }
}
