package com.app.sharimpaymobile.Activity;

import androidx.appcompat.app.AppCompatActivity;

/** The AEPS onboarding form, for a user who is not onboarded yet. */
public class stepform extends AppCompatActivity {
}
