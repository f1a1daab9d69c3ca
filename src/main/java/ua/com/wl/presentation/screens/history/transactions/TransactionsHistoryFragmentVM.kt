package ua.com.wl.presentation.screens.history.transactions

import androidx.lifecycle.ViewModel

/** View model of the transactions history screen: it holds no data. */
class TransactionsHistoryFragmentVM : ViewModel()
