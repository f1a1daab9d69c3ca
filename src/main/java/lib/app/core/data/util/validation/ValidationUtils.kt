package lib.app.core.data.util.validation

import android.util.Patterns

/** Input validation. */
object ValidationUtils {
    fun isPhoneValid(phone: String): Boolean = Patterns.PHONE.matcher(phone).matches()
}
