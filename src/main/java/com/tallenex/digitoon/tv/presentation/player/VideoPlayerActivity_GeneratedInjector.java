/*
 * Hilt component hook for injecting a VideoPlayerActivity instance.
 */
package com.tallenex.digitoon.tv.presentation.player;

public interface VideoPlayerActivity_GeneratedInjector {
  void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity);
}
