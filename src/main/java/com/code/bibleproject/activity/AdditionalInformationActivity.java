package com.code.bibleproject.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.code.bibleproject.R;

/**
 * The additional information page opened from the agreement text's link: a title and its text.
 */
public class AdditionalInformationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_information);
    }
}
