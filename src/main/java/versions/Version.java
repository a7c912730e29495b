package versions;

/**
 * A three-part number (major, minor, patch), ordered part by part by MultiComparator kind 19.
 */
public class Version {
    public int major;
    public int minor;
    public int patch;
}
