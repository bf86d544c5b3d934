package app.sandbox2

import app.di.AppScope
import javax.inject.Inject
import android.content.Context
import app.store.contract.Cleanable
import app.dispatch.DispatcherProvider
import app.extensions.getSharedPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.prefs.PreferenceStore

/**
 * Stores under the "preferences.sandbox" file. onDestroy resets the mirrored data holder and the
 * selected-option flow.
 */
@AppScope
class SandboxPreferences @Inject constructor(
    context: Context,
    appDispatchers: DispatcherProvider
) : PreferenceStore(
    prefs = context.getSharedPrefs("preferences.sandbox")
), Cleanable {

    /** Préférence persistée de la valeur du data holder. */
    private val dataHolder = stringPreference(
        key = "data_holder"
    )

    /** Option sélectionnée ; chaque nouvelle valeur est recopiée dans `dataHolderValue`. */
    val selectedOptionState = MutableStateFlow("")

    /** Valeur utilisée si aucune option n'a été sauvegardée. */
    var defaultOption: String = ""

    /** Liste des options configurables. */
    var options: List<String> = emptyList()

    /** Dernière option sélectionnée, persistée entre les sessions. */
    private val selectedOption = nonNullStringPreference(
        key = "config_selected_option",
        defaultValue = ""
    )

    /**
     * Collects for as long as the flow exists, so every value of selectedOptionState, including
     * the initial "", is written to the data holder preference.
     */
    init {
        CoroutineScope(appDispatchers.defaultDispatcher()).launch {
            selectedOptionState.collect { dataHolderValue = it }
        }
    }

    /**
     * Clears the persisted data holder first. Resetting the flow to "" then causes the collector
     * to write "" back to it.
     */
    override suspend fun onDestroy() {
        dataHolderValue = null
        selectedOptionState.value = ""
    }

    /**
     * An empty stored value counts as unset, so defaultOption is returned instead. Saving ""
     * therefore behaves like clearing the choice.
     */
    fun getSelectedOptionOrDefault(): String {
        val stored = _selectedOption
        return stored.ifEmpty { defaultOption }
    }

    fun setSelectedOption(value: String) {
        _selectedOption = value
    }

    private var dataHolderValue: String? by dataHolder

    private var _selectedOption: String by selectedOption

    companion object
}
