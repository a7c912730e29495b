/*
 * Loads the psychological test configuration at startup and stages newer remote versions for a
 * later start. init decodes and parses the bundled asset and any previously downloaded file,
 * validates both, and keeps the file copy only when it has the asset's vc and a higher
 * configVersion; otherwise the file is deleted. tryParseConfig needs init to have run first. It
 * fetches a remote copy announced by a LangConfig and, if that copy matches the announcement and
 * the current language, writes it to the file the next init reads. psychologicalErrorCode records
 * the last validation failure for error messages.
 */
package com.code.bibleproject.psychologic.data;

import config.AppConfig;

import json.JsonMapper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdLoader2;

import com.code.bibleproject.psychologic.pojo.ConfPsychologicalTestData;
import com.code.bibleproject.psychologic.pojo.PsychoNotificationImgPojo;
import com.code.bibleproject.psychologic.pojo.PsychoTestNotificationPojo;
import com.code.bibleproject.psychologic.pojo.PsychologicalErrorCode;
import com.code.bibleproject.psychologic.pojo.PsychologicalTestPojo;
import com.code.bibleproject.psychologic.pojo.QuestionDetailPojo;
import com.code.bibleproject.psychologic.pojo.QuestionPojo;
import com.code.bibleproject.psychologic.pojo.ResultPojo;
import com.code.bibleproject.psychologic.psychological_const.PsychologicalConst;
import com.code.bibleproject.remote.LangConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import storage.FileUtils;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import utils.ActivityUtils;

public class ModelPsychologicalTest {
    /**
     * Reason for the most recent failed validation. It is set only by isConfPsychologicalDataValid
     * and is put into the exception message when the bundled data is unusable.
     */
    private static PsychologicalErrorCode psychologicalErrorCode;
    /**
     * Kept from init so that analyzePsychoTestData error reports and tryParseGuideMsgData file
     * writes have a Context to use.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     * The active configuration chosen by init. tryParseConfig reads it without a null check, so
     * init must run first. Downloaded data does not replace it here; it only takes effect through
     * the file on the next init.
     */
    public static ConfPsychologicalTestData confPsychologicalData;

    //------------init  start-------
    public static void init(Context context) {
        ModelPsychologicalTest.  context = context;
        confPsychologicalData = readLatestValidConfPsychologicalTestData(context);
    }

    /**
     * The bundled asset is mandatory and causes a RuntimeException if it is empty or invalid. The
     * downloaded file wins only with an equal vc and a strictly larger configVersion. Example:
     * asset vc 5 configVersion 3 with file vc 5 configVersion 4 returns the file; a file with
     * configVersion 3, or with vc 6, is deleted and the asset is returned.
     */
    private static ConfPsychologicalTestData readLatestValidConfPsychologicalTestData(Context context) {
        // The boolean picks the asset name for readAsset versus the downloaded file name for
        // readFile.
        final String fileNameInAssets = PsychologicalConst.getLocaleFileName_PsychologicalTestData(true);
        final String fileNameInFile = PsychologicalConst.getLocaleFileName_PsychologicalTestData(false);
        ConfPsychologicalTestData dataAssets = null;
        ConfPsychologicalTestData dataFile = null;
        String baseJsonDataStr = FileUtils.readAsset(context, fileNameInAssets);
        if (!TextUtils.isEmpty(baseJsonDataStr)) {
            // Stored contents are encoded, so they pass through ActivityUtils.decode and are read
            // as UTF-8 before JSON parsing.
            dataAssets = analyzePsychoTestData(new String(ActivityUtils.decode(baseJsonDataStr), StandardCharsets.UTF_8));
            if (!isConfPsychologicalDataValid(dataAssets)) {
                dataAssets = null;
            }
        }
        if (dataAssets == null) {
            throw new RuntimeException("ModelPsychologicalTest readLatestValidPsychologicalData: " + psychologicalErrorCode);
        }
        String downloadJsonDataStr = FileUtils.readFile(context, fileNameInFile);
        if (!TextUtils.isEmpty(downloadJsonDataStr)) {
            dataFile = analyzePsychoTestData(new String(ActivityUtils.decode(downloadJsonDataStr), StandardCharsets.UTF_8));
            if (!isConfPsychologicalDataValid(dataFile)) {
                // An invalid download is deleted so it is not parsed again on every start.
                FileUtils.deleteFile(context, fileNameInFile);
                dataFile = null;
            }
        }
        if (dataFile != null) {
            int vc_f = dataFile.vc;
            int vc_a = dataAssets.vc;
            // A vc mismatch in either direction discards the file. A file whose vc is newer than
            // the asset's is also reported before deletion.
            if (vc_f != vc_a) {
                if (vc_f > vc_a) {
                    com.facebook.applinks.b_2.b(context, "ModelPsychologicalTest read impossible File Config vc = " + dataFile.vc);
                }
                FileUtils.deleteFile(context, fileNameInFile);
            } else if (dataFile.configVersion > dataAssets.configVersion) {
                return dataFile;
            } else {
                // An equal or older configVersion adds nothing over the asset, so the stale file
                // is removed.
                FileUtils.deleteFile(context, fileNameInFile);
            }
        }
        return dataAssets;
    }

