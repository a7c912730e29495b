/*
 * Bundles many unrelated listener and helper roles in one class: each instance wraps a single
 * target object, and each method casts target to the type that method needs, so an instance works
 * only for the methods that match what it was built with. The kind field picks branches in invoke
 * and onUserEarnedReward and picks the initial target in the single-argument constructor. The MAX
 * app-open callbacks reach an AppOpenAdSlot through the wrapped slot's eventHandler and move its
 * state between 1, 3 and 4, firing its callbacks once each. buildCacheName, getNetworkCacheDir and
 * writeCacheFile together store downloaded data under the app cache, while
 * registerAnalyticsReceiver must run before logBreadcrumb forwards anything.
 */
package app.ads.callbacks;

import app.ads.AdEventTracker;
import app.ads.AdRequestHelper;
import app.ads.AdUnitConfig;
import app.ads.AppOpenAdSlot;
import app.ads.BannerAdHolder;
import app.ads.BannerAdSlot;
import app.ads.MaxAppOpenAdSlot;
import app.ads.SplashAdCallback;
import app.ads.VoidCallback;
import app.ads.applovin.AppCallbacks;
import androidx.core.content.ContextCompat;
import component.ComponentEntry;
import content.ContentListener;
import crashlytics.AnalyticsBridge;
import app.home.daily.QuizFragment;
import dailyreward.DailyRewardListener;
import factory.ComponentFactory;
import handler.HandlerCallback;
import app.jigsaw.TaskRunnable;
import app.listeners.MainActivityDialogTask;
import app.ads.loaders.BibleAppHelper;
import app.ads.loaders.AdLoaderHolder;
import report.StatsExtras;
import report.StatsReport;
import report.StatsSource;
import reward.RewardCallbackHolder;
import settings.SettingsHolder;
import settings.SettingsRequest;
import settings.SettingsSource;
import sound.SoundPlayer;
import stats.AdStats;
import stats.LogEventTask;
import stats.StatsController;
import stats.StatsCore;
import tasks.ResumableTask;
import ui.ContentLayout;
import utils.ActivityUtils;
import view.InsetsListener;
import view.SystemUiFlags;
import view.ViewCompatTags;
import view.WindowInsetsWrapper;
import widget.ViewUtils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.code.bibleproject.activity.ResultPageActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.gson.JsonIOException;
import com.reklamup.ads.admob.AdmobCustomEventRewarded;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Shared callback implementation; the kind selects which target type is wrapped
public final class AdCallbackHub implements
		OnPaidEventListener,
		MaxAdListener,
		OnUserEarnedRewardListener,
		VoidCallback,
		DailyRewardListener,
		ContentListener,
		InsetsListener,
		BiddingTokenCallback,
		AnalyticsBridge,
		ResumableTask
{
	
	public static AdCallbackHub instance;

	/**
	 * Read by invoke and onUserEarnedReward to choose a branch; the single-argument constructor
	 * also uses it to choose the starting target.
	 */
	public final int kind;
	
	/**
	 * Leaves target null; the boolean is never read and only separates this overload from the one
	 * taking kind alone.
	 */
	public AdCallbackHub(final int kind, boolean ignored) {
		this.kind = kind;
	}

	/**
	 * Kind 14 starts with a plain Object as target; every other kind starts with an empty
	 * ArrayList, the shape getComponentFor scans.
	 */
	public AdCallbackHub(final int kind) {
		this.kind = kind;
		switch (kind) {
			case 14:
				target = new Object();
				new Handler(Looper.getMainLooper(), new HandlerCallback(this, 1));
				break;
			default:
				target = new ArrayList<>();
		}
	}

	/**
	 * Reassigned by registerAnalyticsReceiver; a cast in any method throws ClassCastException when
	 * target holds another type.
	 */
	public Object target;

	/**
	 * Argument order is (target, kind), so a call with (Object, int) lands here rather than on the
	 * (int, boolean) overload.
	 */
	public AdCallbackHub(final Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public static String buildCacheName(final String name, final CacheFormat format,
			final boolean temp) {	 
	
		final StringBuilder builder = new StringBuilder("lottie_cache_");
		
		builder.append(name.replaceAll("\\W+", ""));

		final String extension = format.toString();

		if (temp) {
			builder.append(".temp").append(extension);
		} else {
			builder.append(extension);
		}
		return builder.toString();
	}

	/**
	 * CollectionInfo.obtain takes hierarchical before selectionMode, the reverse of this method's
	 * parameter order; the result is wrapped under kind 8.
	 */
	public static AdCallbackHub forCollection(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
		AccessibilityNodeInfo.CollectionInfo collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode);
		Object collectionInfo2 = collectionInfo;
		return new AdCallbackHub(collectionInfo2, 8);
	}

	/**
	 * Produces {"name": name, "parameters": {...}} with one entry per bundle key; put throws
	 * JSONException for values such as a NaN double, which logBreadcrumb catches.
	 */
	public static String bundleToJson(final Bundle bundle, final String name) throws JSONException {
		final JSONObject jsonObject = new JSONObject();
		final JSONObject jsonObject2 = new JSONObject();

		for (final String key : bundle.keySet()) {
			jsonObject2.put(key, bundle.get(key));
		}

		jsonObject.put("name", name);
		jsonObject.put("parameters", jsonObject2);

		return jsonObject.toString();
	}


	@Override
	public void resumeAdTask() {
		// Expects a TaskRunnable whose payload is a MainActivityDialogTask; when
		// ActivityUtils.isAlive reports false for its activity nothing is shown.
		TaskRunnable rv = (TaskRunnable) target;
		
		if (!ActivityUtils.isAlive(((MainActivityDialogTask)rv.payload).activity)) {
				return;
			}
			
		MainActivityDialogTask dialog = ((MainActivityDialogTask)rv.payload);
		
		dialog.activity.showQuizPrompt();		
			
			// Fragment slot 2 is cast to QuizFragment; a null entry skips the coin refresh.
			QuizFragment fragment = (QuizFragment) dialog.activity.fragments.get(2);
			
			if (fragment != null) 
				fragment.updateCoinUI();
	}

	@Override
	public void registerAnalyticsReceiver(final AdStats analytics) {
		// logBreadcrumb forwards only after this has stored a receiver; the debug line appears
		// only when the tag is loggable at level 3 (DEBUG).
		this.target = analytics;
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics",
					"Registered Firebase Analytics event receiver for breadcrumbs",
					null);
		}
	}

	/**
	 * The source's map goes into a fresh report with new extras, but a non-empty map throws
	 * IllegalArgumentException, so only an empty map returns a report.
	 */
	public StatsReport buildReport() {
		final Map attributes = ((StatsSource) this.target).getAttributes();
		final Object o = new StatsExtras();
		final StatsReport statsReport = new StatsReport();
		if (!attributes.isEmpty()) {
			throw new IllegalArgumentException();
		}
		statsReport.attributes = attributes;
		statsReport.extras = (StatsExtras) o;
		return statsReport;
	}

	/**
	 * Scans the ComponentEntry list in insertion order and returns the factory of the first entry
	 * whose class equals clazz or is a supertype of it, or null when none matches.
	 */
	public synchronized ComponentFactory getComponentFor(final Class clazz) {
		final int size = ((ArrayList) this.target).size();
		for (int i = 0; i < size; ++i) {
			final ComponentEntry componentEntry = (ComponentEntry) ((ArrayList) this.target)
					.get(i);
			if (componentEntry.componentClass.isAssignableFrom(clazz)) {
				return componentEntry.factory;
			}
		}
		return null;
	}

	/**
	 * Places the anchor view below the system window insets and keeps a spacer view
	 * sized to the top inset. While the spacer is shown the top inset is consumed,
	 * unless keepBottomInset is set.
	 */
	@Override
	public WindowInsetsWrapper applyWindowInsets(final View v, final WindowInsetsWrapper insets) {
		// Stays false when the anchor is missing, lacks margin params or is hidden, which hides
		// any existing spacer at the end.
		boolean spacerShown = false;
		final int insetTop = insets.getSystemWindowInsetTop();
		final ContentLayout cl = (ContentLayout) this.target;
		// Lowered to 0 only when the spacer takes the top inset; the insets are rebuilt only if it
		// ends up different from insetTop.
		int newTop = insets.getSystemWindowInsetTop();
		View view = cl.anchorView;
		if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cl.anchorView.getLayoutParams();
			boolean updateMarginLayout = false;
			if (cl.anchorView.isShown()) {
				// Both rects are allocated on the first pass with a shown anchor and then reused.
				if (cl.insetsRect == null) {
					cl.insetsRect = new Rect();
					cl.tempRect = new Rect();
				}
				final Rect insetsRect = cl.insetsRect;
				final Rect tempRect = cl.tempRect;
				insetsRect.set(insets.getSystemWindowInsetLeft(),
						insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(),
						insets.getSystemWindowInsetBottom());
				final ViewGroup contentParent = cl.contentParent;
				// If this reflective method is null or invoking it fails, insetsRect keeps the raw
				// system insets and layout goes on.
				Method method = ViewUtils.computeFitSystemWindows;

				if (method != null) {
					try {
						method.invoke(contentParent, insetsRect, tempRect);
					} catch (final Exception ex) {
						Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", ex);
					}
				}

				final int insetsTop = insetsRect.top;
				final int insetsLeft = insetsRect.left;
				final int insetsRight = insetsRect.right;
				final WindowInsetsWrapper rootWindowInsetsCompat = ViewCompatTags.getRootWindowInsets(cl.contentParent);
				// Root insets set the spacer's side margins; without root insets both fall back to
				// 0.
				final int bottomLeft = (rootWindowInsetsCompat == null) ? 0: rootWindowInsetsCompat.getSystemWindowInsetLeft();
				final int bottomRight = (rootWindowInsetsCompat == null) ? 0: rootWindowInsetsCompat.getSystemWindowInsetRight();
				// Margins are rewritten, and a layout requested, only when one differs, so a
				// repeated dispatch with equal insets changes nothing.
				if (layoutParams.topMargin != insetsTop
						|| layoutParams.leftMargin != insetsLeft
						|| layoutParams.rightMargin != insetsRight) {
					layoutParams.topMargin = insetsTop;
					layoutParams.leftMargin = insetsLeft;
					layoutParams.rightMargin = insetsRight;
					updateMarginLayout = true;
				}
				final Context context = cl.context;
				// A spacer is made the first time the top inset is positive, starting GONE, with
				// height equal to the new top margin, and added as the last child of
				// contentParent.
				if (insetsTop > 0 && cl.spacerView == null) {
					cl.spacerView = new View(context);
					cl.spacerView.setVisibility(View.GONE);
					final FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
					layoutParams2.leftMargin = bottomLeft;
					layoutParams2.rightMargin = bottomRight;
					cl.contentParent.addView(cl.spacerView, -1, layoutParams2);
				} else if (cl.spacerView != null) {
					final ViewGroup.MarginLayoutParams spacerLayoutParams = (ViewGroup.MarginLayoutParams) cl.spacerView.getLayoutParams();
					if (spacerLayoutParams.height != layoutParams.topMargin
							|| spacerLayoutParams.leftMargin != bottomLeft
							|| spacerLayoutParams.rightMargin != bottomRight) {
						spacerLayoutParams.height = layoutParams.topMargin;
						spacerLayoutParams.leftMargin = bottomLeft;
						spacerLayoutParams.rightMargin = bottomRight;
						cl.spacerView.setLayoutParams(spacerLayoutParams);
					}
				}
				// True whenever a spacer exists, even one of height 0.
				spacerShown = (cl.spacerView != null);
				// The color is picked only while the spacer is not yet VISIBLE (0), by testing
				// flag 0x2000 of the spacer's system UI flags.
				if (spacerShown && cl.spacerView.getVisibility() != 0) {
					cl.spacerView.setBackgroundColor(
							((SystemUiFlags.getSystemUiFlags(cl.spacerView) & 0x2000) != 0)
									? ContextCompat.getColor(context, 2131099657)
									: ContextCompat.getColor(context, 2131099656));
				}
									
				// E.g. a top inset of 63 passes on as 0 while left, right and bottom pass through
				// unchanged; keepBottomInset leaves it at 63.
				if (!cl.keepBottomInset && spacerShown) {
					newTop = 0;
				}
			} else if (layoutParams.topMargin != 0) {
				layoutParams.topMargin = 0;
				updateMarginLayout = true;
			}
			if (updateMarginLayout) {
				cl.anchorView.setLayoutParams(layoutParams);
			}
		}
		// 0 shows and 8 (GONE) hides the spacer, matching spacerShown.
		if (cl.spacerView != null) {
			cl.spacerView.setVisibility(spacerShown ? 0 : 8);
		}

		// Insets are replaced only when the top changed, then dispatched to v.
		return ViewCompatTags.dispatchApplyInsets(v,	
		insetTop != newTop
						? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(),
								newTop, insets.getSystemWindowInsetRight(),
								insets.getSystemWindowInsetBottom())
						: insets);
		}

	/**
	 * Resolves lottie_network_cache under the cache dir of the Context held by the wrapped
	 * AppCallbacks; a plain file with that name is deleted first so the directory can be created.
	 */
	public File getNetworkCacheDir() {
		AppCallbacks hb = (AppCallbacks) this.target;
		
		File targetFile = new File(((Context)hb.target).getCacheDir(), "lottie_network_cache");
		
		if (targetFile.isFile()) {
			targetFile.delete();
		}
		if (!targetFile.exists()) {
			targetFile.mkdirs();
		}
		return targetFile;
	}

	@Override
	public void logBreadcrumb(final Bundle bundle, final String s) {
		// Stays null until registerAnalyticsReceiver runs, so earlier breadcrumbs are dropped.
		final AdStats analytics = (AdStats) this.target;
		if (analytics != null) {
			try {
				// The event is "$A$:" plus the bundleToJson output, stamped with milliseconds
				// since core.startTime and submitted to the controller's worker; a serialization
				// failure only logs a warning and drops the event.
				final String event = new StringBuilder().append("$A$:")
						.append(bundleToJson(bundle, s))
						.toString();
				final StatsCore core = analytics.core;
				final long timestamp = System.currentTimeMillis() - core.startTime;
				final StatsController controller = core.controller;
				controller.worker.submit(new LogEventTask(controller, timestamp, event));
			} catch (JSONException ex) {
				Log.w("FirebaseCrashlytics",
						"Unable to serialize Firebase Analytics event to breadcrumb.",
						null);
			}
		}
	}

	@Override
	public void invoke() {
		// Kind 9 plays a sound and kind 10 refreshes the settings store reached through the
		// request's manager; any other kind treats target as ResultPageActivity, calls
		// dispatchFinish and then sets reported.
		switch (kind) {
			case 9:
				Object owner = ((AppCallbacks)((SettingsSource) this.target).holder.holder).target; 
				SoundPlayer.play(2131820551);
				return;
			case 10:
				((SettingsHolder) ((Dispatcher)((SettingsRequest) this.target).manager.holder).target).store.refresh();
				return;
			default:
				ResultPageActivity instance = ((ResultPageActivity) this.target);
				instance.dispatchFinish();
				instance.reported = true;
				return;
		}
	}

	/**
	 * Takes and at once drops target's monitor, so it returns only after any thread holding that
	 * lock has left; a null target throws NullPointerException.
	 */
	public void lockAndRelease() {
		synchronized (this.target) {

		}
	}

	/**
	 * Copies the stream in 1024-byte chunks into the temp-named file in the network cache dir,
	 * overwriting any file of that name; the output is closed even on failure and the input is
	 * closed last, also when opening the output fails.
	 */
	public File writeCacheFile(final String s, final InputStream inputStream, final CacheFormat cacheFormat)
			throws IOException {
		final String buildCacheName = buildCacheName(s, cacheFormat, true); 
		final File internalCacheFile = new File(getNetworkCacheDir(), buildCacheName);
		try {
			final OutputStream outputStream = new FileOutputStream(internalCacheFile);
			try {
				final byte[] array = new byte[1024];
				while (true) {
					final int read = inputStream.read(array);
					if (read == -1) {
						break;
					}
					outputStream.write(array, 0, read);
				}
				outputStream.flush();
			} finally {
				outputStream.close();
			}
		} finally {
			inputStream.close();
		}
		return internalCacheFile;
	}

	@Override
	public void onAdClicked(final MaxAd ad) { 
	
		// Each MAX callback reaches the AppOpenAdSlot through this slot's eventHandler holder.
		MaxAppOpenAdSlot target = (MaxAppOpenAdSlot) this.target;
		AdLoaderHolder holder = (AdLoaderHolder) target.eventHandler; 
	
		String networkName = target.networkName;
		
		AppOpenAdSlot appOpenAdSlot = (AppOpenAdSlot) holder.target;
		
		  // Reports the click once with the network name saved by onAdLoaded, then clears loader
		  // so later clicks report nothing.
		  SplashAdCallback adCallback = (SplashAdCallback)appOpenAdSlot.loader;
	        
	        if (adCallback != null) {
	            adCallback.logSplashEvent(networkName);
	            appOpenAdSlot.loader = null;
	        } 
	} 

	@Override
	public void onAdDisplayFailed(final MaxAd ad, final MaxError error) { 
		error.getCode();
		error.getMessage();
		
		MaxAppOpenAdSlot target = (MaxAppOpenAdSlot) this.target;
		AdLoaderHolder holder = (holder = (AdLoaderHolder) target.eventHandler);
		
	       // Ignored once onAdDisplayed has set state 4; otherwise the slot returns to state 1 and
	       // failedCallback runs once.
	       if (((AppOpenAdSlot)holder.target).state == 4) {
	    	   return;
	        }

		AppOpenAdSlot appOpenAdSlot = (AppOpenAdSlot) holder.target;
		appOpenAdSlot.state = 1;
		appOpenAdSlot.reset();
		final AppCallbacks failedCallback = (AppCallbacks) appOpenAdSlot.failedCallback;
		if (failedCallback != null) {
			failedCallback.invoke();
			appOpenAdSlot.failedCallback = null;
		}
	} 

	@Override
	public void onAdDisplayed(final MaxAd ad) { 
		MaxAppOpenAdSlot target = (MaxAppOpenAdSlot) this.target;
		AdLoaderHolder holder = (holder = (AdLoaderHolder) target.eventHandler);
		
		String s = ((MaxAppOpenAdSlot) this.target).networkName;
		
		AppOpenAdSlot appOpenAdSlot = (AppOpenAdSlot) holder.target;
        // Set before reporting, which turns any later display-failure event into a no-op.
        appOpenAdSlot.state = 4;
        
        SplashAdCallback trackingListener = (SplashAdCallback) appOpenAdSlot.adListener;
        if (trackingListener != null) {
            trackingListener.logSplashEvent(s);
            appOpenAdSlot.adListener = null;
        }	 
	} 

	@Override
	public void onAdHidden(final MaxAd ad) { 
	
		 MaxAppOpenAdSlot target = (MaxAppOpenAdSlot) this.target;
		
		AdLoaderHolder holder = (AdLoaderHolder) target.eventHandler;
		
		AppOpenAdSlot appOpenAdSlot = (AppOpenAdSlot) holder.target;
		// Same reset as a display failure but without the state-4 check: state 1, reset, then the
		// one-shot failedCallback.
		appOpenAdSlot.state = 1;
		appOpenAdSlot.reset();
		final AppCallbacks failedCallback;
		failedCallback = (AppCallbacks) appOpenAdSlot.failedCallback;
		if (failedCallback != null) {
			failedCallback.invoke();
			appOpenAdSlot.failedCallback = null;
		}
	} 

	@Override
	public void onAdLoadFailed(final String adUnitId, final MaxError error) { 
		error.getCode();
		error.getMessage();
		MaxAppOpenAdSlot target = (MaxAppOpenAdSlot) this.target;
		
		AdLoaderHolder holder = (holder = (AdLoaderHolder) target.eventHandler);
				
		AppOpenAdSlot appOpenAdSlot  = (AppOpenAdSlot) holder.target;
		// A failed load resets to state 1 and runs loadedCallback once, not failedCallback.
		appOpenAdSlot.state = 1;
		appOpenAdSlot.reset();
	        
        final AdEventTracker loadedCallback = (AdEventTracker) appOpenAdSlot.loadedCallback;
        
        if (loadedCallback != null) {
            loadedCallback.invoke();
            appOpenAdSlot.loadedCallback = null;
        } 
	} 

	@Override
	public void onAdLoaded(final MaxAd ad) { 
		((MaxAppOpenAdSlot) this.target).networkName = ad.getNetworkName();

		// Saved on the MAX slot so onAdClicked and onAdDisplayed can report the same network name.
		String msg = ((MaxAppOpenAdSlot) this.target).networkName;
		
		AppOpenAdSlot appOpenAdSlot = (AppOpenAdSlot) ((AdLoaderHolder) ((MaxAppOpenAdSlot) this.target).eventHandler).target;
		
		AdEventTracker adCallback;
		// State 3 with loadedTime marks a loaded ad; the one-shot ad tracker then reports and is
		// cleared.
		appOpenAdSlot.state = 3;
		appOpenAdSlot.loadedTime = System.currentTimeMillis();
		adCallback = (AdEventTracker) appOpenAdSlot.ad;
		if (adCallback != null) {
			adCallback.reportAdEvent(msg);
			appOpenAdSlot.ad = null;
		}
	}
		
	@Override
	public void onBiddingTokenCollected(final String s) {
		((SignalCallbacks) this.target).onSuccess(s);
	}

	@Override
	public void onPaidEvent(AdValue adValue) {
		final long value = adValue.getValueMicros();
		// Micros become currency units, e.g. 1250000 micros gives 1.25.
		float revenue = value / 1000000.0f;
		BannerAdHolder holder = (BannerAdHolder) this.target;
		String adUnitId = holder.adView.getAdUnitId();
		final String currencyCode;
		currencyCode = adValue.getCurrencyCode();
	    final String precisionType = String.valueOf(adValue.getPrecisionType());
	    final String mediationClassName = holder.mediationClassName;
	    final String adSourceId = AdRequestHelper.getAdSourceId(holder.adView.getResponseInfo());
	    final String adType = holder.adUnitId;  
		
		// The revenue is logged only when the banner slot holds a pending helper, and tracked
		// again through AdUnitConfig when an ad view exists.
		BibleAppHelper slot = ((BannerAdSlot)holder.holder.value).pendingHolder;
		
		if (slot != null) {
			slot.logBanEvent(revenue, currencyCode, precisionType,mediationClassName, adUnitId,
			adSourceId, adType);
		}

		 BaseAdView baseAdView = holder.adView;
		if (baseAdView != null) {
			AdUnitConfig.trackAdRevenue(baseAdView.getResponseInfo(), adValue);
		}
	}

	@Override
	public void onUserEarnedReward(RewardItem item) {
		// Kind 6 calls the holder's callback without the RewardItem; any other kind logs and
		// passes the item to rewardedAdCallback, doing nothing when that is null.
		switch (kind) {
			case 6:
				((RewardCallbackHolder) target).callback.onUserEarnedReward();			
				return;
			default:
				AdmobCustomEventRewarded instance = ((AdmobCustomEventRewarded) target);
				AdmobCustomEventRewarded.log("onUserEarnedReward");
			    if (instance.rewardedAdCallback == null)
			    {
			      return;
			    }
			    instance.rewardedAdCallback.onUserEarnedReward(item);
				
				break;
		}
	}

	@Override
	public Object fail() {
		// Always throws, using target as the message, so target must be a String or null.
		throw new JsonIOException((String) this.target); 
	}

}
