package newsfeed;

import com.ixtafen.newsfeed.data.web.NewsFeedWebService;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds NewsFeedRepository around a NewsFeedWebService supplied by a provider.
 */
public final class NewsFeedServiceFactory implements Factory<NewsFeedRepository> {
  private final Provider<NewsFeedWebService> serviceProvider;

  public NewsFeedServiceFactory(Provider<NewsFeedWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static NewsFeedServiceFactory create(Provider<NewsFeedWebService> serviceProvider) {
    return new NewsFeedServiceFactory(serviceProvider);
  }

  public static NewsFeedRepository createInstance(NewsFeedWebService service) {
    return new NewsFeedRepository(service);
  }

  @Override
  public NewsFeedRepository get() {
    // The web service is fetched from its provider on each call and a new NewsFeedRepository wraps
    // it.
    return createInstance(serviceProvider.get());
  }
}
