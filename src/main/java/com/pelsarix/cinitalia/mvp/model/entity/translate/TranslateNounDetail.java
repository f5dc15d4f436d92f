/*
 * Serializable record of one word in two languages, each paired with the path of its mp3 audio
 * file. Accessors store and return the four strings unchanged.
 */
package com.pelsarix.cinitalia.mvp.model.entity.translate;

import java.io.Serializable;

public class TranslateNounDetail implements Serializable{
    String chineseWord;
    /**
     * The path is kept as given; nothing here checks that it exists or has any particular form.
     */
    String chineseMp3Path;
    String italyWord;
    /**
     * As with chineseMp3Path, this may be null if never set.
     */
    String italyMp3Path;

    public String getChineseWord() {
        return chineseWord;
    }

    public void setChineseWord(String chineseWord) {
        this.chineseWord = chineseWord;
    }

    public String getChineseMp3Path() {
        return chineseMp3Path;
    }

    public void setChineseMp3Path(String chineseMp3Path) {
        this.chineseMp3Path = chineseMp3Path;
    }

    public String getItalyWord() {
        return italyWord;
    }

    public void setItalyWord(String italyWord) {
        this.italyWord = italyWord;
    }

    public String getItalyMp3Path() {
        return italyMp3Path;
    }

    public void setItalyMp3Path(String italyMp3Path) {
        this.italyMp3Path = italyMp3Path;
    }
}
