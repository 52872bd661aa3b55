/*
 * Static source of styling choices: a fixed table of font file names, two color lists and a
 * sticker list. Each getter builds a new ArrayList of freshly created items on every call, so
 * callers own the result and may change it. Only the sticker list depends on input, and it drops
 * one entry based on the device locale's country code.
 */
package app.editor.styling;

import android.content.Context;

import java.util.ArrayList;

/**
 * Keeps no state between calls; fontFileNames is the only shared data, and it lives as long as the
 * class is loaded.
 */
public class StyleCatalog {
    
    /**
     * The array is public and not final, so any code can replace it or change an entry, and every
     * later reader sees that change.
     */
    public static String[] fontFileNames = {
            "utm_neo_san.ttf",
            "Sofia-Regular.ttf",
            "ii.ttf",
            "l.ttf",
            "Candcu.ttf",
            "f05_butcherandblock.ttf",
            "f06_helena.ttf",
            "f07_iciel smoothy.ttf",
            "f25_agency.ttf",
            "f27_merge.ttf",
            "f28_servetica.ttf",
            "f36_aliment.ttf",
            "f42_OLDENGL.ttf",
            "f43_porter.ttf",
            "Filxgirl.TTF",
            "font_splash.ttf",
            "GAU_cube_R.TTF"
    };
    

    /**
     * Returns 31 color ids in a fixed order that is not ascending, so the order of the add calls
     * alone sets each color's index. The ids and order match getPaletteColors exactly; editing one
     * method without the other makes the two lists differ.
     */
    public static ArrayList<ColorItem> getTextColors() {
        ArrayList<ColorItem> colors = new ArrayList<ColorItem>();
        colors.add(new ColorItem(2131099698));
        colors.add(new ColorItem(2131099702));
        colors.add(new ColorItem(2131099703));
        colors.add(new ColorItem(2131099712));
        colors.add(new ColorItem(2131099723));
        colors.add(new ColorItem(2131099725));
        colors.add(new ColorItem(2131099726));
        colors.add(new ColorItem(2131099727));
        colors.add(new ColorItem(2131099728));
        colors.add(new ColorItem(2131099699));
        colors.add(new ColorItem(2131099700));
        colors.add(new ColorItem(2131099701));
        colors.add(new ColorItem(2131099704));
        colors.add(new ColorItem(2131099705));
        colors.add(new ColorItem(2131099706));
        colors.add(new ColorItem(2131099707));
        colors.add(new ColorItem(2131099708));
        colors.add(new ColorItem(2131099709));
        colors.add(new ColorItem(2131099710));
        colors.add(new ColorItem(2131099711));
        colors.add(new ColorItem(2131099713));
        colors.add(new ColorItem(2131099714));
        colors.add(new ColorItem(2131099715));
        colors.add(new ColorItem(2131099716));
        colors.add(new ColorItem(2131099717));
        colors.add(new ColorItem(2131099718));
        colors.add(new ColorItem(2131099719));
        colors.add(new ColorItem(2131099720));
        colors.add(new ColorItem(2131099721));
        colors.add(new ColorItem(2131099722));
        colors.add(new ColorItem(2131099724));
        // A new list is returned on each call, so a caller may reorder or remove entries without
        // affecting later calls or the palette list.
        return colors;
    }

    /**
     * Builds 18 sticker ids, then removes one unless the locale's country is VN; the context is
     * read only to get that locale.
     */
    public static ArrayList<DrawableItem> getStickerResources(Context context) {
        ArrayList<DrawableItem> resources = new ArrayList<>();
        resources.add(new DrawableItem(2131231295));
        resources.add(new DrawableItem(2131231088));
        resources.add(new DrawableItem(2131230980));
        resources.add(new DrawableItem(2131231001));
        resources.add(new DrawableItem(2131230915));
        resources.add(new DrawableItem(2131230939));
        resources.add(new DrawableItem(2131230940));
        resources.add(new DrawableItem(2131230941));
        resources.add(new DrawableItem(2131230942));
        resources.add(new DrawableItem(2131230943));
        resources.add(new DrawableItem(2131230944));
        resources.add(new DrawableItem(2131230945));
        resources.add(new DrawableItem(2131230946));
        resources.add(new DrawableItem(2131230947));
        resources.add(new DrawableItem(2131230948));
        resources.add(new DrawableItem(2131230950));
        resources.add(new DrawableItem(2131230951));
        resources.add(new DrawableItem(2131230954));
        // The item at index 11 is only offered in Vietnam
        if (!context.getResources().getConfiguration().locale.getCountry().equals("VN")) {
            // remove(int) drops the entry at index 11, the twelfth one added, and shifts the six
            // entries after it down by one. A device with country US therefore gets 17 items, and
            // the last one sits at index 16 instead of 17.
            resources.remove(11);
        }
        return resources;
    }

    /**
     * Holds the same 31 ids in the same order as getTextColors, but as separate ColorItem objects,
     * so changing colorRes in one list leaves the other untouched.
     */
    public static ArrayList<ColorItem> getPaletteColors() {
        ArrayList<ColorItem> palette = new ArrayList<ColorItem>();
        palette.add(new ColorItem(2131099698));
        palette.add(new ColorItem(2131099702));
        palette.add(new ColorItem(2131099703));
        palette.add(new ColorItem(2131099712));
        palette.add(new ColorItem(2131099723));
        palette.add(new ColorItem(2131099725));
        palette.add(new ColorItem(2131099726));
        palette.add(new ColorItem(2131099727));
        palette.add(new ColorItem(2131099728));
        palette.add(new ColorItem(2131099699));
        palette.add(new ColorItem(2131099700));
        palette.add(new ColorItem(2131099701));
        palette.add(new ColorItem(2131099704));
        palette.add(new ColorItem(2131099705));
        palette.add(new ColorItem(2131099706));
        palette.add(new ColorItem(2131099707));
        palette.add(new ColorItem(2131099708));
        palette.add(new ColorItem(2131099709));
        palette.add(new ColorItem(2131099710));
        palette.add(new ColorItem(2131099711));
        palette.add(new ColorItem(2131099713));
        palette.add(new ColorItem(2131099714));
        palette.add(new ColorItem(2131099715));
        palette.add(new ColorItem(2131099716));
        palette.add(new ColorItem(2131099717));
        palette.add(new ColorItem(2131099718));
        palette.add(new ColorItem(2131099719));
        palette.add(new ColorItem(2131099720));
        palette.add(new ColorItem(2131099721));
        palette.add(new ColorItem(2131099722));
        palette.add(new ColorItem(2131099724));
        return palette;
    }
}
