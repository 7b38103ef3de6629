/*
 * Supplies AnswerService objects to Dagger: create() hands out one shared factory, and every get()
 * or newInstance() call builds a new AnswerService that needs no dependencies.
 */
package com.quadevio.toeflsatactexamprep.services.local;

import dagger.internal.Factory;

public final class AnswerService_Factory implements Factory<AnswerService> {
  @Override
  public AnswerService get() {
    return newInstance();
  }

  public static AnswerService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnswerService newInstance() {
    return new AnswerService();
  }

  /**
   * The JVM initializes this holder only when create() first reads it, so the single factory is
   * made lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AnswerService_Factory INSTANCE = new AnswerService_Factory();
  }
}
