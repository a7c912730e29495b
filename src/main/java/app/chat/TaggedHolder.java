/*
 * A single final class whose integer kind selects which of many unrelated callback roles an
 * instance plays, with two untyped slots, primary and secondary, holding the objects that role
 * works on. Constructors fill the slots for one role, such as a grouped map of pooled values, a
 * lock table, a digest cache, a byte stream, a billing log transport, a card view or crash-report
 * executors. Most methods cast the slots to the types they expect, so calling a method on a holder
 * built for another role fails with a ClassCastException. Roles include the chat reply callback,
 * SQL argument binding, subtitle cue lookup, image-loading callbacks, a grouped pool with recency
 * order and crash-report task chaining.
 */
package app.chat;

import analytics.Analytics;

import app.ads.VoidCallback;

import billing.BillingTransport;

import bitmap.BitmapEncoder;
import bitmap.BitmapResource;
import bitmap.Observer;
import bitmap.StreamBuffer;

import bitmappool.BitmapPool;
import bitmappool.LinkedEntry;
import bitmappool.PoolKey;

import app.ads.callbacks.AdCallbackHub;

import checks.Preconditions;

import common.ChatAdapterHolder;
import common.ErrorLogger;
import common.SearchUtil;

import core.AdRotation;
import core.TaggedCallable;

import crash.CrashController;
import crash.CrashHandlerTask;

import destination.Destination;

import disk.DigestHolder;
import disk.WriteLock;

import encoding.Encoding;

import engine.CacheStrategy;
import engine.DataCacheKey;
import engine.DecodeJob;
import engine.DrawableResource;

import events.BreadcrumbSink;

import app.ads.loaders.DisplayedListener;

import factory.DigestPool;

import fetch.DataFetcher;
import fetch.Listener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import load.ImageLoadListener;
import load.Key;
import load.Options;

import app.listeners.ArrayPool;

import model.Request;

import pending.TaskRegistry;

import persistence.FileStore;

import pooling.ThreadPool;

import query.Action;

import receivers.NotesDaoHolder;

import app.dailyreward.DailyRewardView;
import app.dailyreward.RewardClickListener;

import sqlite.SqlProgram;

import coins.CoinManager;

import app.tasks.DelayedTask;

import text.Cue;
import text.Subtitle;

import transform.TaggedTransformer;

import app.transport.TransportRuntime;

import util.HexUtils;
import util.LruCache;
import util.ResultRotation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.chat.db.ChatMessage;
import com.code.bibleproject.chat.pojo.Content;
import com.code.bibleproject.chat.pojo.ResultMsg;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzku;
import com.google.android.gms.internal.play_billing.zzli;
import com.google.android.gms.internal.play_billing.zzlk;
import com.google.android.gms.internal.play_billing.zzlq;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

// One holder class serving many callbacks; kind selects the behaviour.
public final class TaggedHolder implements Callback, OnCompleteListener, AdRotation, VoidCallback, Listener, Action, Subtitle, ImageLoadListener, Observer, SuccessContinuation {

    /**
     * Fixed at construction; getCues, getEventTime, getEventTimeCount, getNextEventTimeIndex, then
     * and toString branch on it, while the other methods rely on the caller having used the
     * matching constructor.
     */
    public final int kind;
    /**
     * The types held in primary and secondary depend entirely on kind and on which constructor was
     * used.
     */
    public Object primary;
    public Object secondary;

