/*
 * Holds the providers for the offer view model's Application and OfferRepository. The factory
 * calls get on them only when it creates a view model.
 */
package app.offer.screen;

import android.app.Application;

import ua.com.wl.dlp.domain.interactors.OfferRepository;

public final class OfferViewModelDependencies {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<OfferRepository> repositoryProvider;

    public OfferViewModelDependencies(javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<OfferRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
