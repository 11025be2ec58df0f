/*
 * Sets a label's text size by stepping up in 0.5 sp steps. It measures each step on a copy of the
 * label's Paint, so the label itself only changes at the final setTextSize.
 */
package com.nortavan.namadoo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Code module: fits a label's text size to the label.
 */
public class autosizelable {
private static autosizelable mostCurrent = new autosizelable();
public Common __c = null;
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sets the largest text size (in steps of 0.5) at which the text takes at most Factor of the
 * label's inner width and fits its inner height.
 */
public static String  _autosize(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,float _factor) throws Exception{
android.widget.TextView _tv = _lbl.getObject();
android.graphics.Paint _paint = new android.graphics.Paint(_tv.getPaint());
float _width = (_lbl.getWidth()-_tv.getPaddingLeft()-_tv.getPaddingRight())*_factor;
float _height = _lbl.getHeight()-_tv.getPaddingTop()-_tv.getPaddingBottom();
float _scaled = _tv.getResources().getDisplayMetrics().scaledDensity;
float _size = 0.5f;
while (_size < 200) {
// Each pass tests the next step, _size+0.5 sp in pixels, so a failure leaves _size at the last
// size that fit. If the text fits at 12.0 but not at 12.5, the loop breaks with 12 and 12 sp is
// set. If nothing fits, 0.5 is set, and the search never goes past 200.
_paint.setTextSize((_size+0.5f)*_scaled);
if (_paint.measureText(_lbl.getText())>_width || _paint.getFontSpacing()>_height) {
break;
};
_size = _size+0.5f;
}
_lbl.setTextSize(_size);
return "";
}
}
