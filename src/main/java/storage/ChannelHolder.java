package storage;

import java.util.HashMap;

/**
 * The outcome of collecting ad signals: the collected signals by network, or an error message.
 */
public final class ChannelHolder {
    public final HashMap signalMap = new HashMap();
    public String errorMessage;
}
