/*
 * Holds a context, a runnable, a bitmap, a Uri and an integer width and height, all as private
 * fields.
 */
package com.brivalin.comm.flip;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

final class ImageSaveTask {
    
    private Context context;
    private Runnable task;
    private Bitmap bitmap;
    private Uri uri;
    private int width;
    private int height;
    
    
    private void prepare() {
    }
    
    private void release() {
    }
}
