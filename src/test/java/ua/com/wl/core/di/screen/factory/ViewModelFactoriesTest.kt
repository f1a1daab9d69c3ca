package ua.com.wl.core.di.screen.factory

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.viewmodel.ViewModelProviderFactory
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoriesTest {

    class CityVM(val extras: Bundle, val source: String) : ViewModel()

    @Test
    fun buildsTheViewModelWithItsBundle() {
        val factories = ViewModelFactories(
            mapOf(CityVM::class.java to Provider { ViewModelProviderFactory { CityVM(it, "graph") } })
        )

        val vm = ViewModelProvider(ViewModelStore(), factories.create(bundleOf("city_id" to 7)))
            .get(CityVM::class.java)

        assertEquals(7, vm.extras.getInt("city_id"))
        assertEquals("graph", vm.source)
    }
}
