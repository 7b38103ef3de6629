/*
 * Serves the TMSession from Dependencies.INSTANCE.provideTMSession() as a stateless Factory, and
 * create() returns one shared instance.
 */
package com.quadevio.toeflsatactexamprep.ui.app;

import com.quadevio.toeflsatactexamprep.helpers.session.TMSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_ProvideTMSessionFactory implements Factory<TMSession> {
  @Override
  public TMSession get() {
    return provideTMSession();
  }

  public static Dependencies_ProvideTMSessionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TMSession provideTMSession() {
    // checkNotNullFromProvides throws NullPointerException if provideTMSession() returns null, so
    // this path never yields a null session.
    return Preconditions.checkNotNullFromProvides(Dependencies.INSTANCE.provideTMSession());
  }

  private static final class InstanceHolder {
    private static final Dependencies_ProvideTMSessionFactory INSTANCE = new Dependencies_ProvideTMSessionFactory();
  }
}
