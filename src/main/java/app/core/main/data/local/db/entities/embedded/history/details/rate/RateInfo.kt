/*
 * Rate of an order, stored as the rate_ columns of its row.
 */
package app.core.main.data.local.db.entities.embedded.history.details.rate

class RateInfo(
    val value: Int?,
    val comment: String?
)
