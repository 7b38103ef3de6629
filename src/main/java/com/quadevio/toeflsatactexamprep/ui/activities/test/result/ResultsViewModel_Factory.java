/*
 * Dagger factory for ResultsViewModel. get reads a TMJson from the stored provider and passes it
 * to newInstance, which calls the constructor, so each get yields a new view model. create and the
 * public constructor both just hold the provider.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.result;

import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsViewModel_Factory implements Factory<ResultsViewModel> {
  private final Provider<TMJson> tmJsonProvider;

  public ResultsViewModel_Factory(Provider<TMJson> tmJsonProvider) {
    this.tmJsonProvider = tmJsonProvider;
  }

  @Override
  public ResultsViewModel get() {
    return newInstance(tmJsonProvider.get());
  }

  public static ResultsViewModel_Factory create(Provider<TMJson> tmJsonProvider) {
    return new ResultsViewModel_Factory(tmJsonProvider);
  }

  public static ResultsViewModel newInstance(TMJson tmJson) {
    return new ResultsViewModel(tmJson);
  }
}
