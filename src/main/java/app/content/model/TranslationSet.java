/*
 * Stores one text in 47 languages, plus separate supplement and ipa values, and looks up a
 * translation by language name. getFieldNames returns LanguageNames display names, getFieldValues
 * reads this object's fields, and getStandardLanguageCode returns LanguageNames codes, all in the
 * same order. So position i in each refers to the same language. getContent finds a name's
 * position in the first list and returns the value at that position from the second. Adding or
 * moving a language means changing the fields, the constructor and all three lists together in
 * identical order.
 */
package app.content.model;

import app.quiz.LanguageNames;
import app.quiz.StringUtils;

import java.util.ArrayList;

public class TranslationSet {
    /**
     * The constructor does not set it and getContent cannot reach it; callers assign it directly.
     */
    public String supplement;
    public String english;
    public String vietnamese;
    public String arabia;
    public String bosnian;
    /**
     * Field names and LanguageNames names are linked only by position in the lists below, not by
     * spelling; this field sits at index 4 beside LanguageNames.chinese.
     */
    public String chinese_simplify;
    public String croatian;
    public String danish;
    public String dutch;
    public String esperanto;
    public String estonian;
    public String finnish;
    public String french;
    public String german;
    public String greek;
    public String hawaiian;
    public String hebrew;
    public String hindi;
    public String hungarian;
    public String icelandic;
    public String indonesian;
    public String italian;
    public String japanese;
    public String korean;
    public String maori;
    public String norweigian;
    public String persian;
    public String polish;
    public String portuguese;
    public String russian;
    public String samoan;
    public String serbian;
    public String spanish;
    public String swedish;
    public String thai;
    public String turkish;
    public String bulgarian;
    public String romanian;
    public String czech;
    public String urdu;
    public String ukrain;
    public String belarus;
    public String albania;
    public String armenia;
    public String azerbaijan;
    public String catalan;
    public String filipino;
    public String uzbek;

    /**
     * Outside the language lists, so getContent never returns it; read it with getIPA. The
     * constructor leaves it null.
     */
    public String ipa;


    /**
     * Takes one String per language in list order, so swapping two arguments still compiles and
     * stores text under the wrong language; supplement and ipa stay null.
     */
    public TranslationSet(String english, String vietnamese, String arabia, String bosnian, String chinese_simplify,
                          String croatian, String danish, String dutch, String esperanto, String estonian,
                          String finnish, String french, String german, String greek, String hawaiian,
                          String hebrew, String hindi, String hungarian, String icelandic, String indonesian,
                          String italian, String japanese, String korean, String maori, String norweigian,
                          String persian, String polish, String portuguese, String russian, String samoan,
                          String serbian, String spanish, String swedish, String thai, String turkish,
                          String bulgarian, String romanian, String czech, String urdu, String ukrain,
                          String belarus, String albania, String armenia, String azerbaijan, String catalan,
                          String filipino, String uzbek) {
        this.english = english;
        this.vietnamese = vietnamese;
        this.arabia = arabia;
        this.bosnian = bosnian;
        this.chinese_simplify = chinese_simplify;
        this.croatian = croatian;
        this.danish = danish;
        this.dutch = dutch;
        this.esperanto = esperanto;
        this.estonian = estonian;
        this.finnish = finnish;
        this.french = french;
        this.german = german;
        this.greek = greek;
        this.hawaiian = hawaiian;
        this.hebrew = hebrew;
        this.hindi = hindi;
        this.hungarian = hungarian;
        this.icelandic = icelandic;
        this.indonesian = indonesian;
        this.italian = italian;
        this.japanese = japanese;
        this.korean = korean;
        this.maori = maori;
        this.norweigian = norweigian;
        this.persian = persian;
        this.polish = polish;
        this.portuguese = portuguese;
        this.russian = russian;
        this.samoan = samoan;
        this.serbian = serbian;
        this.spanish = spanish;
        this.swedish = swedish;
        this.thai = thai;
        this.turkish = turkish;
        this.bulgarian = bulgarian;
        this.romanian = romanian;
        this.czech = czech;
        this.urdu = urdu;
        this.ukrain = ukrain;
        this.belarus = belarus;
        this.albania = albania;
        this.armenia = armenia;
        this.azerbaijan = azerbaijan;
        this.catalan = catalan;
        this.filipino = filipino;
        this.uzbek = uzbek;
    }

