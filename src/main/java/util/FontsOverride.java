package util;

import android.content.Context;
import android.graphics.Typeface;

import application.Logger;

import java.lang.reflect.Field;

/**
 * Swaps one of the default typefaces of android.graphics.Typeface for a font from the assets.
 */
public class FontsOverride {

    /**
     * Replaces the static Typeface field named staticTypefaceFieldName (e.g. "SANS_SERIF") with
     * the font at fontAssetName. A failure is logged and the default font stays.
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        // An unknown field name or a missing asset throws into the catch. Views already holding
        // the old Typeface keep it; only later reads of the field get the new font.
        try {
            Typeface font = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, font);
        } catch (Exception e) {
            Logger.e("FontsOverride", "font not replaced: " + e);
        }
    }
}
