/*
 * Which of cash, card and online one order type accepts; any flag may be null.
 */
package app.core.common.data.local.db.entities.embedded.shop.permissions.options

class PaymentOption(
    val byCash: Boolean?,
    val byCard: Boolean?,
    val online: Boolean?
)
