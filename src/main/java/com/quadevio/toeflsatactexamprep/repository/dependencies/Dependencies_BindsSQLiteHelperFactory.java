/*
 * Lets Dagger obtain a SQLiteHelper by passing each get() to Dependencies.bindsSQLiteHelper() on
 * the module supplied at construction; any reuse of one helper depends on that module method, not
 * on this factory.
 */
package com.quadevio.toeflsatactexamprep.repository.dependencies;

import com.quadevio.toeflsatactexamprep.repository.local.SQLiteHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dependencies_BindsSQLiteHelperFactory implements Factory<SQLiteHelper> {
  private final Dependencies module;

  public Dependencies_BindsSQLiteHelperFactory(Dependencies module) {
    this.module = module;
  }

  @Override
  public SQLiteHelper get() {
    return bindsSQLiteHelper(module);
  }

  public static Dependencies_BindsSQLiteHelperFactory create(Dependencies module) {
    return new Dependencies_BindsSQLiteHelperFactory(module);
  }

  /**
   * Rejects a null result with NullPointerException.
   */
  public static SQLiteHelper bindsSQLiteHelper(Dependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindsSQLiteHelper());
  }
}
