/*
 * Builds the navigation action that leads from the sticker pack details screen to the pack info
 * screen and carries five strings. The Companion's factory rejects any null argument and wraps the
 * values in a private NavDirections. Its getArguments copies the values into a fresh Bundle keyed
 * by the parameter names, and its getActionId returns one fixed action resource. Equality and
 * hashing go by the five strings, so two actions built from the same values compare equal.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.redleaf.funny.whatsappstickers.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StickerPackDetailsFragmentDirections {

    /**
     * Single shared instance through which Java callers reach the factory, as
     * StickerPackDetailsFragmentDirections.Companion.actionStickerPackDetailsToInfo(...).
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public final NavDirections actionStickerPackDetailsToInfo(String packId, String packWebsite, String packEmail, String packPrivacyPolicy, String packIcon) {
            // Each check throws before construction if its value is null, so an action never holds
            // a null string.
            Intrinsics.checkNotNullParameter(packId, "packId");
            Intrinsics.checkNotNullParameter(packWebsite, "packWebsite");
            Intrinsics.checkNotNullParameter(packEmail, "packEmail");
            Intrinsics.checkNotNullParameter(packPrivacyPolicy, "packPrivacyPolicy");
            Intrinsics.checkNotNullParameter(packIcon, "packIcon");
            return new ActionStickerPackDetailsToInfo(packId, packWebsite, packEmail, packPrivacyPolicy, packIcon);
        }

        private Companion() {

        }

        /**
         * Public entry that only delegates to the private constructor; the marker argument is
         * ignored, and null is passed when the static field is created.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private static final class ActionStickerPackDetailsToInfo implements NavDirections {

        private final String packId;
        private final String packWebsite;
        private final String packEmail;
        private final String packPrivacyPolicy;
        private final String packIcon;

        /**
         * Set in the constructor to the same resource id for every instance, which is why equals
         * and hashCode leave it out.
         */
        private final int actionId;

        public ActionStickerPackDetailsToInfo(String packId, String packWebsite, String packEmail, String packPrivacyPolicy, String packIcon) {
            Intrinsics.checkNotNullParameter(packId, "packId");
            Intrinsics.checkNotNullParameter(packWebsite, "packWebsite");
            Intrinsics.checkNotNullParameter(packEmail, "packEmail");
            Intrinsics.checkNotNullParameter(packPrivacyPolicy, "packPrivacyPolicy");
            Intrinsics.checkNotNullParameter(packIcon, "packIcon");
            this.packId = packId;
            this.packWebsite = packWebsite;
            this.packEmail = packEmail;
            this.packPrivacyPolicy = packPrivacyPolicy;
            this.packIcon = packIcon;
            this.actionId = R.id.action_stickerPackDetailsFragment_to_stickerPackInfoFragment;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes made to a returned Bundle reach
            // neither the stored fields nor later calls.
            Bundle bundle = new Bundle();
            bundle.putString("packId", packId);
            bundle.putString("packWebsite", packWebsite);
            bundle.putString("packEmail", packEmail);
            bundle.putString("packPrivacyPolicy", packPrivacyPolicy);
            bundle.putString("packIcon", packIcon);
            return bundle;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any other type, including null, is unequal; the five fields are then compared in
            // order, and the first mismatch returns false.
            if (!(other instanceof ActionStickerPackDetailsToInfo)) {
                return false;
            }
            ActionStickerPackDetailsToInfo that = (ActionStickerPackDetailsToInfo) other;
            if (!Intrinsics.areEqual(packId, that.packId)) {
                return false;
            }
            if (!Intrinsics.areEqual(packWebsite, that.packWebsite)) {
                return false;
            }
            if (!Intrinsics.areEqual(packEmail, that.packEmail)) {
                return false;
            }
            if (!Intrinsics.areEqual(packPrivacyPolicy, that.packPrivacyPolicy)) {
                return false;
            }
            if (!Intrinsics.areEqual(packIcon, that.packIcon)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the five hashes with factor 31: with field hashes a to e the result is
            // (((a*31+b)*31+c)*31+d)*31+e, with overflow wrapping as int. Calling hashCode
            // directly cannot hit null because the constructor rejected nulls.
            return (((((((packId.hashCode() * 31) + packWebsite.hashCode()) * 31) + packEmail.hashCode()) * 31) + packPrivacyPolicy.hashCode()) * 31) + packIcon.hashCode();
        }

        public String toString() {
            return "ActionStickerPackDetailsFragmentToStickerPackInfoFragment(packId=" + packId + ", packWebsite=" + packWebsite + ", packEmail=" + packEmail + ", packPrivacyPolicy=" + packPrivacyPolicy + ", packIcon=" + packIcon + ')';
        }
    }
}