    //------------init  end-------

    //------------parse  remote data-------
    private static ConfPsychologicalTestData analyzePsychoTestData(String dataStr) {
        // Never throws. Any exception, such as a missing key making get return null, is reported
        // and the partly filled object is returned. data is assigned only after the whole array
        // parses, so one bad entry leaves it null and validation then fails with ZeroLength.
        ConfPsychologicalTestData lsPsycho = new ConfPsychologicalTestData();
        try {
            JsonElement rootEle = ActivityUtils.parseJson(dataStr);
            if (rootEle instanceof JsonObject) {
                JsonObject rootJsonObj = rootEle.getAsJsonObject();
                lsPsycho.vc = rootJsonObj.get("vc").getAsInt();
                lsPsycho.configVersion = rootJsonObj.get("configVersion").getAsInt();
                lsPsycho.lang = rootJsonObj.get("lang").getAsString();
                JsonElement dataEle = rootJsonObj.get("data");
                if (dataEle.isJsonArray()) {
                    List<PsychologicalTestPojo> dataList = new ArrayList<>();
                    JsonArray dataArray = dataEle.getAsJsonArray();
                    for (JsonElement arrayItem : dataArray) {
                        if (arrayItem.isJsonObject()) {
                            dataList.add(getPsychologicalTestPojoFromJsonObject(arrayItem.getAsJsonObject()));
                        }
                    }
                    lsPsycho.data = dataList;
                }
            }
        } catch (Exception e) {
            com.facebook.applinks.b_2.b(context, "analyzePsychoTestData Error ==>" + e);
        }
        return lsPsycho;
    }

    /**
     * Reads every field with no presence or type check. A missing key or wrong type throws, and
     * analyzePsychoTestData catches that for the whole document.
     */
    private static PsychologicalTestPojo getPsychologicalTestPojoFromJsonObject(JsonObject jsonObject) {
        PsychologicalTestPojo obj = new PsychologicalTestPojo();
        obj.id = jsonObject.get("id").getAsInt();
        obj.type = jsonObject.get("type").getAsString();
        obj.icon = jsonObject.get("icon").getAsString();
        obj.typeExplain = jsonObject.get("typeExplain").getAsString();
        obj.iconIsLocal = jsonObject.get("iconIsLocal").getAsBoolean();
        obj.iconVersion = jsonObject.get("iconVersion").getAsInt();
        obj.typeColor = jsonObject.get("typeColor").getAsString();
        obj.typeExpColor = jsonObject.get("typeExpColor").getAsString();
        obj.typeBgColor = jsonObject.get("typeBgColor").getAsString();
        obj.typeBgStrokeColor = jsonObject.get("typeBgStrokeColor").getAsString();
        obj.chartStartColor = jsonObject.get("chartStartColor").getAsString();
        obj.chartEndColor = jsonObject.get("chartEndColor").getAsString();
        obj.question = getQuestionPojoFromJsonElement(jsonObject.get("question"));
        obj.results = getResultPojoListFromJsonElement(jsonObject.get("results"));
        obj.notificationPojo = analyzePsychoNotification(jsonObject.get("notificationPojo"));
        return obj;
    }

