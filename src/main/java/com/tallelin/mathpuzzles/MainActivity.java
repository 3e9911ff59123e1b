/*
 * Shows the menu layout, and its play handler starts the Questions activity with a bare intent, so
 * Questions must itself decide which puzzle to show from saved progress.
 */
package com.tallelin.mathpuzzles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The menu: its one button opens the puzzle screen, which continues from the saved progress.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);
    }

    public void playClick(View view) {
        Intent intent = new Intent(MainActivity.this, Questions.class);
        startActivity(intent);
    }
}
