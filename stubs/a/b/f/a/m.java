// Stand-in for the support library's activity base class (kept under its shrunk name a.b.f.a.m).
package a.b.f.a;

import android.app.Activity;

public class m extends Activity {
}
