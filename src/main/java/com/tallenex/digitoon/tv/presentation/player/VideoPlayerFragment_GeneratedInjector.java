/*
 * Hilt component hook for injecting a VideoPlayerFragment instance.
 */
package com.tallenex.digitoon.tv.presentation.player;

public interface VideoPlayerFragment_GeneratedInjector {
  void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment);
}
