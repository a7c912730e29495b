/*
 * Loads chat guide messages from a bundled asset or a newer internal copy, shuffles them into
 * groups of five, and hands the groups out in turn. init must run first: it stores the context and
 * sets confGuideMsgData and guideMsgGroups, which the other methods read. tryParseConfig compares
 * a remote LangConfig with the loaded config, records both in BibleConfigStore.configState, and
 * fetches the remote file when vc matches, configVersion is higher and the language matches.
 * parseGuideMsgConfig checks downloaded text against that LangConfig and writes the still-encoded
 * text to the internal path. The in-memory messages stay unchanged until the next init reads that
 * file.
 */
package com.code.bibleproject.chat.guide_msg;

import configstate.BibleConfigState;
import configstate.BibleConfigStore;

import json.JsonMapper;

import app.ads2.AdLoader2;

import audio.AudioPrefs;

import config.AppConfig;

import storage.FileUtils;

import utils.ActivityUtils;

import callback.ParseCallback;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.remote.LangConfig;
import com.facebook.applinks.b_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ModelGuideMsg {
    /**
     * Group size, and the count a config must exceed to be valid.
     */
    public static final int minGuideMsgCount = 5;

    // 解析之后的数据: 将所有 guide msg 数据 组成的List [ 临时数据, 会被 利用 -> guideMsgGroups]
    private static final List<String> guideMsgStrList = new ArrayList<>();

    // 解析之后的数据: guideMsgList 切分生成 List -> (List-List-String) , 实际用的就是它
    private static List<List<String>> guideMsgGroups;

    /**
     * Config chosen by init; its vc and configVersion are the baseline that remote entries are
     * compared with.
     */
    private static ConfGuideMsgData confGuideMsgData;
    private static Context context;

    /**
     * Only ever incremented, so groups are served round-robin through the modulo in
     * getNextGroupMsgList.
     */
    private static int groupIndex = 0;

    public static void parseGuideMsgConfig(LangConfig remoteLangConfigData, String fileConfString) {
        tryParseGuideMsgData(fileConfString, remoteLangConfigData);
    }

    // region 本地会话消息内容相关

    // 把 confGuideMsgData 中的 GuideMsg 放到 guideMsgStrList 里去
    private static void fillConfGuideMsgList() {
        // Cleared first so that calling init again does not append a second copy of every message.
        guideMsgStrList.clear();
        for (ConfGuideMsg guideMsg : confGuideMsgData.chat_guide) {
            guideMsgStrList.add(guideMsg.msg);
        }
    }

    /** 1、先要调用 fillConfGuideMsgList, 2、然后调用 divideGuideMsgList */
    public static List<List<String>> divideGuideMsgList() {
        // This local shadows the static field; init is what assigns the result to it.
        List<List<String>> guideMsgGroups = new ArrayList<>();
        // Shuffles the shared list in place, so each call yields different groupings.
        Collections.shuffle(guideMsgStrList);
        for (int i = 0; i < guideMsgStrList.size(); i += minGuideMsgCount) {
            // Example: with 12 messages, groups start at 0, 5 and 10; the last gets endIndex
            // min(15, 12) = 12, so it holds 2 messages and is padded below.
            int endIndex = Math.min(i + minGuideMsgCount, guideMsgStrList.size());
            // Copied because subList is a view backed by guideMsgStrList, and adding to it would
            // change that list.
            List<String> subList = new ArrayList<>(guideMsgStrList.subList(i, endIndex));

            // 检查是否足够 5 个元素
            while (subList.size() < minGuideMsgCount) {
                // Picks from the whole list and retries until five different strings are in the
                // group, so the list needs at least five distinct message texts.
                String randomMessage = guideMsgStrList.get(new Random().nextInt(guideMsgStrList.size()));
                // 避免重复添加同一个消息
                if (!subList.contains(randomMessage)) {
                    subList.add(randomMessage);
                }
            }

            guideMsgGroups.add(subList);
        }
        return guideMsgGroups;
    }

    public static List<String> getNextGroupMsgList() {
        // Example: with 3 groups and groupIndex 4, this returns group 1 and leaves groupIndex at
        // 5.
        List<String> list = guideMsgGroups.get(groupIndex++ % guideMsgGroups.size());
        return list;
    }

    // endregion 本地会话消息内容相关


    // region 本地配置文件相关

    public static void init(Context context) {
        ModelGuideMsg.context = context;
        // 1、readLatestValidConfGuideMsg 会加载 assets 与内部文件中合格且最新的配置
        ModelGuideMsg.confGuideMsgData = ModelGuideMsg.readLatestValidConfGuideMsg();
        BibleConfigState configState = BibleConfigStore.configState;
        // Publishes the local versions so they sit beside the remote and parsed versions in the
        // shared state.
        configState.localVc = ModelGuideMsg.confGuideMsgData.vc;
        configState.localConfigVersion = ModelGuideMsg.confGuideMsgData.configVersion;

        // 2、把 confGuideMsgData 中的 GuideMsg 放到 guideMsgStrList 里去
        fillConfGuideMsgList();

        // 3、切分 生成 List -> (List-List-String) , 这就是我们要用的数据
        guideMsgGroups = divideGuideMsgList();
    }

    /**
     * Valid means a non-null list, a non-empty msg in every entry, no repeated index, and more
     * than five entries; exactly five fails.
     */
    private static boolean isConfGuideMsgValid(ConfGuideMsgData confGuideMsgData) {
        if (confGuideMsgData == null || confGuideMsgData.chat_guide == null) {
            return false;
        }
        List<Integer> indexList = new ArrayList<>();
        for (ConfGuideMsg guideMsg : confGuideMsgData.chat_guide) {
            if (TextUtils.isEmpty(guideMsg.msg)) {
                return false;
            }
            if (indexList.contains(guideMsg.index)) {
                return false;
            }
            indexList.add(guideMsg.index);
        }
        return indexList.size() > minGuideMsgCount; // 必须超过 5 条 才有效
    }

    // 1、assets 中的 和 copy 到 cache 中的，谁新用谁
    // 2、这里 不主动创建文件, 只是删除已过时的文件
    private static ConfGuideMsgData readLatestValidConfGuideMsg() {
        // true gives the asset path and false the internal file path; each is read by the matching
        // FileUtils call.
        String assetJsonPath = AudioPrefs.getGuideMsgPath(true);
        String fileJsonPath = AudioPrefs.getGuideMsgPath(false);
        ConfGuideMsgData assetBean = null;
        ConfGuideMsgData fileBean = null;

        String assetJsonData = FileUtils.readAsset(context, assetJsonPath);
        if (!TextUtils.isEmpty(assetJsonData)) {
            // Stored text is decoded to bytes, read as UTF-8, then mapped to ConfGuideMsgData.
            assetBean = JsonMapper.fromJson(new String(ActivityUtils.decode(
                    assetJsonData), StandardCharsets.UTF_8), ConfGuideMsgData.class);
            if (!isConfGuideMsgValid(assetBean)) { // assets 中的出错了，用哪个呢? 只能抛异常了
                assetBean = null;
            }
        }
        // The asset is the fallback for every case, so a missing or invalid asset stops init with
        // an exception.
        if (assetBean == null) {
            throw new RuntimeException("ModelGuideMsg readLatestValidConfGuideMsg, assets error");
        }

        String fileJsonData = FileUtils.readFile(context, fileJsonPath);
        if (!TextUtils.isEmpty(fileJsonData)) {
            fileBean = JsonMapper.fromJson(new String(ActivityUtils.decode(
                    fileJsonData), StandardCharsets.UTF_8), ConfGuideMsgData.class);

            if (!isConfGuideMsgValid(fileBean)) { // 内部文件出错了, 已经没用了，删除就好
                FileUtils.delete(context, fileJsonPath);
                fileBean = null;
            }
        }

        // Same vc with a strictly higher configVersion returns the file. A different vc, or a
        // configVersion that is not higher, deletes the file and falls through to the asset.
        if (fileBean != null) { // file 和 asset 都有 vc 和 configVersion
            if (fileBean.vc != assetBean.vc) { // vc 基本等同于 版本号
                if (fileBean.vc > assetBean.vc) {
                    // A file vc above the asset's is reported through b_2.b before the file is
                    // deleted.
                    b_2.b(context, "ModelGuideMsg read impossible File Config vc = " + fileBean.vc);
                }
                FileUtils.delete(context, fileJsonPath); // 版本号不同，都没用了，删除就好
            } else if (fileBean.configVersion > assetBean.configVersion) { // 都是合格的 JSON, 看版本号
                return fileBean;
            } else {
                FileUtils.delete(context, fileJsonPath); // 内部文件不比 assets 新, 删除就好
            }
        }

        return assetBean;
    }

    // endregion 本地配置文件相关

    // region 远端配置、 远端文件等

    public static void tryParseConfig(LangConfig remoteChatGuideConf) {
        // With a null entry, the remote versions in the shared state are left as they were.
        if (remoteChatGuideConf == null) {
            return;
        }
        BibleConfigState configState = BibleConfigStore.configState;
        configState.remoteVc = remoteChatGuideConf.vc;
        configState.remoteConfigVersion = remoteChatGuideConf.configVersion;
        // Example: local vc 3, configVersion 7. Remote vc 3, configVersion 8, the current language
        // and a non-empty url lead to a fetch. Remote configVersion 7 stops here.
        if (remoteChatGuideConf.vc != confGuideMsgData.vc) {   // vc 基本等同于 版本号
            return;
        }
        if (remoteChatGuideConf.configVersion <= confGuideMsgData.configVersion) {
            return;
        }
        if (!remoteChatGuideConf.lang.equals(AppConfig.currentLang)) { // 语言版本不同，远端把配置文件写错了，不解析
            return;
        }
        if (TextUtils.isEmpty(remoteChatGuideConf.url)) {
            return;
        }
        AdLoader2.fetch(remoteChatGuideConf.url, new ParseCallback(remoteChatGuideConf, 9));
    }

    private static void tryParseGuideMsgData(String rawData, LangConfig remoteLangConfigData) {
        // Decoded the same way as in readLatestValidConfGuideMsg, so the raw text written below
        // can be read back at the next init.
        ConfGuideMsgData confGuideMsgData = JsonMapper.fromJson(new String(ActivityUtils.decode(
                rawData), StandardCharsets.UTF_8), ConfGuideMsgData.class);
        BibleConfigState configState = BibleConfigStore.configState;
        // Recorded before the checks, so the shared state shows the downloaded versions even when
        // the file is rejected.
        configState.parsedVc = confGuideMsgData.vc;
        configState.parsedConfigVersion = confGuideMsgData.configVersion;
        // Both versions must equal the remote entry exactly, not merely be newer than the local
        // config.
        if (confGuideMsgData.vc != remoteLangConfigData.vc) {
            return;
        }
        if (confGuideMsgData.configVersion != remoteLangConfigData.configVersion) {
            return;
        }
        if (!confGuideMsgData.lang.equals(AppConfig.currentLang)) { // 语言版本不同，远端把配置文件写错了，不解析
            return;
        }
        if (isConfGuideMsgValid(confGuideMsgData)) {
            String pathLog = AudioPrefs.getGuideMsgPath(false);
            // Writes rawData, not the parsed object; readLatestValidConfGuideMsg later weighs it
            // against the asset.
            FileUtils.write(context, pathLog, rawData);
        }
    }

    // endregion 远端配置、 远端文件等
}
