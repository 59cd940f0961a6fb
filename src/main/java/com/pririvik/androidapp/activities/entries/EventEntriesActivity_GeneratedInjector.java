/*
 * Declares the activity-component entry point through which an EventEntriesActivity receives its
 * injected fields; Hilt_EventEntriesActivity casts its component to this type.
 */
package com.pririvik.androidapp.activities.entries;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventEntriesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EventEntriesActivity_GeneratedInjector {
  void injectEventEntriesActivity(EventEntriesActivity eventEntriesActivity);
}
