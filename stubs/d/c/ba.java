// Stand-in for the push-notification service's set-up (kept under its shrunk name d.c.ba): no
// network; starting it records the settings it started with.
package d.c;

import android.content.Context;

public class ba {
    public enum h { Notification }

    public static class a_2 {
        public final Context context;
        public h i;
        public boolean f;
        public boolean h_2;

        a_2(Context context) {
            this.context = context;
        }

        public void a() {
            started = this;
        }
    }

    private static a_2 setUp;
    /** The set-up that the service last started with. */
    public static a_2 started;

    public static a_2 e(Context context) {
        setUp = new a_2(context);
        return setUp;
    }

    public static a_2 i() {
        return setUp;
    }
}
