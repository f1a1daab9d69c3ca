/*
 * Checks that a Result runs each chained handler in call order and only for the outcome that
 * handler covers, and that map and flatMap transform a Success but pass an Error through
 * untouched. chain() attaches every kind of handler and records what ran, so a whole sequence can
 * be compared in one assertion.
 */
package ua.com.wl.dlp.domain

import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ResultTest {

    private fun chain(result: Result<Int>): List<String> {
        val calls = mutableListOf<String>()
        result
            .onComplete { calls += "complete" }
            .onSuccess { calls += "success $it" }
            .onFailure { calls += "failure ${it.message}" }
            .onError { calls += "error ${it.message}" }
            .onServerError { calls += "server error" }
            .onComplete { calls += "complete" }
        return calls
    }

    @Test
    fun handlersRunInChainOrderOnlyForTheirOutcome() {
        assertEquals(listOf("complete", "success 1", "complete"), chain(Result.Success(1)))
        // An Error reaches both onFailure and onError, while a Failure reaches onFailure and
        // onServerError, so onFailure covers both outcomes.
        assertEquals(
            listOf("complete", "failure offline", "error offline", "complete"),
            chain(Result.Error(IOException("offline")))
        )
        assertEquals(
            listOf("complete", "failure refused", "server error", "complete"),
            chain(Result.Failure(IOException("refused")))
        )
    }

    @Test
    fun mapAndFlatMapPassAnErrorOnWithoutRunning() {
        val error = Result.Error(IOException())
        // fail returns Nothing by throwing, so either lambda running would end the test;
        // assertSame then shows the same Error instance came back.
        val mapped = error.map { fail("map ran") }.flatMap<Int> { fail("flatMap ran") }
        assertSame(error, mapped)
        // 1 maps to 2, and flatMap turns 2 into Success(3).
        assertEquals(3, Result.Success(1).map { it + 1 }.flatMap { Result.Success(it + 1) }.getOrNull())
    }

    private fun fail(message: String): Nothing = throw AssertionError(message)
}