    public TaggedHolder(int kind) {
        this.kind = kind;

        switch (kind) {
            // Kind 10: primary is a sentinel entry with a null key heading a circular list, and
            // secondary maps each PoolKey to its entry; pop, put, removeLast and toString use this
            // pair.
            case 10: {
                this.primary = new LinkedEntry(null);
                this.secondary = new HashMap<>();
                return;
            }
            // Kind 12: primary maps safe keys to WriteLock objects and secondary is a pool of size
            // 20 that releaseLock hands unused locks back to.
            case 12: {
                this.primary = new HashMap<>();
                this.secondary = new ArrayPool(20);
                return;
            }
            // Kind 13: primary is an LruCache of capacity 1000 that get(Key) consults, and
            // secondary is the pool computeDigestKey borrows digest holders from.
            case 13: {
                this.primary = new LruCache(1000L);
                this.secondary = ThreadPool.newPool(10, new DisplayedListener(28));
                return;
            }
            // Kind 25 holds two independent counters, both starting at zero.
            case 25: {
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                return;
            }
            default: {
                // Any other kind gets a 512-byte initial buffer wrapped by a DataOutputStream, so
                // bytes written through secondary accumulate in primary.
                ByteArrayOutputStream baos = new ByteArrayOutputStream(512);
                this.primary = baos;
                this.secondary = new DataOutputStream(baos);
            }
        }
    }

