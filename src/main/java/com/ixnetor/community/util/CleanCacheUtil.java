/*
 * Measures, formats and deletes the app's on-device cache, and decides when an automatic clean is
 * due. Sizes come from recursively walking the internal files and cache directories. deleteCache
 * wipes those two directories, the external cache and the WebView database files, then stores the
 * time under "lastCleanTime" for a later autoCleanByTime check. autoCleanBySize rescans both
 * directories on every call. All methods are static and need BaseApplication's context to be
 * available.
 */
package com.ixnetor.community.util;

import android.os.Environment;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixnetor.common.base.BaseApplication;

import java.io.File;
import java.text.DecimalFormat;

public class CleanCacheUtil {
	/**
	 * 获取全部缓存值
	 */
	public static String getAllCashSize() {
		File filesDir = BaseApplication.getAppContext().getFilesDir();
		File cacheDir = BaseApplication.getAppContext().getCacheDir();
		long size = 0;
        size = getDirSize(filesDir);
        size +=getDirSize(cacheDir);
        // Returns null rather than a string when both directories total zero bytes, so callers
        // must treat null as nothing cached.
        if(size>0){
        	return formatFileSize(size);
        }else{
        	return null;
        }
	}

	
	/**
	 * 获取全部缓存值
	 */
	public static long getAllOrignalCacheSize() {
		File filesDir = BaseApplication.getAppContext().getFilesDir();
		File cacheDir = BaseApplication.getAppContext().getCacheDir();
		long size = 0;
        size = getDirSize(filesDir);
        size +=getDirSize(cacheDir);
        return size;
	}
	
	/**
	 * 获取目录的大小
	 */
	public static long getDirSize(File dir) {
		if (dir == null) {
			return 0;
		}
		if (!dir.isDirectory()) {
			return 0;
		}
		long dirSize = 0;
		File[] files = dir.listFiles();
		for (File file : files) {
			if (file.isFile()) {
				dirSize += file.length();
			} else if (file.isDirectory()) {
				// A subdirectory adds whatever File.length reports for the directory entry itself,
				// and then the total of its contents.
				dirSize += file.length();
				dirSize += getDirSize(file); // 递归调用继续统计
			}

		}
		return dirSize;
	}
	/**
	 * 清除缓存
	 */
	public static void deleteCache() {
		deleteFilesByDirectory(BaseApplication.getAppContext().getCacheDir());
		deleteFilesByDirectory(BaseApplication.getAppContext().getFilesDir());
		// The external cache is cleared only when external storage is mounted.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			deleteFilesByDirectory(BaseApplication.getAppContext().getExternalCacheDir());
		}
		clearwebCache();
		//记录清理时间
		SharedPrefUtils.write("lastCleanTime", System.currentTimeMillis());
		LogUtils.i("当前清除的时间"+System.currentTimeMillis());
	}
	/**
	 * 清除webview缓存
	 */
	public static void clearwebCache(){
		//清除webviewCache
        BaseApplication.getAppContext().deleteDatabase("webview.db");
        BaseApplication.getAppContext().deleteDatabase("webview.db-shm");
        BaseApplication.getAppContext().deleteDatabase("webview.db-wal");
        BaseApplication.getAppContext().deleteDatabase("webviewCache.db");
        BaseApplication.getAppContext().deleteDatabase("webviewCache.db-shm");
        BaseApplication.getAppContext().deleteDatabase("webviewCache.db-wal");
	}
	
	public static String formatFileSize(long fileSize){//转换文件大小
		String fileSizeString;
		DecimalFormat df = new DecimalFormat("#.00");
		// The thresholds are binary. For example, 1536 bytes is at least 1024, so it becomes
		// 1536/1024, printed as "1.50KB", while 5 bytes prints as "5.00B".
		if(fileSize<1024){
			fileSizeString=df.format((double)fileSize)+"B";
		}else if(fileSize<1048576){
			fileSizeString=df.format((double)fileSize/1024)+"KB";
		}else if(fileSize<1073741824){
			fileSizeString=df.format((double)fileSize/1048576)+"MB";
		}else{
			fileSizeString=df.format((double)fileSize/1073741824)+"G";
		}
		return fileSizeString;
	}
	/**
	 * 删除给定目录下的所有文件
	 * @param directory
	 */
	public static void deleteFilesByDirectory(File directory) {
		if (directory != null) {
			if(directory.isFile()){
				directory.delete();
			}else if (directory.isDirectory()) {
				File[] files = directory.listFiles();
				if(files!= null && files.length!=0){
					for (File item : files) {
						deleteFilesByDirectory(item);
					}
					// The directory itself is deleted after its children, so the root passed in is
					// removed, not just emptied.
					directory.delete();
				}else{
					directory.delete();
				}
				
			}
		}
	}
	
	
	
	public static boolean autoCleanByTime(long currentTime, long LastCleanTime){
		
		long which = currentTime-LastCleanTime;//当前时间距离上次清理时间
        LogUtils.i("距离上次清理时间"+which);
        //相隔一周
        return which>(long)7*(long)24*(long)60*(long)60*(long)1000;
	}
	
	public static boolean autoCleanBySize(){
		LogUtils.i("缓存原始大小"+getAllOrignalCacheSize());
		// 1024*1024*100 = 104,857,600 bytes (100 MB), and the directories are scanned twice here,
		// once for the log and once for the test.
		return getAllOrignalCacheSize()>1024*1024*100;
	}
}
