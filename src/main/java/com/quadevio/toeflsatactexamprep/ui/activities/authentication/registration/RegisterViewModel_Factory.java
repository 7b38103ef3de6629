/*
 * Supplies RegisterViewModel objects to Dagger from three providers: a TMJson helper, a local
 * IUserService and an IAWSUserService. The static create method wraps the providers. get resolves
 * all three and hands them to newInstance, which calls the view model constructor in that order.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration;

import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<TMJson> tmJsonProvider;

  private final Provider<IUserService> userServiceProvider;

  private final Provider<IAWSUserService> awsUserServiceProvider;

  public RegisterViewModel_Factory(Provider<TMJson> tmJsonProvider,
      Provider<IUserService> userServiceProvider,
      Provider<IAWSUserService> awsUserServiceProvider) {
    this.tmJsonProvider = tmJsonProvider;
    this.userServiceProvider = userServiceProvider;
    this.awsUserServiceProvider = awsUserServiceProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Every call reads all three providers again and builds a new view model, so nothing is reused
    // between calls here.
    return newInstance(tmJsonProvider.get(), userServiceProvider.get(), awsUserServiceProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<TMJson> tmJsonProvider,
      Provider<IUserService> userServiceProvider,
      Provider<IAWSUserService> awsUserServiceProvider) {
    return new RegisterViewModel_Factory(tmJsonProvider, userServiceProvider, awsUserServiceProvider);
  }

  /**
   * The argument order must match the RegisterViewModel constructor, because newInstance passes
   * the values straight through.
   */
  public static RegisterViewModel newInstance(TMJson tmJson, IUserService userService,
      IAWSUserService awsUserService) {
    return new RegisterViewModel(tmJson, userService, awsUserService);
  }
}
