/*
 * Snapshots a view through its drawing cache.
 */
package com.brivalin.comm.flip;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Responsible for the generation of snapshots.
 */
public final class ViewCapture {
    
    
    
    
    public static Bitmap capture(View view) {
        // 开启View的DrawingCache标识
        view.setDrawingCacheEnabled(true);
        // 根据视图创建DrawingCache
        view.buildDrawingCache();
        // 获取视图的DrawingCache，并转换为Bitmap对象
        Bitmap bitmap = view.getDrawingCache();
        // Returns the view's own cached bitmap, not a copy, which can be null if no cache could be
        // built.
        return bitmap;
    }
}
