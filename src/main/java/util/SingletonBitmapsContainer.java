/*
 * Keeps one lazily created, shared store for four item drawables, a temporary drawable, a
 * temporary bitmap and a processed-image counter, so separate screens can hand images to each
 * other through getInstance(). Callers fill a slot with its setter and read it back with the
 * matching getter. The setters store the reference they are given. resetItemBitmaps() empties
 * every image slot but keeps the counter. reset() drops the shared instance, so the next
 * getInstance() builds a new, empty container.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class SingletonBitmapsContainer {
    /**
     * Stays null until the first getInstance() call, and goes back to null after reset().
     */
    private static SingletonBitmapsContainer instance = null;


    private Drawable itemDrawable1;
    private Drawable itemDrawable2;
    private Drawable itemDrawable3;
    private Drawable itemDrawable4;
    private Drawable tmpDrawable;

    private Bitmap tmpBitmap;
    /**
     * Starts at 0 and changes only through its setter; resetItemBitmaps() leaves it as it is.
     */
    private int currentImageProcessed=0;


    /**
     * The first call creates the container, and later calls return that same object until reset()
     * clears the reference.
     */
    public static SingletonBitmapsContainer getInstance() {
        if (instance == null)
            instance = new SingletonBitmapsContainer();
        return instance;
    }


    public int getCurrentImageProcessed() {
        return currentImageProcessed;
    }

    public Drawable getItemDrawable1() {
        return itemDrawable1;
    }

    public Drawable getItemDrawable2() {
        return itemDrawable2;
    }

    public Drawable getItemDrawable3() {
        return itemDrawable3;
    }

    public Drawable getItemDrawable4() {
        return itemDrawable4;
    }

    public Bitmap getTmpBitmap() {
        return tmpBitmap;
    }

    public Drawable getTmpDrawable() {
        return tmpDrawable;
    }


    /**
     * Clears only the static reference, so callers that still hold the old container keep its
     * images. The next getInstance() returns a fresh container whose counter is 0.
     */
    public void reset(){
        instance=null;
    }

    /**
     * Nulls all six image slots so their images are no longer held here; currentImageProcessed is
     * not touched.
     */
    public void resetItemBitmaps(){
        itemDrawable1 = null;
        itemDrawable2 = null;
        itemDrawable3 = null;
        itemDrawable4 = null;
        tmpBitmap = null;
        tmpDrawable = null;
    }
    public void setCurrentImageProcessed(int currentImageProcessed) {
        this.currentImageProcessed = currentImageProcessed;
    }

    public void setDrawableTmp(Drawable drawableTmp) {
        this.tmpDrawable = drawableTmp;
    }

    public void setItemDrawable1(Drawable itemDrawable1) {
        this.itemDrawable1 = itemDrawable1;
    }

    public void setItemDrawable2(Drawable itemDrawable) {
        this.itemDrawable2 = itemDrawable;
    }

    public void setItemDrawable3(Drawable itemDrawable) {
        this.itemDrawable3 = itemDrawable;
    }

    public void setItemDrawable4(Drawable itemDrawable) {
        this.itemDrawable4 = itemDrawable;
    }

    public void setTmpBitmap(Bitmap tmpBitmap) {
        this.tmpBitmap = tmpBitmap;
    }

}
