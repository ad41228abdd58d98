/*
 * Stand-in for the welcome-screen library's configuration: the background colour and the pages in
 * order.
 */
package com.stephentuso.welcome;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class WelcomeConfiguration {
    final int backgroundColor;
    final List<WelcomePage> pages;

    private WelcomeConfiguration(Builder builder) {
        backgroundColor = builder.backgroundColor;
        pages = builder.pages;
    }

    public static class Builder {
        private final Context context;
        private int backgroundColor;
        private final List<WelcomePage> pages = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder defaultBackgroundColor(int colorResId) {
            backgroundColor = ContextCompat.getColor(context, colorResId);
            return this;
        }

        public Builder page(WelcomePage page) {
            pages.add(page);
            return this;
        }

        /** The stand-in has no skip control, which is what false asks for. */
        public Builder canSkip(boolean canSkip) {
            return this;
        }

        /** The stand-in has no swipe-away, which is what false asks for. */
        public Builder swipeToDismiss(boolean swipeToDismiss) {
            return this;
        }

        public WelcomeConfiguration build() {
            return new WelcomeConfiguration(this);
        }
    }
}
