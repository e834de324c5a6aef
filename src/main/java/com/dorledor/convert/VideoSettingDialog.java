/*
 * Shows a dialog of twelve buttons, each mapped by its array position to an output extension, and
 * stores the extension of the clicked button before closing. init fills the button array from
 * button1 to button12, and that order must match extList. getFileExtention returns an empty string
 * if the dialog closes without a click.
 */
package com.dorledor.convert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class VideoSettingDialog extends Dialog implements View.OnClickListener {

	private Button[] bt = new Button[12];
	private String ext = "";
	private String[] extList = {".mp4",".mpeg4",".3gp",".avi",".vob",".dat",
			".mov",".avi",".mjpeg",".mp3",".ac3",".wav"};
	public VideoSettingDialog(Context context) 
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.options_view);
		init();
	}

	private void init() 
	{
		int i = 0;
		bt[i] = (Button)findViewById(R.id.button1);
		bt[++i] = (Button)findViewById(R.id.button2);
		bt[++i] = (Button)findViewById(R.id.button3);
		bt[++i] = (Button)findViewById(R.id.button4);
		bt[++i] = (Button)findViewById(R.id.button5);
		bt[++i] = (Button)findViewById(R.id.button6);
		bt[++i] = (Button)findViewById(R.id.button7);
		bt[++i] = (Button)findViewById(R.id.button8);
		bt[++i] = (Button)findViewById(R.id.button9);
		bt[++i] = (Button)findViewById(R.id.button10);
		bt[++i] = (Button)findViewById(R.id.button11);
		bt[++i] = (Button)findViewById(R.id.button12);
		for (int k = 0; k < bt.length; k++) 
		{
			bt[k].setOnClickListener(this);
		}
	}
	
	@Override
	public void onClick(View v) {
		
		for (int i = 0; i < bt.length; i++)
		{
			// Buttons are matched by view id. For example, the fourth entry, button4, selects
			// .avi.
			if(v.getId() == bt[i].getId())
			{
				ext = extList[i];
				dismiss();
				break;
			}
		}
		
	}
	public String getFileExtention() {
		return ext;
	}
}
