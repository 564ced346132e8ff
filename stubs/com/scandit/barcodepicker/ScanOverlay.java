package com.scandit.barcodepicker;

/**
 * Stand-in for the Scandit SDK, which no registry serves: keeps the overlay options it is given;
 * nothing is drawn, beeped or vibrated.
 */
public class ScanOverlay {
    private boolean viewfinderDrawn;
    private float[] viewfinderDimension;
    private boolean beepEnabled;
    private boolean vibrateEnabled;
    private boolean torchEnabled;

    public void drawViewfinder(boolean draw) {
        viewfinderDrawn = draw;
    }

    public void setViewfinderDimension(float width, float height, float landscapeWidth, float landscapeHeight) {
        viewfinderDimension = new float[]{width, height, landscapeWidth, landscapeHeight};
    }

    public void setBeepEnabled(boolean enabled) {
        beepEnabled = enabled;
    }

    public void setVibrateEnabled(boolean enabled) {
        vibrateEnabled = enabled;
    }

    public void setTorchEnabled(boolean enabled) {
        torchEnabled = enabled;
    }
}
