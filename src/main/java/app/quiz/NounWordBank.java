/*
 * Supplies a word list built from one filled string array followed by several empty ones. Each
 * call to nounArray assembles a new ArrayList by appending the arrays in a fixed order, so callers
 * get the filled array's words in source order, and no state is shared between calls.
 */
package app.quiz;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Its one method is static, so callers need no instance; package-private visibility limits use to
 * the app.quiz package.
 */
class NounWordBank {

    /**
     * Builds the result by appending twelve arrays to d one after another, so the list's order is
     * the order of the addAll calls below; nothing is sorted, lowercased or deduplicated along the
     * way.
     */
    static ArrayList<String> nounArray(){
        // The only array with entries, so it alone decides the list's contents. A word listed
        // twice, such as "offense", is kept twice, and "Celsius" keeps its capital letter, so
        // case-sensitive comparisons against this list see it that way.
        String[] arr = {"bottom", "lot", "middle", "moment", "trick", "adventure", "chemical", "experiment", "laboratory", "laugh", "noise", "project", "secret", "alien", "chart", "cloud", "grade", "library", "planet", "report", "universe", "concern", "habit", "issue", "village", "error", "experience", "field", "judgment", "result", "advantage", "choice", "community", "distance", "fright", "ghost", "individual", "pet", "voice", "weather", "challenge", "condition", "difference", "expert", "force", "harm", "peace", "prince", "contrast", "pattern", "purpose", "success", "theory", "beach", "emotion", "island", "ocean", "rock", "taste", "wave", "benefit", "chance", "effect", "function", "grass", "image", "site", "tail", "trouble", "household", "intent", "landscape", "lung", "motion", "pace", "castle", "explosion", "jewelry", "meteor", "monster", "statue", "steam", "temple", "weed", "wing", "arrow", "battle", "bow", "chief", "disadvantage", "enemy", "entrance", "laughter", "log", "military", "weapon", "chest", "confidence", "consequence", "disaster", "marathon", "shade", "terror", "threat", "victim", "ancestor", "angle", "boot", "border", "frame", "heaven", "legend", "relative", "bride", "favor", "fee", "guy", "mood", "palace", "sculpture", "tribe", "youth", "basis", "biology", "cage", "colleague", "colony", "mission", "occupation", "route", "ruins", "scholar", "volcano", "bush", "delight", "destination", "edge", "path", "shadow", "valley", "authority", "capital", "destruction", "disorder", "division", "plenty", "reputation", "slave", "citizen", "council", "fog", "funeral", "impression", "income", "sword", "tale", "trial", "benefactor", "blacksmith", "chimney", "iron", "ladder", "penny", "province", "satisfaction", "caretaker", "hatred", "hut", "lodge", "newcomer", "offense", "shepherd", "wheat", "alley", "ax", "bunch", "chore", "disgrace", "elbow", "pine", "scar", "sensation", "sled", "valentine", "curl", "dessert", "eclipse", "fairy", "grace", "leisure", "mankind", "passion", "pillow", "pulse", "spice", "wool", "cemetery", "disguise", "flashlight", "hood", "inhabitant", "pirate", "publication", "riddle", "skeleton", "thrill", "broadcast", "bulletin", "bump", "closet", "district", "drawer", "rear", "senator", "skull", "worm", "bay", "chin", "complaint", "expedition", "horizon", "mayor", "refuge", "senses", "veterinarian", "anniversary", "arithmetic", "carpenter", "coal", "couch", "fabric", "highlands", "ivory", "mill", "needle", "shed", "thread", "ally", "bully", "carbohydrate", "dial", "mercy", "opponent", "rival", "torture", "absence", "blanket", "divorce", "infant", "nap", "relief", "rhyme", "wagon", "wrinkle", "aroma", "beverage", "cluster", "odor", "palate", "paradise", "plantation", "rate", "texture", "accident", "admiral", "arc", "character", "conscience", "flesh", "grapefruit", "hay", "kerosene", "loop", "paddle", "raft", "stake", "steward", "string", "thorn", "hint", "idiot", "option", "pastime", "beak", "flight", "ivy", "pit", "rim", "roost", "cyberspace", "essay", "gymnasium", "index", "lecture", "moral", "resolution", "semester", "cape", "folk", "patch", "pleasure", "pop", "pudding", "rail", "recipe", "role", "spark", "spirit", "suit", "account", "architect", "crime", "deed", "gratitude", "habitat", "landmark", "offense", "rally", "resource", "sentence", "witness", "access", "conduct", "crack", "device", "law", "mode", "version", "appetite", "breeze", "rumor", "subject", "wage", "concept", "decade", "diagram", "ferry", "longing", "particle", "plea", "review", "cache", "convenience", "dearth", "empathy", "outrage", "sustenance", "abbey", "cathedral", "drought", "moisture", "oath", "prairie", "bachelor", "calculus", "collision", "diploma", "geology", "intellect", "mythology", "physiology", "relativity", "sociology", "administrator", "headquarters", "incentive", "infrastructure", "merchandise", "retail", "revenue", "rubbish", "subsidy", "transaction", "essence", "haste", "impulse", "molecule", "proximity", "publicity", "remedy", "significance", "altitude", "coastline", "expertise", "fracture", "insight", "limb", "migraine", "optimism", "quest", "ridge", "spouse", "biosphere", "Celsius", "companion", "duration", "ecology", "feat", "nucleus", "parasite", "tolerance", "dignity", "intake", "malnutrition", "medication", "misconception", "prescription", "respirator", "brass", "capitalism", "component", "dependence", "drawback", "fad", "peninsula", "prestige", "proportion", "accountant", "capitalist", "contempt", "ditch", "enterprise", "precaution", "simplicity", "soy", "spade", "astrology", "equation", "hull", "latitude", "mariner", "multitude", "nuisance", "permanence", "ego", "endeavor", "locale", "mold", "periphery", "plaster", "shovel", "anemia", "aristocracy", "aristocrat", "attire", "craze", "excess", "hallmark", "pad", "rouge", "strap", "tangle", "vanity", "attic", "chunk", "descent", "din", "fuss", "kettle", "ministry", "ordeal", "superintendent", "distress", "overdose", "persuasion", "relay", "reluctance", "sesame", "verge", "counterpart", "embryo", "gazette", "surplus", "altar", "arthritis", "botany", "deception", "dung", "dusk", "pneumonia", "scope", "strife", "courier", "etiquette", "freight", "garment", "insomnia", "premium", "privilege", "tram", "artery", "deterioration", "mainstream", "microbe", "paralysis", "pest", "respiration", "apparatus", "avalanche", "consistency", "convection", "omen", "ranger", "rubble", "speck", "upbringing"};

        // Empty, so appending it adds zero elements; any words placed here would follow every
        // entry of arr in the returned list.
        String[] array_2500MostUsedWords =  {};

        // Empty as well; its entries, if any, would land after those of array_2500MostUsedWords.
        String[] array_nguhayvaphantong = {};

        // Empty; contributes nothing to the list.
        String[] array_toeicCollocation =  {};

        // arr4 through arr11 are empty too, so with the current contents the returned list holds
        // exactly the entries of arr and has the same size.
        String[] arr4 = {};
        String[] arr5 = {};
        String[] arr6 = {};
        String[] arr7 = {};
        String[] arr8 = {};
        String[] arr9 = {};
        String[] arr10 = {};
        String[] arr11 = {};

        // Fresh list per call: no static field holds it, so one caller changing the returned list
        // cannot affect what the next call returns.
        ArrayList<String> d = new ArrayList<>();
        // Arrays.asList gives a fixed-size view backed by arr; wrapping it in a new ArrayList and
        // then calling addAll copies the element references into d, so later edits to d never
        // write through to the array.
        d.addAll(new ArrayList<>(Arrays.asList(arr)));
        d.addAll(new ArrayList<>(Arrays.asList(array_2500MostUsedWords)));
        d.addAll(new ArrayList<>(Arrays.asList(array_nguhayvaphantong)));
        d.addAll(new ArrayList<>(Arrays.asList(array_toeicCollocation)));
        d.addAll(new ArrayList<>(Arrays.asList(arr4)));
        d.addAll(new ArrayList<>(Arrays.asList(arr5)));
        d.addAll(new ArrayList<>(Arrays.asList(arr6)));
        d.addAll(new ArrayList<>(Arrays.asList(arr7)));
        d.addAll(new ArrayList<>(Arrays.asList(arr8)));
        d.addAll(new ArrayList<>(Arrays.asList(arr9)));
        d.addAll(new ArrayList<>(Arrays.asList(arr10)));
        // Last append; if arr11 gained words they would end the list.
        d.addAll(new ArrayList<>(Arrays.asList(arr11)));


        // The caller owns this list and may add, remove or sort freely; an empty list would be
        // returned only if every array above were empty.
        return d;
    }
}
