package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's screens that set their toolbar as the action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
