package model;

import java.io.Serializable;

/**
 * A dictionary entry. Source "0" or "1" marks an offline word; any other source is shown online.
 */
public class WordItem implements Serializable {
    public String englishWord;
    public String translatedWord;
    public String source;

    public WordItem(String englishWord, String translatedWord, String source) {
        this.englishWord = englishWord;
        this.translatedWord = translatedWord;
        this.source = source;
    }
}
