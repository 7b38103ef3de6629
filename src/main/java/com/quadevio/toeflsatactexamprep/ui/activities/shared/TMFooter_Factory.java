/*
 * Supplies TMFooter objects for Dagger through one shared factory. create returns the holder's
 * single instance, while get() and newInstance build a new TMFooter on every call.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.shared;

import dagger.internal.Factory;

public final class TMFooter_Factory implements Factory<TMFooter> {
  @Override
  public TMFooter get() {
    return newInstance();
  }

  public static TMFooter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TMFooter newInstance() {
    return new TMFooter();
  }

  private static final class InstanceHolder {
    private static final TMFooter_Factory INSTANCE = new TMFooter_Factory();
  }
}
