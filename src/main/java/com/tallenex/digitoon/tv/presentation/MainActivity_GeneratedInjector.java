/*
 * Declares the hook that injects dependencies into a MainActivity.
 */
package com.tallenex.digitoon.tv.presentation;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
