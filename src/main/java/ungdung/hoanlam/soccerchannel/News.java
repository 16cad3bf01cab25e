package ungdung.hoanlam.soccerchannel;

/**
 * Holds one feed item's name, link and image string, set directly.
 */
public class News {
	public String name, link, img;

	public News() {
	}
}
