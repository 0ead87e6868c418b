/*
 * Declares one method, b, turning a Context, s, bk and j_2 into a bA.
 */
package com.flurry.android;

import android.content.Context;

interface bv {
   bA b(Context context, s s, bk bk, j_2 j);
}
