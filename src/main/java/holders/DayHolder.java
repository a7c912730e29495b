package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

// Views of one day in a plan's day list: the today mark, its image and the day's progress.
public final class DayHolder {
    public View markView;
    public ImageView markImage;
    public ProgressBar progressBar;
}
