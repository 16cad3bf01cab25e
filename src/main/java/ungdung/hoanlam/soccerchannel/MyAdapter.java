/*
 * Supplies ListView rows from a shared list of News, showing each name as text and handing its img
 * string to an ImageLoader for the row's image.
 */
package ungdung.hoanlam.soccerchannel;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class MyAdapter extends BaseAdapter {
	ArrayList<News> ds_news;
	Context c;
	public ImageLoader imageLoader;

	public MyAdapter(ArrayList<News> ds_news, Context c) {
		this.ds_news = ds_news;
		this.c = c;
		imageLoader = new ImageLoader(c);
	}

	@Override
	public int getCount() {
		return ds_news.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	public class View_Mot_O {
		TextView tv1;
		ImageView image;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		// The context must be an Activity; any other Context throws ClassCastException when the
		// first row is drawn.
		LayoutInflater inf = ((Activity) c).getLayoutInflater();
		View_Mot_O mot_o;
		// A row is inflated only when no recycled view is offered; a recycled row keeps its
		// View_Mot_O in its tag, so findViewById runs once per row view.
		if (v == null) {
			mot_o = new View_Mot_O();
			v = inf.inflate(R.layout.mot_o, null);
			mot_o.tv1 = v.findViewById(R.id.textView1);
			mot_o.image = v.findViewById(R.id.imageView1);
			v.setTag(mot_o);
		} else {
			mot_o = (View_Mot_O) v.getTag();
		}

		mot_o.tv1.setText(ds_news.get(pos).name);
		imageLoader.DisplayImage(ds_news.get(pos).img, mot_o.image);
		return v;
	}
}
