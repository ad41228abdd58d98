/*
 * Stand-in for the welcome-screen library's helpers.
 */
package com.stephentuso.welcome;

import android.view.View;
import android.view.ViewGroup;

public class WelcomeUtils {

    /**
     * Shifts root's children sideways by shares of offsetPixels, from startFactor for the first
     * child to endFactor for the last; with recursive, a nested group's children are shifted
     * instead of the group.
     */
    public static void applyParallaxEffect(View root, boolean recursive, int offsetPixels,
                                           float startFactor, float endFactor) {
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (recursive && child instanceof ViewGroup) {
                applyParallaxEffect(child, true, offsetPixels, startFactor, endFactor);
            } else {
                float share = count == 1 ? 0 : (float) i / (count - 1);
                child.setTranslationX(offsetPixels * (startFactor + (endFactor - startFactor) * share));
            }
        }
    }
}
