/*
 * Hands out the ExceptionHandler bound in the Dependencies module, keeping the module passed to
 * the constructor or create and calling bindsExceptionHandler on it once per get().
 */
package com.quadevio.toeflsatactexamprep.common.dependencies;

import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_BindsExceptionHandlerFactory implements Factory<ExceptionHandler> {
  private final Dependencies module;

  public Dependencies_BindsExceptionHandlerFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public ExceptionHandler get() {
    return bindsExceptionHandler(module);
  }

  public static Dependencies_BindsExceptionHandlerFactory create(Dependencies module) {
    return new Dependencies_BindsExceptionHandlerFactory(module);
  }

  /**
   * Reused by get(); checkNotNullFromProvides turns a null from the module into a
   * NullPointerException at this point.
   */
  public static ExceptionHandler bindsExceptionHandler(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindsExceptionHandler());
  }
}
