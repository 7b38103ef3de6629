package com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.service;

import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates CheckForNewTestsService1 with a DownloadTests taken from the provider on each get(). No
 * instance is cached here.
 */
public final class CheckForNewTestsService1_Factory implements Factory<CheckForNewTestsService1> {
  private final Provider<DownloadTests> downloadTestsProvider;

  public CheckForNewTestsService1_Factory(Provider<DownloadTests> downloadTestsProvider) {
    this.downloadTestsProvider = downloadTestsProvider;
  }

  @Override
  public CheckForNewTestsService1 get() {
    return newInstance(downloadTestsProvider.get());
  }

  public static CheckForNewTestsService1_Factory create(
      Provider<DownloadTests> downloadTestsProvider) {
    return new CheckForNewTestsService1_Factory(downloadTestsProvider);
  }

  /**
   * Lets callers pass a DownloadTests directly instead of going through the provider.
   */
  public static CheckForNewTestsService1 newInstance(DownloadTests downloadTests) {
    return new CheckForNewTestsService1(downloadTests);
  }
}
