/*
 * Rescales all views at rate 0.3, then places a square qrscaner by orientation and derives
 * pnllayzer, four footer icons and the logo from it, imgmenu and pnlfootermenu. Each line reads
 * sizes set above it, so reordering changes the layout, and every key must be in the map or get
 * returns null and the call throws.
 */
package com.nortavan.namadoo.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main2 {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // A width strictly above the height selects landscape; square screens use the portrait
        // branch.
        if (1.0 * width > 1.0 * height) {
            // landscape
            views.get("l1").vw.setLeft((int) (0.5 * width + 0.45 * height + 0.05 * height));
            // l1 spans from 0.5w+0.5h to the right edge; at 1920x1080 it has left 1500, width 420,
            // top 432 and height 216.
            views.get("l1").vw.setTop((int) (0.4 * height));
            views.get("l1").vw.setWidth((int) (1.0 * width - (0.5 * width + 0.45 * height + 0.05 * height)));
            views.get("l1").vw.setHeight((int) (0.2 * height));
            // A centred square of 0.8h; at 1920x1080 it is 864 wide at left 528, top 108.
            views.get("qrscaner").vw.setHeight((int) (0.8 * height));
            views.get("qrscaner").vw.setWidth(views.get("qrscaner").vw.getHeight());
            views.get("qrscaner").vw.setTop((int) (0.5 * height - views.get("qrscaner").vw.getHeight() / 2));
            views.get("qrscaner").vw.setLeft((int) (0.5 * width - views.get("qrscaner").vw.getWidth() / 2));
        } else {
            // portrait
            views.get("qrscaner").vw.setWidth((int) (0.8 * width));
            // The portrait scanner is a 0.8w square centred at 0.4h; at 1080x1920 it is 864 wide
            // at left 108, top 336.
            views.get("qrscaner").vw.setHeight(views.get("qrscaner").vw.getWidth());
            views.get("qrscaner").vw.setTop((int) (0.4 * height - views.get("qrscaner").vw.getHeight() / 2));
            views.get("qrscaner").vw.setLeft((int) (0.5 * width - views.get("qrscaner").vw.getWidth() / 2));
            // l1 covers the full width from the top down to 20*scale below pnlfootermenu's top.
            views.get("l1").vw.setLeft((int) (0.0 * width));
            views.get("l1").vw.setWidth((int) (1.0 * width - 0.0 * width));
            views.get("l1").vw.setTop((int) (0.0 * height));
            views.get("l1").vw.setHeight((int) (views.get("pnlfootermenu").vw.getTop() + 20.0 * scale - 0.0 * height));
        }
        // Runs in both orientations: a 1*scale strip as wide as the scanner and centred on its
        // middle; with scale 3 at 1080x1920 it is 3 high at top 767.
        views.get("pnllayzer").vw.setHeight((int) (1.0 * scale));
        views.get("pnllayzer").vw.setTop(views.get("qrscaner").vw.getTop() + views.get("qrscaner").vw.getHeight() / 2 - views.get("pnllayzer").vw.getHeight() / 2);
        views.get("pnllayzer").vw.setWidth(views.get("qrscaner").vw.getWidth());
        views.get("pnllayzer").vw.setLeft(views.get("qrscaner").vw.getLeft() + views.get("qrscaner").vw.getWidth() / 2 - views.get("pnllayzer").vw.getWidth() / 2);
        views.get("pnlimgqr").vw.setLeft((int) (views.get("pnlfootermenu").vw.getWidth() / 2.0 - views.get("pnlimgqr").vw.getWidth() / 2));
        // imgmenu is sized first since the other three icons copy its width, giving four squares
        // of 0.07w.
        views.get("imgmenu").vw.setWidth((int) (0.07 * width));
        views.get("imgmenu").vw.setHeight(views.get("imgmenu").vw.getWidth());
        views.get("imgflash").vw.setWidth(views.get("imgmenu").vw.getWidth());
        views.get("imgflash").vw.setHeight(views.get("imgflash").vw.getWidth());
        views.get("imgfocus").vw.setWidth(views.get("imgmenu").vw.getWidth());
        views.get("imgfocus").vw.setHeight(views.get("imgfocus").vw.getWidth());
        views.get("imgchangecam").vw.setWidth(views.get("imgmenu").vw.getWidth());
        views.get("imgchangecam").vw.setHeight(views.get("imgchangecam").vw.getWidth());
        // Icon centres sit at 12.5%, 28.75%, 71.25% and 87.5% of the footer width; for a 1080
        // footer and 75 wide icons the lefts are 98, 273, 732 and 908.
        views.get("imgchangecam").vw.setLeft((int) (views.get("pnlfootermenu").vw.getWidth() / 4.0 * 0.5 - views.get("imgchangecam").vw.getWidth() / 2));
        views.get("imgflash").vw.setLeft((int) (views.get("pnlfootermenu").vw.getWidth() / 4.0 * 1.15 - views.get("imgflash").vw.getWidth() / 2));
        views.get("imgfocus").vw.setLeft((int) (views.get("pnlfootermenu").vw.getWidth() / 4.0 * 2.85 - views.get("imgfocus").vw.getWidth() / 2));
        views.get("imgmenu").vw.setLeft((int) (views.get("pnlfootermenu").vw.getWidth() / 4.0 * 3.5 - views.get("imgmenu").vw.getWidth() / 2));
        // imgmenu is centred in pnl_inside's height; the others align to its vertical midpoint,
        // which with equal heights gives them its top.
        views.get("imgmenu").vw.setTop((int) (views.get("pnl_inside").vw.getHeight() / 2.0 - views.get("imgmenu").vw.getHeight() / 2));
        views.get("imgflash").vw.setTop(views.get("imgmenu").vw.getTop() + views.get("imgmenu").vw.getHeight() / 2 - views.get("imgflash").vw.getHeight() / 2);
        views.get("imgfocus").vw.setTop(views.get("imgmenu").vw.getTop() + views.get("imgmenu").vw.getHeight() / 2 - views.get("imgfocus").vw.getHeight() / 2);
        views.get("imgchangecam").vw.setTop(views.get("imgmenu").vw.getTop() + views.get("imgmenu").vw.getHeight() / 2 - views.get("imgchangecam").vw.getHeight() / 2);
        // logo fills the gap between the scanner and the footer menu
        views.get("imglogo_2").vw.setHeight(views.get("pnlfootermenu").vw.getTop() - (views.get("qrscaner").vw.getHeight() + views.get("qrscaner").vw.getTop()));
        // The logo height is the gap from the scanner's bottom to the footer's top, and its width
        // is 2.4973 times that; the 0.4004 used below is about the reciprocal.
        views.get("imglogo_2").vw.setWidth((int) (views.get("imglogo_2").vw.getHeight() * 2.4973));
        // Both branches shrink the logo to 0.7w when it is wider than the screen or the scanner;
        // for example, a 500 gap gives 1248, so the logo becomes 756 by 302.
        if (views.get("imglogo_2").vw.getWidth() > 1.0 * width) {
            views.get("imglogo_2").vw.setWidth((int) (0.7 * width));
            views.get("imglogo_2").vw.setHeight((int) (views.get("imglogo_2").vw.getWidth() * 0.4004));
        } else if (views.get("imglogo_2").vw.getWidth() > views.get("qrscaner").vw.getWidth()) {
            views.get("imglogo_2").vw.setWidth((int) (0.7 * width));
            views.get("imglogo_2").vw.setHeight((int) (views.get("imglogo_2").vw.getWidth() * 0.4004));
        }
        views.get("imglogo_2").vw.setLeft((int) (0.5 * width - views.get("imglogo_2").vw.getWidth() / 2));
        // Centres the logo vertically in that gap: a scanner bottom of 1200 and a footer top of
        // 1700 give midpoint 1450, so a 302 high logo starts at 1299.
        views.get("imglogo_2").vw.setTop((int) (views.get("qrscaner").vw.getTop() + views.get("qrscaner").vw.getHeight() + (views.get("pnlfootermenu").vw.getTop() - (views.get("qrscaner").vw.getHeight() + views.get("qrscaner").vw.getTop())) / 2.0 - views.get("imglogo_2").vw.getHeight() / 2));
    }
}
