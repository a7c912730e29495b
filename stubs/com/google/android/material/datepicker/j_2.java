/*
 * Stand-in for a Material date-picker internal under its minified name (package-private in the
 * library), only so the copied library code in app/jigsaw/ClickActionListener kind 6 compiles:
 * o = the toggle button, b() = its action. Nothing in the app creates that kind.
 */
package com.google.android.material.datepicker;

import android.widget.Button;

public class j_2 {
    public Button o;

    public void b() {
    }
}
