package app.ui.presentation.state

import app.offer.screen.BonusesCollectState

/**
 * A screen's UI state. The flags are fields, because the Java bindings read them: hasContent
 * means the content can be shown, isEmpty that there is none to show.
 */
sealed class OfferState<out T>(
    @JvmField val isRefreshing: Boolean = false,
    @JvmField val hasContent: Boolean = false,
    @JvmField val isLoading: Boolean = false,
    @JvmField val isEmpty: Boolean = false
) {

    /**
     * Nothing loaded or sent yet.
     */
    object Empty : OfferState<Nothing>(isEmpty = true)

    /**
     * A refresh keeps the content on screen; a first load shows progress instead.
     */
    class Loading(isRefresh: Boolean) : OfferState<Nothing>(
        isRefreshing = isRefresh,
        hasContent = isRefresh,
        isLoading = !isRefresh
    )

    object Success : OfferState<Nothing>(hasContent = true)

    class Error(val error: Throwable?) : OfferState<Nothing>(isEmpty = true)

    /**
     * Bonus collection in progress or done, shown over the previous state, whose flags it keeps.
     */
    class BonusesCollect(
        previous: OfferState<*>,
        @JvmField val state: BonusesCollectState?
    ) : OfferState<Nothing>(
        previous.isRefreshing,
        previous.hasContent,
        previous.isLoading,
        previous.isEmpty
    )
}
