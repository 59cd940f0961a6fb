/*
 * Declares the component tree as abstract classes. SingletonC is the root, with ActivityRetainedC
 * and ServiceC beneath it. ActivityC and ViewModelC sit under ActivityRetainedC, FragmentC and
 * ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A parent gets each child through
 * one of the module interfaces at the bottom, listed in its modules. Each class pairs a scope
 * annotation with the entry-point interfaces that callers reach it through, and
 * DaggerGlobalApplication_HiltComponents_SingletonC supplies the concrete inner classes.
 */
package com.pririvik.androidapp;

import com.pririvik.androidapp.activities.draws.DrawsActivity_GeneratedInjector;
import com.pririvik.androidapp.activities.entries.EntriesTeamsViewModel_HiltModules;
import com.pririvik.androidapp.activities.entries.EntriesViewModel_HiltModules;
import com.pririvik.androidapp.activities.entries.EventEntriesActivity_GeneratedInjector;
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsActivity_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import java.util.Set;

import javax.inject.Singleton;

public final class GlobalApplication_HiltComponents {

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
  }

  /**
   * Lists ViewWithFragmentModule, so fragments can create view-with-fragment components. Its
   * implementation forwards view-model factory requests to the activity component.
   */
  @Subcomponent(
      modules = ViewWithFragmentModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          EntriesTeamsViewModel_HiltModules.BindsModule.class,
          EntriesViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  }

  /**
   * Implements the three activity injector interfaces, so ActivityCImpl must override one inject
   * method per activity. FragmentModule and ViewModule in its modules make FragmentC and ViewC its
   * children.
   */
  @Subcomponent(
      modules = {
          FragmentModule.class,
          ViewModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements DrawsActivity_GeneratedInjector,
      EventEntriesActivity_GeneratedInjector, EventEntriesTeamsActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Declared abstract here so the implementation supplies the builder that makes one ViewModelC
    // per request.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Tagged with @HiltViewModelMap.KeySet; the implementation returns the keys from the two
    // KeyModule classes installed on ActivityRetainedC.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Set<String> getViewModelKeys();
  }

  /**
   * Installs both view-model key modules one level above ActivityC. ActivityModule and
   * ViewModelModule give it ActivityC and ViewModelC as children, and the lifecycle module backs
   * the retained-lifecycle entry point.
   */
  @Subcomponent(
      modules = {
          EntriesTeamsViewModel_HiltModules.KeyModule.class,
          EntriesViewModel_HiltModules.KeyModule.class,
          ActivityModule.class,
          ViewModelModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * No modules and no injector methods, so a service gets a scoped component but nothing injected
   * through it.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedModule.class,
          ServiceModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements GlobalApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentModule {
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentModule {
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewModule {
  }

  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelModule {
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityModule {
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedModule {
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceModule {
  }
}
