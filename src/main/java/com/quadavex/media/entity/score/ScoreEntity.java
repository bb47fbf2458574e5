/*
 * Holds a message string and an integer score, exposed only through getters.
 */
package com.quadavex.media.entity.score;

public class ScoreEntity {
    private String msg;
    private int score;

    public String getMsg() {
        return msg;
    }

    public int getScore() {
        return score;
    }
}
