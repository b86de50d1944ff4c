/*
 * Shows the privacy policy page bundled in the app's assets inside a WebView. The view binding is
 * created in onCreateView and used to load the asset URL once the view exists. onDestroyView
 * clears the binding, so the fragment stops referencing the destroyed view hierarchy.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.databinding.FragmentPrivacyPolicyBinding;

public final class PrivacyPolicyFragment extends Fragment {
    private FragmentPrivacyPolicyBinding _binding;

    private final FragmentPrivacyPolicyBinding getBinding() {
        return Objects.requireNonNull(_binding);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().webView.loadUrl("file:///android_asset/privacy_policy.html");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _binding = null;
    }
}
