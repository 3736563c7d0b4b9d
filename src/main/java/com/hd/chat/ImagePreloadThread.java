package com.hd.chat;

/**
 * Only moves the preload request off the caller's thread.
 */
final class ImagePreloadThread extends Thread
{
  final String url;

  ImagePreloadThread(String url)
  {
    this.url = url;
  }

  @Override
  public void run()
  {
    ImageLoaders.preloadImage(this.url);
  }
}
