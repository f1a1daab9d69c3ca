/*
 * Fixes the shared JsonListConverter's element type to TradeItemInfo, so a receipt's trade list
 * fits one column.
 */
package app.cache.converters.history;

import app.core.main.data.local.db.converters.JsonListConverter;
import app.core.main.data.local.db.entities.embedded.history.details.receipt.trade.TradeItemInfo;

public final class TradeItemListConverter extends JsonListConverter<TradeItemInfo> {
}
