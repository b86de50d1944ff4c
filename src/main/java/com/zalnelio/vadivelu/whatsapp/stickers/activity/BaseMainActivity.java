/*
 * Gives MainActivity its Hilt field injection. The constructor registers a context-available
 * listener, so inject runs during the activity's super.onCreate, once its context exists. inject
 * casts the lazily built activity component to MainActivityInjector and hands it this activity; a
 * flag limits this to a single injection. The default ViewModel factory is wrapped so Hilt can
 * build its own ViewModels.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseMainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set on the first inject call, so any later context-available callback does not inject a
     * second time.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; the listener has to be
     * registered here, before the activity receives its context.
     */
    BaseMainActivity() {
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseMainActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory passed in is the fallback for ViewModels that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager once, guarded by double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // createComponentManager is protected so a subclass can supply another
                    // manager; the volatile field lets threads that skip the lock see the built
                    // manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injection call, so a reentrant call made during injection
            // does nothing.
            injected = true;
            ((MainActivityInjector) generatedComponent())
                    .inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
