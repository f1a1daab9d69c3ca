/*
 * Turns stored booking params and a shop id into a callable that fills a BookingRequest builder,
 * so an instance can be passed wherever a builder-configuring lambda is expected.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop

import ua.com.wl.dlp.core.utils.asInt
import ua.com.wl.dlp.data.api.requests.booking.BookingRequest

/***
 * Fills a booking request builder from the stored booking params.
 ***/
class BookingParamsToBookingRequest(
    private val params: BookingParams,
    private val shopId: Int
) : (BookingRequest.Builder) -> Unit {

    override operator fun invoke(receiver: BookingRequest.Builder) {
        receiver.apply {
            shopId { this@BookingParamsToBookingRequest.shopId }
            // Name, surname, phone and confirmed are mandatory: requireNotNull throws
            // IllegalArgumentException on the first null one, leaving the builder partly filled.
            name { requireNotNull(params.name) }
            surname { requireNotNull(params.surname) }
            phone { requireNotNull(params.phone) }
            confirmed { requireNotNull(params.confirmed) }
            type { params.typeCode.asInt() }
            quantity { params.quantity.asInt() }
            isNew { params.isNew }
            paid { params.isPaid }
            comment { params.comment?.trim() }
        }
    }
}
