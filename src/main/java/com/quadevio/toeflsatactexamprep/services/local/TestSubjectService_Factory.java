/*
 * Supplies TestSubjectService objects to Dagger: create() gives back the one shared factory, and
 * each get() calls newInstance(), which constructs a new TestSubjectService with no arguments.
 */
package com.quadevio.toeflsatactexamprep.services.local;

import dagger.internal.Factory;

public final class TestSubjectService_Factory implements Factory<TestSubjectService> {
  @Override
  public TestSubjectService get() {
    return newInstance();
  }

  public static TestSubjectService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestSubjectService newInstance() {
    return new TestSubjectService();
  }

  /**
   * Holder idiom: INSTANCE is created the first time create() touches this class, and never again.
   */
  private static final class InstanceHolder {
    private static final TestSubjectService_Factory INSTANCE = new TestSubjectService_Factory();
  }
}
