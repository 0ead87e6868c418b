// Stand-in for a package-private type of the Flurry analytics SDK, with only the member bh calls.
package com.flurry.android;

interface j_2 {
   Object b();
}
