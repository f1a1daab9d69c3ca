package app.db.offer.cursor;

/**
 * OrderSummaryCursorMapper's way to the JSON list converters of the order history DAO, through
 * owner.
 */
public final class OrderSummaryDaoOwner {
    public final ProductDaoImpl owner;

    OrderSummaryDaoOwner(ProductDaoImpl owner) {
        this.owner = owner;
    }
}
