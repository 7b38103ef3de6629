/*
 * Fills the fields of an AudioLessonActivity from fifteen providers. The first fourteen values go
 * to fields inherited from BaseActivity through the static setters of
 * BaseActivity_MembersInjector. The last goes to the activity's own s3Service field through
 * injectS3Service. The constructor and create only store the providers. Nothing is fetched until
 * injectMembers runs, and that method calls each provider's get once per call.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson;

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
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity_MembersInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.shared.TMFooter;
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest;
import com.quadevio.toeflsatactexamprep.ui.component.drawer.TMDrawer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioLessonActivity_MembersInjector implements MembersInjector<AudioLessonActivity> {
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

  /**
   * Source for the s3StorageService field inherited from BaseActivity.
   */
  private final Provider<IS3StorageService> s3StorageServiceProvider;

  private final Provider<IAWSTestTypeSubjectService> awsTestTypeSubjectServiceProvider;

  /**
   * A second IS3StorageService source, kept apart from s3StorageServiceProvider because it feeds
   * the activity's own s3Service field rather than the inherited one. Both have the same type, so
   * passing them to the constructor in swapped order still compiles and silently sends each value
   * to the other field.
   */
  private final Provider<IS3StorageService> s3ServiceProvider;

  /**
   * Only stores the providers. The parameter order must match the order used in create, because
   * the two IS3StorageService parameters cannot be told apart by type.
   */
  public AudioLessonActivity_MembersInjector(Provider<TMSession> tmSessionProvider,
      Provider<TMJson> tmJsonProvider, Provider<IAWSUserService> awsUserServiceProvider,
      Provider<IUserService> userServiceProvider, Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider, Provider<TMFooter> tmFooterProvider,
      Provider<TMTest> tmTestProvider, Provider<TMDrawer> tmDrawerProvider,
      Provider<DownloadTests> downloadTestsProvider, Provider<Http> httpProvider,
      Provider<IS3StorageService> s3StorageServiceProvider,
      Provider<IAWSTestTypeSubjectService> awsTestTypeSubjectServiceProvider,
      Provider<IS3StorageService> s3ServiceProvider) {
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
    this.s3ServiceProvider = s3ServiceProvider;
  }

  /**
   * Static entry point for building the injector; it forwards all fifteen providers unchanged and
   * in the same order to the constructor.
   */
  public static MembersInjector<AudioLessonActivity> create(
      Provider<TMSession> tmSessionProvider, Provider<TMJson> tmJsonProvider,
      Provider<IAWSUserService> awsUserServiceProvider,
      Provider<IUserService> userServiceProvider, Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider, Provider<TMFooter> tmFooterProvider,
      Provider<TMTest> tmTestProvider, Provider<TMDrawer> tmDrawerProvider,
      Provider<DownloadTests> downloadTestsProvider, Provider<Http> httpProvider,
      Provider<IS3StorageService> s3StorageServiceProvider,
      Provider<IAWSTestTypeSubjectService> awsTestTypeSubjectServiceProvider,
      Provider<IS3StorageService> s3ServiceProvider) {
    return new AudioLessonActivity_MembersInjector(tmSessionProvider, tmJsonProvider, awsUserServiceProvider, userServiceProvider, testServiceProvider, testTypeServiceProvider, testSubjectServiceProvider, tmFooterProvider, tmTestProvider, tmDrawerProvider, downloadTestsProvider, httpProvider, s3StorageServiceProvider, awsTestTypeSubjectServiceProvider, s3ServiceProvider);
  }

  /**
   * Inherited fields are set before the subclass field, so by the time s3Service is assigned,
   * every BaseActivity service is already in place. Each provider is read exactly once per call,
   * and its result is written straight to its target field.
   */
  @Override
  public void injectMembers(AudioLessonActivity instance) {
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
    // The activity's own field is set last, from s3ServiceProvider and not from the
    // s3StorageServiceProvider used on the line above.
    injectS3Service(instance, s3ServiceProvider.get());
  }

  /**
   * Writes the field directly, so s3Service must not be private. The field must stay visible to
   * this package.
   */
  public static void injectS3Service(AudioLessonActivity instance, IS3StorageService s3Service) {
    instance.s3Service = s3Service;
  }
}
