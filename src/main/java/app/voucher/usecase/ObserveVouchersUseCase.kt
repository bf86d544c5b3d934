package app.voucher.usecase

import javax.inject.Inject
import app.data.Result
import app.data.mapData
import app.vouchers.model.Voucher
import app.vouchers.repository.VoucherRepository
import com.ixtafen.vouchers.domain.VouchersFeature
import feature.access.FeatureAccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Streams the member's vouchers with their chains and stores looked up; while the vouchers feature
 * is unavailable a single empty list is emitted and the repository is not asked.
 */
class ObserveVouchersUseCase @Inject constructor(
    private val featureManager: FeatureAccess,
    private val mapVoucherChainsAndStores: MapVoucherChainsAndStoresUseCase,
    private val repository: VoucherRepository,
) {
    operator fun invoke(): Flow<Result<List<Voucher>?>> {
        if (!featureManager.isAvailable(VouchersFeature)) {
            return flowOf(Result.success(emptyList()))
        }
        return repository.observeVouchers().mapData { vouchers ->
            vouchers?.map { voucher -> mapVoucherChainsAndStores.mapVoucher(voucher) }
        }
    }
}
