/*
 * Lets screen code refer to the injectable marker interface as Screen.
 */
package ua.com.wl.core.di.screen

typealias Screen = ua.com.wl.di.dagger.viewmodel.Injectable
