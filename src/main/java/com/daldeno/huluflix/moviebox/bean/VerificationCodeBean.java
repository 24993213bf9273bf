/*
 * Unlike the other responses, the message field here is named msg.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * Answer of the SMS code request: model "SEND_SUCCESS"; status 400 = error with msg.
 */
public class VerificationCodeBean {
    public int status;
    public String msg;
    public String model;
}
