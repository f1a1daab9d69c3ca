package app.core.common.features.domain.paging.sources.orders.preorders

import app.core.common.features.data.api.responses.orders.preorder.PreOrderSummary
import ua.com.wl.dlp.core.ext.defaultPagingConfig
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl
import ua.com.wl.dlp.domain.paging.PageResponsePagingSource

/**
 * The consumer's pre-orders, newest first, loaded from the server page by page.
 */
class PreOrdersPagingSource(ordersInteractor: OrdersInteractorImpl) :
    PageResponsePagingSource<PreOrderSummary>(defaultPagingConfig().pageSize, ordersInteractor::loadPreOrders)
