/*
 * Builds DeleteUserUseCase objects for Dagger from a user-service provider and a record-service
 * provider. create stores the providers, and get() resolves them and passes the results to
 * newInstance, which calls the constructor directly.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.settings.usecase;

import com.quadevio.toeflsatactexamprep.core.iservice.local.IRecordService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteUserUseCase_Factory implements Factory<DeleteUserUseCase> {
  private final Provider<IUserService> userServiceProvider;

  private final Provider<IRecordService> recordServiceProvider;

  public DeleteUserUseCase_Factory(Provider<IUserService> userServiceProvider,
      Provider<IRecordService> recordServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.recordServiceProvider = recordServiceProvider;
  }

  @Override
  public DeleteUserUseCase get() {
    // Both providers are resolved on every call, in this argument order, so each get() returns a
    // new use case. A null provider is not caught at construction and fails here.
    return newInstance(userServiceProvider.get(), recordServiceProvider.get());
  }

  public static DeleteUserUseCase_Factory create(Provider<IUserService> userServiceProvider,
      Provider<IRecordService> recordServiceProvider) {
    return new DeleteUserUseCase_Factory(userServiceProvider, recordServiceProvider);
  }

  public static DeleteUserUseCase newInstance(IUserService userService,
      IRecordService recordService) {
    return new DeleteUserUseCase(userService, recordService);
  }
}
