/*
 * File helpers for pictures. saveBitmapPng writes a bitmap as a lossless PNG under a given
 * directory, but only while external storage is mounted. notifyMediaScanner broadcasts so the new
 * file shows up in media apps. isExternalStorageMounted is the check made before writing. A
 * failure to open or write deletes the partly written file.
 */
package com.hd.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageSaver {
    
    public static void saveBitmapPng(Bitmap bitmap, String path, String name) {
        // When storage is not mounted, the call returns without writing or reporting anything.
        if  (isExternalStorageMounted()) {
	        File dir = new File(path);
	        if (!dir.exists()) {
	        	dir.mkdirs();
	        }
	        
	        // The ".png" suffix is appended here, so name is passed without an extension.
	        File saveFile = new File(path, name + ".png");
	        FileOutputStream fos = null;
	        try {
	            fos = new FileOutputStream(saveFile);
	            // A null bitmap still leaves an empty file, because the stream has already created
	            // it.
	            if (bitmap != null) {
	                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
	                    fos.flush();
	                }
	            }
	        } catch (FileNotFoundException e) {
	            saveFile.delete();
	            e.printStackTrace();
	        } catch (IOException e) {
	        	saveFile.delete();
	        	e.printStackTrace();
	        } finally {
	            if (fos != null) {
	                try {
	                    fos.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }
	        }
        }
    }
    
    /**
     * Asks the media scanner to index path, then, where the platform allows it, broadcasts a
     * media-mounted intent for the whole external storage root.
     */
    public static void notifyMediaScanner(String path,Context context) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);

        context.sendBroadcast(intent);
        Intent mRefreshIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED,Uri.parse("file://"+ Environment.getExternalStorageDirectory()));
        // Only this second broadcast is guarded; a SecurityException from it is printed and
        // ignored.
        try {
            context.sendBroadcast(mRefreshIntent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
    
    public static boolean isExternalStorageMounted() {
        // A read-only mount reports a different state, so it counts as not mounted.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
}
