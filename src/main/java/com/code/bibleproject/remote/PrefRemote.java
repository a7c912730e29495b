/*
 * Fetches the app-wide remote configuration and copies a fixed list of keys into PrefRemoteConfig.
 * checkRequestRemoteConfig skips the request when ads are disabled, when the last attempt was
 * under an hour ago, or when the last success was under a day ago. requestRemoteConfig stamps the
 * attempt and posts with a SuccessDispatcher of target 1; its success path calls
 * handleConfigResponse. That method stamps the success time and stores each listed key with the
 * type its helper expects. Both timestamps are static in-memory fields, so after a process start
 * they are 0 and the first check requests right away.
 */
package com.code.bibleproject.remote;

import app.ads2.AdLoader2;
import app.ads2.AdUtils;

import android.content.Context;
import android.text.format.DateUtils;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefRemote {
    /**
     * Both times start at 0, which the checks treat as never: request is set on each attempt,
     * success on each successful reply.
     */
    static long last_request_time;
    static long last_success_time;
    /**
     * One day, 86,400,000 ms, measured from the last successful reply.
     */
    static final long Request_Success_Millis = DateUtils.DAY_IN_MILLIS;
    /**
     * One hour, 3,600,000 ms, measured from the last attempt whether or not it succeeded.
     */
    static final long Request_CD_Millis = DateUtils.HOUR_IN_MILLIS;

    public static void handleConfigResponse(Context context, String response) {
        // The success time is stored before parsing. A malformed body still counts as a success
        // and blocks a refetch for a day.
        last_success_time = System.currentTimeMillis();
        parseAndSaveConfig(context, response);
    }

    private static void parseAndSaveConfig(Context context, String response) {

        JSONObject json = null;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
        }
        // A body that is not a JSON object leaves json null, so nothing is stored and all earlier
        // prefs stay as they were.
        if (json == null) return;

        // Only the keys listed here are read; any other key in the response is ignored. A listed
        // key missing from the response leaves its stored value unchanged. A value of the wrong
        // type is skipped by the helper's empty catch, so one bad key never stops the rest.
        tryParseBooleanConfig(context, json, "k_s_p_e");
        tryParseBooleanConfig(context, json, "a_n_l");
        tryParseBooleanConfig(context, json, "m_n_l");

        tryParseLongConfig(context, json, "k_s_p_c_h_s");
        tryParseLongConfig(context, json, "k_s_p_c_t_s");
        tryParseLongConfig(context, json, "k_s_p_c_l_s");
        tryParseLongConfig(context, json, "k_s_p_l_s");
        tryParseLongConfig(context, json, "k_s_p_v_c_l_s");
        tryParseLongConfig(context, json, "k_s_p_v_l_s");
        tryParseStringConfig(context, json, "a_i_l_n_v24");
        // Int keys go through org.json getInt, which converts numbers and numeric strings. For
        // example, 12.7 would be stored as 12.
        tryParseIntConfig(context, json, "i_i_l_h_v24");
        tryParseLongConfig(context, json, "i_l_i_m_v24");
        tryParseIntConfig(context, json, "m_i");
        tryParseIntConfig(context, json, "c_l_c");
        tryParseIntConfig(context, json, "k_f_d_c_l_c");
        tryParseIntConfig(context, json, "k_s_g_c");
        tryParseIntConfig(context, json, "s_n_c");
        tryParseIntConfig(context, json, "c_r_d_c_h");
        tryParseBooleanConfig(context, json, "a_f_w_p");
        tryParseBooleanConfig(context, json, "u_f_w_n");
        tryParseIntConfig(context, json, "v16_d_n_d_s");
        tryParseIntConfig(context, json, "o_p_s_f");
        tryParseBooleanConfig(context, json, "f_mn_n_e_s");
        tryParseBooleanConfig(context, json, "f_qz_n_e_s");
        tryParseBooleanConfig(context, json, "f_p_n_e_s");
        tryParseBooleanConfig(context, json, "f_fp_n_e_s");
        tryParseBooleanConfig(context, json, "f_rv_n_e_s");
        tryParseBooleanConfig(context, json, "f_mr_n_e_s");
        tryParseBooleanConfig(context, json, "f_dv_n_e_s");
        tryParseBooleanConfig(context, json, "f_psy_n_e_s");
        tryParseBooleanConfig(context, json, "f_ch_n_e_s");
        tryParseBooleanConfig(context, json, "f_fr_n_e_s");
        tryParseBooleanConfig(context, json, "f_fq_n_e_s");
        tryParseBooleanConfig(context, json, "f_fmn_n_e_s");
        tryParseBooleanConfig(context, json, "f_ffp_n_e_s");
        tryParseIntConfig(context, json, "v18_s_b_i_pn_dl_sec");
        tryParseIntConfig(context, json, "v18_s_b_i_rd_dl_sec");
        tryParseIntConfig(context, json, "v18_s_b_i_mn_dl_sec");
        tryParseIntConfig(context, json, "v18_s_b_i_fp_dl_sec");
        tryParseIntConfig(context, json, "v18_s_b_i_dn_dl_sec");
        tryParseIntConfig(context, json, "v18_s_b_i_vs_dl_sec");
        tryParseBooleanConfig(context, json, "k_m_c_b");
        tryParseIntConfig(context, json, "v18_qz_i_cd_sec");
        tryParseIntConfig(context, json, "v18_l_i_m_h_s");
        tryParseBooleanConfig(context, json, "k_e_c_m_n");
        tryParseIntConfig(context, json, "k_p_a_n_i_s");
        tryParseIntConfig(context, json, "k_q_p_a_n_i_s");
        tryParseLongConfig(context, json, "k_c_r_i");
        tryParseLongConfig(context, json, "k_c_r_f_i");
        tryParseLongConfig(context, json, "k_p_c_r_i");
        tryParseLongConfig(context, json, "k_p_c_r_f_i");
        tryParseStringConfig(context, json, "k_am_ii_u_a");
        tryParseStringConfig(context, json, "k_am_rr_u_a");
        tryParseStringConfig(context, json, "k_am_nn_u_a");
        tryParseStringConfig(context, json, "k_am_oo_u_a");
        tryParseStringConfig(context, json, "k_am_bb_u");
        tryParseStringConfig(context, json, "k_mx_ii_u_a");
        tryParseStringConfig(context, json, "k_mx_rr_u_a");
        tryParseStringConfig(context, json, "k_mx_nn_u_a");
        tryParseStringConfig(context, json, "k_mx_oo_u_a");
        tryParseStringConfig(context, json, "k_mx_bb_u");
        tryParseLongConfig(context, json, "k_nad_c_r_i");
        tryParseLongConfig(context, json, "k_nad_c_r_f_i");
        tryParseIntConfig(context, json, "k_lv_dt_lm_h");
        tryParseBooleanConfig(context, json, "k_p_m_i_i");
        tryParseIntConfig(context, json, "k_s_t_g_i");
        tryParseIntConfig(context, json, "k_s_m_g_i");
        tryParseStringConfig(context, json, "k_m_i_c_l");
        tryParseStringConfig(context, json, "k_t_g_i_c_l");
    }

    public static void checkRequestRemoteConfig(Context context) {
        if (!AdUtils.isAdEnabled(context)) return;

        long now = System.currentTimeMillis();
        // Example: with the last attempt 30 minutes ago, now - last_request_time is 1,800,000,
        // which is below 3,600,000, so the method returns.
        if (last_request_time != 0 && now - last_request_time < Request_CD_Millis) {
            return;
        }
        // Both windows must have passed. A recent success blocks the request even when the last
        // attempt is more than an hour old.
        if (last_success_time != 0 && now - last_success_time < Request_Success_Millis) {
            return;
        }

        requestRemoteConfig(context);

    }

    public static void requestRemoteConfig(Context context) {
        // Stamping the attempt before the post means a failed request still blocks retries for an
        // hour.
        last_request_time = System.currentTimeMillis();
        JsonObject params = AdUtils.getRequestParams(context);
        // Any non-zero target makes SuccessDispatcher call handleConfigResponse; 1 is used here.
        AdLoader2.postJson("https://api.service.example/req/configapp",
                params, new SuccessDispatcher(context, 1));
    }

    private static void tryParseBooleanConfig(Context context,
                                              JSONObject json,
                                              String key) {
        // The has check skips absent keys. A key present with a JSON null or a non-boolean value
        // throws inside the try and is silently skipped, so the old pref is kept.
        if (json.has(key)) {
            try {
                PrefRemoteConfig.setBooleanRemotePref(context, key, json.getBoolean(key));
            } catch (Exception e) {
            }
        }
    }

    private static void tryParseIntConfig(Context context,
                                          JSONObject json,
                                          String key) {
        if (json.has(key)) {
            try {
                PrefRemoteConfig.setIntRemotePref(context, key, json.getInt(key));
            } catch (Exception e) {
            }
        }
    }

    private static void tryParseLongConfig(Context context,
                                           JSONObject json,
                                           String key) {
        if (json.has(key)) {
            try {
                // getLong accepts numbers and numeric strings. Other values throw and are skipped,
                // as in the helpers above.
                PrefRemoteConfig.setLongRemotePref(context, key, json.getLong(key));
            } catch (Exception e) {
            }
        }
    }


    private static void tryParseStringConfig(Context context,
                                             JSONObject json,
                                             String key) {
        if (json.has(key)) {
            try {
                PrefRemoteConfig.setStringRemotePref(context, key, json.getString(key));
            } catch (Exception e) {
            }
        }
    }
}
