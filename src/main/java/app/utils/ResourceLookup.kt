package app.utils

import android.content.Context

/** The string resource named [key] (a key the server sends), or "" when the app has none. */
fun getStringByKey(context: Context, key: String?): String =
    stringIdOf(context, key)?.let { context.getString(it) } ?: ""

/** The string resource named [key] formatted with [args], or null when the app has none. */
fun getFormattedStringByKey(context: Context, key: String?, args: Array<String>): String? =
    stringIdOf(context, key)?.let { context.getString(it, *args) }

private fun stringIdOf(context: Context, key: String?): Int? =
    key?.let { context.resources.getIdentifier(it, "string", context.packageName) }?.takeIf { it != 0 }
