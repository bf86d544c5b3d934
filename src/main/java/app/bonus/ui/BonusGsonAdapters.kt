/*
 * Supplies Gson type adapters for two bonus enums. Each adapter is built with that enum's
 * UNDEFINED constant.
 */
package app.bonus.ui

import com.ixtafen.bonus.data.coop.BonusState
import com.ixtafen.bonus.data.coop.BonusTransactionType
import com.ixtafen.core.ws.gson.EnumTypeAdapter
import gson.GsonTypeAdapter

class BonusGsonAdapters {

    fun getTypeAdapters(): Set<GsonTypeAdapter> {
        return setOf(
            GsonTypeAdapter(BonusState::class.java, EnumTypeAdapter(BonusState.UNDEFINED)),
            GsonTypeAdapter(BonusTransactionType::class.java, EnumTypeAdapter(BonusTransactionType.UNDEFINED))
        )
    }

}
