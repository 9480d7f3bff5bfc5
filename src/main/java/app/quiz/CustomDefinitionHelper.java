/*
 * Stores and reads custom notes in preferences, each item having a short slot and a long slot
 * under separate key prefixes. The key suffix is the wordStandardID when the sentence is null or
 * belongs to the default collection, and the sentence's own sentenceStandardID otherwise, both
 * passed through StringUtils.edit. The dialog method reads the current short note, lets the user
 * edit it, saves the edit, and only then hands the new text to the optional listener.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.content.model.Sentence;
import app.callback.StringResultListener;
import app.callback.TextInputListener;

public class CustomDefinitionHelper {
	private static final String PREF_KEY_WORD_DEF = "pref_key_custom_def_";
	/**
	 * Differs from the short prefix right after "def" (space versus underscore), so a short key
	 * and a long key never coincide.
	 */
	private static final String PREF_KEY_WORD_DEF_LONG = "pref_key_custom_def long_";

	public static String getCreatedDef(final Context context, Sentence s, final String wordStandardID)
	{
		// A null sentence is treated as part of the default collection, so the key comes from
		// wordStandardID; an unset note reads back as "".
		if(s == null)
		{
			s = new Sentence();
			s.extraSentenceCollectionCode = "English Sentence Master Default 2000 Sentences";
		}

		return PrefsHelper.getString(context, PREF_KEY_WORD_DEF.concat(s.extraSentenceCollectionCode.equals("English Sentence Master Default 2000 Sentences") ? StringUtils.edit(wordStandardID) : StringUtils.edit(s.sentenceStandardID)), "");
	}

	public static String getCreatedDefLong(final Context context, Sentence s, final String wordStandardID)
	{
		if(s == null)
		{
			s = new Sentence();
			s.extraSentenceCollectionCode = "English Sentence Master Default 2000 Sentences";
		}

		return PrefsHelper.getString(context, PREF_KEY_WORD_DEF_LONG.concat(s.extraSentenceCollectionCode.equals("English Sentence Master Default 2000 Sentences") ? StringUtils.edit(wordStandardID) : StringUtils.edit(s.sentenceStandardID)), "");
	}

	public static void openDialogToCreateOrEditCustomDef(final Activity activity, final View viewForSnackbar, final Sentence currentSentence, StringResultListener customReturnStringListener)
	{
		// currentSentence is dereferenced here, so it must not be null even though the getter and
		// setter accept null. Only the short note is edited by this dialog.
		DialogHelper.showSimpleEditTextDialog(activity, "Your custom note", getCreatedDef(activity, currentSentence, "" + currentSentence.tempSentenceIDForUse), "...", new TextInputListener() {
			@Override
			public void takeAction(String original_text, String text_after_editing) {
				// Saving comes before the listener call, so the listener runs after the new text
				// is already stored.
				setCreatedDef(activity, currentSentence, "" + currentSentence.tempSentenceIDForUse, text_after_editing);

				if(customReturnStringListener != null)
				{
					customReturnStringListener.returnResult(text_after_editing);
				}
			}
		});
	}

	public static void setCreatedDef(final Context context, Sentence s, final String wordStandardID, String newValue)
	{
		if(s == null)
		{
			s = new Sentence();
			s.extraSentenceCollectionCode = "English Sentence Master Default 2000 Sentences";
		}

		PrefsHelper.setString(context, PREF_KEY_WORD_DEF.concat(s.extraSentenceCollectionCode.equals("English Sentence Master Default 2000 Sentences") ? StringUtils.edit(wordStandardID) : StringUtils.edit(s.sentenceStandardID)), newValue);
	}

	public static void setCreatedDefLong(final Context context, Sentence s, final String wordStandardID, String newValue)
	{
		if(s == null)
		{
			s = new Sentence();
			s.extraSentenceCollectionCode = "English Sentence Master Default 2000 Sentences";
		}

		PrefsHelper.setString(context, PREF_KEY_WORD_DEF_LONG.concat(s.extraSentenceCollectionCode.equals("English Sentence Master Default 2000 Sentences") ? StringUtils.edit(wordStandardID) : StringUtils.edit(s.sentenceStandardID)), newValue);
	}
}
