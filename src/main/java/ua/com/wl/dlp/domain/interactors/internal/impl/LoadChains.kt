/*
 * Fetches chains for cityId remotely and hands any non-null body to
 * chainsAssistant.processChainsResponse.
 */
package ua.com.wl.dlp.domain.interactors.internal.impl

internal suspend inline fun ChainsInteractorImpl.loadChains(cityId: Int?) =
    runSafely {
        // All filters except city are null; both paging arguments are zero.
        chainsApi.getChains(
            ids = null,
            city = cityId,
            onlyOurChains = null,
            orderBy = null,
            shopsOrderBy = null,
            pageNumber = 0,
            countPerPage = 0
        )
    }.map { it?.body }.handleSuspend { bookings ->
        bookings?.let {
            chainsAssistant.processChainsResponse(it)
        }
    }
