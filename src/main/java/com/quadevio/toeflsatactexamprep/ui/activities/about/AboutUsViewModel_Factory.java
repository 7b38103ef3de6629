/*
 * Supplies AboutUsViewModel objects to Dagger from a provider of TMJson and a provider of
 * IAWSUserService. The providers are stored untouched until get(), which asks each one for a
 * value, TMJson first. It then passes both values to newInstance() to construct the view model.
 * Callers that already have the two dependencies can call newInstance() directly.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.about;

import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUsViewModel_Factory implements Factory<AboutUsViewModel> {
  private final Provider<TMJson> tmJsonProvider;

  private final Provider<IAWSUserService> awsUserServiceProvider;

  public AboutUsViewModel_Factory(Provider<TMJson> tmJsonProvider,
      Provider<IAWSUserService> awsUserServiceProvider) {
    this.tmJsonProvider = tmJsonProvider;
    this.awsUserServiceProvider = awsUserServiceProvider;
  }

  @Override
  public AboutUsViewModel get() {
    // Every call yields a new view model, and which TMJson and AWS user service it receives
    // depends on how each provider is scoped.
    return newInstance(tmJsonProvider.get(), awsUserServiceProvider.get());
  }

  public static AboutUsViewModel_Factory create(Provider<TMJson> tmJsonProvider,
      Provider<IAWSUserService> awsUserServiceProvider) {
    return new AboutUsViewModel_Factory(tmJsonProvider, awsUserServiceProvider);
  }

  public static AboutUsViewModel newInstance(TMJson tmJson, IAWSUserService awsUserService) {
    return new AboutUsViewModel(tmJson, awsUserService);
  }
}
