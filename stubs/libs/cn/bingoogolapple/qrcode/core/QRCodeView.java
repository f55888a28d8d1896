// Stand-in for BGAQRCode's QRCodeView (library not served). There is no camera here: the view only
// keeps its state (camera started, spotting, flashlight) and shows the scan box; it never decodes,
// so the Delegate is never called.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);
        void onCameraAmbientBrightnessChanged(boolean isDark);
        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView scanBoxView;
    protected Delegate delegate;
    protected volatile boolean cameraStarted, spotting, flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(View.GONE);
        addView(scanBoxView);
    }

    public void setDelegate(Delegate delegate) { this.delegate = delegate; }

    public ScanBoxView getScanBoxView() { return scanBoxView; }

    public void startCamera() { cameraStarted = true; }

    public void stopCamera() {
        spotting = false;
        flashlightOn = false;
        cameraStarted = false;
    }

    /** Only sets state: may be called from any thread. */
    public void startSpot() { spotting = true; }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void showScanRect() { scanBoxView.setVisibility(View.VISIBLE); }

    public void hiddenScanRect() { scanBoxView.setVisibility(View.GONE); }

    public void openFlashlight() { flashlightOn = true; }

    public void closeFlashlight() { flashlightOn = false; }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
