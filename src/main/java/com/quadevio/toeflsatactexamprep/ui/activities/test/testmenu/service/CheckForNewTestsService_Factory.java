/*
 * Builds CheckForNewTestsService from a DownloadTests dependency. create() wraps the provider, and
 * get() calls newInstance, which is a plain constructor call.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.service;

import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates CheckForNewTestsService with a DownloadTests taken from the provider on each get(). No
 * instance is cached here.
 */
public final class CheckForNewTestsService_Factory implements Factory<CheckForNewTestsService> {
  private final Provider<DownloadTests> downloadTestsProvider;

  public CheckForNewTestsService_Factory(Provider<DownloadTests> downloadTestsProvider) {
    this.downloadTestsProvider = downloadTestsProvider;
  }

  @Override
  public CheckForNewTestsService get() {
    // The provider is read when get() runs, not at construction, so a provider that cannot yet
    // supply DownloadTests fails only here.
    return newInstance(downloadTestsProvider.get());
  }

  public static CheckForNewTestsService_Factory create(
      Provider<DownloadTests> downloadTestsProvider) {
    return new CheckForNewTestsService_Factory(downloadTestsProvider);
  }

  public static CheckForNewTestsService newInstance(DownloadTests downloadTests) {
    return new CheckForNewTestsService(downloadTests);
  }
}
