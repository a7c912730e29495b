/*
 * Stores and reads back the last used psychological test type as one integer under a single fixed
 * preference file and key.
 */
package com.code.bibleproject.psychologic.data;

import android.content.Context;

import prefs.PrefStore;

public class PrefPsychologicalTest {

    public static int getLastRecordPsychoTestType(Context context){
        Object obj = PrefStore.get(context, "FILE_NAME_PSYCHO_TEST", "KEY_LAST_PSYCHO_TEST", 0);
        return (int)obj;
    }

    public static void saveCurUsedPsychoTestType(Context context, int type){
        PrefStore.put(context, "FILE_NAME_PSYCHO_TEST", "KEY_LAST_PSYCHO_TEST", type, 0);
    }
}