    /**
     * Builds a new list on every call, so a caller can change the returned list without affecting
     * later calls. Index 0 is English and index 46 is Uzbek, and getContent relies on this order
     * matching getFieldValues.
     */
    public static ArrayList<String> getFieldNames() {
        ArrayList<String> languageNames = new ArrayList<>();
        languageNames.add(LanguageNames.english);
        languageNames.add(LanguageNames.vietnamese);
        languageNames.add(LanguageNames.arabic);
        languageNames.add(LanguageNames.bosnian);
        // Index 4, paired with the chinese_simplify field and LanguageNames.chineseCode.
        languageNames.add(LanguageNames.chinese);
        languageNames.add(LanguageNames.croatian);
        languageNames.add(LanguageNames.danish);
        languageNames.add(LanguageNames.dutch);
        languageNames.add(LanguageNames.esperanto);
        languageNames.add(LanguageNames.estonian);
        languageNames.add(LanguageNames.finnish);
        languageNames.add(LanguageNames.french);
        languageNames.add(LanguageNames.german);
        languageNames.add(LanguageNames.greek);
        languageNames.add(LanguageNames.hawaiian);
        languageNames.add(LanguageNames.hebrew);
        languageNames.add(LanguageNames.hindi);
        languageNames.add(LanguageNames.hungarian);
        languageNames.add(LanguageNames.icelandic);
        languageNames.add(LanguageNames.indonesian);
        languageNames.add(LanguageNames.italian);
        languageNames.add(LanguageNames.japanese);
        languageNames.add(LanguageNames.korean);
        languageNames.add(LanguageNames.maori);
        // Index 24, paired with the norweigian field and LanguageNames.norwegianCode.
        languageNames.add(LanguageNames.norwegian);
        languageNames.add(LanguageNames.persian);
        languageNames.add(LanguageNames.polish);
        languageNames.add(LanguageNames.portuguese);
        languageNames.add(LanguageNames.russian);
        languageNames.add(LanguageNames.samoan);
        languageNames.add(LanguageNames.serbian);
        languageNames.add(LanguageNames.spanish);
        languageNames.add(LanguageNames.swedish);
        languageNames.add(LanguageNames.thai);
        languageNames.add(LanguageNames.turkish);
        languageNames.add(LanguageNames.bulgarian);
        languageNames.add(LanguageNames.romanian);
        languageNames.add(LanguageNames.czech);
        languageNames.add(LanguageNames.urdu);
        languageNames.add(LanguageNames.ukrainian);
        languageNames.add(LanguageNames.belarusian);
        languageNames.add(LanguageNames.albanian);
        languageNames.add(LanguageNames.armenian);
        languageNames.add(LanguageNames.azerbaijani);
        languageNames.add(LanguageNames.catalan);
        languageNames.add(LanguageNames.filipino);
        languageNames.add(LanguageNames.uzbek);

        return languageNames;
    }


    // Values in the same order as getFieldNames()
    private String getFieldValues(int index) {
        // Rebuilds the whole value list on every call and picks one entry, so index must lie in 0
        // to 46; ArrayList.get throws IndexOutOfBoundsException for anything else. Being private,
        // it is called only by getContent, with an index counted over getFieldNames.
        ArrayList<String> listProperties = new ArrayList<>();
        listProperties.add(this.english);
        listProperties.add(this.vietnamese);
        listProperties.add(this.arabia);
        listProperties.add(this.bosnian);
        listProperties.add(this.chinese_simplify);
        listProperties.add(this.croatian);
        listProperties.add(this.danish);
        listProperties.add(this.dutch);
        listProperties.add(this.esperanto);
        listProperties.add(this.estonian);
        listProperties.add(this.finnish);
        listProperties.add(this.french);
        listProperties.add(this.german);
        listProperties.add(this.greek);
        listProperties.add(this.hawaiian);
        listProperties.add(this.hebrew);
        listProperties.add(this.hindi);
        listProperties.add(this.hungarian);
        listProperties.add(this.icelandic);
        listProperties.add(this.indonesian);
        listProperties.add(this.italian);
        listProperties.add(this.japanese);
        listProperties.add(this.korean);
        listProperties.add(this.maori);
        listProperties.add(this.norweigian);
        listProperties.add(this.persian);
        listProperties.add(this.polish);
        listProperties.add(this.portuguese);
        listProperties.add(this.russian);
        listProperties.add(this.samoan);
        listProperties.add(this.serbian);
        listProperties.add(this.spanish);
        listProperties.add(this.swedish);
        listProperties.add(this.thai);
        listProperties.add(this.turkish);
        listProperties.add(this.bulgarian);
        listProperties.add(this.romanian);
        listProperties.add(this.czech);
        listProperties.add(this.urdu);
        listProperties.add(this.ukrain);
        listProperties.add(this.belarus);
        listProperties.add(this.albania);
        listProperties.add(this.armenia);
        listProperties.add(this.azerbaijan);
        listProperties.add(this.catalan);
        listProperties.add(this.filipino);
        listProperties.add(this.uzbek);

        // The chosen value goes through StringUtils.uppercaseFirstLetterAndIgnoreTheRest, so
        // callers get that helper's result rather than the stored text.
        return StringUtils.uppercaseFirstLetterAndIgnoreTheRest(listProperties.get(index));
    }


