package di.zalderio

import app.bonus.mapper.BonusStatementMapper
import app.session.MemberChecker
import app.session.UserSession
import bonus.BonusStatementItem
import com.ixtafen.bonus.data.coop.BonusState
import com.ixtafen.bonus.data.coop.web.ZaldeRioWebService
import io.reactivex.Single
import javax.inject.Inject

/**
 * The partner bonus history's statements (BonusListViewModel): the member's partner statements from
 * the member service (ZaldeRioWebService), by state, as the app's statement items. The pending
 * (waiting) statements come as one list; the cancelled ones page by page.
 */
class ZaldeRioPresenter @Inject constructor(
    private val service: ZaldeRioWebService,
    memberChecker: MemberChecker,
    private val session: UserSession
) {

    /** One page (counted from 1) of the cancelled partner statements. */
    fun getStatementPage(page: Int, pageSize: Int): Single<List<BonusStatementItem>> =
        service.fetchBonusList(BonusState.CANCELLED, page, pageSize, session.userId)
            .map(BonusStatementMapper::toDomain)

    /** The partner statements still waiting: the first page of the waiting state. */
    fun getPendingItems(): Single<List<BonusStatementItem>> =
        service.fetchBonusList(BonusState.WAITING, 1, PENDING_PAGE_SIZE, session.userId)
            .map(BonusStatementMapper::toDomain)

    private companion object {
        const val PENDING_PAGE_SIZE = 20
    }
}
