/*
 * Rescales all views at rate 0.3, then sets only exoplayer's top so that its vertical centre sits
 * at half the screen height; for example, a 200 high player on a 1920 high screen gets top 860.
 */
package com.nortavan.namadoo.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_audio {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // center the player vertically
        views.get("exoplayer").vw.setTop((int) (0.5 * height - views.get("exoplayer").vw.getHeight() / 2));
    }
}
