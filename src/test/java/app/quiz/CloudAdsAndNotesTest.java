/*
 * Checks three groups of helpers under Robolectric. The first reads single messages and whole
 * document listings from Firestore through callbacks. The second returns this build's ad unit IDs.
 * The third opens a dialog that creates a custom definition for a sentence and stores it under the
 * sentence's id. Firestore and dialog work is delivered on the main looper, so the tests idle it
 * before reading what the callbacks collected.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import app.content.model.Sentence;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CloudAdsAndNotesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cloudMessagesAreReadFromTheDocumentStore() throws Exception {
        // A collection name unique to each run keeps documents from other runs out of the listing.
        String collection = "notices" + System.nanoTime();
        FirebaseFirestore.getInstance().collection(collection).set("welcome", Map.of("message", "New words every week", "title", "Hi"));
        // The second document has a different message and no title, so only the requested
        // document's message may come back.
        FirebaseFirestore.getInstance().collection(collection).set("other", Map.of("message", "Not this one"));
        List<String> results = new ArrayList<>();
        // Every callback appends to the same list. A found message adds its text, while a missing
        // document or a missing collection adds nothing, so the list ends with exactly three
        // entries.
        FirestoreHelper.getCloudFirestoreMessage(context, collection, "welcome", results::add);
        FirestoreHelper.getCloudFirestoreMessage(context, collection, "missing", results::add);
        // A null document name lists every document in the collection, and each document's id is
        // added.
        FirestoreHelper.getCloudFirestore(context, collection, null, (data, document, documents) -> {
            for (QueryDocumentSnapshot each : documents) results.add(each.getId());
        });
        FirestoreHelper.getCloudFirestoreMessage(context, "no such collection", "welcome", results::add);
        // Delivers the queued Firestore callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        // The order of documents in a listing is not fixed, so the two ids are sorted before
        // comparing. Index 0 must still be the single message, so that read has to be delivered
        // first.
        results.subList(1, 3).sort(null);
        assertEquals(List.of("New words every week", "other", "welcome"), results);

        Sentence sentence = new Sentence();
        sentence.sentenceContent = "The deadline was extended.";
        sentence.topic = "D";
        sentence.sound = "7.mp3";
        // changeSenToModal maps content, topic and sound to the keys sentence, topic and audio.
        assertEquals(Map.of("sentence", "The deadline was extended.", "topic", "D", "audio", "7.mp3"),
                FirestoreHelper.changeSenToModal(sentence));
    }

    @Test
    public void adUnitIdsAreThoseOfThisBuild() {
        // With index 0, each getter returns the banner, interstitial or reward unit ID set for
        // this build.
        assertEquals("YOUR_BANNER_AD_UNIT_ID_ENGLISH_ESSENTIAL_WORDS", AdUnitIds.getBannerID(context, 0));
        assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID_ENGLISH_ESSENTIAL_WORDS", AdUnitIds.getInterstitialID(context, 0));
        assertEquals("YOUR_REWARD_AD_UNIT_ID_ENGLISH_ESSENTIAL_WORDS", AdUnitIds.getRewardID(context, 0));
    }

    @Test
    public void aCustomDefinitionIsEditedInItsDialogAndKept() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Sentence sentence = new Sentence();
        // The definition is stored under this id, which is read back with the string key "12".
        sentence.tempSentenceIDForUse = 12;
        List<String> saved = new ArrayList<>();
        // A null existing definition opens the dialog for a new one, and the callback receives the
        // saved text.
        CustomDefinitionHelper.openDialogToCreateOrEditCustomDef(activity, null, sentence, saved::add);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("to make longer");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work posted after the click finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("to make longer"), saved);
        assertEquals("to make longer", CustomDefinitionHelper.getCreatedDef(context, sentence, "12"));
        // An unknown id with a null sentence gives an empty string, not null.
        assertEquals("", CustomDefinitionHelper.getCreatedDef(context, null, "13"));

        // The long form is stored apart from the short one under the same id.
        CustomDefinitionHelper.setCreatedDefLong(context, sentence, "12", "to make something last longer");
        assertEquals("to make something last longer", CustomDefinitionHelper.getCreatedDefLong(context, sentence, "12"));
    }
}
