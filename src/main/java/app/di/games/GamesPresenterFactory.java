/*
 * Builds a GamesViewModel for Dagger from nine dependencies: a title use case, a result parser, a
 * reward coupon screen and gateway, and network, tracking, dialog, string and remote logging
 * services. The constructor and create store nine providers. get() resolves each provider and
 * passes the results to the static newInstance, which calls the GamesViewModel constructor with
 * them in the same order.
 */
package app.di.games;

import app.di2.DialogManager;
import app.menu.model.TrackingManager;
import app.ui.text.Strings;
import com.ixtafen.core.logging.RemoteLogger;
import com.ixtafen.core.services.NetworkManager;
import dagger.internal.Factory;
import game.GameResultParser;
import game.GameTitleUseCase;
import holder.RewardCouponGateway;
import holder.RewardCouponScreen;
import javax.inject.Provider;

public final class GamesPresenterFactory implements Factory<GamesViewModel> {
    /**
     * Go by each field's declared type, not its name: gamesStore holds the GameTitleUseCase
     * provider, gamesPresenter the GameResultParser provider, gameListHolder the
     * RewardCouponScreen provider, gameStateHolder the RewardCouponGateway provider, and output
     * the Strings provider.
     */
    private final Provider<GameTitleUseCase> gamesStore;
    private final Provider<GameResultParser> gamesPresenter;
    private final Provider<RewardCouponScreen> gameListHolder;
    private final Provider<RewardCouponGateway> gameStateHolder;
    private final Provider<NetworkManager> networkManager;
    private final Provider<TrackingManager> trackingManager;
    private final Provider<DialogManager> dialogManager;
    private final Provider<Strings> output;
    private final Provider<RemoteLogger> remoteLogger;

    /**
     * The constructor parameter named presenter is stored in the gamesPresenter field; every other
     * parameter goes to the field of the same name.
     */
    public GamesPresenterFactory(
            Provider<GameTitleUseCase> gamesStore,
            Provider<GameResultParser> presenter,
            Provider<RewardCouponScreen> gameListHolder,
            Provider<RewardCouponGateway> gameStateHolder,
            Provider<NetworkManager> networkManager,
            Provider<TrackingManager> trackingManager,
            Provider<DialogManager> dialogManager,
            Provider<Strings> output,
            Provider<RemoteLogger> remoteLogger
    ) {
        this.gamesStore = gamesStore;
        this.gamesPresenter = presenter;
        this.gameListHolder = gameListHolder;
        this.gameStateHolder = gameStateHolder;
        this.networkManager = networkManager;
        this.trackingManager = trackingManager;
        this.dialogManager = dialogManager;
        this.output = output;
        this.remoteLogger = remoteLogger;
    }

    public static GamesPresenterFactory create(
            Provider<GameTitleUseCase> gamesStore,
            Provider<GameResultParser> presenter,
            Provider<RewardCouponScreen> gameListHolder,
            Provider<RewardCouponGateway> gameStateHolder,
            Provider<NetworkManager> networkManager,
            Provider<TrackingManager> trackingManager,
            Provider<DialogManager> dialogManager,
            Provider<Strings> output,
            Provider<RemoteLogger> remoteLogger
    ) {
        return new GamesPresenterFactory(
                gamesStore,
                presenter,
                gameListHolder,
                gameStateHolder,
                networkManager,
                trackingManager,
                dialogManager,
                output,
                remoteLogger
        );
    }

    /**
     * The nine parameters follow the order of GamesViewModel's constructor. The constructor,
     * create and get() keep that same order, so a change to the view model's signature must be
     * made in all four places together.
     */
    public static GamesViewModel newInstance(
            GameTitleUseCase gamesStore,
            GameResultParser presenter,
            RewardCouponScreen gameListHolder,
            RewardCouponGateway gameStateHolder,
            NetworkManager networkManager,
            TrackingManager trackingManager,
            DialogManager dialogManager,
            Strings output,
            RemoteLogger remoteLogger
    ) {
        return new GamesViewModel(
                gamesStore,
                presenter,
                gameListHolder,
                gameStateHolder,
                networkManager,
                trackingManager,
                dialogManager,
                output,
                remoteLogger
        );
    }

    @Override
    public GamesViewModel get() {
        // The providers are resolved in the listed order on every call, and no view model is kept,
        // so each call constructs a new GamesViewModel from freshly resolved dependencies.
        return newInstance(
                gamesStore.get(),
                gamesPresenter.get(),
                gameListHolder.get(),
                gameStateHolder.get(),
                networkManager.get(),
                trackingManager.get(),
                dialogManager.get(),
                output.get(),
                remoteLogger.get()
        );
    }
}
