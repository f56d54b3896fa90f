package com.app.sharimpaymobile.Activity;

import androidx.appcompat.app.AppCompatActivity;

/** A screen that the dashboard opens; nothing in this code says what it holds. */
public class cms_page extends AppCompatActivity {
}
