package app.ads.loaders;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

import app.billing.ProductId;
import app.billing.Purchase;
import app.billing.StoreClient;
import app.settings.AppSettings;
import app.settings.SettingsParser;
import app.time.Clock;
import coins.CoinManager;
import i1.d_2;
import prefs.PrefStore;

/**
 * Kind 22: the purchases listener. A purchased VIP plan turns VIP on (its id is kept for the
 * Settings link); a purchased coin product adds its coins (the amount in its id). The open VIP
 * or coin shop screen is then told. Kind 4: the parser of settings version 3.
 */
public final class VersionedHandler implements StoreClient.PurchasesListener, SettingsParser {
    public final int kind;

    public VersionedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void J(d_2 result, List<Purchase> purchases) {
        Context context = BillingManager.app;
        if (result.responseCode != 0 || purchases == null || context == null) {
            return;
        }
        ProductId[] vip = {BillingManager.yearProduct, BillingManager.monthProduct, BillingManager.weekProduct};
        ProductId[] coins = {BillingManager.coin200Product, BillingManager.coin500Product, BillingManager.coin1100Product,
                BillingManager.coin1800Product, BillingManager.coin4000Product, BillingManager.coin7200Product};
        for (Purchase purchase : purchases) {
            if (purchase.purchaseState != 1) {
                continue;
            }
            for (String id : purchase.products) {
                for (ProductId p : vip) {
                    if (p.id.equals(id)) {
                        PrefStore.put(context, "FILE_NAME_VIP", "KEY_NAME_IS_VIP", true, false);
                        // the plan Settings' "manage subscription" link names
                        PrefStore.put(context, "r_g_b_f", "k_l_p_i", id, "");
                        if (BillingManager.billingConnection != null) {
                            BillingManager.billingConnection.invoke();
                        }
                    }
                }
                for (int i = 0; i < coins.length; i++) {
                    if (coins[i].id.equals(id)) {
                        // coinAmounts[0] is not a product, so product i holds coinAmounts[i + 1]
                        CoinManager.setCoins(CoinManager.getCoins(context) + BillingManager.coinAmounts[i + 1], context);
                        if (BillingManager.coinShopCallback != null) {
                            BillingManager.coinShopCallback.invoke();
                        }
                    }
                }
            }
        }
    }

    @Override
    public AppSettings parse(Clock clock, JSONObject json) {
        return new AppSettings(clock, json);
    }
}
