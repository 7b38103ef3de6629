/*
 * Supplies TestTypeService objects to Dagger: create() returns the same factory every time, and
 * each get() delegates to newInstance() to build a new TestTypeService with no dependencies.
 */
package com.quadevio.toeflsatactexamprep.services.local;

import dagger.internal.Factory;

public final class TestTypeService_Factory implements Factory<TestTypeService> {
  @Override
  public TestTypeService get() {
    return newInstance();
  }

  public static TestTypeService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestTypeService newInstance() {
    return new TestTypeService();
  }

  /**
   * Lazily initialized by the JVM when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TestTypeService_Factory INSTANCE = new TestTypeService_Factory();
  }
}