    /**
     * Stores the slots as given with no type checks; the caller must pass objects matching the
     * methods it will call.
     */
    public TaggedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Both slots stay null and the flag is ignored, so only methods that never read the slots can
     * be used on such a holder.
     */
    public TaggedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Same as the three-argument constructor with a different parameter order; the flag is
     * ignored.
     */
    public TaggedHolder(Object secondary, boolean flag, Object primary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 4 billing logger: clientInfo is stamped on every record that logFailure, logSuccess and
     * logEntry send through the transport kept in secondary.
     */
    public TaggedHolder(Context context, zzku clientInfo) {
        this.kind = 4;
        BillingTransport billingTransport = new BillingTransport();
        try {
            TransportRuntime.initialize(context);
            billingTransport.transport = TransportRuntime.getInstance().c(Destination.INSTANCE)
                    .getTransport("PLAY_BILLING_LIBRARY", new Encoding("proto"), new TaggedTransformer(22));
        } catch (Throwable e) {
            // Any failure while setting up the transport only marks it disabled, so construction
            // still succeeds and the log methods stay callable.
            billingTransport.disabled = true;
        }
        this.secondary = billingTransport;
        this.primary = clientInfo;
    }

    public TaggedHolder(Context context) {
        // Kind 16 keeps only the context; secondary stays null.
        this.kind = 16;
        this.primary = context;
        this.secondary = null;
    }

    public TaggedHolder(CrashHandlerTask handlerTask, ExecutorService executor, String name) {
        // Kind 21 is used by then(): the executor goes to primary and the handler task to
        // secondary; the name is not stored.
        this.kind = 21;
        this.secondary = handlerTask;
        this.primary = executor;
    }

    public TaggedHolder(CardView cardView) {
        // Kind 14 is used by setShadowPadding; primary stays null.
        this.kind = 14;
        this.secondary = cardView;
    }

    /**
     * A network failure shows the error state on the chat holder in primary; unlike the failure
     * paths in onResponse, no analytics event is logged here.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        ((ChatAdapterHolder) this.primary).showError();
    }

    /**
     * Primary is the chat adapter holder and secondary is the ChatMessage that was sent, whose
     * session id the reply reuses. Only code 0 with a non-empty first content adds a message;
     * every other outcome calls showError and logs an analytics event naming that outcome.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ChatAdapterHolder holder = (ChatAdapterHolder) this.primary;
        try {
            if (response.isSuccessful()) {
                // A missing body throws NullPointerException, which the catch clause below does
                // not handle, so it propagates; the finally block still closes the response.
                Objects.requireNonNull(response.body());
                String responseString = response.body().string();
                // A null parse result is handled as its own error case, separate from malformed
                // JSON, which lands in the catch clause.
                ResultMsg resultMsg = ChatClients.gson.fromJson(responseString, ResultMsg.class);
                if (resultMsg == null) {
                    new RuntimeException("Error Data result :" + responseString);
                    holder.showError();
                    Analytics.logEvent(MainApplication.instance, "MS_RE_ER_RS" , null);
                } else {
                    // Codes 2 to 7 are error replies, each with its own event name, code 0 is
                    // success, and any other code falls through to the generic event.
                    switch (resultMsg.getCode()) {
                        case 2:
                            new RuntimeException("Send Error Message: " + responseString);
                            holder.showError();
                            Analytics.logEvent(MainApplication.instance, "MS_RE_ER_SE_EM_UD" , null);
                            break;
                        case 3:
                            new RuntimeException("Send Error Message: " + responseString);
                            holder.showError();
                            Analytics.logEvent(MainApplication.instance, "MS_RE_ER_SE_EM_PN" , null);
                            break;
                        case 4:
                            new RuntimeException("Send Error Message: " + responseString);
                            holder.showError();
                            Analytics.logEvent(MainApplication.instance, "MS_RE_ER_SE_EM_TI" , null);
                            break;
                        case 5:
                            new RuntimeException("Send Error Message: " + responseString);
                            holder.showError();
                            Analytics.logEvent(MainApplication.instance, "MS_RE_ER_SE_EM_MS" , null);
                            break;
                        case 6:
                            new RuntimeException("Send Error Message: " + responseString);
                            holder.showError();
                            Analytics.logEvent(MainApplication.instance, "MS_RE_ER_SG_FA" , null);
                            break;
                        case 7:
                            new RuntimeException("Send Error Message: " + responseString);
                            holder.showError();
                            Analytics.logEvent(MainApplication.instance, "MS_RE_ER_SE_TI_AN" , null);
                            break;
                        case 0:
                            List<Content> messages = resultMsg.getMessage();
                            if (messages == null || messages.isEmpty()) {
                                new RuntimeException("Receiving Empty Message!");
                                holder.showError();
                                Analytics.logEvent(MainApplication.instance, "MS_RE_ER_EM_MS" , null);
                            } else {
                                // Only the first content of the list is used; it is trimmed and
                                // stored with the current time, the value 1 and the flag false.
                                String msgContent = messages.get(0).getContent();
                                if (!TextUtils.isEmpty(msgContent)) {
                                    holder.addMessage(
                                            new ChatMessage(((ChatMessage) this.secondary).getSessionId(), msgContent.trim(), System.currentTimeMillis(), 1, false));
                                } else {
                                    new RuntimeException("Receiving Empty Message!");
                                    holder.showError();
                                    Analytics.logEvent(MainApplication.instance, "MS_RE_ER_EM_MS" , null);
                                }
                            }
                            break;
                        default:
                            new RuntimeException("Unknown Error ");
                            holder.showError();
                            Analytics.logEvent(MainApplication.instance, "MS_RE_ER_OT" , null);
                            break;
                    }
                }
            } else {
                // A non-2xx HTTP status is reported without reading the body.
                new RuntimeException("Unexpected code: " + response.code());
                holder.showError();
                Analytics.logEvent(MainApplication.instance, "MS_RE_ER_UN_CO" , null);
            }
        } catch (JsonParseException | IOException unused) {
            // Read and parse failures share the generic event name with unknown result codes.
            holder.showError();
            Analytics.logEvent(MainApplication.instance, "MS_RE_ER_OT" , null);
        } finally {
            // Closing in finally releases the response on every path, including the
            // NullPointerException case above.
            response.close();
        }
    }

    @Override
    public String getSql() {
        // Primary holds the SQL text, and secondary holds the arguments bindTo applies to it.
        return (String) this.primary;
    }

    @Override
    public void bindTo(SqlProgram program) {
        // A null argument array binds nothing. Floats are widened to double, Integer, Short and
        // Byte to long, and Booleans become 1 or 0. For {null, 5, "a"} this binds null at 1, long
        // 5 at 2 and the string at 3.
        Object[] bindArgs = (Object[]) this.secondary;
        if (bindArgs != null) {
            int length = bindArgs.length;
            int index = 0;
            while (index < length) {
                Object arg = bindArgs[index];
                // SQLite bind positions start at 1
                index++;
                if (arg == null) {
                    program.bindNull(index);
                    continue;
                }
                if (arg instanceof byte[]) {
                    program.bindBlob(index, (byte[]) arg);
                    continue;
                }
                if (arg instanceof Float) {
                    program.bindDouble(index, ((Float) arg).floatValue());
                    continue;
                }
                if (arg instanceof Double) {
                    program.bindDouble(index, (Double) arg);
                    continue;
                }
                if (arg instanceof Long) {
                    program.bindLong(index, (Long) arg);
                    continue;
                }
                if (arg instanceof Integer) {
                    program.bindLong(index, ((Integer) arg).intValue());
                    continue;
                }
                if (arg instanceof Short) {
                    program.bindLong(index, ((Short) arg).shortValue());
                    continue;
                }
                if (arg instanceof Byte) {
                    program.bindLong(index, ((Byte) arg).byteValue());
                    continue;
                }
                if (arg instanceof String) {
                    program.bindString(index, (String) arg);
                    continue;
                }
                if (!(arg instanceof Boolean)) {
                    // Any other argument type stops binding with an exception that reports the
                    // 1-based position; arguments before it stay bound.
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                            + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
                program.bindLong(index, ((Boolean) arg).booleanValue() ? 1L : 0L);
            }
        }
    }

    @Override
    public void onNext(Bitmap bitmap, BitmapPool bitmapPool) {
        // Secondary carries an IOException recorded earlier; when it is set, the incoming bitmap
        // goes back to the pool so it is not lost, and the exception is rethrown. With no recorded
        // cause nothing happens.
        try {
            IOException cause = ((ResultRotation) this.secondary).cause;
            if (cause != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw cause;
            }
        } catch (Throwable th) {
            // Rethrows the original exception unchanged and unwrapped, even though it is checked.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        // The failure is forwarded only when the job's current load data is this very Request,
        // compared by identity, so a callback from a load the job has since replaced is ignored.
        DecodeJob job = (DecodeJob) this.secondary;
        Request request = (Request) this.primary;
        Request current = job.loadData;
        if (current != null && current == request) {
            DataCacheKey originalKey = job.originalKey;
            DataFetcher fetcher = request.fetcher;
            int dataSource = fetcher.getDataSource();
            job.callback.onDataFetcherFailed(originalKey, e, fetcher, dataSource);
        }
    }

    @Override
    public void onObtainBounds() {
        StreamBuffer stream = (StreamBuffer) this.primary;
        // The update runs under the stream's own monitor and sets markLimit to the length of the
        // current buffer.
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override
    public int getEncodeStrategy(Options options) {
        // Returns the same constant whatever the options.
        return 2;
    }

    @Override
    public void onDataReady(Object data) {
        DecodeJob job = (DecodeJob) this.secondary;
        Request request = (Request) this.primary;
        Request current = job.loadData;
        // Same identity check as onLoadFailed. Non-null data whose source the cache strategy
        // accepts is parked in dataToCache and the job is rescheduled; anything else, including
        // null data, goes straight to onDataFetcherReady with the source and original keys.
        if (current != null && current == request) {
            CacheStrategy cacheStrategy = job.helper.cacheStrategy;
            if (data != null && cacheStrategy.isDataCacheable(request.fetcher.getDataSource())) {
                job.dataToCache = data;
                job.callback.reschedule();
            } else {
                Key sourceKey = request.sourceKey;
                DataFetcher fetcher = request.fetcher;
                int dataSource = fetcher.getDataSource();
                DataCacheKey originalKey = job.originalKey;
                job.callback.onDataFetcherReady(sourceKey, data, fetcher, dataSource, originalKey);
            }
        }
    }

    @Override
    public List getCues(long j) {
        switch (this.kind) {
            // Kind 17: secondary is a sorted list of Long times and primary a list of cue lists at
            // the same indexes; the index SearchUtil returns selects the cue list, and -1 gives an
            // empty list.
            case 17: {
                int switchSelectedLogo = SearchUtil.binarySearchFloor((ArrayList) this.secondary, Long.valueOf(j), false);
                return switchSelectedLogo == -1 ? Collections.emptyList() : (List) ((ArrayList) this.primary).get(switchSelectedLogo);
            }
            default: {
                // Default kind: parallel long[] times and Cue[] cues; a Cue.EMPTY slot also yields
                // an empty list.
                int index = SearchUtil.binarySearchFloorInArray((long[]) this.secondary, j, false);
                if (index != -1) {
                    Cue cue = ((Cue[]) this.primary)[index];
                    if (cue != Cue.EMPTY) {
                        return Collections.singletonList(cue);
                    }
                }
                return Collections.emptyList();
            }
        }
    }

    @Override
    public long getEventTime(int i) {
        switch (this.kind) {
            case 17: {
                // Both branches require 0 <= i < count and read the time at index i from
                // secondary, a Long list for kind 17 and a long[] otherwise.
                ErrorLogger.checkArgument(i >= 0);
                ArrayList fields = (ArrayList) this.secondary;
                ErrorLogger.checkArgument(i < fields.size());
                return ((Long) fields.get(i)).longValue();
            }
            default: {
                ErrorLogger.checkArgument(i >= 0);
                long[] times = (long[]) this.secondary;
                ErrorLogger.checkArgument(i < times.length);
                return times[i];
            }
        }
    }

    @Override
    public int getEventTimeCount() {
        switch (this.kind) {
            case 17:
                // The count of times in secondary for the current kind.
                return ((ArrayList) this.secondary).size();
            default:
                return ((long[]) this.secondary).length;
        }
    }

    @Override
    public int getNextEventTimeIndex(long j) {
        int notFound = -1;
        switch (this.kind) {
            case 17: {
                Long time = j;
                int sdkInt = SearchUtil.SDK_INT;
                ArrayList times = (ArrayList) this.secondary;
                // A miss returns -(insertion point) - 1, and flipping every bit turns that back
                // into the insertion point, the first index with a greater time. A hit walks past
                // all equal times so the result is strictly later. For times [10, 20, 20, 30]: j =
                // 15 gives -2, flipped to 1; j = 20 advances to 3; j = 30 reaches 4, the size, so
                // -1 is returned.
                int index = Collections.binarySearch(times, time);
                if (index < 0) {
                    index ^= 0xffffffff;
                } else {
                    int size = times.size();
                    // skip past all entries equal to the searched time
                    while (++index < size && ((Comparable) times.get(index)).compareTo(time) == 0) {}
                }
                return index < times.size() ? index : notFound;
            }
            default: {
                long[] times = (long[]) this.secondary;
                // The array branch also returns -1 when the index found lies past the end.
                int index = SearchUtil.binarySearchCeilInArray(times, j, false);
                return index < times.length ? index : notFound;
            }
        }
    }

    @Override
    public boolean encodeToFile(Object obj, File file, Options options) {
        // Wraps the drawable's bitmap with the pool from primary and lets the encoder in secondary
        // write it to the file.
        BitmapResource bitmapResource = new BitmapResource(
                ((BitmapDrawable) ((DrawableResource) obj).get()).getBitmap(),
                (BitmapPool) this.primary);
        return ((BitmapEncoder) this.secondary).encode(bitmapResource, file, options);
    }

    public String computeDigestKey(Key key) {
        // A digest holder is borrowed from the pool and the key writes itself into the digest.
        // Each byte becomes two characters, high nibble first; masking with 0xff keeps negative
        // bytes from sign-extending. For byte 0xA7, (0xA7 & 0xff) >>> 4 is 10 and 0xA7 & 0xf is 7,
        // giving digits[10] then digits[7]. The string is built from the whole shared array.
        DigestHolder digestHolder = (DigestHolder) ((DigestPool) this.secondary).get();
        String hex;
        try {
            key.updateDigest(digestHolder.digest);
            byte[] bytes = digestHolder.digest.digest();
            char[] chars = HexUtils.DIGEST_CHARS;
            // the shared character buffer is guarded by its own monitor
            synchronized (chars) {
                for (int i = 0; i < bytes.length; i++) {
                    byte value = bytes[i];
                    int pos = i * 2;
                    char[] digits = HexUtils.HEX_DIGITS;
                    chars[pos] = digits[(value & 0xff) >>> 4];
                    chars[pos + 1] = digits[value & 0xf];
                }
                hex = new String(chars);
            }
        } finally {
            ((DigestPool) this.secondary).release(digestHolder);
        }
        return hex;
    }

    @Override
    public void invoke() {
        // Removes the click listener from the view with that id in the reward panel before paying
        // out, so this view cannot trigger the doubling again. The reward is doubled and the
        // doubled amount is added to the stored coins: a reward of 5 becomes 10, and 100 coins
        // become 110.
        RewardClickListener handler = (RewardClickListener) this.secondary;
        handler.reward.root.findViewById(2131362208).setOnClickListener(null);
        DailyRewardView panel = handler.reward;
        panel.rewardAmount *= 2;
        Activity activity = panel.activity;
        CoinManager.setCoins(CoinManager.getCoins(activity) + panel.rewardAmount, activity);
        // Primary is a one-element flag array; the reveal animation runs only when it is set.
        if (((boolean[]) this.primary)[0]) {
            DailyRewardView.animateReveal(panel, panel.activeIcon, new DelayedTask(handler, 15));
        }
    }

    public void createMarker() {
        // Creates an empty file named by primary under the store's root directory; createNewFile
        // leaves an existing file as it is, and an IOException is only logged.
        String name = (String) this.primary;
        try {
            FileStore fileStore = (FileStore) this.secondary;
            new File((File) fileStore.rootDir, name).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(name), e);
        }
    }

    public void scheduleDelayed(Runnable runnable, long j, TimeUnit timeUnit) {
        ((ScheduledExecutorService) this.secondary).schedule(runnable, j, timeUnit);
    }

    public void execute(Runnable runnable) {
        ((ExecutorService) this.primary).submit(runnable);
    }

    public Object pop(PoolKey key) {
        // Looks up the entry for key, creating and registering one if absent; when one exists, the
        // passed key is handed to offer() because the map already holds an equal key. The entry
        // then moves to just after the head, the most recent position, and the last value added to
        // it is removed and returned, or null if it has none.
        HashMap entries = (HashMap) this.secondary;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entries.put(key, entry);
        } else {
            key.offer();
        }
        // unlink the entry and move it to the head of the list
        LinkedEntry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
        (entry.next = (entry.prev = (LinkedEntry) this.primary).next).prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        Object value;
        if (size > 0) {
            ArrayList entryValues = entry.values;
            size--;
            value = entryValues.remove(size);
        } else {
            value = null;
        }
        return value;
    }

    public Object get(Key key) {
        Object value;
        // The lookup and the store each hold the cache's monitor, while the digest is computed
        // outside it. Two threads missing the same key may both compute it, and hits are also put
        // back.
        synchronized (((LruCache) primary)) {
            value = ((LruCache) primary).get(key);
        }
        if (value == null) {
            value = computeDigestKey(key);
        }
        synchronized (((LruCache) primary)) {
            ((LruCache) primary).put(key, value);
        }
        return value;
    }

    public void onEvent(int eventCode, Bundle bundle) {
        // The message is built on every call but logged only when verbose logging is enabled for
        // that tag.
        Locale locale = Locale.US;
        String message = "Analytics listener received message. ID: " + eventCode + ", Extras: " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String string = bundle.getString("name");
        // Events without a name are dropped. The params bundle defaults to empty; an "_o" value of
        // "clx" routes to the sink in primary and any other value to the sink in secondary, and a
        // null sink drops the event.
        if (string != null) {
            Bundle bundle2 = bundle.getBundle("params");
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            BreadcrumbSink sink;
            if ("clx".equals(bundle2.getString("_o"))) {
                sink = (NotesDaoHolder) this.primary;
            } else {
                sink = (AdCallbackHub) this.secondary;
            }
            if (sink != null) {
                sink.logBreadcrumb(bundle2, string);
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Removes the completion source from the registry's pending set under the registry lock,
        // whatever the task's outcome.
        TaskRegistry registry = (TaskRegistry) this.primary;
        TaskCompletionSource source = (TaskCompletionSource) this.secondary;
        synchronized (registry.lock) {
            registry.pending.remove(source);
            return;
        }
    }

    public void put(PoolKey key, Object value) {
        // A new entry is linked in just before the head, the least recent end that removeLast
        // starts from; an existing entry keeps its place and the passed key is handed to offer().
        // The value is appended to the entry's list, which is created on first use.
        HashMap entries = (HashMap) this.secondary;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entry.prev = entry;
            // append the new entry at the tail of the list
            LinkedEntry head = (LinkedEntry) this.primary;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            entries.put(key, entry);
        } else {
            key.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    /**
     * Bookkeeping runs under this holder's monitor: a missing key fails checkNotNull, and a count
     * below 1 throws. Each release decrements the count; with two interested threads the first
     * release leaves 1, and the second reaches 0, removes the lock from the map, checks the
     * removed object is the same one and returns it to the pool. The unlock happens after the
     * monitor is released.
     */
    public void releaseLock(String safeKey) {
        WriteLock writeLock;
        synchronized (this) {
            Object found = ((HashMap) this.primary).get(safeKey);
            Preconditions.checkNotNull(found, "Argument must not be null");
            writeLock = (WriteLock) found;
            int interested = writeLock.interestedThreads;
            if (interested < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + writeLock.interestedThreads);
            }
            if ((writeLock.interestedThreads = interested - 1) == 0) {
                WriteLock removed = (WriteLock) ((HashMap) this.primary).remove(safeKey);
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((ArrayPool) this.secondary).offer(removed);
            }
        }
        writeLock.lock.unlock();
    }

