/*
 * Tints the preview as the slider moves by passing the distance from the centre value 50 to
 * ColorFilters. It vibrates at the centre, and on release it saves the warmth slider's progress in
 * the activity.
 */
package app.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;

import com.torlalin.multiplephotoblender.Activityies.MainEditActivity;

import filters.ColorFilters;

public class GreenSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MainEditActivity activity;

    public GreenSeekListener(MainEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only progress 50 passes this test. There the device vibrates for 100 ms, and the filter
        // is then applied with an offset of 0.
        if (progress <= 50 && progress >= 50) {
            if (progress == 50) {
                ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
            } else {
                return;
            }
        }
        // The offset goes in the second argument: progress 75 gives 25 and progress 10 gives -40.
        activity.previewImage.setColorFilter(ColorFilters.createColorFilter(0, progress - 50, 1, 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.warmthLevel = activity.warmthSeekBar.getProgress();
    }
}
