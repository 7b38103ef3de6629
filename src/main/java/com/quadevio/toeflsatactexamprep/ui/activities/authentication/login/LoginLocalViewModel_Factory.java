/*
 * Builds LoginLocalViewModel instances from an IAWSUserService provider and an IUserService
 * provider. create stores both, and get resolves them on each call and passes the results to
 * newInstance, which invokes the constructor with the AWS service first.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login;

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginLocalViewModel_Factory implements Factory<LoginLocalViewModel> {
  private final Provider<IAWSUserService> awsUserServiceProvider;

  private final Provider<IUserService> userServiceProvider;

  public LoginLocalViewModel_Factory(Provider<IAWSUserService> awsUserServiceProvider,
      Provider<IUserService> userServiceProvider) {
    this.awsUserServiceProvider = awsUserServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public LoginLocalViewModel get() {
    // Argument order matters: newInstance and the constructor both take the AWS service before the
    // local user service, unlike LoginAWSViewModel_Factory.
    return newInstance(awsUserServiceProvider.get(), userServiceProvider.get());
  }

  public static LoginLocalViewModel_Factory create(
      Provider<IAWSUserService> awsUserServiceProvider,
      Provider<IUserService> userServiceProvider) {
    return new LoginLocalViewModel_Factory(awsUserServiceProvider, userServiceProvider);
  }

  public static LoginLocalViewModel newInstance(IAWSUserService awsUserService,
      IUserService userService) {
    return new LoginLocalViewModel(awsUserService, userService);
  }
}
