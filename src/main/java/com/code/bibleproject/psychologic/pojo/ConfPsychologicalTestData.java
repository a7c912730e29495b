/*
 * Plain holder for configuration fields and the test list that the statistics fragments pass to
 * their adapter.
 */
package com.code.bibleproject.psychologic.pojo;

import java.util.List;

public class ConfPsychologicalTestData {

    public String lang;
    public int configVersion;
    public int vc;
    public List<PsychologicalTestPojo> data;

}
