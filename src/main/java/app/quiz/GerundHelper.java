/*
 * Maps a short list of base verbs to their -ing forms through a lookup table built from one
 * literal string.
 */
package app.quiz;

import java.util.HashMap;

public class GerundHelper {
    public static String checkSomeCommonWord(String firstWord) {
        // Rebuilds the map on every call. Later duplicates overwrite earlier ones. An unknown word
        // returns an empty string.
        HashMap<String, String> gerunds = new HashMap<>();
        String pairs = "look-looking,add-adding,ask-asking,back-backing,blow-blowing,break-breaking,bring-bringing,call-calling,calm-calming,catch-catching,check-checking,cheer-cheering,chip-chipping,clean-cleaning,come-coming,count-counting,cross-crossing,cut-cutting,do-doing,dress-dressing,drop-dropping,eat-eating,end-ending,fall-falling,figure-figuring,fill-filling,find-finding,get-getting,give-giving,go-going,grow-growing,hand-handing,hang-hanging,hold-holding,keep-keeping,let-letting,log-logging,look-looking,make-making,mix-mixing,care-caring,pass-passing,pay-paying,pick-picking,point-pointing,put-putting,run-running,send-sending,set-setting,shop-shopping,show-showing,sleep-sleeping,sort-sorting,stick-sticking,switch-switching,take-taking,tear-tearing,think-thinking,throw-throwing,try-trying,turn-turning,use-using,wake-waking,warm-warming,wear-wearing,work-working,prepare-preparing";
        // Each comma-separated entry is split on "-" into key and value. Every entry in the string
        // has exactly one dash, and "look" appears twice with the same value.
        for (String pair : pairs.split(",")) {
           gerunds.put(pair.split("-")[0], pair.split("-")[1]);
        }
        // A null firstWord is allowed by HashMap and also yields the empty string.
        if (gerunds.containsKey(firstWord)) return gerunds.get(firstWord);
        return "";
    }
}
