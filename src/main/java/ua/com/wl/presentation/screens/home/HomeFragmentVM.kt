/*
 * View model for a home screen that exposes the current shop, card rank, cash-back balance and
 * paged lists of news, offers, discount promotions, cash-back promotions and coupons. Each
 * shop-dependent stream is built in init from observeCurrentShop with flatMapLatest. A change of
 * current shop therefore cancels the previous shop's loading and starts again for the new shop,
 * and a null shop yields an empty or null stream. The remaining methods fetch rank or shop details
 * on demand and change cart pre-order counters for whichever shop is current.
 */
package ua.com.wl.presentation.screens.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.coroutines.AppDispatchers
import ua.com.wl.core.state.LoadState
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.core.ext.defaultPagingConfig
import ua.com.wl.dlp.core.ext.emptyPagingFlow
import ua.com.wl.dlp.core.ext.nullFlow
import ua.com.wl.dlp.data.api.responses.coupons.Coupon
import ua.com.wl.dlp.data.api.responses.news.Article
import ua.com.wl.dlp.data.api.responses.promotions.PromotionItem
import ua.com.wl.dlp.data.db.entities.consumer.balance.CashBackState
import ua.com.wl.dlp.data.db.entities.consumer.rank.CardData
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.CouponsInteractor
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.dlp.domain.interactors.OfferRepository
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.domain.interactors.internal.assistants.ToShopLambda
import ua.com.wl.presentation.errors.CurrentShopException

