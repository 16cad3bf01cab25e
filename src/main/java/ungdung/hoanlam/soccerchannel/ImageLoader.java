/*
 * Shares one pool of five threads across all loaders to download and decode images, then posts
 * each result to the main looper through this loader's Handler. DisplayImage records the view's
 * newest URL before submitting the download. The posted callback checks that map, so only the
 * latest request for a view can set its image. getBitmap turns every failure into a null bitmap
 * instead of throwing.
 */
package ungdung.hoanlam.soccerchannel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads and decodes each image off the UI thread, then sets it on its ImageView on the UI
 * thread, unless the view has since been given another URL (a recycled row).
 */
public class ImageLoader {
	/**
	 * Each later DisplayImage for a view overwrites its URL here. Weak keys let views dropped by
	 * the list be collected, and the map is synchronized because callers and posted callbacks both
	 * use it.
	 */
	Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	// One pool for all loaders: MyAdapter makes a new loader for every feed it shows.
	static ExecutorService executorService = Executors.newFixedThreadPool(5);
	Handler handler;

	public ImageLoader(Context context) {
		// Tied to the main looper so setImageBitmap always runs on the UI thread, wherever
		// DisplayImage is called from.
		handler = new Handler(context.getMainLooper());
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		imageViews.put(imageView, url);
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = getBitmap(url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Example: a view asked for A and then B now maps to B, so A's late result
						// fails this check and is dropped.
						if (url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	/**
	 * A malformed URL, a network error or unreadable data all end as null here.
	 */
	Bitmap getBitmap(String url) {
		try {
			InputStream is = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
