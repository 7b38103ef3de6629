/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean. create() always returns the same
 * instance, which holds no state.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records;

import dagger.internal.Factory;

public final class PdfViewModelBootstrap5_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the constant true returned by provide() into a Boolean.
    return provide();
  }

  public static PdfViewModelBootstrap5_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PdfViewModelBootstrap5_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PdfViewModelBootstrap5_HiltModules_KeyModule_ProvideFactory INSTANCE = new PdfViewModelBootstrap5_HiltModules_KeyModule_ProvideFactory();
  }
}
