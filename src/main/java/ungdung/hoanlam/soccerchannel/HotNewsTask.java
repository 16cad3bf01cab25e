/*
 * Loads the "hot news" feed in the background, turning each "news" array entry into a News. Once
 * done, it shows them in the given ListView with MyAdapter and opens a tapped row's link with an
 * ACTION_VIEW intent.
 */
package ungdung.hoanlam.soccerchannel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotNewsTask extends AsyncTask<Void, Void, Void> {
	String url = "http://newsfeed.example/soccer_channel/soccer_news.php";
	JSONArray news = null;
	/**
	 * Written only in doInBackground and read only after it, in onPostExecute and on clicks;
	 * AsyncTask's ordering makes the finished list visible to the UI thread.
	 */
	ArrayList<News> ds_news = new ArrayList<News>();
	String link;
	Context context;
	ListView lv;

	public HotNewsTask(Context context, ListView lv) {
		this.context = context;
		this.lv = lv;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// A failure midway, such as a missing "img" key, is caught and logged; items parsed before
		// it are kept and still shown.
		try {
			JSONParser jsonparser = new JSONParser();
			JSONObject json = jsonparser.getJSONFromUrl(url);
			news = json.getJSONArray("news");
			for (int i = 0; i < news.length(); i++) {
				News c = new News();
				JSONObject mot_news = news.getJSONObject(i);
				c.name = mot_news.getString("name");
				c.link = mot_news.getString("link");
				c.img = mot_news.getString("img");
				ds_news.add(c);
			}
		} catch (Exception e) {
			Log.w("title", e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		try {
			MyAdapter a = new MyAdapter(ds_news, context);
			lv.setAdapter(a);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The adapter and this listener share ds_news, so a row's position maps
					// straight to its entry.
					link = ds_news.get(position).link;
					Uri uri = Uri.parse(link);
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					context.startActivity(it);
				}
			});
		} catch (Exception e) {
			Log.d("title", "Không load được");
		}
		super.onPostExecute(result);
	}

}
