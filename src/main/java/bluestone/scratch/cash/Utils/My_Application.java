package bluestone.scratch.cash.Utils;

import android.app.Application;

import d.c.ba;

public class My_Application extends Application {
    static {
        My_Application.class.getSimpleName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ba.a_2 builder = ba.e(this);
        ba.h displayOption = ba.h.Notification;
        ba.i().h_2 = false;
        builder.i = displayOption;
        builder.f = false;
        // Runs after every field assignment above, so all of them are set when it is called.
        builder.a();
    }
}