    private static QuestionPojo getQuestionPojoFromJsonElement(JsonElement element) {
        QuestionPojo obj = new QuestionPojo();
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            obj.titleQuestion = jsonObject.get("titleQuestion").getAsString();
            obj.titlePrompt = jsonObject.get("titlePrompt").getAsString();
            obj.pointType = jsonObject.get("pointType").getAsInt();
            obj.leftStr = jsonObject.get("leftStr").getAsString();
            obj.rightStr = jsonObject.get("rightStr").getAsString();
            List<QuestionDetailPojo> questionDetails = new ArrayList<>();
            JsonElement qdetail = jsonObject.get("questionDetails");
            if (qdetail.isJsonArray()) {
                JsonArray array = qdetail.getAsJsonArray();
                for (JsonElement arrayItem : array) {
                    // Unlike the other list readers, a non-object entry still adds an empty
                    // QuestionDetailPojo, so the list keeps the JSON array's length.
                    QuestionDetailPojo qd = new QuestionDetailPojo();
                    if (arrayItem.isJsonObject()) {
                        JsonObject qdObj = arrayItem.getAsJsonObject();
                        qd.questionId = qdObj.get("questionId").getAsInt();
                        qd.question = qdObj.get("question").getAsString();
                    }
                    questionDetails.add(qd);
                }
            }
            // A questionDetails value that is present but not an array yields an empty list. The
            // field stays unset only when question itself is not an object.
            obj.questionDetails = questionDetails;
        }
        return obj;
    }

    private static List<ResultPojo> getResultPojoListFromJsonElement(JsonElement element) {
        List<ResultPojo> results = new ArrayList<>();
        // Non-array input gives an empty list, and non-object entries are skipped rather than
        // failing the parse.
        if (element.isJsonArray()) {
            JsonArray resArray = element.getAsJsonArray();
            for (JsonElement arrayItem : resArray) {
                if (arrayItem.isJsonObject()) {
                    JsonObject resObj = arrayItem.getAsJsonObject();
                    ResultPojo res = new ResultPojo();
                    res.levelStartNum = resObj.get("levelStartNum").getAsInt();
                    res.levelEndNum = resObj.get("levelEndNum").getAsInt();
                    res.book = resObj.get("book").getAsInt();
                    res.chapter = resObj.get("chapter").getAsInt();
                    res.verseStart = resObj.get("verseStart").getAsInt();
                    res.verseEnd = resObj.get("verseEnd").getAsInt();
                    res.levelDes = resObj.get("levelDes").getAsString();
                    res.levelDesDetail = resObj.get("levelDesDetail").getAsString();
                    res.divineReflections = getStrings(resObj.get("divineReflections"));
                    results.add(res);
                }
            }
        }
        return results;
    }

    private static PsychoTestNotificationPojo analyzePsychoNotification(JsonElement element) {
        PsychoTestNotificationPojo obj = new PsychoTestNotificationPojo();
        if (element.isJsonObject()) {
            JsonObject jsonObject = element.getAsJsonObject();
            obj.type = jsonObject.get("type").getAsInt();
            obj.content = getStrings(jsonObject.get("content"));
            obj.highlightStr = getStrings(jsonObject.get("highlightStr"));
            obj.imgList = getImgPojoListFromJsonElement(jsonObject.get("imgList"));
        }
        return obj;
    }

    private static List<PsychoNotificationImgPojo> getImgPojoListFromJsonElement(JsonElement element) {
        List<PsychoNotificationImgPojo> imgPojos = new ArrayList<>();
        if (element.isJsonArray()) {
            JsonArray imgArray = element.getAsJsonArray();
            for (JsonElement arrayItem : imgArray) {
                if (arrayItem.isJsonObject()) {
                    PsychoNotificationImgPojo img = new PsychoNotificationImgPojo();
                    JsonObject imgJson = arrayItem.getAsJsonObject();
                    img.imgVersion = imgJson.get("imgVersion").getAsInt();
                    img.path = imgJson.get("path").getAsString();
                    img.isLocal = imgJson.get("isLocal").getAsBoolean();
                    imgPojos.add(img);
                }
            }
        }
        return imgPojos;
    }

    @NonNull
    private static List<String> getStrings(JsonElement element) {
        List<String> rdList = new ArrayList<>();
        // A non-array element yields an empty list. Items must be primitives, since getAsString on
        // a JSON object or array item throws and aborts the enclosing parse.
        if (element.isJsonArray()) {
            JsonArray rdArray = element.getAsJsonArray();
            for (JsonElement rdArrayItem : rdArray) {
                rdList.add(rdArrayItem.getAsString());
            }
        }
        return rdList;
    }

    //---------parse data whether is valid
    private static boolean isConfPsychologicalDataValid(ConfPsychologicalTestData dataObj) {
        // A null object maps to InvalidFormat, and a null or empty data list maps to ZeroLength. A
        // success leaves any earlier code unchanged.
        if (dataObj == null) {
            psychologicalErrorCode = PsychologicalErrorCode.InvalidFormat;
            return false;
        }
        if (dataObj.data == null || dataObj.data.size() == 0) {
            psychologicalErrorCode = PsychologicalErrorCode.ZeroLength;
            return false;
        }
        return true;
    }

    /**
     * Starts a download only for an update that targets the same vc, has a higher configVersion
     * than the active data, and matches the current language. A null config or an empty url does
     * nothing.
     */
    public static void tryParseConfig(@Nullable LangConfig latestConf) {
        if (latestConf == null) {
            return;
        }
        if (latestConf.vc == confPsychologicalData.vc && latestConf.configVersion > confPsychologicalData.configVersion && latestConf.lang.equals(AppConfig.currentLang)) {
            if (TextUtils.isEmpty(latestConf.url)) {
                return;
            }
            // The callback hands the downloaded text on together with the announcing LangConfig so
            // the payload can be checked against it.
            AdLoader2.load(latestConf.url, dataStr -> tryParseGuideMsgData(dataStr, latestConf));
        }
    }

    private static void tryParseGuideMsgData(String dataStr, LangConfig shouldBe) {
        ConfPsychologicalTestData config = (ConfPsychologicalTestData) JsonMapper.fromJson(new String(ActivityUtils.decode(dataStr), StandardCharsets.UTF_8), ConfPsychologicalTestData.class);
        // The payload must equal the announced vc and configVersion exactly and still match the
        // current language; otherwise it is dropped without writing.
        if (config.vc != shouldBe.vc || config.configVersion != shouldBe.configVersion || !config.lang.equals(AppConfig.currentLang)) {
            return;
        }
        if (!isConfPsychologicalDataValid(config)) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = context.openFileOutput(PsychologicalConst.getLocaleFileName_PsychologicalTestData(false), Context.MODE_PRIVATE);
            // The raw, still-encoded dataStr is written, which is the form
            // readLatestValidConfPsychologicalTestData decodes on the next init. MODE_PRIVATE
            // replaces any earlier file, and write failures are silently ignored.
            out.write(dataStr.getBytes());
        } catch (Exception ignore) {
        } finally {
            try {
                // Closing in finally releases the stream even when the open or write throws.
                if (out != null) out.close();
            } catch (Exception ignore) {
            }
        }
    }
    //------------parse  remote data   end-------

}
