package app.net;

/**
 * Stand-in for a network library's listener type that the copied helper
 * StringUtils.invokeChecked passes on. It only lets that code compile.
 */
public interface Listener {
}
