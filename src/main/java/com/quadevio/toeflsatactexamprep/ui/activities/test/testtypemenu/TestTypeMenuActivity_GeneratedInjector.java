/*
 * Contract the component implements to fill the members of a TestTypeMenuActivity.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu;

public interface TestTypeMenuActivity_GeneratedInjector {
  void injectTestTypeMenuActivity(TestTypeMenuActivity testTypeMenuActivity);
}
