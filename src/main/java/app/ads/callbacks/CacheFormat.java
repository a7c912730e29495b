/*
 * Gives the two cache formats, whose toString yields the extension appended to cache names.
 */
package app.ads.callbacks;

public enum CacheFormat {
	JSON(".json"),
	ZIP(".zip");

	public final String extension;

	CacheFormat(final String extension) {
		this.extension = extension;
	}

	@Override
	public final String toString() {
		return this.extension;
	}
}
