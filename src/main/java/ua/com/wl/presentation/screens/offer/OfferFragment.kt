package ua.com.wl.presentation.screens.offer

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.OnRebindCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.loyalty.core.ui.state.offer.OfferScreenEvent
import app.offer.OfferEvent
import app.offer.screen.OfferDetailsObserver
import app.offer.screen.OfferFragmentArgs
import app.offer.screen.OfferPromosAdapter
import app.offer.screen.OfferRefreshListener
import app.offer.screen.OfferStatusObserver
import app.ui.databinding.OfferFragmentBinding
import app.ui.presentation.state.OfferState
import io.uployal.taistra.R
import javax.inject.Inject
import org.jsoup.select.Elements
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import ua.com.wl.core.di.screen.Screen
import ua.com.wl.core.di.screen.factory.ViewModelFactories
import ua.com.wl.core.extensions.findNavControllerOrNull
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion

/**
 * An offer: its image, texts, price and promotions. Pull to refresh reloads it, the error stub's
 * Retry loads it again, and the bonuses for viewing it are collected once it has loaded.
 */
@Screen
class OfferFragment : BaseFragment<OfferFragmentBinding, OfferFragmentVM>() {

    private val navArgs: OfferFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /** The progress or error dialog of the bonus collection on screen. */
    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var descriptionView: OfferDescriptionView? = null

    override val layoutId: Int = R.layout.fragment_offer

    override fun createViewModel(savedInstanceState: Bundle?, binding: OfferFragmentBinding): OfferFragmentVM =
        ViewModelProvider(
            this,
            viewModelFactories.create(bundleOf("offer_id" to navArgs.offerId, "shop_id" to navArgs.shopId))
        ).get(OfferFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding and these observers outlive a recreated view, so they are set up once.
        if (viewRecreated) return
        val binding = requiredBinding
        val viewModel = viewModel ?: return
        // The promotions go in the list under the promotion badges; offersRecycler shows only with details.
        binding.imagesRecycler.adapter = OfferPromosAdapter().apply { onPromoClick = ::openPromotion }
        binding.swipeRefresh.setOnRefreshListener(OfferRefreshListener(this))
        descriptionView = OfferDescriptionView(binding)
        viewModel.offer.observe(this, OfferDetailsObserver<Any>(this))
        viewModel.offer.observe(this) { collectBonuses() }
        viewModel.uiState.observe(this, OfferStatusObserver<Any>(this))
        // Posted: the load that emits the state marks its event handled right after.
        viewModel.uiState.observe(this) { view.post(::collectBonuses) }
    }

    /** Asks for the bonuses for viewing the offer when it has loaded and still gives them. */
    private fun collectBonuses() {
        val viewModel = viewModel ?: return
        val offer = viewModel.offer.value ?: return
        if (viewModel.uiState.value === OfferState.Success && viewModel.stateFlow.value === OfferEvent.Idle &&
            offer.isBonusesPerViewAvailable == true && offer.isBonusesPerViewCollected != true
        ) {
            viewModel.stateFlow.value = OfferScreenEvent.CollectBonuses
        }
    }

    private fun openPromotion(promotion: Promotion) {
        findNavControllerOrNull(R.id.offerFragment)
            ?.navigate(R.id.promotion, bundleOf("promotion_id" to promotion.id, "shop_id" to navArgs.shopId))
    }

    fun hideDialog() {
        dialog?.dismiss()
        dialog = null
    }

    override fun onDestroy() {
        hideDialog()
        super.onDestroy()
    }
}

/**
 * Shows the offer's HTML description, parsed by jsoup, as plain text in the description view;
 * it is put back after each rebind, which would set the raw HTML there again.
 */
class OfferDescriptionView(private val binding: OfferFragmentBinding) : OnRebindCallback<OfferFragmentBinding>() {

    private var text: String? = null

    init {
        binding.addOnRebindCallback(this)
    }

    fun setDescription(elements: Elements) {
        text = elements.eachText().joinToString("\n")
        onBound(binding)
    }

    override fun onBound(binding: OfferFragmentBinding) {
        text?.let { binding.descriptionText.text = it }
    }
}
