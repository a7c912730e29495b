/*
 * Drives in-app purchases and price lookups through the billing client held by the BibleAppHelper
 * singleton. queryProductDetails asks the client for details of one product type at a time,
 * guarded by per-type state flags. startPurchase takes a product id, finds its details in
 * productDetailsCache and hands them to launchPurchaseFlow, which builds the billing flow
 * parameters, logs the start and launches the flow. getPrice reads ProductPrice entries from
 * priceCache, and toProductCode maps product ids to short codes. Failures the user should see go
 * through showErrorToast on the current activity.
 */
package app.ads.loaders;

import app.actions.UiActionTask;
import app.ads.callbacks.AdCallbackHub;
import analytics.Analytics;
import app.billing.AdStats;
import app.billing.BillingClientImpl;
import app.billing.BillingFlowParams;
import app.billing.ListConsumer;
import app.billing.ProductDetails;
import app.billing.ProductDetailsParams;
import app.billing.ProductId;
import app.billing.ProductOffer;
import app.billing.ProductParamsConsumer;
import app.chat.TaggedHolder;
import app.listeners.ArrayPool;
import app.listeners.BaseActivity;
import app.listeners.CoinShopCallback;
import utils.ActivityUtils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.app.MgrLifecycle;
import com.google.android.gms.internal.play_billing.zzbe;
import com.google.android.gms.internal.play_billing.zzco;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BillingManager
{
  /**
   * Set from startPurchase's flag before the flow is launched.
   */
  public static boolean isUpgrade;
  public static MainApplication app;
  public static BibleAppHelper billingConnection;
  public static CoinShopCallback coinShopCallback;

  /**
   * Product details keyed by product id; startPurchase reads it and treats a missing entry as an
   * error.
   */
  public static final ConcurrentHashMap productDetailsCache = new ConcurrentHashMap();

  public static final ProductId yearProduct = new ProductId("bible_vip_year_v14", "29.99", 3);
  public static final ProductId monthProduct = new ProductId("bible_vip_month_v14", "4.99", 3);
  public static final ProductId weekProduct = new ProductId("bible_vip_week_v14", "1.99", 3);

  public static final ProductId coin200Product = new ProductId("bible_coin_200", "0.49", 3);
  public static final ProductId coin500Product = new ProductId("bible_coin_500", "0.99", 3);
  public static final ProductId coin1100Product = new ProductId("bible_coin_1100", "1.99", 3);
  public static final ProductId coin1800Product = new ProductId("bible_coin_1800", "2.99", 3);
  public static final ProductId coin4000Product = new ProductId("bible_coin_4000", "5.99", 3);
  public static final ProductId coin7200Product = new ProductId("bible_coin_7200", "9.99", 3);

  public static final int[] coinAmounts = { 50, 200, 500, 1100, 1800, 4000, 7200};

  /**
   * Set by startPurchase to the product id being bought, and sent as PI with the V_L_B_F_S
   * analytics event when the flow launches.
   */
  public static String obfuscatedAccountId = null;

  /**
   * Currencies for which getPrice returns the store's formatted price; for any other code it
   * builds a currency-code-plus-amount string instead.
   */
  public static final List currencyCodes = Arrays.asList("USD", "EUR", "JPY", "GBP", "AUD", "CAD", "CHF", "CNY", "HKD", "NZD", "SEK", "KRW", "SGD", "NOK", "MXN", "INR", "RUB", "ZAR");

  /**
   * ProductPrice values keyed by product id, read by getPrice.
   */
  public static final ConcurrentHashMap priceCache = new ConcurrentHashMap();

  public static int queryState = 1;

  /**
   * Per-type guards for queryProductDetails: it sets 2 when a query starts and returns early while
   * the value is 2 or 3, so inapp and subs are each queried once unless the state is set back.
   */
  public static int inappQueryState = 1;

  public static int subsQueryState = 1;

  /**
   * Compares the argument against each known product id in turn and returns a fixed code, e.g.
   * bible_coin_1100 gives PRO_C_1100; any other id, including null, falls through to PRO_N.
   */
  public static String toProductCode(String paramString)
  {
    if (yearProduct.id.equals(paramString))
      return "PRO_Y";

    if (monthProduct.id.equals(paramString))
      return "PRO_M";

    if (weekProduct.id.equals(paramString))
      return "PRO_W";

    if (coin200Product.id.equals(paramString))
      return "PRO_C_200";
    if (coin500Product.id.equals(paramString))
      return "PRO_C_500";
    if (coin1100Product.id.equals(paramString))
      return "PRO_C_1100";
    if (coin1800Product.id.equals(paramString))
      return "PRO_C_1800";
    if (coin4000Product.id.equals(paramString))
      return "PRO_C_4000";
    if (coin7200Product.id.equals(paramString)) {
      return "PRO_C_7200";
    }

    return "PRO_N";
  }

  /**
   * Builds one ProductDetailsParams for the given details and launches the billing flow. With the
   * flag set it needs a subscription offer token and throws IllegalArgumentException when none is
   * found, which startPurchase catches to retry without the flag; the zzbe.zzc checks may also
   * throw. A non-zero response from launchBillingFlow shows the error toast instead of throwing.
   */
  public static void launchPurchaseFlow(BaseActivity paramBaseActivity, ProductDetails paramProductDetails, boolean paramBoolean)
  {
    ArrayList localArrayList = new ArrayList();

    if (paramBoolean) {
      // Take the first non-empty offer token of the subscription offers
      String str = "";

      List localList = paramProductDetails.subscriptionOffers;
      if (localList != null) {
        Iterator localIterator = localList.iterator();
        while (localIterator.hasNext()) {
          ProductOffer localProductOffer = (ProductOffer)localIterator.next();
          if (localProductOffer != null) {
            String localOfferToken = localProductOffer.offerToken;
            if (TextUtils.isEmpty(localOfferToken))
              continue;
            str = localOfferToken;
            break;
          }
        }
      }

      Object localObject1 = new TaggedHolder(3, false);

      // An empty token ends here before any params are built, e.g. for an in-app product with no
      // subscription offers.
      if (TextUtils.isEmpty(str)) {
        throw new IllegalArgumentException("offerToken can not be empty");
      }
      ((TaggedHolder)localObject1).secondary = str;
      ((TaggedHolder)localObject1).primary = paramProductDetails;

      // A one-time offer token, when present, replaces the subscription token chosen above.
      if (paramProductDetails.getOneTimePurchaseOfferDetails() != null) {
        paramProductDetails.getOneTimePurchaseOfferDetails().getClass();
        Object localObject2 = paramProductDetails.getOneTimePurchaseOfferDetails().offerToken;

        if (localObject2 != null) {
          ((TaggedHolder)localObject1).secondary = ((String)localObject2);
        }
      }

      zzbe.zzc((ProductDetails)((TaggedHolder)localObject1).primary, "ProductDetails is required for constructing ProductDetailsParams.");
      if (((ProductDetails)((TaggedHolder)localObject1).primary).subscriptionOffers != null) {
        zzbe.zzc((String)((TaggedHolder)localObject1).secondary, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
      }

      localArrayList.add(new ProductDetailsParams((TaggedHolder)localObject1));
    }
    else {
      // Without the flag only the one-time offer token is used, if any; a product that has
      // subscription offers still goes through the token check below.
      TaggedHolder localTaggedHolder = new TaggedHolder(3, false);
      localTaggedHolder.primary = paramProductDetails;

      if (paramProductDetails.getOneTimePurchaseOfferDetails() != null) {
        paramProductDetails.getOneTimePurchaseOfferDetails().getClass();
        String str = paramProductDetails.getOneTimePurchaseOfferDetails().offerToken;
        if (str != null) {
          localTaggedHolder.secondary = str;
        }
      }

      zzbe.zzc((ProductDetails)localTaggedHolder.primary, "ProductDetails is required for constructing ProductDetailsParams.");

      if (((ProductDetails)localTaggedHolder.primary).subscriptionOffers != null) {
        zzbe.zzc((String)localTaggedHolder.secondary, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
      }

      localArrayList.add(new ProductDetailsParams(localTaggedHolder));
    }

    ArrayList arrayList = new ArrayList(localArrayList);

    boolean bool = arrayList.isEmpty();

    if (bool)
    {
      throw new IllegalArgumentException("Details of the products must be provided.");
    }

    arrayList.forEach(new app.billing.ProductParamsConsumer());

    // offerTokenPresent records whether the first entry's details carry a non-empty offer token;
    // the list is known to be non-empty here.
    Object localObject1 = new BillingFlowParams();
    ((BillingFlowParams)localObject1).offerTokenPresent = ((!bool) && (!((ProductDetailsParams)arrayList.get(0)).details.getOfferToken().isEmpty()));

    int i = (TextUtils.isEmpty(null)) && (TextUtils.isEmpty(null)) ? 0 : 1;

    bool = TextUtils.isEmpty(null);
    if ((i != 0) && (!bool)) {
      throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
    }

    ((BillingFlowParams)localObject1).listener = new DisplayedListener(22);

    ((BillingFlowParams)localObject1).oldSkuList = new ArrayList();

    ((BillingFlowParams)localObject1).productDetailsList = zzco.zzk(arrayList);

    // The event is logged before the launch, so it is sent even when the launch then fails.
    Object localObject2 = new Bundle();
    ((Bundle)localObject2).putString("PI", obfuscatedAccountId);
    Analytics.logEvent(app, "V_L_B_F_S", (Bundle)localObject2);

    // Any non-zero response code is treated as failure.
    i = ((BillingClientImpl)BibleAppHelper.getInstance().value).launchBillingFlow(paramBaseActivity, (BillingFlowParams)localObject1).responseCode;
    if (i != 0)
    {
      showErrorToast();
      return;
    }
  }

  /**
   * Returns the store's formatted string for a listed currency, otherwise the currency code
   * followed by the amount, e.g. BRL with 24.9 gives BRL24.9; an id with no entry, or a null
   * entry, gives an empty string.
   */
  public static String getPrice(ProductId paramProductId)
  {
    Object localObject;
    if (priceCache.containsKey(paramProductId.id)) {
      localObject = (ProductPrice)priceCache.get(paramProductId.id);

      if ((localObject != null) && (currencyCodes.contains(((ProductPrice)localObject).currencyCode))) {
        return ((ProductPrice)localObject).formattedPrice;
      }

      if (localObject != null)
      {
        return ((ProductPrice)localObject).currencyCode + ((ProductPrice)localObject).amount;
      }
    }
    return "";
  }

  /**
   * Needs a non-empty id whose details are already in productDetailsCache, otherwise it shows the
   * error toast and stops. It records the id and upgrade flag, tries the flow with a subscription
   * offer token, and if that throws for any reason tries once more using only the one-time offer;
   * a second failure shows the toast.
   */
  public static void startPurchase(BaseActivity paramBaseActivity, String paramString, boolean paramBoolean)
  {
    if (TextUtils.isEmpty(paramString)) {
      showErrorToast();
      return;
    }

    ProductDetails localProductDetails = (ProductDetails)productDetailsCache.get(paramString);

    if (localProductDetails == null) {
      showErrorToast();
      return;
    }

    obfuscatedAccountId = paramString;
    isUpgrade = paramBoolean;
    try {
      launchPurchaseFlow(paramBaseActivity, localProductDetails, true);
    } catch (Exception localOfferException) {
      com.facebook.applinks.b_2.b(app, "doPurchaseFlow has offer token error:" + localOfferException.getMessage());
      // Retry without an offer token
      try
      {
        launchPurchaseFlow(paramBaseActivity, localProductDetails, false);
      } catch (Exception localException) {
        showErrorToast();
        com.facebook.applinks.b_2.b(app, "doPurchaseFlow don't have offer token error:" + localException.getMessage());
      }
    }
  }

  /**
   * Queries details for ids of one type, which must be inapp or subs; any other type or an empty
   * id list returns with no effect. For example queryProductDetails("inapp", "bible_coin_200",
   * "bible_coin_500") builds two AdStats entries and sets inappQueryState to 2, so a later inapp
   * call returns at once while a subs query can still run.
   */
  public static void queryProductDetails(String paramString, String... paramArrayOfString)
  {
    if ((!"inapp".equals(paramString)) && (!"subs".equals(paramString)))
    {
      return;
    }
    if (paramArrayOfString.length == 0) {
      return;
    }
    boolean bool = "inapp".equals(paramString);
    // Skip when a query of this product type is already running or done
    if (bool) {
      int i = inappQueryState;
      if ((i == 2) || (i == 3))
      {
        return;
      }
      // Set before any request is built, so from here on further calls of this type return early.
      inappQueryState = 2;
    }
    else {
      int j = subsQueryState;
      if ((j == 2) || (j == 3))
      {
        return;
      }
      subsQueryState = 2;
    }

    Object localObject = new ArrayList();
    for (String str : paramArrayOfString)
    {
      // Every id gets the same type taken from the argument; a null id throws.
      ProductId localProductId = new ProductId(2);
      localProductId.id = str;
      localProductId.type = paramString;

      if ("first_party".equals(localProductId.type)) {
        throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
      }

      if (localProductId.id == null) {
        throw new IllegalArgumentException("Product id must be provided.");
      }

      if (localProductId.type == null) {
        throw new IllegalArgumentException("Product type must be provided.");
      }

      AdStats localAdStats = new AdStats(localProductId);
      ((ArrayList)localObject).add(localAdStats);
    }
    AdCallbackHub localQueryProductDetailsParams = new AdCallbackHub(16, false);

    if (((ArrayList)localObject).isEmpty())
    {
      throw new IllegalArgumentException("Product list cannot be empty.");
    }

    // Collects the distinct types, leaving out play_pass_subs, and rejects a mix; the entries
    // built above all share one type.
    HashSet localHashSet = new HashSet();
    boolean bool1;
    for (AdStats localProduct : (ArrayList<AdStats>)localObject)
    {

      String str2 = localProduct.productType;
      bool1 = "play_pass_subs".equals(str2);
      if (!bool1) {
        str2 = localProduct.productType;
        localHashSet.add(str2);
      }
    }
    if (localHashSet.size() > 1)
    {
      throw new IllegalArgumentException("All products should be of the same product type.");
    }

    localQueryProductDetailsParams.target = zzco.zzk(((ArrayList)localObject));

    if (localQueryProductDetailsParams.target == null)
    {
      throw new IllegalArgumentException("Product list must be set to a non empty list.");
    }

    ArrayPool arrayPool = new ArrayPool(localQueryProductDetailsParams);
    // The callback is built with true for inapp and false for subs and passed with the params to
    // the client's queryProductDetailsAsync.
    ListConsumer localRetry = bool ? new ListConsumer(true) : new ListConsumer(false);

    BillingClientImpl localObject2 = (BillingClientImpl)BibleAppHelper.getInstance().value;
    localObject2.queryProductDetailsAsync(arrayPool, localRetry);
  }

  /**
   * Posts a UiActionTask for MgrLifecycle.currentActivity on its UI thread, only when
   * ActivityUtils judges that activity valid; otherwise nothing is shown. Any exception is caught
   * and passed with a message to b_2.b, so callers never see it fail.
   */
  public static void showErrorToast() {
    Activity activity = MgrLifecycle.currentActivity;
    try {
      if (ActivityUtils.isActivityValid(activity))
      {
        activity.runOnUiThread(new UiActionTask(activity, 1));
      }
    } catch (Exception localException) {
      com.facebook.applinks.b_2.b(activity, "toastErrorMsg error:" + localException.getMessage());
    }
  }
}
