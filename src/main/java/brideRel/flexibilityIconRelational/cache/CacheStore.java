package brideRel.flexibilityIconRelational.cache;

public interface CacheStore {

	/**
	 * Store http response.
	 */
	void put(String url, String value);

	/**
	 * Get cached response if it doesn't expire/timeout.
	 */
	String getIfFresh(String url);

	/**
	 * Get cached response despite it expires or not.
	 */
	String get(String url);
}
