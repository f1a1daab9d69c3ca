/*
 * Checks that each AuthWayEnum constant's value maps back to that same constant through valueOf.
 */
package ua.com.wl.dlp.data.api.responses.embedded.auth

import org.junit.Assert.assertSame
import org.junit.Test

class AuthWayEnumTest {

    @Test
    fun everyAuthWayParsesFromItsValue() {
        AuthWayEnum.values().forEach { assertSame(it, AuthWayEnum.valueOf(it.value)) }
    }
}
