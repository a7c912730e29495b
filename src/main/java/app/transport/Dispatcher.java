/*
 * Implements several unrelated callback interfaces in one class, and the int chosen at
 * construction picks the branch each method runs. apply turns an encodable value into UTF-8 bytes,
 * loads transport contexts that have pending events from SQLite, or wraps a value. d rebuilds
 * media and rating objects from Bundle keys, handing nested bundles to creators held on the target
 * classes; one of these, H5.b_2.l, is itself a Dispatcher. The ad callbacks log analytics events,
 * and invoke(Object) forwards player events to a listener. The only state is kind, plus the static
 * fields that logActivityEvent reads and resets.
 */
package app.transport;

import B6.v0_2;

import app.ads.AdClickSink;
import app.ads.AdImpressionSink;
import app.ads.AdLoadListener;
import app.ads.AdUnitConfig;
import app.ads.NativeAdSlot;
import app.ads.VoidCallback;

import analytics.Analytics;

import app.ads2.AdUtils;

import G5.C_2;
import G5.x_2;

import M4.C0_2;
import M4.G0_2;
import M4.I0_2;
import M4.O_2;
import M4.P_2;
import M4.Q_2;
import M4.T_2;
import M4.U_2;
import M4.V_2;
import M4.X_2;
import M4.Z;
import M4.b0_2;
import M4.c0_2;
import M4.d0_2;
import M4.p0_2;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.code.bibleproject.app.MgrLifecycle;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Shared callback implementation; the behaviour of each method is chosen by {@link #kind}.
 */
public final class Dispatcher implements y4.e_2, VoidCallback,
        AdClickSink, AdImpressionSink, y4.d_2,
        M4.e_2, I4.g_2, com.facebook.internal.n_2, j6.e_2, G5.i {

    /**
     * Fixed for the life of the instance. Each method handles its own listed values and sends
     * every other value, including unknown ones, to its default branch, so a wrong kind runs the
     * default logic instead of failing.
     */
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores the exception for every kind; nothing is logged or rethrown.
     */
    @Override
    public void a(Exception exc) {
    }

    @Override
    public Object apply(Object rawData) {
        // rawData must be the type each branch casts to, or a ClassCastException is thrown.
        switch (kind) {
            case 14: {
                v0_2 encodable = (v0_2) rawData;
                // Calling getClass() only forces a NullPointerException when the static field
                // F6.a_2.b is null; the returned class is discarded.
                F6.a_2.b.getClass();
                // An explicit UTF-8 charset makes the bytes independent of the platform default
                // encoding.
                return C6.a_2.a.h(encodable).getBytes(Charset.forName("UTF-8"));
            }
            case 16: {
                // The join keeps only contexts referenced by at least one events row, and DISTINCT
                // turns a context with many events into a single row; an empty events table gives
                // an empty list.
                Cursor cursor = ((SQLiteDatabase) rawData).rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (cursor.moveToNext()) {
                        // Columns are read by position 1, 2 and 3, which match backend_name,
                        // priority and extras in the SELECT, so reordering the SELECT breaks this
                        // mapping.
                        A.c_2 builder = i.a();
                        builder.z(cursor.getString(1));
                        builder.f = L4.a_2.b(cursor.getInt(2));
                        String string = cursor.getString(3);
                        // A NULL extras column leaves builder.d null; otherwise the text is
                        // Base64-decoded with flag 0, which is Base64.DEFAULT.
                        builder.d = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.h());
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the cursor even when a row fails, for example
                    // when malformed Base64 makes Base64.decode throw IllegalArgumentException.
                    cursor.close();
                }
            }
            default: {
                // Every kind other than 14 and 16 reaches this branch and must be given an x_2.
                return new N4.f_2((x_2) rawData);
            }
        }
    }

    /**
     * Writes enabled into G3.e_2.f. The write is skipped whenever V3.a_2.b(G3.e_2.class) returns
     * true, and any Throwable it raises goes to V3.a_2.a with the class instead of propagating.
     * The two branches differ only in the value written.
     */
    @Override
    public void b(boolean enabled) {

        if (enabled) {
            G3.e_2 instance = G3.e_2.a;
            if (!V3.a_2.b(G3.e_2.class)) {
                try {
                    G3.e_2.f.set(true);
                } catch (Throwable th) {
                    V3.a_2.a(G3.e_2.class, th);
                }
            }
        } else {
            G3.e_2 instance = G3.e_2.a;
            if (!V3.a_2.b(G3.e_2.class)) {
                try {
                    G3.e_2.f.set(false);
                } catch (Throwable th2) {
                    V3.a_2.a(G3.e_2.class, th2);
                }
            }
        }
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public void invoke() {
    }

    /**
     * Reports the loaded native ad and notifies the current activity if it listens for it.
     */
    public void logActivityEvent(String interstitialStatus) {
        Activity activity = MgrLifecycle.currentActivity;
        // Reset first, so the index is -1 even if a later line throws.
        AdUnitConfig.nativeIndex = -1;
        Bundle loadDetailsParam = new Bundle();
        // AdUtils.currentAd must be set before this runs; when it is null, building the bundle
        // throws NullPointerException.
        NativeAdSlot ad = AdUtils.currentAd;
        // Load duration: with loadStartTime 1000 and loadedTime 1450 this stores 450, in whatever
        // unit both fields share.
        loadDetailsParam.putLong("lt", ad.loadedTime - ad.loadStartTime);
        String id = AdUtils.currentAd.adUnitId;
        // Only the last five characters are sent, so an id "unit/12398765" gives "98765". An id
        // shorter than five characters makes substring throw StringIndexOutOfBoundsException.
        loadDetailsParam.putString("au", id.substring(id.length() - 5));
        Analytics.logEvent(activity, "NN_R_S", loadDetailsParam);
        com.facebook.appevents.j_2.h(activity, interstitialStatus);
        // The current activity is read again after logging rather than reusing activity.
        // Exceptions from onAdLoaded are swallowed so they never reach the caller.
        Activity current = MgrLifecycle.currentActivity;
        if (current != null && current instanceof AdLoadListener) {
            try {
                ((AdLoadListener) current).onAdLoaded();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Kinds 15 and 21 to 28 have their own branches, and every other kind decodes a rating by the
     * type stored under C0_2.b.
     */
    @Override
    public M4.f_2 d(Bundle bundle) {
        int index = 0;
        boolean expected = true;
        switch (this.kind) {
            case 15:
                // The three ints default to -1 when absent, and the byte array is null when
                // absent.
                return new H5.b_2(bundle.getInt(H5.b_2.h, -1), bundle.getInt(H5.b_2.i, -1), bundle.getInt(H5.b_2.j, -1), bundle.getByteArray(H5.b_2.k));
            case 21:
                O_2 builder = new O_2();
                // The class loader is set before any getParcelable call so that the Metadata and
                // DrmInitData values read below can be unparceled.
                if (bundle != null) {
                    ClassLoader classLoader = G5.b_2.class.getClassLoader();
                    int ignored = C_2.a;
                    bundle.setClassLoader(classLoader);
                }
                String string = bundle.getString(P_2.L);

                // Every scalar key falls back to the matching field of the shared default P_2.K,
                // so a bundle holding only some keys still produces a complete object.
                P_2 defaults = P_2.K;
                String defaultId = defaults.b;
                if (string == null) {
                    string = defaultId;
                }
                builder.a = string;
                String string2 = bundle.getString(P_2.M);
                builder.b = string2 == null ? defaults.c : string2;
                String string3 = bundle.getString(P_2.N);
                builder.c = string3 == null ? defaults.d : string3;
                builder.d = bundle.getInt(P_2.O, defaults.f);
                builder.e = bundle.getInt(P_2.P, defaults.g);
                builder.f = bundle.getInt(P_2.Q, defaults.h);
                builder.g = bundle.getInt(P_2.R, defaults.i);
                String string4 = bundle.getString(P_2.S);
                builder.h = string4 == null ? defaults.k : string4;
                Metadata metadata = (Metadata) bundle.getParcelable(P_2.T);
                builder.i = metadata == null ? defaults.l : metadata;
                String string5 = bundle.getString(P_2.U);
                builder.j = string5 == null ? defaults.m : string5;
                String string6 = bundle.getString(P_2.V);
                builder.k = string6 == null ? defaults.n : string6;
                builder.l = bundle.getInt(P_2.W, defaults.o);
                // Byte arrays sit under keys P_2.X + "_" + index in base 36: indices 0 to 9 use
                // "0" to "9" and index 10 uses "a". The scan stops at the first missing index, so
                // a gap hides every later entry, and no entries give an empty list.
                ArrayList arrayList = new ArrayList();
                while (true) {
                    byte[] byteArray = bundle.getByteArray(P_2.X + "_" + Integer.toString(index, 36));
                    // Reaching the first missing index is the only way out of the loop, and every
                    // remaining field is read and the object built here.
                    if (byteArray == null) {
                        builder.m = arrayList;
                        // DrmInitData and the byte array under P_2.f0 have no default and stay
                        // null when absent.
                        builder.n = (DrmInitData) bundle.getParcelable(P_2.Y);
                        builder.o = bundle.getLong(P_2.Z, defaults.r);
                        builder.p = bundle.getInt(P_2.a0, defaults.s);
                        builder.q = bundle.getInt(P_2.b0, defaults.t);
                        builder.r = bundle.getFloat(P_2.c0, defaults.u);
                        builder.s = bundle.getInt(P_2.d0, defaults.v);
                        builder.t = bundle.getFloat(P_2.e0, defaults.w);
                        builder.u = bundle.getByteArray(P_2.f0);
                        builder.v = bundle.getInt(P_2.g0, defaults.y);
                        Bundle bundle2 = bundle.getBundle(P_2.h0);
                        if (bundle2 != null) {
                            // A nested bundle is decoded by the Dispatcher held in H5.b_2.l and
                            // cast to H5.b_2; without one, builder.w keeps the builder's own
                            // value.
                            Dispatcher creator = H5.b_2.l;
                            builder.w = (H5.b_2) creator.d(bundle2);
                        }
                        builder.x = bundle.getInt(P_2.i0, defaults.A);
                        builder.y = bundle.getInt(P_2.j0, defaults.B);
                        builder.z = bundle.getInt(P_2.k0, defaults.C);
                        builder.A = bundle.getInt(P_2.l0, defaults.D);
                        builder.B = bundle.getInt(P_2.m0, defaults.E);
                        builder.C = bundle.getInt(P_2.n0, defaults.F);
                        // Fields D and E come from keys p0 and q0, while F comes from o0, so each
                        // key must stay paired with its own builder field.
                        builder.D = bundle.getInt(P_2.p0, defaults.G);
                        builder.E = bundle.getInt(P_2.q0, defaults.H);
                        builder.F = bundle.getInt(P_2.o0, defaults.I);
                        return new P_2(builder);
                    }
                    arrayList.add(byteArray);
                    index++;
                }
            case 22:
                // The value passed to G5.b_2.e is true only when the stored rating type is 0; a
                // missing key reads as -1 and gives false.
                G5.b_2.e(bundle.getInt(C0_2.b, -1) != 0 ? false : expected);
                // The boolean under Q_2.h is read only when the flag under Q_2.g is true;
                // otherwise the no-argument constructor is used.
                return bundle.getBoolean(Q_2.g, false) ? new Q_2(bundle.getBoolean(Q_2.h, false)) : new Q_2();
            case 23:
                // getString with a default returns "" for an absent key, so mediaId is never null
                // here.
                String mediaId = bundle.getString(b0_2.j, "");
                mediaId.getClass();
                Bundle bundle3 = bundle.getBundle(b0_2.k);
                // Each nested bundle goes to the creator held on its class, and an absent bundle
                // falls back to that class's shared default; the third constructor argument is
                // null in this branch.
                X_2 liveConfiguration = bundle3 == null ? X_2.h : (X_2) X_2.n.d(bundle3);
                Bundle bundle4 = bundle.getBundle(b0_2.l);
                d0_2 mediaMetadata = bundle4 == null ? d0_2.K : (d0_2) d0_2.s0.d(bundle4);
                Bundle bundle5 = bundle.getBundle(b0_2.m);
                V_2 clipping = bundle5 == null ? V_2.o : (V_2) U_2.n.d(bundle5);
                Bundle bundle6 = bundle.getBundle(b0_2.n);
                return new b0_2(mediaId, clipping, null, liveConfiguration, mediaMetadata, bundle6 == null ? Z.d : (Z) Z.i.d(bundle6));
            case 24:
                T_2 clippingBuilder = new T_2();
                U_2 clippingDefaults = U_2.h;
                // The results of start >= 0 and of end being Long.MIN_VALUE or non-negative are
                // passed to G5.b_2.e. An end of -5 gives false, while Long.MIN_VALUE gives true.
                long start = bundle.getLong(U_2.i, clippingDefaults.b);
                G5.b_2.e(start >= 0L);
                clippingBuilder.a = start;
                long end = bundle.getLong(U_2.j, clippingDefaults.c);
                G5.b_2.e(end == Long.MIN_VALUE || end >= 0L);
                clippingBuilder.b = end;
                clippingBuilder.c = bundle.getBoolean(U_2.k, clippingDefaults.d);
                clippingBuilder.d = bundle.getBoolean(U_2.l, clippingDefaults.f);
                clippingBuilder.e = bundle.getBoolean(U_2.m, clippingDefaults.g);
                return new V_2(clippingBuilder);
            case 25:
                // When a key is absent, the three longs default to -9223372036854775807, which is
                // Long.MIN_VALUE + 1, and the two floats default to -3.4028235E38, which is
                // -Float.MAX_VALUE.
                return new X_2(bundle.getLong(X_2.i, -9223372036854775807L), bundle.getLong(X_2.j, -9223372036854775807L), bundle.getLong(X_2.k, -9223372036854775807L), bundle.getFloat(X_2.l, -3.4028235E38f), bundle.getFloat(X_2.m, -3.4028235E38f));
            case 26:
                A.c_2 requestBuilder = new A.c_2(15);
                // The Uri, string and extras bundle are each null when their key is absent.
                requestBuilder.c = (Uri) bundle.getParcelable(Z.f);
                requestBuilder.d = bundle.getString(Z.g);
                requestBuilder.f = bundle.getBundle(Z.h);
                return new Z(requestBuilder);
            case 27:
                c0_2 metadataBuilder = new c0_2();
                metadataBuilder.a = bundle.getCharSequence(d0_2.L);
                metadataBuilder.b = bundle.getCharSequence(d0_2.M);
                metadataBuilder.c = bundle.getCharSequence(d0_2.N);
                metadataBuilder.d = bundle.getCharSequence(d0_2.O);
                metadataBuilder.e = bundle.getCharSequence(d0_2.P);
                metadataBuilder.f = bundle.getCharSequence(d0_2.Q);
                metadataBuilder.g = bundle.getCharSequence(d0_2.R);
                byte[] byteArray2 = bundle.getByteArray(d0_2.U);
                // containsKey leaves the value null for an absent key, rather than the 0 that
                // getInt returns for a missing key.
                Integer dataType = bundle.containsKey(d0_2.n0) ? Integer.valueOf(bundle.getInt(d0_2.n0)) : null;
                // Cloning keeps the built object from sharing the array held by the bundle.
                metadataBuilder.j = byteArray2 != null ? byteArray2.clone() : null;
                metadataBuilder.k = dataType;
                metadataBuilder.l = (Uri) bundle.getParcelable(d0_2.V);
                metadataBuilder.x = bundle.getCharSequence(d0_2.g0);
                metadataBuilder.y = bundle.getCharSequence(d0_2.h0);
                metadataBuilder.z = bundle.getCharSequence(d0_2.i0);
                metadataBuilder.C = bundle.getCharSequence(d0_2.l0);
                metadataBuilder.D = bundle.getCharSequence(d0_2.m0);
                metadataBuilder.E = bundle.getCharSequence(d0_2.o0);
                metadataBuilder.G = bundle.getBundle(d0_2.r0);
                // Both rating bundles are decoded through C0_2.c only when present and non-null,
                // so a key mapped to null leaves the builder field untouched.
                if (bundle.containsKey(d0_2.S)) {
                    Bundle ratingBundle = bundle.getBundle(d0_2.S);
                    if (ratingBundle != null) {
                        metadataBuilder.h = (C0_2) C0_2.c.d(ratingBundle);
                    }
                }
                if (bundle.containsKey(d0_2.T)) {
                    Bundle ratingBundle = bundle.getBundle(d0_2.T);
                    if (ratingBundle != null) {
                        metadataBuilder.i = (C0_2) C0_2.c.d(ratingBundle);
                    }
                }
                // Optional int and boolean fields are copied only when their key exists, so for an
                // absent key the builder keeps its own initial value instead of 0 or false.
                if (bundle.containsKey(d0_2.W)) {
                    metadataBuilder.m = bundle.getInt(d0_2.W);
                }
                if (bundle.containsKey(d0_2.X)) {
                    metadataBuilder.n = bundle.getInt(d0_2.X);
                }
                if (bundle.containsKey(d0_2.Y)) {
                    metadataBuilder.o = bundle.getInt(d0_2.Y);
                }
                if (bundle.containsKey(d0_2.q0)) {
                    metadataBuilder.p = bundle.getBoolean(d0_2.q0);
                }
                if (bundle.containsKey(d0_2.Z)) {
                    metadataBuilder.q = bundle.getBoolean(d0_2.Z);
                }
                if (bundle.containsKey(d0_2.a0)) {
                    metadataBuilder.r = bundle.getInt(d0_2.a0);
                }
                if (bundle.containsKey(d0_2.b0)) {
                    metadataBuilder.s = bundle.getInt(d0_2.b0);
                }
                if (bundle.containsKey(d0_2.c0)) {
                    metadataBuilder.t = bundle.getInt(d0_2.c0);
                }
                if (bundle.containsKey(d0_2.d0)) {
                    metadataBuilder.u = bundle.getInt(d0_2.d0);
                }
                if (bundle.containsKey(d0_2.e0)) {
                    metadataBuilder.v = bundle.getInt(d0_2.e0);
                }
                if (bundle.containsKey(d0_2.f0)) {
                    metadataBuilder.w = bundle.getInt(d0_2.f0);
                }
                if (bundle.containsKey(d0_2.j0)) {
                    metadataBuilder.A = bundle.getInt(d0_2.j0);
                }
                if (bundle.containsKey(d0_2.k0)) {
                    metadataBuilder.B = bundle.getInt(d0_2.k0);
                }
                if (bundle.containsKey(d0_2.p0)) {
                    metadataBuilder.F = bundle.getInt(d0_2.p0);
                }
                return new d0_2(metadataBuilder);
            case 28:
                // The value passed to G5.b_2.e is whether the stored rating type equals 1.
                G5.b_2.e(bundle.getInt(C0_2.b, -1) == 1);
                float f2 = bundle.getFloat(p0_2.f, -1.0f);
                // -1.0 marks an absent value, so a bundle that explicitly holds -1.0 also gets the
                // no-argument constructor.
                return f2 == -1.0f ? new p0_2() : new p0_2(f2);
            default:
                // Types 0 to 3 go to the creators on Q_2, p0_2, G0_2 and I0_2 in that order. A
                // missing key reads as -1 and, like any other value outside 0 to 3, throws
                // IllegalArgumentException.
                int ratingType = bundle.getInt(C0_2.b, -1);
                if (ratingType == 0) {
                    return (C0_2) Q_2.i.d(bundle);
                } else if (ratingType == 1) {
                    return (C0_2) p0_2.g.d(bundle);
                } else if (ratingType == 2) {
                    return (C0_2) G0_2.i.d(bundle);
                } else if (ratingType == 3) {
                    return (C0_2) I0_2.i.d(bundle);
                } else {
                    throw new IllegalArgumentException(e1.a_2.e(ratingType, "Unknown RatingType: "));
                }
        }
    }

    /**
     * Only kind 8 sends the network, after converting it through com.facebook.appevents.j_2.n.
     * Every kind other than 8 and 11 logs RE_G_NN_C.
     */
    @Override
    public void onAdImpression(Activity activity, String network, String adUnit) {
        switch (kind) {
            case 8: {
                Bundle bundle = new Bundle();
                bundle.putString("nt", com.facebook.appevents.j_2.n(network));
                bundle.putString("ps", adUnit);
                Analytics.logEvent(activity, "NN_C", bundle);
                break;
            }
            case 11: {
                Bundle bundle = new Bundle();
                bundle.putString("ps", adUnit);
                Analytics.logEvent(activity, "RE_NN_C", bundle);
                break;
            }
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("ps", adUnit);
                Analytics.logEvent(activity, "RE_G_NN_C", bundle);
                break;
            }
        }
    }

    /**
     * Mirrors onAdImpression, with kinds 7 and 10 in place of 8 and 11. Only kind 7 sends the
     * network, and every other kind logs RE_G_NN_S.
     */
    @Override
    public void onAdClicked(Activity activity, String network, String adUnit) {
        switch (kind) {
            case 7: {
                Bundle bundle = new Bundle();
                bundle.putString("nt", com.facebook.appevents.j_2.n(network));
                bundle.putString("ps", adUnit);
                Analytics.logEvent(activity, "NN_S", bundle);
                break;
            }
            case 10: {
                Bundle bundle = new Bundle();
                bundle.putString("ps", adUnit);
                Analytics.logEvent(activity, "RE_NN_S", bundle);
                break;
            }
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("ps", adUnit);
                Analytics.logEvent(activity, "RE_G_NN_S", bundle);
                break;
            }
        }
    }

    @Override
    public void invoke(Object eventListenerObj) {
        int i = kind;
        // The cast happens before the switch, so an argument of any other type throws
        // ClassCastException whatever the kind.
        M4.v0_2 listener = (M4.v0_2) eventListenerObj;
        switch (i) {
            case 19: {
                // Kind 19 reports a release timeout through onPlayerError, built with the codes 2
                // and 1003; every other kind reports a rendered first frame.
                C8.F_2 timeout = new C8.F_2("Player release timed out.");
                listener.onPlayerError(new M4.m_2(2, timeout, 1003));
                break;
            }
            default:
                listener.onRenderedFirstFrame();
                break;
        }
    }
}
