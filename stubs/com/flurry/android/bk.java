// Stand-in for a package-private type of the Flurry analytics SDK; bh, bv and bx only name it.
package com.flurry.android;

class bk {}
