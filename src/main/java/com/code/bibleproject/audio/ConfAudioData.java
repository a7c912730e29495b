package com.code.bibleproject.audio;

import com.code.bibleproject.audio.db.AudioTypeEntity;
import com.code.bibleproject.audio.db.AudioUrlEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * One audio list (audio_data_<lang>.json): its versions, the audio types and, per type, book and
 * chapter, the chapter's audio URL.
 */
public class ConfAudioData {
    public int vc;
    public int configVersion;
    public String lang;
    public Map<Integer, AudioTypeEntity> audioTypeMap;
    public Map<Integer, Map<Integer, Map<Integer, AudioUrlEntity>>> audioUrlMap;

    public void init() {
        audioTypeMap = new HashMap<>();
        audioUrlMap = new HashMap<>();
    }

    public void addAudioUrl(AudioUrlEntity entity) {
        audioUrlMap.computeIfAbsent(entity.getAudio_type(), type -> new HashMap<>())
                .computeIfAbsent(entity.getBook(), book -> new HashMap<>())
                .put(entity.getChapter(), entity);
    }
}
