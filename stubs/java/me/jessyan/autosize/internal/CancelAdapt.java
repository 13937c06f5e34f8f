// Stand-in for AndroidAutoSize's (me.jessyan.autosize, not served here) CancelAdapt: the marker an
// Activity implements to keep the system's own density instead of AutoSize's adapted one. This
// build has no AutoSize adaptation, so every screen keeps the system density and the marker only
// records the intent.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
