package app.di.tellenia

import app.data2.LongStore
import app.di.AppScope
import app.dispatch.DispatcherProvider
import app.injection.tellenia.TelleNiaRepositoryImpl
import com.ixtafen.tellenia.data.web.TelleNiaWebService
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import app.store.contract.Cleanable
import data.tellenia.WeldeTorDao
import vo.OnboardingPreferences
import weldetor.repository.TelleNiaRepository

/**
 * The stamp cards' data: one repository for the app (its cache of the member's cards is shared by
 * the home blob and the stamp card screens), built as app.injection.tellenia.TelleNiaFactory builds it.
 */
@Module
class TelleNiaModule {

    @Provides
    @AppScope
    fun provideTelleNiaRepository(
        preferences: OnboardingPreferences,
        webService: TelleNiaWebService,
        dao: WeldeTorDao,
        appDispatchers: DispatcherProvider,
        syncTimestampProvider: LongStore,
    ): TelleNiaRepository = TelleNiaRepositoryImpl(preferences, webService, dao, appDispatchers, syncTimestampProvider)

    /** The stamp cards overview's host callbacks (its onboarding): the app's. */
    @Provides
    fun provideTelleNiaSource(featureCallbacks: callbacks.FeatureCallbacks): app.tellenia.nav.TelleNiaSource = featureCallbacks

    /** The onboarding state is the member's: cleared with the other stores when the member leaves. */
    @Provides
    @IntoSet
    fun provideOnboardingPreferences(preferences: OnboardingPreferences): Cleanable = preferences
}
