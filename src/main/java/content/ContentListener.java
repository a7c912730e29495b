package content;

/**
 * Marks the shared callback objects that content screens hand to their helpers.
 */
public interface ContentListener {
}
