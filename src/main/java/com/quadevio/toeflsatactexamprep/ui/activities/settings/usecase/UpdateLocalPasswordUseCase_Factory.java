/*
 * Builds UpdateLocalPasswordUseCase objects for Dagger from a single user-service provider. get()
 * resolves the provider and passes the service to newInstance, which calls the constructor.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.settings.usecase;

import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLocalPasswordUseCase_Factory implements Factory<UpdateLocalPasswordUseCase> {
  private final Provider<IUserService> userServiceProvider;

  public UpdateLocalPasswordUseCase_Factory(Provider<IUserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UpdateLocalPasswordUseCase get() {
    // Resolves the provider on each call, so every get() returns a new use case around whatever
    // service the binding supplies.
    return newInstance(userServiceProvider.get());
  }

  public static UpdateLocalPasswordUseCase_Factory create(
      Provider<IUserService> userServiceProvider) {
    return new UpdateLocalPasswordUseCase_Factory(userServiceProvider);
  }

  public static UpdateLocalPasswordUseCase newInstance(IUserService userService) {
    return new UpdateLocalPasswordUseCase(userService);
  }
}
