package app.billing;

/**
 * A store product: its id (also read as productId), its type ("inapp" or "subs") and the price
 * shown while the store has not answered. Also the builder of a product query entry (kind 2).
 */
public final class ProductId {
    public final int kind;
    public String id;
    public String productId;
    public String type;
    public String defaultPrice;
    /** the default price again, as the coin shop reads it */
    public String count;

    public ProductId(String id, String defaultPrice, int kind) {
        this.kind = kind;
        this.id = id;
        this.productId = id;
        this.defaultPrice = defaultPrice;
        this.count = defaultPrice;
    }

    public ProductId(int kind) {
        this.kind = kind;
    }
}
