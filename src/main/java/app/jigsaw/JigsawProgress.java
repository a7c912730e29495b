/*
 * Mutable pair of board index and piece count on that board, read and written directly by
 * JigsawState and JigsawController.
 */
package app.jigsaw;

public final class JigsawProgress {
	
    public int workingIndex;
    public int currentPiece;

    public JigsawProgress(int workingIndex, int currentPiece) {
        this.workingIndex = workingIndex;
        this.currentPiece = currentPiece;
    }

    public JigsawProgress() {}
	
}