    public Object removeLast() {
        // Walks from the tail toward the head and returns the last value of the first entry that
        // has one, or null once the walk reaches the head.
        LinkedEntry head = (LinkedEntry) this.primary;
        LinkedEntry linkedEntry = head.prev;
        while (true) {
            boolean atHead = linkedEntry.equals(head);
            Object removed = null;
            if (atHead) {
                return null;
            }
            ArrayList values = linkedEntry.values;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                ArrayList entryValues = linkedEntry.values;
                size--;
                removed = entryValues.remove(size);
            }
            // A null value stored by put counts the same as an empty list here.
            if (removed != null) {
                return removed;
            }
            // drop the empty entry and continue with the previous one
            LinkedEntry prev = linkedEntry.prev;
            prev.next = linkedEntry.next;
            linkedEntry.next.prev = prev;
            HashMap entries = (HashMap) this.secondary;
            PoolKey key = linkedEntry.key;
            entries.remove(key);
            key.offer();
            linkedEntry = linkedEntry.prev;
        }
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        // Secondary is the card view this padding is applied to.
        CardView cardView = (CardView) this.secondary;
        Rect shadowBounds = new Rect(left, top, right, bottom);
        Rect contentPadding = new Rect(cardView.getContentPaddingLeft(), cardView.getContentPaddingTop(), cardView.getContentPaddingRight(), cardView.getContentPaddingBottom());
        // Each side passed on is the given value plus the matching side of the content padding.
        // left 4 with a content padding left of 8 gives 12.
        cardView.setPadding(left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
    }

