/*
 * Exposes the TMPermission from the Dependencies module to Dagger; create or the constructor fixes
 * the module, and each get() forwards to its bindsTMPermission method without caching.
 */
package com.quadevio.toeflsatactexamprep.common.dependencies;

import com.quadevio.toeflsatactexamprep.common.helpers.security.TMPermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_BindsTMPermissionFactory implements Factory<TMPermission> {
  private final Dependencies module;

  public Dependencies_BindsTMPermissionFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public TMPermission get() {
    return bindsTMPermission(module);
  }

  public static Dependencies_BindsTMPermissionFactory create(Dependencies module) {
    return new Dependencies_BindsTMPermissionFactory(module);
  }

  /**
   * Shared by get() and outside callers; a null return from the module throws a
   * NullPointerException here.
   */
  public static TMPermission bindsTMPermission(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindsTMPermission());
  }
}
