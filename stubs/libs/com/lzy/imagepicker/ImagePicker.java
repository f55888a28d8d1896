// Stand-in for lzy's ImagePicker (library not served): the shared picker settings and the result
// code/extra that ImageGridActivity answers with. This picker does not crop, so crop and style are
// only kept.
package com.lzy.imagepicker;

import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private boolean crop = true;
    private CropImageView.Style style = CropImageView.Style.CIRCLE;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }
}
