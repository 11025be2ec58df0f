// Stand-in for the BClipboard library: plain text on the platform's ClipboardManager.
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class BClipboard {
	private static ClipboardManager manager(BA ba) {
		return (ClipboardManager) ba.context.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	public static void clrText(BA ba) {
		ClipboardManager cm = manager(ba);
		if (Build.VERSION.SDK_INT >= 28)
			cm.clearPrimaryClip();
		else
			cm.setPrimaryClip(ClipData.newPlainText("", ""));
	}

	public static void setText(BA ba, String text) {
		manager(ba).setPrimaryClip(ClipData.newPlainText("text", text));
	}
}
