package com.code.bibleproject.quiz.jigsaw;

import java.util.List;

/**
 * jigsaw/jigsaw_bg_<lang>.json: versions, language and the pictures, indexes 1..n.
 */
public class ConfJigsawBgData {
    public int vc;
    public int configVersion;
    public String lang;
    public List<JigsawBg> backgrounds;
}
