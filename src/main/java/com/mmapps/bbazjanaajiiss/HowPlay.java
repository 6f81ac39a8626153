package com.mmapps.bbazjanaajiiss;

import android.app.Activity;

/** A navigation target only: the screen's own content is not part of this program. */
public class HowPlay extends Activity {
}
