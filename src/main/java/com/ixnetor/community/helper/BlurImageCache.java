/*
 * Caches Bitmaps by key in the shared ImageCache and rebuilds a missing entry from disk. On a
 * miss, get takes the text after the last '/' in the key as a file name, prefers that file in the
 * message picture temp directory when it exists, and otherwise decodes the key itself as a path.
 * The decoded bitmap, bounded to 500x500 in ARGB_8888, is stored back under the original key.
 */
package com.ixnetor.community.helper;

import android.graphics.Bitmap;

import com.ixtevo.utils.ImageCache;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.CommonDirType;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.community.util.StorageUtils;

import java.io.File;

public class BlurImageCache {

    /**
     * Volatile together with the double-checked lock in getInstance, so only one instance is
     * created even when threads race.
     */
    private static volatile BlurImageCache instance;
    private ImageCache imageCache;

    private BlurImageCache() {
        imageCache = ImageCache.getInstance();
    }

    public static BlurImageCache getInstance() {
        if(instance == null) {
            synchronized (BlurImageCache.class) {
                if(instance == null) {
                    instance = new BlurImageCache();
                }
            }
        }
        return instance;
    }

    public void put(String key, Bitmap bitmap) {
        imageCache.put(key, bitmap);
    }

    public Bitmap get(String key){
        if (key==null ){
             return null ;
        }
        LogUtils.i("key："+key);
        Bitmap bitmap = imageCache.get(key);
        if( bitmap== null) {
            // For key "a/b/c.jpg" this gives "c.jpg"; a key with no '/' gives lastIndexOf -1, so
            // the whole key is used.
            String fileName=key.substring(key.lastIndexOf("/") + 1);
            LogUtils.debug("BlurImageCache--->> fileName:" + fileName);
            File blurFile = StorageUtils.getCommonFile(CommonDirType.COMMON_DIR_MSG_PIC_TEMP, fileName);
            File file = new File(blurFile.getAbsolutePath());
            String path = file.exists() ? blurFile.getAbsolutePath() : key ;
            long start = System.currentTimeMillis();
             bitmap = ImageUtil.decodeBitmapFromFile(path,500,500, Bitmap.Config.ARGB_8888);
             LogUtils.i("decode的bitmap："+path);
            LogUtils.debug("--------get(String key)--------- = " + (System.currentTimeMillis() - start));
            // A failed decode is not cached, so the next call tries the disk again.
            if(bitmap != null) {
                put(key, bitmap);
            }
             return bitmap;
        }
        // A cache hit is looked up a second time here rather than reusing the bitmap already read
        // above.
        return imageCache.get(key);
    }

}
