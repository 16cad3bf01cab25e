/*
 * Buffers the whole body in 8 KB reads before decoding, so a multi-byte UTF-8 character split
 * across two reads still decodes intact. The stream is closed even when reading or parsing throws.
 */
package ungdung.hoanlam.soccerchannel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

/**
 * Fetches a URL over HTTP and parses its UTF-8 body as a JSON object; any failure is thrown.
 */
public class JSONParser {

	public JSONObject getJSONFromUrl(String url) throws Exception {
		InputStream is = new URL(url).openStream();
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = is.read(buf)) != -1;) {
				body.write(buf, 0, n);
			}
			return new JSONObject(body.toString("UTF-8"));
		} finally {
			is.close();
		}
	}
}
