/*
 * Supplies QuestionService objects to Dagger: create() returns one shared factory, and every get()
 * call goes through newInstance() to build a new QuestionService with no dependencies.
 */
package com.quadevio.toeflsatactexamprep.services.local;

import dagger.internal.Factory;

public final class QuestionService_Factory implements Factory<QuestionService> {
  @Override
  public QuestionService get() {
    return newInstance();
  }

  public static QuestionService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionService newInstance() {
    return new QuestionService();
  }

  /**
   * Initialized by the JVM on the first call to create(), giving a single factory that is made
   * lazily.
   */
  private static final class InstanceHolder {
    private static final QuestionService_Factory INSTANCE = new QuestionService_Factory();
  }
}
