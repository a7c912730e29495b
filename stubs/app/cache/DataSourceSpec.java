package app.cache;

/**
 * Stand-in for a media library's data-spec type (ExoPlayer's cache content metadata). It only lets
 * the copied library helper StringUtils.readContentLength compile.
 */
public interface DataSourceSpec {
}
