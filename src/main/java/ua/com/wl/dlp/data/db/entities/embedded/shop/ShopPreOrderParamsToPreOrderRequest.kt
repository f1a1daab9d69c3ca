/*
 * Turns stored pre-order params, a minimum time and the chosen offers into a callable that fills a
 * PreOrderParamsList builder. It sets the header fields, then the delivery and payment block, then
 * appends one item per offer in list order. Delivery address fields and cash change are filled
 * only for the matching delivery type or payment method.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop

import java.math.BigDecimal
import java.math.RoundingMode

import ua.com.wl.dlp.core.utils.asInt
import ua.com.wl.dlp.data.api.requests.orders.pre_order.OfferParams
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParams
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParamsList
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity

/***
 * Fills a pre-order request builder from the stored pre-order params and the chosen offers.
 ***/
class ShopPreOrderParamsToPreOrderRequest(
    private val params: ShopPreOrderParams,
    private val shopId: Int,
    private val time: String?,
    private val offers: List<OfferEntity>
) : (PreOrderParamsList.Builder) -> Unit {

    override operator fun invoke(receiver: PreOrderParamsList.Builder) {
        receiver.shopId { shopId }
        receiver.name { requireNotNull(params.name) }
        // The planned date is never earlier than the given time
        receiver.planDate {
            val date = requireNotNull(params.date)
            val minTime = requireNotNull(time)
            // Both values are strings, so the comparison is lexicographic; a null time throws here
            // even though the constructor accepts null.
            requireNotNull(if (date < minTime) time else params.date)
        }
        receiver.comment { params.comment?.trim() }

        receiver.requestParams {
            // The stored enum is mapped to the request enum by constant name; valueOf throws
            // IllegalArgumentException if no constant has that name.
            val type = PreOrderParams.DeliveryType.valueOf(requireNotNull(params.deliveryType).name)
            deliveryType { type }
            // For other delivery types the address fields are never set on the builder.
            if (type == PreOrderParams.DeliveryType.DELIVERY) {
                deliveryCity { params.deliveryCity }
                deliveryStreet { params.deliveryStreet }
                deliveryHouse { params.deliveryHouse }
                deliveryFlat { params.deliveryFlat }
                deliveryEntrance { params.deliveryEntrance }
                deliveryComment { params.deliveryComment }
            }
            operatorId { params.operatorCode.asInt() }
            val method = PreOrderParams.PaymentMethod.valueOf(requireNotNull(params.paymentMethod).name)
            paymentMethod { method }
            // Cash change is sent only with CASH payment.
            if (method == PreOrderParams.PaymentMethod.CASH) cashChange { params.cash }
            operatorCallback { params.operatorCallback }
        }

        offers.forEach { offer ->
            receiver.items.add(OfferParams {
                offerId { offer.id }
                quantity { offer.quantity }
                weight {
                    // Comparing with true treats a null isWeighted as not weighted, so the raw
                    // weight is sent.
                    if (true == offer.isWeighted) {
                        // Weighted offers send the weight rounded half-even to 2 decimals when step
                        // is exactly 0.05f, else to 1; for example, 3.456 gives 3.46 or 3.5.
                        val scale = if (0.05f == offer.step) 2 else 1
                        // Building BigDecimal from the float's string rounds the printed value,
                        // not its binary approximation.
                        BigDecimal(offer.weight.toString())
                            .setScale(scale, RoundingMode.HALF_EVEN)
                            .toFloat()
                    } else offer.weight
                }
            })
        }
    }
}
