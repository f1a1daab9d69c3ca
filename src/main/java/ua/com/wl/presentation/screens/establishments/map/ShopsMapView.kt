package ua.com.wl.presentation.screens.establishments.map

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.taistra.R
import ua.com.wl.dlp.data.db.entities.shop.ShopInfo

/**
 * Stand-in for the map: there is no map renderer here, so each shop is a marker button in a
 * column, and the chosen shop's card (its name and address) shows below them.
 */
class ShopsMapView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var onMarkerClick: ((shopId: Int) -> Unit)? = null

    internal val markers = LinearLayout(context).apply { orientation = VERTICAL }

    internal val card = MaterialTextView(context).apply {
        val padding = resources.getDimensionPixelSize(R.dimen.unit_dp_16)
        setPadding(padding, padding, padding, padding)
        isVisible = false
    }

    init {
        orientation = VERTICAL
        addView(ScrollView(context).apply { addView(markers) }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(card)
    }

    /** One marker per shop. */
    fun showShops(shops: List<ShopInfo>?) {
        markers.removeAllViews()
        shops?.forEach { shop ->
            markers.addView(MaterialButton(context).apply {
                text = shop.name
                setOnClickListener { onMarkerClick?.invoke(shop.id) }
            })
        }
    }

    /** The card of the chosen shop; none when no shop is chosen. */
    fun showShop(shop: ShopInfo?) {
        card.text = shop?.let { "${it.name}\n${it.address}" }
        card.isVisible = shop != null
    }
}
