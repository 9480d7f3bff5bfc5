/*
 * Picks the font, the default playlist and the list of sentence-package tabs from the app series
 * code and language reported by AppConfig, and forwards the Firebase module-info fetch. Most
 * choices first switch on AppConfig.defineSeriesCode. Series 3 and 4 have fixed lists, and every
 * other series takes a generic path. Optional modules are offered as null-or-name entries, and
 * SentenceArrays.removeNull drops the ones AppConfig.checkToAddModule rejects, so the tab arrays
 * vary in length. getTranslatedPackageTabsForFragmentSentence builds localized labels and branches
 * on language only, while getPackageTabsForFragmentSentence returns the raw module names.
 */
package app.quiz;

import android.content.Context;
import android.graphics.Typeface;

import app.callback.ModuleInfoCallback;
import app.callback.StringResultListener;

public class ContentSettings {

    public static void fetchFirebaseContentModuleInfo(Context context, ModuleInfoCallback moduleInfoCallback, StringResultListener listener){
        // Pure delegation: the callbacks are passed through unchanged.
        FirebaseContent.fetchFirebaseContentModuleInfo(context,moduleInfoCallback,listener);
    }
    public static Typeface getFont_regular(Context context){
        // Series code 3 uses the SF Display regular font; every other series uses the Booker
        // regular font.
        if (AppConfig.defineSeriesCode(context) == 3){
            return Fonts.sf_Display_Reg(context);
        }else{
            return Fonts.bookerReg(context);
        }
    }



