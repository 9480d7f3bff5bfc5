/*
 * Plain data holder for one word's details; every field starts null.
 */
package app.content.model;

public class WordInfo {
    public String wordExplanationInEnglish;
    public String word;
    public String wordSound;
    public String img;
    public String wordKind;
    public String wordPronunciation;

}
