package com.netease.epay.sdk.face.model;

/**
 * The server's answer to a liveness validation: a success answer means the face passed.
 */
public class FaceValidateResp {
}
