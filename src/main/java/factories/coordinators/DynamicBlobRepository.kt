package factories.coordinators

import app.data.Result
import com.ixtafen.blobs.Blob
import kotlinx.coroutines.flow.Flow

/**
 * Source of the home screen's dynamic blobs (those not tied to a feature of the app).
 */
interface DynamicBlobRepository {
    fun observeBlobs(): Flow<Result<List<Blob>?>>
}
