/*
 * Event carrying a news id, its new liked state and its updated like count.
 */
package com.zy.app.model.event;

public class NewsGoodEvent {

    public String id;

    public boolean isGood;

    public int goodNum;

    public NewsGoodEvent(String id, boolean isGood, int goodNum) {
        this.id = id;
        this.isGood = isGood;
        this.goodNum = goodNum;
    }
}
