/*
 * Fills the fields of a KhanActivity from fifteen providers held since construction. Fourteen of
 * these are fields shared with the base activity, and those go through
 * BaseActivity_MembersInjector. The one field that only the Khan activity declares, crypto, is set
 * by this class's own injectCrypto. Either the constructor or the static create builds the
 * injector from the providers. Each call to injectMembers then asks every provider for a value and
 * writes it into the given instance. No state changes between calls, so one injector can fill any
 * number of activities.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.resources.khan;

import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests;
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson;
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http;
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography;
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

/**
 * Each provider is asked for a value on every injectMembers call. Whether two activities receive
 * the same object or fresh ones depends on how each provider is bound, not on this class.
 */
public final class KhanActivity_MembersInjector implements MembersInjector<KhanActivity> {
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

  private final Provider<Cryptography> cryptoProvider;

  /**
   * The parameter order fixes which provider feeds which field. Two parameters of the same type,
   * such as TMJson and TMSession, are told apart only by position, so reordering call sites would
   * not compile-fail for swapped providers of identical type.
   */
  public KhanActivity_MembersInjector(Provider<TMSession> tmSessionProvider,
      Provider<TMJson> tmJsonProvider, Provider<IAWSUserService> awsUserServiceProvider,
      Provider<IUserService> userServiceProvider, Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider, Provider<TMFooter> tmFooterProvider,
      Provider<TMTest> tmTestProvider, Provider<TMDrawer> tmDrawerProvider,
      Provider<DownloadTests> downloadTestsProvider, Provider<Http> httpProvider,
      Provider<IS3StorageService> s3StorageServiceProvider,
      Provider<IAWSTestTypeSubjectService> awsTestTypeSubjectServiceProvider,
      Provider<Cryptography> cryptoProvider) {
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
    this.cryptoProvider = cryptoProvider;
  }

  /**
   * Static entry point that takes the same fifteen providers in the same order as the constructor
   * and returns a new injector. It exposes the result as MembersInjector<KhanActivity>, so callers
   * depend only on injectMembers.
   */
  public static MembersInjector<KhanActivity> create(Provider<TMSession> tmSessionProvider,
      Provider<TMJson> tmJsonProvider, Provider<IAWSUserService> awsUserServiceProvider,
      Provider<IUserService> userServiceProvider, Provider<ITestService> testServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider, Provider<TMFooter> tmFooterProvider,
      Provider<TMTest> tmTestProvider, Provider<TMDrawer> tmDrawerProvider,
      Provider<DownloadTests> downloadTestsProvider, Provider<Http> httpProvider,
      Provider<IS3StorageService> s3StorageServiceProvider,
      Provider<IAWSTestTypeSubjectService> awsTestTypeSubjectServiceProvider,
      Provider<Cryptography> cryptoProvider) {
    return new KhanActivity_MembersInjector(tmSessionProvider, tmJsonProvider, awsUserServiceProvider, userServiceProvider, testServiceProvider, testTypeServiceProvider, testSubjectServiceProvider, tmFooterProvider, tmTestProvider, tmDrawerProvider, downloadTestsProvider, httpProvider, s3StorageServiceProvider, awsTestTypeSubjectServiceProvider, cryptoProvider);
  }

  @Override
  public void injectMembers(KhanActivity instance) {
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
    // crypto is the only field not handled by BaseActivity_MembersInjector, because it is declared
    // on KhanActivity rather than the base activity.
    injectCrypto(instance, cryptoProvider.get());
  }

  /**
   * Writes the field directly, so KhanActivity.crypto must stay visible to this package. Making it
   * private would break this assignment. Passing null is accepted and simply stores null.
   */
  public static void injectCrypto(KhanActivity instance, Cryptography crypto) {
    instance.crypto = crypto;
  }
}
