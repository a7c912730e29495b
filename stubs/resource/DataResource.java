// Stand-in: only lets the Glide resource code that app/data/DataHolder carries compile (Glide's
// Resource interface in the minified form it uses); the app never runs it.
package resource;

public interface DataResource {
    void release();

    Class getDataClass();

    Object get();

    int getSize();
}
