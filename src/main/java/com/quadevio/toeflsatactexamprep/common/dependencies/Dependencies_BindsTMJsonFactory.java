/*
 * Adapts the Dependencies module's bindsTMJson to Dagger's Factory interface, returning whatever
 * that method yields on every get() call without keeping a copy.
 */
package com.quadevio.toeflsatactexamprep.common.dependencies;

import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_BindsTMJsonFactory implements Factory<TMJson> {
  private final Dependencies module;

  public Dependencies_BindsTMJsonFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public TMJson get() {
    return bindsTMJson(module);
  }

  public static Dependencies_BindsTMJsonFactory create(Dependencies module) {
    return new Dependencies_BindsTMJsonFactory(module);
  }

  /**
   * Guards the module result: null causes a NullPointerException rather than a null TMJson.
   */
  public static TMJson bindsTMJson(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindsTMJson());
  }
}
