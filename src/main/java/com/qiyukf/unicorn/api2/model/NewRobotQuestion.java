/*
 * Serializable holder for one robot question with its answer, type, flags and jump link; hasShown
 * starts false.
 */
package com.qiyukf.unicorn.api2.model;

import java.io.Serializable;

public class NewRobotQuestion implements Serializable {

    public long id;
    public String answer;
    public String question;
    public String ext;
    public int answer_flag;
    public int type;
    public String schemeUrl;

    public boolean hasShown = false;

}
