// Stand-in for a package-private type of the Flurry analytics SDK; bv and bx only name it.
package com.flurry.android;

class s {}