    public void logFailure(zzjz failure) {
        // A null failure logs nothing; any error while building or sending the record is logged
        // and swallowed.
        if (failure == null) {
            return;
        }
        try {
            zzli builder = zzlk.zzc();
            builder.zzo((zzku) this.primary);
            builder.zza(failure);
            ((BillingTransport) this.secondary).log((zzlk) builder.zzf());
            return;
        } catch (Throwable e) {
            zze.zzm("BillingLogger", "Unable to log.", e);
            return;
        }
    }

    @Override
    public Task then(Object result) {
        switch (this.kind) {
            case 21: {
                Task task;
                if (result == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.",
                            null);
                    task = Tasks.forResult(null);
                } else {
                    CrashHandlerTask handlerTask = (CrashHandlerTask) this.secondary;
                    task = Tasks.whenAll(CrashController.runPendingTasks(handlerTask.controller),
                            handlerTask.controller.reportManager.sendReports((ExecutorService) this.primary, null));
                }
                return task;
            }
            case 22: {
                Task task;
                if (result == null) {
                    Log.w("FirebaseCrashlytics",
                            "Received null app settings at app startup. Cannot send cached reports", null);
                    task = Tasks.forResult(null);
                } else {
                    TaggedCallable callable = (TaggedCallable) this.secondary;
                    // The callable's target must be a holder whose secondary is the crash
                    // controller.
                    CrashController.runPendingTasks((CrashController) ((TaggedHolder) callable.target).secondary);
                    TaggedHolder holder = (TaggedHolder) callable.target;
                    ((CrashController) holder.secondary).reportManager.sendReports((ExecutorService) this.primary, null);
                    ((CrashController) holder.secondary).reportsHandled.trySetResult(null);
                    task = Tasks.forResult(null);
                }
                return task;
            }
            default: {
                // Any other kind expects a Boolean result and a controller in secondary.
                Boolean flag = (Boolean) result;
                return ((CrashController) this.secondary).worker.submit(new TaggedCallable(2, this, flag));
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Lists entries from most to least recent as {key:count}, for example
            // "GroupedLinkedMap( {a:2}, {b:0} )"; an empty map prints "GroupedLinkedMap(  )".
            case 10: {
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.primary;
                LinkedEntry current = head.next;
                boolean hasEntries = false;
                while (!current.equals(head)) {
                    builder.append('{');
                    builder.append(current.key);
                    builder.append(':');
                    ArrayList values = current.values;
                    builder.append(values != null ? values.size() : 0);
                    builder.append("}, ");
                    current = current.next;
                    hasEntries = true;
                }
                if (hasEntries) {
                    // drop the trailing ", "
                    builder.delete(builder.length() - 2, builder.length());
                }
                return builder.append(" )").toString();
            }
            default:
                return super.toString();
        }
    }

    public void logSuccess(zzkd success) {
        // Same as logFailure, but adds the success record to the builder.
        if (success == null) {
            return;
        }
        try {
            zzli builder = zzlk.zzc();
            builder.zzo((zzku) this.primary);
            builder.zzm(success);
            ((BillingTransport) this.secondary).log((zzlk) builder.zzf());
            return;
        } catch (Throwable e) {
            zze.zzm("BillingLogger", "Unable to log.", e);
            return;
        }
    }

    public void logEntry(zzlq entry) {
        // Unlike logFailure and logSuccess, the entry goes to the builder without a null check;
        // any error while building or sending is still caught and logged.
        try {
            BillingTransport billingTransport = (BillingTransport) this.secondary;
            zzli builder = zzlk.zzc();
            builder.zzo((zzku) this.primary);
            builder.zzp(entry);
            billingTransport.log((zzlk) builder.zzf());
            return;
        } catch (Throwable e) {
            zze.zzm("BillingLogger", "Unable to log.", e);
            return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed. The
        // cast is erased at run time, so the original checked exception is thrown as it is, and
        // the return type lets callers write "throw sneakyThrow(th)".
        throw (T) thrown;
    }
}
