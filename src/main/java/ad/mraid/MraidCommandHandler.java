/*
 * Single-method callback that receives a URL with its parsed MraidCommand and returns a boolean.
 */
package ad.mraid;

import command.MraidCommand;

import org.jetbrains.annotations.NotNull;

public interface MraidCommandHandler {

    boolean processCommand(@NotNull String url, @NotNull MraidCommand command);

}
