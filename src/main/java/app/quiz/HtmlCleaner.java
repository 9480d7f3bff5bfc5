/*
 * Removes HTML markup from strings by deleting each listed pattern in turn; the second method also
 * turns &nbsp; into spaces and strips common tags before the caller's.
 */
package app.quiz;

public class HtmlCleaner {
    
    public static String COMMON = "<div>,</div>,<br>,<br />,<i>,</i>,<b>,</b>, &nbsp;";

    public static String cleanHltmElement(String cs, String[] tags) {
        for (String tag : tags) {
            // Each tag is used as a regular expression, so metacharacters in it match as patterns,
            // not literal text.
            cs = cs.replaceAll(tag, "");
        }
        return cs;
    }
    
    public static String commonEditHltmElement(String cs, String[] tags) {
        // Converts &nbsp; to a space before tags are stripped.
        cs=cs.replaceAll("&nbsp;", " ");
        String[] commonTags="<p>,</p>,<div>,</div>,<br>,<br />,<i>,</i>,<b>,</b>".split(",");
        for (String commonTag : commonTags) {
            cs = cs.replaceAll(commonTag, "");
        }
        // A null tags array means only the common tags are removed.
        if (tags!=null){
            for (String tag : tags) {
                cs = cs.replaceAll(tag, "");
            }
        }
        return cs;
    }

    
    
}
