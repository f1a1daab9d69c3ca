package ua.com.wl.presentation.views.recycler.paging.footer

import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.client.core.presentation.base.holders.BaseViewHolder
import io.uployal.taistra.R
import shared.android.ui.view.extensions.inflate

/** Footer row (item_append) of a paged list, bound to the list's append load state. */
class LoadStateFooterAdapter : LoadStateAdapter<LoadStateFooterAdapter.FooterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        FooterViewHolder(parent.inflate(R.layout.item_append))

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        holder.bindItem(loadState)
    }

    override fun onViewRecycled(holder: FooterViewHolder) {
        holder.recycle()
    }

    /** Binding variable 3 receives this holder; its item is the LoadState. */
    class FooterViewHolder(itemView: View) : BaseViewHolder(itemView)
}
