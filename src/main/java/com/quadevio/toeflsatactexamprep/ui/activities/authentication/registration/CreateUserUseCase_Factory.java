/*
 * Builds CreateUserUseCase objects for Dagger: create wraps a provider of IUserService, and each
 * get call takes a service from that provider and passes it to newInstance, which calls the
 * constructor. Nothing is cached here, so every get call returns a new use case.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration;

import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateUserUseCase_Factory implements Factory<CreateUserUseCase> {
  private final Provider<IUserService> userServiceProvider;

  public CreateUserUseCase_Factory(Provider<IUserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public CreateUserUseCase get() {
    return newInstance(userServiceProvider.get());
  }

  public static CreateUserUseCase_Factory create(Provider<IUserService> userServiceProvider) {
    return new CreateUserUseCase_Factory(userServiceProvider);
  }

  public static CreateUserUseCase newInstance(IUserService userService) {
    return new CreateUserUseCase(userService);
  }
}
