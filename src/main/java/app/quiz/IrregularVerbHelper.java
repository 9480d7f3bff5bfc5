/*
 * Finds the irregular verb a word belongs to by scanning a fixed table. It returns every form of
 * that verb, so a caller can match any tense of it.
 */
package app.quiz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The forms of common English irregular verbs.
 */
public class IrregularVerbHelper {
    /**
     * Each comma-separated entry is one verb, with its forms joined by hyphens: base, past, past
     * participle. "be" carries two past forms, so an entry may have more than three parts.
     */
    private static final String VERBS = "arise-arose-arisen,be-was-were-been,bear-bore-borne,beat-beat-beaten,become-became-become,begin-began-begun,bend-bent-bent,bite-bit-bitten,blow-blew-blown,break-broke-broken,bring-brought-brought,build-built-built,burn-burnt-burnt,buy-bought-bought,catch-caught-caught,choose-chose-chosen,come-came-come,cost-cost-cost,cut-cut-cut,deal-dealt-dealt,dig-dug-dug,do-did-done,draw-drew-drawn,dream-dreamt-dreamt,drink-drank-drunk,drive-drove-driven,eat-ate-eaten,fall-fell-fallen,feed-fed-fed,feel-felt-felt,fight-fought-fought,find-found-found,fly-flew-flown,forget-forgot-forgotten,forgive-forgave-forgiven,freeze-froze-frozen,get-got-gotten,give-gave-given,go-went-gone,grow-grew-grown,hang-hung-hung,have-had-had,hear-heard-heard,hide-hid-hidden,hit-hit-hit,hold-held-held,hurt-hurt-hurt,keep-kept-kept,know-knew-known,lay-laid-laid,lead-led-led,learn-learnt-learnt,leave-left-left,lend-lent-lent,let-let-let,lie-lay-lain,lose-lost-lost,make-made-made,mean-meant-meant,meet-met-met,pay-paid-paid,put-put-put,read-read-read,ride-rode-ridden,ring-rang-rung,rise-rose-risen,run-ran-run,say-said-said,see-saw-seen,sell-sold-sold,send-sent-sent,set-set-set,shake-shook-shaken,shine-shone-shone,shoot-shot-shot,show-showed-shown,shut-shut-shut,sing-sang-sung,sink-sank-sunk,sit-sat-sat,sleep-slept-slept,speak-spoke-spoken,spend-spent-spent,stand-stood-stood,steal-stole-stolen,stick-stuck-stuck,swim-swam-swum,take-took-taken,teach-taught-taught,tear-tore-torn,tell-told-told,think-thought-thought,throw-threw-thrown,understand-understood-understood,wake-woke-woken,wear-wore-worn,win-won-won,write-wrote-written";

    /**
     * All forms (base, past, past participle) of the irregular verb that word is a form of, or an
     * empty list; the first verb in the table that has the form wins ("lay" is "lay-laid-laid").
     */
    public static List<String> check(String word) {
        // A null word skips the search and yields the empty list.
        if (word != null) {
            // Only the input is lower-cased, since the table is already all lower case; "Went"
            // matches "go-went-gone".
            String lower = word.toLowerCase();
            // The table is split again on every call, and entries are tried in table order.
            for (String verb : VERBS.split(",")) {
                // Arrays.asList gives a fixed-size view, so a match is copied below into an
                // ArrayList the caller can change.
                List<String> forms = Arrays.asList(verb.split("-"));
                // contains compares whole forms, so "sang" finds sing-sang-sung but "sin" finds
                // nothing.
                if (forms.contains(lower)) return new ArrayList<>(forms);
            }
        }
        // A fresh empty list, so callers may add to it.
        return new ArrayList<>();
    }
}
