/*
 * Declares the Dagger component tree that Hilt uses to inject the app's activities, fragments,
 * service, receiver and view models. SingletonC is the root. Each nested dagger module at the
 * bottom names one child subcomponent and binds that child's Builder to the matching Hilt builder
 * type, and only the parent that installs the module can create the child. The chain runs
 * SingletonC, ActivityRetainedC, ActivityC, FragmentC, ViewWithFragmentC, with ViewC under
 * ActivityC, ViewModelC under ActivityRetainedC and ServiceC under SingletonC. Hilt's component
 * managers reach each child builder through the entry-point interfaces the parent implements.
 */
package com.quadevio.toeflsatactexamprep.ui.app;

import com.quadevio.toeflsatactexamprep.ui.activities.about.AboutUsViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.about.ReportProblemViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginAWSViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginActivity_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.LoginLocalViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.login.ResetPasswordViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration.RegisterViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.authentication.registration.RegistrationActivity_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.main.WelcomeToTestMeActivity_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch.CollegeSearchActivity_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.main.collegesearch.CollegeSearchViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.resources.ResourcesActivity_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.resources.khan.KhanActivity_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.settings.SettingsActivity_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.settings.SettingsActivity_SettingsFragment_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.settings.SettingsViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson.AudioLessonActivity_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson.AudioLessonActivity_TestSectionFragment_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.test.knowmylevel.KnowMyLevelViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.ExcelViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.ModalBottomSheet_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.PdfViewModelBootstrap5_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.PdfViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.RecordsViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.records.progress.ProgressChartActivity_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.test.result.ResultsViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestActivity_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestActivity_TestSectionFragment_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestFragmentViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.TestMenuViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuActivity_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuViewModel_HiltModules;
import com.quadevio.toeflsatactexamprep.ui.component.notification.receiver.AlarmCheckForNewTestsReceiver_GeneratedInjector;
import com.quadevio.toeflsatactexamprep.ui.component.notification.service.AlarmWatchVideoService_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class TMApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private TMApplication_HiltComponents() {
  }

  /**
   * Activity-level component, built by Hilt's ActivityComponentManager from the builder
   * ActivityRetainedC exposes, so it sees every retained and singleton binding. An activity is
   * injectable only if its _GeneratedInjector interface is listed here, since that interface
   * declares its inject method. Installing FragmentCBuilderModule and ViewCBuilderModule makes it
   * the parent of FragmentC and ViewC, and the two builder entry points let fragments and views
   * fetch those builders. The view model factory entry points hand activities the default factory
   * and the set of Hilt view model keys.
   */
  @Subcomponent(modules = {HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentCBuilderModule.class,
      ViewCBuilderModule.class})
  public abstract static class ActivityC implements LoginActivity_GeneratedInjector,
      RegistrationActivity_GeneratedInjector,
      WelcomeToTestMeActivity_GeneratedInjector,
      CollegeSearchActivity_GeneratedInjector,ResourcesActivity_GeneratedInjector,
      KhanActivity_GeneratedInjector, SettingsActivity_GeneratedInjector,BaseActivity_GeneratedInjector,
      AudioLessonActivity_GeneratedInjector, ProgressChartActivity_GeneratedInjector,TestActivity_GeneratedInjector, TestTypeMenuActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Builder Dagger implements for ActivityC; ActivityCBuilderModule exposes it as
    // ActivityComponentBuilder, so Hilt can pass in the activity and build without naming this
    // type.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component kept across configuration changes of one activity, parent of ActivityC and
   * ViewModelC through ActivityCBuilderModule and ViewModelCBuilderModule. Each KeyModule adds one
   * view model's key to the set Hilt checks to decide whether it creates a requested view model.
   * The matching BindsModule sits in ViewModelC, so the two lists must stay in step; the 18 view
   * models named here appear in both. The lifecycle module and entry point expose the retained
   * lifecycle.
   */
  @Subcomponent(modules = {AboutUsViewModel_HiltModules.KeyModule.class,
      CollegeSearchViewModel_HiltModules.KeyModule.class, ExcelViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class, KnowMyLevelViewModel_HiltModules.KeyModule.class,
      LoginAWSViewModel_HiltModules.KeyModule.class, LoginLocalViewModel_HiltModules.KeyModule.class,
      PdfViewModelBootstrap5_HiltModules.KeyModule.class, PdfViewModel_HiltModules.KeyModule.class,
      RecordsViewModel_HiltModules.KeyModule.class, RegisterViewModel_HiltModules.KeyModule.class,
      ReportProblemViewModel_HiltModules.KeyModule.class, ResetPasswordViewModel_HiltModules.KeyModule.class,
      ResultsViewModel_HiltModules.KeyModule.class, SettingsViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class, ViewModelCBuilderModule.class,
      TestFragmentViewModel_HiltModules.KeyModule.class, TestMenuViewModel_HiltModules.KeyModule.class,
      TestTypeMenuViewModel_HiltModules.KeyModule.class, TestViewModel_HiltModules.KeyModule.class})
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder in ActivityRetainedCBuilderModule, which
    // SingletonC installs, so the root is what builds it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Fragment-level component, built per fragment from the builder ActivityC exposes, so fragment
   * bindings also see activity bindings. The two TestSectionFragment classes, SettingsFragment and
   * ModalBottomSheet can be injected only because their injector interfaces are listed here.
   * Installing ViewWithFragmentCBuilderModule makes it the parent of ViewWithFragmentC, reached
   * through the matching builder entry point.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements AudioLessonActivity_TestSectionFragment_GeneratedInjector,SettingsActivity_SettingsFragment_GeneratedInjector, TestActivity_TestSectionFragment_GeneratedInjector,
      ModalBottomSheet_GeneratedInjector,FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder in FragmentCBuilderModule; Hilt supplies the fragment
     * before calling build.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Lists no injector interfaces and installs no modules; Hilt's ViewComponentManager builds it
   * from ActivityC for views attached to an activity.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Counterpart of ViewC for views inside a fragment; as a child of FragmentC it can see fragment
   * bindings as well.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Service component, a direct child of SingletonC through ServiceCBuilderModule;
   * AlarmWatchVideoService is injected through it, so it sees only singleton bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements AlarmWatchVideoService_GeneratedInjector, ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * View model component, one per view model Hilt creates, child of ActivityRetainedC. Each
   * BindsModule puts its view model's provider into the map HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint, keyed by view model class. A view model whose key is in
   * ActivityRetainedC but whose BindsModule is missing here would have no provider in that map.
   */
  @Subcomponent(modules = {AboutUsViewModel_HiltModules.BindsModule.class,
      CollegeSearchViewModel_HiltModules.BindsModule.class, ExcelViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class, KnowMyLevelViewModel_HiltModules.BindsModule.class,
      LoginAWSViewModel_HiltModules.BindsModule.class, LoginLocalViewModel_HiltModules.BindsModule.class,
      PdfViewModelBootstrap5_HiltModules.BindsModule.class, PdfViewModel_HiltModules.BindsModule.class,
      RecordsViewModel_HiltModules.BindsModule.class, RegisterViewModel_HiltModules.BindsModule.class,
      ReportProblemViewModel_HiltModules.BindsModule.class, ResetPasswordViewModel_HiltModules.BindsModule.class,
      ResultsViewModel_HiltModules.BindsModule.class, SettingsViewModel_HiltModules.BindsModule.class,
      TestFragmentViewModel_HiltModules.BindsModule.class, TestMenuViewModel_HiltModules.BindsModule.class,
      TestTypeMenuViewModel_HiltModules.BindsModule.class, TestViewModel_HiltModules.BindsModule.class})
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Hilt hands this builder the view model's SavedStateHandle before build, which is how
    // injected view models receive it.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Component(modules = {ApplicationContextModule.class,
      com.quadevio.toeflsatactexamprep.background.dependencies.Dependencies.class,
      com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies.class,
      com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies.class,
      com.quadevio.toeflsatactexamprep.services.dependencies.Dependencies.class, Dependencies.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class})
  @Singleton
  public abstract static class SingletonC implements Dependencies.IEntryPoint,com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies.IEntryPoint
      ,com.quadevio.toeflsatactexamprep.repository.dependencies.Dependencies.IEntryPoint
      ,com.quadevio.toeflsatactexamprep.services.dependencies.Dependencies.IEntryPoint,TMApplication_GeneratedInjector,
      AlarmCheckForNewTestsReceiver_GeneratedInjector,FragmentGetContextFix.FragmentGetContextFixEntryPoint,SingletonComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
  }

  /**
   * Makes ActivityC a subcomponent of whoever installs this module, here ActivityRetainedC.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ActivityRetainedC its child.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityC, making FragmentC its child.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ServiceC its child.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityC, making ViewC its child.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each view model component inherits retained and singleton
   * bindings.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by FragmentC, making ViewWithFragmentC its child.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Same aliasing as the other builder bindings: Hilt requests ViewWithFragmentComponentBuilder
     * and receives ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
