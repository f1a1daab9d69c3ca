/*
 * Checks the consumer and auth interactors: profile, rank and balance reads and flows; sign-up;
 * sign-in with the SMS code; sign-out; and feedback. The consumer interactor has its own
 * ErrorMapper and consumerApi and no database. auth and session come from InteractorsTest, so a
 * successful sign-in is visible in session.token.
 */
package ua.com.wl.dlp.domain

import app.core.common.features.data.api.errors.ErrorMapper
import core.app.base.data.remote.dto.request.auth.SignUpRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.com.wl.core.di.modules.DataModule
import ua.com.wl.dlp.domain.interactors.impl.ConsumerInteractorImpl

class ConsumerAndAuthTest : InteractorsTest() {
    private val consumer = ConsumerInteractorImpl(ErrorMapper(), DataModule.consumerApi(retrofit))

    @Test
    fun profileAndRankAreLoadedAndObserved() = runBlocking {
        signIn()
        assertEquals("Silver", consumer.loadRank().value()?.rankName)
        assertEquals("Sam Taylor", consumer.getProfile().value().profileName)
        // The flows are read after loadRank and getProfile have run, and their first emission is
        // expected to carry those values.
        assertEquals(250L, consumer.balanceFlow().first().balance)
        assertEquals("Silver", consumer.consumerDataFlow().first().rankName)
        assertEquals("sam@example.com", consumer.observeProfile().first()?.email)
        assertEquals(1, consumer.fetchCurrentCity().value().cityId)
        assertEquals("Gold", consumer.fetchCurrentRank(3).value().rankName)
        assertNotNull(consumer.loadQrCode().value())
    }

    @Test
    fun aNewConsumerSignsUpAndInWithTheSmsCode() = runBlocking {
        val request = SignUpRequest.build { cityId { 2 }; name { "Alex" }; phone { "+10000002222" } }
        auth.signUp(request, "1").value()
        // Signing up again with the same request is expected to fail.
        assertTrue(auth.signUp(request, "1") is Result.Failure)
        signIn("+10000002222")
        assertNotNull(session.token)
        assertEquals("Alex", consumer.fetchProfile().value().name)
    }

    @Test
    fun aWrongSmsCodeIsRefused() = runBlocking {
        auth.sendSmsCode("+10000001111", false).value()
        // The name is written out in full because SignInRequest isn't imported in this file.
        assertTrue(auth.authenticate(lib.app.core.data.remote.api.requests.auth.SignInRequest.build {
            login { "+10000001111" }; authCode { "wrong" }
        }, "1") is Result.Failure)
        // A refused sign-in must leave no token in the session.
        assertNull(session.token)
    }

    @Test
    fun signOutDropsTheTokenAndTheCache() = runBlocking {
        signIn()
        // A shop is loaded first, so the empty shop list after signOut(true) shows that the local
        // data was cleared.
        DataModule.shopsInteractor(errors, DataModule.apiV2(retrofit), db, keys, DataModule.eventsCenter()).loadShop(1).value()
        auth.signOut(true).value()
        assertNull(session.token)
        assertTrue(db.shopDao().observeShops(null, false).first().isEmpty())
        // With the token gone, reading the profile fails.
        assertTrue(consumer.fetchProfile() is Result.Failure)
    }

    @Test
    fun feedbackIsSent() = runBlocking {
        signIn()
        consumer.sendFeedback("sam@example.com", "Sam", "Great bread", false, "1").value()
        // A blank message with no email and no name is expected to be refused.
        assertTrue(consumer.sendFeedback(null, null, " ", false, "1") is Result.Failure)
    }
}
