/*
 * Pages offers, promotions, news and coupons through their interactors with page size 2, so most
 * lists here span more than one page and exercise items()' appends. The offer repository also
 * writes to the database, which observeOffer reads back. Every test signs in first, because the
 * content calls need the session token.
 */
package ua.com.wl.dlp.domain

import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.com.wl.core.di.modules.DataModule
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.impl.CouponsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.NewsFeedInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OfferRepositoryImpl
import ua.com.wl.dlp.domain.interactors.impl.PromotionsInteractorImpl

class ContentInteractorsTest : InteractorsTest() {
    private val offers = OfferRepositoryImpl(errors, DataModule.offersApi(retrofit), db, keys)
    /**
     * Page size 2 makes lists of three or more items cross a page boundary.
     */
    private val config = PagingConfig(2)

    @Test
    fun offersOfAShopArePagedAndOneObserved() = runBlocking {
        signIn()
        assertEquals(listOf(1, 2, 3, 5), offers.loadOffers(OffersSource.SHOP, 1, 2, config).items().map { it.id })
        // With the second argument at 3 instead of 1, the expected set changes from 1, 2, 3, 5 to
        // 4, 5; offer 5 is in both.
        assertEquals(listOf(4, 5), offers.loadOffers(OffersSource.SHOP, 3, 2, config).items().map { it.id })
        assertEquals("Rye Bread", offers.fetchOffer(1, 1).value().name)
        assertEquals("Rye Bread", offers.observeOffer(1).first().name)
        // Offer 1 fetched with 3 as the second argument is expected to fail.
        assertTrue(offers.fetchOffer(1, 3) is Result.Failure)
    }

    @Test
    fun bonusesPerViewAreCollectedOnce() = runBlocking {
        signIn()
        assertEquals(true, offers.fetchBonuses(1).value().isBonusesPerViewCollected)
        // The collected flag reaches the locally stored offer, not just the returned value.
        assertEquals(true, offers.observeOffer(1).first().isBonusesPerViewCollected)
        // Collecting the same offer a second time fails.
        assertTrue(offers.fetchBonuses(1) is Result.Failure)
    }

    @Test
    fun promotionsAreFilteredByTypeAndOrdered() = runBlocking {
        signIn()
        val promotions = PromotionsInteractorImpl(errors, DataModule.promotionsApi(retrofit))
        val discounts = promotions.loadPromotions(PromoSource.SHOP, 1, PromoOverallType.DISCOUNT, PromoOrderBy.PERCENT_DESC, 2, config)
        // The type filter and the order together decide the result: discounts by percent give 1,
        // 2, and cash back by active date gives 3, 4.
        assertEquals(listOf(1, 2), discounts.items().map { it.id })
        val cashBack = promotions.loadPromotions(PromoSource.SHOP, 1, PromoOverallType.CASH_BACK, PromoOrderBy.ACTIVE_DATE, 2, config)
        assertEquals(listOf(3, 4), cashBack.items().map { it.id })
    }

    @Test
    fun newsOfAShopArePaged() = runBlocking {
        signIn()
        val news = NewsFeedInteractorImpl(errors, DataModule.newsFeedApi(retrofit)).loadNewsFeed(1, 2, config)
        // Three items at page size 2 take two pages; the ids are expected to come back in
        // descending order.
        assertEquals(listOf(3, 2, 1), news.items().map { it.id })
    }

    @Test
    fun couponsArePaged() = runBlocking {
        signIn()
        assertEquals(listOf(1, 2), CouponsInteractorImpl(errors, DataModule.couponsApi(retrofit)).loadCoupons(1, config).items().map { it.id })
    }
}
