package io.uployal.taistra

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabGraphsTest {

    @Test
    fun eachTabGraphCarriesItsBottomItemIdAndHomeReachesTheOfferWithItsArguments() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        val inflater = NavInflater(activity, provider)
        val graphs = mapOf(
            R.navigation.nav_graph_main_home to R.id.nav_item_home,
            R.navigation.nav_graph_main_promos to R.id.nav_item_promos,
            R.navigation.nav_graph_main_card to R.id.nav_item_card,
            R.navigation.nav_graph_main_orders to R.id.nav_item_orders,
            R.navigation.nav_graph_main_other to R.id.nav_item_other
        )
        val inflated = graphs.mapValues { (graph, _) -> inflater.inflate(graph) }
        graphs.forEach { (graph, item) -> assertEquals(item, inflated.getValue(graph).id) }

        val home: NavGraph = inflated.getValue(R.navigation.nav_graph_main_home)
        assertEquals(R.id.homeFragment, home.startDestination)
        val offer = home.findNode(home.getAction(R.id.offer)!!.destinationId) as FragmentNavigator.Destination
        assertEquals("ua.com.wl.presentation.screens.offer.OfferFragment", offer.className)
        assertEquals(0, offer.arguments.getValue("shop_id").defaultValue)
        val card = inflated.getValue(R.navigation.nav_graph_main_card)
        assertEquals(R.layout.fragment_card, card.findNode(card.startDestination)!!.arguments.getValue("layout_id").defaultValue)
    }
}
