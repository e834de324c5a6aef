/*
 * Fills each list row from the cursor's current row: the name, duration and size columns go to
 * three text views as strings, and a thumbnail decoded from the row's file path becomes the image
 * view's background.
 */
package com.dorledor.convert;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

/**
 * Binds MediaStore video rows to custome_list rows: name, duration, size and a thumbnail.
 */
public class VideoCursorAdapter extends ResourceCursorAdapter {

	public VideoCursorAdapter(Context context, int layout, Cursor c) {
		super(context, layout, c);
	}

	/**
	 * Every lookup uses getColumnIndexOrThrow, so a cursor whose projection lacks any of these
	 * four columns throws IllegalArgumentException here instead of binding a partial row.
	 */
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		((TextView) view.findViewById(R.id.videoName)).setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
		((TextView) view.findViewById(R.id.videoLength)).setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
		((TextView) view.findViewById(R.id.videoSize)).setText(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
		String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
		// The thumbnail is decoded again on each bind, on the calling thread, with nothing cached
		// between rows.
		Bitmap bit = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
		view.findViewById(R.id.videoImageView).setBackgroundDrawable(new BitmapDrawable(bit));
	}
}
