/*
 * Rescales all views at rate 0.3, then builds a screen-filling loading1, a centred logo panel with
 * the title and description stacked below, and a 2x2 grid of equal square buttons, each with an
 * icon and a label under it. Positions chain downward: each element's top comes from the bottom of
 * the one above, so the statements must stay in this order, and every key must exist in the map.
 */
package com.nortavan.namadoo.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_media {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // loading1 is stretched over the whole screen, from 0,0 to width by height.
        views.get("loading1").vw.setLeft(0);
        views.get("loading1").vw.setWidth((int) (1.0 * width - 0.0));
        views.get("loading1").vw.setTop(0);
        views.get("loading1").vw.setHeight((int) (1.0 * height - 0.0));
        // The logo panel is a 0.35w square, centred horizontally and 0.04h from the top; at
        // 1080x1920 it is 378 wide at left 351, top 76.
        views.get("pnlimglogo").vw.setWidth((int) (0.35 * width));
        views.get("pnlimglogo").vw.setHeight(views.get("pnlimglogo").vw.getWidth());
        views.get("pnlimglogo").vw.setLeft((int) (0.5 * width - views.get("pnlimglogo").vw.getWidth() / 2));
        views.get("pnlimglogo").vw.setTop((int) (0.04 * height));
        // imglogo is 90% of the panel, and its left and top use only the panel's size, which
        // centres it when measured from the panel's corner; a 378 panel gives 340 at 19, 19.
        views.get("imglogo").vw.setWidth((int) (views.get("pnlimglogo").vw.getWidth() * 0.9));
        views.get("imglogo").vw.setHeight(views.get("imglogo").vw.getWidth());
        views.get("imglogo").vw.setLeft((int) (views.get("pnlimglogo").vw.getWidth() / 2.0 - views.get("imglogo").vw.getWidth() / 2));
        views.get("imglogo").vw.setTop((int) (views.get("pnlimglogo").vw.getHeight() / 2.0 - views.get("imglogo").vw.getHeight() / 2));
        // The title sits 15*scale below the logo panel, and the description sits directly under
        // the title, using their scaled heights.
        views.get("lbltitle").vw.setTop((int) (views.get("pnlimglogo").vw.getTop() + views.get("pnlimglogo").vw.getHeight() + 15.0 * scale));
        views.get("lbldesc").vw.setTop(views.get("lbltitle").vw.getTop() + views.get("lbltitle").vw.getHeight());
        // The video and audio buttons are 0.3w squares placed 7.5*scale either side of
        // pnlbasemedia's centre; for a 1080 wide base at scale 3 they are 324 wide with lefts 193
        // and 562, leaving a 15*scale gap.
        views.get("pnlbtnvideo").vw.setWidth((int) (0.3 * width));
        views.get("pnlbtnvideo").vw.setHeight(views.get("pnlbtnvideo").vw.getWidth());
        views.get("pnlbtnvideo").vw.setLeft((int) (views.get("pnlbasemedia").vw.getWidth() / 2.0 - 7.5 * scale - views.get("pnlbtnvideo").vw.getWidth()));
        views.get("pnlbtnvideo").vw.setTop((int) (views.get("lbldesc").vw.getTop() + views.get("lbldesc").vw.getHeight() + 15.0 * scale));
        // Each button icon is half the button's width, centred across it and 10% of its height
        // from the top; a 324 button gives a 162 icon at left 81, top 32.
        views.get("imgbtnvideo").vw.setWidth((int) (views.get("pnlbtnvideo").vw.getWidth() * 0.5));
        views.get("imgbtnvideo").vw.setHeight(views.get("imgbtnvideo").vw.getWidth());
        views.get("imgbtnvideo").vw.setLeft((int) (views.get("pnlbtnvideo").vw.getWidth() / 2.0 - views.get("imgbtnvideo").vw.getWidth() / 2));
        views.get("imgbtnvideo").vw.setTop((int) (views.get("pnlbtnvideo").vw.getHeight() * 0.1));
        views.get("lblbtnvideo").vw.setWidth(views.get("pnlbtnvideo").vw.getWidth());
        // The label fills the button width and the height left under the icon: 324 - (162 + 32) =
        // 130.
        views.get("lblbtnvideo").vw.setHeight(views.get("pnlbtnvideo").vw.getHeight() - (views.get("imgbtnvideo").vw.getHeight() + views.get("imgbtnvideo").vw.getTop()));
        views.get("pnlbtnaudio").vw.setWidth((int) (0.3 * width));
        views.get("pnlbtnaudio").vw.setHeight(views.get("pnlbtnaudio").vw.getWidth());
        views.get("pnlbtnaudio").vw.setLeft((int) (views.get("pnlbasemedia").vw.getWidth() / 2.0 + 7.5 * scale));
        views.get("pnlbtnaudio").vw.setTop(views.get("pnlbtnvideo").vw.getTop());
        views.get("imgbtnaudio").vw.setWidth((int) (views.get("pnlbtnaudio").vw.getWidth() * 0.5));
        views.get("imgbtnaudio").vw.setHeight(views.get("imgbtnaudio").vw.getWidth());
        views.get("imgbtnaudio").vw.setLeft((int) (views.get("pnlbtnaudio").vw.getWidth() / 2.0 - views.get("imgbtnaudio").vw.getWidth() / 2));
        views.get("imgbtnaudio").vw.setTop((int) (views.get("pnlbtnaudio").vw.getHeight() * 0.1));
        views.get("lblbtnaudio").vw.setWidth(views.get("pnlbtnaudio").vw.getWidth());
        views.get("lblbtnaudio").vw.setHeight(views.get("pnlbtnaudio").vw.getHeight() - (views.get("imgbtnaudio").vw.getHeight() + views.get("imgbtnaudio").vw.getTop()));
        views.get("pnlbtnpic").vw.setWidth((int) (0.3 * width));
        views.get("pnlbtnpic").vw.setHeight(views.get("pnlbtnpic").vw.getWidth());
        // The picture button takes the video button's horizontal centre, and with equal widths its
        // left, and sits 15*scale below it.
        views.get("pnlbtnpic").vw.setLeft(views.get("pnlbtnvideo").vw.getLeft() + views.get("pnlbtnvideo").vw.getWidth() / 2 - views.get("pnlbtnpic").vw.getWidth() / 2);
        views.get("pnlbtnpic").vw.setTop((int) (views.get("pnlbtnvideo").vw.getTop() + views.get("pnlbtnvideo").vw.getHeight() + 15.0 * scale));
        views.get("imgbtnpic").vw.setWidth((int) (views.get("pnlbtnpic").vw.getWidth() * 0.5));
        views.get("imgbtnpic").vw.setHeight(views.get("imgbtnpic").vw.getWidth());
        views.get("imgbtnpic").vw.setLeft((int) (views.get("pnlbtnpic").vw.getWidth() / 2.0 - views.get("imgbtnpic").vw.getWidth() / 2));
        views.get("imgbtnpic").vw.setTop((int) (views.get("pnlbtnpic").vw.getHeight() * 0.1));
        views.get("lblbtnpic").vw.setWidth(views.get("pnlbtnpic").vw.getWidth());
        views.get("lblbtnpic").vw.setHeight(views.get("pnlbtnpic").vw.getHeight() - (views.get("imgbtnvideo").vw.getHeight() + views.get("imgbtnvideo").vw.getTop()));
        views.get("pnlbtntext").vw.setWidth((int) (0.3 * width));
        views.get("pnlbtntext").vw.setHeight(views.get("pnlbtntext").vw.getWidth());
        // The text button aligns under the audio button and shares the picture button's top,
        // completing the second row.
        views.get("pnlbtntext").vw.setLeft(views.get("pnlbtnaudio").vw.getLeft() + views.get("pnlbtnaudio").vw.getWidth() / 2 - views.get("pnlbtntext").vw.getWidth() / 2);
        views.get("pnlbtntext").vw.setTop(views.get("pnlbtnpic").vw.getTop());
        views.get("imgbtntext").vw.setWidth((int) (views.get("pnlbtntext").vw.getWidth() * 0.5));
        views.get("imgbtntext").vw.setHeight(views.get("imgbtntext").vw.getWidth());
        views.get("imgbtntext").vw.setLeft((int) (views.get("pnlbtntext").vw.getWidth() / 2.0 - views.get("imgbtntext").vw.getWidth() / 2));
        views.get("imgbtntext").vw.setTop((int) (views.get("pnlbtntext").vw.getHeight() * 0.1));
        views.get("lblbtntext").vw.setWidth(views.get("pnlbtntext").vw.getWidth());
        views.get("lblbtntext").vw.setHeight(views.get("pnlbtntext").vw.getHeight() - (views.get("imgbtntext").vw.getHeight() + views.get("imgbtntext").vw.getTop()));
    }
}
