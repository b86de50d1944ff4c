package application;

import android.app.Application;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The Hilt application base of StickerApplication: Hilt generates its singleton component, from
 * which BaseMainActivity's ActivityComponentManager builds the activity component.
 */
@HiltAndroidApp(Application.class)
public abstract class BaseStickerApplication extends Hilt_BaseStickerApplication {
}
