/*
 * Creates KnowMyLevelViewModel instances from five services: an IAWSTestTypeSubjectService, an
 * ITestTypeService, an ITestSubjectService, a local IGPTApiCallService and an
 * IAWSGPTApiCallService. The constructor and create only store the providers. get fetches one
 * value from each provider and passes them to newInstance, which calls the view model constructor
 * with the arguments in the same order.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel;

import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSGPTApiCallService;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestTypeSubjectService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IGPTApiCallService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowMyLevelViewModel_Factory implements Factory<KnowMyLevelViewModel> {
  private final Provider<IAWSTestTypeSubjectService> awsTestTypeSubjectServiceProvider;

  private final Provider<ITestTypeService> testTypeServiceProvider;

  private final Provider<ITestSubjectService> testSubjectServiceProvider;

  /**
   * Source for the local GPT call service; gptAWSCallApiServiceProvider below holds the AWS
   * counterpart. The two have different types, so they cannot be swapped by mistake.
   */
  private final Provider<IGPTApiCallService> gptCallApiServiceProvider;

  private final Provider<IAWSGPTApiCallService> gptAWSCallApiServiceProvider;

  public KnowMyLevelViewModel_Factory(
      Provider<IAWSTestTypeSubjectService> awsTestTypeSubjectServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider,
      Provider<IGPTApiCallService> gptCallApiServiceProvider,
      Provider<IAWSGPTApiCallService> gptAWSCallApiServiceProvider) {
    this.awsTestTypeSubjectServiceProvider = awsTestTypeSubjectServiceProvider;
    this.testTypeServiceProvider = testTypeServiceProvider;
    this.testSubjectServiceProvider = testSubjectServiceProvider;
    this.gptCallApiServiceProvider = gptCallApiServiceProvider;
    this.gptAWSCallApiServiceProvider = gptAWSCallApiServiceProvider;
  }

  @Override
  public KnowMyLevelViewModel get() {
    // The providers are read in constructor order on every call, so each get returns a new
    // KnowMyLevelViewModel. Whether the services inside are shared between view models depends on
    // how each provider is bound.
    return newInstance(awsTestTypeSubjectServiceProvider.get(), testTypeServiceProvider.get(), testSubjectServiceProvider.get(), gptCallApiServiceProvider.get(), gptAWSCallApiServiceProvider.get());
  }

  public static KnowMyLevelViewModel_Factory create(
      Provider<IAWSTestTypeSubjectService> awsTestTypeSubjectServiceProvider,
      Provider<ITestTypeService> testTypeServiceProvider,
      Provider<ITestSubjectService> testSubjectServiceProvider,
      Provider<IGPTApiCallService> gptCallApiServiceProvider,
      Provider<IAWSGPTApiCallService> gptAWSCallApiServiceProvider) {
    return new KnowMyLevelViewModel_Factory(awsTestTypeSubjectServiceProvider, testTypeServiceProvider, testSubjectServiceProvider, gptCallApiServiceProvider, gptAWSCallApiServiceProvider);
  }

  /**
   * Builds the view model directly from ready service objects, without touching any provider. get
   * routes through here, so construction is kept in one place.
   */
  public static KnowMyLevelViewModel newInstance(
      IAWSTestTypeSubjectService awsTestTypeSubjectService, ITestTypeService testTypeService,
      ITestSubjectService testSubjectService, IGPTApiCallService gptCallApiService,
      IAWSGPTApiCallService gptAWSCallApiService) {
    return new KnowMyLevelViewModel(awsTestTypeSubjectService, testTypeService, testSubjectService, gptCallApiService, gptAWSCallApiService);
  }
}
