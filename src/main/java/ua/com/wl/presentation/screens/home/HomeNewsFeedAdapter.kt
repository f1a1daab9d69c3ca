/*
 * Binds paged news articles for the home feed and forwards taps on them. ArticleComparator lets
 * DiffUtil match rows by uuid and redraw them only when the articles differ by equals. Each view
 * holder sets the article as the layout's item variable and calls the adapter's onItemClick.
 */
package ua.com.wl.presentation.screens.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.com.wl.dlp.data.api.responses.news.Article
import io.uployal.taistra.BR
import app.ui.data.binding.ItemNewsFeedHomeBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class HomeNewsFeedAdapter : PagingDataAdapter<Article, HomeNewsFeedAdapter.NewsItemViewHolder>(
    ArticleComparator
) {
    companion object {
        object ArticleComparator : DiffUtil.ItemCallback<Article>() {
            override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean =
                oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Assigned by the owning screen; while it is null, taps are ignored.
     */
    var onItemClick: ((Article) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder =
        NewsItemViewHolder(ItemNewsFeedHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
        // getItem returns null for placeholders; such rows are left unbound and keep whatever a
        // recycled holder showed before.
        val item = getItem(position)
        if (item != null) holder.onSafeBind(item)
    }

    inner class NewsItemViewHolder(private val binding: ItemNewsFeedHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onSafeBind(item: Article?) {
            if (item != null) {
                binding.setVariable(BR.item, item)
                // Forward clicks on the item to the adapter's listener
                itemView.setOnClickListener {
                    // Each tap starts a coroutine on a new main scope and invokes the listener
                    // from there.
                    MainScope().launch { onItemClick?.invoke(item) }
                }
            }
        }
    }
}
