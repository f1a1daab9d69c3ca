package ua.com.wl.dlp.data.db.entities.consumer.rank

/**
 * The consumer's rank card: rank name, cash-back text and progress towards the next rank.
 */
class CardData(
    @JvmField val rankName: String?,
    @JvmField val cashBack: String?,
    val progress: Float
)
