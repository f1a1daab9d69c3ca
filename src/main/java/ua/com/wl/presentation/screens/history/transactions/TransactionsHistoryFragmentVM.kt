package ua.com.wl.presentation.screens.history.transactions

import androidx.lifecycle.ViewModel

/** View model of the transactions history screen: the tree gives it no data, so it holds none. */
class TransactionsHistoryFragmentVM : ViewModel()
