package app.listeners;

import android.widget.Toast;

import com.code.bibleproject.R;

import java.util.ArrayDeque;

import app.ads.VoidCallback;
import app.dailyreward.RewardClickListener;

/**
 * Kind-merged holder: new(int) is a bounded pool of reusable objects; new(Object) holds the
 * parameters of a product details query (the built query, an AdCallbackHub of kind 16);
 * new(RewardClickListener, 11) tells that the daily reward's ad could not be shown.
 */
public final class ArrayPool implements VoidCallback {
    public final ArrayDeque<Object> pool;
    public final int capacity;
    public final Object params;

    public ArrayPool(int capacity) {
        this.capacity = capacity;
        this.pool = new ArrayDeque<>(capacity);
        this.params = null;
    }

    public ArrayPool(Object params) {
        this.capacity = 0;
        this.pool = null;
        this.params = params;
    }

    public ArrayPool(Object owner, int kind) {
        this.capacity = 0;
        this.pool = null;
        this.params = owner;
    }

    @Override
    public void invoke() {
        RewardClickListener listener = (RewardClickListener) params;
        Toast.makeText(listener.reward.activity, R.string.fail_to_load_ad, Toast.LENGTH_SHORT).show();
    }

    // a query that could not run: nothing to answer here
    public void n(i1.d_2 result) {
    }

    // keeps the object for reuse while the pool has room
    public void offer(Object item) {
        if (pool.size() < capacity) {
            pool.offer(item);
        }
    }
}
