/*
 * Builds LoginAWSUseCase instances for dependency injection. create wraps an IUserService
 * provider, and each get call pulls a service from that provider and passes it to newInstance,
 * which calls the constructor directly.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login;

import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginAWSUseCase_Factory implements Factory<LoginAWSUseCase> {
  private final Provider<IUserService> userServiceProvider;

  public LoginAWSUseCase_Factory(Provider<IUserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public LoginAWSUseCase get() {
    // The provider is called on every get, so whether the service is shared depends on how that
    // provider is scoped.
    return newInstance(userServiceProvider.get());
  }

  public static LoginAWSUseCase_Factory create(Provider<IUserService> userServiceProvider) {
    return new LoginAWSUseCase_Factory(userServiceProvider);
  }

  public static LoginAWSUseCase newInstance(IUserService userService) {
    return new LoginAWSUseCase(userService);
  }
}
