/*
 * Builds a DeviceBindingPrompter from DeviceBindingModule's providers over in-memory
 * collaborators: a key stub controlled by a flag, a payment config whose card list each test
 * swaps, feature access backed by a mutable set, and real DeviceBindingPreferences over
 * Robolectric shared preferences. Each test makes one binding feature available, then changes
 * preference values, cards or key presence, and reads the outcome through blockingGet. The Rx
 * main-thread scheduler is replaced by a trampoline before every test and reset afterwards.
 */
package devicebinding

import android.app.Application
import android.content.Context
import app.biometric.BindingCallbacks
import app.biometric.DeviceBindingPreferences
import app.data.WebRequestConfig
import app.deeplink2.DeepLinkResult
import app.payments.CreditCard
import app.payments.PaymentConfig
import com.ixtafen.core.features.Feature
import com.ixtafen.devicebinding.domain.DeviceBindingFeature
import com.ixtafen.devicebinding.domain.DeviceBindingRequiredFeature
import com.ixtafen.devicebinding.domain.DeviceBindingType
import devicebinding.check.PaymentCardSignatureChecker
import devicebinding.prompt.DeviceBindingPrompter
import feature.access.FeatureAccess
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The device-binding job: which prompt (none, recommended, required) the app shows, wired as
 * DeviceBindingModule wires the checks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceBindingPromptTest {

    /**
     * Opens the same preferences file the store uses, so tests can write keys such as
     * "string.alias" and "next_prompt_time" directly for the store to read.
     */
    private val rawPrefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences(DeviceBindingPreferences.FILE_NAME, Context.MODE_PRIVATE)
    private val store = DeviceBindingPreferences(rawPrefs)
    private val module = DeviceBindingModule()
    /**
     * Starts with no key pair, and deleteKey puts the flag back to false.
     */
    private var keyPresent = false
    private val key = object : BindingCallbacks {
        override fun hasKeyPair() = keyPresent
        override fun deleteKey() { keyPresent = false }
        override fun getKeyAlias() = "alias"
    }
    /**
     * Starts as one usable card, and it is a var so a test can swap it before calling type.
     */
    private var cards: Single<List<CreditCard>?> = Single.just(listOf(CreditCard(1, "4111")))
    /**
     * Only listCards is involved in the outcome; the settings calls error and createChallenge
     * returns null.
     */
    private val payments = object : PaymentConfig {
        override val token: String? = null
        override fun fetchDefaultSettings(): Single<WebRequestConfig?> = Single.error(UnsupportedOperationException())
        override fun fetchSettings(): Single<WebRequestConfig?> = Single.error(UnsupportedOperationException())
        override fun createChallenge(url: String?, callbackUrl: String?): DeepLinkResult? = null
        override fun listCards(forceRefresh: Boolean) = cards
        override fun deleteCard(cardId: String): Completable = Completable.complete()
    }
    /**
     * Any feature not added to this set reports DISABLED.
     */
    private val available = mutableSetOf<Feature>()
    private val features = object : FeatureAccess {
        override fun getStatus(feature: Feature) =
            if (feature in available) Feature.Status.AVAILABLE else Feature.Status.DISABLED
        override fun isReady(): Flow<Boolean> = flowOf(true)
    }

    /**
     * The checker and the prompt limit checker come from the module's own providers, so the
     * prompter gets the production wiring.
     */
    private val prompter = DeviceBindingPrompter(
        features,
        store,
        module.provideChecker(module.provideMetaProvider(key, store)),
        module.providePromptLimitChecker(store),
        PaymentCardSignatureChecker(payments),
    )

    /**
     * force is passed straight through, and blockingGet waits for the Single to deliver a single
     * binding type.
     */
    private fun type(force: Boolean) = prompter.observeBindingType(force).blockingGet()

    @Before
    fun mainThreadImmediate() {
        // Both the init-time and the runtime handlers are replaced, so main-thread work runs
        // inline on the test thread.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() = RxAndroidPlugins.reset()

    @Test
    fun requiredBindingIsPromptedForAUsableCardUntilTheLimitUnlessForced() {
        // Traced: with a prompt count of 0 the result is REQUIRED; at a count of 5 an unforced
        // check gives NONE, while a forced one still gives REQUIRED.
        available += DeviceBindingRequiredFeature
        assertEquals(DeviceBindingType.REQUIRED, type(force = false))
        store.savePromptCount(5)
        assertEquals(DeviceBindingType.NONE, type(force = false))
        assertEquals(DeviceBindingType.REQUIRED, type(force = true))
    }

    @Test
    fun recommendedBindingStopsAtTheLimitEvenWhenForced() {
        // For the recommended feature, a count of 5 gives NONE even when forced, unlike the
        // required feature.
        available += DeviceBindingFeature
        assertEquals(DeviceBindingType.RECOMMENDED, type(force = false))
        store.savePromptCount(5)
        assertEquals(DeviceBindingType.NONE, type(force = true))
    }

    @Test
    fun noPromptForABoundDeviceAnExpiredOrMissingCardOrALoadFailure() {
        available += DeviceBindingRequiredFeature
        // An expired card, an empty list and a failed load each end in NONE even when forced, so a
        // load error is not passed on.
        cards = Single.just(listOf(CreditCard(1, "4111", isExpired = true)))
        assertEquals(DeviceBindingType.NONE, type(force = true))
        cards = Single.just(emptyList())
        assertEquals(DeviceBindingType.NONE, type(force = true))
        cards = Single.error(IllegalStateException("cards down"))
        assertEquals(DeviceBindingType.NONE, type(force = true))
        cards = Single.just(listOf(CreditCard(1, "4111")))
        // A present key pair together with a stored alias makes the device count as bound, so no
        // prompt is shown.
        keyPresent = true
        rawPrefs.edit().putString("string.alias", "member-1").commit()
        assertEquals(DeviceBindingType.NONE, type(force = true))
    }

    @Test
    fun aPromptIsHeldBackUntilItsTimeUnlessForced() {
        available += DeviceBindingRequiredFeature
        // A next prompt time one minute in the future holds the prompt back, while force ignores
        // that time.
        rawPrefs.edit().putLong("next_prompt_time", System.currentTimeMillis() + 60_000).commit()
        assertEquals(DeviceBindingType.NONE, type(force = false))
        assertEquals(DeviceBindingType.REQUIRED, type(force = true))
    }
}
