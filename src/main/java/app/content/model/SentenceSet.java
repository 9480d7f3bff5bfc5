package app.content.model;

/**
 * A sentence collection: its name and where its data is read from. The loaders read the content
 * positions, the audio position and the two JSON file names.
 */
public class SentenceSet {
    public String code;
    public String collectionName;
    /**
     * Index 0 is the main content field; index 1, when present, is the second one.
     */
    public int[] contentPositions;
    /**
     * A position outside the record's fields gives a sentence without sound.
     */
    public int audioPosition;
    public String firstJsonFileName;
    /**
     * An empty name means there is no second file.
     */
    public String secondJsonFileName;
    public int lessonCount;
    public int firstLesson;
    public int lastLesson;
    public int lessonStep;

    public SentenceSet(String code, String collectionName, int[] contentPositions, int audioPosition,
                       String firstJsonFileName, String secondJsonFileName,
                       int lessonCount, int firstLesson, int lastLesson, int lessonStep) {
        this.code = code;
        this.collectionName = collectionName;
        // The array is kept as given, not copied.
        this.contentPositions = contentPositions;
        this.audioPosition = audioPosition;
        this.firstJsonFileName = firstJsonFileName;
        this.secondJsonFileName = secondJsonFileName;
        this.lessonCount = lessonCount;
        this.firstLesson = firstLesson;
        this.lastLesson = lastLesson;
        this.lessonStep = lessonStep;
    }
}
