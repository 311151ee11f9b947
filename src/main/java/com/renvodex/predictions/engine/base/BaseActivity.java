package com.renvodex.predictions.engine.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Empty base type; activities extending it inherit only AppCompatActivity behaviour.
 */
public class BaseActivity extends AppCompatActivity {
}
