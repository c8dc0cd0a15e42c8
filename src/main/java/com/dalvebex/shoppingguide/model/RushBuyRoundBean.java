/*
 * Read-only record of one rush-buy round. It is Serializable so it can be passed in a Bundle or
 * Intent.
 */
package com.dalvebex.shoppingguide.model;

import java.io.Serializable;

/**
 * 咚咚抢场次：status 0 已开抢，1 抢购中，2 即将开始
 */
public class RushBuyRoundBean implements Serializable {

    private String round_id;
    private String round_show;
    private int status;

    public String getRound_id() {
        return round_id;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }
}
