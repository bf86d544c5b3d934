package newsfeed;

import com.ixtafen.newsfeed.data.web.NewsFeedWebService;

import hs.a_2;
import ur.d_2;

/**
 * Builds NewsFeedService around a NewsFeedWebService supplied by a provider.
 */
public final class NewsFeedServiceFactory implements d_2<NewsFeedService> {
  private final a_2<NewsFeedWebService> serviceProvider;

  public NewsFeedServiceFactory(a_2<NewsFeedWebService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static NewsFeedServiceFactory create(a_2<NewsFeedWebService> serviceProvider) {
    return new NewsFeedServiceFactory(serviceProvider);
  }

  public static NewsFeedService createInstance(NewsFeedWebService service) {
    return new NewsFeedService(service);
  }

  @Override
  public NewsFeedService get() {
    // The web service is fetched from its provider on each call and a new NewsFeedService wraps
    // it.
    return createInstance(serviceProvider.get());
  }
}
