/*
 * Base activity that lazily creates one ActivityComponentManager per instance and uses that
 * manager's component to inject the DrawsActivity subclass. The constructor registers a
 * DrawsContextListener for the context-available callback. inject() casts the component to
 * DrawsActivity_GeneratedInjector and passes it this activity. The default ViewModel factory is
 * routed through Hilt's activity factory.
 */
package com.pririvik.androidapp.activities.draws;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.draws.listeners.DrawsContextListener;

public abstract class Hilt_DrawsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in componentManager() sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_DrawsActivity() {
    // Injects dependencies as soon as a context is available.
    addOnContextAvailableListener(new DrawsContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // The flag turns repeat calls into no-ops. It is set before injecting, so an injection that
    // throws is not retried.
    if (!injected) {
      injected = true;
      DrawsActivity_GeneratedInjector injector = ((DrawsActivity_GeneratedInjector) generatedComponent());
      DrawsActivity drawsActivity = (DrawsActivity) UnsafeCasts.unsafeCast(this);
      injector.injectDrawsActivity(drawsActivity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
