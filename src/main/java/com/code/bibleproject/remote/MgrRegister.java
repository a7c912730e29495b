/*
 * Sends the signup request and records when it has succeeded. checkLogin does nothing once the
 * stored k_reg_suc flag is true, unless the caller forces it. Otherwise it builds the common
 * request params and adds attribution values as a nested TA object when k_att_suc is set. It also
 * adds the affiliate code and user id as TB and TC when they are non-empty, then posts with a
 * SuccessDispatcher of target 0. That dispatcher's success path calls handleRegisterResponse,
 * which sets the flag that stops later calls.
 */
package com.code.bibleproject.remote;

import app.ads2.AdLoader2;
import app.ads2.AdUtils;
import prefs.PrefStore;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;

public class MgrRegister {

    /**
     * The response body is ignored: any successful reply marks registration done. Later non-forced
     * checkLogin calls then return at the first check.
     */
    public static void handleRegisterResponse(Context context, String response) {
        PrefStore.putValue(context,
                "f_r_a_p_a_p",
                "k_reg_suc", true, false);
    }

    public static void checkLogin(Context context, boolean forceRegister) {

        boolean regSuc = (boolean) PrefStore.getValue(context,
                "f_r_a_p_a_p",
                "k_reg_suc", false);
        // With forceRegister true the request is sent again even after a recorded success.
        if (regSuc && !forceRegister) return;

        JsonObject params = AdUtils.getRequestParams(context);
        boolean attSuc = (boolean) PrefStore.getValue(context,
                "f_r_a_p_a_p",
                "k_att_suc", false);
        // The TA block is sent only once k_att_suc is true. Its nine values are read from string
        // prefs and sent under the fixed keys TA1 to TA9.
        if (attSuc) {
            JsonObject tracParams = new JsonObject();

            tracParams.addProperty("TA1",
                    AdUtils.getStringPref(context, "att_tktk"));
            tracParams.addProperty("TA2",
                    AdUtils.getStringPref(context, "att_tknm"));
            tracParams.addProperty("TA3",
                    AdUtils.getStringPref(context, "att_ntwk"));
            tracParams.addProperty("TA4",
                    AdUtils.getStringPref(context, "att_camp"));
            tracParams.addProperty("TA5",
                    AdUtils.getStringPref(context, "att_adgp"));
            tracParams.addProperty("TA6",
                    AdUtils.getStringPref(context, "att_crtv"));
            tracParams.addProperty("TA7",
                    AdUtils.getStringPref(context, "att_cklb"));

            tracParams.addProperty("TA8",
                    AdUtils.getStringPref(context, "att_adid"));
            tracParams.addProperty("TA9",
                    AdUtils.getStringPref(context, "att_fbrf"));

            params.add("TA", tracParams);
        }

        String affCD = (String) PrefStore.getValue(context,
                "aff_fl",
                "aff_cd", "");
        // An empty or missing affiliate code leaves TB out of the request rather than sending an
        // empty value. TC below works the same way.
        if (!TextUtils.isEmpty(affCD)) {
            params.addProperty("TB", affCD);
        }

        String affUID = (String) PrefStore.getValue(context,
                "aff_fl",
                "aff_uid", "");
        if (!TextUtils.isEmpty(affUID)) {
            params.addProperty("TC", affUID);
        }

        // Target 0 makes SuccessDispatcher route the reply to handleRegisterResponse.
        AdLoader2.postJson("https://api.service.example/req/signup",
                params, new SuccessDispatcher(context, 0));
    }

}
