/*
 * Turns raw grammar-question markup into quiz data and reads that data back for display.
 * parseOtherInfo splits the text on the "--giu--" marker into a head, an answer centre and a tail,
 * and fills in the centres, the full correct sentences and an optional underlined span. The other
 * methods read those fields from the sentence's subDataForGrammarInUsePackage to choose select or
 * writing mode and to build the question, the options and the hints. getTopics picks a topic list
 * from the app language.
 */
package app.quiz;

import android.text.SpannableStringBuilder;

import app.content.model.Sentence;
import app.content.model.SentenceQuestion;

import java.util.ArrayList;
import java.util.Arrays;

public class GrammarQuizUtils {

	private static final String CONNECT = "--giu--";

	/**
	 * Drops p, b and i tags and turns both br forms into " \n". The space collapse runs once, so
	 * four spaces become two.
	 */
	private static String removeFormatTags(final String text)
	{
		return text.replaceAll("<p>", "")
				.replaceAll("</p>", "")
				.replace("<b>", "")
				.replace("<i>", "")
				.replace("</i>", "")
				.replaceAll("</b>", "")

				.replaceAll("<br />", " \n")
				.replaceAll("</br>", " \n")
				.replaceAll(" {2}", " ")
				;
	}

	/**
	 * Does the same cleanup as removeFormatTags, and also removes the "--giu--" marker and any
	 * bracketed text. A null input is returned as null.
	 */
	public static String customEditForMainSentenceText(final String originalText)
	{
		if(originalText != null)
		{
			String sentence_text = originalText.replaceAll("<p>", "")
					.replaceAll("</p>", "")
					.replace(CONNECT, "")
					.replace("<b>", "")
					.replace("<i>", "")
					.replace("</i>", "")
					.replaceAll("</b>", "")

					.replaceAll("<br />", " \n")
					.replaceAll("</br>", " \n")
					;
			// Each bracket pair is dropped on its own, so "a (x) b (y) c" becomes "a  b  c".
			sentence_text = sentence_text.replaceAll("\\(.*?\\)", "");
			// Collapses the double spaces left by bracket removal, so "a  b  c" becomes "a b c".
			sentence_text = sentence_text.replaceAll(" {2}", " ");

			return sentence_text;
		}
		else
		{
			return originalText;
		}
	}

	/**
	 * Select mode is chosen when any ";"-separated option exactly equals one of the centres. For
	 * example, options "go;went" with centres ["went"] give GRAMMAR_SELECT. Null options, or no
	 * match, give GRAMMAR_WRITING. The options here are compared without stripping tags.
	 */
	public static QuizKinds.QuestionKind decideQuestionKind(Sentence s)
	{
		final String options = s.subDataForGrammarInUsePackage.options;

		if(options != null)
		{
			for(String t : options.split(";"))
			{
				ArrayList<String> list = new ArrayList<>(Arrays.asList(s.subDataForGrammarInUsePackage.centers));
				boolean doesContain = list.contains(t);
				if (doesContain)
				{
					return QuizKinds.QuestionKind.GRAMMAR_SELECT;
				}

			}
		}

		return QuizKinds.QuestionKind.GRAMMAR_WRITING;
	}

	/**
	 * Returns the list held on the package itself, so a caller who changes it changes the stored
	 * answers.
	 */
	public static ArrayList<String> getCorrectAnswer(Sentence s)
	{
		return s.subDataForGrammarInUsePackage.correctFullSentences;
	}

	public static ArrayList<String> getCorrectOptions(Sentence s)
	{
		return new ArrayList<>(Arrays.asList(s.subDataForGrammarInUsePackage.centers));
	}

	public static String getCorrectStringInWritingQuiz(Sentence s)
	{
		// When several slash-separated answers were parsed, only the first is expected in the
		// writing quiz.
		return s.subDataForGrammarInUsePackage.centers[0];
	}

	/**
	 * Strips tags and turns separators into commas, so "go;went" shows as "go, went". A fixed
	 * instruction is used when there are no options.
	 */
	public static String getHintInWritingQuiz(Sentence s)
	{
		String options = (s.subDataForGrammarInUsePackage.options);
		if(options != null)
		{
			options = removeFormatTags(options);
			options = options.replaceAll(";", ", ");
		}

		if(options == null)
		{
			options = "Fill the blank to fill a correct sentence";
		}
		return options;
	}

	/**
	 * Keeps the tag-stripped options that are not centres, in order and with any duplicates. For
	 * example, "go;went;gone" with centres ["went"] gives [go, gone].
	 */
	public static ArrayList<String> getOtherOptions(Sentence s)
	{
		ArrayList<String> otherOptions = new ArrayList<>();

		final String options = (s.subDataForGrammarInUsePackage.options);

		if(options != null)
		{
			final String options_with_entity = removeFormatTags(options);
			for(String t : options_with_entity.split(";"))
			{
				ArrayList<String> list = new ArrayList<>(Arrays.asList(s.subDataForGrammarInUsePackage.centers));
				boolean doesContain = list.contains(t);

				if (!doesContain)
				{
					otherOptions.add(t);
				}
			}
		}

		return otherOptions;
	}

