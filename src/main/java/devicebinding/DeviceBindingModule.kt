/*
 * Wires device binding for Dagger from two roots, the preferences-backed KeyPairStore and the
 * key-store BindingCallbacks, and builds every check from them. The meta provider combines both,
 * and the checker reads through it. The prompt counter reset and the limit checker use the store
 * alone, and the remover takes the reset, the store and the key.
 */
package devicebinding

import android.content.Context
import app.biometric.BindingCallbacks
import app.biometric.DeviceBindingPreferences
import app.biometric.KeyPairStore
import app.biometric.KeyStoreBindingKey
import dagger.Module
import dagger.Provides
import devicebinding.check.DeviceBindingChecker
import devicebinding.check.DeviceBindingMetaProvider
import devicebinding.check.DeviceBindingRemover
import devicebinding.prompt.PromptCounterReset
import devicebinding.prompt.PromptLimitChecker

/**
 * Provides the device-binding store, the key-store key and the checks built on them.
 */
@Module
class DeviceBindingModule {

    /**
     * Unscoped, so each request gets a new DeviceBindingPreferences over the given Context.
     */
    @Provides
    fun provideKeyPairStore(context: Context): KeyPairStore = DeviceBindingPreferences(context)

    @Provides
    fun provideBindingKey(): BindingCallbacks = KeyStoreBindingKey()

    @Provides
    fun provideMetaProvider(key: BindingCallbacks, store: KeyPairStore) = DeviceBindingMetaProvider(key, store)

    @Provides
    fun provideChecker(metaProvider: DeviceBindingMetaProvider) = DeviceBindingChecker(metaProvider)

    @Provides
    fun providePromptCounterReset(store: KeyPairStore) = PromptCounterReset(store)

    @Provides
    fun providePromptLimitChecker(store: KeyPairStore) = PromptLimitChecker(store)

    @Provides
    fun provideRemover(reset: PromptCounterReset, store: KeyPairStore, key: BindingCallbacks) =
        DeviceBindingRemover(reset, store, key)
}
