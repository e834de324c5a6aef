/*
 * Shows a dialog listing every video found by a full recursive scan of external storage and
 * remembers the VideoProperty the user taps. The scan runs in the constructor, before the dialog
 * appears. getVideos copies the finder's map values into an array in the map's iteration order.
 * That one array backs both the adapter and the tap lookup, so list positions map directly to
 * entries.
 */
package com.dorledor.convert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class VideoListDialog extends Dialog implements AdapterView.OnItemClickListener {

	private ListView list;
	private VideoProperty vp;
	private VideoProperty videolist[];
	public VideoListDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.video_list_view);
		list = (ListView) findViewById(R.id.videoList);
		final ListAdapter videoListAdapter = new VideoListAdapter(context, R.layout.custome_list,getVideos());
		list.setAdapter(videoListAdapter);
		list.setOnItemClickListener(this);
	}
	
	private VideoProperty[] getVideos()
	{
		VideoFinder vf = new VideoFinder();
		HashMap<String, VideoProperty> vlist = vf.getAllVideo();
		videolist = new VideoProperty[vlist.size()];
		Set<String> keySet = vlist.keySet();
		Iterator<String> i = keySet.iterator();
		int index = 0;
		while(i.hasNext())
		{
			videolist[index] = vlist.get(i.next());
			index++;
		}
		return videolist;
	}
	/**
	 * This is null until a row has been tapped.
	 */
	public VideoProperty getVideo() {
		return vp;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		vp = videolist[position];
		dismiss();
	}
}
