/*
 * A Dagger module that builds the shared Gson and kotlinx Json instances from multibound sets and
 * binds TimestampStore to Cleanable and LongStore. Gson takes its type adapters from
 * createTypeAdapters and its deserializers from createDeserializers, plus an annotation-based
 * exclusion strategy. Json merges every contributed SerializersModule, including the one here that
 * holds contextual serializers for BigDecimal, Any and date/time types.
 */
package core.serialization

import com.ixtafen.core.ws.gson.DeserializerEntry
import com.ixtafen.core.ws.gson.TypeAdapterEntry
import app.data2.LongStore
import app.network.AnnotationExclusionStrategy
import app.prefs.TimestampStore
import app.serialization.AnySerializer
import app.serialization.BigDecimalSerializer
import app.serialization.InstantSerializer
import app.serialization.LocalDateSerializer
import app.serialization.LocalDateTimeSerializer
import app.store.contract.Cleanable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixtafen.core.ws.gson.LocalDateTimeTypeAdapter
import com.ixtafen.core.ws.gson.LocalDateTypeAdapter
import com.ixtafen.core.ws.gson.UTCTypeAdapter
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoSet
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.math.BigDecimal

@Module
class CoreModule {
    @Provides
    @Reusable
    fun createGson(
        typeAdapters: Set<@JvmSuppressWildcards TypeAdapterEntry>,
        deserializers: Set<@JvmSuppressWildcards DeserializerEntry>
    ): Gson {
        // Each entry binds its adapter or deserializer to that exact type. The exclusion strategy
        // then applies to every class this Gson handles.
        return GsonBuilder().apply {
            typeAdapters.forEach { entry ->
                registerTypeAdapter(entry.type, entry.adapter)
            }

            deserializers.forEach { entry ->
                registerTypeAdapter(entry.type, entry.deserializer)
            }
        }.setExclusionStrategies(AnnotationExclusionStrategy()).create()
    }

    /**
     * nullSafe() wraps each adapter so that JSON null reads as null and a null value writes as
     * JSON null, without calling the wrapped adapter.
     */
    @Provides
    @Reusable
    fun createTypeAdapters(): Set<TypeAdapterEntry> = setOf(
        TypeAdapterEntry(Instant::class.java, UTCTypeAdapter().nullSafe()),
        TypeAdapterEntry(LocalDate::class.java, LocalDateTypeAdapter().nullSafe()),
        TypeAdapterEntry(LocalDateTime::class.java, LocalDateTimeTypeAdapter().nullSafe()),
        TypeAdapterEntry(org.threeten.bp.ZonedDateTime::class.java, com.ixtafen.core.ws.gson.ZonedDateTimeTypeAdapter().nullSafe()),
    )

    @Provides
    @Reusable
    fun createSerializer(serializerModules: Set<@JvmSuppressWildcards SerializersModule>): Json {
        // Merge all contributed modules into one
        val module = SerializersModule {
            // dumpTo copies each module's registrations into this builder. If two modules register
            // different serializers for the same class, building fails with an exception.
            serializerModules.forEach { it.dumpTo(this) }
        }

        return Json {
            // Extra JSON fields are skipped instead of failing decoding.
            ignoreUnknownKeys = true
            // Accepts relaxed JSON, such as unquoted strings and keys.
            isLenient = true
            prettyPrint = false
            // A null for a non-null property that has a default, or an unknown enum value, falls
            // back to the default. For example, a `count: Int = 0` that receives null decodes to
            // 0.
            coerceInputValues = true

            serializersModule = module
        }
    }

    @Provides
    @IntoSet
    fun createSerializerModule(): SerializersModule {
        return SerializersModule {
            contextual(BigDecimal::class, BigDecimalSerializer())
            contextual(Any::class, AnySerializer())
            contextual(Instant::class, InstantSerializer())
            contextual(LocalDate::class, LocalDateSerializer())
            contextual(LocalDateTime::class, LocalDateTimeSerializer())
        }
    }

    /**
     * Provides the deserializer set directly as empty, so the deserializer loop in createGson
     * registers nothing.
     */
    @Provides
    fun createDeserializers(): Set<DeserializerEntry> {
        return emptySet()
    }

    /**
     * Adds the TimestampStore to the multibound Cleanable set.
     */
    @Provides
    @Reusable
    @IntoSet
    fun providePreferences(preferences: TimestampStore): Cleanable = preferences

    /**
     * Exposes the same TimestampStore instance type as a LongStore.
     */
    @Provides
    fun provideSyncTimestampPreferences(syncTimestampPreferences: TimestampStore): LongStore = syncTimestampPreferences
}
