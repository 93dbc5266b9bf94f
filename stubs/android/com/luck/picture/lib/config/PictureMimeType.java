// Stand-in for the unserved PictureSelector 2.x: the media kinds; only images are picked here.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
