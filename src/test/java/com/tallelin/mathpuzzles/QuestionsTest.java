/*
 * Drives the app through Robolectric the way a user would: each test launches the package's
 * launcher activity, clicks its play button, and builds the Questions activity from the intent
 * that click recorded. The helpers find keypad and dialog buttons by their label text, and then
 * read the screen's views, toasts, dialogs, sounds and the shared preferences file. That file is
 * the state the tests share with the app: number_of_question counts solved puzzles, puzzles_string
 * holds one mark character per slot, and sound_code holds the mute setting. Tests seed that file
 * with synchronous commits before starting, so the activity reads the seeded values in onCreate.
 */
package com.tallelin.mathpuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs each job of the puzzle screen from the app's start: the launcher activity, then its button.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    /**
     * The preferences file is literally named "MODE_PRIVATE"; the tests read progress from and
     * seed progress into that file, so it must match the name the app writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = context.getSharedPreferences("MODE_PRIVATE", Context.MODE_PRIVATE);

    /** Starts the launcher activity and presses its button, as a user does. */
    private Questions start() throws Exception {
        // Going through the launch intent rather than naming MainActivity also checks that the
        // package's launcher entry is the menu.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity menu = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Under Robolectric the click only records the started intent on the menu's shadow;
        // nothing is launched until open builds it.
        menu.findViewById(R.id.playButton).performClick();
        return open(menu);
    }

    /** Opens the Questions screen that the given activity has just started. */
    private Questions open(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second open on the same
        // activity without a new start gets null and fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(Questions.class.getName(), next.getComponent().getClassName());
        // A fresh Questions instance is built each time; the previous one stays alive, and the
        // tests stop using it.
        return Robolectric.buildActivity(Questions.class, next).setup().get();
    }

    /** Presses the button of the screen whose label is the given text. */
    private void press(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on contained text, so pressing "1" could
        // also find a view labelled "10"; the loop below keeps only a Button whose label equals
        // the text exactly.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        // Fails loudly rather than silently skipping a digit that has no keypad button.
        throw new AssertionError("no button " + text);
    }

    private void type(Activity activity, String digits) {
        // Each character is a separate keypad press, so "105" presses 1, 0 and 5 in turn.
        for (char digit : digits.toCharArray()) {
            press(activity, String.valueOf(digit));
        }
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private AlertDialog latestDialog() {
        // Returns the dialog shown most recently in the whole run, and the cast assumes it is an
        // appcompat AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a dialog button; the dialog hands the click on through the main looper. */
    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // The dialog's listener runs only after the queued main-looper messages are drained, so
        // assertions after click already see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    private String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void appStartsAtMenuAndOpensPuzzleOne() throws Exception {
        Questions questions = start();

        assertEquals(context.getString(R.string.number_of_puzzle) + "  1", text(questions, R.id.textView));
        assertEquals(context.getString(R.string.question_of_question_001), text(questions, R.id.questionView));
        assertEquals(R.drawable.image_001, shadowOf(questions.imageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void keypadAppendsUpToTenDigitsAndDeletes() throws Exception {
        Questions questions = start();

        // Ten digits fill the field; the eleventh press is ignored rather than appended.
        type(questions, "1234567890");
        type(questions, "5");
        assertEquals("1234567890", text(questions, R.id.editText));

        press(questions, context.getString(R.string.delete));
        assertEquals("123456789", text(questions, R.id.editText));
        // Ten deletes on nine digits: the last one hits an empty field and must leave it empty
        // without throwing.
        for (int i = 0; i < 10; i++) {
            press(questions, context.getString(R.string.delete));
        }
        assertEquals("", text(questions, R.id.editText));
    }

    @Test
    public void checkRejectsEmptyAndWrongAnswersAndStoresRightOne() throws Exception {
        Questions questions = start();
        View check = questions.findViewById(R.id.button);

        // Checking an empty field only toasts a prompt; it plays no sound and saves nothing.
        check.performClick();
        assertEquals(context.getString(R.string.give_the_answer), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(questions.sp).wasResourcePlayed(R.raw.incorrect));

        // A wrong answer toasts, plays the incorrect sound and leaves number_of_question
        // unwritten.
        type(questions, "9999999999");
        check.performClick();
        assertEquals(context.getString(R.string.incorrect_answer), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(questions.sp).wasResourcePlayed(R.raw.incorrect));
        assertFalse(preferences.contains("number_of_question"));

        // Keys append, so the wrong digits are cleared before the right answer is typed.
        for (int i = 0; i < 10; i++) {
            press(questions, context.getString(R.string.delete));
        }
        type(questions, context.getString(R.string.answer_of_question_001));
        check.performClick();

        assertEquals(1, preferences.getInt("number_of_question", 0));
        // Index 2 is puzzle 1's slot: the seeded string starts "010", so puzzle n is marked at
        // index n + 1.
        assertEquals('1', preferences.getString("puzzles_string", "").charAt(2));
        assertTrue(shadowOf(questions.sp).wasResourcePlayed(R.raw.correct));
        AlertDialog dialog = latestDialog();
        assertEquals(context.getString(R.string.congr), title(dialog));
        assertTrue(message(dialog).endsWith(context.getString(R.string.explanation_of_question_001)));

        // The same dialog is clicked twice, so both of its choices are checked from one solve:
        // negative starts the menu, and positive still opens the next puzzle.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(MainActivity.class.getName(),
                shadowOf(questions).getNextStartedActivity().getComponent().getClassName());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(context.getString(R.string.number_of_puzzle) + "  2", text(open(questions), R.id.textView));
    }

    @Test
    public void hintShowsThisPuzzlesHint() throws Exception {
        Questions questions = start();

        // The hint button toasts the current puzzle's hint.
        questions.findViewById(R.id.imageButton).performClick();

        assertEquals(context.getString(R.string.hint_of_question_001), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showAnswerPlaysTheLoadedVideoOnce() throws Exception {
        Questions questions = start();
        // Draining the looper lets the rewarded ad's posted load finish, so the ad counts as
        // loaded before Show Answer is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        View showAnswer = questions.findViewById(R.id.showAnsButton);

        // Watching the ad fills the field with the answer and shows it in a dialog, but does not
        // count the puzzle as solved.
        showAnswer.performClick();
        String answer = context.getString(R.string.answer_of_question_001);
        assertEquals(answer, text(questions, R.id.editText));
        assertEquals(context.getString(R.string.corAnswer) + " " + answer, message(latestDialog()));
        assertFalse(preferences.contains("number_of_question"));

        // No looper drain happens between the clicks, so no reload has finished and the second
        // press finds no video.
        showAnswer.performClick();
        assertEquals(context.getString(R.string.no_video_uploaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soundButtonTogglesStoresAndSilencesEffects() throws Exception {
        Questions questions = start();
        View sound = questions.findViewById(R.id.soundButton);
        // A fresh install starts with sound on.
        assertEquals(R.drawable.ic_audiotrack_on, shadowOf(sound.getBackground()).getCreatedFromResId());

        // Toggling stores 0 under sound_code, toasts and swaps the icon.
        sound.performClick();
        assertEquals(0, preferences.getInt("sound_code", 1));
        assertEquals(context.getString(R.string.sound_effect_off), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_audiotrack_off, shadowOf(sound.getBackground()).getCreatedFromResId());
        // Checking an answer while muted must not play the incorrect sound.
        type(questions, "0");
        questions.findViewById(R.id.button).performClick();
        assertFalse(shadowOf(questions.sp).wasResourcePlayed(R.raw.incorrect));

        // Starting again builds a new menu and Questions that read sound_code back, so the off
        // state survives reopening.
        Questions reopened = start();
        sound = reopened.findViewById(R.id.soundButton);
        assertEquals(R.drawable.ic_audiotrack_off, shadowOf(sound.getBackground()).getCreatedFromResId());
        sound.performClick();
        assertEquals(1, preferences.getInt("sound_code", 0));
        assertEquals(context.getString(R.string.sound_effect_on), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void progressSeedsPadsAndResumesAfterLastSolved() throws Exception {
        // The first start seeds a 121-character mark string that begins "010".
        start();
        String seeded = preferences.getString("puzzles_string", "");
        assertEquals(121, seeded.length());
        assertTrue(seeded.startsWith("010"));

        // commit writes synchronously, so the next start sees five solved puzzles and shows puzzle
        // 6.
        preferences.edit().putInt("number_of_question", 5).putString("puzzles_string", "0101").commit();
        Questions questions = start();

        assertEquals(context.getString(R.string.question_of_question_006), text(questions, R.id.questionView));
        String padded = preferences.getString("puzzles_string", "");
        assertEquals(54, padded.length());
        // Padding only appends zeros; the stored marks "0101" stay in front.
        assertEquals("0101", padded.replaceAll("0+$", ""));
    }

    @Test
    public void completionDialogRestartsAtOneKeepingMarksOrGoesToMenu() throws Exception {
        // 80 solved puzzles means all are done, so the completion dialog shows instead of a puzzle
        // and no answer is loaded.
        preferences.edit().putInt("number_of_question", 80).putString("puzzles_string", "0111").commit();
        Questions questions = start();

        AlertDialog dialog = latestDialog();
        assertEquals(context.getString(R.string.congr), title(dialog));
        assertEquals(context.getString(R.string.allquestion), message(dialog));
        assertNull(questions.answer_of_question);

        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(MainActivity.class.getName(),
                shadowOf(questions).getNextStartedActivity().getComponent().getClassName());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Restarting resets the counter to 0 but keeps the solved marks.
        assertEquals(0, preferences.getInt("number_of_question", -1));
        assertEquals("0111", preferences.getString("puzzles_string", "").replaceAll("0+$", ""));
        assertEquals(context.getString(R.string.question_of_question_001), text(open(questions), R.id.questionView));
    }

    @Test
    public void allEightyPuzzlesAreSolvedInTurnUpToTheEnd() throws Exception {
        Questions questions = start();
        // The answer resources are looked up by name, so n = 1 gives answer_of_question_001 and n
        // = 12 gives answer_of_question_0012; a missing name yields id 0, and getString then
        // throws.
        for (int n = 1; n <= 80; n++) {
            assertEquals(context.getString(R.string.number_of_puzzle) + "  " + n, text(questions, R.id.textView));
            type(questions, context.getString(context.getResources().getIdentifier(
                    "answer_of_question_00" + n, "string", context.getPackageName())));
            questions.findViewById(R.id.button).performClick();
            assertEquals(n, preferences.getInt("number_of_question", 0));
            // The positive button of each success dialog opens the next puzzle, and open takes it
            // from the current screen.
            click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
            questions = open(questions);
        }
        assertEquals(context.getString(R.string.allquestion), message(latestDialog()));
        String marks = preferences.getString("puzzles_string", "");
        // The marks are index 1 from seeding plus indexes 2 to 81 for puzzles 1 to 80, so 81 ones
        // in all and none after 81.
        assertEquals(81, marks.lastIndexOf('1'));
        assertEquals(81, marks.replace("0", "").length());
    }
}
