package ua.com.wl.presentation.errors

/**
 * No current shop is selected.
 */
class CurrentShopException : Exception()
