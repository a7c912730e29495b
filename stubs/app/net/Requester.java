package app.net;

/**
 * Stand-in for a network library's request sender that the copied helper
 * StringUtils.invokeChecked calls. It only lets that code compile.
 */
public interface Requester {
    boolean send(Listener target);
}
