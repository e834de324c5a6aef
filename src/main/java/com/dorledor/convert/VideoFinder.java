/*
 * Finds video files by their extension. getAllVideo walks the external storage tree recursively
 * and collects matches into a map that persists across calls on the same instance, while
 * getDirFile lists only one directory. Both key entries by absolute path, so a file reached twice
 * is stored once. Each value is a VideoProperty built from the file.
 */
package com.dorledor.convert;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;

public class VideoFinder 
{
	private HashMap<String, VideoProperty> videoList;

	public VideoFinder()
	{
		videoList = new HashMap<String, VideoProperty>();
	}
	
	/**
	 * Looks only one level deep. It returns subdirectories and video files keyed by absolute path,
	 * and a non-directory or a directory that cannot be listed gives an empty map.
	 */
	public HashMap<String, VideoProperty> getDirFile(File file)
	{
		HashMap<String, VideoProperty> flist = new HashMap<String, VideoProperty>();
		if(file.isDirectory())
		{
			File f[] = file.listFiles();
			for (int i = 0; f != null && i < f.length; i++) 
			{
				if(f[i].isDirectory() || isVideo(f[i]))
					flist.put(f[i].getAbsolutePath(), new VideoProperty(f[i]));
			}
		}
		return flist;
	}
	
	public HashMap<String, VideoProperty> getAllVideo() 
	{
		searchVideo(Environment.getExternalStorageDirectory());
		return videoList;
	}
	
	
	
	private void searchVideo(File root) 
	{
		// If a directory listing returns null, the loop throws inside the try, and that directory
		// is skipped by the empty catch.
		if (root.isDirectory()) 
		{
			File[] file = root.listFiles();
			try 
			{
				for (int i = 0; i < file.length; i++) 
					searchVideo(file[i]);
			} 
			catch (Exception e) {}
		} 
		else if (isVideo(root))
			videoList.put(root.getAbsolutePath(), new VideoProperty(root));
	}
	
	
	private boolean isVideo(final File file) 
	{
		String dir =  file.getAbsolutePath();
		boolean flag = false;
		int l = dir.lastIndexOf('.');
		String x = dir.substring(l+1, dir.length());
		
		// A path with no dot has no extension and is not a video. The comparison below ignores
		// case, so MP4 matches mp4.
		if(l < 0)
			return flag;
	
		for (int i = 0; i < MyResource.VIDEO_FORMATES.length; i++)
		{
			if(MyResource.VIDEO_FORMATES[i].toLowerCase().equals(x.toLowerCase())){
				flag = true;
				return flag;
			}
		}
		
		return flag;
	}
}
