package ua.com.wl.presentation.screens.promotion

import androidx.lifecycle.ViewModel

/** View model of the promotion details screen: it holds nothing. */
class PromotionFragmentVM : ViewModel()
