/*
 * Rescales all views at rate 0.3, then overrides chosen views by orientation, using a square
 * qrscaner as the anchor for panel2, pnllayzer and the logo. Later lines read values set earlier,
 * so their order matters, and a key absent from the map makes get return null and the call throw.
 */
package com.nortavan.namadoo.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        // Only a width strictly above the height counts as landscape; a square screen takes the
        // portrait branch.
        if (1.0 * width > 1.0 * height) {
            // landscape
            views.get("l1").vw.setLeft((int) (0.5 * width + 0.45 * height + 0.05 * height));
            // l1 runs from 0.5w+0.5h to the right edge; at 1920x1080 that is left 1500 and width
            // 420, which is 0.1h past the scanner's right edge.
            views.get("l1").vw.setTop((int) (0.4 * height));
            views.get("l1").vw.setWidth((int) (1.0 * width - (0.5 * width + 0.45 * height + 0.05 * height)));
            views.get("l1").vw.setHeight((int) (0.2 * height));
            // The scanner is a centred square of 0.8h; at 1920x1080 it is 864 wide at left 528,
            // top 108.
            views.get("qrscaner").vw.setHeight((int) (0.8 * height));
            views.get("qrscaner").vw.setWidth(views.get("qrscaner").vw.getHeight());
            views.get("qrscaner").vw.setTop((int) (0.5 * height - views.get("qrscaner").vw.getHeight() / 2));
            views.get("qrscaner").vw.setLeft((int) (0.5 * width - views.get("qrscaner").vw.getWidth() / 2));
        } else {
            // portrait
            views.get("qrscaner").vw.setWidth((int) (0.8 * width));
            // The portrait scanner is a 0.8w square centred at 0.45h; at 1080x1920 it is 864 wide
            // at left 108, top 432.
            views.get("qrscaner").vw.setHeight(views.get("qrscaner").vw.getWidth());
            views.get("qrscaner").vw.setTop((int) (0.45 * height - views.get("qrscaner").vw.getHeight() / 2));
            views.get("qrscaner").vw.setLeft((int) (0.5 * width - views.get("qrscaner").vw.getWidth() / 2));
            views.get("l1").vw.setLeft((int) (0.0 * width));
            views.get("l1").vw.setWidth((int) (1.0 * width - 0.0 * width));
            views.get("l1").vw.setTop((int) (0.0 * height));
            views.get("l1").vw.setHeight((int) (views.get("pnlfootermenu").vw.getTop() + 20.0 * scale - 0.0 * height));
            // pnllayzer becomes a 1*scale strip as wide as the scanner and centred on it; in
            // landscape it keeps its scaled bounds.
            views.get("pnllayzer").vw.setHeight((int) (1.0 * scale));
            views.get("pnllayzer").vw.setTop(views.get("qrscaner").vw.getTop() + views.get("qrscaner").vw.getHeight() / 2 - views.get("pnllayzer").vw.getHeight() / 2);
            views.get("pnllayzer").vw.setWidth(views.get("qrscaner").vw.getWidth());
            views.get("pnllayzer").vw.setLeft(views.get("qrscaner").vw.getLeft() + views.get("qrscaner").vw.getWidth() / 2 - views.get("pnllayzer").vw.getWidth() / 2);
        }
        views.get("pnlimgqr").vw.setLeft((int) (views.get("pnlfootermenu").vw.getWidth() / 2.0 - views.get("pnlimgqr").vw.getWidth() / 2));
        // imgmenu is sized first because flash and focus copy its width.
        views.get("imgmenu").vw.setWidth((int) (0.08 * width));
        views.get("imgmenu").vw.setHeight(views.get("imgmenu").vw.getWidth());
        views.get("imgflash").vw.setWidth(views.get("imgmenu").vw.getWidth());
        views.get("imgflash").vw.setHeight(views.get("imgflash").vw.getWidth());
        views.get("imgfocus").vw.setWidth(views.get("imgmenu").vw.getWidth());
        views.get("imgfocus").vw.setHeight(views.get("imgfocus").vw.getWidth());
        // The flash and focus centres sit at 28.75% and 71.25% of the footer width; a 1080 footer
        // with 86 wide icons gives lefts 267 and 726.
        views.get("imgflash").vw.setLeft((int) (views.get("pnlfootermenu").vw.getWidth() / 4.0 * 1.15 - views.get("imgflash").vw.getWidth() / 2));
        views.get("imgfocus").vw.setLeft((int) (views.get("pnlfootermenu").vw.getWidth() / 4.0 * 2.85 - views.get("imgfocus").vw.getWidth() / 2));
        // imgmenu sits 15*scale from the screen's top right, measured from the screen width rather
        // than the footer's.
        views.get("imgmenu").vw.setLeft((int) (1.0 * width - 15.0 * scale - views.get("imgmenu").vw.getWidth()));
        views.get("imgmenu").vw.setTop((int) (15.0 * scale));
        views.get("imgflash").vw.setTop(views.get("imgmenu").vw.getTop() + views.get("imgmenu").vw.getHeight() / 2 - views.get("imgflash").vw.getHeight() / 2);
        views.get("imgfocus").vw.setTop(views.get("imgmenu").vw.getTop() + views.get("imgmenu").vw.getHeight() / 2 - views.get("imgfocus").vw.getHeight() / 2);
        // panel2 copies the scanner's size and centres on it, so it ends up with the scanner's
        // exact bounds.
        views.get("panel2").vw.setWidth(views.get("qrscaner").vw.getWidth());
        views.get("panel2").vw.setHeight(views.get("qrscaner").vw.getHeight());
        views.get("panel2").vw.setLeft(views.get("qrscaner").vw.getLeft() + views.get("qrscaner").vw.getWidth() / 2 - views.get("panel2").vw.getWidth() / 2);
        views.get("panel2").vw.setTop(views.get("qrscaner").vw.getTop() + views.get("qrscaner").vw.getHeight() / 2 - views.get("panel2").vw.getHeight() / 2);
        // logo fills the gap between panel2 and the footer menu
        views.get("imglogo_2").vw.setHeight(views.get("pnlfootermenu").vw.getTop() - (views.get("panel2").vw.getHeight() + views.get("panel2").vw.getTop()));
        // The logo height is the gap from panel2's bottom to the footer's top; the 0.4004 used
        // below is about the reciprocal of 2.4973, so the ratio holds.
        views.get("imglogo_2").vw.setWidth((int) (views.get("imglogo_2").vw.getHeight() * 2.4973));
        // Both branches shrink to 0.7w: a 400 gap gives width 998, wider than an 864 panel2, so
        // the logo becomes 756 by 302.
        if (views.get("imglogo_2").vw.getWidth() > 1.0 * width) {
            views.get("imglogo_2").vw.setWidth((int) (0.7 * width));
            views.get("imglogo_2").vw.setHeight((int) (views.get("imglogo_2").vw.getWidth() * 0.4004));
        } else if (views.get("imglogo_2").vw.getWidth() > views.get("panel2").vw.getWidth()) {
            views.get("imglogo_2").vw.setWidth((int) (0.7 * width));
            views.get("imglogo_2").vw.setHeight((int) (views.get("imglogo_2").vw.getWidth() * 0.4004));
        }
        views.get("imglogo_2").vw.setLeft((int) (0.5 * width - views.get("imglogo_2").vw.getWidth() / 2));
        // Centres the logo in that gap: a panel2 bottom of 1296 and a footer top of 1696 give
        // midpoint 1496, so a 302 high logo starts at 1345.
        views.get("imglogo_2").vw.setTop((int) (views.get("panel2").vw.getTop() + views.get("panel2").vw.getHeight() + (views.get("pnlfootermenu").vw.getTop() - (views.get("panel2").vw.getHeight() + views.get("panel2").vw.getTop())) / 2.0 - views.get("imglogo_2").vw.getHeight() / 2));
    }
}
