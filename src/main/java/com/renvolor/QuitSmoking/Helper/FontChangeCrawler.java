/*
 * Loads one typeface from the app's assets at construction and applies it to the TextViews found
 * by walking a view tree depth first.
 */
package com.renvolor.QuitSmoking.Helper;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontChangeCrawler {

    private final Typeface typeface;

    public FontChangeCrawler(AssetManager assets, String fontName) {
        // The typeface is loaded once here, so every replaceFonts call reuses the same instance.
        typeface = Typeface.createFromAsset(assets, fontName);
    }

    //Sets the typeface on every TextView in the group, nested groups included
    public void replaceFonts(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Recursion finishes a child group's whole subtree before moving on to the next
                // sibling.
                replaceFonts((ViewGroup) child);
            } else if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }
}
