/*
 * Stand-in for Play Billing's BillingClient.Builder (it stands under this minified name in the
 * app's code): a = purchases listener, c = second listener, a() = build().
 */
package androidx.emoji2.text;

import android.content.Context;

import app.billing.BillingClientImpl;
import app.billing.StoreClient;

public final class d_2 {
    public final Context context;
    public StoreClient.PurchasesListener a;
    public Object c;

    public d_2(Context context) {
        this.context = context;
    }

    public StoreClient a() {
        return new BillingClientImpl(context, a, c);
    }
}
