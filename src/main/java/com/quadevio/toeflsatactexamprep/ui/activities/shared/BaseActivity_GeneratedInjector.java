/*
 * Declares the hook through which the Dagger component injects a BaseActivity's fields.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.shared;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
