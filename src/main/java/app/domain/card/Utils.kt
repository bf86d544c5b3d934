package app.domain.card

import app.di.providers.StoresRepository
import kotlinx.coroutines.rx2.await

// Chains and stores that fail to load are left out.
suspend fun WeldeTor.mapWithStoreData(repository: StoresRepository): WeldeTor {
	// Lookups run one after another, so the total wait is the sum of all store and chain calls.
	return copy(
		chains = chainIds.mapNotNull {
			runCatching { repository.getChain(it).await() }.getOrNull()
		}, stores = storeIds.mapNotNull {
			runCatching { repository.getStore(it).await() }.getOrNull()
		}
	)
}
