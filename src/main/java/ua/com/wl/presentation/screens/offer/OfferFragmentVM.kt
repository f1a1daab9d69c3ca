/*
 * Drives an offer screen: events set on stateFlow are collected by uiState, which then fetches the
 * offer or collects bonuses and emits loading, result and final states through the LiveDataScope
 * helpers. The offer field separately mirrors the stored entity. Work starts only once uiState is
 * observed, because the liveData builder begins collecting then.
 */
package ua.com.wl.presentation.screens.offer

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import ua.com.wl.coroutines.AppDispatchers
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity
import ua.com.wl.dlp.domain.interactors.OfferRepository
import app.offer.OfferEvent
import app.ui.presentation.state.OfferState
import app.offer.screen.BonusesCollectState
import app.loyalty.core.ui.state.offer.OfferScreenEvent
import common.mvvm.state.livedata.ext.consumeEvent
import common.mvvm.state.livedata.ext.currentState
import common.mvvm.state.livedata.ext.emitError
import common.mvvm.state.livedata.ext.emitEvent
import common.mvvm.state.livedata.ext.emitFinal
import common.mvvm.state.livedata.ext.emitLastState
import common.mvvm.state.livedata.ext.emitLoaded
import common.mvvm.state.livedata.ext.emitLoading
import common.mvvm.state.livedata.ext.emitState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel

class OfferFragmentVM(
	extras: Bundle,
	application: Application,
	private val offersInteractor: OfferRepository
) : StatelessFragmentViewModel(application) {
	
	private val shopId = extras.getInt("shop_id")
	
	private val offerId = extras.getInt("offer_id")
	
	/**
	 * Starts at Load, so the first observer of uiState triggers a fetch. Setting a new event here
	 * is how Retry, Refresh or CollectBonuses is requested.
	 */
	val stateFlow: MutableStateFlow<OfferEvent> = MutableStateFlow(OfferEvent.Load)
	
	val uiState: LiveData<OfferState<Unit>> = liveData(viewModelScope.coroutineContext) {
		// collectLatest cancels a still-running load or bonus collection when a newer event
		// arrives. Events that match no branch are ignored.
		stateFlow.collectLatest {
			when (it) {
				is OfferEvent.Load, is OfferEvent.Retry -> loadOffer(isRefresh = false, scope = this)
				is OfferEvent.Refresh -> loadOffer(isRefresh = true, scope = this)
				is OfferScreenEvent.CollectBonuses -> collectBonuses(scope = this)
				else -> Unit
			}
		}
	}
	
	val offer: LiveData<OfferEntity> = offersInteractor.observeOffer(offerId).asLiveData(viewModelScope.coroutineContext)
	
	private suspend fun loadOffer(
		isRefresh: Boolean,
		scope: LiveDataScope<OfferState<Unit>>
	) {
		scope.emitLoading(isRefresh)
		
		// Bundle.getInt returns 0 for a missing key, so 0 is treated as no shop and passed on as
		// null.
		val offerShopId = if (shopId != 0) shopId else null
		val result = withContext(AppDispatchers.io) {
			offersInteractor.fetchOffer(offerId, offerShopId)
		}
		result
			.onComplete { scope.emitState() }
			.onSuccess { scope.emitLoaded() }
			.onFailure { scope.emitError(it) }
			.onComplete {
				stateFlow.consumeEvent()
				scope.emitFinal()
			}
	}
	
	private suspend fun collectBonuses(scope: LiveDataScope<OfferState<Unit>>) {
		// Without a current state there is nothing to restore afterwards, so the method returns
		// without emitting anything.
		val previousState = uiState.currentState() ?: return
		scope.emitEvent(previousState, BonusesCollectState.BonusesCollectInProgress.INSTANCE)
		
		val result = withContext(AppDispatchers.io) { offersInteractor.fetchBonuses(offerId) }
		result
			.onSuccess {
				scope.emitEvent(previousState, BonusesCollectState.BonusesCollectResult())
			}
			.onFailure {
				scope.emitEvent(previousState, BonusesCollectState.BonusesCollectResult(it))
			}
			.onComplete {
				stateFlow.consumeEvent()
				// Puts the screen back into the state it had before the bonus request, after the
				// result event has been emitted.
				scope.emitLastState(previousState)
			}
	}
}