    /**
     * The returned String is whatever PlaylistStore saved for the named collection. Only the
     * collection name passed in changes between the branches below.
     */
    public static String getDefaultContentKind(Context context){

        switch (AppConfig.defineSeriesCode(context)){
            case 3:
                String language = AppConfig.getLanguage();
                // A switch on a String throws NullPointerException when the value is null, so
                // AppConfig.getLanguage() must not return null here.
                switch (language) {
                    // Every listed language in series 3 maps to the same "English Sentence Master
                    // Default 2000 Sentences" collection; only unlisted languages fall to the
                    // default below.
                    case "english idioms":
                    case "English Common Idioms With Picture":
                        return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Sentence Master Default 2000 Sentences");
                    case "English Common Word Master":
                        return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Sentence Master Default 2000 Sentences");
                    case "English Essential Words for IELTS":
                    case "English Essential Words for IELTS/TOEIC":
                        return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Sentence Master Default 2000 Sentences");
                    case "english phrasal verbs":
                        return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Sentence Master Default 2000 Sentences");
                    case "English Phrases and Words for Business":
                        return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Sentence Master Default 2000 Sentences");
                    case "English 1000 Basic Words for Beginner":
                        return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Sentence Master Default 2000 Sentences");
                    case "English 2000 Core Words for Beginner":
                        return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Sentence Master Default 2000 Sentences");
                    case "Oxford 3000 Core Words in English":
                        return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Sentence Master Default 2000 Sentences");
                    case "Easy English 1":
                        return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Sentence Master Default 2000 Sentences");
                    case "Barrons TOEFL iBT Campus Vocabulary":
                        return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Sentence Master Default 2000 Sentences");
                    case "Cambridge Vocabulary for IELTS Advanced":
                        return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Sentence Master Default 2000 Sentences");
                    case "VOA Special English Words":
                        return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Sentence Master Default 2000 Sentences");
                    case "New app":
                        return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Sentence Master Default 2000 Sentences");
                    // Series 3 languages not listed above use "English Common Expressions 1".
                    default:
                        return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Common Expressions 1");
                }
            // Series 3 never falls through into this case, because every branch of its inner
            // switch returns.
            case 4:
                return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Common Expressions 1");
            default:
                // In the generic series, apps matched by quickCheckApps for "vietnamese" or
                // "brazilian" use a fixed collection. All others use PlaylistStore's overload
                // without a collection name.
                if (AppConfig.quickCheckApps(context,new String[]{"vietnamese","brazilian"}))return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context, "English Common Expressions 1");
                return PlaylistStore.getSavedPlayListForPlayList_sentenceCollection(context);
        }
    }



    /**
     * Branches on language only, unlike getPackageTabsForFragmentSentence, which checks the series
     * code first. Entries are translated with StringTranslator.createTranslate, so the result
     * holds display labels, not module names.
     */
    public static String[] getTranslatedPackageTabsForFragmentSentence(Context context) {

        String[] returnList = null;

        switch (AppConfig.getLanguage()){
            case "english":
                // English gets the master collection as its first tab, then up to four optional
                // modules in this order. Rejected modules become null and are removed by
                // removeNull.
                returnList = SentenceArrays.removeNull(
                        new String[] {
                                StringTranslator.createTranslate(context,"English Sentence Master Default 2000 Sentences"),
                                !AppConfig.checkToAddModule(context,"2000 Commonly Used Sentences") ? null : StringTranslator.createTranslate(context,"2000 Commonly Used Sentences"),
                                !AppConfig.checkToAddModule(context,"English Common Expressions 1") ? null : StringTranslator.createTranslate(context,"English Common Expressions 1"),
                                !AppConfig.checkToAddModule(context,"English Common Expressions 2") ? null : StringTranslator.createTranslate(context,"English Common Expressions 2"),
                                !AppConfig.checkToAddModule(context,"English Common Sentence Pattern") ? null : StringTranslator.createTranslate(context,"English Common Sentence Pattern"),
                        }
                );

                break;
            case "spanish":
            case "korean":
            case "german":
            case "french":
            case "italian":
                // The five languages grouped here share one list: the master collection first,
                // then "English Common Expressions 1" before "2000 Commonly Used Sentences", the
                // reverse of the English order.
                returnList = SentenceArrays.removeNull(
                        new String[] {StringTranslator.createTranslate(context,"English Sentence Master Default 2000 Sentences"),
                                !AppConfig.checkToAddModule(context,"English Common Expressions 1") ? null : StringTranslator.createTranslate(context,"English Common Expressions 1"),
                                !AppConfig.checkToAddModule(context,"2000 Commonly Used Sentences") ? null : StringTranslator.createTranslate(context,"2000 Commonly Used Sentences"),
                        });

                break;
            default:{
                // Other languages have no master collection tab. Only the two optional modules can
                // appear, so the array can hold fewer entries.
                returnList = SentenceArrays.removeNull(new String[]{
                        !AppConfig.checkToAddModule(context,"English Common Expressions 1") ? null : StringTranslator.createTranslate(context,"English Common Expressions 1"),
                        !AppConfig.checkToAddModule(context,"2000 Commonly Used Sentences") ? null : StringTranslator.createTranslate(context,"2000 Commonly Used Sentences"),
                });
                break;
            }
        }

        return returnList;
    }









    public static SentenceFilter.FilterModal getSpecialFilter(Context context) {

        // Only series 4 gets a filter: createFilter_byTargetIndex with {1,1}. Every other series
        // gets null.
        switch (AppConfig.defineSeriesCode(context)){

            case 4:
                return SentenceFilter.FilterModal.createFilter_byTargetIndex(new int[]{1,1});
            default:
                return null;
        }

    }

    public static String[] getPackageTabsForFragmentSentence(Context context) {
        String[] returnList = null;

        // Series 4 chooses tabs by language; every other series uses the generic list plus the
        // Firebase modules.
        int seriesCode = AppConfig.defineSeriesCode(context);
        switch (seriesCode){

            case 4:
                String language = AppConfig.getLanguage();
                switch (language) {
                    // Same modules and order as the English branch of
                    // getTranslatedPackageTabsForFragmentSentence, but untranslated.
                    case "english": {
                        returnList = SentenceArrays.removeNull(new String[]{
                                "English Sentence Master Default 2000 Sentences",
                                !AppConfig.checkToAddModule(context, "2000 Commonly Used Sentences") ? null : "2000 Commonly Used Sentences",
                                !AppConfig.checkToAddModule(context, "English Common Expressions 1") ? null : "English Common Expressions 1",
                                !AppConfig.checkToAddModule(context, "English Common Expressions 2") ? null : "English Common Expressions 2",
                                !AppConfig.checkToAddModule(context, "English Common Sentence Pattern") ? null : "English Common Sentence Pattern",
                        });
                    }
                    break;
                    case "spanish": {
                        // Spanish has its own case but builds exactly the same list as the
                        // korean/german/french/italian case below.
                        returnList = SentenceArrays.removeNull(new String[]{
                                "English Sentence Master Default 2000 Sentences",
                                !AppConfig.checkToAddModule(context, "English Common Expressions 1") ? null : "English Common Expressions 1",
                                !AppConfig.checkToAddModule(context, "2000 Commonly Used Sentences") ? null : "2000 Commonly Used Sentences",
                        });
                    }
                    break;
                    case "korean":
                    case "german":
                    case "french":
                    case "italian": {
                        returnList = SentenceArrays.removeNull(new String[]{
                                "English Sentence Master Default 2000 Sentences",
                                !AppConfig.checkToAddModule(context, "English Common Expressions 1") ? null : "English Common Expressions 1",
                                !AppConfig.checkToAddModule(context, "2000 Commonly Used Sentences") ? null : "2000 Commonly Used Sentences",

                        });
                    }
                    break;
                    default: {
                        // Unlisted languages in series 4 get only the optional modules, with no
                        // master collection tab.
                        returnList = SentenceArrays.removeNull(new String[]{
                                !AppConfig.checkToAddModule(context, "English Common Expressions 1") ? null : "English Common Expressions 1",
                                !AppConfig.checkToAddModule(context, "2000 Commonly Used Sentences") ? null : "2000 Commonly Used Sentences",

                        });
                    }
                    break;
                }


                // This break keeps series 4 from falling into the generic branch. Without it, the
                // default code would replace the series-4 tabs with the generic list and the
                // Firebase modules.
                break;
            default:
                // This early return skips the generic list and the Firebase modules, so these apps
                // always get exactly one tab.
                if (AppConfig.quickCheckApps(context,new String[]{"vietnamese","brazilian"}))return new String[]{"English Common Expressions 1"};
                returnList = SentenceArrays.removeNull(
                        new String[] {
                                "English Sentence Master Default 2000 Sentences",
                                !AppConfig.checkToAddModule(context,"2000 Commonly Used Sentences") ? null : "2000 Commonly Used Sentences",
                                !AppConfig.checkToAddModule(context,"English Common Expressions 1") ? null : "English Common Expressions 1",
                                !AppConfig.checkToAddModule(context,"English Common Expressions 2") ? null : "English Common Expressions 2",
                                !AppConfig.checkToAddModule(context,"English Common Sentence Pattern") ? null : "English Common Sentence Pattern",
                                !AppConfig.checkToAddModule(context,"Your created sentences/phrases ") ? null : "Your created sentences/phrases ",
                        });

                // Modules delivered through Firebase are appended to the generic tabs.
                String[] useContentFromFirebaseList = FirebaseContent.getFirebaseContent_ModuleName(context);

                // Firebase module names follow the built-in tabs, so built-in tabs keep their
                // positions.
                returnList = SentenceArrays.combine(returnList,useContentFromFirebaseList);
                break;
        }


        return returnList;
    }








}
