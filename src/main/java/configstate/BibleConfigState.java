package configstate;

/**
 * Version pairs of one downloadable config: the one read at start (local / cached), the one the
 * server announces (remote) and the one last downloaded (parsed / fetched).
 */
public final class BibleConfigState {
    public final String name;
    public int localVc;
    public int localConfigVersion;
    public int cachedVc;
    public int cachedConfigVersion;
    public int remoteVc;
    public int remoteConfigVersion;
    public int parsedVc;
    public int parsedConfigVersion;
    public int fetchedVc;
    public int fetchedConfigVersion;

    public BibleConfigState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name + ": local " + localVc + "/" + localConfigVersion
                + ", cached " + cachedVc + "/" + cachedConfigVersion
                + ", remote " + remoteVc + "/" + remoteConfigVersion
                + ", parsed " + parsedVc + "/" + parsedConfigVersion
                + ", fetched " + fetchedVc + "/" + fetchedConfigVersion;
    }
}
