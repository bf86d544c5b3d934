package injection.storefinder

import app.di.providers.Store
import com.ixtafen.stores.domain.Status
import com.ixtafen.stores.domain.Type

/**
 *
 * If store is shown on map,  it's activity status must be ACTIVE and type must be PUBLIC.
 *
 */
fun Store.isShownOnMap(): Boolean = this.run { status == Status.ACTIVE && type == Type.PUBLIC }
