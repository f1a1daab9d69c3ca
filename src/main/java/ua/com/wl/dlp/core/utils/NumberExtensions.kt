package ua.com.wl.dlp.core.utils

/** The number this text holds, or null when it holds none. */
fun String?.asInt(): Int? = this?.toIntOrNull()
