/*
 * Contract the component implements to inject members into a TMApplication instance.
 */
package com.quadevio.toeflsatactexamprep.ui.app;

public interface TMApplication_GeneratedInjector {
  void injectTMApplication(TMApplication application);
}
