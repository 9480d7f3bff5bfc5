/*
 * Holds one quiz question and builds the sentence shown once it is answered.
 * prepareTextToShowInResult() puts the correct answer into each blank token of question, drops
 * bracketed groups and closes the gaps they leave. The Context overload hands that sentence and
 * the correct answer to TextStyleUtil to get a Spannable. writeToParcel and the Parcel constructor
 * move the same thirteen values in the same order, so a new field must be added to both at
 * matching positions.
 */
package app.content.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import app.quiz.TextStyleUtil;

import java.util.ArrayList;

public class QuizQuestion implements Parcelable {
    public String level;
    public String grammar;
    public String pack;
    public String question;
    /**
     * Replaces each blank token in question; when it trims to "-", blank tokens are dropped
     * instead.
     */
    public String correct;
    public String[] incorrect;
    public String originalExplanation;
    public String packcode;
    public String topic;
    public String nativeTranslation;
    public String englishTranslation;
    public String supplement;
    public String incorrectString;


    public QuizQuestion() {
    }

    /**
     * Each read takes the next value, so this order must match writeToParcel exactly; incorrect
     * comes back through createStringArray.
     */
    public QuizQuestion(Parcel in) {
        level = in.readString();
        grammar = in.readString();
        pack = in.readString();
        question = in.readString();
        correct = in.readString();
        incorrect = in.createStringArray();
        originalExplanation = in.readString();
        packcode = in.readString();
        topic = in.readString();
        nativeTranslation = in.readString();
        englishTranslation = in.readString();
        supplement = in.readString();
        incorrectString = in.readString();
    }

    public static final Creator<QuizQuestion> CREATOR = new Creator<QuizQuestion>() {
        @Override
        public QuizQuestion createFromParcel(Parcel in) {
            return new QuizQuestion(in);
        }

        @Override
        public QuizQuestion[] newArray(int size) {
            return new QuizQuestion[size];
        }
    };

    /**
     * Builds the plain sentence first, then passes it, correct, and the two objects returned by
     * TextStyleUtil.getEffect to createSpannableMultiEffect.
     */
    public Spannable prepareTextToShowInResult(Context context){
        Object boldEffect = TextStyleUtil.getEffect("change text bold case", -1, -1.0F);
        Object underlineEffect = TextStyleUtil.getEffect("change text underline case", -1, -1.0F);

        return TextStyleUtil.createSpannableMultiEffect(context, prepareTextToShowInResult(), this.correct, new Object[]{boldEffect, underlineEffect});
    }

    public String prepareTextToShowInResult(){
        // Splits on single spaces, so punctuation stuck to a blank stays in its token and is
        // replaced along with it.
        String[] splitedWords = this.question.split(" ");
        ArrayList<String> updatedText = new ArrayList<>();
        for (String word : splitedWords){
            if (word.contains("_")){
                if (this.correct.trim().equals("-")){
                    continue;
                }
                word = this.correct;
            }
            updatedText.add(word);
        }

        String result = null;
        for (String word : updatedText){
            if (result == null){
                result = word;
            }
            else{
                result = result + " " + word;
            }
        }

        // Each bracketed group goes on its own; the words between two groups stay.
        result = result.replaceAll("\\(.*?\\)", "");

        // One pass over non-overlapping pairs, so a run of three spaces still leaves two.
        result = result.replace("  ", " ");
        return result;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(level);
        dest.writeString(grammar);
        dest.writeString(pack);
        dest.writeString(question);
        dest.writeString(correct);
        dest.writeStringArray(incorrect);
        dest.writeString(originalExplanation);
        dest.writeString(packcode);
        dest.writeString(topic);
        dest.writeString(nativeTranslation);
        dest.writeString(englishTranslation);
        dest.writeString(supplement);
        dest.writeString(incorrectString);
    }
}
