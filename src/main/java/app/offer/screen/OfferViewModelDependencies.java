package app.offer.screen;

import android.app.Application;

import app.data.repository.OfferRepository;

/**
 * Holds the two providers. get() is called on them only later, by the factory.
 */
public final class OfferViewModelDependencies {
    public final k.a.a<Application> applicationProvider;
    public final k.a.a<OfferRepository> repositoryProvider;

    public OfferViewModelDependencies(k.a.a<Application> applicationProvider, k.a.a<OfferRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
