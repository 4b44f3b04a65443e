// Stand-in for the AndroidAutoSize library (not served here): only the CustomAdapt interface that
// activities implement; nothing here rescales the screen.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
