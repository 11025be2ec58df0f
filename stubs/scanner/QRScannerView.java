// Stand-in for the camera QR scanner custom view (a device that can't run here): a plain panel.
// The host hands it the text of a code with _scan, and it raises <event>_result(text) on its callback.
package scanner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class QRScannerView extends B4AClass.ImplB4AClass {
	private Object callback;
	private String eventName;
	public PanelWrapper _base;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.callback = callback;
		this.eventName = eventName;
		return "";
	}

	public String _designercreateview(PanelWrapper base, LabelWrapper lbl, Map props) {
		_base = base;
		base.setColor(0xFF202020);
		lbl.setText("camera");
		lbl.setTextColor(0xFFFFFFFF);
		lbl.setGravity(Common.Gravity.CENTER);
		base.AddView(lbl.getObject(), 0, 0, -1, -1);
		return "";
	}

	/** A code was read. */
	public String _scan(String text) {
		Common.CallSubDelayed2(ba, callback, eventName + "_result", text);
		return "";
	}
}
