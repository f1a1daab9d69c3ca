/*
 * Builds the offer screen's view model from a Bundle, fetching the Application and OfferRepository
 * from the providers on each create call. Every call returns a new OfferFragmentVM, and the bundle
 * is passed along unchanged.
 */
package app.offer.screen;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import app.di.viewmodel.ViewModelProviderFactory;

import ua.com.wl.presentation.screens.offer.OfferFragmentVM;

public final class OfferViewModelFactory implements ViewModelProviderFactory {
    public final OfferViewModelDependencies dependencies;

    @Override
    public ViewModel create(Bundle bundle) {
        OfferViewModelDependencies offerViewModelDependencies = this.dependencies;
        return new OfferFragmentVM(bundle, offerViewModelDependencies.applicationProvider.get(), offerViewModelDependencies.repositoryProvider.get());
    }

    public OfferViewModelFactory(OfferViewModelDependencies offerViewModelDependencies) {
        this.dependencies = offerViewModelDependencies;
    }
}
