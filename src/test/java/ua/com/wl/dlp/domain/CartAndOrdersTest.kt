/*
 * Drives DataModule's orders, cart, offers and shops interactors against the server and the
 * database shared from InteractorsTest. Every result is unwrapped with value(), and refusals are
 * checked as Result.Failure. Several tests need the server-side state that signIn opens, so each
 * one signs in first. The orders interactor is a field because most tests here use it.
 */
package ua.com.wl.dlp.domain

import androidx.paging.PagingConfig
import app.core.common.features.data.api.requests.orders.rate.RateOrderRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.com.wl.core.di.modules.DataModule
import ua.com.wl.dlp.data.api.requests.orders.pre_order.OfferParams
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParamsList
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParamsToPreOrderRequest
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.dlp.domain.interactors.impl.OfferRepositoryImpl

class CartAndOrdersTest : InteractorsTest() {
    private val orders = DataModule.ordersInteractorImpl(
        errors, DataModule.ordersV1Api(retrofit), DataModule.ordersV2Api(retrofit), db, keys
    )

    @Test
    fun cartCountsUnitsResetsThePreOrderAndEmpties() = runBlocking<Unit> {
        signIn()
        val cart = DataModule.cartInteractor(errors, db)
        val offers = OfferRepositoryImpl(errors, DataModule.offersApi(retrofit), db, keys)
        val shops = DataModule.shopsInteractor(errors, DataModule.apiV2(retrofit), db, keys, DataModule.eventsCenter())
        // Shop 1 and offer 1 are loaded before the cart is touched, so the local rows that
        // fetchShop, update and observeOffer work on already exist.
        shops.loadShop(1).value()
        val preOrder = ShopPreOrderParams("2021-11-20", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        // A pre-order is planted on the shop, so the null checked below shows that changing the
        // cart reset it.
        db.shopDao().update(shops.fetchShop(1).value().apply { preOrderParams = preOrder })
        offers.fetchOffer(1, 1).value()
        cart.incPreOrderCounter(1, 1, null).value()
        cart.incPreOrderCounter(1, 1, null).value()
        cart.decPreOrderCounter(1, 1, null).value()
        // Two increments and one decrement leave 1 on the offer.
        assertEquals(1, offers.observeOffer(1).first().preOrderCounter)
        assertNull(shops.fetchShop(1).value().preOrderParams)
        // first suspends until the cart flow emits a count of 1, so the assert doesn't depend on
        // how soon the flow catches up. It waits forever if that value never comes.
        cart.cartFlow(1).first { it?.count == 1 }
        cart.deleteCart(1).value()
        cart.cartFlow(1).first { it?.count == 0 }
    }

    @Test
    fun ordersArePagedIntoTheHistoryAndReadOneByOne() = runBlocking {
        signIn()
        // With page size 2, all three orders still arrive, because items() loads every page.
        assertEquals(listOf(3, 2, 1), orders.ordersPagingData(0, PagingConfig(2)).items().map { it.id })
        assertEquals(5, orders.loadOrder(1).value()?.rate?.value)
        // The earlier loadOrder stored order 1, which is why observeOrder can read its rate.
        assertEquals(5, orders.observeOrder(1).first()?.rate?.value)
        // An unknown id comes back as a Failure rather than throwing.
        assertTrue(orders.loadOrder(99) is Result.Failure)
    }

    @Test
    fun preOrdersAreCreatedAndListed() = runBlocking {
        signIn()
        val created = orders.createPreOrder(PreOrderParamsList.build {
            shopId { 1 }
            name { "Sam" }
            planDate { "2021-11-20T10:00" }
            items.add(OfferParams { offerId { 2 }; quantity { 1 } })
        }).value()!!
        assertEquals("NEW", orders.loadPreOrder(created.id).value()?.status)
        assertEquals(listOf(created.id), orders.loadPreOrders(1, 10).value()?.items()?.map { it.id })
    }

    @Test
    fun aWeightedOfferIsPreOrderedByItsWeight() = runBlocking {
        signIn()
        val cheese = OfferRepositoryImpl(errors, DataModule.offersApi(retrofit), db, keys).fetchOffer(3, 1).value()
            .apply { preOrderCounterWeight = 0.15f }
        val params = ShopPreOrderParams("2021-11-20T10:00", null, null, PreOrderDeliveryType.IN_PLACE, null, null, null,
            null, null, null, null, PreOrderPaymentMethod.CARD, null, null, null, null, name = "Sam")
        val request = PreOrderParamsList.build(ShopPreOrderParamsToPreOrderRequest(params, 1, "2021-11-20T09:00", listOf(cheese)))
        assertEquals(0.15f, request.items.single().weight)
    }

    @Test
    fun anOrderIsRatedAndTheLastRateRead() = runBlocking {
        signIn()
        // Orders are loaded first, so order 3 exists locally for observeOrder to show the new
        // rate.
        orders.loadOrders(1, 0).value()
        assertEquals(4, orders.rateOrder(3, RateOrderRequest(4, "Fine")).value()?.value)
        assertEquals(4, orders.observeOrder(3).first()?.rate?.value)
        assertEquals(3, orders.loadLastOrderRate().value()?.orderId)
        // A rate of 9 is expected to be refused.
        assertTrue(orders.rateOrder(3, RateOrderRequest(9)) is Result.Failure)
    }
}
