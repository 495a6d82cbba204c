// Stand-in for the ImageSelector library (com.yuyh.imgsel): draws one image file into the picker's grid.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
