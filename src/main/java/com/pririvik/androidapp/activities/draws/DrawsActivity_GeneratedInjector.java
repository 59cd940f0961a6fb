/*
 * Declares the entry point, installed in the activity component, through which a DrawsActivity
 * instance receives its injected fields; Hilt_DrawsActivity casts the component to this type.
 */
package com.pririvik.androidapp.activities.draws;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DrawsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DrawsActivity_GeneratedInjector {
  void injectDrawsActivity(DrawsActivity drawsActivity);
}
