/*
 * Downloads a JSON feed in the background and collects each "news" entry's name, link and image
 * into a News. After that, on the UI thread, it sets the rows on the ListView via MyAdapter and
 * opens a tapped row's link in a viewer.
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

public class Seagames28Task extends AsyncTask<Void, Void, Void> {
	String url = "http://newsfeed.example/soccer_channel/soccer_seagames28.php";
	JSONArray news = null;
	/**
	 * Appended to on the background thread and read only afterwards by onPostExecute and the click
	 * handler, which AsyncTask runs after doInBackground returns.
	 */
	ArrayList<News> ds_news = new ArrayList<News>();
	String link;
	Context context;
	ListView lv;

	public Seagames28Task(Context context, ListView lv) {
		this.context = context;
		this.lv = lv;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// If fetching or any entry's parsing throws, the loop stops and the error is logged;
		// earlier entries remain, so an empty or short list is shown.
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
					// position comes from the ListView backed by this same ds_news, so it selects
					// the matching entry.
					link = ds_news.get(position).link;
					Uri uri = Uri.parse(link);
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					context.startActivity(it);
				}
			});
		} catch (Exception e) {
			Log.d("title", "Không tải được...");
		}
		super.onPostExecute(result);
	}

}
