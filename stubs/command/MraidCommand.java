// Stand-in: only lets the ad SDK's MRAID interfaces the app carries (ad/mraid) compile: one MRAID
// command sent by an ad's web view; no MRAID ad runs here.
package command;

public class MraidCommand {
    public final String name;

    public MraidCommand(String name) {
        this.name = name;
    }
}
