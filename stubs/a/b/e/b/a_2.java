// Stand-in for the support library's compat drawable lookup (kept under its shrunk name a.b.e.b.a_2).
package a.b.e.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
