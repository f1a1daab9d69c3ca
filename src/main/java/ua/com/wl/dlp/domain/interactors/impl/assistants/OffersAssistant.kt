/*
 * Writes server offers into the offers table with plain SQL inside one transaction. Each offer is
 * flattened into a value list whose order must match COLUMNS exactly. It is then written as an
 * UPDATE followed by an INSERT OR IGNORE. This way an existing row is rewritten in place, with its
 * pre-order counters untouched, and a missing row is inserted with counters from the cart.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.Promotion
import ua.com.wl.dlp.data.db.entities.offers.OfferEntity

/**
 * Caches the offers the server sends in the offers table, which holds the offers of the shop last
 * listed. A stored offer keeps its place and pre-order counters; a new one takes its counters from
 * the shop's cart.
 */
class OffersAssistant(private val database: UployalDatabase) {

    /** [clear] first drops the offers of the shop listed before. */
    suspend fun saveOffers(offers: List<OfferEntity>, shopId: Int?, clear: Boolean) = database.write {
        // The delete runs in the same transaction as the inserts, so the clearing and the new rows
        // land together. After a clear, every saved offer is new and rereads its counters from the
        // cart.
        if (clear) execSQL("DELETE FROM offers")
        offers.forEach { offer ->
            val values = values(offer)
            // Binds the 49 column values plus the id for WHERE. When no row has this id, nothing
            // is updated and the INSERT below adds the row.
            execSQL("UPDATE offers SET ${COLUMNS.joinToString { "$it = ?" }} WHERE id = ?", (values + offer.id).toTypedArray())
            // Binds 49 values plus shopId and id twice, once for each cart subquery. When the row
            // exists, the INSERT is skipped on the id conflict. INSERT OR REPLACE would instead
            // delete the row and reset its counters.
            execSQL(INSERT, (values + listOf(shopId, offer.id, shopId, offer.id)).toTypedArray())
        }
    }

    /**
     * Gives 33 base values, then 7 for the first promotion (the discount columns), 7 for the
     * second (the cash-back columns), then 2 permission flags, 49 in all. Enums are stored by
     * name, and a null part gives nulls.
     */
    private fun values(offer: OfferEntity): List<Any?> = with(offer) {
        listOf(
            id, name, about, imageUrl, thumbImageUrl, outcome, ingredients, description, pubStartDate, pubFinalDate,
            isNovelty, isFavourite, isPriceHidden, amountPerView, isBonusesPerViewAvailable, isBonusesPerViewCollected,
            isWeight, weightUnit, noveltyDateRange?.lower, noveltyDateRange?.upper,
            variant?.id, variant?.type?.name, variant?.discountPrice, variant?.productName, variant?.productPrice,
            variant?.productImgUrl, variant?.tradeItemPriceInMoney, variant?.tradeItemPriceInBonuses,
            variant?.tradeItemCashBackPercentage, variant?.productCategory?.id, variant?.productCategory?.parentId,
            variant?.productCategory?.name, promotions?.isExists
        ) + values(promotions?.first) + values(promotions?.second) +
            listOf(permission?.isPreOrderAllowed, permission?.isDeliveryAllowed)
    }

    /**
     * A null promotion still yields seven nulls, so the values after it keep their positions.
     */
    private fun values(promotion: Promotion?): List<Any?> = with(promotion) {
        listOf(
            this?.id, this?.type?.name, this?.name, this?.percent, this?.criteria?.receiptTotalPrice,
            this?.criteria?.datesRange?.lower, this?.criteria?.datesRange?.upper
        )
    }

    private companion object {
        /**
         * The seven fields of a promotion, used twice in COLUMNS with different prefixes.
         */
        val PROMOTION_COLUMNS = listOf(
            "id", "type", "name", "percent", "criteria_receipt_total_price", "criteria_dates_range_lower",
            "criteria_dates_range_upper"
        )
        /**
         * Its order is the binding order of values(offer); adding a column means adding its value
         * at the same position.
         */
        val COLUMNS = listOf(
            "id", "name", "about", "image_url", "thumb_image_url", "outcome", "ingredients", "description",
            "pub_start_date", "pub_final_date", "is_novelty", "is_favourite", "is_price_hidden", "amount_per_view",
            "is_bonuses_per_view_available", "is_bonuses_per_view_collected", "is_weight", "weight_unit",
            "novelty_date_range_lower", "novelty_date_range_upper", "variant_id", "variant_type",
            "variant_discount_price", "variant_product_name", "variant_product_price", "variant_product_img_url",
            "variant_trade_item_price_in_money", "variant_trade_item_price_in_bonuses",
            "variant_trade_item_cash_back_percentage", "variant_product_category_id",
            "variant_product_category_parent_id", "variant_product_category_name", "promotions_is_exists"
        ) + PROMOTION_COLUMNS.map { "promotions_discount_promotion_$it" } +
            PROMOTION_COLUMNS.map { "promotions_cash_back_promotion_$it" } +
            listOf("permission_is_pre_order_allowed", "permission_is_delivery_allowed")

        /** A new offer: its counters are those of the shop's cart, 0 when it is not in the cart. */
        val INSERT = "INSERT OR IGNORE INTO offers (${COLUMNS.joinToString()}, pre_order_counter, pre_order_counter_weight) " +
            "VALUES (${COLUMNS.joinToString { "?" }}, " +
            "COALESCE((SELECT order_counter FROM cart WHERE shop_id = ? AND offer_id = ?), 0), " +
            "COALESCE((SELECT order_counter_weight FROM cart WHERE shop_id = ? AND offer_id = ?), 0))"
    }
}
