/*
 * Declares the application's one injection hook; SingletonC implements it, and
 * Hilt_GlobalApplication.onCreate calls it by casting the root component.
 */
package com.pririvik.androidapp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GlobalApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface GlobalApplication_GeneratedInjector {
  void injectGlobalApplication(GlobalApplication globalApplication);
}
