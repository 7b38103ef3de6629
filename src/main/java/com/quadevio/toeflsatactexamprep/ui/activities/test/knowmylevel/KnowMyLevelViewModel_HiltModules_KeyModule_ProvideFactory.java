/*
 * Supplies the KeyModule marker as a Factory<Boolean>. create returns one shared instance held in
 * a nested class, which is built on first access, and get boxes the true returned by
 * KeyModule.provide.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel;

import dagger.internal.Factory;

public final class KnowMyLevelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KnowMyLevelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KnowMyLevelViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final KnowMyLevelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KnowMyLevelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
