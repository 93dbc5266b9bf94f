package com.torlarex.market.net.bean;

/**
 * Dictionary row; text is the hot search word.
 */
public class Dictronary {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
