package ua.com.wl.core.di.screens

import dagger.Module

/** Injectors (`@ContributesAndroidInjector`) and view models (`@IntoMap @ClassKey`) of the establishments screens. */
@Module
abstract class EstablishmentsScreensModule
