/*
 * Sets the preview's color filter from a first argument that depends on which side of 50 the
 * slider sits, vibrates at exactly 50, and keeps the final brightness slider value on release.
 */
package app.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;

import filters.ColorFilters;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MainEditActivity activity;

    public BrightnessSeekListener(MainEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Above 50 the argument is progress minus 10, so 70 gives 60 and 51 gives 41.
        if (progress > 50) {
            activity.previewImage.setColorFilter(ColorFilters.createColorFilter(progress - 10, 0, 1, 1));
        } else if (progress < 50) {
            // Below 50 it is progress minus 60, so 30 gives -30 and 49 gives -11.
            activity.previewImage.setColorFilter(ColorFilters.createColorFilter(progress - 60, 0, 1, 1));
        } else if (progress == 50) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
            // progress - progress is always 0, so the centre position applies a zero offset after
            // the 100 ms vibration.
            activity.previewImage.setColorFilter(ColorFilters.createColorFilter(progress - progress, 0, 1, 1));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The value is read from brightnessSeekBar, not from the seekBar argument of the callback.
        activity.brightnessLevel = activity.brightnessSeekBar.getProgress();
    }
}
