/*
 * Binds an array of VideoProperty objects to list rows that show name, duration, size and a
 * thumbnail. getView reuses a recycled row when it is given one, and otherwise inflates the layout
 * passed to the constructor. It then looks up the row's views and fills them from the entry at
 * that position. The thumbnail is decoded from the video file on every call, on the thread that
 * draws the list.
 */
package com.dorledor.convert;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class VideoListAdapter extends ArrayAdapter<VideoProperty> 
{
	   private Context context; 
	   private int layout;
	   private VideoProperty[] list;

	   public VideoListAdapter(Context context, int textViewResourceId, VideoProperty[] objects) 
	   {
		   super(context, textViewResourceId, objects);   
	       this.context=context;
	       this.layout=textViewResourceId;
	       this.list=objects;
	   }


	   @Override
	   public View getView(final int position, View convertView, ViewGroup parent)
	   {
			View v=convertView;
			if (v==null) {
				LayoutInflater inflate = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = inflate.inflate(layout, null);
			}

			VideoProperty video = list[position]; 
			File file = new File(video.getPath());

			MyVideoView holder = new MyVideoView();
			holder.name = (TextView)v.findViewById(R.id.videoName);
			holder.length = (TextView)v.findViewById(R.id.videoLength);
			holder.size = (TextView)v.findViewById(R.id.videoSize);
			holder.video = (ImageView)v.findViewById(R.id.videoImageView);
			holder.name.setText(video.getName());
			holder.length.setText(video.getDuretion());
			// Size is in whole kilobytes because VideoProperty divides the byte length by 1024.
			// Prefixing an empty string makes the long into text, so setText does not treat it as
			// a resource id.
			holder.size.setText("" + video.getSize());
			Bitmap bit = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
			holder.video.setBackgroundDrawable(new BitmapDrawable(bit));
			return v; 
	   }

	@Override
	public int getCount() {
		// The count comes from the array held here, which keeps it matched to the indices getView
		// reads.
		return this.list.length;
	}
	class MyVideoView 
	{
		TextView name;
		TextView length;
		TextView size;
		ImageView video;
	}

}
