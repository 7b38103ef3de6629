/*
 * Builds LoginLocalUseCase instances. create stores an IUserService provider, and each get call
 * fetches a service from it and passes it to newInstance, which invokes the constructor.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login;

import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginLocalUseCase_Factory implements Factory<LoginLocalUseCase> {
  private final Provider<IUserService> userServiceProvider;

  public LoginLocalUseCase_Factory(Provider<IUserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public LoginLocalUseCase get() {
    return newInstance(userServiceProvider.get());
  }

  public static LoginLocalUseCase_Factory create(Provider<IUserService> userServiceProvider) {
    return new LoginLocalUseCase_Factory(userServiceProvider);
  }

  // Static entry point that lets callers construct the use case with an already resolved service,
  // skipping the provider.
  public static LoginLocalUseCase newInstance(IUserService userService) {
    return new LoginLocalUseCase(userService);
  }
}
