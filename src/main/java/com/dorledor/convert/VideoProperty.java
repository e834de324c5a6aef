/*
 * Describes one file by its absolute path, its name, its size in whole kilobytes, and its playback
 * length, which is read by preparing a MediaPlayer on it. If the player cannot open or prepare the
 * file, the duration text keeps its default 00:00:00 and totalDuration stays 0. The player is
 * released either way.
 */
package com.dorledor.convert;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;

import java.io.File;

public class VideoProperty 
{
	private String path = "";
	private String name = "";
	private long size = 0;
	private String duretion = "00:00:00";
	private long totalDuration;
	
	@SuppressLint("NewApi") public VideoProperty(File file)
	{
		this.path = file.getAbsolutePath();
		this.name = file.getName();
		this.size = file.length() / 1024;
		MediaPlayer mp = new MediaPlayer();
		try
		{
			mp.setDataSource(path);
			mp.prepare();
			totalDuration = mp.getDuration();
			duretion = getDur(totalDuration);
		}catch (Exception e) {}
		mp.release();
	}
	public String getPath() {
		return path;
	}
	public String getName() {
		return name;
	}
	public long getSize() {
		return size;
	}
	public String getDuretion() {
		return duretion;
	}
	public long getTotalDuration() {
		return totalDuration;
	}
	
	/**
	 * Splits milliseconds into hours, minutes and seconds. For example, 3725000 ms gives 3725 s,
	 * which is 1 hr, 2 min and 5 sec, shown as 01 : 02 : 05.
	 */
	private String getDur(long dur)
	{
		String s = "";
		long x = (dur / 1000);
		long hr = x/3600;
		long min = (x/60) - (hr * 60);
		long sec = x - min * 60 - hr * 3600;
		if(hr > 0)
			s += String.format("%02d : ", hr);
		else
			s +=  "00 : ";
		
		if(min > 0)
			s += String.format("%02d : ", min);
		else
			s +=  "00 : ";
		
		if(sec > 0)
			s += String.format("%02d", sec);
		else
			s +=  "00";
		
		return s;
	}
}
