package com.roger.catloadinglibrary;

import android.support.v4.app.DialogFragment;

/**
 * Stand-in for the CatLoadingView library, which no registry here serves: a loading dialog that the
 * app only declares as a field's type and never shows.
 */
public class CatLoadingView extends DialogFragment {
}
