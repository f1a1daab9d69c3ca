package ua.com.wl.core.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector
import ua.com.wl.presentation.receivers.ConsumerReceiver

/** The injector of the consumer broadcasts' receiver (the sync worker's factory needs no binding). */
@Module
abstract class BackgroundModule {

    @ContributesAndroidInjector
    abstract fun consumerReceiver(): ConsumerReceiver
}
