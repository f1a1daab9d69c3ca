/*
 * Fixes the shared JsonListConverter's element type to PromotionItem, so a promotion list fits one
 * column.
 */
package app.cache.converters.history;

import app.core.main.data.local.db.converters.JsonListConverter;
import app.core.main.data.local.db.entities.embedded.history.details.promotions.PromotionItem;

public final class PromotionItemListConverter extends JsonListConverter<PromotionItem> {
}
