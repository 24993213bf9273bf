/*
 * Response holder shared by the token, login and register calls. On success the nested Model
 * carries the access token and the user id.
 */
package com.daldeno.huluflix.moviebox.bean;

/**
 * Answer of token, login and register: status 400 = error with message.
 */
public class AuthBean {
    public int status;
    public String message;
    public Model model;

    public static class Model {
        public String accessToken;
        public String userId;
    }
}
