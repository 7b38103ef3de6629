/*
 * Supplies CollegeSearchViewModel objects to Dagger. create wraps a TMJson provider, and each get
 * call reads that provider and passes the helper to newInstance, which calls the constructor. A
 * new view model is built on every get.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch;

import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollegeSearchViewModel_Factory implements Factory<CollegeSearchViewModel> {
  private final Provider<TMJson> tmJsonProvider;

  public CollegeSearchViewModel_Factory(Provider<TMJson> tmJsonProvider) {
    this.tmJsonProvider = tmJsonProvider;
  }

  @Override
  public CollegeSearchViewModel get() {
    return newInstance(tmJsonProvider.get());
  }

  public static CollegeSearchViewModel_Factory create(Provider<TMJson> tmJsonProvider) {
    return new CollegeSearchViewModel_Factory(tmJsonProvider);
  }

  public static CollegeSearchViewModel newInstance(TMJson tmJson) {
    return new CollegeSearchViewModel(tmJson);
  }
}
