/*
 * Supplies GPTApiCallService objects to Dagger: create() always returns the same factory, and each
 * get() goes through newInstance() to construct a new GPTApiCallService with no arguments.
 */
package com.quadevio.toeflsatactexamprep.services.local;

import dagger.internal.Factory;

public final class GPTApiCallService_Factory implements Factory<GPTApiCallService> {
  @Override
  public GPTApiCallService get() {
    return newInstance();
  }

  public static GPTApiCallService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GPTApiCallService newInstance() {
    return new GPTApiCallService();
  }

  /**
   * Lazy holder: INSTANCE is created on the first call to create() and reused after that.
   */
  private static final class InstanceHolder {
    private static final GPTApiCallService_Factory INSTANCE = new GPTApiCallService_Factory();
  }
}
