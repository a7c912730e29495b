/*
 * Reads config text either from the bundled assets or from the app's files directory, where
 * readFile prefers the files-directory copy and the aliases route to readAsset or readInnerFile.
 * Writes always go to the files directory, creating parent folders first, and deletion walks
 * directories recursively. Read failures come back as an empty string and write failures are not
 * thrown, so callers never see an IOException.
 */
package storage;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

// Text files of the configs: bundled ones in assets, downloaded ones in the app's files directory.
// A read returns "" when the file is missing.
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Takes ownership of the stream and closes it through try-with-resources, even when a read
     * fails.
     */
    private static String readStream(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decodes once over all the collected bytes, so a multibyte UTF-8 character split
            // across two 8192-byte chunks still decodes whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static String readAsset(Context context, String name) {
        try {
            return readStream(context.getAssets().open(name));
        } catch (IOException e) {
            return "";
        }
    }

    public static String readAssetFile(Context context, String name) {
        return readAsset(context, name);
    }

    // the downloaded copy in the files directory
    public static String readInnerFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        // isFile is false both for a missing path and for a directory, so either case returns ""
        // without opening anything.
        if (!file.isFile()) {
            return "";
        }
        try {
            return readStream(new FileInputStream(file));
        } catch (IOException e) {
            return "";
        }
    }

    public static String readBackup(Context context, String name) {
        return readInnerFile(context, name);
    }

    public static String readBackupFile(Context context, String name) {
        return readInnerFile(context, name);
    }

    public static String readCachedFile(Context context, String name) {
        return readInnerFile(context, name);
    }

    // the file in the files directory, else the bundled asset of that name
    public static String readFile(Context context, String name) {
        // A downloaded copy shadows the bundled asset of the same name; deleting it makes reads
        // fall back to the asset.
        if (new File(context.getFilesDir(), name).isFile()) {
            return readInnerFile(context, name);
        }
        return readAsset(context, name);
    }

    public static void writeFile(Context context, String name, String content) {
        File file = new File(context.getFilesDir(), name);
        File parent = file.getParentFile();
        // Needed for names with a folder part such as "conf/a.json", since FileOutputStream does
        // not create missing directories.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing file, so the content replaces the old text
        // entirely.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The failure is not rethrown; the file name and exception message are handed on
            // instead.
            com.facebook.applinks.b_2.b(context, "writeFile " + name + " error: " + e.getMessage());
        }
    }

    public static void write(Context context, String name, String content) {
        writeFile(context, name, content);
    }

    public static void deleteFile(Context context, String name) {
        delete(new File(context.getFilesDir(), name));
    }

    public static void delete(Context context, String name) {
        deleteFile(context, name);
    }

    public static void deleteFile(File file) {
        delete(file);
    }

    public static void delete(File file) {
        // Children are removed first because File.delete fails on a directory that is not empty.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null on an I/O error, in which case only the final delete is
            // tried.
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        file.delete();
    }

    public static boolean databaseExists(Context context, String name) {
        // Only checks that the database file exists on disk; it does not open the database.
        return context.getDatabasePath(name).exists();
    }
}
