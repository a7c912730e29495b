package com.code.bibleproject.quiz;

import java.util.List;

/**
 * quiz_bg.json: versions and the backgrounds, indexes 1..n.
 */
public class ConfQuizBgData {
    public int vc;
    public int configVersion;
    public List<ConfQuizBg> backgrounds;
}
