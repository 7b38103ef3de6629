/*
 * Builds ResetPasswordViewModel instances from four providers: TMJson, SMTP, IUserService and
 * IAWSUserService. create stores them, and get resolves each provider once per call and forwards
 * the results to newInstance, which invokes the view model constructor. newInstance can also be
 * called directly with ready objects.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login;

import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson;
import com.quadevio.toeflsatactexamprep.common.pojo.SMTP;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<TMJson> tmJsonProvider;

  // Provider for the SMTP object passed as the second constructor argument, resolved like the
  // others on every get.
  private final Provider<SMTP> smtpProvider;

  private final Provider<IUserService> userServiceProvider;

  private final Provider<IAWSUserService> awsUserServiceProvider;

  public ResetPasswordViewModel_Factory(Provider<TMJson> tmJsonProvider,
      Provider<SMTP> smtpProvider, Provider<IUserService> userServiceProvider,
      Provider<IAWSUserService> awsUserServiceProvider) {
    this.tmJsonProvider = tmJsonProvider;
    this.smtpProvider = smtpProvider;
    this.userServiceProvider = userServiceProvider;
    this.awsUserServiceProvider = awsUserServiceProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Resolution follows the argument order tmJson, smtp, userService, awsUserService, so any
    // change to the constructor must be mirrored here, in create and in newInstance.
    return newInstance(tmJsonProvider.get(), smtpProvider.get(), userServiceProvider.get(), awsUserServiceProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(Provider<TMJson> tmJsonProvider,
      Provider<SMTP> smtpProvider, Provider<IUserService> userServiceProvider,
      Provider<IAWSUserService> awsUserServiceProvider) {
    return new ResetPasswordViewModel_Factory(tmJsonProvider, smtpProvider, userServiceProvider, awsUserServiceProvider);
  }

  public static ResetPasswordViewModel newInstance(TMJson tmJson, SMTP smtp,
      IUserService userService, IAWSUserService awsUserService) {
    return new ResetPasswordViewModel(tmJson, smtp, userService, awsUserService);
  }
}
