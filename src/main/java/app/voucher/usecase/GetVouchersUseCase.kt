/*
 * Loads vouchers from the repository and resolves each one's chains and stores, but only while the
 * vouchers feature is available.
 */
package app.voucher.usecase

import javax.inject.Inject
import app.vouchers.model.Voucher
import app.vouchers.repository.VoucherRepository
import com.ixtafen.vouchers.domain.VouchersFeature
import feature.access.FeatureAccess

class GetVouchersUseCase @Inject constructor(
    private val featureManager: FeatureAccess,
    private val mapVoucherChainsAndStores: MapVoucherChainsAndStoresUseCase,
    private val repository: VoucherRepository,
) {
    suspend fun getVouchers(forceRefresh: Boolean = false): List<Voucher> {
        // With the feature off, the repository is never called and callers see an empty list.
        if (!featureManager.isAvailable(VouchersFeature)) {
            return emptyList()
        }

        // Vouchers are mapped one after another, in repository order.
        return repository.getVouchers(forceRefresh).map { voucher ->
            mapVoucherChainsAndStores.mapVoucher(voucher)
        }
    }
}
