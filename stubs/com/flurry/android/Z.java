// Stand-in for a package-private type of the Flurry analytics SDK, with only the constructor bx calls.
package com.flurry.android;

import android.content.Context;

abstract class Z {
   Z(Context c, s s, bk bk, j_2 j) {}
}
