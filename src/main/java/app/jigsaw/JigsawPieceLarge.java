/*
 * Loads one large piece image from the drawable named "pl_" plus row and column, for example
 * "pl_12" for row 1, column 2, using the application instance's resources; getIdentifier returns 0
 * when no drawable has that name.
 */
package app.jigsaw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.code.bibleproject.app.MainApplication;

public final class JigsawPieceLarge {
    public final int row;
    public final int column;
    public final Bitmap bitmap;

    public JigsawPieceLarge(int row, int col) {
        this.row = row;
        this.column = col;
        Context context = MainApplication.instance;
        int id = context.getResources().getIdentifier("pl_" + row + col, "drawable", context.getPackageName());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), id, options);
    }
	
}
