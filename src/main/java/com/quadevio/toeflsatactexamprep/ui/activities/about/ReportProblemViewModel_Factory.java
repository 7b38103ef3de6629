/*
 * Supplies ReportProblemViewModel objects to Dagger: create() returns the one shared factory, and
 * each get() goes through newInstance() to construct a new view model with no dependencies.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.about;

import dagger.internal.Factory;

public final class ReportProblemViewModel_Factory implements Factory<ReportProblemViewModel> {
  @Override
  public ReportProblemViewModel get() {
    return newInstance();
  }

  public static ReportProblemViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportProblemViewModel newInstance() {
    return new ReportProblemViewModel();
  }

  /**
   * The JVM creates INSTANCE only when create() first reads it, so the factory is made once and
   * lazily.
   */
  private static final class InstanceHolder {
    private static final ReportProblemViewModel_Factory INSTANCE = new ReportProblemViewModel_Factory();
  }
}
