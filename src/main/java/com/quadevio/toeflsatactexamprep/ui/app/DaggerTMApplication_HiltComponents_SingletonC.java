/*
 * Builds and wires the app's object graph with Dagger Hilt. A root component (SingletonCImpl)
 * takes three Dependencies modules, makes app-wide helpers, repositories and services, and caches
 * most of them with DoubleCheck. Child components for retained activities, activities, ViewModels,
 * fragments, views and services hold a reference back to the root and take their dependencies from
 * its providers. Each component builds objects through a SwitchingProvider whose integer id picks
 * a construction recipe in a switch. Activities, AlarmCheckForNewTestsReceiver,
 * AlarmWatchVideoService and one fragment get their fields set through MembersInjector calls,
 * while ViewModels are built on request from a map keyed by class name.
 */
package com.quadevio.toeflsatactexamprep.ui.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.quadevio.toeflsatactexamprep.background.dependencies.Dependencies_BindsS3StorageServiceFactory;
import com.quadevio.toeflsatactexamprep.background.dependencies.Dependencies_ProvideDownloadTestsFactory;
import com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests;
import com.quadevio.toeflsatactexamprep.common.app.AppSettings;
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies_BindsAHttpFactory;
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies_BindsAppSettingsFactory;
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies_BindsExceptionHandlerFactory;
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies_BindsTMDateFactory;
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies_BindsTMJsonFactory;
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies_ProvideCryptographyFactory;
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies_ProvideKhanAPIFactory;
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies_ProvideSMTPFactory;
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies_ProvideTMEmailFactory;
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies_ProvideTMLocaleFactory;
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies_ProvideTMPreferencesFactory;
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate;
import com.quadevio.toeflsatactexamprep.common.helpers.email.TMEmail;
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler;
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson;
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale;
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http;
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences;
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography;
import com.quadevio.toeflsatactexamprep.common.pojo.KhanAPI;
import com.quadevio.toeflsatactexamprep.common.pojo.SMTP;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSGPTApiCallService;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSRecordService;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestTypeSubjectService;
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IAnswerService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IGPTApiCallService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IImageService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IQuestionService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IRecordService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService;
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService;
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession;
import com.quadevio.toeflsatactexamprep.repository.aws.AWSGPTApiCallRepository;
import com.quadevio.toeflsatactexamprep.repository.aws.AWSRecordRepository;
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestRepository;
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestSubjectRepository;
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestTypeRepository;
import com.quadevio.toeflsatactexamprep.repository.aws.AWSTestTypeSubjectRepository;
import com.quadevio.toeflsatactexamprep.repository.aws.AWSUserRepository;
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies_BindsAWSRecordRepositoryFactory;
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies_BindsAWSTestRepositoryFactory;
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies_BindsAWSTestSubjectRepositoryFactory;
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies_BindsAWSTestTypeRepositoryFactory;
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies_BindsAWSTestTypeSubjectRepositoryFactory;
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies_BindsAWSUserRepositoryFactory;
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies_BindsImageRepositoryFactory;
import com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies_BindsSQLiteHelperFactory;
import com.quadevio.toeflsatactexamprep.repository.local.ImageRepository;
import com.quadevio.toeflsatactexamprep.repository.local.SQLiteHelper;
import com.quadevio.toeflsatactexamprep.services.aws.AWSGPTApiCallService;
import com.quadevio.toeflsatactexamprep.services.aws.AWSRecordService;
import com.quadevio.toeflsatactexamprep.services.aws.AWSTestService;
import com.quadevio.toeflsatactexamprep.services.aws.AWSTestSubjectService;
import com.quadevio.toeflsatactexamprep.services.aws.AWSTestTypeService;
import com.quadevio.toeflsatactexamprep.services.aws.AWSTestTypeSubjectService;
import com.quadevio.toeflsatactexamprep.services.aws.AWSUserService;
import com.quadevio.toeflsatactexamprep.services.aws.S3StorageService;
import com.quadevio.toeflsatactexamprep.services.local.AnswerService;
import com.quadevio.toeflsatactexamprep.services.local.GPTApiCallService;
import com.quadevio.toeflsatactexamprep.services.local.ImageService;
import com.quadevio.toeflsatactexamprep.services.local.QuestionService;
import com.quadevio.toeflsatactexamprep.services.local.RecordService;
import com.quadevio.toeflsatactexamprep.services.local.TestService;
import com.quadevio.toeflsatactexamprep.services.local.TestSubjectService;
import com.quadevio.toeflsatactexamprep.services.local.TestTypeService;
import com.quadevio.toeflsatactexamprep.services.local.UserService;
import com.quadevio.toeflsatactexamprep.ui.activities.about.AboutUsViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.about.AboutUsViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.about.ReportProblemViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.about.ReportProblemViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginAWSViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginAWSViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginActivity;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginLocalViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginLocalViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.ResetPasswordViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.ResetPasswordViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration.RegisterViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration.RegisterViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration.RegistrationActivity;
import com.quadevio.toeflsatactexamprep.ui.activities.main.WelcomeToTestMeActivity;
import com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch.CollegeSearchActivity;
import com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch.CollegeSearchViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch.CollegeSearchViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.resources.ResourcesActivity;
import com.quadevio.toeflsatactexamprep.ui.activities.resources.khan.KhanActivity;
import com.quadevio.toeflsatactexamprep.ui.activities.resources.khan.KhanActivity_MembersInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.settings.SettingsActivity;
import com.quadevio.toeflsatactexamprep.ui.activities.settings.SettingsViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.settings.SettingsViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity;
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity_MembersInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.shared.TMFooter;
import com.quadevio.toeflsatactexamprep.ui.activities.test.TMTest;
import com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson.AudioLessonActivity;
import com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson.AudioLessonActivity_MembersInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson.AudioLessonActivity_TestSectionFragment_MembersInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.KnowMyLevelViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.KnowMyLevelViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.ExcelViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.ExcelViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.ModalBottomSheet;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.PdfViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.PdfViewModelBootstrap5;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.PdfViewModelBootstrap5_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.PdfViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.RecordsViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.RecordsViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.progress.ProgressChartActivity;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.progress.ProgressChartActivity_MembersInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.test.result.ResultsViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.test.result.ResultsViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestActivity;
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestFragmentViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestFragmentViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.TestMenuViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.TestMenuViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuActivity;
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuViewModel;
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.component.drawer.TMDrawer;
import com.quadevio.toeflsatactexamprep.ui.component.notification.receiver.AlarmCheckForNewTestsReceiver;
import com.quadevio.toeflsatactexamprep.ui.component.notification.receiver.AlarmCheckForNewTestsReceiver_MembersInjector;
import com.quadevio.toeflsatactexamprep.ui.component.notification.service.AlarmWatchVideoService;
import com.quadevio.toeflsatactexamprep.ui.component.notification.service.AlarmWatchVideoService_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.modelmapper.ModelMapper;

