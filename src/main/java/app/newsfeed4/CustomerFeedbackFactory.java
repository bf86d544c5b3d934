/*
 * Dagger factory that builds a NewsFeedViewModel from eleven dependencies. The constructor only
 * stores one Provider per dependency. Each get() resolves ten of them and passes the eleventh, the
 * CustomerFeedbackViewModel provider, through unresolved. It then hands all of them to
 * newInstance, which calls the NewsFeedViewModel constructor. The static create and newInstance
 * let generated code build either the factory or the view model without an existing instance.
 */
package app.newsfeed4;

import app.di2.DialogManager;
import app.navigation3.Navigator;
import app.newsfeed3.GetNewsFeedUseCase;
import app.newsfeed3.NewsFeedPoller;
import app.ui.text.Strings;
import newsfeed.NewsFeedViewModel;
import com.ixtafen.core.logging.RemoteLogger;
import com.ixtafen.core.services.NetworkManager;
import com.ixtafen.customerfeedback.view.CustomerFeedbackViewModel;
import dagger.internal.Factory;
import factory.AppNavigation;
import factory.NavGraphHost;
import feature.access.FeatureAccess;
import javax.inject.Provider;

/**
 * Field names do not match the types they supply. For example, analytics yields GetNewsFeedUseCase
 * and feedbackService yields Strings, so wire by generic type and position, never by name.
 */
public final class CustomerFeedbackFactory implements Factory<NewsFeedViewModel> {
   private final Provider<GetNewsFeedUseCase> analytics;
   private final Provider<NewsFeedPoller> repository;
   private final Provider<CustomerFeedbackViewModel> viewModel;
   private final Provider<FeatureAccess> dispatcher;
   private final Provider<NavGraphHost> cache;
   private final Provider<AppNavigation> settings;
   private final Provider<Navigator> navigator;
   private final Provider<NetworkManager> network;
   private final Provider<DialogManager> session;
   private final Provider<RemoteLogger> logger;
   private final Provider<Strings> feedbackService;

   /**
    * Only stores the providers. No dependency is created until get() runs, so building the factory
    * is cheap and has no side effects on the graph.
    */
   public CustomerFeedbackFactory(Provider<GetNewsFeedUseCase> analytics, Provider<NewsFeedPoller> repository, Provider<CustomerFeedbackViewModel> viewModel, Provider<FeatureAccess> dispatcher, Provider<NavGraphHost> cache, Provider<AppNavigation> settings, Provider<Navigator> navigator, Provider<NetworkManager> network, Provider<DialogManager> session, Provider<RemoteLogger> logger, Provider<Strings> feedbackService) {
      this.analytics = analytics;
      this.repository = repository;
      this.viewModel = viewModel;
      this.dispatcher = dispatcher;
      this.cache = cache;
      this.settings = settings;
      this.navigator = navigator;
      this.network = network;
      this.session = session;
      this.logger = logger;
      this.feedbackService = feedbackService;
   }

   /**
    * Takes the same parameters in the same order as the constructor.
    */
   public static CustomerFeedbackFactory create(Provider<GetNewsFeedUseCase> analytics, Provider<NewsFeedPoller> repository, Provider<CustomerFeedbackViewModel> viewModel, Provider<FeatureAccess> dispatcher, Provider<NavGraphHost> cache, Provider<AppNavigation> settings, Provider<Navigator> navigator, Provider<NetworkManager> network, Provider<DialogManager> session, Provider<RemoteLogger> logger, Provider<Strings> feedbackService) {
      return new CustomerFeedbackFactory(analytics, repository, viewModel, dispatcher, cache, settings, navigator, network, session, logger, feedbackService);
   }

   /**
    * Takes resolved instances except viewModelProvider, which stays a Provider so
    * NewsFeedViewModel receives the means to obtain CustomerFeedbackViewModel instances itself.
    * The parameter order mirrors the NewsFeedViewModel constructor.
    */
   public static NewsFeedViewModel newInstance(GetNewsFeedUseCase getNewsFeedUseCase, NewsFeedPoller newsFeedPoller, Provider<CustomerFeedbackViewModel> viewModelProvider, FeatureAccess featureAccess, NavGraphHost navGraphHost, AppNavigation appNavigation, Navigator navigator, NetworkManager networkManager, DialogManager dialogManager, RemoteLogger remoteLogger, Strings strings) {
      return new NewsFeedViewModel(getNewsFeedUseCase, newsFeedPoller, viewModelProvider, featureAccess, navGraphHost, appNavigation, navigator, networkManager, dialogManager, remoteLogger, strings);
   }

   @Override
   public NewsFeedViewModel get() {
      // Calls get() on ten providers every time, so each call returns a new NewsFeedViewModel.
      // Whether the dependencies inside it are fresh or shared is decided by each provider's
      // scope. this.viewModel is passed without get() to match newInstance's Provider parameter.
      return newInstance(this.analytics.get(), this.repository.get(), this.viewModel, this.dispatcher.get(), this.cache.get(), this.settings.get(), this.navigator.get(), this.network.get(), this.session.get(), this.logger.get(), this.feedbackService.get());
   }
}
