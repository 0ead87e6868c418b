/*
 * Abstract Z subtype whose constructor hands all four arguments unchanged to Z.
 */
package com.flurry.android;

import android.content.Context;

abstract class bx extends Z {
   private static final String b = bx.class.getSimpleName();

   public bx(Context context, s s, bk bk, j_2 j) {
      super(context, s, bk, j);
   }
}
