/*
 * Sets the first slot of a shared boolean array to true when invoked, so the creator can see
 * afterwards that the callback ran. Every action code takes the same step, so the code passed in
 * does not change behaviour. The array must have at least one element.
 */
package app.listeners;

import app.ads.VoidCallback;

public final class FlagSetCallback implements VoidCallback {


    public final int action;
    /**
     * The creator keeps its own reference to this array, for example ChatActionClickListener's
     * isShow, so the write is visible there.
     */
    public final boolean [] flags;
    public FlagSetCallback(boolean[] flags, int action) {
        this.action = action;
        this.flags = flags;
    }

    @Override
    public void invoke() {
        switch (action){
            case 0:
                flags[0] = true;
                break;
            case 1:
                flags[0] = true;
                break;
            case 2:
                flags[0] = true;
                break;
            case 3:
                flags[0] = true;
                break;
            case 4:
                flags[0] = true;
                break;
            default:
                flags[0] = true;


        }

    }
}
