/*
 * Delegates to Rectangle.contains, which counts points on the edges as inside.
 */
package game.base;

import com.badlogic.gdx.math.Rectangle;

public final class RectUtils {

	public static boolean containsPoint(Rectangle rect, float x, float y) {
		return rect.contains(x, y);
	}
}
