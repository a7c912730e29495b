/*
 * Wraps the audio store DAO for callers and fills in the language number, so callers pass only
 * audio type, book and chapter. Every lookup except getAudioStoreExists takes the language from
 * AppConfig.language. getAudioStoreExists takes it from the current Bible language version
 * instead, so the two can match different rows when those settings differ.
 */
package com.code.bibleproject.audio.db;

import config.AppConfig;

import android.content.Context;

import com.code.bibleproject.audio.ModelAudio;
import com.code.bibleproject.bible.ModelBible;

public class AudioStoreRepository {

    /**
     * Comes from the shared database singleton, so every repository instance works on the same
     * database.
     */
    protected AudioStoreDao audioStoreDao;


    public AudioStoreRepository(Context context) {
        audioStoreDao = AudioStoreDatabase.getInstance().audioStoreDao();
    }


    public long insertAudioStoreEntity(AudioStoreEntity audioStoreEntity) {
       // Passes back the new row id from the DAO.
       return audioStoreDao.insertAudioStoreEntity(audioStoreEntity);
    }


    public AudioStoreEntity getAudioStoreEntity(int audioType, int book, int chapter) {
        // Returns null when no row matches in the current AppConfig language.
        return audioStoreDao.getAudioStoreEntity(ModelAudio.getLanguageNum(AppConfig.language), audioType, book, chapter);
    }

    public void updateAudioStoreEntity(AudioStoreEntity audioStoreEntity) {
        audioStoreDao.updateAudioStoreEntity(audioStoreEntity);
    }

    public void deleteById(int id) {
        audioStoreDao.deleteAudioStoreById(id);
    }

    public int getAudioCountByBook(int audioType, int book){
      // Counts stored rows for the book in the current AppConfig language, across all chapters.
      return  audioStoreDao.getAudioCountByBook(ModelAudio.getLanguageNum(AppConfig.language),audioType, book);
    }

    public String getAudioFilePath(int audioType, int book, int chapter){
        return  audioStoreDao.getAudioFilePath(ModelAudio.getLanguageNum(AppConfig.language),audioType, book, chapter);
    }

    public int getAudioStoreExists(int audioType, int book, int chapter){
        // Uses ModelBible's current language version rather than AppConfig.language; returns 0
        // when no row matches.
        return  audioStoreDao.getAudioStoreExists(ModelAudio.getLanguageNum(ModelBible.getCurrentBibleLanguageVersion()),audioType, book, chapter);
    }

}
