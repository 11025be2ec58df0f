// Stand-in for AmberHome's MaterialDialogs: a shown dialog (a platform AlertDialog).
package de.amberhome.materialdialogs;

import android.app.AlertDialog;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MaterialDialogWrapper extends AbsObjectWrapper<AlertDialog> {
	public void Dismiss() {
		getObject().dismiss();
	}
}
