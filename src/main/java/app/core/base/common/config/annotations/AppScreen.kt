/*
 * Lets screens name Injectable under this package's name.
 */
package app.core.base.common.config.annotations

typealias AppScreen = ua.com.wl.di.dagger.viewmodel.Injectable
