package app.listeners;

import android.content.Context;
import android.util.Log;

import androidx.room.RoomDatabase;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/**
 * DAO object of the version database: database is the VersionDatabase_Impl its queries run on.
 * A search screen also hands its search-history DAO on through dao. The ad setup also builds it
 * from a context (kept in a_2.d) and, with kind 13, as the attribution conversion listener, which
 * only logs what it hears.
 */
public final class VersionKeyDao implements AppsFlyerConversionListener {
    public final RoomDatabase database;
    public Object dao;
    public Context context;
    public int kind;

    public VersionKeyDao(RoomDatabase database) {
        this.database = database;
    }

    public VersionKeyDao(Context context) {
        this(context, 0);
    }

    public VersionKeyDao(Context context, int kind) {
        this.database = null;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
        Log.d("AppsFlyer", "conversion " + data);
    }

    @Override
    public void onConversionDataFail(String error) {
        Log.d("AppsFlyer", "conversion failed " + error);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> data) {
        Log.d("AppsFlyer", "app open " + data);
    }

    @Override
    public void onAttributionFailure(String error) {
        Log.d("AppsFlyer", "attribution failed " + error);
    }
}
