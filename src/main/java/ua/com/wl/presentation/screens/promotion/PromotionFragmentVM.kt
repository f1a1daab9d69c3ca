package ua.com.wl.presentation.screens.promotion

import androidx.lifecycle.ViewModel

/** View model of the promotion details screen: the tree names it only as a type, so it holds nothing. */
class PromotionFragmentVM : ViewModel()
