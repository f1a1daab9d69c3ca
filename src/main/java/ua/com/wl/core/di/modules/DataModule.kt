package ua.com.wl.core.di.modules

import android.app.Application
import androidx.room.Room
import app.core.base.domain.events.models.consumer.ConsumerEvent
import app.core.base.features.domain.interactors.AuthInteractor
import app.core.common.features.data.api.OrdersV1Api
import app.core.common.features.data.api.OrdersV2Api
import app.core.common.features.data.api.errors.ErrorMapper
import app.core.common.features.domain.interactors.OrdersInteractor
import core.common.app.features.data.remote.ApiV2
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.AuthApi
import ua.com.wl.dlp.data.api.ChainsApi
import ua.com.wl.dlp.data.api.ConsumerApi
import ua.com.wl.dlp.data.api.CouponsApi
import ua.com.wl.dlp.data.api.NewsFeedApi
import ua.com.wl.dlp.data.api.OffersApi
import ua.com.wl.dlp.data.api.PromotionsApi
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.SessionStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.CouponsInteractor
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.dlp.domain.interactors.OfferRepository
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.AuthInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ConsumerInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.CouponsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.NewsFeedInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OfferRepositoryImpl
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.PromotionsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl

/**
 * The data layer: the database, the API services on the server that [Configurator] names, the
 * events bus and the interactors.
 */
@Module
object DataModule {

    @Provides
    @Singleton
    fun database(application: Application): UployalDatabase =
        Room.databaseBuilder(application, UployalDatabase::class.java, "uployal.db").build()

    /** Every call carries the signed-in consumer's token, when there is one. */
    @Provides
    @Singleton
    fun retrofit(configurator: Configurator, sessionStore: SessionStore): Retrofit = Retrofit.Builder()
        .baseUrl(configurator.apiBaseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(sessionStore.token?.let { request.newBuilder().header("Authorization", "Token $it").build() } ?: request)
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    fun apiV2(retrofit: Retrofit): ApiV2 = retrofit.create(ApiV2::class.java)

    @Provides
    fun ordersV1Api(retrofit: Retrofit): OrdersV1Api = retrofit.create(OrdersV1Api::class.java)

    @Provides
    fun ordersV2Api(retrofit: Retrofit): OrdersV2Api = retrofit.create(OrdersV2Api::class.java)

    @Provides
    fun authApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides
    fun consumerApi(retrofit: Retrofit): ConsumerApi = retrofit.create(ConsumerApi::class.java)

    @Provides
    fun offersApi(retrofit: Retrofit): OffersApi = retrofit.create(OffersApi::class.java)

    @Provides
    fun promotionsApi(retrofit: Retrofit): PromotionsApi = retrofit.create(PromotionsApi::class.java)

    @Provides
    fun newsFeedApi(retrofit: Retrofit): NewsFeedApi = retrofit.create(NewsFeedApi::class.java)

    @Provides
    fun couponsApi(retrofit: Retrofit): CouponsApi = retrofit.create(CouponsApi::class.java)

    @Provides
    fun chainsApi(retrofit: Retrofit): ChainsApi = retrofit.create(ChainsApi::class.java)

    /** The one bus: the shops interactor publishes to it, MainActivity listens on it. */
    @Provides
    @Singleton
    fun eventsCenter(): EventsCenter<ConsumerEvent> = EventsCenter()

    @Provides
    @Singleton
    fun shopsInteractor(
        errorMapper: ErrorMapper,
        apiV2: ApiV2,
        database: UployalDatabase,
        pagingKeysDataStore: PagingKeysDataStore,
        eventsCenter: EventsCenter<ConsumerEvent>
    ): ShopsInteractor = ShopsInteractorImpl(errorMapper, eventsCenter, apiV2, database, pagingKeysDataStore)

    @Provides
    @Singleton
    fun cartInteractor(errorMapper: ErrorMapper, database: UployalDatabase): CartInteractor =
        CartInteractorImpl(errorMapper, database)

    @Provides
    @Singleton
    fun ordersInteractorImpl(
        errorMapper: ErrorMapper,
        apiV1: OrdersV1Api,
        apiV2: OrdersV2Api,
        database: UployalDatabase,
        pagingKeysDataStore: PagingKeysDataStore
    ): OrdersInteractorImpl = OrdersInteractorImpl(errorMapper, apiV1, apiV2, database, pagingKeysDataStore)

    @Provides
    fun ordersInteractor(impl: OrdersInteractorImpl): OrdersInteractor = impl

    @Provides
    fun consumerInteractor(impl: ConsumerInteractorImpl): ConsumerInteractor = impl

    @Provides
    fun authInteractor(impl: AuthInteractorImpl): AuthInteractor = impl

    @Provides
    fun offerRepository(impl: OfferRepositoryImpl): OfferRepository = impl

    @Provides
    fun promotionsInteractor(impl: PromotionsInteractorImpl): PromotionsInteractor = impl

    @Provides
    fun newsFeedInteractor(impl: NewsFeedInteractorImpl): NewsFeedInteractor = impl

    @Provides
    fun couponsInteractor(impl: CouponsInteractorImpl): CouponsInteractor = impl
}
