/*
 * Shows a borderless dialog that displays a folder path, starting at the external storage root,
 * and closes when its OK button is clicked.
 */
package com.dorledor.convert;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

public class FolderViewDialog  extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener{

	private TextView path;
	private String filePath;
	private Button Ok;
	private ListView list;
	private String[] files;
	
	public FolderViewDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.folder_view);
		filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
		// init looks up views in the inflated layout, so it has to run after setContentView, and
		// it shows the starting path in the path text view.
		init();
	}

	private void init()
	{
		path = (TextView) findViewById(R.id.filePath);
		Ok = (Button) findViewById(R.id.ok);
		list = (ListView) findViewById(R.id.folderList);
		path.setText(filePath);
		Ok.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		dismiss();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		filePath = filePath + files[position];
	}
	

}
