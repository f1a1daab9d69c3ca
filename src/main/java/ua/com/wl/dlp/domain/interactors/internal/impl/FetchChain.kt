package ua.com.wl.dlp.domain.interactors.internal.impl

internal suspend inline fun ChainsInteractorImpl.fetchChain(
    chainId: Int
) = runBlock {
    // The local chain read and the remote read are both handed to withFallback inside runBlock.
    withFallback(
        dbCall = {
            preOrderDao.getChain(chainId)
        },
        apiCall = {
            runRemote {
                // The chain is loaded from the server and cached, then read back.
                loadChain(chainId).value()
                preOrderDao.getChain(chainId)
            }
        }
    )
}
