package com.netease.epay.sdk.psw.model;

import java.util.List;

/**
 * How the user may prove who they are to reset the password, best first ("FACE_DETECT", SMS or
 * card), as query_valid_methods.htm answers.
 */
public class PwdVerifyMethod {
    public List<String> resultList;
    public String userState;
}
