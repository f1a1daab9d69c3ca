package ua.com.wl.presentation.screens.promotion

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import io.uployal.taistra.R
import javax.inject.Inject
import ua.com.wl.archcomponents.android.ui.fragment.BaseFragment
import app.ui.databinding.PromotionFragmentBinding
import ua.com.wl.core.di.screen.Screen

/**
 * Promotion details (arguments promotion_id and shop_id): no data source feeds it, so the screen
 * shows its layout only.
 */
@Screen
class PromotionFragment : BaseFragment<PromotionFragmentBinding, PromotionFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val layoutId: Int = R.layout.fragment_promotion

    override fun createViewModel(savedInstanceState: Bundle?, binding: PromotionFragmentBinding): PromotionFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(PromotionFragmentVM::class.java)
}
