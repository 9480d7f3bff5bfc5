/*
 * Builds styled Android text. It can pick a grammar word list by filter mode and highlight a
 * matching word, or bold, enlarge or recolour given substrings with span objects. getEffect turns
 * effect names into new span instances, and the multi-effect helpers lay every span in an array
 * over the range of a single occurrence. Substring searches fall back to case-insensitive
 * matching, and some helpers do this by lowercasing the returned text itself. The merge helpers
 * join already-styled pieces with TextUtils.concat, which keeps their spans.
 */
package app.quiz;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

import java.util.ArrayList;
import java.util.Locale;

public class TextStyleUtil {
    /**
     * A null filterMode throws NullPointerException in the switch, and an unknown mode returns the
     * sentence unstyled. Words are tried in list order, so the winner is the earliest listed word,
     * not the earliest in the sentence. With the list [in, on], "put it on the box in the room"
     * highlights "in".
     */
    public static Spannable createSentenceWithHighlight(Context context, String sentence, String filterMode, int colorResId) {
        ArrayList<String> wordsToHighlight;

        // Determine word list based on filter mode
        switch (filterMode) {
            case "preposition":
                wordsToHighlight = WordListProvider.prepArray(context, true);
                break;

            case "tobe":
                wordsToHighlight = WordListProvider.tobeVerbArray(true);
                break;

            case "article":
                wordsToHighlight = WordListProvider.articleArray(context, true);
                break;

            case "adverb":
                wordsToHighlight = WordListProvider.advArr();
                break;

            case "modal":
                wordsToHighlight = WordListProvider.modalVerbArray(context, true);
                break;

            case "question word":
                wordsToHighlight = WordListProvider.englishQuestionWordArray(true);
                break;

            case "determiner of difference":
                wordsToHighlight = WordListProvider.differenceDeterminers(true);
                break;

            case "predeterminer":
                wordsToHighlight = WordListProvider.preDeterminers(true);
                break;

            case "distributive determiner":
                wordsToHighlight = WordListProvider.distributiveDeterminers(true);
                break;

            case "possessive determiners":
                wordsToHighlight = WordListProvider.possessiveDeterminers(true);
                break;

            case "quantifiers":
                wordsToHighlight = WordListProvider.quantifiersDeterminers(true);
                break;

            case "indefinite pronounce":
                wordsToHighlight = WordListProvider.indefinitePronounce(true);
                break;

            case "reciprocal pronounce":
                wordsToHighlight = WordListProvider.reciprocalPronounce(true);
                break;

            case "demonstrative pronounce":
                wordsToHighlight = WordListProvider.demonstrativePronounce(true);
                break;

            case "independent possessive determiners":
                wordsToHighlight = WordListProvider.independentPossessiveDeterminers(true);
                break;

            case "common negative form":
                wordsToHighlight = WordListProvider.commonNegativeFrom(true);
                break;

            case "personal pronouns":
                wordsToHighlight = WordListProvider.personalPronounArray(context, true);
                break;

            case "conjunctions":
                wordsToHighlight = WordListProvider.conjunctionsList(true);
                break;

            case "subordinating conjunctions":
                wordsToHighlight = WordListProvider.subordinatingConjunctionsList(true);
                break;

            default:
                return new SpannableString(sentence);
        }


        // Highlight the first listed word found in the sentence
        for (String word : wordsToHighlight) {
            // Padding with spaces limits matches to whole words between spaces. A word at the very
            // start or end, or one touching punctuation, never matches: " on " is found in "sit on
            // the mat" but not in "On the mat" or "sit on.". The padded form is also the range
            // styled below, so both spaces receive the spans.
            String targetWord = " " + word.trim() + " ";
            if (sentence.contains(targetWord)) {
                int highlightColor;
                // highlightColor holds a color resource id in both branches and is resolved with
                // getColor only when the spans are built. A given colorResId only decides
                // contrast: a dark color picks tvCorrect and a light one picks tvHighlightRed.
                if(colorResId != -1){
                    int originalColor = context.getResources().getColor(colorResId);
                    highlightColor = GradientDrawables.isColorDark(originalColor) ? R.color.tvCorrect : R.color.tvHighlightRed;
                } else {
                    highlightColor = EffectResources.getColorHighlightOfFilterWordInSentenceList(context);
                }

                // Because the sentence contains targetWord exactly, the multi-effect helper skips
                // its case-folding fallback. It spans the first occurrence, spaces included, with
                // bold, the chosen color and 1.3x size.
                return createSpannableMultiEffect(
                        context,
                        sentence,
                        targetWord,
                        new Object[]{
                                getEffect("change text bold case", -1, -1f),
                                getEffect("change text color", context.getResources().getColor(highlightColor), -1f),
                                getEffect("change text size", -1, 1.3f)
                        }
                );
            }
        }

        // Reached when no listed word appears with spaces on both sides.
        return new SpannableString(sentence);
    }

