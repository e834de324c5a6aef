/*
 * Shows a dialog listing videos from the device media store, newest first, and records the file
 * path of the row the user taps. The caller reads the path with getVideoPath after the dialog
 * closes. It stays null if the dialog is dismissed without a tap.
 */
package com.dorledor.convert;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class VideoListActivity  extends Dialog implements AdapterView.OnItemClickListener {

	private ListView videolist;
	private Cursor videocursor;
	private String videoPath;
	
	public VideoListActivity(Activity context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.video_list_view);
		
		final String[] columns = {
				MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.DISPLAY_NAME,
				MediaStore.Video.Media.SIZE,
				MediaStore.Video.Media.DURATION,
				MediaStore.Video.Media.DATE_ADDED,
		};
		// managedQuery lets the activity manage the cursor. Rows are sorted by the datetaken
		// column in descending order.
		videocursor = context.managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 
				columns,null, null, "datetaken DESC");
		videolist = (ListView) findViewById(R.id.videoList);
		final ListAdapter resourceCursorAdapter = new VideoCursorAdapter(context, R.layout.custome_list, videocursor);
		videolist.setAdapter(resourceCursorAdapter);
		videolist.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int index, long id)
	{
		// The cast expects the adapter to return its cursor positioned at the tapped row, so the
		// DATA column read next belongs to that row.
		Cursor v = (Cursor) parent.getItemAtPosition(index);

		int video_column_index = v.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
		videoPath = v.getString(video_column_index);
		dismiss();
	}
	public String getVideoPath() {
		return videoPath;
	}
}
