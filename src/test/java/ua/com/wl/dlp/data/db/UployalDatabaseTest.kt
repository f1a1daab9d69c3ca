/*
 * Exercises UployalDatabase's DAOs on an in-memory Room database under Robolectric. JUnit makes a
 * new instance of this class for each test, so each test gets an empty database, which is closed
 * afterwards. Tables the DAOs under test don't fill, such as offers and cities, are seeded with
 * raw SQL through sql. Paging sources are read by calling load directly through page, with no
 * Pager involved. Main-thread queries are allowed because runBlocking runs every DAO call on the
 * test thread.
 */
package ua.com.wl.dlp.data.db

import android.app.Application
import androidx.paging.PagingSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.main.data.local.db.entities.bonuses.items.OrderBonuses
import app.core.main.data.local.db.entities.embedded.history.details.rate.RateInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UployalDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), UployalDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * Binds args, in order, to the ? placeholders and runs the statement on the writable database.
     */
    private fun sql(sql: String, vararg args: Any?) = db.openHelper.writableDatabase.execSQL(sql, args)

    /**
     * Ids are taken from position and start at 1, so seedOffers("a", "b") inserts offer 1 "a" and
     * offer 2 "b".
     */
    private fun seedOffers(vararg names: String) = names.forEachIndexed { i, name ->
        sql("INSERT INTO offers (id, name) VALUES (?, ?)", i + 1, name)
    }

    /**
     * A null key asks for the first load (Refresh); any other key appends from that key.
     * Placeholders are off. The cast expects a Page, so an Error or Invalid result fails with
     * ClassCastException.
     */
    private suspend fun <T : Any> PagingSource<Int, T>.page(key: Int?, size: Int) =
        load(
            if (key == null) PagingSource.LoadParams.Refresh(null, size, false)
            else PagingSource.LoadParams.Append(key, size, false)
        ) as PagingSource.LoadResult.Page<Int, T>

    @After
    fun close() = db.close()

    @Test
    fun cartAddsRemovesReadsWithOffersAndClearsOneShop() = runBlocking {
        seedOffers("a", "b")
        // Every offer's own counter is set to 7, so the later assert can tell the cart's counter
        // apart from the offer's.
        sql("UPDATE offers SET pre_order_counter = 7")
        val cart = db.cartDao()
        // For shop 10, offer 1 goes up twice with weight 0.5 and offer 2 goes up once. Shop 20
        // gets its own line for offer 1, which must survive the delete below.
        cart.incrementCounter(10, 1, 0.5f)
        cart.incrementCounter(10, 1, 0.5f)
        cart.incrementCounter(10, 2, null)
        cart.incrementCounter(20, 1, null)
        // decrementCounter returns the new counter: 2 - 1 = 1.
        assertEquals(1, cart.decrementCounter(10, 1, 0.5f))
        val line = cart.getSummary(10, 1)!!
        assertEquals(1, line.orderCounter)
        assertEquals(0.5f, line.orderCounterWeight)
        // The cart's counters, not the offer's own, are read onto the joined offers.
        val offers = cart.getOrdersByShop(10)
        assertEquals(listOf(1, 2), offers.map { it.id })
        assertEquals(listOf(1, 1), offers.map { it.preOrderCounter })
        // Only shop 10's two lines are counted; shop 20's line is not.
        assertEquals(2, cart.observeCartStatus(10).first()!!.count)
        // deleteByShop returns how many rows it removed: 2 here, with shop 20 left untouched.
        assertEquals(2, cart.deleteByShop(10))
        assertTrue(cart.getOrdersByShop(10).isEmpty())
        assertEquals(1, cart.getSummary(20, 1)!!.orderCounter)
    }

    @Test
    fun countersNeverGoBelowZero() = runBlocking {
        seedOffers("a")
        val cart = db.cartDao()
        cart.incrementCounter(10, 1, null)
        assertEquals(1, cart.decrementCounter(10, 1, null))
        // A decrement at 0 returns 0 and leaves the row in place, with its counter at 0.
        assertEquals(0, cart.decrementCounter(10, 1, null))
        assertEquals(0, cart.getSummary(10, 1)!!.orderCounter)
        db.offerDao().incrementCounter(1)
        // The second decrement starts from 0, so the offer's own counter shows the same floor at
        // 0.
        db.offerDao().decrementCounter(1)
        db.offerDao().decrementCounter(1)
        assertEquals(0, db.offerDao().observeOffer(1).first()!!.preOrderCounter)
    }

    @Test
    fun offerIsObservedByIdAndPagedAcrossAPageBoundary() = runBlocking {
        seedOffers("a", "b", "c")
        db.offerDao().incrementCounter(2)
        val offer = db.offerDao().observeOffer(2).first()!!
        assertEquals("b", offer.name)
        assertEquals(1, offer.preOrderCounter)
        // An id that is not in the table emits null rather than failing.
        assertNull(db.offerDao().observeOffer(9).first())
        val source = db.offerDao().getOffersPaging()
        val first = source.page(null, 2)
        assertEquals(listOf("a", "b"), first.data.map { it.name })
        // The first page's nextKey drives the second load; the load after the last row returns an
        // empty page.
        val second = source.page(first.nextKey!!, 2)
        assertEquals(listOf("c"), second.data.map { it.name })
        assertTrue(source.page(second.nextKey!!, 2).data.isEmpty())
    }

    @Test
    fun shopsAreSavedReadAsCurrentAndHaveTheirPreOrderReset() = runBlocking {
        val shops = db.shopDao()
        // isCurrent and preOrderParams are set after construction, so saveShop has to persist both
        // of them.
        val current = ShopInfo(id = 1, name = "A", isPending = false).apply {
            isCurrent = true
            preOrderParams = ShopPreOrderParams(
                "01.02", null, null, PreOrderDeliveryType.DELIVERY, null, null, null, null, null, null,
                null, PreOrderPaymentMethod.CASH, true, null, null, null
            )
        }
        shops.saveShop(current)
        shops.saveShop(ShopInfo(id = 2, name = "B", isPending = true))
        val read = shops.getShopById(1)!!
        assertTrue(read.isCurrent)
        assertEquals(PreOrderDeliveryType.DELIVERY, read.preOrderParams!!.deliveryType)
        // The second argument picks pending or not pending: false returns only shop A, true
        // returns only shop B.
        assertEquals(listOf("A"), shops.observeShops(null, false).first().map { it.name })
        assertEquals(listOf("B"), shops.getShopsPaging(null, true).page(null, 10).data.map { it.name })
        // update returns the number of rows changed.
        assertEquals(1, shops.update(read))
        // resetForShop clears only the pre-order params. The shop row stays, as the read of shop 1
        // below shows.
        db.preOrderDao().resetForShop(1)
        assertNull(db.preOrderDao().getByShop(1).preOrderParams)
        assertEquals("A", shops.observeShop(1).first()!!.name)
    }

    @Test
    fun citiesChainsAndOrderBonusesAreRead() = runBlocking {
        sql("INSERT INTO cities (id, name, is_native) VALUES (1, 'Lviv', 1), (2, 'Kyiv', 0)")
        // The cities come back ordered by name (Kyiv before Lviv), not by id.
        assertEquals(listOf("Kyiv", "Lviv"), db.cityDao().observeCities().first().map { it.name })
        // thumb_photo_urls holds the list as JSON text, which getChain reads back as a list.
        sql("INSERT INTO chains (id, name, thumb_photo_urls, is_current, index_in_response) VALUES (3, 'Chain', '[\"u\"]', 0, 0)")
        assertEquals(listOf("u"), db.shopDao().getChain(3)!!.photoUrls)
        assertEquals(listOf(3), db.shopDao().getAllChainsPaging().page(null, 10).data.map { it.id })
        val orders = db.productDao()
        orders.insert(OrderBonuses(5, "2021", null, "10", 3L, null, RateInfo(5, "ok"), null, null, null, null, null))
        assertTrue(orders.exists(5))
        assertEquals("ok", orders.getById(5)!!.rate!!.comment)
        assertEquals(listOf(5), orders.createPagingSource().page(null, 10).data.map { it.id })
        // After deleteAll, observeById emits null for the removed order.
        orders.deleteAll()
        assertNull(orders.observeById(5).first())
    }
}