/**
 * Holds only static entry points; the component implementations are private nested classes, so
 * callers see them only as TMApplication_HiltComponents.SingletonC and its child component types.
 * The suppressed warnings cover two patterns used throughout: raw Provider casts that expose a
 * concrete provider under an interface type, and the unchecked (T) casts that every
 * SwitchingProvider.get() applies to its result.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerTMApplication_HiltComponents_SingletonC {
  // Private, so no instance of this outer class is ever made; everything is reached through
  // builder() or create().
  private DaggerTMApplication_HiltComponents_SingletonC() {
  }

  // Starts with all three module fields null; any module not set before build() is created with
  // its no-argument constructor at that point.
  public static Builder builder() {
    return new Builder();
  }

  // Same as builder().build() with default modules. Each call yields a separate root component
  // with its own DoubleCheck caches, so objects cached by one component are not shared with
  // another unless the module methods themselves return shared objects.
  public static TMApplication_HiltComponents.SingletonC create() {
    return new Builder().build();
  }

  // Collects the three module instances before the root is built. The three Dependencies classes
  // share a simple name but sit in the background, common and repository packages, so they are
  // written fully qualified, and the three dependencies(...) setters are told apart only by their
  // parameter type.
  public static final class Builder {
    private com.quadevio.toeflsatactexamprep.background.dependencies.Dependencies backgroundDependencies;

    private com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies commonDependencies;

    private com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies repositoryDependencies;

    private Builder() {
    }

    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Setter for the background module, which supplies DownloadTests and S3StorageService. Null is
     * rejected with a NullPointerException, so the only way to get the default module is to skip
     * the call; calling it twice keeps the second instance.
     */
    public Builder dependencies(
        com.quadevio.toeflsatactexamprep.background.dependencies.Dependencies backgroundDependencies) {
      this.backgroundDependencies = Preconditions.checkNotNull(backgroundDependencies);
      return this;
    }

    /**
     * Setter for the common module, which supplies preferences, app settings, locale, Khan API
     * data, exception handling, dates, JSON, email, SMTP, HTTP and cryptography. Null is rejected;
     * a later call replaces an earlier one.
     */
    public Builder dependencies(
        com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies commonDependencies) {
      this.commonDependencies = Preconditions.checkNotNull(commonDependencies);
      return this;
    }

    /**
     * Setter for the repository module, which supplies SQLiteHelper, ImageRepository and the AWS
     * test, test type, test subject, test-type-subject, record and user repositories. Same null
     * and last-call-wins rules as the other two setters.
     */
    public Builder dependencies(
        com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies repositoryDependencies) {
      this.repositoryDependencies = Preconditions.checkNotNull(repositoryDependencies);
      return this;
    }

    /**
     * Fills each module still null with a default instance and then constructs the root. Because
     * those defaults are written back into the builder's fields, a second build() on the same
     * builder passes the very same module objects to the second component, although each component
     * still keeps its own provider caches.
     */
    public TMApplication_HiltComponents.SingletonC build() {
      if (backgroundDependencies == null) {
        this.backgroundDependencies = new com.quadevio.toeflsatactexamprep.background.dependencies.Dependencies();
      }
      if (commonDependencies == null) {
        this.commonDependencies = new com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies();
      }
      if (repositoryDependencies == null) {
        this.repositoryDependencies = new com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies();
      }
      return new SingletonCImpl(backgroundDependencies, commonDependencies, repositoryDependencies);
    }
  }

  // Root component for the whole application. Its constructor keeps the three modules and creates
  // every app-wide provider; accessor methods required by SingletonC read through those providers,
  // and every child builder and component receives a reference to this object so it can call the
  // same providers directly.
  private static final class SingletonCImpl extends TMApplication_HiltComponents.SingletonC {
    /**
     * The modules are kept after construction because SwitchingProvider.get(), tmJson(), tmEmail()
     * and the ViewModel and activity recipes read them each time they build an object, not only
     * while the component is being set up.
     */
    private final com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies commonDependencies;

    private final com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies repositoryDependencies;

    private final com.quadevio.toeflsatactexamprep.background.dependencies.Dependencies backgroundDependencies;

    /**
     * Self reference handed to nested static classes, which have no implicit outer instance;
     * SwitchingProvider and all child builders reach the shared providers through it.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each Provider field is assigned exactly once, in initialize or initialize2. Fields wrapped
     * in DoubleCheck return one cached instance per component; fields holding a bare
     * SwitchingProvider, such as testServiceProvider, build a new object on every get() and are
     * read in this file only when wrapped into the matching binds...Provider field.
     */
    private Provider<TMPreferences> provideTMPreferencesProvider;

    private Provider<AppSettings> bindsAppSettingsProvider;

    private Provider<TMLocale> provideTMLocaleProvider;

    private Provider<KhanAPI> provideKhanAPIProvider;

    private Provider<ExceptionHandler> bindsExceptionHandlerProvider;

    private Provider<TMDate> bindsTMDateProvider;

    private Provider<SMTP> provideSMTPProvider;

    private Provider<Http> bindsAHttpProvider;

    private Provider<Cryptography> provideCryptographyProvider;

    private Provider<SQLiteHelper> bindsSQLiteHelperProvider;

    private Provider<AWSTestRepository> bindsAWSTestRepositoryProvider;

    private Provider<TestService> testServiceProvider;

    /**
     * Anything asking for ITestService gets this provider, which caches the TestService built by
     * id 11. Activities, ViewModels, the receiver, the service, RecordService and TMTest all share
     * that one object; only the TestService made by testService() for DownloadTests is a separate
     * instance.
     */
    private Provider<ITestService> bindsTestServiceProvider;

    private Provider<UserService> userServiceProvider;

    private Provider<IUserService> bindsUserServiceProvider;

    /**
     * RecordService (id 10) depends on the shared ITestService and IUserService, so its first
     * get() also builds those two, and through TestService the AWSTestRepository and SQLiteHelper,
     * if nothing has requested them yet.
     */
    private Provider<RecordService> recordServiceProvider;

    private Provider<IRecordService> bindsRecordServiceProvider;

    private Provider<AWSRecordRepository> bindsAWSRecordRepositoryProvider;

    private Provider<AWSRecordService> aWSRecordServiceProvider;

    private Provider<IAWSRecordService> bindsAWSRecordServiceProvider;

    private Provider<TestTypeService> testTypeServiceProvider;

    private Provider<ITestTypeService> bindsTestTypeServiceProvider;

    private Provider<ModelMapper> provideModelMapperProvider;

    /**
     * The same cached TMSession object is injected into every BaseActivity-derived activity that
     * this component's children inject.
     */
    private Provider<TMSession> provideTMSessionProvider;

    private Provider<AWSUserRepository> bindsAWSUserRepositoryProvider;

    private Provider<AWSUserService> aWSUserServiceProvider;

    private Provider<IAWSUserService> bindsAWSUserServiceProvider;

    private Provider<TestSubjectService> testSubjectServiceProvider;

    private Provider<ITestSubjectService> bindsTestSubjectServiceProvider;

    private Provider<ImageRepository> bindsImageRepositoryProvider;

    private Provider<ImageService> imageServiceProvider;

    private Provider<IImageService> bindsImageServiceProvider;

    private Provider<AnswerService> answerServiceProvider;

    private Provider<IAnswerService> bindsAnswerServiceProvider;

    private Provider<QuestionService> questionServiceProvider;

    private Provider<IQuestionService> bindsQuestionServiceProvider;

    private Provider<AWSTestTypeRepository> bindsAWSTestTypeRepositoryProvider;

    private Provider<AWSTestSubjectRepository> bindsAWSTestSubjectRepositoryProvider;

    private Provider<S3StorageService> bindsS3StorageServiceProvider;

    /**
     * Cached DownloadTests (id 26). Its first get() builds a long list of collaborators, described
     * at case 26; afterwards every activity, drawer and SettingsViewModel receives the same
     * object.
     */
    private Provider<DownloadTests> provideDownloadTestsProvider;

    private Provider<AWSTestTypeSubjectRepository> bindsAWSTestTypeSubjectRepositoryProvider;

    private Provider<AWSTestTypeSubjectService> aWSTestTypeSubjectServiceProvider;

    private Provider<IAWSTestTypeSubjectService> bindsAWSTestTypeSubjectServiceProvider;

    private Provider<GPTApiCallService> gPTApiCallServiceProvider;

    private Provider<IGPTApiCallService> bindsGPTApiCallServiceProvider;

    private Provider<AWSGPTApiCallService> aWSGPTApiCallServiceProvider;

    private Provider<IAWSGPTApiCallService> bindsAWSGPTApiCallServiceProvider;

    /**
     * Stores the modules and then runs initialize and initialize2, which only create provider
     * objects and never call get(), so no binding is built during construction. Both steps must
     * run before the component is used: every provider field starts as null, and an accessor or
     * injector reading a field that was never set would throw NullPointerException.
     */
    private SingletonCImpl(
        com.quadevio.toeflsatactexamprep.background.dependencies.Dependencies backgroundDependenciesParam,
        com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies commonDependenciesParam,
        com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies repositoryDependenciesParam) {
      this.commonDependencies = commonDependenciesParam;
      this.repositoryDependencies = repositoryDependenciesParam;
      this.backgroundDependencies = backgroundDependenciesParam;
      initialize(backgroundDependenciesParam, commonDependenciesParam, repositoryDependenciesParam);
      initialize2(backgroundDependenciesParam, commonDependenciesParam, repositoryDependenciesParam);

    }

    /**
     * Builds a new TMTest on every call around the shared ITestService. Each activity, each
     * drawer, several ViewModels and the receiver therefore hold their own TMTest object while all
     * of them work through one TestService.
     */
    private TMTest tMTest() {
      return new TMTest(bindsTestServiceProvider.get());
    }

    /**
     * This method and the two after it each build a fresh AWS service around a cached repository
     * from the repository module. Because they are private, their only callers are in this file,
     * and the only one is the DownloadTests recipe at case 26, so these service objects belong to
     * DownloadTests alone.
     */
    private AWSTestTypeService aWSTestTypeService() {
      return new AWSTestTypeService(bindsAWSTestTypeRepositoryProvider.get());
    }

    private AWSTestSubjectService aWSTestSubjectService() {
      return new AWSTestSubjectService(bindsAWSTestSubjectRepositoryProvider.get());
    }

    private AWSTestService aWSTestService() {
      return new AWSTestService(bindsAWSTestRepositoryProvider.get());
    }

    /**
     * Makes a new ImageService over the cached ImageRepository, distinct from the ImageService
     * cached in bindsImageServiceProvider (id 22) and handed to drawers and SettingsViewModel;
     * this one is passed only to DownloadTests.
     */
    private ImageService imageService() {
      return new ImageService(bindsImageRepositoryProvider.get());
    }

    /**
     * Repeats the id 11 recipe outside any cache, so DownloadTests gets a TestService object
     * different from the one every other consumer shares. Both objects wrap the same cached
     * AWSTestRepository and SQLiteHelper, while the QuestionService and AnswerService passed in
     * are new on each call and never the cached ids 24 and 25.
     */
    private TestService testService() {
      return new TestService(bindsAWSTestRepositoryProvider.get(), new QuestionService(), new AnswerService(), bindsSQLiteHelperProvider.get());
    }

    /**
     * Same recipe as id 10 but uncached, and used only by SettingsViewModel. That ViewModel
     * therefore holds its own RecordService, while RecordsViewModel, TestFragmentViewModel and
     * ProgressChartActivity share the cached one; the ITestService and IUserService inside are
     * still the shared objects.
     */
    private RecordService newRecordService() {
      return new RecordService(bindsTestServiceProvider.get(), bindsUserServiceProvider.get());
    }

    /**
     * First half of provider setup. The order of assignments is free because a SwitchingProvider
     * reads sibling fields only when get() runs, which happens after both halves finish; for
     * example bindsAWSTestRepositoryProvider (id 12) is assigned before testServiceProvider (id
     * 11), which uses it. Each integer is only a switch key and must match the case that builds
     * the intended type.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final com.quadevio.toeflsatactexamprep.background.dependencies.Dependencies backgroundDependenciesParam,
        final com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies commonDependenciesParam,
        final com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies repositoryDependenciesParam) {
      // DoubleCheck keeps the first result of the wrapped provider and returns it on every later
      // call, including concurrent ones, so TMPreferences is made at most once per component and
      // only when first requested.
      this.provideTMPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<TMPreferences>(singletonCImpl, 0));
      this.bindsAppSettingsProvider = DoubleCheck.provider(new SwitchingProvider<AppSettings>(singletonCImpl, 1));
      this.provideTMLocaleProvider = DoubleCheck.provider(new SwitchingProvider<TMLocale>(singletonCImpl, 2));
      this.provideKhanAPIProvider = DoubleCheck.provider(new SwitchingProvider<KhanAPI>(singletonCImpl, 3));
      this.bindsExceptionHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ExceptionHandler>(singletonCImpl, 4));
      this.bindsTMDateProvider = DoubleCheck.provider(new SwitchingProvider<TMDate>(singletonCImpl, 5));
      this.provideSMTPProvider = DoubleCheck.provider(new SwitchingProvider<SMTP>(singletonCImpl, 6));
      this.bindsAHttpProvider = DoubleCheck.provider(new SwitchingProvider<Http>(singletonCImpl, 7));
      this.provideCryptographyProvider = DoubleCheck.provider(new SwitchingProvider<Cryptography>(singletonCImpl, 8));
      this.bindsSQLiteHelperProvider = DoubleCheck.provider(new SwitchingProvider<SQLiteHelper>(singletonCImpl, 9));
      this.bindsAWSTestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AWSTestRepository>(singletonCImpl, 12));
      // The concrete provider is kept unwrapped here and wrapped on the next line; the wrapper,
      // not this field, is what consumers read.
      this.testServiceProvider = new SwitchingProvider<TestService>(singletonCImpl, 11);
      // The raw Provider cast lets a provider of TestService be stored as Provider<ITestService>;
      // it relies on TestService being an ITestService. The same unwrapped-then-wrapped pair
      // repeats for every binds...Service field in both initialize methods.
      this.bindsTestServiceProvider = DoubleCheck.provider((Provider) testServiceProvider);
      this.userServiceProvider = new SwitchingProvider<UserService>(singletonCImpl, 13);
      this.bindsUserServiceProvider = DoubleCheck.provider((Provider) userServiceProvider);
      this.recordServiceProvider = new SwitchingProvider<RecordService>(singletonCImpl, 10);
      this.bindsRecordServiceProvider = DoubleCheck.provider((Provider) recordServiceProvider);
      this.bindsAWSRecordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AWSRecordRepository>(singletonCImpl, 15));
      this.aWSRecordServiceProvider = new SwitchingProvider<AWSRecordService>(singletonCImpl, 14);
      this.bindsAWSRecordServiceProvider = DoubleCheck.provider((Provider) aWSRecordServiceProvider);
      this.testTypeServiceProvider = new SwitchingProvider<TestTypeService>(singletonCImpl, 16);
      this.bindsTestTypeServiceProvider = DoubleCheck.provider((Provider) testTypeServiceProvider);
      // ModelMapper and TMSession come from static factory methods that take no module instance,
      // unlike the module-backed bindings above, and each is cached once per component.
      this.provideModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<ModelMapper>(singletonCImpl, 17));
      this.provideTMSessionProvider = DoubleCheck.provider(new SwitchingProvider<TMSession>(singletonCImpl, 18));
      this.bindsAWSUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AWSUserRepository>(singletonCImpl, 20));
    }

    /**
     * Second half of provider setup, run directly after initialize in the constructor. It covers
     * the AWS user service, test subject, image, answer and question services, the AWS test type
     * and subject repositories, S3 storage, DownloadTests, the test-type-subject service and both
     * GPT API call services; none is built until a get() call.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(
        final com.quadevio.toeflsatactexamprep.background.dependencies.Dependencies backgroundDependenciesParam,
        final com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies commonDependenciesParam,
        final com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies repositoryDependenciesParam) {
      this.aWSUserServiceProvider = new SwitchingProvider<AWSUserService>(singletonCImpl, 19);
      this.bindsAWSUserServiceProvider = DoubleCheck.provider((Provider) aWSUserServiceProvider);
      this.testSubjectServiceProvider = new SwitchingProvider<TestSubjectService>(singletonCImpl, 21);
      this.bindsTestSubjectServiceProvider = DoubleCheck.provider((Provider) testSubjectServiceProvider);
      this.bindsImageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ImageRepository>(singletonCImpl, 23));
      this.imageServiceProvider = new SwitchingProvider<ImageService>(singletonCImpl, 22);
      this.bindsImageServiceProvider = DoubleCheck.provider((Provider) imageServiceProvider);
      this.answerServiceProvider = new SwitchingProvider<AnswerService>(singletonCImpl, 24);
      this.bindsAnswerServiceProvider = DoubleCheck.provider((Provider) answerServiceProvider);
      this.questionServiceProvider = new SwitchingProvider<QuestionService>(singletonCImpl, 25);
      this.bindsQuestionServiceProvider = DoubleCheck.provider((Provider) questionServiceProvider);
      this.bindsAWSTestTypeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AWSTestTypeRepository>(singletonCImpl, 27));
      this.bindsAWSTestSubjectRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AWSTestSubjectRepository>(singletonCImpl, 28));
      this.bindsS3StorageServiceProvider = DoubleCheck.provider(new SwitchingProvider<S3StorageService>(singletonCImpl, 29));
      this.provideDownloadTestsProvider = DoubleCheck.provider(new SwitchingProvider<DownloadTests>(singletonCImpl, 26));
      this.bindsAWSTestTypeSubjectRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AWSTestTypeSubjectRepository>(singletonCImpl, 31));
      this.aWSTestTypeSubjectServiceProvider = new SwitchingProvider<AWSTestTypeSubjectService>(singletonCImpl, 30);
      this.bindsAWSTestTypeSubjectServiceProvider = DoubleCheck.provider((Provider) aWSTestTypeSubjectServiceProvider);
      this.gPTApiCallServiceProvider = new SwitchingProvider<GPTApiCallService>(singletonCImpl, 32);
      this.bindsGPTApiCallServiceProvider = DoubleCheck.provider((Provider) gPTApiCallServiceProvider);
      this.aWSGPTApiCallServiceProvider = new SwitchingProvider<AWSGPTApiCallService>(singletonCImpl, 33);
      this.bindsAWSGPTApiCallServiceProvider = DoubleCheck.provider((Provider) aWSGPTApiCallServiceProvider);
    }

    /**
     * TMApplication has no fields set by this component, so the call returns without changing the
     * instance.
     */
    @Override
    public void injectTMApplication(TMApplication tMApplication) {
    }

    /**
     * Accessor required by SingletonC for code that fetches app-wide objects from the component
     * instead of receiving them by injection; it reads the cached provider, so repeated calls
     * return the same TMPreferences, and the accessors below that use a provider field behave the
     * same way.
     */
    @Override
    public TMPreferences tmPreferences() {
      return provideTMPreferencesProvider.get();
    }

    @Override
    public AppSettings appSettings() {
      return bindsAppSettingsProvider.get();
    }

    @Override
    public TMLocale tmLocale() {
      return provideTMLocaleProvider.get();
    }

    @Override
    public KhanAPI khanAPI() {
      return provideKhanAPIProvider.get();
    }

    @Override
    public ExceptionHandler exceptionHandler() {
      return bindsExceptionHandlerProvider.get();
    }

    @Override
    public TMDate tmDate() {
      return bindsTMDateProvider.get();
    }

    /**
     * TMJson has no cached provider: each call asks the common module again, as do every
     * BaseActivity injection and several ViewModel recipes in this file. Whether callers get one
     * shared object or a new one each time depends entirely on the module method.
     */
    @Override
    public TMJson tmJson() {
      return Dependencies_BindsTMJsonFactory.bindsTMJson(commonDependencies);
    }

    /**
     * Also uncached, and the only place in this file that reaches the TMEmail factory, so nothing
     * injected here receives a TMEmail.
     */
    @Override
    public TMEmail tmEmail() {
      return Dependencies_ProvideTMEmailFactory.provideTMEmail(commonDependencies);
    }

    @Override
    public SMTP smtp() {
      return provideSMTPProvider.get();
    }

    @Override
    public Http http() {
      return bindsAHttpProvider.get();
    }

    @Override
    public Cryptography cryptography() {
      return provideCryptographyProvider.get();
    }

    @Override
    public SQLiteHelper sqliteHelper() {
      return bindsSQLiteHelperProvider.get();
    }

    /**
     * Returns the shared RecordService under its interface; a first call can also build
     * ITestService, IUserService and the repositories behind them.
     */
    @Override
    public IRecordService recordService() {
      return bindsRecordServiceProvider.get();
    }

    @Override
    public IAWSRecordService awsRecordService() {
      return bindsAWSRecordServiceProvider.get();
    }

    @Override
    public ITestTypeService testTypeService() {
      return bindsTestTypeServiceProvider.get();
    }

    @Override
    public ModelMapper modelMapper() {
      return provideModelMapperProvider.get();
    }

    @Override
    public TMSession tmSession() {
      return provideTMSessionProvider.get();
    }

    /**
     * Returns a new TestSubjectService on every call, typed as the concrete class. It does not go
     * through bindsTestSubjectServiceProvider, so its result is never the object given to
     * activities and ViewModels as ITestSubjectService.
     */
    @Override
    public TestSubjectService testSubjectService() {
      return new TestSubjectService();
    }

    /**
     * AlarmCheckForNewTestsReceiver is injected by the root component itself rather than by a
     * child component; the field assignments are in the private helper below.
     */
    @Override
    public void injectAlarmCheckForNewTestsReceiver(AlarmCheckForNewTestsReceiver arg0) {
      injectAlarmCheckForNewTestsReceiver2(arg0);
    }

    /**
     * An empty set means no module in this graph supplies a value for this Hilt setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call makes a new builder bound to this root, so every retained-activity component
     * created from it shares the app-wide caches.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service components need only the root. ServiceCBuilder is declared inside ActivityCImpl but
     * is static, so no activity component has to exist to create one.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ActivityCImpl.ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the receiver's test service field to the shared ITestService and its TMTest field to a
     * new TMTest wrapping that same service, then returns the same instance it was given.
     */
    private AlarmCheckForNewTestsReceiver injectAlarmCheckForNewTestsReceiver2(
        AlarmCheckForNewTestsReceiver instance) {
      AlarmCheckForNewTestsReceiver_MembersInjector.injectTestService(instance, bindsTestServiceProvider.get());
      AlarmCheckForNewTestsReceiver_MembersInjector.injectTmTest(instance, tMTest());
      return instance;
    }

    /**
     * One generic provider class serves every root binding: the id chosen at creation selects a
     * case in get(). It stores only the root reference and the id, so creating it in initialize
     * costs nothing and all work is deferred until get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case constructs or requests a new object; caching comes only from a DoubleCheck
        // wrapper around the provider. Calling get() twice on an unwrapped one such as
        // testServiceProvider (id 11) would give two separate TestService objects.
        switch (id) {
          case 0: // com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences 
          return (T) Dependencies_ProvideTMPreferencesFactory.provideTMPreferences(singletonCImpl.commonDependencies);

          case 1: // com.quadevio.toeflsatactexamprep.common.app.AppSettings 
          return (T) Dependencies_BindsAppSettingsFactory.bindsAppSettings(singletonCImpl.commonDependencies);

          case 2: // com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale 
          return (T) Dependencies_ProvideTMLocaleFactory.provideTMLocale(singletonCImpl.commonDependencies);

          case 3: // com.quadevio.toeflsatactexamprep.common.pojo.KhanAPI 
          return (T) Dependencies_ProvideKhanAPIFactory.provideKhanAPI(singletonCImpl.commonDependencies);

          case 4: // com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler 
          return (T) Dependencies_BindsExceptionHandlerFactory.bindsExceptionHandler(singletonCImpl.commonDependencies);

          case 5: // com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate 
          return (T) Dependencies_BindsTMDateFactory.bindsTMDate(singletonCImpl.commonDependencies);

          case 6: // com.quadevio.toeflsatactexamprep.common.pojo.SMTP 
          return (T) Dependencies_ProvideSMTPFactory.provideSMTP(singletonCImpl.commonDependencies);

          case 7: // com.quadevio.toeflsatactexamprep.common.helpers.network.Http 
          return (T) Dependencies_BindsAHttpFactory.bindsAHttp(singletonCImpl.commonDependencies);

          case 8: // com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography 
          return (T) Dependencies_ProvideCryptographyFactory.provideCryptography(singletonCImpl.commonDependencies);

          case 9: // com.quadevio.toeflsatactexamprep.repository.local.SQLiteHelper 
          return (T) Dependencies_BindsSQLiteHelperFactory.bindsSQLiteHelper(singletonCImpl.repositoryDependencies);

          case 10: // com.quadevio.toeflsatactexamprep.services.local.RecordService 
          // Both collaborators come through the cached interface providers, so this RecordService
          // shares its ITestService and IUserService with the rest of the app.
          return (T) new RecordService(singletonCImpl.bindsTestServiceProvider.get(), singletonCImpl.bindsUserServiceProvider.get());

          case 11: // com.quadevio.toeflsatactexamprep.services.local.TestService 
          // TestService receives new QuestionService and AnswerService objects rather than the
          // cached ones from ids 24 and 25, plus the cached AWSTestRepository (id 12) and
          // SQLiteHelper (id 9); the first TestService request therefore also creates those two
          // cached objects if nothing has yet.
          return (T) new TestService(singletonCImpl.bindsAWSTestRepositoryProvider.get(), new QuestionService(), new AnswerService(), singletonCImpl.bindsSQLiteHelperProvider.get());

          case 12: // com.quadevio.toeflsatactexamprep.repository.aws.AWSTestRepository 
          return (T) Dependencies_BindsAWSTestRepositoryFactory.bindsAWSTestRepository(singletonCImpl.repositoryDependencies);

          case 13: // com.quadevio.toeflsatactexamprep.services.local.UserService 
          return (T) new UserService();

          case 14: // com.quadevio.toeflsatactexamprep.services.aws.AWSRecordService 
          return (T) new AWSRecordService(singletonCImpl.bindsAWSRecordRepositoryProvider.get());

          case 15: // com.quadevio.toeflsatactexamprep.repository.aws.AWSRecordRepository 
          return (T) Dependencies_BindsAWSRecordRepositoryFactory.bindsAWSRecordRepository(singletonCImpl.repositoryDependencies);

          case 16: // com.quadevio.toeflsatactexamprep.services.local.TestTypeService 
          return (T) new TestTypeService();

          case 17: // org.modelmapper.ModelMapper 
          // The ModelMapper and TMSession factories are static and take no module, so these two
          // cases do not read singletonCImpl at all.
          return (T) Dependencies_ProvideModelMapperFactory.provideModelMapper();

          case 18: // com.quadevio.toeflsatactexamprep.helpers.session.TMSession 
          return (T) Dependencies_ProvideTMSessionFactory.provideTMSession();

          case 19: // com.quadevio.toeflsatactexamprep.services.aws.AWSUserService 
          return (T) new AWSUserService(singletonCImpl.bindsAWSUserRepositoryProvider.get());

          case 20: // com.quadevio.toeflsatactexamprep.repository.aws.AWSUserRepository 
          return (T) Dependencies_BindsAWSUserRepositoryFactory.bindsAWSUserRepository(singletonCImpl.repositoryDependencies);

          case 21: // com.quadevio.toeflsatactexamprep.services.local.TestSubjectService 
          return (T) new TestSubjectService();

          case 22: // com.quadevio.toeflsatactexamprep.services.local.ImageService 
          return (T) new ImageService(singletonCImpl.bindsImageRepositoryProvider.get());

          case 23: // com.quadevio.toeflsatactexamprep.repository.local.ImageRepository 
          return (T) Dependencies_BindsImageRepositoryFactory.bindsImageRepository(singletonCImpl.repositoryDependencies);

          case 24: // com.quadevio.toeflsatactexamprep.services.local.AnswerService 
          return (T) new AnswerService();

          case 25: // com.quadevio.toeflsatactexamprep.services.local.QuestionService 
          return (T) new QuestionService();

          case 26: // com.quadevio.toeflsatactexamprep.background.downloadtests.DownloadTests 
          // DownloadTests gets the background module and ten collaborators. The cached parts are
          // the repositories inside the three AWS services and the ImageService, the
          // S3StorageService, and the AWSTestRepository and SQLiteHelper inside testService(); the
          // three AWS services, ImageService, TestService and the four plain local services are
          // new objects. Since id 26 is wrapped in DoubleCheck, this runs once per component.
          return (T) Dependencies_ProvideDownloadTestsFactory.provideDownloadTests(singletonCImpl.backgroundDependencies, singletonCImpl.aWSTestTypeService(), singletonCImpl.aWSTestSubjectService(), singletonCImpl.aWSTestService(), singletonCImpl.imageService(), singletonCImpl.bindsS3StorageServiceProvider.get(), singletonCImpl.testService(), new TestTypeService(), new TestSubjectService(), new QuestionService(), new AnswerService());

          case 27: // com.quadevio.toeflsatactexamprep.repository.aws.AWSTestTypeRepository 
          return (T) Dependencies_BindsAWSTestTypeRepositoryFactory.bindsAWSTestTypeRepository(singletonCImpl.repositoryDependencies);

          case 28: // com.quadevio.toeflsatactexamprep.repository.aws.AWSTestSubjectRepository 
          return (T) Dependencies_BindsAWSTestSubjectRepositoryFactory.bindsAWSTestSubjectRepository(singletonCImpl.repositoryDependencies);

          case 29: // com.quadevio.toeflsatactexamprep.services.aws.S3StorageService 
          // S3StorageService is supplied by the background module, not the repository module, even
          // though the class sits among the AWS services.
          return (T) Dependencies_BindsS3StorageServiceFactory.bindsS3StorageService(singletonCImpl.backgroundDependencies);

          case 30: // com.quadevio.toeflsatactexamprep.services.aws.AWSTestTypeSubjectService 
          return (T) new AWSTestTypeSubjectService(singletonCImpl.bindsAWSTestTypeSubjectRepositoryProvider.get());

          case 31: // com.quadevio.toeflsatactexamprep.repository.aws.AWSTestTypeSubjectRepository 
          return (T) Dependencies_BindsAWSTestTypeSubjectRepositoryFactory.bindsAWSTestTypeSubjectRepository(singletonCImpl.repositoryDependencies);

          case 32: // com.quadevio.toeflsatactexamprep.services.local.GPTApiCallService 
          return (T) new GPTApiCallService();

          case 33: // com.quadevio.toeflsatactexamprep.services.aws.AWSGPTApiCallService 
          // The repository is built inline with its no-argument constructor instead of through the
          // repository module, so nothing else shares it; the DoubleCheck wrapper on
          // bindsAWSGPTApiCallServiceProvider still keeps one service, and so one repository, per
          // component.
          return (T) new AWSGPTApiCallService(new AWSGPTApiCallRepository());

          // Reached only when a provider was created with an id that has no case, such as 34; it
          // throws AssertionError carrying that id. Adding a binding therefore needs both the
          // initialize line with a new id and a matching case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builds the component that is retained across an activity's configuration changes.
  // savedStateHandleHolder(...) must be called first; otherwise build() throws
  // IllegalStateException through checkBuilderRequirement, naming SavedStateHandleHolder.
  private static final class ActivityRetainedCBuilder implements TMApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public TMApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Retained-activity component. Its only binding of its own is ActivityRetainedLifecycle;
  // activity components built from it take every other dependency from the root.
  private static final class ActivityRetainedCImpl extends TMApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Cached so each retained component has exactly one ActivityRetainedLifecycle, created on
      // its first request.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a fresh builder tied to this retained component and to the root, so
      // sibling activity components share this retained scope.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the root's provider, limited to the single lifecycle binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle factory is static and takes no arguments.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Needs a non-null Activity: activity(null) throws NullPointerException, and build() without it
  // throws IllegalStateException naming Activity.
  private static final class ActivityCBuilder implements TMApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public TMApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Activity-level component that creates no providers of its own. Each inject method fills an
  // activity's fields from the root's providers plus a few objects made per injection, and it
  // hands out builders for ViewModel, fragment and view components tied to the same retained and
  // root components.
  private static final class ActivityCImpl extends TMApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The public inject methods are the overrides ActivityC requires; each forwards to a private
     * helper ending in 2 that performs the field assignments and returns the instance it was
     * given.
     */
    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectRegistrationActivity(RegistrationActivity registrationActivity) {
      injectRegistrationActivity2(registrationActivity);
    }

    @Override
    public void injectWelcomeToTestMeActivity(WelcomeToTestMeActivity welcomeToTestMeActivity) {
      injectWelcomeToTestMeActivity2(welcomeToTestMeActivity);
    }

    @Override
    public void injectCollegeSearchActivity(CollegeSearchActivity collegeSearchActivity) {
      injectCollegeSearchActivity2(collegeSearchActivity);
    }

    @Override
    public void injectResourcesActivity(ResourcesActivity resourcesActivity) {
      injectResourcesActivity2(resourcesActivity);
    }

    @Override
    public void injectKhanActivity(KhanActivity khanActivity) {
      injectKhanActivity2(khanActivity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      injectBaseActivity2(baseActivity);
    }

    @Override
    public void injectAudioLessonActivity(AudioLessonActivity audioLessonActivity) {
      injectAudioLessonActivity2(audioLessonActivity);
    }

    @Override
    public void injectProgressChartActivity(ProgressChartActivity progressChartActivity) {
      injectProgressChartActivity2(progressChartActivity);
    }

    @Override
    public void injectTestActivity(TestActivity testActivity) {
      injectTestActivity2(testActivity);
    }

    @Override
    public void injectTestTypeMenuActivity(TestTypeMenuActivity testTypeMenuActivity) {
      injectTestTypeMenuActivity2(testTypeMenuActivity);
    }

    /**
     * Combines the ViewModel key map with a new ViewModelCBuilder. Hilt's factory uses the keys to
     * decide whether a requested ViewModel class belongs to this graph and the builder to create a
     * ViewModel component, whose map then supplies the provider for that class.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists the 18 ViewModel classes this graph can build, keyed by the class-name strings in
      // LazyClassKeyProvider; LazyClassKeyMap answers a Class lookup by that class's name. The
      // capacity 18 equals the number of put calls, and ViewModelCImpl.getHiltViewModelMap holds
      // the same 18 names, so a new ViewModel must be added to both maps with the capacity raised.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(18).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_about_AboutUsViewModel, AboutUsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_main_collegesearch_CollegeSearchViewModel, CollegeSearchViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_records_ExcelViewModel, ExcelViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_knowmylevel_KnowMyLevelViewModel, KnowMyLevelViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_authentication_login_LoginAWSViewModel, LoginAWSViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_authentication_login_LoginLocalViewModel, LoginLocalViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_records_PdfViewModelBootstrap5, PdfViewModelBootstrap5_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_records_PdfViewModel, PdfViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_records_RecordsViewModel, RecordsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_authentication_registration_RegisterViewModel, RegisterViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_about_ReportProblemViewModel, ReportProblemViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_authentication_login_ResetPasswordViewModel, ResetPasswordViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_result_ResultsViewModel, ResultsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_settings_SettingsViewModel, SettingsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_test_TestFragmentViewModel, TestFragmentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_testmenu_TestMenuViewModel, TestMenuViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_testtypemenu_TestTypeMenuViewModel, TestTypeMenuViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_test_TestViewModel, TestViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder each time; it still needs a SavedStateHandle and a
      // ViewModelLifecycle before build() succeeds.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components built from here share this activity component's references to the root
      // and retained components.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builds a new TMDrawer on each activity injection, passing a new TMTest, the cached local
     * services under their interfaces (image, answer, question, test type, test subject, test) and
     * the cached DownloadTests. Drawers in different activities are distinct objects that operate
     * on the same shared services.
     */
    private TMDrawer tMDrawer() {
      return new TMDrawer(singletonCImpl.tMTest(), singletonCImpl.bindsImageServiceProvider.get(), singletonCImpl.bindsAnswerServiceProvider.get(), singletonCImpl.bindsQuestionServiceProvider.get(), singletonCImpl.bindsTestTypeServiceProvider.get(), singletonCImpl.bindsTestSubjectServiceProvider.get(), singletonCImpl.bindsTestServiceProvider.get(), singletonCImpl.provideDownloadTestsProvider.get());
    }

    /**
     * Sets the fourteen BaseActivity fields. From the root's caches come TMSession,
     * IAWSUserService, IUserService, ITestService, ITestTypeService, ITestSubjectService,
     * DownloadTests, Http, S3StorageService and IAWSTestTypeSubjectService; TMFooter, TMTest and
     * TMDrawer are made for this activity alone, and TMJson is whatever the common module returns.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      BaseActivity_MembersInjector.injectTmSession(instance, singletonCImpl.provideTMSessionProvider.get());
      // TMJson is requested from the common module on every injection instead of from a cache.
      BaseActivity_MembersInjector.injectTmJson(instance, Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies));
      BaseActivity_MembersInjector.injectAwsUserService(instance, singletonCImpl.bindsAWSUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUserService(instance, singletonCImpl.bindsUserServiceProvider.get());
      BaseActivity_MembersInjector.injectTestService(instance, singletonCImpl.bindsTestServiceProvider.get());
      BaseActivity_MembersInjector.injectTestTypeService(instance, singletonCImpl.bindsTestTypeServiceProvider.get());
      BaseActivity_MembersInjector.injectTestSubjectService(instance, singletonCImpl.bindsTestSubjectServiceProvider.get());
      // TMFooter is made with its no-argument constructor for each activity and never shared
      // between activities.
      BaseActivity_MembersInjector.injectTmFooter(instance, new TMFooter());
      // This TMTest is a different object from the one built inside this activity's TMDrawer on
      // the next line, though both wrap the same ITestService.
      BaseActivity_MembersInjector.injectTmTest(instance, singletonCImpl.tMTest());
      // tMDrawer() runs before the DownloadTests line below and already calls
      // provideDownloadTestsProvider.get(), so on the first activity injection in the app
      // DownloadTests and its cached collaborators are built inside this call.
      BaseActivity_MembersInjector.injectTmDrawer(instance, tMDrawer());
      // The same cached DownloadTests object that the drawer just received.
      BaseActivity_MembersInjector.injectDownloadTests(instance, singletonCImpl.provideDownloadTestsProvider.get());
      BaseActivity_MembersInjector.injectHttp(instance, singletonCImpl.bindsAHttpProvider.get());
      BaseActivity_MembersInjector.injectS3StorageService(instance, singletonCImpl.bindsS3StorageServiceProvider.get());
      BaseActivity_MembersInjector.injectAwsTestTypeSubjectService(instance, singletonCImpl.bindsAWSTestTypeSubjectServiceProvider.get());
      return instance;
    }

    /**
     * Same fourteen BaseActivity assignments as LoginActivity in the same order;
     * RegistrationActivity gets no fields of its own from this component.
     */
    private RegistrationActivity injectRegistrationActivity2(RegistrationActivity instance) {
      BaseActivity_MembersInjector.injectTmSession(instance, singletonCImpl.provideTMSessionProvider.get());
      BaseActivity_MembersInjector.injectTmJson(instance, Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies));
      BaseActivity_MembersInjector.injectAwsUserService(instance, singletonCImpl.bindsAWSUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUserService(instance, singletonCImpl.bindsUserServiceProvider.get());
      BaseActivity_MembersInjector.injectTestService(instance, singletonCImpl.bindsTestServiceProvider.get());
      BaseActivity_MembersInjector.injectTestTypeService(instance, singletonCImpl.bindsTestTypeServiceProvider.get());
      BaseActivity_MembersInjector.injectTestSubjectService(instance, singletonCImpl.bindsTestSubjectServiceProvider.get());
      BaseActivity_MembersInjector.injectTmFooter(instance, new TMFooter());
      BaseActivity_MembersInjector.injectTmTest(instance, singletonCImpl.tMTest());
      BaseActivity_MembersInjector.injectTmDrawer(instance, tMDrawer());
      BaseActivity_MembersInjector.injectDownloadTests(instance, singletonCImpl.provideDownloadTestsProvider.get());
      BaseActivity_MembersInjector.injectHttp(instance, singletonCImpl.bindsAHttpProvider.get());
      BaseActivity_MembersInjector.injectS3StorageService(instance, singletonCImpl.bindsS3StorageServiceProvider.get());
      BaseActivity_MembersInjector.injectAwsTestTypeSubjectService(instance, singletonCImpl.bindsAWSTestTypeSubjectServiceProvider.get());
      return instance;
    }

    /**
     * Base fields only. Like every helper here it returns the instance it received, and the public
     * inject method discards that return value.
     */
    private WelcomeToTestMeActivity injectWelcomeToTestMeActivity2(
        WelcomeToTestMeActivity instance) {
      BaseActivity_MembersInjector.injectTmSession(instance, singletonCImpl.provideTMSessionProvider.get());
      BaseActivity_MembersInjector.injectTmJson(instance, Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies));
      BaseActivity_MembersInjector.injectAwsUserService(instance, singletonCImpl.bindsAWSUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUserService(instance, singletonCImpl.bindsUserServiceProvider.get());
      BaseActivity_MembersInjector.injectTestService(instance, singletonCImpl.bindsTestServiceProvider.get());
      BaseActivity_MembersInjector.injectTestTypeService(instance, singletonCImpl.bindsTestTypeServiceProvider.get());
      BaseActivity_MembersInjector.injectTestSubjectService(instance, singletonCImpl.bindsTestSubjectServiceProvider.get());
      BaseActivity_MembersInjector.injectTmFooter(instance, new TMFooter());
      BaseActivity_MembersInjector.injectTmTest(instance, singletonCImpl.tMTest());
      BaseActivity_MembersInjector.injectTmDrawer(instance, tMDrawer());
      BaseActivity_MembersInjector.injectDownloadTests(instance, singletonCImpl.provideDownloadTestsProvider.get());
      BaseActivity_MembersInjector.injectHttp(instance, singletonCImpl.bindsAHttpProvider.get());
      BaseActivity_MembersInjector.injectS3StorageService(instance, singletonCImpl.bindsS3StorageServiceProvider.get());
      BaseActivity_MembersInjector.injectAwsTestTypeSubjectService(instance, singletonCImpl.bindsAWSTestTypeSubjectServiceProvider.get());
      return instance;
    }

    /**
     * Base fields only; CollegeSearchViewModel, by contrast, is built separately with nothing but
     * TMJson.
     */
    private CollegeSearchActivity injectCollegeSearchActivity2(CollegeSearchActivity instance) {
      BaseActivity_MembersInjector.injectTmSession(instance, singletonCImpl.provideTMSessionProvider.get());
      BaseActivity_MembersInjector.injectTmJson(instance, Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies));
      BaseActivity_MembersInjector.injectAwsUserService(instance, singletonCImpl.bindsAWSUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUserService(instance, singletonCImpl.bindsUserServiceProvider.get());
      BaseActivity_MembersInjector.injectTestService(instance, singletonCImpl.bindsTestServiceProvider.get());
      BaseActivity_MembersInjector.injectTestTypeService(instance, singletonCImpl.bindsTestTypeServiceProvider.get());
      BaseActivity_MembersInjector.injectTestSubjectService(instance, singletonCImpl.bindsTestSubjectServiceProvider.get());
      BaseActivity_MembersInjector.injectTmFooter(instance, new TMFooter());
      BaseActivity_MembersInjector.injectTmTest(instance, singletonCImpl.tMTest());
      BaseActivity_MembersInjector.injectTmDrawer(instance, tMDrawer());
      BaseActivity_MembersInjector.injectDownloadTests(instance, singletonCImpl.provideDownloadTestsProvider.get());
      BaseActivity_MembersInjector.injectHttp(instance, singletonCImpl.bindsAHttpProvider.get());
      BaseActivity_MembersInjector.injectS3StorageService(instance, singletonCImpl.bindsS3StorageServiceProvider.get());
      BaseActivity_MembersInjector.injectAwsTestTypeSubjectService(instance, singletonCImpl.bindsAWSTestTypeSubjectServiceProvider.get());
      return instance;
    }

    /**
     * Base fields only, with the same shared and per-activity split as the other helpers.
     */
    private ResourcesActivity injectResourcesActivity2(ResourcesActivity instance) {
      BaseActivity_MembersInjector.injectTmSession(instance, singletonCImpl.provideTMSessionProvider.get());
      BaseActivity_MembersInjector.injectTmJson(instance, Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies));
      BaseActivity_MembersInjector.injectAwsUserService(instance, singletonCImpl.bindsAWSUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUserService(instance, singletonCImpl.bindsUserServiceProvider.get());
      BaseActivity_MembersInjector.injectTestService(instance, singletonCImpl.bindsTestServiceProvider.get());
      BaseActivity_MembersInjector.injectTestTypeService(instance, singletonCImpl.bindsTestTypeServiceProvider.get());
      BaseActivity_MembersInjector.injectTestSubjectService(instance, singletonCImpl.bindsTestSubjectServiceProvider.get());
      BaseActivity_MembersInjector.injectTmFooter(instance, new TMFooter());
      BaseActivity_MembersInjector.injectTmTest(instance, singletonCImpl.tMTest());
      BaseActivity_MembersInjector.injectTmDrawer(instance, tMDrawer());
      BaseActivity_MembersInjector.injectDownloadTests(instance, singletonCImpl.provideDownloadTestsProvider.get());
      BaseActivity_MembersInjector.injectHttp(instance, singletonCImpl.bindsAHttpProvider.get());
      BaseActivity_MembersInjector.injectS3StorageService(instance, singletonCImpl.bindsS3StorageServiceProvider.get());
      BaseActivity_MembersInjector.injectAwsTestTypeSubjectService(instance, singletonCImpl.bindsAWSTestTypeSubjectServiceProvider.get());
      return instance;
    }

    /**
     * After the BaseActivity fields, KhanActivity also receives the cached Cryptography from the
     * common module, making it the only activity injected with Cryptography.
     */
    private KhanActivity injectKhanActivity2(KhanActivity instance) {
      BaseActivity_MembersInjector.injectTmSession(instance, singletonCImpl.provideTMSessionProvider.get());
      BaseActivity_MembersInjector.injectTmJson(instance, Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies));
      BaseActivity_MembersInjector.injectAwsUserService(instance, singletonCImpl.bindsAWSUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUserService(instance, singletonCImpl.bindsUserServiceProvider.get());
      BaseActivity_MembersInjector.injectTestService(instance, singletonCImpl.bindsTestServiceProvider.get());
      BaseActivity_MembersInjector.injectTestTypeService(instance, singletonCImpl.bindsTestTypeServiceProvider.get());
      BaseActivity_MembersInjector.injectTestSubjectService(instance, singletonCImpl.bindsTestSubjectServiceProvider.get());
      BaseActivity_MembersInjector.injectTmFooter(instance, new TMFooter());
      BaseActivity_MembersInjector.injectTmTest(instance, singletonCImpl.tMTest());
      BaseActivity_MembersInjector.injectTmDrawer(instance, tMDrawer());
      BaseActivity_MembersInjector.injectDownloadTests(instance, singletonCImpl.provideDownloadTestsProvider.get());
      BaseActivity_MembersInjector.injectHttp(instance, singletonCImpl.bindsAHttpProvider.get());
      BaseActivity_MembersInjector.injectS3StorageService(instance, singletonCImpl.bindsS3StorageServiceProvider.get());
      BaseActivity_MembersInjector.injectAwsTestTypeSubjectService(instance, singletonCImpl.bindsAWSTestTypeSubjectServiceProvider.get());
      KhanActivity_MembersInjector.injectCrypto(instance, singletonCImpl.provideCryptographyProvider.get());
      return instance;
    }

    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectTmSession(instance, singletonCImpl.provideTMSessionProvider.get());
      BaseActivity_MembersInjector.injectTmJson(instance, Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies));
      BaseActivity_MembersInjector.injectAwsUserService(instance, singletonCImpl.bindsAWSUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUserService(instance, singletonCImpl.bindsUserServiceProvider.get());
      BaseActivity_MembersInjector.injectTestService(instance, singletonCImpl.bindsTestServiceProvider.get());
      BaseActivity_MembersInjector.injectTestTypeService(instance, singletonCImpl.bindsTestTypeServiceProvider.get());
      BaseActivity_MembersInjector.injectTestSubjectService(instance, singletonCImpl.bindsTestSubjectServiceProvider.get());
      BaseActivity_MembersInjector.injectTmFooter(instance, new TMFooter());
      BaseActivity_MembersInjector.injectTmTest(instance, singletonCImpl.tMTest());
      BaseActivity_MembersInjector.injectTmDrawer(instance, tMDrawer());
      BaseActivity_MembersInjector.injectDownloadTests(instance, singletonCImpl.provideDownloadTestsProvider.get());
      BaseActivity_MembersInjector.injectHttp(instance, singletonCImpl.bindsAHttpProvider.get());
      BaseActivity_MembersInjector.injectS3StorageService(instance, singletonCImpl.bindsS3StorageServiceProvider.get());
      BaseActivity_MembersInjector.injectAwsTestTypeSubjectService(instance, singletonCImpl.bindsAWSTestTypeSubjectServiceProvider.get());
      return instance;
    }

    /**
     * Used when BaseActivity itself is the injection target. The subclass helpers repeat these
     * fourteen calls instead of calling this method, so a new BaseActivity field must be added to
     * every helper in this class.
     */
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivity_MembersInjector.injectTmSession(instance, singletonCImpl.provideTMSessionProvider.get());
      BaseActivity_MembersInjector.injectTmJson(instance, Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies));
      BaseActivity_MembersInjector.injectAwsUserService(instance, singletonCImpl.bindsAWSUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUserService(instance, singletonCImpl.bindsUserServiceProvider.get());
      BaseActivity_MembersInjector.injectTestService(instance, singletonCImpl.bindsTestServiceProvider.get());
      BaseActivity_MembersInjector.injectTestTypeService(instance, singletonCImpl.bindsTestTypeServiceProvider.get());
      BaseActivity_MembersInjector.injectTestSubjectService(instance, singletonCImpl.bindsTestSubjectServiceProvider.get());
      BaseActivity_MembersInjector.injectTmFooter(instance, new TMFooter());
      BaseActivity_MembersInjector.injectTmTest(instance, singletonCImpl.tMTest());
      BaseActivity_MembersInjector.injectTmDrawer(instance, tMDrawer());
      BaseActivity_MembersInjector.injectDownloadTests(instance, singletonCImpl.provideDownloadTestsProvider.get());
      BaseActivity_MembersInjector.injectHttp(instance, singletonCImpl.bindsAHttpProvider.get());
      BaseActivity_MembersInjector.injectS3StorageService(instance, singletonCImpl.bindsS3StorageServiceProvider.get());
      BaseActivity_MembersInjector.injectAwsTestTypeSubjectService(instance, singletonCImpl.bindsAWSTestTypeSubjectServiceProvider.get());
      return instance;
    }

    /**
     * Adds an S3 field declared on AudioLessonActivity; it receives the cached S3StorageService
     * already set as the base class's S3 field, so both fields refer to one object.
     */
    private AudioLessonActivity injectAudioLessonActivity2(AudioLessonActivity instance) {
      BaseActivity_MembersInjector.injectTmSession(instance, singletonCImpl.provideTMSessionProvider.get());
      BaseActivity_MembersInjector.injectTmJson(instance, Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies));
      BaseActivity_MembersInjector.injectAwsUserService(instance, singletonCImpl.bindsAWSUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUserService(instance, singletonCImpl.bindsUserServiceProvider.get());
      BaseActivity_MembersInjector.injectTestService(instance, singletonCImpl.bindsTestServiceProvider.get());
      BaseActivity_MembersInjector.injectTestTypeService(instance, singletonCImpl.bindsTestTypeServiceProvider.get());
      BaseActivity_MembersInjector.injectTestSubjectService(instance, singletonCImpl.bindsTestSubjectServiceProvider.get());
      BaseActivity_MembersInjector.injectTmFooter(instance, new TMFooter());
      BaseActivity_MembersInjector.injectTmTest(instance, singletonCImpl.tMTest());
      BaseActivity_MembersInjector.injectTmDrawer(instance, tMDrawer());
      BaseActivity_MembersInjector.injectDownloadTests(instance, singletonCImpl.provideDownloadTestsProvider.get());
      BaseActivity_MembersInjector.injectHttp(instance, singletonCImpl.bindsAHttpProvider.get());
      BaseActivity_MembersInjector.injectS3StorageService(instance, singletonCImpl.bindsS3StorageServiceProvider.get());
      BaseActivity_MembersInjector.injectAwsTestTypeSubjectService(instance, singletonCImpl.bindsAWSTestTypeSubjectServiceProvider.get());
      AudioLessonActivity_MembersInjector.injectS3Service(instance, singletonCImpl.bindsS3StorageServiceProvider.get());
      return instance;
    }

    /**
     * Also sets the activity's IRecordService field to the cached RecordService shared with
     * RecordsViewModel and TestFragmentViewModel, not the separate one SettingsViewModel builds
     * through newRecordService().
     */
    private ProgressChartActivity injectProgressChartActivity2(ProgressChartActivity instance) {
      BaseActivity_MembersInjector.injectTmSession(instance, singletonCImpl.provideTMSessionProvider.get());
      BaseActivity_MembersInjector.injectTmJson(instance, Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies));
      BaseActivity_MembersInjector.injectAwsUserService(instance, singletonCImpl.bindsAWSUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUserService(instance, singletonCImpl.bindsUserServiceProvider.get());
      BaseActivity_MembersInjector.injectTestService(instance, singletonCImpl.bindsTestServiceProvider.get());
      BaseActivity_MembersInjector.injectTestTypeService(instance, singletonCImpl.bindsTestTypeServiceProvider.get());
      BaseActivity_MembersInjector.injectTestSubjectService(instance, singletonCImpl.bindsTestSubjectServiceProvider.get());
      BaseActivity_MembersInjector.injectTmFooter(instance, new TMFooter());
      BaseActivity_MembersInjector.injectTmTest(instance, singletonCImpl.tMTest());
      BaseActivity_MembersInjector.injectTmDrawer(instance, tMDrawer());
      BaseActivity_MembersInjector.injectDownloadTests(instance, singletonCImpl.provideDownloadTestsProvider.get());
      BaseActivity_MembersInjector.injectHttp(instance, singletonCImpl.bindsAHttpProvider.get());
      BaseActivity_MembersInjector.injectS3StorageService(instance, singletonCImpl.bindsS3StorageServiceProvider.get());
      BaseActivity_MembersInjector.injectAwsTestTypeSubjectService(instance, singletonCImpl.bindsAWSTestTypeSubjectServiceProvider.get());
      ProgressChartActivity_MembersInjector.injectRecordService(instance, singletonCImpl.bindsRecordServiceProvider.get());
      return instance;
    }

    /**
     * No TestActivity-specific fields are set here; TestActivity.TestSectionFragment goes through
     * the fragment component, whose inject method for it sets no fields.
     */
    private TestActivity injectTestActivity2(TestActivity instance) {
      BaseActivity_MembersInjector.injectTmSession(instance, singletonCImpl.provideTMSessionProvider.get());
      BaseActivity_MembersInjector.injectTmJson(instance, Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies));
      BaseActivity_MembersInjector.injectAwsUserService(instance, singletonCImpl.bindsAWSUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUserService(instance, singletonCImpl.bindsUserServiceProvider.get());
      BaseActivity_MembersInjector.injectTestService(instance, singletonCImpl.bindsTestServiceProvider.get());
      BaseActivity_MembersInjector.injectTestTypeService(instance, singletonCImpl.bindsTestTypeServiceProvider.get());
      BaseActivity_MembersInjector.injectTestSubjectService(instance, singletonCImpl.bindsTestSubjectServiceProvider.get());
      BaseActivity_MembersInjector.injectTmFooter(instance, new TMFooter());
      BaseActivity_MembersInjector.injectTmTest(instance, singletonCImpl.tMTest());
      BaseActivity_MembersInjector.injectTmDrawer(instance, tMDrawer());
      BaseActivity_MembersInjector.injectDownloadTests(instance, singletonCImpl.provideDownloadTestsProvider.get());
      BaseActivity_MembersInjector.injectHttp(instance, singletonCImpl.bindsAHttpProvider.get());
      BaseActivity_MembersInjector.injectS3StorageService(instance, singletonCImpl.bindsS3StorageServiceProvider.get());
      BaseActivity_MembersInjector.injectAwsTestTypeSubjectService(instance, singletonCImpl.bindsAWSTestTypeSubjectServiceProvider.get());
      return instance;
    }

    /**
     * Base fields only; TestTypeMenuViewModel is created with no arguments and does not share any
     * of these objects.
     */
    private TestTypeMenuActivity injectTestTypeMenuActivity2(TestTypeMenuActivity instance) {
      BaseActivity_MembersInjector.injectTmSession(instance, singletonCImpl.provideTMSessionProvider.get());
      BaseActivity_MembersInjector.injectTmJson(instance, Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies));
      BaseActivity_MembersInjector.injectAwsUserService(instance, singletonCImpl.bindsAWSUserServiceProvider.get());
      BaseActivity_MembersInjector.injectUserService(instance, singletonCImpl.bindsUserServiceProvider.get());
      BaseActivity_MembersInjector.injectTestService(instance, singletonCImpl.bindsTestServiceProvider.get());
      BaseActivity_MembersInjector.injectTestTypeService(instance, singletonCImpl.bindsTestTypeServiceProvider.get());
      BaseActivity_MembersInjector.injectTestSubjectService(instance, singletonCImpl.bindsTestSubjectServiceProvider.get());
      BaseActivity_MembersInjector.injectTmFooter(instance, new TMFooter());
      BaseActivity_MembersInjector.injectTmTest(instance, singletonCImpl.tMTest());
      BaseActivity_MembersInjector.injectTmDrawer(instance, tMDrawer());
      BaseActivity_MembersInjector.injectDownloadTests(instance, singletonCImpl.provideDownloadTestsProvider.get());
      BaseActivity_MembersInjector.injectHttp(instance, singletonCImpl.bindsAHttpProvider.get());
      BaseActivity_MembersInjector.injectS3StorageService(instance, singletonCImpl.bindsS3StorageServiceProvider.get());
      BaseActivity_MembersInjector.injectAwsTestTypeSubjectService(instance, singletonCImpl.bindsAWSTestTypeSubjectServiceProvider.get());
      return instance;
    }

    /**
     * Requires both a SavedStateHandle and a ViewModelLifecycle. build() checks SavedStateHandle
     * first, so when both are missing the IllegalStateException names SavedStateHandle.
     */
    private static final class ViewModelCBuilder implements TMApplication_HiltComponents.ViewModelC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private SavedStateHandle savedStateHandle;

      private ViewModelLifecycle viewModelLifecycle;

      private ViewModelCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
      }

      @Override
      public TMApplication_HiltComponents.ViewModelC build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
      }
    }

    /**
     * Needs a non-null View; build() throws IllegalStateException when view(...) was never called.
     */
    private static final class ViewCBuilder implements TMApplication_HiltComponents.ViewC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private View view;

      private ViewCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public ViewCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public TMApplication_HiltComponents.ViewC build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
      }
    }

    /**
     * Has no providers or inject methods of its own; its fields link it to the root, retained and
     * activity components.
     */
    private static final class ViewCImpl extends TMApplication_HiltComponents.ViewC {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final ViewCImpl viewCImpl = this;

      private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, View viewParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }
    }

    /**
     * One component per ViewModel request. It creates a provider for each of the 18 ViewModels at
     * construction and exposes them by class name; none is wrapped in DoubleCheck, so every get()
     * makes a new ViewModel, whose dependencies come from the root's shared providers.
     */
    private static final class ViewModelCImpl extends TMApplication_HiltComponents.ViewModelC {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl = this;

      private Provider<AboutUsViewModel> aboutUsViewModelProvider;

      private Provider<CollegeSearchViewModel> collegeSearchViewModelProvider;

      private Provider<ExcelViewModel> excelViewModelProvider;

      private Provider<KnowMyLevelViewModel> knowMyLevelViewModelProvider;

      private Provider<LoginAWSViewModel> loginAWSViewModelProvider;

      private Provider<LoginLocalViewModel> loginLocalViewModelProvider;

      private Provider<PdfViewModelBootstrap5> pdfViewModelBootstrap5Provider;

      private Provider<PdfViewModel> pdfViewModelProvider;

      private Provider<RecordsViewModel> recordsViewModelProvider;

      private Provider<RegisterViewModel> registerViewModelProvider;

      private Provider<ReportProblemViewModel> reportProblemViewModelProvider;

      private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

      private Provider<ResultsViewModel> resultsViewModelProvider;

      private Provider<SettingsViewModel> settingsViewModelProvider;

      private Provider<TestFragmentViewModel> testFragmentViewModelProvider;

      private Provider<TestMenuViewModel> testMenuViewModelProvider;

      private Provider<TestTypeMenuViewModel> testTypeMenuViewModelProvider;

      private Provider<TestViewModel> testViewModelProvider;

      private ViewModelCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
          ViewModelLifecycle viewModelLifecycleParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        initialize(savedStateHandleParam, viewModelLifecycleParam);

      }

      /**
       * Ids 0 to 17 must match the cases in SwitchingProvider.get(); the diamond lets each field's
       * declared ViewModel type fix T for its provider.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final SavedStateHandle savedStateHandleParam,
          final ViewModelLifecycle viewModelLifecycleParam) {
        this.aboutUsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
        this.collegeSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
        this.excelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
        this.knowMyLevelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
        this.loginAWSViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
        this.loginLocalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
        this.pdfViewModelBootstrap5Provider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
        this.pdfViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
        this.recordsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
        this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
        this.reportProblemViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
        this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
        this.resultsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
        this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
        this.testFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
        this.testMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
        this.testTypeMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
        this.testViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      }

      @Override
      public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Pairs each class-name key with its provider, cast raw to fit
        // javax.inject.Provider<ViewModel>. A lookup with RecordsViewModel.class finds provider id
        // 8, whose get() builds a RecordsViewModel from the shared user, test, test type and
        // record services and a new TMTest.
        return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(18).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_about_AboutUsViewModel, ((Provider) aboutUsViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_main_collegesearch_CollegeSearchViewModel, ((Provider) collegeSearchViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_records_ExcelViewModel, ((Provider) excelViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_knowmylevel_KnowMyLevelViewModel, ((Provider) knowMyLevelViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_authentication_login_LoginAWSViewModel, ((Provider) loginAWSViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_authentication_login_LoginLocalViewModel, ((Provider) loginLocalViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_records_PdfViewModelBootstrap5, ((Provider) pdfViewModelBootstrap5Provider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_records_PdfViewModel, ((Provider) pdfViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_records_RecordsViewModel, ((Provider) recordsViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_authentication_registration_RegisterViewModel, ((Provider) registerViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_about_ReportProblemViewModel, ((Provider) reportProblemViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_authentication_login_ResetPasswordViewModel, ((Provider) resetPasswordViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_result_ResultsViewModel, ((Provider) resultsViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_settings_SettingsViewModel, ((Provider) settingsViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_test_TestFragmentViewModel, ((Provider) testFragmentViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_testmenu_TestMenuViewModel, ((Provider) testMenuViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_testtypemenu_TestTypeMenuViewModel, ((Provider) testTypeMenuViewModelProvider)).put(LazyClassKeyProvider.com_quadevio_toeflsatactexamprep_ui_activities_test_test_TestViewModel, ((Provider) testViewModelProvider)).build());
      }

      @Override
      public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty because no ViewModel in this graph is built through an assisted factory.
        return Collections.<Class<?>, Object>emptyMap();
      }

      /**
       * Builds ViewModels by id; each case takes its constructor arguments from the root
       * component's providers and helper methods.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        private final int id;

        SwitchingProvider(SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // com.quadevio.toeflsatactexamprep.ui.activities.about.AboutUsViewModel 
            return (T) new AboutUsViewModel(Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies), singletonCImpl.bindsAWSUserServiceProvider.get());

            case 1: // com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch.CollegeSearchViewModel 
            return (T) new CollegeSearchViewModel(Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies));

            case 2: // com.quadevio.toeflsatactexamprep.ui.activities.test.records.ExcelViewModel 
            return (T) new ExcelViewModel(singletonCImpl.bindsTestTypeServiceProvider.get());

            case 3: // com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.KnowMyLevelViewModel 
            // Mixes local and AWS sources: the cached test-type-subject AWS service, the local
            // test type and subject services, and both GPT API call services, one local and one
            // AWS.
            return (T) new KnowMyLevelViewModel(singletonCImpl.bindsAWSTestTypeSubjectServiceProvider.get(), singletonCImpl.bindsTestTypeServiceProvider.get(), singletonCImpl.bindsTestSubjectServiceProvider.get(), singletonCImpl.bindsGPTApiCallServiceProvider.get(), singletonCImpl.bindsAWSGPTApiCallServiceProvider.get());

            case 4: // com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginAWSViewModel 
            return (T) new LoginAWSViewModel(Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies), singletonCImpl.bindsUserServiceProvider.get(), singletonCImpl.bindsAWSUserServiceProvider.get());

            case 5: // com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginLocalViewModel 
            return (T) new LoginLocalViewModel(singletonCImpl.bindsAWSUserServiceProvider.get(), singletonCImpl.bindsUserServiceProvider.get());

            case 6: // com.quadevio.toeflsatactexamprep.ui.activities.test.records.PdfViewModelBootstrap5 
            // PdfViewModelBootstrap5 and PdfViewModel take the same four arguments in the same
            // order, and each receives its own new TMTest.
            return (T) new PdfViewModelBootstrap5(singletonCImpl.bindsUserServiceProvider.get(), singletonCImpl.bindsTestServiceProvider.get(), singletonCImpl.bindsTestTypeServiceProvider.get(), singletonCImpl.tMTest());

            case 7: // com.quadevio.toeflsatactexamprep.ui.activities.test.records.PdfViewModel 
            return (T) new PdfViewModel(singletonCImpl.bindsUserServiceProvider.get(), singletonCImpl.bindsTestServiceProvider.get(), singletonCImpl.bindsTestTypeServiceProvider.get(), singletonCImpl.tMTest());

            case 8: // com.quadevio.toeflsatactexamprep.ui.activities.test.records.RecordsViewModel 
            // RecordsViewModel gets the cached RecordService, unlike SettingsViewModel at case 13.
            return (T) new RecordsViewModel(singletonCImpl.bindsUserServiceProvider.get(), singletonCImpl.bindsTestServiceProvider.get(), singletonCImpl.bindsTestTypeServiceProvider.get(), singletonCImpl.bindsRecordServiceProvider.get(), singletonCImpl.tMTest());

            case 9: // com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration.RegisterViewModel 
            return (T) new RegisterViewModel(Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies), singletonCImpl.bindsUserServiceProvider.get(), singletonCImpl.bindsAWSUserServiceProvider.get());

            case 10: // com.quadevio.toeflsatactexamprep.ui.activities.about.ReportProblemViewModel 
            return (T) new ReportProblemViewModel();

            case 11: // com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.ResetPasswordViewModel 
            // The only ViewModel given the cached SMTP object from the common module; it also
            // receives both the local and AWS user services.
            return (T) new ResetPasswordViewModel(Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies), singletonCImpl.provideSMTPProvider.get(), singletonCImpl.bindsUserServiceProvider.get(), singletonCImpl.bindsAWSUserServiceProvider.get());

            case 12: // com.quadevio.toeflsatactexamprep.ui.activities.test.result.ResultsViewModel 
            return (T) new ResultsViewModel(Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies));

            case 13: // com.quadevio.toeflsatactexamprep.ui.activities.settings.SettingsViewModel 
            // SettingsViewModel takes twelve arguments, the most of any here. Its record service
            // comes from newRecordService(), so it holds a RecordService of its own, while that
            // service's ITestService and IUserService are the shared objects; it also gets the
            // cached AWS record service and DownloadTests.
            return (T) new SettingsViewModel(Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies), singletonCImpl.bindsAWSUserServiceProvider.get(), singletonCImpl.bindsUserServiceProvider.get(), singletonCImpl.bindsImageServiceProvider.get(), singletonCImpl.bindsAnswerServiceProvider.get(), singletonCImpl.bindsQuestionServiceProvider.get(), singletonCImpl.bindsTestTypeServiceProvider.get(), singletonCImpl.bindsTestSubjectServiceProvider.get(), singletonCImpl.bindsTestServiceProvider.get(), singletonCImpl.newRecordService(), singletonCImpl.bindsAWSRecordServiceProvider.get(), singletonCImpl.provideDownloadTestsProvider.get());

            case 14: // com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestFragmentViewModel 
            // Receives both the local and AWS record services from the caches, plus a new TMTest.
            return (T) new TestFragmentViewModel(Dependencies_BindsTMJsonFactory.bindsTMJson(singletonCImpl.commonDependencies), singletonCImpl.bindsTestServiceProvider.get(), singletonCImpl.bindsTestTypeServiceProvider.get(), singletonCImpl.bindsRecordServiceProvider.get(), singletonCImpl.bindsAWSRecordServiceProvider.get(), singletonCImpl.tMTest());

            case 15: // com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.TestMenuViewModel 
            return (T) new TestMenuViewModel(singletonCImpl.bindsTestTypeServiceProvider.get(), singletonCImpl.bindsTestServiceProvider.get(), singletonCImpl.bindsTestSubjectServiceProvider.get());

            case 16: // com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuViewModel 
            return (T) new TestTypeMenuViewModel();

            case 17: // com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestViewModel 
            return (T) new TestViewModel(singletonCImpl.bindsTestServiceProvider.get());

            // Only an id outside 0 to 17 reaches here.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Needs a non-null Fragment; build() throws IllegalStateException naming Fragment when
     * fragment(...) was never called.
     */
    private static final class FragmentCBuilder implements TMApplication_HiltComponents.FragmentC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private Fragment fragment;

      private FragmentCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public TMApplication_HiltComponents.FragmentC build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
      }
    }

    /**
     * Fragment-level component. Only AudioLessonActivity.TestSectionFragment gets a field set; the
     * other three inject methods return without changing their fragment, and ViewModel creation is
     * delegated to the activity component.
     */
    private static final class FragmentCImpl extends TMApplication_HiltComponents.FragmentC {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl = this;

      private FragmentCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          Fragment fragmentParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }

      @Override
      public void injectSettingsActivity_SettingsFragment(
          SettingsActivity.SettingsFragment settingsFragment) {
      }

      @Override
      public void injectTestActivity_TestSectionFragment(
          TestActivity.TestSectionFragment testSectionFragment) {
      }

      @Override
      public void injectAudioLessonActivity_TestSectionFragment(
          AudioLessonActivity.TestSectionFragment testSectionFragment) {
        injectTestSectionFragment(testSectionFragment);
      }

      @Override
      public void injectModalBottomSheet(ModalBottomSheet modalBottomSheet) {
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fragments reuse the activity's factory, so a ViewModel requested from a fragment is
        // resolved against the same 18-entry key map and a builder bound to the same retained
        // component.
        return activityCImpl.getHiltInternalFactoryFactory();
      }

      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Each call yields a builder for a view tied to this fragment as well as its activity.
        return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
      }

      private AudioLessonActivity.TestSectionFragment injectTestSectionFragment(
          AudioLessonActivity.TestSectionFragment instance) {
        // Sets the fragment's S3 field to the cached S3StorageService, the same object
        // AudioLessonActivity receives.
        AudioLessonActivity_TestSectionFragment_MembersInjector.injectS3Service(instance, singletonCImpl.bindsS3StorageServiceProvider.get());
        return instance;
      }
    }

    /**
     * Requires a non-null View; build() throws IllegalStateException when it is missing.
     */
    private static final class ViewWithFragmentCBuilder implements TMApplication_HiltComponents.ViewWithFragmentC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private View view;

      private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
      }

      @Override
      public ViewWithFragmentCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public TMApplication_HiltComponents.ViewWithFragmentC build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
      }
    }

    /**
     * Holds parent references only and declares no injections of its own.
     */
    private static final class ViewWithFragmentCImpl extends TMApplication_HiltComponents.ViewWithFragmentC {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

      private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, View viewParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;


      }
    }

    /**
     * Requires a non-null Service before build(); the resulting component is tied only to the
     * root.
     */
    private static final class ServiceCBuilder implements TMApplication_HiltComponents.ServiceC.Builder {
      private final SingletonCImpl singletonCImpl;

      private Service service;

      private ServiceCBuilder(SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
      }

      @Override
      public ServiceCBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
      }

      @Override
      public TMApplication_HiltComponents.ServiceC build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceCImpl(singletonCImpl, service);
      }
    }

    /**
     * Service-level component whose single injection target is AlarmWatchVideoService.
     */
    private static final class ServiceCImpl extends TMApplication_HiltComponents.ServiceC {
      private final SingletonCImpl singletonCImpl;

      private final ServiceCImpl serviceCImpl = this;

      private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
        this.singletonCImpl = singletonCImpl;


      }

      @Override
      public void injectAlarmWatchVideoService(AlarmWatchVideoService alarmWatchVideoService) {
        injectAlarmWatchVideoService2(alarmWatchVideoService);
      }

      /**
       * Sets the user and test service fields to the shared IUserService and ITestService, the
       * same objects activities receive.
       */
      private AlarmWatchVideoService injectAlarmWatchVideoService2(
          AlarmWatchVideoService instance) {
        AlarmWatchVideoService_MembersInjector.injectUserService(instance, singletonCImpl.bindsUserServiceProvider.get());
        AlarmWatchVideoService_MembersInjector.injectTestService(instance, singletonCImpl.bindsTestServiceProvider.get());
        return instance;
      }
    }

    /**
     * Holds the fully qualified class names used as keys in getViewModelKeys and
     * getHiltViewModelMap. Each string must equal its ViewModel's Class.getName(), because
     * LazyClassKeyMap looks entries up by that name; after renaming or moving a ViewModel, a
     * lookup with the new class finds nothing until its string here is updated.
     */
    private static final class LazyClassKeyProvider {
      static String com_quadevio_toeflsatactexamprep_ui_activities_test_test_TestViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_test_testtypemenu_TestTypeMenuViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_test_testmenu_TestMenuViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.TestMenuViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_test_test_TestFragmentViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestFragmentViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_test_result_ResultsViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.test.result.ResultsViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_test_records_RecordsViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.test.records.RecordsViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_test_records_PdfViewModelBootstrap5 = "com.quadevio.toeflsatactexamprep.ui.activities.test.records.PdfViewModelBootstrap5";

      static String com_quadevio_toeflsatactexamprep_ui_activities_test_records_PdfViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.test.records.PdfViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_test_records_ExcelViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.test.records.ExcelViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_test_knowmylevel_KnowMyLevelViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.KnowMyLevelViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_settings_SettingsViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.settings.SettingsViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_main_collegesearch_CollegeSearchViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch.CollegeSearchViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_authentication_registration_RegisterViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration.RegisterViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_authentication_login_ResetPasswordViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.ResetPasswordViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_authentication_login_LoginLocalViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginLocalViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_authentication_login_LoginAWSViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginAWSViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_about_ReportProblemViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.about.ReportProblemViewModel";

      static String com_quadevio_toeflsatactexamprep_ui_activities_about_AboutUsViewModel = "com.quadevio.toeflsatactexamprep.ui.activities.about.AboutUsViewModel";

      AboutUsViewModel aboutUsViewModel;

      ReportProblemViewModel reportProblemViewModel;

      LoginAWSViewModel loginAWSViewModel;

      LoginLocalViewModel loginLocalViewModel;

      ResetPasswordViewModel resetPasswordViewModel;

      RegisterViewModel registerViewModel;

      CollegeSearchViewModel collegeSearchViewModel;

      SettingsViewModel settingsViewModel;

      KnowMyLevelViewModel knowMyLevelViewModel;

      ExcelViewModel excelViewModel;

      PdfViewModel pdfViewModel;

      PdfViewModelBootstrap5 pdfViewModelBootstrap5;

      RecordsViewModel recordsViewModel;

      ResultsViewModel resultsViewModel;

      TestFragmentViewModel testFragmentViewModel;

      TestViewModel testViewModel;

      TestMenuViewModel testMenuViewModel;

      TestTypeMenuViewModel testTypeMenuViewModel;
    }
  }
}
