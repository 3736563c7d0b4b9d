/*
 * Preloads one image URL on its own thread; getCachedFile starts it when the disk-cache lookup
 * gives null.
 */
package com.hd.chat;

final class DiskImagePreloadThread extends Thread
{
  final String url;

  DiskImagePreloadThread(String url)
  {
    this.url = url;
  }

  @Override
  public void run()
  {
    ImageLoaders.preloadImage(this.url);
  }
}
