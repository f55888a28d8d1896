// Stand-in for BGAQRCode's ScanBoxView (library not served): the scan frame with its tip text,
// drawn as a plain rectangle with the text below it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public String getTipText() { return tipText; }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A centred square two thirds of the shorter side, with none of the mask, corner marks or
        // moving scan line the library draws.
        int side = Math.min(getWidth(), getHeight()) * 2 / 3, left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(left, top, left + side, top + side, paint);
        paint.setStyle(Paint.Style.FILL);
        float y = top + side + paint.getTextSize() * 2;
        for (String line : tipText.split("\n")) {
            canvas.drawText(line, getWidth() / 2f, y, paint);
            y += paint.getTextSize() * 1.5f;
        }
    }
}
