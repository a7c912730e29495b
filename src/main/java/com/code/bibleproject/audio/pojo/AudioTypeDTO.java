/*
 * A read-only counterpart of AudioTypeEntity with the same five fields and getters only; nothing
 * in this class sets the fields.
 */
package com.code.bibleproject.audio.pojo;

/**
 * An entry of "audioType" in the audio list JSON.
 */
public class AudioTypeDTO {
    private int type;
    private int cVersion;
    private int index;
    private String name;
    private int isDefault;

    public int getType() {
        return type;
    }

    public int getcVersion() {
        return cVersion;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
