/*
 * Declares the call that Hilt_RegistrationActivity.inject makes to fill a RegistrationActivity's
 * dependencies.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration;

public interface RegistrationActivity_GeneratedInjector {
  void injectRegistrationActivity(RegistrationActivity registrationActivity);
}
