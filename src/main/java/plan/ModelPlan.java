/*
 * Checks a plan config that the server announces against the local versions. When the config is
 * newer for the same vc and the default language, it downloads, decodes and validates the file,
 * then caches the downloaded text. Both steps record the versions they saw in
 * BibleConfigStore.PLAN_LANG, whatever the outcome.
 */
package plan;

import android.text.TextUtils;

import com.code.bibleproject.plan.entry.ServicePlanEntity;
import com.code.bibleproject.remote.LangConfig;

import java.nio.charset.StandardCharsets;

import app.ads2.AdLoader2;
import bibleconfig.BibleConfigStore;
import codec.ConfigDecoder;
import config.AppConfig;
import configstate.BibleConfigState;
import json.JsonMapper;
import repository.PlanRepository;
import storage.FileUtils;

/**
 * Downloads a newer plan config that the server announces. The file is cached only with the
 * announced vc and configVersion and when PlanRepository.isValid passes; MainApplication reads it at
 * the next start.
 */
public final class ModelPlan {
    private ModelPlan() {
    }

    public static void tryParseConfig(LangConfig config) {
        if (config == null) return;
        BibleConfigState state = BibleConfigStore.PLAN_LANG;
        // The announced versions are recorded before the checks, so the state shows them even when
        // the download is skipped.
        state.remoteVc = config.vc;
        state.remoteConfigVersion = config.configVersion;
        // The download goes ahead only when vc equals the local one, configVersion is strictly
        // greater, lang is the default and a url is given. For example, with local version 3, an
        // announced 3 is skipped and an announced 4 is downloaded.
        if (config.vc != state.localVc || config.configVersion <= state.localConfigVersion
                || !AppConfig.defaultLang.equals(config.lang) || TextUtils.isEmpty(config.url)) {
            return;
        }
        AdLoader2.load(config.url, content -> tryParsePlanData(content, config));
    }

    private static void tryParsePlanData(String content, LangConfig config) {
        ServicePlanEntity entity = JsonMapper.fromJson(
                new String(ConfigDecoder.decode(content), StandardCharsets.UTF_8), ServicePlanEntity.class);
        if (entity == null) return;
        BibleConfigState state = BibleConfigStore.PLAN_LANG;
        state.fetchedVc = entity.vc;
        state.fetchedConfigVersion = entity.configVersion;
        // The fetched file must carry exactly the announced vc and configVersion and pass isValid.
        // What is written is the original encoded content, not the decoded JSON.
        if (entity.vc == config.vc && entity.configVersion == config.configVersion && PlanRepository.isValid(entity)) {
            FileUtils.writeFile(PlanRepository.context, AdLoader2.getPlanConfigName(false), content);
        }
    }
}
