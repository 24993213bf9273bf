/*
 * Holds only a status code and a message, with no payload.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * Answer of the password reset: status 400 = error with message.
 */
public class RestPasswordBean {
    public int status;
    public String message;
}
