/*
 * Builds LoginFacebookUseCase instances. create stores an IUserService provider, and each get call
 * fetches a service from it and hands it to newInstance, which invokes the constructor.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login;

import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginFacebookUseCase_Factory implements Factory<LoginFacebookUseCase> {
  private final Provider<IUserService> userServiceProvider;

  public LoginFacebookUseCase_Factory(Provider<IUserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public LoginFacebookUseCase get() {
    // Nothing is cached here, so every get returns a new use case, even when the provider returns
    // the same service.
    return newInstance(userServiceProvider.get());
  }

  public static LoginFacebookUseCase_Factory create(Provider<IUserService> userServiceProvider) {
    return new LoginFacebookUseCase_Factory(userServiceProvider);
  }

  public static LoginFacebookUseCase newInstance(IUserService userService) {
    return new LoginFacebookUseCase(userService);
  }
}
