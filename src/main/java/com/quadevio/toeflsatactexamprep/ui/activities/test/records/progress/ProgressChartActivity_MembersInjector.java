/*
 * Fills a ProgressChartActivity's injected fields from fifteen providers. The constructor or the
 * static create stores one Provider per dependency. injectMembers then calls get on each provider
 * and writes the result into the instance. Fourteen values go through
 * BaseActivity_MembersInjector's static setters, and the record service goes through
 * injectRecordService, the only field this class sets itself. Every injectMembers call asks each
 * provider again, so whether two activities share an object depends on that provider's scope.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records.progress;

import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests;
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson;
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestTypeSubjectService;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IS3StorageService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IRecordService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession;
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity_MembersInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.shared.TMFooter;
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest;
import com.quadevio.toeflsatactexamprep.ui.component.drawer.TMDrawer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressChartActivity_MembersInjector implements MembersInjector<ProgressChartActivity> {
  /**
   * Providers are held rather than values, so each dependency is resolved only when injectMembers
   * runs, not when this injector is built.
   */
  private final Provider<TMSession> tmSessionProvider;

  private final Provider<TMJson> tmJsonProvider;

  private final Provider<IAWSUserService> awsUserServiceProvider;

  private final Provider<IUserService> userServiceProvider;

  private final Provider<ITestService> testServiceProvider;

  private final Provider<ITestTypeService> testTypeServiceProvider;

  private final Provider<ITestSubjectService> testSubjectServiceProvider;

  private final Provider<TMFooter> tmFooterProvider;

  private final Provider<TMTest> tmTestProvider;

  private final Provider<TMDrawer> tmDrawerProvider;

  private final Provider<DownloadTests> downloadTestsProvider;

  private final Provider<Http> httpProvider;

  private final Provider<IS3StorageService> s3StorageServiceProvider;

  private final Provider<IAWSTestTypeSubjectService> awsTestTypeSubjectServiceProvider;

  /**
   * The only provider whose value this class writes itself; the other fourteen are handed to
   * BaseActivity_MembersInjector.
   */
  private final Provider<IRecordService> recordServiceProvider;

  /**
   * Stores the providers as given; no null check is made here, so a null provider fails only
   * later, inside injectMembers. Every parameter type is distinct, so a positional mix-up in
   * create's forwarding would not compile.
   */
  public ProgressChartActivity_MembersInjector(Provider<TMSession> tmSessionProvider,
      Provider<TMJson> tmJsonProvider, Provider<IAWSUserService> awsUserServiceProvider,
      Provider<IUserService> userServiceProvider, Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider, Provider<TMFooter> tmFooterProvider,
      Provider<TMTest> tmTestProvider, Provider<TMDrawer> tmDrawerProvider,
      Provider<DownloadTests> downloadTestsProvider, Provider<Http> httpProvider,
      Provider<IS3StorageService> s3StorageServiceProvider,
      Provider<IAWSTestTypeSubjectService> awsTestTypeSubjectServiceProvider,
      Provider<IRecordService> recordServiceProvider) {
    this.tmSessionProvider = tmSessionProvider;
    this.tmJsonProvider = tmJsonProvider;
    this.awsUserServiceProvider = awsUserServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.testServiceProvider = testServiceProvider;
    this.testTypeServiceProvider = testTypeServiceProvider;
    this.testSubjectServiceProvider = testSubjectServiceProvider;
    this.tmFooterProvider = tmFooterProvider;
    this.tmTestProvider = tmTestProvider;
    this.tmDrawerProvider = tmDrawerProvider;
    this.downloadTestsProvider = downloadTestsProvider;
    this.httpProvider = httpProvider;
    this.s3StorageServiceProvider = s3StorageServiceProvider;
    this.awsTestTypeSubjectServiceProvider = awsTestTypeSubjectServiceProvider;
    this.recordServiceProvider = recordServiceProvider;
  }

  /**
   * Static entry equal to the constructor: it forwards the fifteen providers in the same order and
   * returns the injector typed as MembersInjector, hiding the concrete class.
   */
  public static MembersInjector<ProgressChartActivity> create(
      Provider<TMSession> tmSessionProvider, Provider<TMJson> tmJsonProvider,
      Provider<IAWSUserService> awsUserServiceProvider, Provider<IUserService> userServiceProvider,
      Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider, Provider<TMFooter> tmFooterProvider,
      Provider<TMTest> tmTestProvider, Provider<TMDrawer> tmDrawerProvider,
      Provider<DownloadTests> downloadTestsProvider, Provider<Http> httpProvider,
      Provider<IS3StorageService> s3StorageServiceProvider,
      Provider<IAWSTestTypeSubjectService> awsTestTypeSubjectServiceProvider,
      Provider<IRecordService> recordServiceProvider) {
    return new ProgressChartActivity_MembersInjector(tmSessionProvider, tmJsonProvider, awsUserServiceProvider, userServiceProvider, testServiceProvider, testTypeServiceProvider, testSubjectServiceProvider, tmFooterProvider, tmTestProvider, tmDrawerProvider, downloadTestsProvider, httpProvider, s3StorageServiceProvider, awsTestTypeSubjectServiceProvider, recordServiceProvider);
  }

  /**
   * Sets the fourteen base-class values first and recordService last. A provider whose get throws
   * leaves the instance partly filled: every field set before it stays assigned, and every field
   * after it stays unset.
   */
  @Override
  public void injectMembers(ProgressChartActivity instance) {
    BaseActivity_MembersInjector.injectTmSession(instance, tmSessionProvider.get());
    BaseActivity_MembersInjector.injectTmJson(instance, tmJsonProvider.get());
    BaseActivity_MembersInjector.injectAwsUserService(instance, awsUserServiceProvider.get());
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectTestService(instance, testServiceProvider.get());
    BaseActivity_MembersInjector.injectTestTypeService(instance, testTypeServiceProvider.get());
    BaseActivity_MembersInjector.injectTestSubjectService(instance, testSubjectServiceProvider.get());
    BaseActivity_MembersInjector.injectTmFooter(instance, tmFooterProvider.get());
    BaseActivity_MembersInjector.injectTmTest(instance, tmTestProvider.get());
    BaseActivity_MembersInjector.injectTmDrawer(instance, tmDrawerProvider.get());
    BaseActivity_MembersInjector.injectDownloadTests(instance, downloadTestsProvider.get());
    BaseActivity_MembersInjector.injectHttp(instance, httpProvider.get());
    BaseActivity_MembersInjector.injectS3StorageService(instance, s3StorageServiceProvider.get());
    BaseActivity_MembersInjector.injectAwsTestTypeSubjectService(instance, awsTestTypeSubjectServiceProvider.get());
    // recordService is assigned on ProgressChartActivity directly, so that field must stay
    // non-private and non-final for this line to compile.
    injectRecordService(instance, recordServiceProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. It assigns the value as given,
   * null included.
   */
  public static void injectRecordService(ProgressChartActivity instance,
      IRecordService recordService) {
    instance.recordService = recordService;
  }
}
