// Stand-in for the Umeng Social SDK's media attachment type.
package com.umeng.socialize.media;

public interface UMediaObject {
}
