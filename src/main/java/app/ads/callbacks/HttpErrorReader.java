/*
 * Wraps an HttpURLConnection to turn a non-2xx response into a readable error text with any error
 * body, and disconnects it on close.
 */
package app.ads.callbacks;

import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpErrorReader implements Closeable {
	public final HttpURLConnection connection;

	public HttpErrorReader(final HttpURLConnection connection) {
		this.connection = connection;
	}

	// Returns null for a 2xx response, otherwise a description of the failure with the error body
	public final String readErrorBody() {
		final HttpURLConnection httpURLConnection;
		httpURLConnection = this.connection;	
		boolean successm = false;
		try {
			// 2xx status codes mean success
			int severity = httpURLConnection.getResponseCode() / 100;
			// If getResponseCode throws, successm stays false and the error path runs; there a
			// second throw returns that exception's message.
			successm = severity == 2;
		} catch (final IOException ignored) {
		}

		if (!successm) {
			try {
				final StringBuilder builder = new StringBuilder();
				builder.append("Unable to fetch ").append(httpURLConnection.getURL())
						.append(". Failed with ").append(httpURLConnection.getResponseCode())
						.append("\n");

				// if available, add info about the error
				final InputStream errorStream = httpURLConnection.getErrorStream();
				// With no error stream the text holds only the URL and status line, e.g. ending
				// "Failed with 404" and a newline.
				if (errorStream == null) {
					return builder.toString();
				}
				final BufferedReader err;
				err = new BufferedReader(new InputStreamReader(errorStream));
				StringBuilder out = new StringBuilder();
				try
				 {
					String line;

					// Each body line gets a trailing newline; close errors are swallowed so the
					// gathered text is still returned.
					while ((line = err.readLine()) != null)
						out.append(line).append('\n');
				} finally {
					try
					 {
						err.close();
					} catch (final Exception ignored) {
					}
				}
				builder.append(out.toString());
				return builder.toString();
			} catch (final IOException e) {
				// Any IOException in this path returns only its message, which may be null.
				Logger.warning("get error failed ", e);
				
				return e.getMessage();
			} 
		} else {
			return null;
		}
	}

	@Override
	public final void close() {
	 // Disconnects the wrapped connection; nothing else is released here.
	 this.connection.disconnect();
	}
}
