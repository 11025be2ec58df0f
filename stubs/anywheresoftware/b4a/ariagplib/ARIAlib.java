// Stand-in for the ARIA library: adds a saved file to the media store through the platform's
// MediaScannerConnection.
package anywheresoftware.b4a.ariagplib;

import android.media.MediaScannerConnection;

import java.io.File;

import anywheresoftware.b4a.BA;

public class ARIAlib {
	public void AddMediaToGallery(String dir, String fileName) {
		MediaScannerConnection.scanFile(BA.applicationContext, new String[] {new File(dir, fileName).getAbsolutePath()}, null, null);
	}
}
