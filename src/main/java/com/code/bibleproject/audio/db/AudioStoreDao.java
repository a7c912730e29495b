package com.code.bibleproject.audio.db;

import java.util.List;

/**
 * Access to the audio_store table: which chapter audio files are stored, per language, type, book
 * and chapter.
 */
public interface AudioStoreDao {
    long insertAudioStoreEntity(AudioStoreEntity audioStore);

    void updateAudioStoreEntity(AudioStoreEntity audioStore);

    void deleteAudioStoreById(int audioStoreId);

    AudioStoreEntity getAudioStoreEntity(int languageNum, int type, int book, int chapter);

    int getAudioStoreExists(int languageNum, int type, int book, int chapter);

    List<AudioStoreEntity> getAudioTypeStoreByVersio(int audioType);

    String getAudioFilePath(int languageNum, int type, int book, int chapter);

    int getAudioCountByBook(int languageNum, int type, int book);
}
