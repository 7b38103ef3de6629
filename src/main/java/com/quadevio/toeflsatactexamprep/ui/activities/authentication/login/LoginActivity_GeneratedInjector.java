/*
 * Contract that Hilt_LoginActivity.inject uses to populate a LoginActivity.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
