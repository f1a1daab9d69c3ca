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
                preOrderDao.getChainDetails(chainId)
            }
        }
    )
}