class HomeFragmentVM(
    application: Application,
    configurator: Configurator,
    couponsInteractor: CouponsInteractor,
    offersInteractor: OfferRepository,
    newsFeedInteractor: NewsFeedInteractor,
    promotionsInteractor: PromotionsInteractor,
    cartInteractor: CartInteractor,
    shopsInteractor: ShopsInteractor,
    consumerInteractor: ConsumerInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * Kept as fields because the methods below call them after construction; the other interactors
     * are only needed while building the streams in init.
     */
    private val cartInteractor: CartInteractor
    private val shopsInteractor: ShopsInteractor
    private val consumerInteractor: ConsumerInteractor

    val currentShop: LiveData<ShopInfo?>
    val rank: LiveData<CardData>
    val balance: LiveData<CashBackState>
    val newsFeed: Flow<PagingData<Article>>
    val offers: Flow<PagingData<OfferEntity>>
    val discountPromos: Flow<PagingData<PromotionItem>>
    val cashBackPromos: Flow<PagingData<PromotionItem>>
    val coupons: Flow<PagingData<Coupon>>

    val viewState = MutableStateFlow<LoadState>(LoadState.IdleState)

    init {
        this.cartInteractor = cartInteractor
        this.shopsInteractor = shopsInteractor
        this.consumerInteractor = consumerInteractor
        // The current-shop stream supplies only the id, and observeShop turns it into full
        // ShopInfo; flatMapLatest drops the old observation when the current shop changes, and no
        // current shop emits null.
        currentShop = shopsInteractor.observeCurrentShop().flatMapLatest {  shop ->
            if (shop != null) {
                shopsInteractor.observeShop(shop.id)
            } else {
                nullFlow()
            }
        }.asLiveData(viewModelScope.coroutineContext)
        // Rank and balance are passed through unchanged, bound to the view model's coroutine
        // context.
        rank = consumerInteractor.rankFlow().asLiveData(viewModelScope.coroutineContext)
        balance = consumerInteractor.balanceFlow().asLiveData(viewModelScope.coroutineContext)
        // cachedIn keeps loaded pages in viewModelScope, so a collector that re-subscribes gets
        // the cached pages instead of restarting from page one.
        newsFeed = shopsInteractor.observeCurrentShop().flatMapLatest { shop ->
            if (shop != null) {
                newsFeedInteractor.loadNewsFeed(
                    shopId = shop.id,
                    pageSize = configurator.pageSize,
                    config = defaultPagingConfig()
                )
            } else {
                emptyPagingFlow()
            }
        }.cachedIn(viewModelScope)
        offers = shopsInteractor.observeCurrentShop().flatMapLatest { shop ->
            if (shop != null) {
                offersInteractor.loadOffers(
                    offersSource = OffersSource.SHOP,
                    pointId = shop.id,
                    pageSize = configurator.pageSize,
                    config = defaultPagingConfig()
                )
            } else {
                emptyPagingFlow()
            }
        }.cachedIn(viewModelScope)
        // Discount and cash-back promotions use the same query and differ only in typeOverall;
        // both are ordered by percent, highest first.
        discountPromos = shopsInteractor.observeCurrentShop().flatMapLatest { shop ->
            if (shop != null) {
                promotionsInteractor.loadPromotions(
                    promoSource = PromoSource.SHOP,
                    pointId = shop.id,
                    typeOverall = PromoOverallType.DISCOUNT,
                    orderBy = PromoOrderBy.PERCENT_DESC,
                    pageSize = configurator.pageSize,
                    config = defaultPagingConfig()
                )
            } else {
                emptyPagingFlow()
            }
        }.cachedIn(viewModelScope)
        cashBackPromos = shopsInteractor.observeCurrentShop().flatMapLatest { shop ->
            if (shop != null) {
                promotionsInteractor.loadPromotions(
                    promoSource = PromoSource.SHOP,
                    pointId = shop.id,
                    typeOverall = PromoOverallType.CASH_BACK,
                    orderBy = PromoOrderBy.PERCENT_DESC,
                    pageSize = configurator.pageSize,
                    config = defaultPagingConfig()
                )
            } else {
                emptyPagingFlow()
            }
        }.cachedIn(viewModelScope)
        // Coupons do not depend on the current shop, so this flow is created once and does not
        // restart when the shop changes.
        coupons = couponsInteractor.loadCoupons(
            pageSize = configurator.pageSize,
            config = defaultPagingConfig()
        ).cachedIn(viewModelScope)
    }

    /**
     * Each start launches a fresh QR code load on the background dispatcher; its result is not
     * read here, and the job is cancelled with viewModelScope.
     */
    override fun onStart() {
        viewModelScope.launch {
            withContext(AppDispatchers.background) {
                consumerInteractor.loadQrCode()
            }
        }
    }

    // Runs the action for the current shop, or fails with CurrentShopException when there is none.
    suspend fun <T> fetchCurrentShop(
        action: suspend (Shop) -> Result<T>
    ) {
        // flatMap runs the action only when the shop fetch succeeds; a failed fetch keeps its own
        // error, and a null shop becomes CurrentShopException. The resulting Result is not
        // returned to the caller.
        shopsInteractor.fetchCurrentShop().flatMap { currentShop ->
            currentShop?.let { action(it) } ?: Result.Error(CurrentShopException())
        }
    }

    /**
     * Any failure while loading the rank comes back as null.
     */
    suspend fun fetchRank(): CardData? = consumerInteractor.loadRank().getOrNull()

    suspend fun fetchShop(): ShopInfo? {
        // Returns null if the current shop cannot be fetched or none is set; otherwise the shop is
        // loaded again by id and converted with ToShopLambda.
        val shop = shopsInteractor.fetchCurrentShop().getOrNull() ?: return null
        return shopsInteractor.loadShop(shop.id).getOrNull()?.let { ToShopLambda(it)(null) }
    }

    /**
     * Fire-and-forget: the decrement runs in viewModelScope against the current shop's id, and the
     * caller gets no result or error.
     */
    fun decOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        viewModelScope.launch {
            fetchCurrentShop {
                cartInteractor.decPreOrderCounter(it.id, offerId, offerWeight)
            }
        }
    }

    /**
     * Mirrors decOfferPreOrderCounter with an increment; offerWeight is forwarded to the cart
     * unchanged, including null.
     */
    fun incOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        viewModelScope.launch {
            fetchCurrentShop {
                cartInteractor.incPreOrderCounter(it.id, offerId, offerWeight)
            }
        }
    }
}
