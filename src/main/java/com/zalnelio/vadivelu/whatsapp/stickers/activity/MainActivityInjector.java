/*
 * Hilt entry point on the activity component; BaseMainActivity casts its component to this type to
 * inject.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.activity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
