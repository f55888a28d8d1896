// Stand-in for lzy's ImageItem (library not served): one picked image, passed back as a
// Serializable extra.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** Absolute path of the image file. */
    public String path;
}
