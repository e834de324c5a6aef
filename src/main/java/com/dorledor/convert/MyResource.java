/*
 * Holds constants shared across the app: the file extensions treated as video or sound, plus a
 * static map of video entries keyed by string.
 */
package com.dorledor.convert;

import java.util.HashMap;

public class MyResource 
{
	public static final String[] VIDEO_FORMATES = { "3gp","3gpp", "mpeg", "mp4", "flv", "avi", "vob" };
	public static final String[] SOUND_FORMATES = { "mp3", "wav" };
	public static HashMap<String,VideoProperty> videoList = new HashMap<String, VideoProperty>();
}
