/*
 * Picks the ad unit ID string for banner, interstitial and rewarded ads from two inputs read
 * through AppConfig. One is the app's language or product title, matched as an exact,
 * case-sensitive string. The other is the numeric series code, tested through series. The three
 * public getters share one shape: most language cases ask series for 3, then 4, and only then
 * return a language-specific string, while a few product titles return a fixed string at once. Any
 * unlisted text lands in the english branch, the only one that also tests series 1, and nothing is
 * cached between calls.
 */
package app.quiz;

import android.content.Context;

/**
 * Holds no state and every method is static, so the answer changes between calls whenever
 * AppConfig reports a different language or series code.
 */
public class AdUnitIds {
    /**
     * Returns the banner ID for the current language and series. Example: with language "korean"
     * and series code 3 the first test passes and the SERIES_3 banner string comes back; with code
     * 2 neither test passes and the Korean string is returned. The context is only passed on to
     * series.
     */
    public static String getBannerID(Context context, int index) {
        // Java's string switch compares with equals, so "Japanese" or "english " with a trailing
        // space match no case and drop to default; a null language throws NullPointerException
        // here.
        switch (AppConfig.getLanguage()) {
            case "japanese":
                // Series 3 is tested before series 4, but series matches a single code, so at most
                // one test passes and the order changes no result, only how often the series code
                // is read (up to twice per call).
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    // The language-specific ID is the last resort, used when the series code is
                    // neither 3 nor 4; code 1 also ends here because this case never tests it.
                    return "YOUR_BANNER_AD_UNIT_ID_JAPANESE";
                }
            case "chinese":
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_BANNER_AD_UNIT_ID_CHINESE";
                }
            case "korean":
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_BANNER_AD_UNIT_ID_KOREAN";
                }
            case "spanish":
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_BANNER_AD_UNIT_ID_SPANISH";
                }
            case "french":
            // Stacked labels share one body; a new title of the same family needs a label here and
            // in the matching place of the other two getters, or it falls through to the english
            // default.
            case "French Sentence Master 3":
            case "French Sentence Master 2":
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    // With no series match, the French group returns the same string as the final
                    // branch of the english default.
                    return "YOUR_BANNER_AD_UNIT_ID_DEFAULT";
                }
            case "german":
            // German titles share the plain "german" body, so "German Sentence Master 3" gets the
            // German ID whenever the code is not 3 or 4.
            case "German Sentence Master 3":
            case "German Sentence Master 2":
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_BANNER_AD_UNIT_ID_GERMAN";
                }
            case "portuguese":
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_BANNER_AD_UNIT_ID_PORTUGUESE";
                }
            case "dutch":
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_BANNER_AD_UNIT_ID_DUTCH";
                }
            // These product titles skip the series tests, so the result is the same whatever
            // series code the app reports.
            case "English Sentence Master 3":
                return "YOUR_BANNER_AD_UNIT_ID_ENGLISH_SENTENCE_MASTER_3";
            case "English Sentence Master 2":
                return "YOUR_BANNER_AD_UNIT_ID_ENGLISH_SENTENCE_MASTER_2";

            case "russian":
            // The Russian titles share the plain "russian" body, so they too get the series IDs
            // when the code is 3 or 4.
            case "Russian Sentence Master 3":
            case "Russian Sentence Master 2":
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_BANNER_AD_UNIT_ID_RUSSIAN";
                }

            case "turkish":
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_BANNER_AD_UNIT_ID_TURKISH";
                }
            case "hindi":
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_BANNER_AD_UNIT_ID_HINDI";
                }
            case "swedish":
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_BANNER_AD_UNIT_ID_SWEDISH";
                }
            case "danish":
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_AD_UNIT_ID_DANISH";
                }
            // Banner and interstitial lookups for "icelandic" ignore the series code, while
            // getRewardID tests it; a series-3 Icelandic app thus gets the Icelandic banner but
            // the series-3 rewarded ID.
            case "icelandic":
                return "YOUR_BANNER_AD_UNIT_ID_ICELANDIC";
            // Matching is exact, so "english phrasal verbs" in lower case and "Business English
            // Phrasal Verbs" are separate keys with different IDs.
            case "english phrasal verbs":
                return "YOUR_BANNER_AD_UNIT_ID_ENGLISH_PHRASAL_VERBS";
            case "British English Phrases, Sentences & Grammar":
                return "YOUR_BANNER_AD_UNIT_ID_BRITISH_ENGLISH_PHRASES";
            case "finnish":
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_BANNER_AD_UNIT_ID_FINNISH";
                }
            case "greek":
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_BANNER_AD_UNIT_ID_GREEK";
                }
            case "italian":
                if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_BANNER_AD_UNIT_ID_ITALIAN";
                }

            // Single-product titles like this one return their own ID directly, with no part
            // played by the series code.
            case "English Irregular Verb Master":
                return "YOUR_BANNER_AD_UNIT_ID_ENGLISH_IRREGULAR_VERB_MASTER";

            case "English Common Word Master":
                return "YOUR_BANNER_AD_UNIT_ID_ENGLISH_COMMON_WORD_MASTER";

            // The slash and spaces belong to the key, so the language text must carry them exactly
            // for this case to match.
            case "English Essential Words for IELTS/TOEIC":
                return "YOUR_BANNER_AD_UNIT_ID_ENGLISH_ESSENTIAL_WORDS";

            case "Business English Phrasal Verbs":
                return "YOUR_BANNER_AD_UNIT_ID_BUSINESS_ENGLISH_PHRASAL_VERBS";
            // "english" and every unlisted value share this branch, including an empty string.
            case "english":
            default:
                // Only this branch tests series 1; a series-1 app whose language is "spanish"
                // never reaches this string and gets the Spanish ID instead.
                if (series(context, 1)) {
                    return "YOUR_BANNER_AD_UNIT_ID_ENGLISH_SERIES_1";
                } else if (series(context, 3)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_BANNER_AD_UNIT_ID_SERIES_4";
                } else {
                    // Reached when the series code is none of 1, 3 or 4, for example 2.
                    return "YOUR_BANNER_AD_UNIT_ID_DEFAULT";
                }
        }
    }

    /**
     * Same language and series routing as getBannerID, returning interstitial IDs; a change to the
     * case list in one getter has to be repeated in the other two to keep them in step.
     */
    public static String getInterstitialID(Context context, int index) {
        switch (AppConfig.getLanguage()) {
            // As in the banner lookup, each language case checks series 3, then 4, then returns
            // its own interstitial string.
            case "japanese":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_JAPANESE";
                }
            case "chinese":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_CHINESE";
                }
            case "korean":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_KOREAN";
                }
            case "spanish":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SPANISH";
                }
            case "french":
            case "French Sentence Master 3":
            case "French Sentence Master 2":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    // Like the banner lookup, the French group falls back to the default
                    // interstitial string.
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_DEFAULT";
                }
            case "german":
            case "German Sentence Master 3":
            case "German Sentence Master 2":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_GERMAN";
                }
            case "portuguese":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_PORTUGUESE";
                }
            case "dutch":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_DUTCH";
                }
            // Fixed strings with no series test.
            case "English Sentence Master 3":
                return "YOUR_INTERSTITIAL_AD_UNIT_ID_ENGLISH_SENTENCE_MASTER_3";
            case "English Sentence Master 2":
                return "YOUR_INTERSTITIAL_AD_UNIT_ID_ENGLISH_SENTENCE_MASTER_2";

            case "russian":
            case "Russian Sentence Master 3":
            case "Russian Sentence Master 2":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_RUSSIAN";
                }

            case "turkish":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_TURKISH";
                }
            case "hindi":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_HINDI";
                }
            case "swedish":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SWEDISH";
                }
            case "danish":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_AD_UNIT_ID_DANISH";
                }
            // No series test here, matching the banner lookup.
            case "icelandic":
                return "YOUR_INTERSTITIAL_AD_UNIT_ID_ICELANDIC";
            case "english phrasal verbs":
                return "YOUR_INTERSTITIAL_AD_UNIT_ID_ENGLISH_PHRASAL_VERBS";
            case "British English Phrases, Sentences & Grammar":
                return "YOUR_INTERSTITIAL_AD_UNIT_ID_BRITISH_ENGLISH_PHRASES";
            case "finnish":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_FINNISH";
                }
            case "greek":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_GREEK";
                }
            case "italian":
                if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_ITALIAN";
                }

            case "English Irregular Verb Master":
                return "YOUR_INTERSTITIAL_AD_UNIT_ID_ENGLISH_IRREGULAR_VERB_MASTER";

            case "English Common Word Master":
                return "YOUR_INTERSTITIAL_AD_UNIT_ID_ENGLISH_COMMON_WORD_MASTER";

            case "English Essential Words for IELTS/TOEIC":
                return "YOUR_INTERSTITIAL_AD_UNIT_ID_ENGLISH_ESSENTIAL_WORDS";

            case "Business English Phrasal Verbs":
                return "YOUR_INTERSTITIAL_AD_UNIT_ID_BUSINESS_ENGLISH_PHRASAL_VERBS";
            // Unlisted languages arrive here; series 1 is tested first, then 3 and 4, else the
            // default interstitial string is returned.
            case "english":
            default:
                if (series(context, 1)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_ENGLISH_SERIES_1";
                } else if (series(context, 3)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_INTERSTITIAL_AD_UNIT_ID_DEFAULT";
                }
        }
    }

    /**
     * Same routing as the other getters, with two differences in the case bodies: the French group
     * falls back to a French rewarded ID, and "icelandic" goes through the series tests.
     */
    public static String getRewardID(Context context, int index) {
        switch (AppConfig.getLanguage()) {
            // Each language case here follows the same three steps: series 3, series 4, then the
            // rewarded ID for that language.
            case "japanese":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_JAPANESE";
                }
            case "chinese":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_CHINESE";
                }
            case "korean":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_KOREAN";
                }
            case "spanish":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_SPANISH";
                }
            // Unlike the banner and interstitial lookups, the French fallback here is a
            // French-specific string.
            case "french":
            case "French Sentence Master 3":
            case "French Sentence Master 2":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_FRENCH";
                }
            case "german":
            case "German Sentence Master 3":
            case "German Sentence Master 2":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_GERMAN";
                }
            case "portuguese":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_PORTUGUESE";
                }
            case "dutch":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_DUTCH";
                }
            case "English Sentence Master 3":
                return "YOUR_REWARD_AD_UNIT_ID_ENGLISH_SENTENCE_MASTER_3";
            case "English Sentence Master 2":
                return "YOUR_REWARD_AD_UNIT_ID_ENGLISH_SENTENCE_MASTER_2";

            case "russian":
            case "Russian Sentence Master 3":
            case "Russian Sentence Master 2":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_RUSSIAN";
                }

            case "turkish":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_TURKISH";
                }
            case "hindi":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_HINDI";
                }
            case "swedish":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_SWEDISH";
                }
            case "danish":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_DANISH";
                }
            // Example: language "icelandic" with series code 4 returns the series-4 rewarded
            // string, not the Icelandic one.
            case "icelandic":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_ICELANDIC";
                }
            // Fixed rewarded IDs for single-product titles, returned with no series test.
            case "english phrasal verbs":
                return "YOUR_REWARD_AD_UNIT_ID_ENGLISH_PHRASAL_VERBS";
            case "British English Phrases, Sentences & Grammar":
                return "YOUR_REWARD_AD_UNIT_ID_BRITISH_ENGLISH_PHRASES";
            case "finnish":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_FINNISH";
                }
            case "greek":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_GREEK";
                }
            case "italian":
                if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    return "YOUR_REWARD_AD_UNIT_ID_ITALIAN";
                }

            case "English Irregular Verb Master":
                return "YOUR_REWARD_AD_UNIT_ID_ENGLISH_IRREGULAR_VERB_MASTER";

            case "English Common Word Master":
                return "YOUR_REWARD_AD_UNIT_ID_ENGLISH_COMMON_WORD_MASTER";

            case "English Essential Words for IELTS/TOEIC":
                return "YOUR_REWARD_AD_UNIT_ID_ENGLISH_ESSENTIAL_WORDS";

            case "Business English Phrasal Verbs":
                return "YOUR_REWARD_AD_UNIT_ID_BUSINESS_ENGLISH_PHRASAL_VERBS";
            case "english":
            default:
                // This string and the final else are the same, so in this branch only series codes
                // 3 and 4 change the result.
                if (series(context, 1)) {
                    return "YOUR_REWARD_AD_UNIT_ID_ENGLISH";
                } else if (series(context, 3)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_3";
                } else if (series(context, 4)) {
                    return "YOUR_REWARD_AD_UNIT_ID_SERIES_4";
                } else {
                    // English apps with code 1 and those with no recognised code therefore get the
                    // same rewarded ID.
                    return "YOUR_REWARD_AD_UNIT_ID_ENGLISH";
                }
        }
    }

    // True only when the app's series code is 1, 3 or 4 and equals the requested one
    private static boolean series(Context context, int series) {
        // The code is fetched on every call, so one lookup in the english branch with code 2 reads
        // it three times, once each for the series 1, 3 and 4 tests.
        int appKind = AppConfig.defineSeriesCode(context);
        // Returning series == code for each known code makes the result true only on an exact
        // match: with code 4, series(ctx, 3) is false and series(ctx, 4) is true.
        switch (appKind) {
            case 3:
                return series == 3;
            case 4:
                return series == 4;
            case 1:
                return series == 1;
            // Any other code, such as 0 or 2, makes every query false, so all getters use their
            // language or default strings.
            default:
                return false;
        }
    }


}
