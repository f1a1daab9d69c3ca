package lib.app.core.data.util.validation

import android.util.Patterns

/** Input validation. */
object BarcodeUtils {
    fun isPhoneValid(phone: String): Boolean = Patterns.PHONE.matcher(phone).matches()
}
