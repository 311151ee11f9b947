/*
 * Declares the Dagger component tree for the application; SingletonC is the root @Component, and
 * every other nested abstract class is a subcomponent whose concrete code Dagger generates at
 * build time. Parenthood comes from the builder modules: a module naming a subcomponent is
 * installed in its parent, giving SingletonC → ActivityRetainedC → ActivityC → FragmentC →
 * ViewWithFragmentC, with ViewC under ActivityC, ViewModelC under ActivityRetainedC and ServiceC
 * under SingletonC. Each child sees every binding of its ancestors but none of its siblings.
 * Hilt's runtime managers reach the components only through the builder types and entry-point
 * interfaces they implement, so an injected activity, fragment or ViewModel must be listed in the
 * matching place.
 */
package com.renvodex.predictions;

import com.renvodex.predictions.engine.di.NetworkModule;
import com.renvodex.predictions.ui.account.changepassword.ChangePasswordActivity_GeneratedInjector;
import com.renvodex.predictions.ui.account.changepassword.ChangePasswordViewModel_HiltModules;
import com.renvodex.predictions.ui.account.editprofile.EditProfileActivity_GeneratedInjector;
import com.renvodex.predictions.ui.account.editprofile.EditProfileViewModel_HiltModules;
import com.renvodex.predictions.ui.account.forgetpassword.ForgetPasswordViewModel_HiltModules;
import com.renvodex.predictions.ui.account.forgetpassword.ForgotPasswordActivity_GeneratedInjector;
import com.renvodex.predictions.ui.account.login.LoginActivity_GeneratedInjector;
import com.renvodex.predictions.ui.account.login.LoginViewModel_HiltModules;
import com.renvodex.predictions.ui.account.register.RegisterActivity_GeneratedInjector;
import com.renvodex.predictions.ui.account.register.RegisterViewModel_HiltModules;
import com.renvodex.predictions.ui.challenge.challengedetails.ChallengeDetailsActivity_GeneratedInjector;
import com.renvodex.predictions.ui.challenge.challengedetails.ChallengeDetailsViewModel_HiltModules;
import com.renvodex.predictions.ui.challenge.challengelist.ChallengeListViewModel_HiltModules;
import com.renvodex.predictions.ui.challenge.challengelist.ChallengesListActivity_GeneratedInjector;
import com.renvodex.predictions.ui.champprediction.champion.ChampionActivity_GeneratedInjector;
import com.renvodex.predictions.ui.champprediction.champion.ChampionViewModel_HiltModules;
import com.renvodex.predictions.ui.champprediction.championlist.ChampionListViewModel_HiltModules;
import com.renvodex.predictions.ui.champprediction.championlist.ChampionsListActivity_GeneratedInjector;
import com.renvodex.predictions.ui.champprediction.matchresults.MatchResultsViewModel_HiltModules;
import com.renvodex.predictions.ui.champprediction.matchresults.MatchesResultsFragment_GeneratedInjector;
import com.renvodex.predictions.ui.champprediction.rank.RankFragment_GeneratedInjector;
import com.renvodex.predictions.ui.champprediction.rank.RankViewModel_HiltModules;
import com.renvodex.predictions.ui.groups.creategroup.CreateGroupActivity_GeneratedInjector;
import com.renvodex.predictions.ui.groups.creategroup.CreateGroupViewModel_HiltModules;
import com.renvodex.predictions.ui.groups.groupdetails.GroupDetailsActivity_GeneratedInjector;
import com.renvodex.predictions.ui.groups.groupdetails.GroupDetailsViewModel_HiltModules;
import com.renvodex.predictions.ui.groups.grouplist.GroupListViewModel_HiltModules;
import com.renvodex.predictions.ui.groups.grouplist.GroupsListActivity_GeneratedInjector;
import com.renvodex.predictions.ui.groups.managegroup.ManageGroupActivity_GeneratedInjector;
import com.renvodex.predictions.ui.groups.managegroup.ManageGroupViewModel_HiltModules;
import com.renvodex.predictions.ui.home.fragments.HomeFragment_GeneratedInjector;
import com.renvodex.predictions.ui.home.fragments.main.MainFragment_GeneratedInjector;
import com.renvodex.predictions.ui.home.fragments.main.MainViewModel_HiltModules;
import com.renvodex.predictions.ui.home.fragments.memberprofile.MemberProfileFragment_GeneratedInjector;
import com.renvodex.predictions.ui.home.fragments.memberprofile.MemberProfileViewModel_HiltModules;
import com.renvodex.predictions.ui.home.fragments.mygroups.GroupsFragment_GeneratedInjector;
import com.renvodex.predictions.ui.home.fragments.mygroups.MyGroupsViewModel_HiltModules;
import com.renvodex.predictions.ui.home.fragments.mypredictions.MyPredictionsFragment_GeneratedInjector;
import com.renvodex.predictions.ui.home.fragments.mypredictions.MyPredictionsViewModel_HiltModules;
import com.renvodex.predictions.ui.home.home.HomeActivity_GeneratedInjector;
import com.renvodex.predictions.ui.home.home.HomeViewModel_HiltModules;
import com.renvodex.predictions.ui.matchEventScoreDetails.MatchEventScoreDetailsActivity_GeneratedInjector;
import com.renvodex.predictions.ui.matchEventScoreDetails.MatchEventScoreDetailsViewModel_HiltModules;
import com.renvodex.predictions.ui.members.MemberLatestMatchesActivity_GeneratedInjector;
import com.renvodex.predictions.ui.members.MemberProfileActivity_GeneratedInjector;
import com.renvodex.predictions.ui.members.MemberViewModel_HiltModules;
import com.renvodex.predictions.ui.splash.SplashActivity_GeneratedInjector;
import com.renvodex.predictions.ui.splash.SplashViewModel_HiltModules;
import com.renvodex.predictions.ui.winmore.matchstatistics.MatchStatisticsActivity_GeneratedInjector;
import com.renvodex.predictions.ui.winmore.matchstatistics.MatchStatisticsViewModel_HiltModules;
import com.renvodex.predictions.ui.winmore.winmore.WinMoreActivity_GeneratedInjector;
import com.renvodex.predictions.ui.winmore.winmore.WinMoreViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component types only; the private constructor keeps it from being
 * instantiated, and it carries no state.
 */
