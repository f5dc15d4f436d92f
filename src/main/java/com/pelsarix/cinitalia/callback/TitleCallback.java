package com.pelsarix.cinitalia.callback;

/** Lets a list page set its host's title. */
public interface TitleCallback {
    void setTitle(String title);
}
