/*
 * Base Application that holds the root dependency component through an ApplicationComponentManager
 * and runs application injection in onCreate before the platform's own onCreate. The component
 * comes from a supplier that wraps this application in an ApplicationContextModule.
 */
package com.pririvik.androidapp;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GlobalApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager applicationComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The supplier captures this application as the context module, so the root's Builder check
      // always passes; the manager calls it when the component is needed.
      return DaggerGlobalApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_GlobalApplication.this)).build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return applicationComponentManager;
  }

  @CallSuper
  @Override
  public void onCreate() {
    // This class is only subclassed by GlobalApplication, so the unchecked cast holds
    ((GlobalApplication_GeneratedInjector) generatedComponent()).injectGlobalApplication(((GlobalApplication) UnsafeCasts.<GlobalApplication>unsafeCast(this)));
    // Injection runs before Application.onCreate, so a subclass that calls super.onCreate first
    // has its members set by the time its own code continues.
    super.onCreate();
  }
}