    /**
     * Parallel to getFieldNames: the code at index i belongs to the language named at index i. For
     * example, index 1 holds LanguageNames.vietnameseCode beside LanguageNames.vietnamese. No
     * method here maps a code to a value, so a caller holding a code can find its index here, take
     * the name at that index from getFieldNames and pass that name to getContent.
     */
    public static ArrayList<String> getStandardLanguageCode() {
        ArrayList<String> languages = new ArrayList<>();
        languages.add(LanguageNames.englishCode);
        languages.add(LanguageNames.vietnameseCode);
        languages.add(LanguageNames.arabicCode);
        languages.add(LanguageNames.bosnianCode);
        languages.add(LanguageNames.chineseCode);
        languages.add(LanguageNames.croatianCode);
        languages.add(LanguageNames.danishCode);
        languages.add(LanguageNames.dutchCode);
        languages.add(LanguageNames.esperantoCode);
        languages.add(LanguageNames.estonianCode);
        languages.add(LanguageNames.finnishCode);
        languages.add(LanguageNames.frenchCode);
        languages.add(LanguageNames.germanCode);
        languages.add(LanguageNames.greekCode);
        languages.add(LanguageNames.hawaiianCode);
        languages.add(LanguageNames.hebrewCode);
        languages.add(LanguageNames.hindiCode);
        languages.add(LanguageNames.hungarianCode);
        languages.add(LanguageNames.icelandicCode);
        languages.add(LanguageNames.indonesianCode);
        languages.add(LanguageNames.italianCode);
        languages.add(LanguageNames.japaneseCode);
        languages.add(LanguageNames.koreanCode);
        languages.add(LanguageNames.maoriCode);
        languages.add(LanguageNames.norwegianCode);
        languages.add(LanguageNames.persianCode);
        languages.add(LanguageNames.polishCode);
        languages.add(LanguageNames.portugueseCode);
        languages.add(LanguageNames.russianCode);
        languages.add(LanguageNames.samoanCode);
        languages.add(LanguageNames.serbianCode);
        languages.add(LanguageNames.spanishCode);
        languages.add(LanguageNames.swedishCode);
        languages.add(LanguageNames.thaiCode);
        languages.add(LanguageNames.turkishCode);
        languages.add(LanguageNames.bulgarianCode);
        languages.add(LanguageNames.romanianCode);
        languages.add(LanguageNames.czechCode);
        languages.add(LanguageNames.urduCode);
        languages.add(LanguageNames.ukrainianCode);
        languages.add(LanguageNames.belarusianCode);
        languages.add(LanguageNames.albanianCode);
        languages.add(LanguageNames.armenianCode);
        languages.add(LanguageNames.azerbaijaniCode);
        languages.add(LanguageNames.catalanCode);
        languages.add(LanguageNames.filipinoCode);
        languages.add(LanguageNames.uzbekCode);

        return languages;
    }


    // Returns the translation for the given language name, or null if the name is unknown
    public String getContent(String languageTarget) {
        // Linear scan over a freshly built name list. index is raised before the comparison, so
        // the first name is at 0. Example: LanguageNames.french is the twelfth name, so index
        // reaches 11 and this.french is returned through getFieldValues. If two entries are equal,
        // the first one wins.
        int index = -1;
        for (String languageName : TranslationSet.getFieldNames()) {
            index++;
            // equals gives an exact, case-sensitive match on the name, not on the language code.
            if (languageName.equals(languageTarget)) {
                return getFieldValues(index);
            }
        }

        // Reached only when no name matches; a known name whose stored value is null still goes
        // through getFieldValues.
        return null;

    }

    /**
     * Plain getter for ipa, the one value kept outside the language lists.
     */
    public String getIPA() {
        return ipa;
    }


}
