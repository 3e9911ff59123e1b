/*
 * Runs one puzzle screen of a numbered sequence: on creation it reads the count of solved puzzles
 * from shared preferences, adds one, and loads that puzzle's image, question, hint, integer answer
 * and explanation from resources, or shows a completion dialog when the number falls outside 1 to
 * 80. The user builds an answer with the digit and delete buttons, and ansClick compares it with
 * the loaded answer, calling correct() on a match. correct() saves the new count and marks the
 * puzzle in a string of '0'/'1' flags, then offers the main menu or a restart of this screen,
 * whose onCreate picks up the next puzzle. A rewarded video ad, loaded once in onCreate, reveals
 * the answer through onRewarded, and a sound toggle saved under "sound_code" decides whether the
 * correct and incorrect samples play from a SoundPool.
 */
package com.tallelin.mathpuzzles;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Implements both listener interfaces itself, so rewarded-video callbacks and SoundPool load
 * events arrive on this activity; of all those callbacks only onRewarded does anything.
 */
public class Questions extends AppCompatActivity implements RewardedVideoAdListener, SoundPool.OnLoadCompleteListener {

    ImageView imageView;
    /**
     * Header line, set once in onCreate to the puzzle label and the puzzle number.
     */
    TextView textView;
    TextView questionView;
    Button button;
    Button showAnsButton;
    ImageButton imageButton;
    ImageButton soundButton;
    /**
     * Holds the typed answer; AddNum, delClick and onRewarded write it, and ansClick reads it.
     */
    EditText editText;
    /**
     * Parsed form of the typed answer, set to null when the text does not parse as an int, so
     * ansClick can treat that case as a wrong answer.
     */
    Integer answer_of_user;
    /**
     * Correct answer for the puzzle on screen, parsed in onCreate from a string resource;
     * onRewarded also reveals it.
     */
    Integer answer_of_question;
    /**
     * Hint text for the puzzle on screen, shown by hintClick.
     */
    String hint_of_question;
    String question_of_question;
    /**
     * After onCreate, the 1-based number of the puzzle on screen: the stored count of solved
     * puzzles plus one.
     */
    Integer number_of_question;
    /**
     * Explanation text appended to the success dialog in correct().
     */
    String explanation_of_question;
    /**
     * A value of 1 means sound effects are on; any other value is treated as off, both for
     * playback and for the button icon.
     */
    Integer sound_code;
    /**
     * Title shared by the completion dialog and the success dialog.
     */
    String cong;
    /**
     * menuu and neww are the negative and positive button labels of both dialogs; the negative
     * button always leads to MainActivity.
     */
    String menuu;
    String neww;
    /**
     * Label placed before the puzzle number in the header, separated by two spaces.
     */
    String number_of_puzzle;
    /**
     * Message of the dialog shown when the puzzle number is outside 1 to 80.
     */
    String allquestion;
    /**
     * Preferences file holding "number_of_question", "sound_code" and "puzzles_string"; every
     * write in this class goes through commit().
     */
    SharedPreferences preferences;
    /**
     * Per-puzzle flags stored as '0'/'1' characters; correct() sets the character at index
     * number_of_question + 1.
     */
    String puzzles_string;
    /**
     * Rewarded-video ad, requested once in onCreate and shown by showAnsClick.
     */
    RewardedVideoAd mAd;

    /**
     * Sound pool created in onCreate and released in onDestroy; soundCorrect and soundIncorrect
     * hold the sample IDs that load returns.
     */
    SoundPool sp;
    int soundCorrect; // переменная для хранения звука
    int soundIncorrect; // переменная для хранения звука
    final int MAX_STREAMS = 5; //число звуков, которые могут проигарваться одновременно,

