/*
 * Runs each Retrofit service interface against a StubServer that each test starts on a free port,
 * using a Gson converter and an OkHttp client. setUp has to run before any api<T>() call, because
 * it builds the Retrofit that every proxy comes from. signIn stores the issued token in the shared
 * token field, and the interceptor adds that token to every later request. status turns a call
 * into an HTTP code, so the tests can assert that a request was refused without writing try
 * blocks.
 */
package ua.com.wl.dlp.data.api

import app.core.common.features.data.api.OrdersV1Api
import app.core.common.features.data.api.OrdersV2Api
import app.core.common.features.data.api.requests.orders.rate.RateOrderRequest
import core.app.base.data.remote.dto.request.auth.SignUpRequest
import core.common.app.features.data.remote.ApiV2
import kotlinx.coroutines.runBlocking
import lib.app.core.data.remote.api.requests.auth.SignInRequest
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.api.requests.consumer.FeedbackRequest
import ua.com.wl.dlp.data.api.requests.consumer.ProfileUpdateRequest
import ua.com.wl.dlp.data.api.requests.orders.pre_order.OfferParams
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParams
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParamsList
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType

/** Each API service against the stand-in server in stubs/, through Retrofit as the app builds it. */
class ApiServicesTest {

    private lateinit var server: StubServer
    private lateinit var retrofit: Retrofit
    /**
     * Stays null until signIn. While it is null the interceptor sends requests unchanged, so
     * requestSmsCode and signUp go out with no Authorization header.
     */
    private var token: String? = null

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, and server.port() reads it back to build the
        // base URL.
        server = StubServer.start(0)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // The token is read at each request, not when the client is built, so setting it in
            // signIn affects every call made after that. The header value has the form "Token
            // <token>".
            chain.proceed(token?.let { request.newBuilder().header("Authorization", "Token $it").build() } ?: request)
        }.build()
        // The base URL ends in "/", which Retrofit requires of a base URL.
        retrofit = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.port()}/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The reified type lets a test name the service interface as a type argument. Each call makes
     * a new proxy from the same Retrofit, so all proxies share one client and the current token.
     */
    private inline fun <reified T> api(): T = retrofit.create(T::class.java)

    /**
     * An SMS code has to be requested first, so that server.codeFor has a code for this phone by
     * the time the sign-in request is built.
     */
    private suspend fun signIn(phone: String = PHONE) {
        api<AuthApi>().requestSmsCode(SmsCodeRequest(phone))
        val request = SignInRequest.build { login { phone }; authCode { server.codeFor(phone) } }
        token = api<AuthApi>().signIn(request, VERSION).token
    }

    /**
     * Any HttpException becomes its status code. A call that returns normally counts as 200, even
     * if the server answered with another 2xx code. Any other exception still fails the test.
     */
    private suspend fun status(call: suspend () -> Unit): Int =
        try {
            call()
            200
        } catch (error: HttpException) {
            error.code()
        }

    @Test
    fun signInTakesOnlyTheIssuedCodeAndSignOutEndsTheToken() = runBlocking {
        api<AuthApi>().requestSmsCode(SmsCodeRequest(PHONE))
        // Prefixing "x" gives a code that cannot match the issued one, so the expected answer is
        // 400.
        val wrong = SignInRequest.build { login { PHONE }; authCode { "x" + server.codeFor(PHONE) } }
        assertEquals(400, status { api<AuthApi>().signIn(wrong, VERSION) })
        signIn()
        assertEquals(PHONE, api<ConsumerApi>().getProfile().phone)
        // The token field keeps its value after signOut, so the 401 below shows that the server no
        // longer accepts that token.
        api<AuthApi>().signOut()
        assertEquals(401, status { api<ConsumerApi>().getProfile() })
    }

    @Test
    fun signUpAddsAConsumerOnce() = runBlocking {
        val request = SignUpRequest.build { cityId { 2 }; name { "Ann Lee" }; phone { "+10000002222" } }
        api<AuthApi>().signUp(request, VERSION)
        // The same request sent a second time is expected to be refused with 409.
        assertEquals(409, status { api<AuthApi>().signUp(request, VERSION) })
        signIn("+10000002222")
        assertEquals(2, api<ConsumerApi>().getProfile().cityId)
    }

    @Test
    fun citiesAndShopsArePagedFilteredAndOrdered() = runBlocking {
        val cities = api<ApiV2>().getCities(1, 2).body()!!
        // With page size 2, the first page holds 2 items while count reports all 3.
        assertEquals(3 to 2, cities.count to cities.items().size)
        signIn()
        // The ordering string and the coordinates go straight into the query. The asserts expect
        // shop 3, at distance "0.00", ahead of shop 2.
        val shops = api<ApiV2>().getShops(1, null, false, 1, 2, "distance,-id", null, "50.44,30.49").body()!!
        assertEquals(3, shops.count)
        assertEquals(listOf(3, 2), shops.items().map { it.id })
        assertEquals("0.00", shops.items()[0].payload?.distance)
        assertEquals(listOf(2), api<ApiV2>().getShops(null, null, false, 1, 10, null, "river", null).body()!!.items().map { it.id })
        assertEquals(listOf("200000000099"), api<ApiV2>().getShop(1).body()!!.invisibleBarcodeList)
    }

    @Test
    fun chainsAreFilteredByCity() = runBlocking {
        signIn()
        // ChainsApi exposes body as a property, not as the body() call that ApiV2 uses.
        val page = api<ChainsApi>().getChains(null, 2, null, null, null, 1, 10).body!!
        assertEquals(listOf(1), page.items().map { it.id })
        assertEquals("Corner Coffee", api<ChainsApi>().getChain(2).body?.name)
    }

    @Test
    fun consumerProfileRankCodeAndFeedback() = runBlocking {
        signIn()
        val consumer = api<ConsumerApi>()
        assertEquals(250L, consumer.updateProfile(ProfileUpdateRequest.build { fcmToken { "fcm" } }).balance)
        val rank = consumer.getCurrentRank()
        assertEquals("Silver" to 0.2f, rank.name to rank.progress)
        assertEquals(0f, consumer.getRank(3).progress)
        assertEquals("200000000001", consumer.getQrCode().code)
        consumer.sendFeedback(FeedbackRequest("sam@example.com", "Sam", "Thanks", false, VERSION))
    }

    @Test
    fun bonusesPerViewAreGrantedOncePerOffer() = runBlocking {
        signIn()
        val offers = api<OffersApi>()
        assertEquals(4, offers.getOffers(1, 1, 2).count)
        assertEquals(2, offers.getOffer(2, 1).id)
        // The first collection is expected to set the flag; collecting the same offer again is
        // expected to give 409 and a profile balance of 255.
        assertTrue(offers.collectBonuses(1).isBonusesPerViewCollected == true)
        assertEquals(409, status { offers.collectBonuses(1) })
        assertEquals(255L, api<ConsumerApi>().getProfile().balance)
    }

    @Test
    fun promotionsNewsAndCouponsOfAShop() = runBlocking {
        signIn()
        val promotions = api<PromotionsApi>().getPromotions(1, PromoOverallType.CASH_BACK, PromoOrderBy.PERCENT_DESC, 1, 10)
        assertEquals(listOf(4, 3), promotions.items().map { it.id })
        assertEquals(listOf(3, 2, 1), api<NewsFeedApi>().getNewsFeed(1, 1, 10).items().map { it.id })
        assertEquals(2, api<CouponsApi>().getCoupons(1, 10).count)
    }

    @Test
    fun ordersAreListedAndRated() = runBlocking {
        signIn()
        // OrdersV2Api results come wrapped in data, which is null-asserted here.
        val orders = api<OrdersV2Api>().getOrders(1, 2).data!!
        assertEquals(3 to listOf(3, 2), orders.count to orders.items().map { it.id })
        assertEquals("Green Leaf Riverside", api<OrdersV2Api>().getOrder(2).data?.shop?.name)
        assertEquals(3, api<OrdersV1Api>().getLastOrderRate()?.orderId)
        // Order 3 is rated 4, then read back through getOrderRate.
        api<OrdersV1Api>().rateOrder(3, RateOrderRequest(4, "Good"))
        assertEquals(4, api<OrdersV1Api>().getOrderRate(3)?.value)
    }

    @Test
    fun createdPreOrderIsReadBack() = runBlocking {
        signIn()
        val request = PreOrderParamsList.build {
            shopId { 1 }
            name { "Sam" }
            planDate { "2021-11-20 10:00" }
            requestParams {
                deliveryType { PreOrderParams.DeliveryType.TAKEAWAY }
                paymentMethod { PreOrderParams.PaymentMethod.CASH }
            }
            // Offer lines are added straight to items rather than through a builder block.
            items.add(OfferParams { offerId { 2 }; quantity { 1 } })
        }
        val id = api<OrdersV2Api>().createPreOrder(request).data!!.id
        val preOrder = api<OrdersV2Api>().getPreOrder(id).data!!
        assertEquals(PreOrderParams.PaymentMethod.CASH, preOrder.requestParams?.paymentMethod)
        assertEquals(listOf(2), preOrder.items?.map { it.offerId })
        // After exactly one create, the list count is expected to be 1.
        assertEquals(1, api<OrdersV2Api>().getPreOrders(1, 10).data?.count)
    }

    private companion object {
        const val PHONE = "+10000001111"
        const val VERSION = "2021.11.02.03.11"
    }
}
