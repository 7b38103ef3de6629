/*
 * Shares one factory with no inputs for the local GPTApiCallRepository; each get() still
 * constructs a new repository with its no-argument constructor.
 */
package com.quadevio.toeflsatactexamprep.repository.local;

import dagger.internal.Factory;

public final class GPTApiCallRepository_Factory implements Factory<GPTApiCallRepository> {
  @Override
  public GPTApiCallRepository get() {
    return newInstance();
  }

  public static GPTApiCallRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GPTApiCallRepository newInstance() {
    return new GPTApiCallRepository();
  }

  /**
   * First touched by create(), so INSTANCE is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final GPTApiCallRepository_Factory INSTANCE = new GPTApiCallRepository_Factory();
  }
}
