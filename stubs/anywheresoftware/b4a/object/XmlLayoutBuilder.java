// Stand-in for the XmlLayoutBuilder library: the app's resources by name.
package anywheresoftware.b4a.object;

import android.content.Context;
import android.content.res.Resources;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
	/** The drawable resource of that name, mutated so that tinting it leaves other copies alone. */
	public Object GetDrawable(String name) {
		Context c = BA.applicationContext;
		int id = c.getResources().getIdentifier(name, "drawable", c.getPackageName());
		if (id == 0)
			throw new Resources.NotFoundException("Drawable not found: " + name);
		return c.getResources().getDrawable(id, c.getTheme()).mutate();
	}
}
