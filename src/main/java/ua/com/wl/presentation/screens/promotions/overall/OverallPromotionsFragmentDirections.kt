package ua.com.wl.presentation.screens.promotions.overall

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.uployal.taistra.R
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter

/** Navigation actions of the overall promotions screen (Safe-Args shape). */
class OverallPromotionsFragmentDirections private constructor() {

    private data class Filter(val filter: PromotionsFilter) : NavDirections {
        override fun getActionId(): Int = R.id.filter

        override fun getArguments(): Bundle = bundleOf("filter" to filter)
    }

    companion object {
        /** To the promotions filter, which starts from [filter]. */
        @JvmStatic
        fun filter(filter: PromotionsFilter): NavDirections = Filter(filter)
    }
}
