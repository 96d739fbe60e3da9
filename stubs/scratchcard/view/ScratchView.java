// Stand-in for the scratch-card library's view under its readable name; the work is done by e.a.a.b_2.
package scratchcard.view;

import android.content.Context;

import e.a.a.b_2;

public class ScratchView extends b_2 {
    public ScratchView(Context context) {
        super(context);
    }
}
