/*
 * Bitmap helpers for scaling, thumbnail decoding, size-limited JPEG compression, PNG encoding and
 * recycling. decodeThumbnail and compressImage both decode twice. A bounds-only pass reads the
 * dimensions, then a subsampled pass loads the pixels, so large images are never fully decoded.
 * compressImage calls recycleBitmap on both intermediate bitmaps after writing the file.
 */
package com.hd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Applies a uniform scale factor, so 0.5 halves both sides; the matrix is applied with
     * filtering.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return bitmap;
    }
    
    /**
     * scaleX and scaleY are target sizes in pixels, not factors: a 200-pixel-wide bitmap with
     * scaleX 100 gets a factor of 0.5. The parameters come in Y-before-X order.
     */
    public static Bitmap scaleBitmapXY(Bitmap bitmap, float scaleY, float scaleX) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX/width, scaleY/height);

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return bitmap;
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // Only works for a BitmapDrawable; any other Drawable type makes the cast throw
        // ClassCastException.
        return ((BitmapDrawable) drawable).getBitmap();
    }
    
    public static Bitmap decodeThumbnail(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;

        int h = options.outHeight;
        int w = options.outWidth;

        // width and height must be nonzero. A 4000x3000 image requested at 400x400 gives ratios 10
        // and 7. The smaller ratio, 7, is used, so the decoded image (571x428) stays at least as
        // large as the target on both sides.
        int beWidth = w / width;
        int beHeight = h / height;

        int be = beWidth >= beHeight ? beHeight : beWidth;
        be = be > 0 ? be : 1;
        options.inSampleSize = be;

        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Crops and scales to exactly width by height and recycles the subsampled bitmap.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        return bitmap;
    }
    
    public static String compressImage(String imagePath,String targetPath) throws FileNotFoundException {
    	FileOutputStream fos = null;
        int MAX_SIZE = 2000;	// 图片大小限制
        try {

            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

            // 1. 先读取图片的边长信息
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, decodeOptions);

            // 2. 计算inSampleSize的大小等参数。
            int desiredWidth = MAX_SIZE;
            int desiredHeight = MAX_SIZE;
            int inSampleSize = 1;
            // For example, 5000x3000 gives ceil(2.5)=3 and ceil(1.5)=2, so inSampleSize is 3.
            if (decodeOptions.outWidth > desiredWidth || decodeOptions.outHeight > desiredHeight) {
                int widthRatio = (int) Math.ceil(decodeOptions.outWidth * 1.0 / desiredWidth);
                int heightRatio = (int) Math.ceil(decodeOptions.outHeight * 1.0 / desiredHeight);
                inSampleSize = Math.max(widthRatio, heightRatio);
            }

            // 3. 正式按照给定的大小，加载bitmap对象

            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inSampleSize = inSampleSize;
            decodeOptions.inPurgeable = true;
            decodeOptions.inInputShareable = true;
            Bitmap tempBitmap = null;
            tempBitmap = BitmapFactory.decodeFile(imagePath, decodeOptions);

            final int w = tempBitmap.getWidth();
            final int h = tempBitmap.getHeight();
            int w2,h2;
			// Subsampling alone may leave a side above 2000, so the longer side is scaled to
			// exactly MAX_SIZE and the aspect ratio is kept: 2500x1500 becomes 2000x1200.
			if (w > MAX_SIZE || h > MAX_SIZE) {
				if (w > h) {
					w2 = MAX_SIZE;
					h2 = (int) (MAX_SIZE * 1.0 * h / w);
				} else {
					h2 = MAX_SIZE;
					w2 = (int) (MAX_SIZE * 1.0 * w / h);
				}
			} else {
				w2 = w;
				h2 = h;
			}
            Bitmap bitmap = Bitmap
                    .createScaledBitmap(tempBitmap, w2, h2, false);

            // A FileNotFoundException from opening the target reaches the caller after the finally
            // block runs.
            fos = new FileOutputStream(targetPath);

            // The file is written as JPEG at quality 80.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);

            recycleBitmap(bitmap);
            recycleBitmap(tempBitmap);
        } finally {
        	if(null!=fos){
	            try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}
        }
        return targetPath;
    }
    
    public static byte[] bitmapToPngBytes(Bitmap bitmap){  
        byte[] bytes=null;  
        // Returns null for a null bitmap; otherwise returns the full PNG encoding.
        if(bitmap!=null){  
            ByteArrayOutputStream baos=new ByteArrayOutputStream();  
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);  
            bytes=baos.toByteArray();  
        }  
        return bytes;  
    }
    
    public static void recycleBitmap(Bitmap bitmap) {
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Requests a garbage collection on every call, even when nothing was recycled.
        System.gc();
    }
}
