/*
 * Extension functions turn Gson-parsed web models into domain objects; toStore is the entry point,
 * calling the chain, location, status, type and coordinate mappers and filling defaults where the
 * model is null or lacks data.
 */
package app.injection.stores

import app.di.providers.ContactInfo
import app.di.providers.Coordinates
import app.di.providers.Location
import app.di.providers.Store
import com.ixtafen.stores.data.web.StatusModel
import com.ixtafen.stores.data.web.TypeModel
import com.ixtafen.stores.domain.Chain
import com.ixtafen.stores.domain.Status
import com.ixtafen.stores.domain.Type

/**
 * Nullable color and URLs pass through unchanged; the last Chain argument is given positionally as
 * 0.
 */
fun ChainModel.toChain() = Chain(
    id = id,
    name = name,
    color = color,
    logoUrl = logoUrl,
    logoWhiteUrl = logoWhiteUrl,
    pinIconUrl = pinIconUrl,
    0
)

fun List<ChainModel>.toChains() = map { it.toChain() }

fun LocationModel.toLocation() = Location(
    country = country,
    city = city,
    street = street,
    streetNumber = streetNumber,
    postalCode = postalCode,
    coordinates = coordinatesModel?.toCoordinates()
)

/**
 * The when has no else branch, so adding a StatusModel constant stops this from compiling until
 * that constant is mapped.
 */
fun StatusModel.toStatus() = when (this) {
    StatusModel.ACTIVE -> Status.ACTIVE
    StatusModel.CLOSED -> Status.CLOSED
}

fun List<StoreModel>.toStores() = map { it.toStore() }

/**
 * Kardex id -1, no scan-and-pay, open and no opening hours are defaults, since the model carries no
 * such data.
 */
fun StoreModel.toStore() = Store(
    id = id,
    kardexId = -1,
    name = name,
    location = locationModel?.toLocation(),
    contactInfo = contactInfoModel?.let { (phone, email) -> ContactInfo(email, phone) },
    hasScanPay = false,
    isStoreOpen = true,
    openingHours = emptyList(),
    chain = chainModel.toChain(),
    status = status?.toStatus() ?: Status.ACTIVE,
    type = type?.toType() ?: Type.PUBLIC
)

fun TypeModel.toType(): Type = when (this) {
    TypeModel.PUBLIC -> Type.PUBLIC
    TypeModel.INTERNAL -> Type.INTERNAL
}

fun GeoCoordinates.toCoordinates() = Coordinates(latitude = latitude, longitude = longitude)