	/**
	 * requirement must be non-null. Without "underlined" in it, the blank is shown as dots in
	 * plain text. With it, the stored underline text fills the gap and only that span is
	 * underlined.
	 */
	public static SpannableStringBuilder getQuestion(Sentence s)
	{
		if(!s.subDataForGrammarInUsePackage.requirement.contains("underlined"))
		{
			final String question = s.subDataForGrammarInUsePackage.question_head
					+ ".........."
					+ s.subDataForGrammarInUsePackage.question_tail
					;
			return new SpannableStringBuilder(question);
		}
		else
		{
			final String underline = s.subDataForGrammarInUsePackage.underline;

			final String question = s.subDataForGrammarInUsePackage.question_head
					+ underline
					+ s.subDataForGrammarInUsePackage.question_tail
					;
			return StringUtils.makeSectionOfTextUnderline(question, underline);
		}
	}

	public static String getQuestionHint(Sentence s)
	{
		return s.subDataForGrammarInUsePackage.requirement;
	}

	/**
	 * The two lists are tied to two exact language names; any other language yields an empty list.
	 * Each entry is prefixed with "Grammar quiz: ".
	 */
	public static ArrayList<String> getTopics()
	{
		String[] topics_1 = {
				"Present perfect and past",
				"Articles and nouns",
				"Present and past",
				"Relative clauses",
				"Prepositions",
				"Future",
				"Pronouns and determiners",
				"-ing and the infinitive",
				"Adjectives and adverbs",
				"Modals",
				"Reported speech",
				"Passive",
				"Conjunctions and prepositions",
				"Questions and auxiliary verbs",
				"Phrasal verbs",
				"If and wish"
		};

		String[] topics_2 = {
				"Articles, determiners and quantifiers",
				"Tenses",
				"Modals and semi-modals",
				"Linking verbs, passives, questions",
				"Adjectives and adverbs",
				"Nouns",
				"Verb complementation: what follows verbs",
				"Adverbial clauses and conjunctions",
				"Relative clauses and other types of clause",
				"The future",
				"Reporting",
				"Organising information",
				"Prepositions",
				"Pronouns, substitution and leaving out words"
		};

		final String[] topics;

		switch (AppConfig.getLanguage())
		{
			case "British English Phrases, Sentences & Grammar":
			{
				topics = topics_1;
			}
			break;

			case "British English Phrases, Sentences & Grammar 2":
			{
				topics = topics_2;
			}
			break;

			default:
			{
				topics = new String[0];
			}
			break;
		}

		ArrayList<String> topicsEdited = new ArrayList<>();
		for(String x : topics)
		{
			topicsEdited.add("Grammar quiz: " + x);
		}

		return topicsEdited;
	}

	public static void parseOtherInfo(SentenceQuestion q)
	{
		final String originalQuestionInJson = q.originalQuestionInJson;
		// Reset first, so a repeated parse does not append to an earlier result.
		q.correctFullSentences = new ArrayList<>();

		// Same cleanup as removeFormatTags but inline; u tags are kept so the underline can be
		// found below.
		final String fullQuestion = originalQuestionInJson
				.replaceAll("<p>", "")
				.replaceAll("</p>", "")
				.replace("<b>", "")
				.replace("<i>", "")
				.replace("</i>", "")
				.replaceAll("</b>", "")

				.replaceAll("<br />", " \n")
				.replaceAll("</br>", " \n")
				.replaceAll(" {2}", " ")
				;

		// Without the marker, only correctFullSentences changes (to empty); centres, head and tail
		// are left untouched.
		if(fullQuestion.contains(CONNECT))
		{
			if(fullQuestion.contains("<u>"))
			{
				DebugLog.d("", "");
			}

			String[] parts = fullQuestion.split(CONNECT);

			String center_option = "";
			String head = parts[0];
			String tail = "";

			if(parts.length > 2)
			{
				tail = parts[2];
			}
			else
			{
				tail = "";
			}

			center_option = parts[1];

			int length_1 = parts.length;
			int length_2 = parts.length;
			int length_3 = parts.length;
			length_3 = parts.length;

			int count = 0;
			for(int i = 0; i < parts.length; i++)
			{
				count++;
				if (count / 2 == 0)
				{
					final String part = parts[i];
					center_option.contains("/");
				}
			}

			q.centers = new String[0];

			center_option = center_option.replaceAll("c1::", "");
			if(center_option.contains("/"))
			{
				q.centers = center_option.split("/");
			}
			else
			{
				q.centers = new String[1];
				q.centers[0] = center_option;
			}

			for(String y : q.centers)
			{
				String correctFullSentence = "";
				correctFullSentence = head + y.trim() + tail;

				// Bracketed notes are removed from each correct sentence, not from the head or
				// tail that are stored for display.
				correctFullSentence = correctFullSentence.replaceAll("\\(.*?\\)", "");
				q.correctFullSentences.add(correctFullSentence);
			}

			q.question_head = head;
			q.question_tail = tail;

			// For a tail " <u>quickly</u> ran.", the underline becomes " quickly" and
			// question_tail becomes " ran.". The question built below still uses the unsplit tail.
			if(tail.contains("</u>"))
			{
				final String[] underlineAndTail = q.question_tail.split("</u>");
				q.underline = underlineAndTail[0].replaceAll("<u>", "");
				if(underlineAndTail.length > 1)
				{
					q.question_tail = underlineAndTail[1];
				}
				else
				{
					q.question_tail = "";
				}
			}

			q.question = head + ".........." + tail;
		}
	}
}
