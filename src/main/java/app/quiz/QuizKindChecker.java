/*
 * Answers whether the running app supports a quiz kind given by its display name. The name is
 * first mapped to a product index; only one name is recognized, giving index 0, and every other
 * name leaves -1 and yields false. For index 0 the method asks
 * AppConfig.quickCheckSeriesAndAppAndJsonData about a fixed, ordered list of series number, app
 * name and data name combinations and returns true at the first one that matches. No state is kept
 * between calls, and each call first runs AppPinGuard.pinThis.
 */
package app.quiz;

import android.content.Context;

/**
 * Has no fields and is never instantiated in the shown code; its single static method is the whole
 * interface.
 */
public class QuizKindChecker {
    /**
     * quizKindName must be non-null, since its hashCode is taken straight away and a null
     * reference throws NullPointerException. The name must match exactly, including case, spaces
     * and the slash, for the product list to be consulted at all.
     */
    public static boolean checkAppHas_quizKind(Context context, String quizKindName){

        // Runs on every call before the name is examined, so it runs even when the result turns
        // out false; its argument is a fixed literal that does not depend on the inputs.
        AppPinGuard.pinThis("Mỗi app mỗi khác");

        // -1 stands for an unrecognized kind; the second switch has no case for it, so control
        // drops through to the final return false.
        int productIndex = -1;
        // Switching on the hash narrows the choice cheaply and equals then confirms it: a
        // different name that happens to share the hash fails equals and keeps index -1. To
        // support another kind, add a case with its own hash and equals check setting a new index,
        // plus a matching case in the second switch.
        switch (quizKindName.hashCode()) {
            // The case constant is compared with quizKindName.hashCode(); it must equal the hash
            // of the string tested on the next line, or that name never reaches equals.
            case 686673108:
                if (quizKindName.equals("Select the characters to build correct word/phrase")) {
                    productIndex = 0;
                    break;
                }
                // Reached when equals fails despite a matching hash, leaving productIndex at -1.
                break;
        }

        // Only index 0 has a case; any other value skips the whole block.
        switch (productIndex) {
            // The checks run strictly in order and stop at the first true, so later calls are
            // skipped once one matches. The last entry's result is returned directly, so when no
            // earlier entry matched, the method's answer is simply that final check. A new
            // combination must be inserted as another else-if before the final else, since that
            // branch returns.
            case 0:
                // Each call passes the context, a series number, an app name and an optional data
                // name. The first 22 entries pass null as the data name and match on the app name
                // alone; after them most entries pass the app name "New app" with a data name, and
                // one entry passes series 0 together with a named app and a data name. Every other
                // entry passes series 1. A combination may appear once by app name and again under
                // "New app" with a data name; these are independent checks.
                if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"English Common Word Master",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"English Essential Words for IELTS/TOEIC",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"English Essential Words for IELTS",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"English Phrases and Words for Business",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"English 1000 Basic Words for Beginner",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"English 2000 Core Words for Beginner",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"Oxford 3000 Core Words in English",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"English Common Idioms With Picture",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"Easy English 1",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"Barrons TOEFL iBT Campus Vocabulary",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"Cambridge Vocabulary for IELTS Advanced",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"VOA Special English Words",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"Japanese Essential Words 1",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"Japanese Essential Words 2",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"Japanese Essential Words 3",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"Japanese Essential Words 4",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"Japanese Essential Words 5",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"Japanese Essential Words 6",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"Japanese Essential Words 7",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"Japanese Essential Words 8",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"Japanese Essential Words 9",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"Korean Travel Phrasebook",null))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","_data_CommonEnglishIdioms"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","_english4000EssentialWord1"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","English_Course_Jackson_Roger"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","_english200PhrasalVerb"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","iKnow_English_Courses"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","VOA_Special_English_Words_1500_English-Chinese"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Longman_Dictionary_of_Common_Errors"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Illustrated_Everyday_Idioms_with_Stories"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Vocabularycom_Pictures"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","McGraw-Hills_Conversational_American_English"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","NTC's Dictionary of Everyday American English Expressions"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Mad_as_a_Wet_Hen"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Easy_English_1"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","_1000_Basic_English_Words"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,0,"English 1000 Basic Words for Beginner","_1000_Basic_English_Words"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","_2000_Core_English_Words"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Barrons_TOEFL_iBT_Campus_Vocabulary_Flash_Cards"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","What_did_you_say_What_do_you_mean"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","English irregular_verbs"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","_3000_English_Words"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Cambridge_Vocabulary_for_IELTS_Advanced"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Irregular_Verbs_English_with_definition_from_Oxford"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","English_Intermediate_for___B1_PET"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","English_Alphabet__Numbers_to_1000000"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Advanced_English_Vocabulary_part_I"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Advanced_English_Vocabulary_part_II"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Advanced_English_Vocabulary_part_III"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Advanced_English_Vocabulary_part_IV"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Advanced_English_Vocabulary_part_V"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Engish_for_Children_level_1"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Engish_for_Children_level_2"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Duolingo_English_to_German_and_German_to_English"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","japaneseCore2000_1"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","japaneseCore2000_2"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","japaneseCore2000_3"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","japaneseCore2000_4"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","japaneseCore2000_5"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","japaneseCore2000_6"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","japaneseCore2000_7"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","japaneseCore2000_8"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","japaneseCore2000_9"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Essential_German_for_English_Speakers"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Deutsch_All_200_Irregular_Base_Verbs_of_German_with_Hints"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","German_Top_4000_vocabulary"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","fr_5000words"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Essential_French"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Lingodeer_Korean"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Korean_Travel_Phrasebook_by_LingoDeer"))
                    return true;
                else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context,1,"New app","Lingodeer_Japanese"))
                    return true;
                else return AppConfig.quickCheckSeriesAndAppAndJsonData(context, 1, "New app", "Spanish_Top_5000_Vocabulary");
        }
        // Reached only when the name was not recognized, because the index-0 branch returns from
        // inside its chain on every path.
        return false;
    }
}
