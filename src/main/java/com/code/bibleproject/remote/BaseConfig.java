package com.code.bibleproject.remote;

/**
 * One content config the server announces: its version (vc), the config version and where to
 * download it.
 */
public class BaseConfig {
    public int vc;
    public int configVersion;
    public String url;
}
