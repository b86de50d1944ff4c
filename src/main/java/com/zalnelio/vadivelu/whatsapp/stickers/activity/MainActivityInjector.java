package com.zalnelio.vadivelu.whatsapp.stickers.activity;

/**
 * The component returned by generatedComponent must implement this, since BaseMainActivity casts
 * to it.
 */
public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
