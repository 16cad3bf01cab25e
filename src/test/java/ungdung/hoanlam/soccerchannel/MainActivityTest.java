/*
 * Starts one FeedServer for the whole class on a free port and routes the JVM's HTTP proxy to it,
 * so every feed and image URL the app opens is answered from stubs/feed by path. Each test builds
 * a fresh activity through start(). waitFor keeps draining the main looper, because results reach
 * the views through posted messages. assertFeedShown compares the rows and the last row's click
 * intent against the same JSON file the server sends. The last test points the proxy at a second
 * server and restores the shared one in finally.
 */
package ungdung.hoanlam.soccerchannel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.FeedServer;

/** The app as it starts, against the feed stand-in from stubs/, reached through the proxy settings. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Resolved against the working directory, so tests must run from the folder that contains
	 * stubs.
	 */
	static final Path FEED = Paths.get("stubs/feed").toAbsolutePath();
	static HttpServer server;

	@BeforeClass
	public static void startFeed() throws Exception {
		// Port 0 lets the system pick any free port; the real one is read back in useProxyPort.
		server = FeedServer.start(0, FEED);
		// URL.openStream honours these JVM-wide proxy properties, so requests to any host come
		// here.
		System.setProperty("http.proxyHost", "127.0.0.1");
		useProxyPort(server);
	}

	@AfterClass
	public static void stopFeed() {
		server.stop(0);
	}

	static void useProxyPort(HttpServer s) {
		System.setProperty("http.proxyPort", "" + s.getAddress().getPort());
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At 20 ms per pass, 500 passes give up after roughly ten seconds.
		for (int i = 0; i < 500; i++) {
			// Runs the messages queued on the paused Robolectric main looper, including posts from
			// background threads.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	/** Launches the app and waits for the hot news that it loads at start. */
	static ListView start() throws InterruptedException {
		ListView lv = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.listView1);
		// A non-null adapter marks the start-up hot-news load as finished.
		waitFor(() -> lv.getAdapter() != null);
		return lv;
	}

	static String title(ListView lv, int row) {
		// A null convertView makes the adapter build a fresh row, so titles can be read even for
		// rows not on screen.
		return ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(R.id.textView1)).getText().toString();
	}

	/** Taps the button, then checks that the list shows the feed's entries in order and a row tap opens its link. */
	static void assertFeedShown(int button, String feed) throws Exception {
		ListView lv = start();
		ListAdapter before = lv.getAdapter();
		lv.getRootView().findViewById(button).performClick();
		// Compares identity, since a non-null check would already pass with the adapter left by
		// start-up.
		waitFor(() -> lv.getAdapter() != before);

		JSONArray news = new JSONObject(new String(Files.readAllBytes(FEED.resolve("soccer_channel/" + feed)),
				StandardCharsets.UTF_8)).getJSONArray("news");
		assertEquals(news.length(), lv.getAdapter().getCount());
		for (int i = 0; i < news.length(); i++) {
			assertEquals(news.getJSONObject(i).getString("name"), title(lv, i));
		}
		int last = news.length() - 1;
		// The last entry is used so the link is checked against its own row rather than the first.
		lv.performItemClick(null, last, 0);
		Intent opened = shadowOf((MainActivity) lv.getContext()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(news.getJSONObject(last).getString("link"), opened.getDataString());
	}

	@Test
	public void hotNewsButtonShowsHotNews() throws Exception {
		assertFeedShown(R.id.button1, "soccer_news.php");
	}

	@Test
	public void gocChuyenMonButtonShowsExpertCorner() throws Exception {
		assertFeedShown(R.id.button2, "soccer_chuyenmon.php");
	}

	@Test
	public void seagames28ButtonShowsSeaGamesFootball() throws Exception {
		assertFeedShown(R.id.button3, "soccer_seagames28.php");
	}

	@Test
	public void seagames28OtherButtonShowsOtherSports() throws Exception {
		assertFeedShown(R.id.button4, "soccer_seagames28_monkhac.php");
	}

	@Test
	public void startLoadsHotNewsWithThumbnails() throws Exception {
		ListView lv = start();
		// Three rows have to be laid out before their thumbnails can be checked.
		waitFor(() -> lv.getChildCount() == 3);
		for (int i = 0; i < 3; i++) {
			ImageView image = lv.getChildAt(i).findViewById(R.id.imageView1);
			waitFor(() -> image.getDrawable() != null);
			// Assumes the first three images in the served feed are 16 pixels wide.
			assertEquals(16, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		}
	}

	@Test
	public void entryLackingAKeyEndsTheListAndUnreachableFeedIsEmpty() throws Exception {
		Path dir = Files.createTempDirectory("feed");
		Files.createDirectories(dir.resolve("soccer_channel"));
		// The second entry has no "link", so the expected list stops after the first entry and
		// "Ba" is never shown.
		Files.write(dir.resolve("soccer_channel/soccer_news.php"), ("{\"news\":[{\"name\":\"Một\",\"link\":\"l\",\"img\":\"i\"},"
				+ "{\"name\":\"Hai\",\"img\":\"i\"},{\"name\":\"Ba\",\"link\":\"l\",\"img\":\"i\"}]}").getBytes(StandardCharsets.UTF_8));
		HttpServer broken = FeedServer.start(0, dir);
		try {
			useProxyPort(broken);
			ListView lv = start();
			assertEquals(1, lv.getAdapter().getCount());
			assertEquals("Một", title(lv, 0));
			broken.stop(0);
			// Nothing listens on the stopped server's port now.
			assertEquals(0, start().getAdapter().getCount());
		} finally {
			broken.stop(0);
			// The proxy port is global to the JVM, so the other tests need it pointed back at the
			// shared server.
			useProxyPort(server);
		}
	}
}
