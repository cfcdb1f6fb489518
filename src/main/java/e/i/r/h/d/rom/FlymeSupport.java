/*
 * Reports the result of SystemUtils2.isFlyme() unchanged.
 */
package e.i.r.h.d.rom;

import app.util2.SystemUtils2;

public class FlymeSupport {

	public static boolean isMiuiRom() {
		return SystemUtils2.isFlyme();
	}

}
