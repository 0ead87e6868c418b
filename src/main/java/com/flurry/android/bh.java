/*
 * Holds an event string a, a string map b, a Context, collaborators d and e, and the int f, all
 * final and set once by the constructor. toString prints a, b and the result of d.b(), so d must
 * not be null.
 */
package com.flurry.android;

import android.content.Context;

import java.util.Map;

final class bh {
   final String a;
   final Map<String, String> b;
   final Context c;
   final j_2 d;
   final bk e;
   final int f;

   bh(String a, Map<String, String> b, Context c, j_2 d, bk e, int f) {
      this.a = a;
      this.b = b;
      this.c = c;
      this.d = d;
      this.e = e;
      this.f = f;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("event=").append(this.a);
      sb.append(",params=").append(this.b);
      sb.append(",adspace=").append(this.d.b());
      return sb.toString();
   }
}
