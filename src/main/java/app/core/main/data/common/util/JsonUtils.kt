package app.core.main.data.common.util

import com.google.gson.Gson

/** JSON helpers of the database converters. */
object JsonUtils {
    @JvmStatic
    val gson: Gson = Gson()
}
