/*
 * Shows the main screen: onCreate inflates the view binding after the base class has injected,
 * then sets the binding's root as the content view.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.activity;

import android.os.Bundle;

import java.util.Objects;

import app.databinding.ActivityMainBinding;

public final class MainActivity extends BaseMainActivity {
    private ActivityMainBinding _binding;

    private final ActivityMainBinding getBinding() {
        return Objects.requireNonNull(_binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
    }
}
