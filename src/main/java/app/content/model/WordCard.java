/*
 * Carries one vocabulary card between Android components as a Parcelable. The Parcel constructor
 * reads and writeToParcel writes the same twenty-one values in the same order, which differs from
 * the field declaration order. That order is the contract, so it must change on both sides
 * together. Fields outside it, such as mainWord, hskLevel and most chinese fields, are not
 * written, so a card rebuilt from a Parcel has them null.
 */
package app.content.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WordCard implements Parcelable {
    public String word;
    public String wordMeaning;
    public String mainWord;
    public String phraseAppearedInSentence;
    public String originalSentence;
    public String learningWordInfoToShowInPlayList;
    public String wordSound;
    public String img;
    public String wordKind;
    public String wordPronunciation;
    public String wordMeaning_Translation;
    public String specific_irregular3Verbs;
    public String irregularExampleSentenceV1;
    public String irregularExampleSentenceV1_translation;
    public String irregularExampleSentenceV2;
    public String irregularExampleSentenceV2_translation;
    public String irregularExampleSentenceV3;
    public String irregularExampleSentenceV3_translation;

    /**
     * Travels in the Parcel as a string array, second after word.
     */
    public String[] words;


    // Chinese-specific fields
    public String hskLevel;
    public String chineseWord_englishMeaning;
    public String chineseWord_hanzi;
    public String chineseSampleSentence_englishMeaning;
    public String chineseSampleSentence_hanzi;

    public String chineseWord_hanzi2;
    public String chineseSampleSentence_hanzi2;
    public String chineseSampleSentence_simplified;
    public String chineseSampleSentence_traditional;
    public String chineseSampleSentence_simplified_blank;
    public String chineseSampleSentence_traditional_blank;

    public String chineseWord_simplified;
    public String chineseWord_traditional;

    public String chineseSimplified;
    public String chineseTraditional;
    public String chinesePinyin;

    /**
     * Leaves every field null; callers fill the public fields directly.
     */
    public WordCard() {
    }

    /**
     * Each read takes the next value from the Parcel, so reading in a different order from
     * writeToParcel would put values into the wrong fields. The first value is word, the second
     * the words array and the third wordMeaning.
     */
    public WordCard(Parcel in) {
        word = in.readString();
        words = in.createStringArray();
        wordMeaning = in.readString();
        originalSentence = in.readString();
        phraseAppearedInSentence = in.readString();
        learningWordInfoToShowInPlayList = in.readString();
        wordSound = in.readString();
        img = in.readString();
        wordKind = in.readString();
        wordPronunciation = in.readString();
        // Only these three of the Chinese fields pass through the Parcel, traditional before
        // simplified.
        chineseTraditional = in.readString();
        chineseSimplified = in.readString();
        chinesePinyin = in.readString();
        irregularExampleSentenceV1 = in.readString();
        irregularExampleSentenceV2 = in.readString();
        irregularExampleSentenceV3 = in.readString();
        irregularExampleSentenceV1_translation = in.readString();
        irregularExampleSentenceV2_translation = in.readString();
        irregularExampleSentenceV3_translation = in.readString();
        wordMeaning_Translation = in.readString();
        specific_irregular3Verbs = in.readString();
    }

    /**
     * Android uses this to rebuild cards from a Parcel; newArray only allocates an array of nulls.
     */
    public static final Creator<WordCard> CREATOR = new Creator<WordCard>() {
        @Override
        public WordCard createFromParcel(Parcel in) {
            return new WordCard(in);
        }

        @Override
        public WordCard[] newArray(int size) {
            return new WordCard[size];
        }
    };

    /**
     * Returns 0 because nothing special, such as a file descriptor, is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; flags is not read.
        dest.writeString(word);
        dest.writeStringArray(words);
        dest.writeString(wordMeaning);
        dest.writeString(originalSentence);
        dest.writeString(phraseAppearedInSentence);
        dest.writeString(learningWordInfoToShowInPlayList);
        dest.writeString(wordSound);
        dest.writeString(img);
        dest.writeString(wordKind);
        dest.writeString(wordPronunciation);
        dest.writeString(chineseTraditional);
        dest.writeString(chineseSimplified);
        dest.writeString(chinesePinyin);
        dest.writeString(irregularExampleSentenceV1);
        dest.writeString(irregularExampleSentenceV2);
        dest.writeString(irregularExampleSentenceV3);
        dest.writeString(irregularExampleSentenceV1_translation);
        dest.writeString(irregularExampleSentenceV2_translation);
        dest.writeString(irregularExampleSentenceV3_translation);
        dest.writeString(wordMeaning_Translation);
        dest.writeString(specific_irregular3Verbs);
    }
}
