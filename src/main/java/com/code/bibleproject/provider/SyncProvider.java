package com.code.bibleproject.provider;

import compat.ProviderInfoFlags;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.applinks.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SyncProvider extends ContentProvider {

    public final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public final int accountNameResId = 2131886309;
    public String accountName = "";

    @Override
    public final boolean onCreate() {
        try {
            Context context = getContext();
            accountName = context.getString(accountNameResId);

            String authority = getAuthority(context);

            uriMatcher.addURI(authority, "directories", 1);
            uriMatcher.addURI(authority, "contacts/filter/*", 2);
            uriMatcher.addURI(authority, "contacts/lookup/*/entities", 3);
            uriMatcher.addURI(authority, "contacts/lookup/*/*/entities", 4);

            return true;
        } catch (Exception e) {
            b_2.b(getContext(), "SyncProvider onCreate error: " + e.getMessage());
            return true;
        }
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri,
                        @Nullable String[] projection,
                        @Nullable String selection,
                        @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        if (projection == null) {
            return null;
        }

        try {
            int match = uriMatcher.match(uri);
            if (match == 1) {
                return buildDirectoryCursor(projection);
            }
            if (match == 2) {
                return filterContacts(uri, projection);
            }
            if (match == 3 || match == 4) {
                return buildContactCursor(projection);
            }
        } catch (Exception e) {
            b_2.b(getContext(), "SyncProvider query error: " + e.getMessage());
        }

        return null;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(@NonNull Uri uri,
                      @Nullable ContentValues values,
                      @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }

    public final MatrixCursor filterContacts(Uri uri, String[] projection) {
        String path = uri.getPath();
        if (path == null) {
            return null;
        }

        int start = path.lastIndexOf("/contacts/filter/");
        if (start < 0) {
            return null;
        }

        String filter = path.substring(start + "/contacts/filter/".length()).toLowerCase(Locale.getDefault());
        if (filter.isEmpty()) {
            return null;
        }

        String lowerName = accountName.toLowerCase(Locale.getDefault());
        List<String> filterDic = Arrays.asList(filter.split("\\s+"));
        List<String> accountDic = Arrays.asList(lowerName.split("\\s+"));

        // Match only when the filter equals the account name or shares a word with it
        if (!filter.equals(lowerName) && Collections.disjoint(filterDic, accountDic)) {
            return null;
        }

        return buildContactCursor(projection);
    }

    public final MatrixCursor buildContactCursor(String[] projection) {
        List<Object> row = new ArrayList<>(projection.length);

        for (String col : projection) {
            switch (col) {
                case "raw_contact_id":
                case "contact_id":
                case "data_id":
                case "name_raw_contact_id":
                    row.add(1);
                    break;

                case "account_name":
                case "display_name_alt":
                case "lookup":
                    row.add(accountName);
                    break;

                case "display_name_source":
                    row.add(10);
                    break;

                case "mimetype":
                    row.add("vnd.android.cursor.item/email_v2");
                    break;

                case "data1":
                    row.add("contact@provider.example");
                    break;

                case "display_name":
                    row.add(getContext().getString(2131886901));
                    break;

                case "contact_status":
                case "has_phone_number":
                case "is_primary":
                case "is_super_primary":
                case "photo_id":
                case "photo_file_id":
                case "is_user_profile":
                case "deleted":
                    row.add(0);
                    break;

                default:
                    row.add(null);
            }
        }

        MatrixCursor cursor = new MatrixCursor(projection);
        cursor.addRow(row);
        return cursor;
    }

    public final MatrixCursor buildDirectoryCursor(@NonNull String[] projection) {
        List<Object> row = new ArrayList<>(projection.length);

        for (String col : projection) {
            switch (col) {
                case "_id":
                    row.add(1);
                    break;

                case "packageName":
                case "authority":
                    row.add("");
                    break;

                case "typeResourceId":
                    row.add(accountNameResId);
                    break;

                case "displayName":
                case "accountName":
                case "accountType":
                    row.add(accountName);
                    break;

                case "exportSupport":
                case "photoSupport":
                case "shortcutSupport":
                    row.add(0);
                    break;

                default:
                    row.add(null);
            }
        }

        MatrixCursor cursor = new MatrixCursor(projection);
        cursor.addRow(row);
        return cursor;
    }

    public final String getAuthority(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, SyncProvider.class);

            ProviderInfo providerInfo;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                providerInfo = pm.getProviderInfo(componentName, ProviderInfoFlags.componentInfoFlags());
            } else {
                providerInfo = pm.getProviderInfo(componentName, 0);
            }

            return providerInfo.authority;
        } catch (PackageManager.NameNotFoundException e) {
            b_2.b(getContext(), "SyncProvider getAuthority error: " + e.getMessage());
            return context.getPackageName() + ".sync";
        }
    }
}
