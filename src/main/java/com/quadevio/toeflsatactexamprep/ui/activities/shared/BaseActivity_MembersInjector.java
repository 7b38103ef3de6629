/*
 * Fills the dependency fields of a BaseActivity for Dagger: session, JSON helper, HTTP client,
 * local and AWS services, S3 storage, footer, test, drawer and test downloader. The constructor
 * and create only store fourteen providers. injectMembers then resolves each provider once and
 * hands the value to a matching static setter, which writes the field directly on the activity.
 * Because the setters assign the fields by name, those fields in BaseActivity must stay visible to
 * this package. Anything the activity does before injection sees them unset.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.shared;

import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests;
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson;
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestTypeSubjectService;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IS3StorageService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession;
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest;
import com.quadevio.toeflsatactexamprep.ui.component.drawer.TMDrawer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are held instead of resolved values, so no dependency is created until injectMembers
   * runs.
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
   * Stores the fourteen providers without resolving or checking them. A null provider only shows
   * up as a NullPointerException when injectMembers calls it.
   */
  public BaseActivity_MembersInjector(Provider<TMSession> tmSessionProvider,
      Provider<TMJson> tmJsonProvider, Provider<IAWSUserService> awsUserServiceProvider,
      Provider<IUserService> userServiceProvider, Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider, Provider<TMFooter> tmFooterProvider,
      Provider<TMTest> tmTestProvider, Provider<TMDrawer> tmDrawerProvider,
      Provider<DownloadTests> downloadTestsProvider, Provider<Http> httpProvider,
      Provider<IS3StorageService> s3StorageServiceProvider,
      Provider<IAWSTestTypeSubjectService> awsTestTypeSubjectServiceProvider) {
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
  }

  /**
   * Returns the injector typed as MembersInjector<BaseActivity>, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<BaseActivity> create(Provider<TMSession> tmSessionProvider,
      Provider<TMJson> tmJsonProvider, Provider<IAWSUserService> awsUserServiceProvider,
      Provider<IUserService> userServiceProvider, Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider, Provider<TMFooter> tmFooterProvider,
      Provider<TMTest> tmTestProvider, Provider<TMDrawer> tmDrawerProvider,
      Provider<DownloadTests> downloadTestsProvider, Provider<Http> httpProvider,
      Provider<IS3StorageService> s3StorageServiceProvider,
      Provider<IAWSTestTypeSubjectService> awsTestTypeSubjectServiceProvider) {
    // Builds a new injector on each call, passing the providers through in the constructor's
    // order.
    return new BaseActivity_MembersInjector(tmSessionProvider, tmJsonProvider, awsUserServiceProvider, userServiceProvider, testServiceProvider, testTypeServiceProvider, testSubjectServiceProvider, tmFooterProvider, tmTestProvider, tmDrawerProvider, downloadTestsProvider, httpProvider, s3StorageServiceProvider, awsTestTypeSubjectServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // An exception from any provider stops injection part way, and every field after it stays
    // unset on the activity.
    injectTmSession(instance, tmSessionProvider.get());
    injectTmJson(instance, tmJsonProvider.get());
    injectAwsUserService(instance, awsUserServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectTestService(instance, testServiceProvider.get());
    injectTestTypeService(instance, testTypeServiceProvider.get());
    injectTestSubjectService(instance, testSubjectServiceProvider.get());
    // The footer comes from its own provider. If TMFooter_Factory backs that provider, each
    // injection gets a separate new TMFooter.
    injectTmFooter(instance, tmFooterProvider.get());
    injectTmTest(instance, tmTestProvider.get());
    injectTmDrawer(instance, tmDrawerProvider.get());
    injectDownloadTests(instance, downloadTestsProvider.get());
    injectHttp(instance, httpProvider.get());
    injectS3StorageService(instance, s3StorageServiceProvider.get());
    injectAwsTestTypeSubjectService(instance, awsTestTypeSubjectServiceProvider.get());
  }

  /**
   * Each static setter below writes one field straight onto the activity and accepts null without
   * checking. Calling one alone changes just that dependency and leaves the others untouched.
   */
  public static void injectTmSession(BaseActivity instance, TMSession tmSession) {
    instance.tmSession = tmSession;
  }

  public static void injectTmJson(BaseActivity instance, TMJson tmJson) {
    instance.tmJson = tmJson;
  }

  public static void injectAwsUserService(BaseActivity instance, IAWSUserService awsUserService) {
    instance.awsUserService = awsUserService;
  }

  public static void injectUserService(BaseActivity instance, IUserService userService) {
    instance.userService = userService;
  }

  public static void injectTestService(BaseActivity instance, ITestService testService) {
    instance.testService = testService;
  }

  public static void injectTestTypeService(BaseActivity instance,
      ITestTypeService testTypeService) {
    instance.testTypeService = testTypeService;
  }

  public static void injectTestSubjectService(BaseActivity instance,
      ITestSubjectService testSubjectService) {
    instance.testSubjectService = testSubjectService;
  }

  public static void injectTmFooter(BaseActivity instance, TMFooter tmFooter) {
    instance.tmFooter = tmFooter;
  }

  public static void injectTmTest(BaseActivity instance, TMTest tmTest) {
    instance.tmTest = tmTest;
  }

  public static void injectTmDrawer(BaseActivity instance, TMDrawer tmDrawer) {
    instance.tmDrawer = tmDrawer;
  }

  public static void injectDownloadTests(BaseActivity instance, DownloadTests downloadTests) {
    instance.downloadTests = downloadTests;
  }

  public static void injectHttp(BaseActivity instance, Http http) {
    instance.http = http;
  }

  public static void injectS3StorageService(BaseActivity instance,
      IS3StorageService s3StorageService) {
    instance.s3StorageService = s3StorageService;
  }

  public static void injectAwsTestTypeSubjectService(BaseActivity instance,
      IAWSTestTypeSubjectService awsTestTypeSubjectService) {
    instance.awsTestTypeSubjectService = awsTestTypeSubjectService;
  }
}
