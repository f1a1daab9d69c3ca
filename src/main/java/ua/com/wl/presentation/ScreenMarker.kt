package ua.com.wl.presentation

/**
 * The interface form of [ua.com.wl.di.dagger.viewmodel.Injectable]: a screen implementing it is
 * injected the same way.
 */
interface ScreenMarker
