/*
 * Hands Dagger one shared factory that takes no inputs; every get() builds a new
 * AWSGPTApiCallRepository rather than reusing one.
 */
package com.quadevio.toeflsatactexamprep.repository.aws;

import dagger.internal.Factory;

public final class AWSGPTApiCallRepository_Factory implements Factory<AWSGPTApiCallRepository> {
  @Override
  public AWSGPTApiCallRepository get() {
    return newInstance();
  }

  public static AWSGPTApiCallRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AWSGPTApiCallRepository newInstance() {
    return new AWSGPTApiCallRepository();
  }

  /**
   * Loaded only on the first create() call, so the single INSTANCE is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AWSGPTApiCallRepository_Factory INSTANCE = new AWSGPTApiCallRepository_Factory();
  }
}
