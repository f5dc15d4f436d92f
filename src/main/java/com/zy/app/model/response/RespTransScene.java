/*
 * Holds a tree of translation scene entries under a type. Each entry has a Chinese and an Italian
 * word, sentence and audio URL, and the getters pick a side with one flag.
 */
package com.zy.app.model.response;

import java.util.List;

public class RespTransScene {
    public List<Child> child;
    public String type;

    public static class Child {
        public boolean isOpen = false;

        public List<Child> child;
        public String code;
        public String audioUrlCn;
        public String audioUrlIt;
        public String sentenceCn;
        public String sentenceIt;
        public String wordCn;
        public String wordIt;

        public String getAudioUrl(boolean isIt) {
            return isIt ? audioUrlIt : audioUrlCn;
        }

        public String getDesText(boolean isIt) {
            return isIt ? sentenceIt : sentenceCn;
        }

        /**
         * With isIt true, audio and description return the Italian side, while source text and
         * word return the Chinese side; false swaps all four.
         */
        public String getSrcText(boolean isIt) {
            return isIt ? sentenceCn : sentenceIt;
        }

        public String getWord(boolean isIt) {
            return isIt ? wordCn : wordIt;
        }
    }
}
