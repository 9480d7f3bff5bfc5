/*
 * Each public method passes one comma-joined literal to the private helper, which splits it into a
 * fresh list. No state is kept between calls, and the calls may come in any order. A few entries
 * are phrases with a space ("ought to", "a lot of", "each other"), so they can never equal a
 * single word split on spaces. Several words belong to more than one class, so one word can be
 * found by two lookups.
 */
package app.quiz;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Closed English word classes for the grammar highlights and the distractors. Every call gives a
 * new lowercase list, which the caller may change. The flag of the callers (true when they
 * highlight) gives the same list.
 */
public class WordListProvider {

    private static ArrayList<String> list(String words) {
        // Splitting on a bare comma keeps any space beside it, so the literals must have none. The
        // copy into a new ArrayList is needed because the Arrays.asList view cannot grow or
        // shrink.
        return new ArrayList<>(Arrays.asList(words.split(",")));
    }

    public static ArrayList<String> prepArray(Context context, boolean forHighlight) {
        return list("about,above,across,after,against,along,among,around,at,before,behind,below,beneath,beside,between,beyond,by,down,during,for,from,in,inside,into,near,of,off,on,onto,out,outside,over,past,since,through,to,toward,towards,under,until,up,upon,with,within,without");
    }

    public static ArrayList<String> articleArray(Context context, boolean forHighlight) {
        return list("a,an,the");
    }

    public static ArrayList<String> modalVerbArray(Context context, boolean forHighlight) {
        return list("can,could,may,might,must,shall,should,will,would,ought to");
    }

    public static ArrayList<String> personalPronounArray(Context context, boolean forHighlight) {
        // "her" is also in possessiveDeterminers, and "i" is lowercase like every other entry.
        return list("i,you,he,she,it,we,they,me,him,her,us,them");
    }

    public static ArrayList<String> tobeVerbArray(boolean forHighlight) {
        return list("am,is,are,was,were,be,been,being");
    }

    public static ArrayList<String> advArr() {
        return list("very,really,always,never,often,sometimes,usually,already,still,just,also,too,quite,almost,soon,again,later,here,there,well,today,yesterday,tomorrow");
    }

    public static ArrayList<String> englishQuestionWordArray(boolean forHighlight) {
        return list("what,where,when,why,who,whom,whose,which,how");
    }

    public static ArrayList<String> differenceDeterminers(boolean forHighlight) {
        return list("other,another,others");
    }

    public static ArrayList<String> preDeterminers(boolean forHighlight) {
        // "quite" is also in advArr, so it counts as both an adverb and a predeterminer.
        return list("all,both,half,double,twice,such,quite,rather");
    }

    public static ArrayList<String> distributiveDeterminers(boolean forHighlight) {
        return list("each,every,either,neither");
    }

    public static ArrayList<String> possessiveDeterminers(boolean forHighlight) {
        // "his" is also in independentPossessiveDeterminers.
        return list("my,your,his,her,its,our,their");
    }

    public static ArrayList<String> quantifiersDeterminers(boolean forHighlight) {
        // "a" here is only the first word of "a lot of"; the article "a" is in articleArray.
        return list("some,any,many,much,few,little,several,enough,more,most,less,plenty of,a lot of");
    }

    public static ArrayList<String> indefinitePronounce(boolean forHighlight) {
        return list("someone,somebody,something,anyone,anybody,anything,everyone,everybody,everything,no one,nobody,nothing");
    }

    public static ArrayList<String> reciprocalPronounce(boolean forHighlight) {
        return list("each other,one another");
    }

    public static ArrayList<String> demonstrativePronounce(boolean forHighlight) {
        return list("this,that,these,those");
    }

    public static ArrayList<String> independentPossessiveDeterminers(boolean forHighlight) {
        return list("mine,yours,his,hers,ours,theirs");
    }

    public static ArrayList<String> commonNegativeFrom(boolean forHighlight) {
        // The apostrophes are straight. editTextALittleBitToCompare turns a typographic one into
        // this form, so "don’t" matches only after that step.
        return list("not,don't,doesn't,didn't,isn't,aren't,wasn't,weren't,can't,couldn't,won't,wouldn't,shouldn't,haven't,hasn't,hadn't,mustn't");
    }

    public static ArrayList<String> conjunctionsList(boolean forHighlight) {
        return list("and,but,or,so,yet,nor");
    }

    public static ArrayList<String> subordinatingConjunctionsList(boolean forHighlight) {
        // "since" and "until" are also in prepArray, and "as" is in the short-word list below.
        return list("because,although,though,while,if,unless,until,since,whereas,whether,once,as");
    }

    /** Short words that sit inside longer ones ("in" in "rain"), so only a whole token matches them. */
    public static ArrayList<String> listOfWordWhichCanBeContainedInLongerWord() {
        // Matching with contains is case-sensitive, as in StringUtils.checkEqual, so "I" finds "i"
        // only after lowercasing.
        return list("a,an,i,in,on,at,to,is,it,as,be,by,do,go,he,me,we,us,up,or,so,no,of,am,are,the,and,for,not,all,one,out,use");
    }
}
