/*
 * Fetches one chain remotely and hands any non-null response body to
 * chainsAssistant.processChainResponse.
 */
package ua.com.wl.dlp.domain.interactors.internal.impl

internal suspend inline fun ChainsInteractorImpl.loadChain(chainId: Int) =
    runSafely {
        chainsApi.getChain(chainId)
    }.map { it?.body }.handleSuspend { chain ->
        chain?.let {
            chainsAssistant.processChainResponse(it)
        }
    }
