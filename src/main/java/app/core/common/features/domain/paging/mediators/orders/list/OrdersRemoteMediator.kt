/*
 * Plugs the order history into the shared page-based mediator, which it gives the name "orders",
 * the paging keys store and initialPage.
 */
package app.core.common.features.domain.paging.mediators.orders.list

import app.core.main.data.local.db.entities.bonuses.items.OrderBonuses
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl
import ua.com.wl.dlp.domain.paging.PagesRemoteMediator

/**
 * Loads the pages of the order history into the orders table.
 */
class OrdersRemoteMediator(
    initialPage: Int,
    private val ordersInteractor: OrdersInteractorImpl,
    pagingKeysDataStore: PagingKeysDataStore
) : PagesRemoteMediator<OrderBonuses>("orders", initialPage, pagingKeysDataStore) {

    /**
     * Returns the interactor's Result for the page unchanged.
     */
    override suspend fun loadPage(pageNumber: Int, countPerPage: Int) =
        ordersInteractor.loadOrders(pageNumber, countPerPage)
}