public final class GApplication_HiltComponents {
  private GApplication_HiltComponents() {
  }

  /**
   * Installing this module in SingletonC is what makes ServiceC a child of the root component.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in FragmentC, so a view created with a fragment gets a component below that fragment
   * and can use fragment, activity, retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so a ViewModel's component sees retained
   * and singleton bindings but nothing from ActivityC, FragmentC or the view components.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a plain view's component sits directly under the activity and,
   * unlike ViewWithFragmentC, has no fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes every fragment component a child of its host activity's
   * component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC; the retained component sits between the application and each activity
   * component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * No modules and no injector interfaces, so a service component exposes only what SingletonC
   * provides, and no service type is set up for injection here.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Leaf component that adds no bindings of its own beyond FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each BindsModule contributes one ViewModel's provider to this component; the 25 BindsModules
   * here and the 25 KeyModules in ActivityRetainedC name the same ViewModels, so keep both lists
   * paired when adding or removing one. Implementing ViewModelFactoriesEntryPoint is how Hilt's
   * ViewModel factory reads those providers from a freshly built ViewModelC.
   */
  @Subcomponent(
      modules = {
          ChallengeDetailsViewModel_HiltModules.BindsModule.class,
          ChallengeListViewModel_HiltModules.BindsModule.class,
          ChampionListViewModel_HiltModules.BindsModule.class,
          ChampionViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          CreateGroupViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          ForgetPasswordViewModel_HiltModules.BindsModule.class,
          GroupDetailsViewModel_HiltModules.BindsModule.class,
          GroupListViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ManageGroupViewModel_HiltModules.BindsModule.class,
          MatchEventScoreDetailsViewModel_HiltModules.BindsModule.class,
          MatchResultsViewModel_HiltModules.BindsModule.class,
          MatchStatisticsViewModel_HiltModules.BindsModule.class,
          MemberProfileViewModel_HiltModules.BindsModule.class,
          MemberViewModel_HiltModules.BindsModule.class,
          MyGroupsViewModel_HiltModules.BindsModule.class,
          MyPredictionsViewModel_HiltModules.BindsModule.class,
          RankViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          WinMoreViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // A new ViewModelC is built through this Builder from the retained component, which is why
    // ViewModels cannot reach activity bindings.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Leaf component under ActivityC with no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Implements the generated injector of each of seven fragments, so Dagger writes one
   * members-injection method per fragment. The FragmentEntryPoint gives a fragment its default
   * ViewModel factory, and ViewWithFragmentComponentBuilderEntryPoint exposes the builder bound by
   * ViewWithFragmentCBuilderModule so views inside a fragment can get their component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements MatchesResultsFragment_GeneratedInjector,
      RankFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      MemberProfileFragment_GeneratedInjector,
      GroupsFragment_GeneratedInjector,
      MyPredictionsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Implements the injectors of twenty activities; a Hilt activity not in this list gets no inject
   * method from this component. The builder modules make fragment and view components children of
   * the activity, the two Hilt wrapper modules come from Hilt's runtime, and the entry points hand
   * Hilt's managers the fragment and view builders plus the activity's ViewModel factory.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ChangePasswordActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector,
      ForgotPasswordActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      ChallengeDetailsActivity_GeneratedInjector,
      ChallengesListActivity_GeneratedInjector,
      ChampionActivity_GeneratedInjector,
      ChampionsListActivity_GeneratedInjector,
      CreateGroupActivity_GeneratedInjector,
      GroupDetailsActivity_GeneratedInjector,
      GroupsListActivity_GeneratedInjector,
      ManageGroupActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      MatchEventScoreDetailsActivity_GeneratedInjector,
      MemberLatestMatchesActivity_GeneratedInjector,
      MemberProfileActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      MatchStatisticsActivity_GeneratedInjector,
      WinMoreActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ChallengeDetailsViewModel_HiltModules.KeyModule.class,
          ChallengeListViewModel_HiltModules.KeyModule.class,
          ChampionListViewModel_HiltModules.KeyModule.class,
          ChampionViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          CreateGroupViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          ForgetPasswordViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          GroupDetailsViewModel_HiltModules.KeyModule.class,
          GroupListViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ManageGroupViewModel_HiltModules.KeyModule.class,
          MatchEventScoreDetailsViewModel_HiltModules.KeyModule.class,
          MatchResultsViewModel_HiltModules.KeyModule.class,
          MatchStatisticsViewModel_HiltModules.KeyModule.class,
          MemberProfileViewModel_HiltModules.KeyModule.class,
          MemberViewModel_HiltModules.KeyModule.class,
          MyGroupsViewModel_HiltModules.KeyModule.class,
          MyPredictionsViewModel_HiltModules.KeyModule.class,
          RankViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          WinMoreViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Reached through ActivityRetainedCBuilderModule's binding, so Hilt asks for the generic
    // retained builder.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements GApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
