/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide ModelLoader.LoadData).
 */
package model;

import fetch.DataFetcher;
import load.Key;

public final class Request {
    public Key sourceKey;
    public DataFetcher fetcher;
}
