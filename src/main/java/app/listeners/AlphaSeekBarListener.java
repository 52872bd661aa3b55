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
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int progress = SecondActivity.opacitySeekBar.getMax() - i;
        if (SecondActivity.blurPreview != null) {
            SecondActivity.blurPreview.setImageAlpha(progress);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
