/*
 * Response holder for invited users. Model wraps a list of Tudi entries, each holding a nickname
 * and its creation time as text. The list starts empty.
 */
package com.daldeno.huluflix.moviebox.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The users this user has invited.
 */
public class DiscipleBean {
    public int status;
    public String message;
    public Model model;

    public static class Model {
        public List<Tudi> tudis = new ArrayList<>();
    }

    public static class Tudi {
        public String nickname;
        /** epoch ms as text */
        public String createdTime;
    }
}
