/*
 * Builds LoginAWSViewModel instances from three providers: a TMJson, an IUserService and an
 * IAWSUserService. The static create method stores the providers, and get resolves each one fresh
 * and forwards the values to newInstance, which calls the view model constructor. newInstance can
 * also be called directly with ready objects, bypassing the providers.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login;

import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginAWSViewModel_Factory implements Factory<LoginAWSViewModel> {
  private final Provider<TMJson> tmJsonProvider;

  private final Provider<IUserService> userServiceProvider;

  private final Provider<IAWSUserService> awsUserServiceProvider;

  public LoginAWSViewModel_Factory(Provider<TMJson> tmJsonProvider,
      Provider<IUserService> userServiceProvider,
      Provider<IAWSUserService> awsUserServiceProvider) {
    this.tmJsonProvider = tmJsonProvider;
    this.userServiceProvider = userServiceProvider;
    this.awsUserServiceProvider = awsUserServiceProvider;
  }

  @Override
  public LoginAWSViewModel get() {
    // Providers are resolved in constructor-argument order, so changing the LoginAWSViewModel
    // constructor signature requires matching changes to the fields, create and newInstance.
    return newInstance(tmJsonProvider.get(), userServiceProvider.get(), awsUserServiceProvider.get());
  }

  public static LoginAWSViewModel_Factory create(Provider<TMJson> tmJsonProvider,
      Provider<IUserService> userServiceProvider,
      Provider<IAWSUserService> awsUserServiceProvider) {
    return new LoginAWSViewModel_Factory(tmJsonProvider, userServiceProvider, awsUserServiceProvider);
  }

  public static LoginAWSViewModel newInstance(TMJson tmJson, IUserService userService,
      IAWSUserService awsUserService) {
    return new LoginAWSViewModel(tmJson, userService, awsUserService);
  }
}
