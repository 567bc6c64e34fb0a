// Stand-in for the Avocarrot SDK's AdChoicesView: the plain view a layout reserves for the AdChoices mark.
package com.avocarrot.androidsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdChoicesView extends View {

    public AdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
