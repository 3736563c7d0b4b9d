/*
 * Opens files from the app's assets through the AssetManager of the shared context.
 */
package com.hd.chat;

import android.content.res.AssetManager;

import com.hd.common.Logger;

import java.io.IOException;
import java.io.InputStream;

public class AssetUtil {

    public static AssetManager getAssetManager() {
        return ResourceUtils.getContext().getAssets();
    }

    public static InputStream openAsset(String filename) {
        InputStream in = null;
        Logger.logInfo(filename);
        // On IOException the trace is printed and null is returned, so callers must handle a null
        // stream.
        try {
            in = getAssetManager().open(filename);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return in;
    }
}