    /**
     * Only the first occurrence of substring receives the single effect span.
     */
    public static Spannable createSpannable(Context context, String text, String substring, Object effect)
    {
        Spannable spannable = new SpannableString(text);
        try {
            // When substring is absent, indexOf returns -1 and setSpan throws; the empty catch
            // then returns the text with no span.
            spannable.setSpan(effect, text.indexOf(substring), text.indexOf(substring) + substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }catch (Exception e){
        }
        return spannable;
    }

    public static Spannable createSpannableMultiEffect(Context context, String text, String substring, Object[] effect)
    {
        // A null text yields an empty spannable instead of throwing, but a null substring still
        // throws on the trim call below.
        if(text == null){
            return new SpannableString("");
        }
        // The fallbacks run only when the trimmed substring is absent as written, and they may
        // lowercase the whole returned text. Trace: text "Hello World" with substring "world"
        // fails the exact checks, matches case-insensitively, and becomes "hello world" with the
        // span on 6 to 11. When the exact match exists, the untrimmed substring is used, so any
        // surrounding spaces get styled.
        if (!text.contains(substring.trim())) {
            if(text.contains(substring.toLowerCase().trim())){
                substring = substring.toLowerCase().trim();
            }
            if(text.toLowerCase().contains(substring)){
                text = text.toLowerCase();
            }
            if(text.toLowerCase().contains(substring.toLowerCase())){
                text = text.toLowerCase();
                substring = substring.toLowerCase().trim();
            }
        }
        Spannable spannable = new SpannableString(text);

        try {
            // Every effect is set on the same range. If the substring is still absent, indexOf
            // gives -1 and setSpan throws on the first effect, so the text comes back with no
            // spans after the stack trace is printed.
            for(Object e : effect){
                spannable.setSpan(e, text.indexOf(substring), text.indexOf(substring) + substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return spannable;
    }

    /**
     * Uses the same fallback and span rules as createSpannableMultiEffect, but returns the
     * concrete SpannableString type that mergeSpansSpan accepts.
     */
    public static SpannableString createSpannableMultiEffect_returnSpannableString(Context context, String text, String substring, Object[] effect)
    {
        if(text == null){
            return new SpannableString("");
        }
        if (!text.contains(substring.trim())) {
            if(text.contains(substring.toLowerCase().trim())){
                substring = substring.toLowerCase().trim();
            }
            if(text.toLowerCase().contains(substring)){
                text = text.toLowerCase();
            }
            if(text.toLowerCase().contains(substring.toLowerCase())){
                text = text.toLowerCase();
                substring = substring.toLowerCase().trim();
            }
        }
        SpannableString spannable = new SpannableString(text);

        try {
            for(Object e : effect){
                spannable.setSpan(e, text.indexOf(substring), text.indexOf(substring) + substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return spannable;
    }

    /**
     * Maps an effect name to a new span. The int is read only as the color for "change text color"
     * and the float only as the ratio for "change text size", so callers here pass -1 or -1f for
     * the unused one. For example, ("change text size", -1, 1.3f) gives RelativeSizeSpan(1.3f). An
     * unrecognised name leaves effectKey at -1 and returns null.
     */
    public static Object getEffect(String name, int typeFace_or_textColor, float textSize)
    {
        int effectKey = -1;
        switch (name) {
            case "change text size":
                effectKey = 0;
                break;

            case "change text color":
                effectKey = 1;
                break;

            case "change text bold case":
                effectKey = 2;
                break;

            case "change text italic case":
                effectKey = 3;
                break;

            case "change text underline case":
                effectKey = 4;
                break;
        }
        switch (effectKey) {
            case 0:
                return new RelativeSizeSpan(textSize);

            case 1:
                return new ForegroundColorSpan(typeFace_or_textColor);

            case 2:
                return new StyleSpan(Typeface.BOLD);

            case 3:
                return new StyleSpan(Typeface.ITALIC);

            case 4:
                return new UnderlineSpan();

            default:
                return null;
        }
    }

    /**
     * Preset for the learning word: bold, the learning-word highlight color resolved through
     * getColor, and 1.1x size. Each call creates new span instances.
     */
    public static Object[] getReadyToUseSpanStyle(Context context){
        return new Object[]{
                TextStyleUtil.getEffect("change text bold case", -1, -1f),
                TextStyleUtil.getEffect("change text color", context.getResources().getColor(EffectResources.getColorHighlightOfLearningWordInSentenceList(context)), -1f),
                TextStyleUtil.getEffect("change text size", -1, 1.1f),
        };
    }

    /**
     * Bolds the first case-insensitive occurrence of textToBold: it compares Locale.US lowercase
     * forms but styles the original sequence at the found indices, so ("Hello World", "world")
     * bolds 6 to 11, "World". A comma delegates to the array overload with raw, untrimmed split
     * parts. Empty, blank or absent text returns the sequence unstyled, and a null textToBold
     * throws inside the try, so the catch also returns the sequence unstyled.
     */
    public static SpannableStringBuilder makeSectionOfTextBold(String sequence, String textToBold) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            try {
                if (textToBold.contains(",")) {
                    return makeSectionOfTextBold(sequence, textToBold.split(","));
                }

                if (textToBold.length() > 0 && !textToBold.trim().equals("")) {

                    String tempsq = sequence.toLowerCase(Locale.US);
                    String tempt = textToBold.toLowerCase(Locale.US);

                    int startingIndex = tempsq.indexOf(tempt);

                    int endingIndex = startingIndex + tempt.length();
                    if (startingIndex >= 0 && endingIndex >= 0) {
                        builder.append(sequence);
                        if (startingIndex >= 0 && endingIndex >= 0) {
                            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startingIndex, endingIndex, 0);
                        }

                    } else {
                        return builder.append(sequence);
                    }

                } else {
                    return builder.append(sequence);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                builder = new SpannableStringBuilder();
                builder.append(sequence);
            }
            return builder;
        }

    /**
     * Each part is first checked with a case-sensitive contains, so a part that differs only in
     * case is skipped even though the lowercase search would find it. Parts keep their whitespace:
     * "red, blue" yields " blue", which matches only after a space. A null sequence ends the loop
     * and returns an empty builder.
     */
    private static SpannableStringBuilder makeSectionOfTextBold(String sequence, String[] textToBold){
        SpannableStringBuilder builder = new SpannableStringBuilder();

        for (String tb : textToBold) {
            if(sequence == null){
                break;
            }
            if (!sequence.contains(tb)) {
                continue;
            }

            try {
                // An empty or blank part that passes the contains check returns the sequence
                // unstyled at once. For "x,,y" with x absent, the method stops at the empty part
                // before y is tried.
                if (tb.length() > 0 && !tb.trim().equals("")) {

                    String tempsq = sequence.toLowerCase(Locale.US);
                    String tempt = tb.toLowerCase(Locale.US);

                    int startingIndex = tempsq.indexOf(tempt);

                    int endingIndex = startingIndex + tempt.length();
                    if (startingIndex >= 0 && endingIndex >= 0) {
                        builder.append(sequence);
                        if (startingIndex >= 0 && endingIndex >= 0) {
                            builder.setSpan(new StyleSpan(Typeface.BOLD), startingIndex, endingIndex, 0);
                        }

                    } else {
                        return builder.append(sequence);
                    }

                } else {
                    return builder.append(sequence);
                }
                // Only the first part that matches is bolded; the loop stops after it. If no part
                // matches, the sequence is returned unstyled.
                break;
            }catch (Exception e){
                e.printStackTrace();
                builder = new SpannableStringBuilder();
                builder.append(sequence);
                break;
            }
        }


        if (builder.length() == 0 && sequence != null) builder.append(sequence);
        return builder;
    }

    /**
     * Performs no search: it joins the trimmed sequence, textToLarger and contentToIgnoreLarge
     * without separators and scales only the middle piece. Example: (" Q1 ", "apple", 1.5f, "
     * (n)") gives "Q1apple (n)" with 1.5x on 2 to 7. A null textToLarger returns null, and an
     * empty or blank one returns the untrimmed sequence.
     */
    public static SpannableStringBuilder makeSectionOfTextLarger(String sequence, String textToLarger, float size, String contentToIgnoreLarge) {

        if(textToLarger == null){
            return null;
        }

            SpannableStringBuilder builder = new SpannableStringBuilder();
            try {

                if (textToLarger.length() > 0 && !textToLarger.trim().equals("")) {

                    sequence = sequence.trim();
                    int startingIndex = sequence.length();
                    String largerText = sequence.concat(textToLarger);
                    int endingIndex = largerText.length();
                    String fullText = largerText.concat(contentToIgnoreLarge);

                    if (startingIndex >= 0 && endingIndex >= 0) {
                        builder.append(fullText);
                        if (startingIndex >= 0 && endingIndex >= 0) {
                            builder.setSpan(new RelativeSizeSpan(size),
                                    startingIndex,
                                    endingIndex,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        return builder.append(sequence);
                    }

                } else {
                    return builder.append(sequence);
                }
            } catch (Exception ex) {
                // A null contentToIgnoreLarge makes concat throw, and this catch then returns the
                // already trimmed sequence with no span.
                ex.printStackTrace();
                builder = new SpannableStringBuilder();
                builder.append(sequence);
            }
            return builder;
        }


    /**
     * Wraps text in an editable builder with no spans.
     */
    public static SpannableStringBuilder makeSpannableString(String text){
        // add spannableString to builder
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        return builder;
    }

    /**
     * TextUtils.concat returns a SpannedString when any piece is Spanned, and every Spannable is
     * Spanned, so the cast holds for two Spannable arguments.
     */
    public static SpannedString mergeSpanWithSpan(Spannable spannable1, Spannable spannable2){
        return (SpannedString) TextUtils.concat(spannable1, spannable2);
    }

    /**
     * The result carries the spans of spannable, followed by text with no styling.
     */
    public static SpannedString mergeSpanWithText(Spannable spannable, String text){
        return (SpannedString) TextUtils.concat(spannable, new SpannableString(text));
    }

    /**
     * Left fold: an empty array returns null and a one-element array returns that same element.
     * Longer arrays are concatenated in order, and each piece keeps its spans.
     */
    public static SpannedString mergeSpans(SpannedString[] spannedStrings){
        SpannedString spannedString = null;
        for(SpannedString s : spannedStrings){
            if(spannedString == null){
                spannedString = s;
            }else {
                spannedString = (SpannedString) TextUtils.concat(spannedString, s);
            }
        }
        return spannedString;
    }

    /**
     * Same fold, but each join is copied into a new mutable SpannableString. An empty array gives
     * null, and a single element is returned as the argument itself.
     */
    public static SpannableString mergeSpansSpan(SpannableString[] spannedStrings){
        SpannableString spannedString = null;
        for(SpannableString s : spannedStrings){
            if(spannedString == null){
                spannedString = s;
            }else {
                spannedString = new SpannableString(TextUtils.concat(spannedString, s));
            }
        }
        return spannedString;
    }
}
