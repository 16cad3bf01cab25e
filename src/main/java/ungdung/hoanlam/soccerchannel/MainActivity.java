/*
 * onCreate and each button handler start a new task, passing this activity and the single
 * ListView, so every feed replaces the list's contents. The handlers are public and take a View,
 * the signature Android requires for methods a layout names in android:onClick.
 */
package ungdung.hoanlam.soccerchannel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/**
 * The one screen: four feed buttons above one list; each button loads its feed into the list,
 * and hot news loads at start.
 */
public class MainActivity extends Activity {
	ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must follow setContentView, or the list would not be found yet and the tasks would get
		// null.
		lv = findViewById(R.id.listView1);
		new HotNewsTask(this, lv).execute();
	}

	public void hotNews(View v) {
		new HotNewsTask(this, lv).execute();
	}

	public void gocChuyenMon(View v) {
		new GocChuyenMonTask(this, lv).execute();
	}

	public void seagames28(View v) {
		new Seagames28Task(this, lv).execute();
	}

	public void seagames28Other(View v) {
		new Seagames28OtherTask(this, lv).execute();
	}
}
