/*
 * Turns radio-group selections on the promotions filter screen into new filter values. Each change
 * reads the fragment's current filter through PromotionsFilterFragment.currentFilter, copies it
 * with one field replaced, and assigns the copy to the fragment's filter property. The kind value
 * picks which field is replaced, so one class serves both groups.
 */
package unnamed

import android.widget.RadioGroup

import io.uployal.taistra.R

import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilterFragment

/**
 * kind 0 handles the sort-order group and kind 1 the promotion-type group.
 */
class PromoFilterRadioListener(private val kind: Int, private val filterFragment: PromotionsFilterFragment) :
    RadioGroup.OnCheckedChangeListener
{
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // A kind other than 0 or 1 throws on the first checked change, not at construction.
        when (kind)
        {

            0 -> {
                // An id that matches no button still reassigns the filter, with an unchanged copy
                // of the current one.
                when {
                    // Only the ordering field changes; the selected promotion type is carried over
                    // from the current filter.
                    checkedId == R.id.active_date_radio_button -> filterFragment.filter =
                        PromotionsFilterFragment.currentFilter(filterFragment).copy(
                            promoOrderBy = PromoOrderBy.ACTIVE_DATE
                        )
                    checkedId == R.id.percent_radio_button -> filterFragment.filter =
                        PromotionsFilterFragment.currentFilter(filterFragment).copy(
                            promoOrderBy = PromoOrderBy.PERCENT_DESC
                        )
                    else -> filterFragment.filter =
                        PromotionsFilterFragment.currentFilter(filterFragment).copy()
                }
            }

            1 -> {
                when {
                    // A null overallType is stored for the all-types button, while the other two
                    // buttons store a concrete PromoOverallType; the ordering is kept.
                    checkedId == R.id.all_types_radio_button -> filterFragment.filter =
                        PromotionsFilterFragment.currentFilter(filterFragment).copy(
                            overallType = null
                        )
                    checkedId == R.id.cash_back_radio_button -> filterFragment.filter =
                        PromotionsFilterFragment.currentFilter(filterFragment).copy(
                            overallType = PromoOverallType.CASH_BACK
                        )
                    checkedId == R.id.discount_radio_button -> filterFragment.filter =
                        PromotionsFilterFragment.currentFilter(filterFragment).copy(
                            overallType = PromoOverallType.DISCOUNT
                        )
                    else -> filterFragment.filter =
                        PromotionsFilterFragment.currentFilter(filterFragment).copy()
                }
            }

            else -> throw NullPointerException()
        }
    }
}
