/* Stand-in for Cronet's upload data provider channel source (minified name c); only lets app code compile. */
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel d() throws IOException;
}
