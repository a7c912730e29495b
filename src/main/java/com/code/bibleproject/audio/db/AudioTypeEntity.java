/*
 * Holds the fields of one audio type with a getter and setter for each; it has no checks or logic,
 * so values are stored exactly as given.
 */
package com.code.bibleproject.audio.db;

/**
 * An audio type (a reading of the whole Bible) of the audio list.
 */
public class AudioTypeEntity {
    private int type;
    private int cVersion;
    private int index;
    private String name;
    /**
     * Kept as an int, not a boolean; this class gives it no meaning beyond storing it.
     */
    private int isDefault;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getcVersion() {
        return cVersion;
    }

    public void setcVersion(int cVersion) {
        this.cVersion = cVersion;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
