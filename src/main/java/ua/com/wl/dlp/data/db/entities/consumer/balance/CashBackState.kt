package ua.com.wl.dlp.data.db.entities.consumer.balance

/**
 * The consumer's wallet: bonus balance and its label.
 */
class CashBackState(
    @JvmField val balance: Long?,
    @JvmField val label: String?
)