    /**
     * Builds the screen in a fixed order: sound pool and samples, ad, view lookups, cached
     * strings, saved state, flag-string setup, then the puzzle contents. The views must be found
     * before the sound icon and the puzzle branches change them, and preferences must be read
     * before number_of_question selects a branch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated first, because every findViewById below searches it.
        setContentView(R.layout.question);

        sp = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0); //метод создания пула SoundPool(<максимальное количество звуков>,<поток>,<качество>)

        // The listener is registered before the samples are requested, so their load events reach
        // this activity; the handler itself ignores them.
        sp.setOnLoadCompleteListener(this); // слушатель окончания загрузки звука

        // load returns the sample ID at once while decoding continues in the background; ansClick
        // later plays by these IDs.
        soundCorrect = sp.load(this, R.raw.correct, 1); //(<контекст>,<звуковой файл>, <приоритет>)

        soundIncorrect = sp.load(this, R.raw.incorrect, 1); //(<контекст>,<звуковой файл>, <приоритет>)

        // Initializes the Mobile Ads SDK with the app ID before a rewarded-video instance is
        // requested from it.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // The listener is set before loadAd, so load, show and reward events are delivered to this
        // class.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);

        // This is the only loadAd call in the class; none of the listener callbacks asks for
        // another ad.
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());

        imageView = findViewById(R.id.imageView);
        button = findViewById(R.id.button);
        showAnsButton = findViewById(R.id.showAnsButton);
        imageButton = findViewById(R.id.imageButton);
        textView = findViewById(R.id.textView);
        editText = findViewById(R.id.editText);
        questionView = findViewById(R.id.questionView);
        soundButton = findViewById(R.id.soundButton);

        // Dialog and header strings are read once here and reused by the header, both dialogs and
        // their buttons.
        cong = getString(R.string.congr);
        menuu = getString(R.string.menuu);
        neww = getString(R.string.neww);
        number_of_puzzle = getString(R.string.number_of_puzzle);
        allquestion = getString(R.string.allquestion);

        // Reads saved progress: "number_of_question" defaults to 0 on a first launch, and
        // "sound_code" defaults to 1, so sound starts on.
        preferences = getSharedPreferences("MODE_PRIVATE", MODE_PRIVATE);
        number_of_question = preferences.getInt("number_of_question", 0);
        sound_code = preferences.getInt("sound_code", 1);

        // The stored value counts solved puzzles, so the next one is shown: a first launch reads 0
        // and shows puzzle 1, and after puzzle 7 is solved the stored 7 becomes 8.
        number_of_question++;

        // The icon mirrors the saved setting; only the exact value 1 selects the "on" drawable.
        if (sound_code == 1) {
            soundButton.setBackground(getResources().getDrawable(R.drawable.ic_audiotrack_on));
        } else {
            soundButton.setBackground(getResources().getDrawable(R.drawable.ic_audiotrack_off));
        }

        // The empty-string default marks a first launch with no saved flags.
        puzzles_string = preferences.getString("puzzles_string", "");

        // First launch: seeds the flag string with '0' at index 0, '1' at index 1 and '0'
        // everywhere after, and saves it at once.
        if (puzzles_string.equals("")) {
            puzzles_string = "0100000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("puzzles_string", puzzles_string);
            editor.commit();
        }

        // Lengthens a short saved string by 50 '0' characters so correct() can set higher indexes;
        // a 51-character string becomes 101, which reaches index 81, the one used for puzzle 80.
        if (puzzles_string.length() <= 51) {
            puzzles_string = puzzles_string + "00000000000000000000000000000000000000000000000000";
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("puzzles_string", puzzles_string);
            editor.commit();
        }

        // For the fifth puzzle this gives the label, two spaces and "5".
        textView.setText(number_of_puzzle + "  " + number_of_question);

        // Each branch loads one puzzle's image, hint, answer, explanation and question text from
        // resources named after its number; any number outside 1 to 80 skips every branch and
        // reaches the completion dialog.
        if (number_of_question == 1) {
            imageView.setImageResource(R.drawable.image_001);
            hint_of_question = getString(R.string.hint_of_question_001);
            // Each answer resource must hold a plain integer string, since Integer.parseInt throws
            // NumberFormatException on anything else and onCreate would fail.
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_001));
            explanation_of_question = getString(R.string.explanation_of_question_001);
            questionView.setText(getString(R.string.question_of_question_001));
        } else if (number_of_question == 2) {
            imageView.setImageResource(R.drawable.image_002);
            hint_of_question = getString(R.string.hint_of_question_002);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_002));
            explanation_of_question = getString(R.string.explanation_of_question_002);
            questionView.setText(getString(R.string.question_of_question_002));
        } else if (number_of_question == 3) {
            imageView.setImageResource(R.drawable.image_003);
            hint_of_question = getString(R.string.hint_of_question_003);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_003));
            explanation_of_question = getString(R.string.explanation_of_question_003);
            questionView.setText(getString(R.string.question_of_question_003));
        } else if (number_of_question == 4) {
            imageView.setImageResource(R.drawable.image_004);
            hint_of_question = getString(R.string.hint_of_question_004);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_004));
            explanation_of_question = getString(R.string.explanation_of_question_004);
            questionView.setText(getString(R.string.question_of_question_004));
        } else if (number_of_question == 5) {
            imageView.setImageResource(R.drawable.image_005);
            hint_of_question = getString(R.string.hint_of_question_005);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_005));
            explanation_of_question = getString(R.string.explanation_of_question_005);
            questionView.setText(getString(R.string.question_of_question_005));
        } else if (number_of_question == 6) {
            imageView.setImageResource(R.drawable.image_006);
            hint_of_question = getString(R.string.hint_of_question_006);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_006));
            explanation_of_question = getString(R.string.explanation_of_question_006);
            questionView.setText(getString(R.string.question_of_question_006));
        } else if (number_of_question == 7) {
            imageView.setImageResource(R.drawable.image_007);
            hint_of_question = getString(R.string.hint_of_question_007);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_007));
            explanation_of_question = getString(R.string.explanation_of_question_007);
            questionView.setText(getString(R.string.question_of_question_007));
        } else if (number_of_question == 8) {
            imageView.setImageResource(R.drawable.image_008);
            hint_of_question = getString(R.string.hint_of_question_008);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_008));
            explanation_of_question = getString(R.string.explanation_of_question_008);
            questionView.setText(getString(R.string.question_of_question_008));
        } else if (number_of_question == 9) {
            imageView.setImageResource(R.drawable.image_009);
            hint_of_question = getString(R.string.hint_of_question_009);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_009));
            explanation_of_question = getString(R.string.explanation_of_question_009);
            questionView.setText(getString(R.string.question_of_question_009));
        } else if (number_of_question == 10) {
            // From 10 on, the resource suffix is "00" followed by the number, so 10 reads "0010"
            // while 9 read "009"; the pattern runs up to "0080".
            imageView.setImageResource(R.drawable.image_0010);
            hint_of_question = getString(R.string.hint_of_question_0010);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0010));
            explanation_of_question = getString(R.string.explanation_of_question_0010);
            questionView.setText(getString(R.string.question_of_question_0010));
        } else if (number_of_question == 11) {
            imageView.setImageResource(R.drawable.image_0011);
            hint_of_question = getString(R.string.hint_of_question_0011);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0011));
            explanation_of_question = getString(R.string.explanation_of_question_0011);
            questionView.setText(getString(R.string.question_of_question_0011));
        } else if (number_of_question == 12) {
            imageView.setImageResource(R.drawable.image_0012);
            hint_of_question = getString(R.string.hint_of_question_0012);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0012));
            explanation_of_question = getString(R.string.explanation_of_question_0012);
            questionView.setText(getString(R.string.question_of_question_0012));
        } else if (number_of_question == 13) {
            imageView.setImageResource(R.drawable.image_0013);
            hint_of_question = getString(R.string.hint_of_question_0013);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0013));
            explanation_of_question = getString(R.string.explanation_of_question_0013);
            questionView.setText(getString(R.string.question_of_question_0013));
        } else if (number_of_question == 14) {
            imageView.setImageResource(R.drawable.image_0014);
            hint_of_question = getString(R.string.hint_of_question_0014);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0014));
            explanation_of_question = getString(R.string.explanation_of_question_0014);
            questionView.setText(getString(R.string.question_of_question_0014));
        } else if (number_of_question == 15) {
            imageView.setImageResource(R.drawable.image_0015);
            hint_of_question = getString(R.string.hint_of_question_0015);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0015));
            explanation_of_question = getString(R.string.explanation_of_question_0015);
            questionView.setText(getString(R.string.question_of_question_0015));
        } else if (number_of_question == 16) {
            imageView.setImageResource(R.drawable.image_0016);
            hint_of_question = getString(R.string.hint_of_question_0016);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0016));
            explanation_of_question = getString(R.string.explanation_of_question_0016);
            questionView.setText(getString(R.string.question_of_question_0016));
        } else if (number_of_question == 17) {
            imageView.setImageResource(R.drawable.image_0017);
            hint_of_question = getString(R.string.hint_of_question_0017);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0017));
            explanation_of_question = getString(R.string.explanation_of_question_0017);
            questionView.setText(getString(R.string.question_of_question_0017));
        } else if (number_of_question == 18) {
            imageView.setImageResource(R.drawable.image_0018);
            hint_of_question = getString(R.string.hint_of_question_0018);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0018));
            explanation_of_question = getString(R.string.explanation_of_question_0018);
            questionView.setText(getString(R.string.question_of_question_0018));
        } else if (number_of_question == 19) {
            imageView.setImageResource(R.drawable.image_0019);
            hint_of_question = getString(R.string.hint_of_question_0019);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0019));
            explanation_of_question = getString(R.string.explanation_of_question_0019);
            questionView.setText(getString(R.string.question_of_question_0019));
        } else if (number_of_question == 20) {
            imageView.setImageResource(R.drawable.image_0020);
            hint_of_question = getString(R.string.hint_of_question_0020);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0020));
            explanation_of_question = getString(R.string.explanation_of_question_0020);
            questionView.setText(getString(R.string.question_of_question_0020));
        } else if (number_of_question == 21) {
            imageView.setImageResource(R.drawable.image_0021);
            hint_of_question = getString(R.string.hint_of_question_0021);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0021));
            explanation_of_question = getString(R.string.explanation_of_question_0021);
            questionView.setText(getString(R.string.question_of_question_0021));
        } else if (number_of_question == 22) {
            imageView.setImageResource(R.drawable.image_0022);
            hint_of_question = getString(R.string.hint_of_question_0022);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0022));
            explanation_of_question = getString(R.string.explanation_of_question_0022);
            questionView.setText(getString(R.string.question_of_question_0022));
        } else if (number_of_question == 23) {
            imageView.setImageResource(R.drawable.image_0023);
            hint_of_question = getString(R.string.hint_of_question_0023);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0023));
            explanation_of_question = getString(R.string.explanation_of_question_0023);
            questionView.setText(getString(R.string.question_of_question_0023));
        } else if (number_of_question == 24) {
            imageView.setImageResource(R.drawable.image_0024);
            hint_of_question = getString(R.string.hint_of_question_0024);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0024));
            explanation_of_question = getString(R.string.explanation_of_question_0024);
            questionView.setText(getString(R.string.question_of_question_0024));
        } else if (number_of_question == 25) {
            imageView.setImageResource(R.drawable.image_0025);
            hint_of_question = getString(R.string.hint_of_question_0025);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0025));
            explanation_of_question = getString(R.string.explanation_of_question_0025);
            questionView.setText(getString(R.string.question_of_question_0025));
        } else if (number_of_question == 26) {
            imageView.setImageResource(R.drawable.image_0026);
            hint_of_question = getString(R.string.hint_of_question_0026);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0026));
            explanation_of_question = getString(R.string.explanation_of_question_0026);
            questionView.setText(getString(R.string.question_of_question_0026));
        } else if (number_of_question == 27) {
            imageView.setImageResource(R.drawable.image_0027);
            hint_of_question = getString(R.string.hint_of_question_0027);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0027));
            explanation_of_question = getString(R.string.explanation_of_question_0027);
            questionView.setText(getString(R.string.question_of_question_0027));
        } else if (number_of_question == 28) {
            imageView.setImageResource(R.drawable.image_0028);
            hint_of_question = getString(R.string.hint_of_question_0028);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0028));
            explanation_of_question = getString(R.string.explanation_of_question_0028);
            questionView.setText(getString(R.string.question_of_question_0028));
        } else if (number_of_question == 29) {
            imageView.setImageResource(R.drawable.image_0029);
            hint_of_question = getString(R.string.hint_of_question_0029);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0029));
            explanation_of_question = getString(R.string.explanation_of_question_0029);
            questionView.setText(getString(R.string.question_of_question_0029));
        } else if (number_of_question == 30) {
            imageView.setImageResource(R.drawable.image_0030);
            hint_of_question = getString(R.string.hint_of_question_0030);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0030));
            explanation_of_question = getString(R.string.explanation_of_question_0030);
            questionView.setText(getString(R.string.question_of_question_0030));
        } else if (number_of_question == 31) {
            imageView.setImageResource(R.drawable.image_0031);
            hint_of_question = getString(R.string.hint_of_question_0031);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0031));
            explanation_of_question = getString(R.string.explanation_of_question_0031);
            questionView.setText(getString(R.string.question_of_question_0031));
        } else if (number_of_question == 32) {
            imageView.setImageResource(R.drawable.image_0032);
            hint_of_question = getString(R.string.hint_of_question_0032);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0032));
            explanation_of_question = getString(R.string.explanation_of_question_0032);
            questionView.setText(getString(R.string.question_of_question_0032));
        } else if (number_of_question == 33) {
            imageView.setImageResource(R.drawable.image_0033);
            hint_of_question = getString(R.string.hint_of_question_0033);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0033));
            explanation_of_question = getString(R.string.explanation_of_question_0033);
            questionView.setText(getString(R.string.question_of_question_0033));
        } else if (number_of_question == 34) {
            imageView.setImageResource(R.drawable.image_0034);
            hint_of_question = getString(R.string.hint_of_question_0034);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0034));
            explanation_of_question = getString(R.string.explanation_of_question_0034);
            questionView.setText(getString(R.string.question_of_question_0034));
        } else if (number_of_question == 35) {
            imageView.setImageResource(R.drawable.image_0035);
            hint_of_question = getString(R.string.hint_of_question_0035);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0035));
            explanation_of_question = getString(R.string.explanation_of_question_0035);
            questionView.setText(getString(R.string.question_of_question_0035));
        } else if (number_of_question == 36) {
            imageView.setImageResource(R.drawable.image_0036);
            hint_of_question = getString(R.string.hint_of_question_0036);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0036));
            explanation_of_question = getString(R.string.explanation_of_question_0036);
            questionView.setText(getString(R.string.question_of_question_0036));
        } else if (number_of_question == 37) {
            imageView.setImageResource(R.drawable.image_0037);
            hint_of_question = getString(R.string.hint_of_question_0037);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0037));
            explanation_of_question = getString(R.string.explanation_of_question_0037);
            questionView.setText(getString(R.string.question_of_question_0037));
        } else if (number_of_question == 38) {
            imageView.setImageResource(R.drawable.image_0038);
            hint_of_question = getString(R.string.hint_of_question_0038);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0038));
            explanation_of_question = getString(R.string.explanation_of_question_0038);
            questionView.setText(getString(R.string.question_of_question_0038));
        } else if (number_of_question == 39) {
            imageView.setImageResource(R.drawable.image_0039);
            hint_of_question = getString(R.string.hint_of_question_0039);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0039));
            explanation_of_question = getString(R.string.explanation_of_question_0039);
            questionView.setText(getString(R.string.question_of_question_0039));
        } else if (number_of_question == 40) {
            imageView.setImageResource(R.drawable.image_0040);
            hint_of_question = getString(R.string.hint_of_question_0040);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0040));
            explanation_of_question = getString(R.string.explanation_of_question_0040);
            questionView.setText(getString(R.string.question_of_question_0040));
        } else if (number_of_question == 41) {
            imageView.setImageResource(R.drawable.image_0041);
            hint_of_question = getString(R.string.hint_of_question_0041);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0041));
            explanation_of_question = getString(R.string.explanation_of_question_0041);
            questionView.setText(getString(R.string.question_of_question_0041));
        } else if (number_of_question == 42) {
            imageView.setImageResource(R.drawable.image_0042);
            hint_of_question = getString(R.string.hint_of_question_0042);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0042));
            explanation_of_question = getString(R.string.explanation_of_question_0042);
            questionView.setText(getString(R.string.question_of_question_0042));
        } else if (number_of_question == 43) {
            imageView.setImageResource(R.drawable.image_0043);
            hint_of_question = getString(R.string.hint_of_question_0043);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0043));
            explanation_of_question = getString(R.string.explanation_of_question_0043);
            questionView.setText(getString(R.string.question_of_question_0043));
        } else if (number_of_question == 44) {
            imageView.setImageResource(R.drawable.image_0044);
            hint_of_question = getString(R.string.hint_of_question_0044);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0044));
            explanation_of_question = getString(R.string.explanation_of_question_0044);
            questionView.setText(getString(R.string.question_of_question_0044));
        } else if (number_of_question == 45) {
            imageView.setImageResource(R.drawable.image_0045);
            hint_of_question = getString(R.string.hint_of_question_0045);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0045));
            explanation_of_question = getString(R.string.explanation_of_question_0045);
            questionView.setText(getString(R.string.question_of_question_0045));
        } else if (number_of_question == 46) {
            imageView.setImageResource(R.drawable.image_0046);
            hint_of_question = getString(R.string.hint_of_question_0046);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0046));
            explanation_of_question = getString(R.string.explanation_of_question_0046);
            questionView.setText(getString(R.string.question_of_question_0046));
        } else if (number_of_question == 47) {
            imageView.setImageResource(R.drawable.image_0047);
            hint_of_question = getString(R.string.hint_of_question_0047);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0047));
            explanation_of_question = getString(R.string.explanation_of_question_0047);
            questionView.setText(getString(R.string.question_of_question_0047));
        } else if (number_of_question == 48) {
            imageView.setImageResource(R.drawable.image_0048);
            hint_of_question = getString(R.string.hint_of_question_0048);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0048));
            explanation_of_question = getString(R.string.explanation_of_question_0048);
            questionView.setText(getString(R.string.question_of_question_0048));
        } else if (number_of_question == 49) {
            imageView.setImageResource(R.drawable.image_0049);
            hint_of_question = getString(R.string.hint_of_question_0049);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0049));
            explanation_of_question = getString(R.string.explanation_of_question_0049);
            questionView.setText(getString(R.string.question_of_question_0049));
        } else if (number_of_question == 50) {
            imageView.setImageResource(R.drawable.image_0050);
            hint_of_question = getString(R.string.hint_of_question_0050);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0050));
            explanation_of_question = getString(R.string.explanation_of_question_0050);
            questionView.setText(getString(R.string.question_of_question_0050));
        } else if (number_of_question == 51) {
            imageView.setImageResource(R.drawable.image_0051);
            hint_of_question = getString(R.string.hint_of_question_0051);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0051));
            explanation_of_question = getString(R.string.explanation_of_question_0051);
            questionView.setText(getString(R.string.question_of_question_0051));
        } else if (number_of_question == 52) {
            imageView.setImageResource(R.drawable.image_0052);
            hint_of_question = getString(R.string.hint_of_question_0052);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0052));
            explanation_of_question = getString(R.string.explanation_of_question_0052);
            questionView.setText(getString(R.string.question_of_question_0052));
        } else if (number_of_question == 53) {
            imageView.setImageResource(R.drawable.image_0053);
            hint_of_question = getString(R.string.hint_of_question_0053);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0053));
            explanation_of_question = getString(R.string.explanation_of_question_0053);
            questionView.setText(getString(R.string.question_of_question_0053));
        } else if (number_of_question == 54) {
            imageView.setImageResource(R.drawable.image_0054);
            hint_of_question = getString(R.string.hint_of_question_0054);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0054));
            explanation_of_question = getString(R.string.explanation_of_question_0054);
            questionView.setText(getString(R.string.question_of_question_0054));
        } else if (number_of_question == 55) {
            imageView.setImageResource(R.drawable.image_0055);
            hint_of_question = getString(R.string.hint_of_question_0055);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0055));
            explanation_of_question = getString(R.string.explanation_of_question_0055);
            questionView.setText(getString(R.string.question_of_question_0055));
        } else if (number_of_question == 56) {
            imageView.setImageResource(R.drawable.image_0056);
            hint_of_question = getString(R.string.hint_of_question_0056);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0056));
            explanation_of_question = getString(R.string.explanation_of_question_0056);
            questionView.setText(getString(R.string.question_of_question_0056));
        } else if (number_of_question == 57) {
            imageView.setImageResource(R.drawable.image_0057);
            hint_of_question = getString(R.string.hint_of_question_0057);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0057));
            explanation_of_question = getString(R.string.explanation_of_question_0057);
            questionView.setText(getString(R.string.question_of_question_0057));
        } else if (number_of_question == 58) {
            imageView.setImageResource(R.drawable.image_0058);
            hint_of_question = getString(R.string.hint_of_question_0058);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0058));
            explanation_of_question = getString(R.string.explanation_of_question_0058);
            questionView.setText(getString(R.string.question_of_question_0058));
        } else if (number_of_question == 59) {
            imageView.setImageResource(R.drawable.image_0059);
            hint_of_question = getString(R.string.hint_of_question_0059);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0059));
            explanation_of_question = getString(R.string.explanation_of_question_0059);
            questionView.setText(getString(R.string.question_of_question_0059));
        } else if (number_of_question == 60) {
            imageView.setImageResource(R.drawable.image_0060);
            hint_of_question = getString(R.string.hint_of_question_0060);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0060));
            explanation_of_question = getString(R.string.explanation_of_question_0060);
            questionView.setText(getString(R.string.question_of_question_0060));
        } else if (number_of_question == 61) {
            imageView.setImageResource(R.drawable.image_0061);
            hint_of_question = getString(R.string.hint_of_question_0061);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0061));
            explanation_of_question = getString(R.string.explanation_of_question_0061);
            questionView.setText(getString(R.string.question_of_question_0061));
        } else if (number_of_question == 62) {
            imageView.setImageResource(R.drawable.image_0062);
            hint_of_question = getString(R.string.hint_of_question_0062);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0062));
            explanation_of_question = getString(R.string.explanation_of_question_0062);
            questionView.setText(getString(R.string.question_of_question_0062));
        } else if (number_of_question == 63) {
            imageView.setImageResource(R.drawable.image_0063);
            hint_of_question = getString(R.string.hint_of_question_0063);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0063));
            explanation_of_question = getString(R.string.explanation_of_question_0063);
            questionView.setText(getString(R.string.question_of_question_0063));
        } else if (number_of_question == 64) {
            imageView.setImageResource(R.drawable.image_0064);
            hint_of_question = getString(R.string.hint_of_question_0064);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0064));
            explanation_of_question = getString(R.string.explanation_of_question_0064);
            questionView.setText(getString(R.string.question_of_question_0064));
        } else if (number_of_question == 65) {
            imageView.setImageResource(R.drawable.image_0065);
            hint_of_question = getString(R.string.hint_of_question_0065);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0065));
            explanation_of_question = getString(R.string.explanation_of_question_0065);
            questionView.setText(getString(R.string.question_of_question_0065));
        } else if (number_of_question == 66) {
            imageView.setImageResource(R.drawable.image_0066);
            hint_of_question = getString(R.string.hint_of_question_0066);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0066));
            explanation_of_question = getString(R.string.explanation_of_question_0066);
            questionView.setText(getString(R.string.question_of_question_0066));
        } else if (number_of_question == 67) {
            imageView.setImageResource(R.drawable.image_0067);
            hint_of_question = getString(R.string.hint_of_question_0067);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0067));
            explanation_of_question = getString(R.string.explanation_of_question_0067);
            questionView.setText(getString(R.string.question_of_question_0067));
        } else if (number_of_question == 68) {
            imageView.setImageResource(R.drawable.image_0068);
            hint_of_question = getString(R.string.hint_of_question_0068);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0068));
            explanation_of_question = getString(R.string.explanation_of_question_0068);
            questionView.setText(getString(R.string.question_of_question_0068));
        } else if (number_of_question == 69) {
            imageView.setImageResource(R.drawable.image_0069);
            hint_of_question = getString(R.string.hint_of_question_0069);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0069));
            explanation_of_question = getString(R.string.explanation_of_question_0069);
            questionView.setText(getString(R.string.question_of_question_0069));
        } else if (number_of_question == 70) {
            imageView.setImageResource(R.drawable.image_0070);
            hint_of_question = getString(R.string.hint_of_question_0070);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0070));
            explanation_of_question = getString(R.string.explanation_of_question_0070);
            questionView.setText(getString(R.string.question_of_question_0070));
        } else if (number_of_question == 71) {
            imageView.setImageResource(R.drawable.image_0071);
            hint_of_question = getString(R.string.hint_of_question_0071);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0071));
            explanation_of_question = getString(R.string.explanation_of_question_0071);
            questionView.setText(getString(R.string.question_of_question_0071));
        } else if (number_of_question == 72) {
            imageView.setImageResource(R.drawable.image_0072);
            hint_of_question = getString(R.string.hint_of_question_0072);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0072));
            explanation_of_question = getString(R.string.explanation_of_question_0072);
            questionView.setText(getString(R.string.question_of_question_0072));
        } else if (number_of_question == 73) {
            imageView.setImageResource(R.drawable.image_0073);
            hint_of_question = getString(R.string.hint_of_question_0073);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0073));
            explanation_of_question = getString(R.string.explanation_of_question_0073);
            questionView.setText(getString(R.string.question_of_question_0073));
        } else if (number_of_question == 74) {
            imageView.setImageResource(R.drawable.image_0074);
            hint_of_question = getString(R.string.hint_of_question_0074);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0074));
            explanation_of_question = getString(R.string.explanation_of_question_0074);
            questionView.setText(getString(R.string.question_of_question_0074));
        } else if (number_of_question == 75) {
            imageView.setImageResource(R.drawable.image_0075);
            hint_of_question = getString(R.string.hint_of_question_0075);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0075));
            explanation_of_question = getString(R.string.explanation_of_question_0075);
            questionView.setText(getString(R.string.question_of_question_0075));
        } else if (number_of_question == 76) {
            imageView.setImageResource(R.drawable.image_0076);
            hint_of_question = getString(R.string.hint_of_question_0076);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0076));
            explanation_of_question = getString(R.string.explanation_of_question_0076);
            questionView.setText(getString(R.string.question_of_question_0076));
        } else if (number_of_question == 77) {
            imageView.setImageResource(R.drawable.image_0077);
            hint_of_question = getString(R.string.hint_of_question_0077);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0077));
            explanation_of_question = getString(R.string.explanation_of_question_0077);
            questionView.setText(getString(R.string.question_of_question_0077));
        } else if (number_of_question == 78) {
            imageView.setImageResource(R.drawable.image_0078);
            hint_of_question = getString(R.string.hint_of_question_0078);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0078));
            explanation_of_question = getString(R.string.explanation_of_question_0078);
            questionView.setText(getString(R.string.question_of_question_0078));
        } else if (number_of_question == 79) {
            imageView.setImageResource(R.drawable.image_0079);
            hint_of_question = getString(R.string.hint_of_question_0079);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0079));
            explanation_of_question = getString(R.string.explanation_of_question_0079);
            questionView.setText(getString(R.string.question_of_question_0079));
        } else if (number_of_question == 80) {
            // Highest puzzle handled; adding a puzzle means a new branch, its five resources, and
            // a flag string long enough for index number + 1.
            imageView.setImageResource(R.drawable.image_0080);
            hint_of_question = getString(R.string.hint_of_question_0080);
            answer_of_question = Integer.parseInt(getString(R.string.answer_of_question_0080));
            explanation_of_question = getString(R.string.explanation_of_question_0080);
            questionView.setText(getString(R.string.question_of_question_0080));
        } else {
            // Reached when the stored count is 80 or more, e.g. 80 becomes 81;
            // setCancelable(false) keeps back and outside taps from closing it, so the user must
            // pick a button.
            AlertDialog.Builder builder = new AlertDialog.Builder(Questions.this);
            builder.setTitle(cong)
                    .setMessage(allquestion)
                    .setCancelable(false)
                    .setNegativeButton(menuu,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Goes to the main screen; with FLAG_ACTIVITY_CLEAR_TOP, if a
                                    // MainActivity already runs in this task, the activities above
                                    // it, this one included, are closed.
                                    Intent intent = new Intent(Questions.this, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            })
                    .setPositiveButton(neww,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // Restart: the solved count goes back to 0, so the next
                                    // onCreate shows puzzle 1 again, while puzzles_string is
                                    // written back unchanged and its flags are kept.
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putInt("number_of_question", 0);

                                    editor.putString("puzzles_string", puzzles_string);

                                    editor.commit();

                                    // The new Questions screen runs onCreate, which reads the
                                    // count just committed and so opens puzzle 1.
                                    Intent intent = new Intent(Questions.this, Questions.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                }
                            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each new question screen creates its own pool, so this one frees its samples.
        sp.release();
    }


    /**
     * Judges the typed text: empty input only prompts, unparsable or unequal input counts as
     * wrong, and a match runs correct() before the success sound.
     */
    public void ansClick(View view) {
        String user_answer = editText.getText().toString();

        // Empty input is not judged at all; it shows a prompt and plays no sound.
        if (user_answer.equals("")) {
            String answerMessage = getString(R.string.give_the_answer);
            Toast toast = Toast.makeText(getApplicationContext(),
                    answerMessage, Toast.LENGTH_SHORT);
            // Centers the toast on screen; every toast in this class uses the same gravity.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            // ответ длиннее int (до 10 цифр) считается неверным
            try {
                // With the digit buttons limited to 10 characters, "2147483647" parses, while
                // "2147483648" throws and lands in the catch.
                answer_of_user = Integer.parseInt(user_answer);
            } catch (NumberFormatException e) {
                answer_of_user = null;
            }
            // Compares int values rather than Integer references, since == on two Integer objects
            // tests identity and fails for most values outside -128 to 127; the null test runs
            // first so an unparsed answer is never unboxed.
            if (answer_of_user != null && answer_of_user.intValue() == answer_of_question.intValue()) {

                // correct() saves progress and opens the dialog before the sound starts; the sound
                // plays only while sound_code is 1.
                correct();

                if (sound_code == 1) {
                    // A loop value of 1 repeats the sample once after its first play.
                    sp.play(soundCorrect, 1, 1, 0, 1, 1); //(<id звука>, <громкость левого канала>, <громкость правого канала>, <приоритет>, <цикл>, <скорость воспроизведения>)
                }
            } else {
                // A wrong answer leaves the typed text in place, so the user can edit it instead
                // of typing it again.
                String answerMessage = getString(R.string.incorrect_answer);
                Toast toast = Toast.makeText(getApplicationContext(),
                        answerMessage, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                if (sound_code == 1) {
                    sp.play(soundIncorrect, 1, 1, 0, 1, 1); //(<переменная>, <громкость левого канала>, <громкость правого канала>, <приоритет>, <цикл>, <скорость воспроизведения>)
                }

            }
        }
    }

    /**
     * Shows the hint loaded in onCreate for the current puzzle as a short, centered toast.
     */
    public void hintClick(View view) {
        Toast toast = Toast.makeText(getApplicationContext(),
                hint_of_question, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Records the solve and offers the next step: it stores the current puzzle number as the
     * solved count, sets that puzzle's flag, commits both, then shows a non-cancelable dialog with
     * the explanation. Example: solving puzzle 7 stores 7 and sets index 8 to '1', and the
     * positive button restarts this screen, whose onCreate shows puzzle 8.
     */
    public void correct() {
        // Works on a copy of the in-memory flag string, which onCreate already seeded or padded;
        // setCharAt throws StringIndexOutOfBoundsException unless number_of_question + 1 is below
        // its length.
        StringBuffer new_puzzles_string = new StringBuffer(puzzles_string);
        new_puzzles_string.setCharAt(number_of_question + 1, '1');

        SharedPreferences.Editor editor = preferences.edit();
        // Saving the current number rather than number + 1 is what makes the next onCreate move
        // ahead by exactly one puzzle.
        editor.putInt("number_of_question", number_of_question);

        editor.putString("puzzles_string", new_puzzles_string.toString());

        // commit() writes synchronously, so both values are stored before either dialog button can
        // start another screen.
        editor.commit();

        String correctAnswerMessage = getString(R.string.correctAnswer);
        String explanation = getString(R.string.explanation);

        AlertDialog.Builder builder = new AlertDialog.Builder(Questions.this);
        // The message joins the success text, a blank line, the explanation label with a colon and
        // line break, then this puzzle's explanation.
        builder.setTitle(cong)
                .setMessage(correctAnswerMessage + "\n\n" + explanation + ": \n" + explanation_of_question)
                .setCancelable(false)
                .setNegativeButton(menuu,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Questions.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        })
                .setPositiveButton(neww,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Unlike the completion dialog, this keeps the count that
                                // correct() just saved, so the restarted screen goes on to the
                                // next puzzle.
                                Intent intent = new Intent(Questions.this, Questions.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Plays the rewarded video only if it has finished loading; otherwise a toast says no video is
     * ready, and no new load is requested.
     */
    public void showAnsClick(View view) {

        if (mAd.isLoaded()) {
            mAd.show();
        } else {
            String adMessage = getString(R.string.no_video_uploaded);
            Toast toast = Toast.makeText(getApplicationContext(),
                    adMessage, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Load results are ignored; ansClick plays by sample ID without checking any status from here.
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId,
                               int status) {
    }

    /**
     * All ad callbacks except onRewarded are empty, so a failed load simply leaves showAnsClick
     * reporting that no video is ready.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    /**
     * Pays out the reward by writing the answer into the input field and showing it in a dialog;
     * nothing is saved here, so progress still advances only when ansClick matches the filled-in
     * answer.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

        // Integer.toString gives plain digits, e.g. 42 becomes "42", which ansClick parses back to
        // an equal value and accepts.
        editText.setText(answer_of_question.toString());

        String corAns = getString(R.string.corAnswer);

        AlertDialog.Builder builder = new AlertDialog.Builder(Questions.this);
        // setCancelable(true) lets back or an outside tap dismiss this dialog, unlike the two
        // non-cancelable puzzle dialogs.
        builder.setTitle(getString(R.string.app_name))
                .setMessage(corAns + " " + answer_of_question)
                .setCancelable(true);
        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Each digit handler passes its single character to AddNum, which applies the length limit.
     */
    public void oneClick(View view) {
        AddNum("1");
    }

    public void twoClick(View view) {
        AddNum("2");
    }

    public void threeClick(View view) {
        AddNum("3");
    }

    public void fourClick(View view) {
        AddNum("4");
    }

    public void fiveClick(View view) {
        AddNum("5");
    }

    public void sixClick(View view) {
        AddNum("6");
    }

    public void sevenClick(View view) {
        AddNum("7");
    }

    public void eightClick(View view) {
        AddNum("8");
    }

    public void nineClick(View view) {
        AddNum("9");
    }

    public void zeroClick(View view) {
        AddNum("0");
    }

    /**
     * Appends one digit unless the field already holds 10 or more characters, e.g. "123" plus "4"
     * gives "1234", while a 10-digit entry ignores further presses.
     */
    public void AddNum(String x) {
        String num = editText.getText().toString();
        int length = num.length();

        if (length < 10) {
            editText.setText(num + x);
        }
    }

    /**
     * Removes the last character, e.g. "123" becomes "12"; the emptiness test guards substring,
     * which would get an end index of -1 on an empty string and throw.
     */
    public void delClick(View view) {
        String num = editText.getText().toString();
        int length = num.length();

        if (!num.equals("")) {

            String res = num.substring(0, length - 1);
            editText.setText(res);
        } else {
            // Empty field: sets the same empty text again, so nothing changes.
            editText.setText(num);
        }
    }

    /**
     * Flips sound_code between 1 and 0, saves it, updates the icon and announces the new state in
     * a toast; a stored value other than 1 counts as off and becomes 1.
     */
    public void soundClick(View view) {
        String soundMessage;
        if (sound_code == 1) {
            sound_code = 0;
            soundMessage = getString(R.string.sound_effect_off);
        } else {
            sound_code = 1;
            soundMessage = getString(R.string.sound_effect_on);
        }

        // Saved at once, so later screens, which read "sound_code" in onCreate, start with the
        // same setting.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("sound_code", sound_code);
        editor.commit();

        if (sound_code == 1) {
            soundButton.setBackground(getResources().getDrawable(R.drawable.ic_audiotrack_on));
        } else {
            soundButton.setBackground(getResources().getDrawable(R.drawable.ic_audiotrack_off));
        }

        Toast toast = Toast.makeText(getApplicationContext(),
                soundMessage, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
