package ua.com.wl.di.dagger.viewmodel

/**
 * Marks an activity or fragment whose `@Inject` fields the app injector fills when it is created.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Injectable
