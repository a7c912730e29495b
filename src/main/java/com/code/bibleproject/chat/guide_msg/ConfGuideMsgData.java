package com.code.bibleproject.chat.guide_msg;

import java.util.List;

/**
 * The guide config file: version fields, its language and the suggested questions.
 */
public class ConfGuideMsgData {
    public int vc;
    public int configVersion;
    public String lang;
    public List<ConfGuideMsg> chat_guide;
}
