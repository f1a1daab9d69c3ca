/*
 * Edits a PromotionsFilter kept in the filter field. onCreate seeds the field from the "filter"
 * argument. onViewCreated checks the radio buttons that match it and gives both radio groups a
 * PromoFilterRadioListener holding this fragment. Apply sends the field back as "promotion_filter"
 * and navigates up. currentFilter lets other code read the field.
 */
package ua.com.wl.presentation.screens.promotions.filter

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.data.binding.FragmentPromotionsFilterBinding
import io.uployal.taistra.R
import unnamed.PromoFilterRadioListener
import ua.com.wl.core.extensions.secondsToMillis
import ua.com.wl.core.extensions.throttleClicks
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.extensions.fragmentScope
import ua.com.wl.extensions.ui.toolbar.buildToolbarContent
import ua.com.wl.ktx.backStackEntry
import ua.com.wl.ktx.entryTitle
import ua.com.wl.ktx.sendResult
import ua.com.wl.presentation.ToolbarHost

/**
 * The promotions filter: starts from the "filter" argument, the radio groups change the order and
 * the type, and Apply returns the filter under "promotion_filter".
 */
class PromotionsFilterFragment : Fragment(R.layout.fragment_promotions_filter), ToolbarHost {

    var filter = PromotionsFilter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the all-null default when there are no arguments or "filter" holds something other
        // than a PromotionsFilter.
        filter = arguments?.getSerializable("filter") as? PromotionsFilter ?: filter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = checkNotNull(DataBindingUtil.bind<FragmentPromotionsFilterBinding>(view))
        binding.orderRadioGroup.check(
            when (filter.promoOrderBy) {
                PromoOrderBy.ACTIVE_DATE -> R.id.active_date_radio_button
                PromoOrderBy.PERCENT_DESC -> R.id.percent_radio_button
                // A null order checks no button in the order group, since NO_ID clears the group.
                null -> View.NO_ID
            }
        )
        binding.typeRadioGroup.check(
            when (filter.overallType) {
                PromoOverallType.CASH_BACK -> R.id.cash_back_radio_button
                PromoOverallType.DISCOUNT -> R.id.discount_radio_button
                // A null type means all types, so the all-types button is checked rather than
                // none.
                null -> R.id.all_types_radio_button
            }
        )
        // The listeners are attached after the check calls, so checking the filter's buttons does
        // not fire them.
        binding.orderRadioGroup.setOnCheckedChangeListener(PromoFilterRadioListener(0, this))
        binding.typeRadioGroup.setOnCheckedChangeListener(PromoFilterRadioListener(1, this))
        binding.applyButton.throttleClicks(1.secondsToMillis(), lifecycleScope = fragmentScope) {
            // Sends whatever the field holds when Apply is tapped, including the changes made
            // through the radio listeners.
            sendResult("promotion_filter", filter)
            findNavController().navigateUp()
        }
    }

    override fun getToolbarContent() = buildToolbarContent {
        navigationIcon { R.drawable.ic_nav_close }
        // The title is null when there is no back stack entry or it has no title.
        title { backStackEntry?.entryTitle }
        navigationListener { findNavController().navigateUp() }
    }

    companion object {
        /**
         * Returns the field itself, so the caller sees the filter as it was last set.
         */
        fun currentFilter(fragment: PromotionsFilterFragment): PromotionsFilter = fragment.filter
    }
}
