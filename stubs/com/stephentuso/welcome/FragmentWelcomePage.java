/*
 * Stand-in for the welcome-screen library's fragment page: a page whose fragment() the app writes.
 */
package com.stephentuso.welcome;

public abstract class FragmentWelcomePage extends WelcomePage {
}
