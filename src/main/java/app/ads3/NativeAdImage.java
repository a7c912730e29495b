/*
 * Wraps a Uri as a native ad image with a fixed scale of 1.0.
 */
package app.ads3;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeAdImage extends NativeAd.Image
{
  public final Uri uri;
  public final double scale = 1.0D;

  public NativeAdImage(Uri paramUri)
  {
    this.uri = paramUri;
  }

  /**
   * No drawable is supplied, so users of this image must load it from getUri.
   */
  @Override
  public final Drawable getDrawable() {
    return null;
  }

  @Override
  public final double getScale() {
    return this.scale;
  }

  @Override
  public final Uri getUri() {
    return this.uri;
  }
}
