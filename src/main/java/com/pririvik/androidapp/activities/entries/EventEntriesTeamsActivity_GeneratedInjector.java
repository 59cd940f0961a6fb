/*
 * Declares the activity-component entry point through which an EventEntriesTeamsActivity receives
 * its injected fields; Hilt_EventEntriesTeamsActivity casts its component to this type.
 */
package com.pririvik.androidapp.activities.entries;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventEntriesTeamsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EventEntriesTeamsActivity_GeneratedInjector {
  void injectEventEntriesTeamsActivity(EventEntriesTeamsActivity eventEntriesTeamsActivity);
}
