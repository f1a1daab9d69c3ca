package ua.com.wl.utils

/** How a loaded image is fitted to its view. */
enum class ScaleType { CENTER_CROP }
