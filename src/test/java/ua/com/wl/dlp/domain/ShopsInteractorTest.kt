/*
 * Exercises the shops interactor and a chains interactor against the stub server and local
 * database that InteractorsTest sets up. Each test signs in first, loads data from the server, and
 * then reads it back through fetch and observe calls to show it was cached. The shops interactor
 * is built through DataModule with an EventsCenter the test keeps, so its announcements can be
 * consumed here. The last test pins down which outcome each kind of fault gives: an unknown id on
 * load is a Failure, on fetch or select an Error, and an unreachable server an Error.
 */
package ua.com.wl.dlp.domain

import androidx.paging.PagingConfig
import app.core.base.domain.events.models.consumer.ConsumerEvent
import app.core.base.domain.events.models.consumer.ShopEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.com.wl.core.di.modules.DataModule
import ua.com.wl.dlp.data.api.responses.shop.DetailedShopResponse
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.internal.impl.ChainsInteractorImpl
import ua.com.wl.dlp.domain.interactors.internal.impl.fetchChain
import ua.com.wl.dlp.domain.interactors.internal.impl.loadChain
import ua.com.wl.dlp.domain.interactors.internal.impl.loadChains

class ShopsInteractorTest : InteractorsTest() {
    private val events = EventsCenter<ConsumerEvent>()
    private val shops = DataModule.shopsInteractor(errors, DataModule.apiV2(retrofit), db, keys, events)

    /**
     * Loads city 1's first page into the cache, as the selection test does before it selects shop
     * 2.
     */
    private suspend fun loadCityShops() = shops.loadShops(1, null, false, 1, 0, "id", null, null).value()

    @Test
    fun shopsOfACityArePagedFromTheServerIntoTheCache() = runBlocking {
        signIn()
        // With pages of two, the three shops span two pages, and all three end up both in the
        // paged items and in the cache observed next.
        val paged = shops.shopsPagingData(1, null, "id", null, null, false, 0, PagingConfig(2)).items()
        assertEquals(listOf(1, 2, 3), paged.map { it.id })
        assertEquals(listOf(1, 2, 3), shops.observeShops(1, null, false).first().map { it.id })
    }

    @Test
    fun selectedShopIsObservedAndAnnounced() = runBlocking {
        signIn()
        loadCityShops()
        // UNDISPATCHED starts collecting at once, up to its first suspension, so the consumer is
        // waiting before selectShop sends the event rather than subscribing after it.
        val announced = async(start = CoroutineStart.UNDISPATCHED) { events.consume().first() }
        shops.selectShop(2).value()
        assertEquals(ShopEvent.CurrentShopChanged, announced.await())
        assertEquals(2, shops.fetchCurrentShop().value()?.id)
        assertEquals(2, shops.observeCurrentShop().first()?.id)
    }

    @Test
    fun citiesAreCachedWithTheConsumersOwn() = runBlocking {
        signIn()
        // The page of size two holds two cities and fetchNativeCity adds the consumer's own, so
        // the cache then holds three, listed by name.
        assertEquals(2, shops.fetchCitiesPage(1, 2).value().items().size)
        assertEquals(1, shops.fetchNativeCity().value()?.id)
        assertEquals(listOf("Hillford", "Lakeside", "Riverton"), shops.observeCities().first().map { it.name })
        assertEquals("Riverton", shops.observeCurrentCity().first()?.name)
    }

    @Test
    fun chainsOfACityAreCachedAndRead() = runBlocking {
        signIn()
        // Built directly rather than through DataModule; loadChains, fetchChain and loadChain are
        // extension functions imported from the impl package.
        val chains = ChainsInteractorImpl(errors, DataModule.chainsApi(retrofit), db)
        chains.loadChains(2).value()
        assertEquals(listOf(1), chains.chainsPagingData(2, PagingConfig(10)).items().map { it.id })
        // Not cached yet, so it comes from the server.
        assertEquals("Corner Coffee", chains.fetchChain(2).value().name)
        chains.loadChain(2).value()
        // A chain id the server does not know gives a Failure, not an exception.
        assertTrue(chains.loadChain(99) is Result.Failure)
    }

    @Test
    fun shopDetailsAreCached() = runBlocking {
        signIn()
        assertTrue(shops.loadShop(1).value() is DetailedShopResponse)
        assertEquals("1 Market Square", shops.fetchShop(1).value().address)
        assertEquals("Green Leaf Central", shops.observeShop(1).first()?.name)
    }

    @Test
    fun unknownShopsAndAStoppedServerGiveErrors() = runBlocking {
        signIn()
        assertTrue(shops.loadShop(99) is Result.Failure)
        assertTrue(shops.fetchShop(99) is Result.Error)
        assertTrue(shops.selectShop(99) is Result.Error)
        // Once the server is stopped, even a call with valid arguments gives an Error.
        server.stop()
        assertTrue(shops.loadShops(1, null, false, 1, 0, null, null, null) is Result.Error)
    }
}
