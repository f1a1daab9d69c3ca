package ua.com.wl.presentation.screens.promotions.overall

import androidx.lifecycle.Observer
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter

/** Applies the filter returned by the promotions filter screen to the list. */
class PromotionFilterObserver(private val fragment: OverallPromotionsFragment) :
    Observer<PromotionsFilter> {

    override fun onChanged(value: PromotionsFilter?) {
        value?.let { fragment.viewModel?.applyFilter(it) }
    }
}
