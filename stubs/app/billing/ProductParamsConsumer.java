/* Stand-in for Play Billing's check that no ProductDetailsParams entry is null. */
package app.billing;

import java.util.function.Consumer;

public final class ProductParamsConsumer implements Consumer<Object> {
    @Override
    public void accept(Object params) {
        if (params == null) {
            throw new NullPointerException("ProductDetailsParams cannot be null.");
        }
    }
}
