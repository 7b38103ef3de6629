/*
 * Declares the call that Hilt_ResourcesActivity.inject uses to inject a ResourcesActivity.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.resources;

public interface ResourcesActivity_GeneratedInjector {
  void injectResourcesActivity(ResourcesActivity resourcesActivity);
}
