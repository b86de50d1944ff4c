/*
 * Supplies a fragment's argument Bundle on demand for NavArgsLazy. Reading it before any arguments
 * are set throws IllegalStateException naming the fragment, rather than returning null.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ArgumentsProvider implements Function0<Bundle> {
    final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException("Fragment " + String.valueOf(fragment) + " has null arguments");
        }
        return bundle;
    }
}
