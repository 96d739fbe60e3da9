/*
 * Runs once per process before any activity starts; it configures a builder obtained from ba with
 * the application context and finishes it with a().
 */
package bluestone.scratch.cash.Utils;

import android.app.Application;

import d.c.ba;

public class My_Application extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ba.a_2 builder = ba.e(this);
        ba.i().h_2 = false;
        builder.i = ba.h.Notification;
        builder.f = false;
        builder.a();
    }
}
