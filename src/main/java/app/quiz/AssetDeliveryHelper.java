/*
 * Maps the app's current language or course title, and for base languages the series code read
 * from the context, to Play Asset Delivery pack names. It also wraps the Play Core
 * AssetPackManager calls that fetch packs, query a pack's state and find a pack's files on the
 * device. The name lookups return plain strings or string arrays, and actionDownloadOrResume
 * accepts such a list of names. getAbsoluteAssetPath and checkAssetPackExisted answer only once a
 * pack has a location on the device. Each manager call gets the manager from
 * AssetPackManagerFactory with the caller's context, so the class keeps no state of its own beyond
 * constants. A listener passed to actionDownloadOrResume stays registered until unregister is
 * called with that same instance.
 */
package app.quiz;

import android.content.Context;

import app.callback.ErrorCallback;

import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.tasks.RuntimeExecutionException;
import com.google.android.play.core.tasks.Task;

import java.util.Collections;
import java.util.List;

/**
 * All members are static, so the class is used without creating instances.
 */
public class AssetDeliveryHelper {
    private static final String TAG = "AssetDeliveryHelper";

    /**
     * Fast-Install pack
     */
    public static final String FAST_INSTALL_TIME_PACK = "sentence_master_series1_asset_pack_english1_json";


    /**
     * Returns one fast-follow pack name for the language from AppConfig.getLanguage(), or null
     * when none applies. A null result comes from an unlisted language or from a base language
     * whose series check fails. A switch on a String compares with equals, so keys are
     * case-sensitive: "English" would not match "english" and would return null. Switching on a
     * null language throws NullPointerException.
     */
    public static String getFastFollowAssetPackName(Context context) {
        switch (AppConfig.getLanguage()) {
            case "english": {
                // Series codes 1, 3 and 4 each pick their own series-prefixed audio pack.
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                        return "sentence_master_series1_asset_pack_english1_default_2000_sample_sentences_audio";
                    case 3:
                        return "sentence_master_series3_asset_pack_english1_default_2000_sample_sentences_audio";
                    case 4:
                        return "sentence_master_series4_asset_pack_english1_default_2000_sample_sentences_audio";
                    // Any other code, for example 2, gets the english2 fast-follow pack, the same
                    // name the "English Sentence Master 2" title returns.
                    default:
                        return "sentence_master_series1_asset_pack_english2_fast_follow";
                }
            }
            case "chinese": {
                // Only series 1 gets a Chinese fast-follow pack, and every other series yields
                // null; "japanese" and "hindi" below follow the same pattern, so callers must
                // handle null.
                if (AppConfig.quickCheckSeries(context, 1))
                    return "sentence_master_series1_asset_pack_chinese_fast_follow";
                else return null;

            }
            case "English Sentence Master 2":
                return "sentence_master_series1_asset_pack_english2_fast_follow";
            case "japanese": {
                if (AppConfig.quickCheckSeries(context, 1))
                    return "sentence_master_series1_asset_pack_japanese_fast_follow";
                else return null;
            }
            // Course titles like this one need no series check and always map to a single fixed
            // name.
            case "Japanese 5000 Daily Sentences and Phrases":
                return "sentence_master_series1_asset_pack_japanese_5000_daily_phrases_fast_follow";
            case "French Sentence Master 2":
                return "sentence_master_series1_asset_pack_french2_fast_follow";
            case "French Sentence Master 3":
                return "sentence_master_series1_asset_pack_french3_fast_follow";
            case "french 5000 words":
                return "sentence_master_series1_asset_pack_french_5000_words_fast_follow";
            case "German Sentence Master 2":
                return "sentence_master_series1_asset_pack_german2_fast_follow";
            case "hindi": {
                if (AppConfig.quickCheckSeries(context, 1))
                    return "sentence_master_series1_asset_pack_hindi_fast_follow";
                else return null;
            }
            case "Cantonese Sentences In Use":
                return "sentence_master_series1_asset_pack_cantonese_sentence_inuse_fast_follow";
            case "British English Phrases, Sentences & Grammar":
                return "sentence_master_series1_asset_pack_british_fast_follow";
            case "English Essential Words for IELTS/TOEIC":
                return "sentence_master_series1_asset_pack_english_words_ielts_toeic_fast_follow";
            case "Learn Chinese for Beginner HSK1":
                return "sentence_master_series1_asset_pack_learn_chinese_hsk1_fast_follow";
            case "Learn Chinese for Beginner HSK2":
                return "sentence_master_series1_asset_pack_learn_chinese_hsk2_fast_follow";
            case "Learn Chinese for Beginner HSK3":
                return "sentence_master_series1_asset_pack_learn_chinese_hsk3_fast_follow";
            case "Learn Chinese for Beginner HSK4":
                return "sentence_master_series1_asset_pack_learn_chinese_hsk4_fast_follow";
            case "Learn Chinese for Beginner HSK5":
                return "sentence_master_series1_asset_pack_learn_chinese_hsk5_fast_follow";
            case "Learn Chinese for Beginner HSK6":
                return "sentence_master_series1_asset_pack_learn_chinese_hsk6_fast_follow";
            case "Russian Sentence Master 2":
                return "sentence_master_series1_asset_pack_russian2_fast_follow";
            case "Russian Sentence Master 3":
                return "sentence_master_series1_asset_pack_russian3_fast_follow";
            case "English Common Word Master":
                return "sentence_master_series1_asset_pack_english_common_words_fast_follow";
            case "English Irregular Verb Master":
                return "sentence_master_series1_asset_pack_english_irregular_verbs_fast_follow";
            // Titles that getOnDemandAssetPacksNames knows but this switch lacks, such as
            // "french", "German Sentence Master 3" or "English Sentence Master 3", end here and
            // get null, meaning they have no fast-follow pack.
            default:
                return null;

        }
    }

    // For several languages an unmatched series code falls through to the next case below.
    public static String[] getOnDemandAssetPacksNames(Context context) {
        // Returns the on-demand pack names for the current language: one to four names on a
        // matched branch, or an empty array when nothing matches. Each return builds a new array,
        // so a caller may change its copy without affecting later calls. Base languages switch on
        // AppConfig.defineSeriesCode(context), while course titles map straight to fixed lists. A
        // null language throws NullPointerException, as with any String switch.
        switch (AppConfig.getLanguage()) {
            case "english": {
                // English series 1, 3 and 4 get three packs prefixed with their own series number;
                // only these three codes produce series3 or series4 names here.
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                        return new String[]{
                                "sentence_master_series1_asset_pack_english1_sentence_pack_exppresso",
                                "sentence_master_series1_asset_pack_english1_sentence_pack_expression",
                                "sentence_master_series1_asset_pack_english1_sentence_pack_pattern"
                        };
                    case 3:
                        return new String[]{
                                "sentence_master_series3_asset_pack_english1_sentence_pack_exppresso",
                                "sentence_master_series3_asset_pack_english1_sentence_pack_expression",
                                "sentence_master_series3_asset_pack_english1_sentence_pack_pattern"
                        };
                    case 4:
                        return new String[]{
                                "sentence_master_series4_asset_pack_english1_sentence_pack_exppresso",
                                "sentence_master_series4_asset_pack_english1_sentence_pack_expression",
                                "sentence_master_series4_asset_pack_english1_sentence_pack_pattern"
                        };
                    // Other series codes get the same three names as the "English Sentence Master
                    // 2" case, two English 2 packs plus the series 1 expression pack.
                    default:
                        return new String[]{
                                "sentence_master_series1_asset_pack_english2_on_demand1",
                                "sentence_master_series1_asset_pack_english2_on_demand2",
                                "sentence_master_series1_asset_pack_english1_sentence_pack_expression"
                        };
                }
            }
            case "English Sentence Master 2": {
                return new String[]{
                        "sentence_master_series1_asset_pack_english2_on_demand1",
                        "sentence_master_series1_asset_pack_english2_on_demand2",
                        "sentence_master_series1_asset_pack_english1_sentence_pack_expression"
                };
            }
            // Gets only the series 1 expression pack, which is also the third entry of the English
            // 2 list.
            case "English Sentence Master 3": {
                return new String[]{
                        "sentence_master_series1_asset_pack_english1_sentence_pack_expression",
                };
            }
            case "British English Phrases, Sentences & Grammar": {
                return new String[]{
                        "sentence_master_series1_asset_pack_british_on_demand1",
                        "sentence_master_series1_asset_pack_british_on_demand2"
                };
            }
            case "English Essential Words for IELTS/TOEIC": {
                return new String[]{
                        "sentence_master_series1_asset_pack_english_words_ielts_toeic_on_demand1",
                        "sentence_master_series1_asset_pack_english_words_ielts_toeic_on_demand2"
                };
            }
            case "English Common Word Master": {
                return new String[]{
                        "sentence_master_series1_asset_pack_english_common_words_on_demand1",
                        "sentence_master_series1_asset_pack_english_common_words_on_demand2"
                };
            }
            case "English Irregular Verb Master": {
                return new String[]{
                        "sentence_master_series1_asset_pack_english_irregular_verbs_on_demand1",
                        "sentence_master_series1_asset_pack_english_irregular_verbs_on_demand2",
                };
            }
            case "chinese": {
                // Series 1 gets three Chinese packs, and series 3 and 4 share only the 975
                // expression pack.
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                        return new String[]{
                                "sentence_master_series1_asset_pack_chinese_on_demand1",
                                "sentence_master_series1_asset_pack_chinese_on_demand2",
                                "sentence_master_series1_asset_pack_chinese_975_expression_on_demand_woman2"
                        };
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_chinese_975_expression_on_demand_woman2"
                        };
                    // Example with language "chinese" and series code 2: this break leaves only
                    // the inner switch, so control runs into the "japanese" case. That case calls
                    // defineSeriesCode again and, given the same code, reaches its default and
                    // returns the two japanese_5000_daily_phrases packs.
                    default:
                        break;
                }
            }
            case "japanese": {
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                        return new String[]{
                                "sentence_master_series1_asset_pack_japanese_on_demand1",
                                "sentence_master_series1_asset_pack_japanese_on_demand2",
                                "sentence_master_series1_asset_pack_japanese_975_expression_on_demand"
                        };
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_japanese_975_expression_on_demand"
                        };
                    // Reached both for Japanese with a series code other than 1, 3 or 4 and
                    // through the fall-through from "chinese". The result is the same pair as the
                    // "Japanese 5000 Daily Sentences and Phrases" title.
                    default:
                        return new String[]{
                                "sentence_master_series1_asset_pack_japanese_5000_daily_phrases_on_demand1",
                                "sentence_master_series1_asset_pack_japanese_5000_daily_phrases_on_demand2"
                        };
                }
            }
            case "Japanese 5000 Daily Sentences and Phrases": {
                return new String[]{
                        "sentence_master_series1_asset_pack_japanese_5000_daily_phrases_on_demand1",
                        "sentence_master_series1_asset_pack_japanese_5000_daily_phrases_on_demand2"
                };
            }
            case "french": {
                // Series 1, 3 and 4 share one 975 expressions pack. Any other code returns the
                // same three names as "French Sentence Master 2", so French is never empty here.
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_french_975_expressions_on_demand"
                        };
                    default:
                        return new String[]{
                                "sentence_master_series1_asset_pack_french2_on_demand1",
                                "sentence_master_series1_asset_pack_french2_on_demand2",
                                "sentence_master_series1_asset_pack_french_975_expressions_on_demand"
                        };
                }
            }
            case "French Sentence Master 2": {
                return new String[]{
                        "sentence_master_series1_asset_pack_french2_on_demand1",
                        "sentence_master_series1_asset_pack_french2_on_demand2",
                        "sentence_master_series1_asset_pack_french_975_expressions_on_demand"
                };
            }
            case "French Sentence Master 3": {
                return new String[]{
                        "sentence_master_series1_asset_pack_french3_on_demand1",
                        "sentence_master_series1_asset_pack_french3_on_demand2",
                        "sentence_master_series1_asset_pack_french_975_expressions_on_demand"
                };
            }
            case "german": {
                // Same split as French: one expression pack for series 1, 3 and 4, and for other
                // codes the German 2 pair plus that pack, matching "German Sentence Master 2".
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_german_975_expression_on_demand"
                        };
                    default:
                        return new String[]{
                                "sentence_master_series1_asset_pack_german2_on_demand1",
                                "sentence_master_series1_asset_pack_german2_on_demand2",
                                "sentence_master_series1_asset_pack_german_975_expression_on_demand"
                        };
                }
            }
            case "German Sentence Master 2": {
                return new String[]{
                        "sentence_master_series1_asset_pack_german2_on_demand1",
                        "sentence_master_series1_asset_pack_german2_on_demand2",
                        "sentence_master_series1_asset_pack_german_975_expression_on_demand"
                };
            }
            case "German Sentence Master 3": {
                return new String[]{
                        "sentence_master_series1_asset_pack_german_975_expression_on_demand"
                };
            }
            case "Russian Sentence Master 2": {
                return new String[]{
                        "sentence_master_series1_asset_pack_russian2_on_demand1",
                        "sentence_master_series1_asset_pack_russian2_on_demand2",
                        "sentence_master_series1_asset_pack_russian_975_expressions_on_demand"
                };
            }
            case "Russian Sentence Master 3": {
                return new String[]{
                        "sentence_master_series1_asset_pack_russian3_on_demand1",
                        "sentence_master_series1_asset_pack_russian3_on_demand2",
                        "sentence_master_series1_asset_pack_russian_975_expressions_on_demand"
                };
            }
            case "hindi": {
                // Series 1 gets two Hindi packs plus the 975 expressions pack, and series 3 and 4
                // get only the expressions pack.
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                        return new String[]{
                                "sentence_master_series1_asset_pack_hindi_on_demand1",
                                "sentence_master_series1_asset_pack_hindi_on_demand2",
                                "sentence_master_series1_asset_pack_hindi_975_expressions_on_demand"
                        };
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_hindi_975_expressions_on_demand"
                        };
                    // Other series codes return the same two names as the "french 5000 words" case
                    // below.
                    default:
                        return new String[]{
                                "sentence_master_series1_asset_pack_french_5000_words_on_demand1",
                                "sentence_master_series1_asset_pack_french_5000_words_on_demand2"
                        };
                }
            }
            case "french 5000 words": {
                return new String[]{
                        "sentence_master_series1_asset_pack_french_5000_words_on_demand1",
                        "sentence_master_series1_asset_pack_french_5000_words_on_demand2"
                };
            }
            case "Cantonese Sentences In Use": {
                return new String[]{
                        "sentence_master_series1_asset_pack_cantonese_sentence_inuse_on_demand"
                };
            }
            // The HSK1 and HSK2 titles return a single pack each, while HSK3 to HSK6 return an
            // on_demand1 and on_demand2 pair.
            case "Learn Chinese for Beginner HSK1":
                return new String[]{
                        "sentence_master_series1_asset_pack_learn_chinese_hsk1_on_demand1"
                };
            case "Learn Chinese for Beginner HSK2":
                return new String[]{
                        "sentence_master_series1_asset_pack_learn_chinese_hsk2_on_demand1"
                };
            case "Learn Chinese for Beginner HSK3":
                return new String[]{
                        "sentence_master_series1_asset_pack_learn_chinese_hsk3_on_demand1",
                        "sentence_master_series1_asset_pack_learn_chinese_hsk3_on_demand2"
                };
            case "Learn Chinese for Beginner HSK4":
                return new String[]{
                        "sentence_master_series1_asset_pack_learn_chinese_hsk4_on_demand1",
                        "sentence_master_series1_asset_pack_learn_chinese_hsk4_on_demand2"
                };
            case "Learn Chinese for Beginner HSK5":
                return new String[]{
                        "sentence_master_series1_asset_pack_learn_chinese_hsk5_on_demand1",
                        "sentence_master_series1_asset_pack_learn_chinese_hsk5_on_demand2"
                };
            case "Learn Chinese for Beginner HSK6":
                return new String[]{
                        "sentence_master_series1_asset_pack_learn_chinese_hsk6_on_demand1",
                        "sentence_master_series1_asset_pack_learn_chinese_hsk6_on_demand2"
                };
            // For series 1, 3 and 4 Spanish gets its own pack. For any other code the break falls
            // into "italian", whose branches both return the Italian pack, so Spanish then
            // receives the Italian name.
            case "spanish": {
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_spanish_975_expressions_on_demand"
                        };
                    default:
                        break;
                }
            }
            case "italian": {
                // Both inner branches return the same one-name array, so for Italian the series
                // code never changes the result.
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_italian_975_expressions_on_demand"
                        };
                    default:
                        return new String[]{
                                "sentence_master_series1_asset_pack_italian_975_expressions_on_demand"
                        };
                }
            }
            case "Italian Sentence Master 2": {
                return new String[]{
                        "sentence_master_series1_asset_pack_italian_975_expressions_on_demand"
                };
            }
            // For a series code outside 1, 3 and 4, the break starts a long fall-through. It
            // passes through russian, turkish, swedish, dutch, norwegian, czech and danish, each
            // calling defineSeriesCode again and breaking again. It stops at the default of
            // "portuguese", which returns the single polish pack. Example: "korean" with code 2
            // yields the Polish name.
            case "korean": {
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_korean_975_expression_on_demand"
                        };
                    default:
                        break;
                }
            }
            case "russian": {
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_russian_975_expressions_on_demand"
                        };
                    default:
                        break;
                }
            }
            case "turkish": {
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_turkish_975_expressions_on_demand"
                        };
                    default:
                        break;
                }
            }
            case "swedish": {
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_swedish_975_expressions_on_demand"
                        };
                    default:
                        break;
                }
            }
            case "dutch": {
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_dutch_975_expression_on_demand"
                        };
                    default:
                        break;
                }
            }
            case "norwegian": {
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_norwegian_975_expression_on_demand"
                        };
                    default:
                        break;
                }
            }
            case "czech": {
                // Series 1 returns four names, the longest list in this method. Series 3 and 4
                // return only the 975 expression pack, and other codes fall through toward
                // "portuguese".
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                        return new String[]{
                                "sentence_master_series1_asset_pack_czech_975_expression_on_demand",
                                "sentence_master_series1_asset_pack_czech_on_demand1",
                                "sentence_master_series1_asset_pack_czech_on_demand2",
                                "sentence_master_series1_asset_pack_czech_on_demand3"
                        };
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_czech_975_expression_on_demand"
                        };
                    default:
                        break;
                }
            }
            case "danish": {
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_danish_975_expression_on_demand"
                        };
                    default:
                        break;
                }
            }
            case "portuguese": {
                // Series 1, 3 and 4 get the Portuguese pack. Any other code, whether Portuguese
                // itself or one of the languages falling through from "korean", returns the same
                // one-name list as "polish".
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_portuguese_975_expression_on_demand"
                        };
                    default:
                        return new String[]{
                                "sentence_master_series1_asset_pack_polish_975_expression_on_demand"
                        };
                }
            }
            case "polish": {
                return new String[]{
                        "sentence_master_series1_asset_pack_polish_975_expression_on_demand"
                };
            }
            // For codes outside 1, 3 and 4, Greek falls through finnish and vietnamese into
            // "brazilian". That case's default returns the business-English pack, so each of these
            // four languages ends with that name.
            case "greek": {
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_greek_975_expressions_on_demand"
                        };
                    default:
                        break;
                }
            }
            case "finnish": {
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_finnish_975_expressions_on_demand"
                        };
                    default:
                        break;
                }
            }
            case "vietnamese": {
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_vietnamese_975_expression_on_demand"
                        };
                    default:
                        break;
                }
            }
            case "brazilian": {
                switch (AppConfig.defineSeriesCode(context)) {
                    case 1:
                    case 3:
                    case 4:
                        return new String[]{
                                "sentence_master_series1_asset_pack_brasil_975_expression_on_demand"
                        };
                    // Also the end point of the greek, finnish and vietnamese fall-through. It
                    // returns the same name as the "English Phrases and Words for Business" case.
                    default:
                        return new String[]{
                                "sentence_master_series1_asset_pack_english_common_phrases_word_for_business_on_demand1"
                        };
                }
            }
            case "English Phrases and Words for Business":
                return new String[]{
                        "sentence_master_series1_asset_pack_english_common_phrases_word_for_business_on_demand1"
                };
            case "English 1000 Basic Words for Beginner":
                return new String[]{
                        "sentence_master_series1_asset_pack_english_1000_basic_words_for_beginner_on_demand1"
                };
            case "English 2000 Core Words for Beginner":
                return new String[]{
                        "sentence_master_series1_asset_pack_english_2000_core_words_for_beginner_on_demand1"
                };
            case "Oxford 3000 Core Words in English":
                return new String[]{
                        "sentence_master_series1_asset_pack_english_oxford_3000_core_words_for_beginner_on_demand1"
                };
            case "English Common Idioms With Picture":
                return new String[]{
                        "sentence_master_series1_asset_pack_english_common_idioms_with_picture_on_demand1"
                };
            case "Barrons TOEFL iBT Campus Vocabulary":
                return new String[]{
                        "sentence_master_series1_asset_pack_english_toefl_ibt_essential_words_on_demand1"
                };
            case "Cambridge Vocabulary for IELTS Advanced":
                return new String[]{
                        "sentence_master_series1_asset_pack_english_vocab_for_ielts_advance_on_demand1"
                };
            case "VOA Special English Words":
                return new String[]{
                        "sentence_master_series1_asset_pack_voa_special_english_words_on_demand1"
                };
            case "Easy English 1":
                return new String[]{
                        "sentence_master_series1_asset_pack_english_easy_english_vocabulary_on_demand1"
                };
            case "English Common Errors from Longman":
                return new String[]{
                        ""
                };
        }

        // Reached only when the language equals no case label, because each fall-through chain
        // ends in a case whose branches all return. Callers get an empty array rather than null,
        // so looping over the result simply does nothing.
        return new String[0];
    }

    /**
     * Callback used by checkPackState, receiving the pack's AssetPackState and a decimal string.
     * The string holds status() on the success path and errorCode() on the other path. Example:
     * status 4 arrives as "4", which getStatus labels "COMPLETED" after Integer.parseInt.
     */
    public interface ResultListener {
        void actionReturnResult(AssetPackState assetPackState, String value);
    }

    /**
     * Starts delivery of the named packs and routes their state changes to the given listener. The
     * Task returned by fetch is discarded, so progress and failures reach the caller only through
     * listener updates. Each call registers the listener on the manager again, and unregister must
     * later be called with the same instance to remove it.
     */
    public static void actionDownloadOrResume(Context context, List<String> list, AssetPackStateUpdateListener listener) {
        AssetPackManager assetPackManager = AssetPackManagerFactory.getInstance(context);
        // Registering before fetch puts the listener in place before any update from this fetch
        // can be produced.
        assetPackManager.registerListener(listener);
        assetPackManager.fetch(list);
    }

    /**
     * Asks for one pack's state without blocking, and the callbacks run later when the task
     * completes. Outcomes: if the state is found and the task succeeded, successResultListener
     * gets the status. If found and not successful, failResultListener gets the error code. If the
     * map has no entry, no callback fires. If getResult throws RuntimeExecutionException,
     * errorCallback receives the exception's localized message.
     */
    public static void checkPackState(Context context, String packsName, ResultListener successResultListener, ResultListener failResultListener, ErrorCallback errorCallback) {
        AssetPackManager assetPackManager = AssetPackManagerFactory.getInstance(context);

        // The result map is keyed by pack name, which is why the lookup below uses packsName
        // again.
        Task<AssetPackStates> task = assetPackManager.getPackStates(Collections.singletonList(packsName));
        task.addOnCompleteListener(task2 -> {
            try {
                // On a failed task, Play Core's getResult throws RuntimeExecutionException, which
                // the catch turns into an errorCallback call.
                AssetPackStates assetPackStates = task2.getResult();
                AssetPackState assetPackState = assetPackStates.packStates().get(packsName);
                // A missing entry returns silently, so a caller waiting only on these callbacks
                // hears nothing for that name.
                if (assetPackState != null) {
                    if (task2.isSuccessful()) {
                        // String.valueOf turns the int code into text, for example 2 becomes "2",
                        // which getStatus maps to "DOWNLOADING".
                        successResultListener.actionReturnResult(assetPackState, String.valueOf(assetPackState.status()));
                    } else {
                        failResultListener.actionReturnResult(assetPackState, String.valueOf(assetPackState.errorCode()));
                    }
                }
            } catch (RuntimeExecutionException e) {
                errorCallback.actionReturnError(e.getLocalizedMessage());
            }
        });
    }

    /**
     * Removes a listener previously given to actionDownloadOrResume. With a null listener or a
     * null context it returns without touching the manager.
     */
    public static void unregister(Context context, AssetPackStateUpdateListener listener) {
        if (listener != null && context != null) {
            AssetPackManager assetPackManager = AssetPackManagerFactory.getInstance(context);
            assetPackManager.unregisterListener(listener);
        }
    }

    /**
     * Builds the path of a file inside a pack's asset folder on the device. Returns null for a
     * null pack name, which getFastFollowAssetPackName can produce, and also when getPackLocation
     * finds no location for the pack. Example: assetsPath() "/data/p/assets" with assetName
     * "audio/1.mp3" gives "/data/p/assets/audio/1.mp3". The method does not check that the file
     * exists, and it is package-private, so only app.quiz classes can call it.
     */
    static String getAbsoluteAssetPath(Context context, String packsName, String assetName) {
        // Lets a possibly-null fast-follow name be passed in directly, without a separate check by
        // the caller.
        if (packsName == null) {
            return null;
        }
        AssetPackManager assetPackManager = AssetPackManagerFactory.getInstance(context);
        AssetPackLocation assetPackLocation = assetPackManager.getPackLocation(packsName);
        if (assetPackLocation == null) {
            return null;
        }
        // Exactly one slash is inserted, so an assetName that already starts with "/" produces a
        // double slash in the path.
        return assetPackLocation.assetsPath() + "/" + assetName;
    }


    /**
     * Turns the numeric status from AssetPackState.status() into a readable label, with codes 0
     * through 8 in the order listed. Any other value, such as 9 or -1, returns the placeholder
     * "status: ...". The parameter is an int, so a string received through ResultListener must be
     * parsed first.
     */
    public static String getStatus(int statusCode) {
        switch (statusCode) {
            case 0:
                return "UNKNOWN";
            case 1:
                return "PENDING";
            case 2:
                return "DOWNLOADING";
            case 3:
                return "TRANSFERRING";
            case 4:
                return "COMPLETED";
            case 5:
                return "FAILED";
            case 6:
                return "CANCELED";
            case 7:
                return "WAITING_FOR_WIFI";
            case 8:
                return "NOT_INSTALLED";
        }

        return "status: ...";
    }

    /**
     * Returns true only when getPackLocation gives a location, meaning the pack is available on
     * the device. It neither fetches the pack nor checks individual files. It does the same lookup
     * that getAbsoluteAssetPath relies on before adding a file name.
     */
    public static boolean checkAssetPackExisted(Context context, String assetPackName) {
        AssetPackManager assetPackManager = AssetPackManagerFactory.getInstance(context);
        return assetPackManager.getPackLocation(assetPackName) != null;
    }

    public static void getFileFromFastFollowInDemandAssetPack() {
    }
}
