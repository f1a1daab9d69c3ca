package app.core.base.screen.host.navigation

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import io.uployal.taistra.R
import ua.com.wl.presentation.screens.main.MainActivity

/**
 * Opens the screen a push or deep link names once MainActivity has switched to its tab: the news
 * item, order rate, offer, coupon, promotion or shop, with the ids the extras carry (a push sends
 * them as text), or the notifications history. Other pushes stay on the tab's first screen. It
 * stops observing at the first controller.
 */
class NavObserver(
    private val showPush: String?,
    private val clickAction: String?,
    private val extras: Bundle,
    private val navController: LiveData<NavController>,
    private val activity: MainActivity
) : Observer<NavController> {

    override fun onChanged(value: NavController?) {
        navController.removeObserver(this)
        val destinationId = when (showPush) {
            "show_news_item" -> R.id.articleFragment
            "new_order" -> R.id.orderRateFragment
            "show_offer" -> R.id.offerFragment
            "show_coupon" -> R.id.couponFragment
            "show_promotion" -> R.id.promotionFragment
            "show_shop" -> R.id.shopFragment
            "show_notification" -> R.id.notificationsHistoryFragment.takeIf { clickAction == "NOTIFICATIONS_CATEGORY" }
            else -> null
        } ?: return
        val args = Bundle()
        ID_KEYS.forEach { key -> extras.get(key)?.toString()?.toIntOrNull()?.let { args.putInt(key, it) } }
        value?.navigate(destinationId, args)
    }

    private companion object {
        val ID_KEYS = listOf("news_item_id", "rate_id", "offer_id", "coupon_id", "promotion_id", "shop_id")
    }
}
