/*
 * Ties the opacity seek bar to the image alpha of SecondActivity's shared static blur preview. The
 * mapping is inverted, so moving the bar up makes the preview more transparent.
 */
package app.listeners;

import android.widget.SeekBar;

import com.torlalin.multiplephotoblender.Activityies.SecondActivity;

public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public AlphaSeekBarListener(SecondActivity activity) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The slider is reversed: if the bar's max is 255, progress 0 gives alpha 255 (opaque) and
        // progress 55 gives alpha 200.
        int alpha = SecondActivity.opacitySeekBar.getMax() - progress;
        // The preview is null before one is added and after it is cleared, so moving the slider
        // then has no effect.
        if (SecondActivity.blurPreview != null) {
            SecondActivity.blurPreview.setImageAlpha(alpha);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
