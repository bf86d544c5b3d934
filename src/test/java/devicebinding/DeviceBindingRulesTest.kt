/*
 * Checks the device-binding rules against a Robolectric shared-preferences file and a fake key.
 * Binding needs both a key pair and a non-empty user id stored under the key alias. The meta
 * provider reads that user and creation time back. Removal clears the key and both entries, and
 * resets the prompt counter only on request. The prompt-limit check shifts with its boolean
 * argument. The biometric PIN gate needs the feature plus three settings. bindUser writes the raw
 * file directly, while the classes under test read it through DeviceBindingPreferences.
 */
package devicebinding

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.biometric.BindingCallbacks
import app.biometric.DeviceBindingPreferences
import biometric.BiometricPinGate
import com.ixtafen.biometric.domain.BiometricPinFeature
import com.ixtafen.core.features.Feature
import devicebinding.check.DeviceBindingChecker
import devicebinding.check.DeviceBindingMetaProvider
import devicebinding.check.DeviceBindingRemover
import devicebinding.prompt.PromptCounterReset
import devicebinding.prompt.PromptLimitChecker
import feature.access.FeatureAccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.Expandable
import settings.Selectable
import settings.Toggleable

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceBindingRulesTest {

    /**
     * The alias is fixed as "alias", which bindUser's "string.alias" and "number.alias" keys
     * depend on. deleteKey flips present, so later hasKeyPair calls see the removal.
     */
    private class FakeKey(var present: Boolean) : BindingCallbacks {
        override fun hasKeyPair() = present
        override fun deleteKey() { present = false }
        override fun getKeyAlias() = "alias"
    }

    /**
     * Opens the file under the same name DeviceBindingPreferences uses, so raw writes here are
     * what the wrapper below reads.
     */
    private val rawPrefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences(DeviceBindingPreferences.FILE_NAME, Context.MODE_PRIVATE)
    private val prefs = DeviceBindingPreferences(rawPrefs)

    /**
     * A null argument skips that entry instead of removing it, so earlier values stay. commit
     * writes synchronously, so the very next read sees the values.
     */
    private fun bindUser(userId: String?, createdAt: Long?) {
        rawPrefs.edit().apply {
            userId?.let { putString("string.alias", it) }
            createdAt?.let { putLong("number.alias", it) }
        }.commit()
    }

    @Test
    fun boundOnlyWithKeyPairAndStoredUser() {
        val key = FakeKey(present = true)
        val checker = DeviceBindingChecker(DeviceBindingMetaProvider(key, prefs))
        assertFalse(checker.isDeviceBound())          // key but no user
        // A creation time with an empty user id still counts as unbound.
        bindUser("", 5L)
        assertFalse(checker.isDeviceBound())          // empty user id
        bindUser("user-1", 1_700_000_000_000L)
        assertTrue(checker.isDeviceBound())
        // Flipping the flag directly, without deleteKey, is enough for the checker to report
        // unbound again.
        key.present = false
        assertFalse(checker.isDeviceBound())          // user but no key
    }

    @Test
    fun metaReadsUserAndCreationTimeUnderTheAlias() {
        bindUser("user-1", 1_700_000_000_000L)
        val meta = DeviceBindingMetaProvider(FakeKey(true), prefs).getBindingMeta()
        assertEquals("user-1", meta.userId)
        // The creation time is stored as epoch millis and comes back as a value whose toEpochMilli
        // returns the same number.
        assertEquals(1_700_000_000_000L, meta.createdAt!!.toEpochMilli())
    }

    @Test
    fun removerDropsStoreEntryAndKeyAndResetsCounterOnlyWhenAsked() {
        val key = FakeKey(true)
        bindUser("user-1", 10L)
        prefs.savePromptCount(3)
        val remover = DeviceBindingRemover(PromptCounterReset(prefs), prefs, key)

        // Without an argument, delete clears the key and both prefixed entries but leaves the
        // count of 3.
        remover.delete()
        assertFalse(key.hasKeyPair())
        assertNull(prefs.getString("alias"))
        assertNull(prefs.getNumber("alias"))
        assertEquals(3, prefs.promptCount())

        // The key is already gone here, yet the counter is still reset to 0.
        remover.delete(resetPrompt = true)
        assertEquals(0, prefs.promptCount())
    }

    @Test
    fun promptLimitMatchesExactlyTheLimitOrOneBelow() {
        // With true, the limit is reached only at a count of exactly 5, not at 4 or 6. With false,
        // it is reached at 4 but not at 5.
        val checker = PromptLimitChecker(prefs)
        prefs.savePromptCount(4)
        assertFalse(checker.isPromptLimitReached(true))
        assertTrue(checker.isPromptLimitReached(false))
        prefs.savePromptCount(5)
        assertTrue(checker.isPromptLimitReached(true))
        assertFalse(checker.isPromptLimitReached(false))
        prefs.savePromptCount(6)
        assertFalse(checker.isPromptLimitReached(true))
    }

    @Test
    fun biometricPinNeedsFeatureAndAllThreeSettings() {
        // The fakes read these captured vars, so each assertion below flips one input at a time.
        var featureStatus = Feature.Status.AVAILABLE
        val features = object : FeatureAccess {
            override fun getStatus(feature: Feature) =
                if (feature == BiometricPinFeature) featureStatus else Feature.Status.DISABLED
            override fun isReady(): Flow<Boolean> = flowOf(true)
        }
        var selectable = true
        var expanded = true
        var toggled = true
        val gate = BiometricPinGate(
            features,
            object : Selectable { override fun isSelectable() = selectable },
            object : Expandable {
                override fun isExpanded() = expanded
                override fun setExpanded(state: Boolean) { expanded = state }
                override fun isCollapsible() = true
                override suspend fun onDestroy() {}
            },
            object : Toggleable {
                override fun isToggled() = toggled
                override suspend fun onDestroy() {}
            },
        )
        // Traced: all four inputs good gives available; each single change below turns it off.
        assertTrue(gate.isAvailable())
        toggled = false
        assertFalse(gate.isAvailable())
        toggled = true; expanded = false
        assertFalse(gate.isAvailable())
        expanded = true; selectable = false
        assertFalse(gate.isAvailable())
        // HIDDEN blocks the gate too, not only DISABLED.
        selectable = true; featureStatus = Feature.Status.HIDDEN
        assertFalse(gate.isAvailable())
    }
}
